/*
 * Returns the text as a SpannableString covered entirely by an underline, a strikethrough or both,
 * according to the config's decoration; a null config or any other decoration leaves it unstyled.
 */
package app;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import com.fentavio.storyly.config.styling.TextDecoration;

public final class TextStyles {

    public static SpannableString applyStyles(String text, TextStyleConfig config) {
        SpannableString spannable = new SpannableString(text);

        // UNDERLINE_AND_STRIKE_THROUGH passes both checks, so it gets both spans.
        if ((config == null ? null : config.decoration) == TextDecoration.UNDERLINE ||
                (config == null ? null : config.decoration) == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            // Spans run from 0 to the text length; the exclusive flags keep text inserted at
            // either end unstyled.
            spannable.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if ((config == null ? null : config.decoration) == TextDecoration.STRIKE_THROUGH ||
                (config == null ? null : config.decoration) == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            spannable.setSpan(new StrikethroughSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
