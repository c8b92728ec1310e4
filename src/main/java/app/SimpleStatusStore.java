package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class SimpleStatusStore extends StatusStore {
    public SimpleStatusStore(Context context, String statusKey) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(statusKey, "statusKey");
        // Both arguments must be non-null. The remaining StatusStore arguments are fixed to 0 and
        // 4.
        super(context, statusKey, 0, 4);
    }
}
