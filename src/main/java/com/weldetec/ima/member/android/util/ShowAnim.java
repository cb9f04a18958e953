/*
 * Builds and starts a height animation that expands a view from 0 to its measured height (type
 * true) or collapses it to 0 (type false). It returns null when the view is already in the target
 * state. At the end of a collapse the view is set to GONE.
 */
package com.weldetec.ima.member.android.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ShowAnim extends Animation {


	public static Animation expandCollapse(final View v, final boolean type, int duration) {
		final int initialHeight = v.getLayoutParams().height;
		
		// Measures the natural height at the parent's width with unlimited height. That measured
		// height is both the expand target and the collapse start.
		v.measure(View.MeasureSpec.makeMeasureSpec(((View)v.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int currentHeight = v.getMeasuredHeight();

		if((type && initialHeight == currentHeight) || (!type && initialHeight == 0))
		{
			return null;
		}

		ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
		if(type)
			layoutParams.height = 0;
		else
			layoutParams.height = currentHeight;

		v.setVisibility(View.VISIBLE);
		Animation a = new Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				int height = 0;
				if(type)
					height = (int) (currentHeight * interpolatedTime);
				else
					height = (int) (currentHeight * (1 - interpolatedTime));
				v.getLayoutParams().height = height;
				v.requestLayout();

				if(interpolatedTime == 1 && type == false) {
					v.setVisibility(View.GONE);
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true; 
			}
		};
 
		a.setDuration(duration);
		v.startAnimation(a);
		
		return a;
	}
}
