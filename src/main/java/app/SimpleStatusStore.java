package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import o.StatusCallbacksBase;

public final class SimpleStatusStore extends StatusCallbacksBase {
    public SimpleStatusStore(Context context, String statusKey) {
        // The remaining StatusStore argument took its default (mask 4), which the base has not.
        super(context, statusKey);
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(statusKey, "statusKey");
        // Both arguments must be non-null. The remaining StatusStore arguments are fixed to 0 and
        // 4.
    }
}
