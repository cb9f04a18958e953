/*
 * The matrix this class sets is always the fit matrix followed by the zoom matrix. fitImage
 * rebuilds the fit part and clears the zoom whenever the drawable or the view size changes. The
 * two gesture detectors only ever change the zoom part. Both detectors see every touch before
 * ImageView handles it.
 */
package com.weldetec.ima.member.android.gui.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image can be zoomed with two fingers and moved with one while zoomed. The
 * image starts fitted to the view; clicks and long clicks still reach their listeners.
 */
public class TouchImageView extends ImageView {
    /**
     * Largest zoom, measured against the fitted size.
     */
    private static final float MAX_ZOOM = 4f;

    private Matrix fitMatrix;
    private Matrix zoomMatrix;
    /**
     * Current zoom over the fitted size, where 1 means fitted; onScale keeps it between 1 and
     * MAX_ZOOM.
     */
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector panDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        fitMatrix = new Matrix();
        zoomMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom stays between the fitted size and MAX_ZOOM times it.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                // The factor is clamped before it is applied: at zoom 3, a pinch factor of 2
                // becomes 4/3, giving zoom 4; at zoom 1.2, a factor of 0.5 becomes 1/1.2, giving
                // zoom 1.
                zoom *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at the fitted size, the reset also drops any pan offset, so the image is
                // centred again; setting zoom to exactly 1 absorbs float error from the clamped
                // factor.
                if (zoom <= 1f) {
                    zoom = 1f;
                    zoomMatrix.reset();
                }
                applyMatrix();
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
                // Returning false at the fitted size leaves the scroll unhandled, so a fitted
                // image cannot be moved.
                if (zoom <= 1f)
                    return false;
                // The scroll distance is the previous position minus the current one, so negating
                // it moves the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
        // Fitting here covers a drawable that the super constructor set before the matrices
        // existed.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fitImage();
    }

    /**
     * Centres the whole image in the view and drops any zoom. The super constructor can set a
     * drawable before init has made the matrices.
     */
    private void fitImage() {
        if (fitMatrix == null)
            return;
        zoom = 1f;
        zoomMatrix.reset();
        fitMatrix.reset();
        Drawable drawable = getDrawable();
        // Without an intrinsic size, or before layout, the fit stays the identity; onSizeChanged
        // fits again once the view has a size.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            fitMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // The copy keeps fitMatrix unchanged by the concatenation, so later fits and zooms start
        // from clean parts.
        Matrix matrix = new Matrix(fitMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors get every event whatever they return, and super still gets it afterwards.
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
