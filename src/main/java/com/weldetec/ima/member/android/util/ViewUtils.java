/*
 * View helpers for fading a progress indicator in or out, enabling or hiding a whole view subtree,
 * and toggling a popup between a collapsed and a measured expanded height. expandOrCollapse
 * measures the target height through measureViewHeight and hands the start and end heights to
 * ExpandAnimation, which rewrites the view's layout height on every animation frame.
 */
package com.weldetec.ima.member.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.reflect.Method;

public class ViewUtils{

	/**
	 * The view is made visible before the fade starts so a fade-in can be seen; once the alpha
	 * animation ends, a hidden view is set to GONE so it no longer takes space.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public static void ShowProgress(Context context, final View viewProgressStatus, final boolean show) {
		int shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
		viewProgressStatus.setVisibility(View.VISIBLE);
		viewProgressStatus.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						viewProgressStatus.setVisibility(show ? View.VISIBLE : View.GONE);
					}
				});
	}
	
	/**
	 * Applies the enabled state to the view and, recursively, to every descendant, so a disabled
	 * container also blocks its children.
	 */
	public static void enableDisableView(View view, boolean enabled) {
	    view.setEnabled(enabled);
	    if (view instanceof ViewGroup) {
	        ViewGroup group = (ViewGroup)view;
	        for (int idx = 0; idx < group.getChildCount(); idx++) {
	            enableDisableView(group.getChildAt(idx), enabled);
	        }
	    }
	}
	
	/**
	 * Toggles the height: e.g. with a collapse height of 100, a popup at 100 animates to the
	 * measured height (say 300), and one at 300 animates back to 100. A popup already shorter than
	 * the collapse height is left unchanged.
	 */
	public static void expandOrCollapse(View contentPopup,
	    		View anchorView, int anchorViewHeight){
        int collapseHeight = anchorViewHeight;
        if(contentPopup.getHeight() < collapseHeight){ return; }
        int expandHeight = measureViewHeight(contentPopup, anchorView);
        // A failed measurement (-1) or a small one is raised to the collapse height, so the
        // animation never shrinks below it.
        expandHeight = expandHeight < collapseHeight ? collapseHeight : expandHeight;
        int currentHeight = contentPopup.getHeight();
        int startHeight = currentHeight;
        int finishHeight = currentHeight > collapseHeight ? collapseHeight : expandHeight;
        // ExpandAnimation is a non-static inner class, so an enclosing ViewUtils instance is
        // needed to construct it.
        ExpandAnimation expandAnim = new ViewUtils().new ExpandAnimation(contentPopup, startHeight, finishHeight);
        contentPopup.startAnimation(expandAnim);
    }
	
	/**
	 * Calls the protected onMeasure of the second view's class by reflection, with the first
	 * view's width as an AT_MOST bound and an unspecified height, then reads the measured height.
	 * getDeclaredMethod only sees methods declared on that exact class, so a class that does not
	 * declare onMeasure makes this return -1.
	 */
	private static int measureViewHeight(View hiddenView, View view) {
        try{
            int anchorViewWidth = hiddenView.getWidth();
            Method m = view.getClass().getDeclaredMethod("onMeasure", int.class,int.class);
            m.setAccessible(true);
            m.invoke(view,
                    View.MeasureSpec.makeMeasureSpec(
                            anchorViewWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
        }catch(Exception e){
            return -1;
        }
        return view.getMeasuredHeight();
    }
	
	/**
	 * Sets the same visibility on the view and, recursively, on every descendant.
	 */
	public static void showHideView(View view, boolean hiddenValue, int visibleValue){
		view.setVisibility(visibleValue);
	    if (view instanceof ViewGroup) {
	        ViewGroup group = (ViewGroup)view;
	        for (int idx = 0; idx < group.getChildCount(); idx++) {
	        	showHideView(group.getChildAt(idx), hiddenValue, visibleValue);
	        }
	    }
	}
	
	
	
	/**
	 * Animates the layout height linearly from _startHeight to _finishHeight over 220 ms.
	 */
	class ExpandAnimation extends Animation {
		private final int _startHeight;
	    private final int _finishHeight;
	    private final View _view;

	    public ExpandAnimation(View view, int startHeight, int finishHeight) {
	        _view = view;
	        _startHeight = startHeight;
	        _finishHeight = finishHeight;
	        setDuration(220);
	    }

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
	    	// At interpolatedTime 0.5 with heights 100 and 300, the height becomes 200;
	    	// requestLayout is what makes the new height take effect on screen.
	    	_view.getLayoutParams().height = (int) (_startHeight + (_finishHeight - _startHeight) * interpolatedTime);
	 		_view.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		/**
		 * Tells the framework that this animation changes the view's size, not just how it is
		 * drawn.
		 */
		@Override
		public boolean willChangeBounds() {
			return true;
		}
	 }

}
