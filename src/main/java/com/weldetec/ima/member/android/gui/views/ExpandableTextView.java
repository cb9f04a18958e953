/*
 * Text view that shows a shortened copy of long text and toggles to the full text on click. Every
 * setText call stores the full text, derives the trimmed copy from trimLength and shows whichever
 * one the trim flag selects. setTrimLength recomputes the trimmed copy. After a toggle or
 * setCustomText, email addresses and web URLs are linked with mailto: and infolink: schemes.
 */
package com.weldetec.ima.member.android.gui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;

public class ExpandableTextView extends CustomTextView {

    private static final int DEFAULT_TRIM_LENGTH = 150;
    private static final String ELLIPSIS = "...";

    private CharSequence originalText;
    private CharSequence trimmedText;
    private BufferType bufferType;
    private boolean trim = true;
    private int trimLength;

    private final static int MAX_TRIM_DIF = 40;
    private boolean hasLinkyfied = false;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        this.trimLength = typedArray.getInt(R.styleable.ExpandableTextView_trimLength, DEFAULT_TRIM_LENGTH);

        typedArray.recycle();

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling re-renders from the stored texts, so links are added again afterwards
                // on the new text.
                trim = !trim;
                hasLinkyfied = false;
                setText();
                ExpandableTextView.this.requestFocusFromTouch();

                Linkify.addLinks(ExpandableTextView.this, Patterns.EMAIL_ADDRESS, "mailto:");
                Linkify.addLinks(ExpandableTextView.this, Patterns.WEB_URL, "infolink:");
            }
        });
    }

    private CharSequence getDisplayableText() {
        return trim ? trimmedText : originalText;
    }

    /**
     * Works from the originalText field, not the parameter, so originalText must be assigned
     * before this is called.
     */
    private CharSequence getTrimmedText(CharSequence text) {
        if (originalText == null) {
            return originalText;
        }

        final int dif = originalText.length() - trimLength;
        // Text only slightly over the limit is kept whole. With trimLength 150, a 180-char text
        // (dif 30) stays full, while a 200-char text (dif 50) is cut.
        if (dif > 0 && dif < MAX_TRIM_DIF) {
            return originalText;
        }


        if (originalText != null && originalText.length() > trimLength) {
            // Keeps trimLength + 1 characters, 151 for the default, then appends three dots.
            return new SpannableStringBuilder(originalText, 0, trimLength + 1).append(ELLIPSIS);
        } else {
            return originalText;
        }
    }

    private void setText() {
        super.setText(getDisplayableText(), bufferType);
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public int getTrimLength() {
        return trimLength;
    }

    public void setCustomText(String text) {
        setText(text);
        Linkify.addLinks(ExpandableTextView.this, Patterns.EMAIL_ADDRESS, "mailto:");
        Linkify.addLinks(ExpandableTextView.this, Patterns.WEB_URL, "infolink:");
    }

    @Override
    public void setText(CharSequence textToSetup, BufferType type) {
        // Order matters: originalText is set before getTrimmedText reads it, and bufferType is
        // kept for later re-renders on click.
        originalText = textToSetup;
        trimmedText = getTrimmedText(textToSetup);
        bufferType = type;
        setText();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        trimmedText = getTrimmedText(originalText);
        setText();
    }
}
