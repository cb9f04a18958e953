/*
 * ViewPager that reports every touch event to one optional listener before normal dispatch. The
 * listener cannot consume the event or change how it is handled.
 */
package com.weldetec.ima.member.android.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public interface OnViewPagerTouchEvent {
        void OnTouch(MotionEvent event);
    }

    private OnViewPagerTouchEvent onViewPagerTouchEvent;

    /**
     * Despite the name, holds a single listener: a second call replaces the first, and null
     * removes it.
     */
    public void addOnViewPagerTouchEvent(OnViewPagerTouchEvent onViewPagerTouchEvent)
    {
        this.onViewPagerTouchEvent = onViewPagerTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(onViewPagerTouchEvent != null)
        {
            onViewPagerTouchEvent.OnTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
