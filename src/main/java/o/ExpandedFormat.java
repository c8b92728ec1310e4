/*
 * Value holder for an integer code, an optional label and a required handler that reports
 * selection by int or dismissal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandedFormat {
    private final int code;
    private final String label;
    private final Handler handler;

    public interface Handler {
        void onDismissed();

        void onSelected(int i);
    }

    public ExpandedFormat(int i, String str, Handler handler) {
        // Only the handler is checked for null, so label may be null.
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.code = i;
        this.label = str;
        this.handler = handler;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final int getCode() {
        return this.code;
    }
}
