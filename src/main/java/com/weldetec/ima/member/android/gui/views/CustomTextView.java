/*
 * Text view that uses the same asset fonts as the other custom views and can draw an outline
 * around its glyphs. Stroke settings come either from XML attributes in init or from setStroke. A
 * null strokeColor means no outline. onDraw reads those fields and draws the text plainly. When a
 * stroke is set, it draws the text again as an outline in the stroke colour, then once more filled
 * in the normal colour on top.
 */
package com.weldetec.ima.member.android.gui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);

        init(null);
    }

    public CustomTextView(Context context, AttributeSet attr) {
        super(context, attr);

        init(attr);
    }

    public CustomTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        init(attr);
    }

    private Typeface loadTypeFace(String fontName) {
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
    }

    /**
     * Boxed so that null can mark the stroke as switched off.
     */
    private Integer strokeColor;
    private float strokeWidth;
    private float strokeMiter;
    private Paint.Join strokeJoin;

    public void init(AttributeSet attr) {
        if (attr != null) {
            TypedArray aArray = getContext().obtainStyledAttributes(attr, R.styleable.CustomTextView);

            // Stroke is only configured when a stroke colour attribute exists; width, join and
            // miter alone do nothing.
            if (aArray.hasValue(R.styleable.CustomTextView_textStrokeColor)) {
                // Defaults when attributes are missing: width 1 px, opaque black, join 0 (miter)
                // and miter limit 10 px.
                final int width = aArray.getDimensionPixelSize(R.styleable.CustomTextView_textStrokeWidth, 1);
                final int color = aArray.getColor(R.styleable.CustomTextView_textStrokeColor, 0xFF000000);
                final int join = aArray.getInt(R.styleable.CustomTextView_textStrokeJoinStyle, 0);
                final float miter = aArray.getDimensionPixelSize(R.styleable.CustomTextView_textStrokeMiter, 10);

                Paint.Join jStyle = null;
                // Join values other than 0, 1 or 2 leave jStyle null.
                switch (join) {
                    case 0: jStyle = Paint.Join.MITER; break;
                    case 1: jStyle = Paint.Join.BEVEL; break;
                    case 2: jStyle = Paint.Join.ROUND; break;
                }

                setStroke(width, color, jStyle, miter);
            }
            aArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int originalTextColor = getCurrentTextColor();

        if (strokeColor != null) {

            Paint p = getPaint();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeJoin(strokeJoin);
            p.setStrokeMiter(strokeMiter);
            // Text colour is swapped through super for the outline pass and restored before the
            // filled pass is drawn over it.
            super.setTextColor(strokeColor);
            p.setStrokeWidth(strokeWidth);
            super.onDraw(canvas);
            p.setStyle(Paint.Style.FILL);
            super.setTextColor(originalTextColor);
            super.onDraw(canvas);
        }
    }

    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
    }

    /**
     * Clears only the colour, which is enough to stop the outline passes; width, join and miter
     * are kept.
     */
    public void setStroke() {
        strokeColor = null;
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        if (!this.isInEditMode()) {
            if (style == Typeface.BOLD) {
                typeface = loadTypeFace("Akrobat-Semibold.ttf");
            } else {
                typeface = loadTypeFace("Akrobat-Regular.ttf");
            }
            super.setTypeface(typeface);
        }
        else {
            super.setTypeface(typeface, style);
        }
    }
}
