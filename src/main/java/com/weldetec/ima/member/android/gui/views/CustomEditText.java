/*
 * EditText that replaces any typeface set on it with a font file loaded from assets, using the
 * semibold file for bold style and the regular file otherwise, except in the layout editor.
 */
package com.weldetec.ima.member.android.gui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {

	public CustomEditText(Context context) {
	    super(context);
	}

	public CustomEditText(Context context, AttributeSet attr) {
	    super(context, attr);
	}

	public CustomEditText(Context context, AttributeSet attr, int defStyle) {
	    super(context, attr, defStyle);
	}

    /**
     * Creates a new Typeface from the asset on every call; nothing is cached.
     */
    private Typeface loadTypeFace(String fontName) {
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
    }

    @Override
	public void setTypeface(Typeface typeface, int style) {
		if (!this.isInEditMode()) {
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
