/*
 * Wraps the text in a SpannableString at construction. boldMatch then adds spans in place and
 * returns this so calls can chain, and getSpannable hands out that same object.
 */
package com.renvotix.instatracker.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Highlights the first occurrence of match inside text: bold, and in colorRes when one is given.
 * Text without the match stays plain.
 */
public class TextHighlighter {

    private final Context context;
    private final String match;
    private final int colorRes;
    private final SpannableString spannable;

    public TextHighlighter(Context context, String text, String match) {
        // A colorRes of 0 means no color, since 0 is never a valid resource id.
        this(context, text, match, 0);
    }

    public TextHighlighter(Context context, String text, String match, int colorRes) {
        this.context = context;
        this.match = match;
        this.colorRes = colorRes;
        this.spannable = new SpannableString(text);
    }

    public TextHighlighter boldMatch() {
        // Only the first occurrence is found; for example, text "ab ab" with match "ab" marks 0 to
        // 2. Calling boldMatch twice stacks duplicate spans on the same range.
        int start = spannable.toString().indexOf(match);
        if (start >= 0) {
            int end = start + match.length();
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (colorRes != 0) {
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    public Spannable getSpannable() {
        return spannable;
    }
}
