/*
 * Button that swaps any requested typeface for one of two font files from the app's assets folder,
 * chosen by style.
 */
package com.weldetec.ima.member.android.gui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CustomButton(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    private Typeface loadTypeFace(String fontName) {
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        // In the layout editor asset loading is skipped and the requested typeface is passed on
        // unchanged.
        if (!this.isInEditMode()) {
            // Only an exact BOLD match picks the semibold file; BOLD_ITALIC (3) or ITALIC fall
            // through to the regular file.
            if (style == Typeface.BOLD) {
                typeface = loadTypeFace("Akrobat-Semibold.ttf");
            }
            else {
                typeface = loadTypeFace("Akrobat-Regular.ttf");
            }
            super.setTypeface(typeface);
        }
        else {
            super.setTypeface(typeface, style);
        }
    }
}
