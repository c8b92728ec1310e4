/*
 * Builds a SpannableString from text and a list of StyledRange entries. Each range gets a click
 * handler, font, color, underline and strikethrough, each only if set. Every range is clamped to
 * the text before its spans are added. All spans use flag 33, Android's SPAN_EXCLUSIVE_EXCLUSIVE,
 * so text typed at a span's edges is not pulled into it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.alralin.ui.commons.CustomTypefaceSpan;

import java.util.Iterator;
import java.util.List;

public final class ContentView
{
    public static final ContentView INSTANCE;
    
    private  ContentView() {
    }
    
    public static  CharSequence styleText(final  CharSequence text, final  List<StyledRange> list, final  Context context) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(context, "context");
        final SpannableString spannableString = new SpannableString(text);
        final Iterator<StyledRange> iterator = list.iterator();
        while (iterator.hasNext()) {
            final StyledRange range = iterator.next();
            // Start is clamped to 0 through the text length, and the span length is capped at what
            // remains. With text length 10, start 12 and length 5, start becomes 10 and end 10, an
            // empty span; start 8 with length 5 gives end 10.
            final int start = kotlin.ranges.RangesKt.coerceIn(range.getStart(), 0, text.length());
            final int end = start + kotlin.ranges.RangesKt.coerceAtMost(range.getLength(), text.length() - start);
            if (range.getOnClick() != null) {
                // The click span calls the range's onClick and turns off the underline that a
                // ClickableSpan draws by default, so clickable text keeps its look unless
                // underline is also set.
                spannableString.setSpan(new ClickableSpan() {
                    public void onClick( final  View view) {
                        Intrinsics.checkNotNullParameter(view, "widget");
                        range.getOnClick().invoke();
                    }
                    
                    public void updateDrawState( final  TextPaint textPaint) {
                        Intrinsics.checkNotNullParameter(textPaint, "ds");
                        super.updateDrawState(textPaint);
                        textPaint.setUnderlineText(false);
                    }
                }, start, end, 33);
            }
            if (range.getFont() != null) {
                // getFont holds a string resource id; the string it resolves to names the typeface
                // looked up through FontCache.
                spannableString.setSpan(new CustomTypefaceSpan("", util.FontCache.getTypeface(context, context.getString((int)range.getFont()))), start, end, 33);
            }
            if (range.getColor() != null) {
                // getColor is a color resource id, resolved through ContextCompat against the
                // given context.
                spannableString.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, range.getColor())), start, end, 33);
            }
            if (range.isUnderline()) {
                spannableString.setSpan(new UnderlineSpan(), start, end, 33);
            }
            if (!range.isStrikethrough()) {
                continue;
            }
            spannableString.setSpan(new StrikethroughSpan(), start, end, 33);
        }
        return (CharSequence)spannableString;
    }
    
    static {
        INSTANCE = new ContentView();
    }
}
