/*
 * Records a ReactSpan with its character range and later applies it to a SpannableStringBuilder,
 * giving spans at shallower tree depths a higher span priority.
 */
package o;
import com.facebook.react.views.text.ReactSpan;
import com.facebook.common.logging.FLog;

import android.text.SpannableStringBuilder;

class SpanOperation {
    protected int end;
    protected ReactSpan span;
    protected int start;

    SpanOperation(int start, int end, ReactSpan what) {
        this.start = start;
        this.end = end;
        this.span = what;
    }

    public void applySpan(SpannableStringBuilder sb, int depth2) {
        // A span that starts at index 0 gets flag 18, and any other start gets 34.
        int flag = this.start == 0 ? 18 : 34;
        // The priority is 255 minus the depth, so depth 10 gives 245; a depth above 255 triggers
        // the warning, and the priority is then clamped to 0.
        int val = 255 - depth2;
        if (val < 0) {
            FLog.w("SetSpanOperation", "Text tree size exceeded the limit, styling may become unpredictable");
        }
        int val2 = Math.max(val, 0);
        // The span priority is stored in bits 16-23 of the span flags
        int newFlag = (flag & (-16711681)) | ((val2 << 16) & 16711680);
        sb.setSpan(this.span, this.start, this.end, newFlag);
    }
}
