/*
 * setViewPager registers this view as the pager's page-change listener and copies the pager's
 * current item. onPageSelected then keeps currentPage in step and redraws, and each callback is
 * passed on to the listener set with setOnPageChangeListener. onDraw reads the page count from the
 * pager's adapter on every draw, so notifyDataSetChanged only has to redraw. All sizes are given
 * in dp in init and turned into pixels there.
 */
package com.weldetec.ima.member.android.gui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws a short line for each page of a ViewPager, the current page's darker, and passes the
 * pager's page changes on to the listener set here.
 */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Length of each line and of the gap between lines, in pixels.
     */
    private float lineWidth;
    private float gapWidth;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Index of the page drawn with selectedPaint; setViewPager, setCurrentItem and onPageSelected
     * keep it up to date.
     */
    private int currentPage;

    public LinePageIndicator(Context context) {
        super(context);
        init();
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Density turns dp into pixels: at density 2, lines are 24 px long and 6 px thick, with 8
        // px gaps.
        float density = getResources().getDisplayMetrics().density;
        lineWidth = 12 * density;
        gapWidth = 4 * density;
        selectedPaint.setColor(0xFF1565C0);
        unselectedPaint.setColor(0xFFBDBDBD);
        selectedPaint.setStrokeWidth(3 * density);
        unselectedPaint.setStrokeWidth(3 * density);
    }

    public void setViewPager(ViewPager pager) {
        // Setting the same pager again would add this view to it as a listener a second time.
        if (viewPager == pager)
            return;
        // Detaching from the old pager stops that pager's page changes from moving this indicator.
        if (viewPager != null)
            viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height wraps the stroke plus padding, so a 6 px stroke with 4 px top and bottom
        // padding gives 14 px, unless the parent's spec fixes the height. The width takes the size
        // the parent offers.
        int height = (int) Math.ceil(selectedPaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0)
            return;
        // The row of lines is centred: 3 pages of 24 px lines with 8 px gaps make 88 px, which
        // starts at 56 px in a 200 px wide view.
        float left = (getWidth() - (count * lineWidth + (count - 1) * gapWidth)) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float start = left + i * (lineWidth + gapWidth);
            canvas.drawLine(start, y, start + lineWidth, y, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null)
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null)
            listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null)
            listener.onPageScrollStateChanged(state);
    }
}
