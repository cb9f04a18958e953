/*
 * Replaces keyword placeholders in a text with their values, then marks up the first occurrence of
 * each value with spans and sets the result on a Button or TextView. The two public methods run
 * the same two private steps in order: substitution first, then styling, which searches the
 * substituted text for each value. When externalKeyword is non-empty, both steps take each value
 * from that map by the item's Keyword instead of from Value. A null view or button makes the call
 * return without doing anything.
 */
package com.weldetec.ima.member.android.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.TextView
import com.weldetec.ima.member.android.webapi.types.informations.CommonKeywordItem

class SpannableStringStyle {
    private fun buildKeywordSpannableText(
        text: String,
        keywords: List<CommonKeywordItem>,
        externalKeyword: Map<String, String>? = null
    ): String {
        // Replacements run in list order on the accumulating text, so a later Keyword can also
        // match text inserted by an earlier value; a null Keyword, Value or missing map entry
        // throws.
        var result = text
        for (k in keywords) {
            result = if (!externalKeyword.isNullOrEmpty()) {
                result.replace(k.Keyword!!, externalKeyword[k.Keyword]!!,false )
            } else {
                result.replace(k.Keyword!!,k.Value!!, false)
            }
        }
        return result
    }

    private fun buildStyleableText(
        text: String,
        keywords: List<CommonKeywordItem>,
        style: Int = 1,
        externalKeyword: Map<String, String>? = null
    ): Spannable {
        val span = SpannableString(text)
        for (k in keywords) {
            // This is the displayed value, not the placeholder, because the text was already
            // substituted.
            val keyword = if (!externalKeyword.isNullOrEmpty()) {
                externalKeyword[k.Keyword]!!
            } else {
                k.Value!!
            }
            // Only the first match gets spans: in "10% off, then 10%" only the first "10%" is
            // styled.
            val start = text.indexOf(keyword)
            val end = start + keyword.length
            if (start == -1) {
                continue
            }
            // An italic item gets only italic; otherwise a null Style throws, and a Style of 0 or
            // less adds no span.
            if (k.Italic == null || k.Italic == false) {
                // Style 1 applies size and bold, style 2 applies size and blue; both public
                // callers pass 1.
                if (k.Style!! > 0) when (style) {
                    1 -> setBoldStyle(span, start, end, k.Style)
                    2 -> setColorStyle(span, start, end, Color.BLUE, k.Style)
                }
            }
            if (k.Italic == true) {
                setItalicStyle(span, start, end)
            }
        }
        return span
    }

    fun createKeywordButton(button: Button?, text: String, keywords: List<CommonKeywordItem>,
                          externalKeyword: Map<String, String>? = null) {
        if(button == null) return
        val keywordSpannableText = buildKeywordSpannableText(text, keywords, externalKeyword)
        button.text = buildStyleableText(keywordSpannableText, keywords, 1, externalKeyword)
    }

    fun createKeywordText(view: TextView?, text: String, keywords: List<CommonKeywordItem>,
     externalKeyword: Map<String, String>? = null) {
        if(view == null) return
        val keywordSpannableText = buildKeywordSpannableText(text, keywords, externalKeyword)
        view.text = buildStyleableText(keywordSpannableText, keywords, 1, externalKeyword)
    }

    /**
     * The true flag makes size a dip value; exclusive bounds keep text inserted at either edge
     * unstyled.
     */
    private fun setBoldStyle(span: Spannable, start: Int, end: Int, size: Int) {
        span.setSpan(
            AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun setColorStyle(span: Spannable, start: Int, end: Int,
                              color: Int = Color.BLUE, size: Int) {
        span.setSpan(
            AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun setItalicStyle(span: Spannable, start: Int, end: Int) {
        span.setSpan(
            StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
