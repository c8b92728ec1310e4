package com.sendbird.android.internal.utils;

public final class NumberExtensionsKt {
    /**
     * Counts characters, not digits, so a minus sign or decimal point adds to the length.
     */
    private static final int count(Number $this$count) {
        return $this$count.toString().length();
    }

    public static final boolean isInMilliSec(Number $this$isInMilliSec) {
        // Exactly 13 characters gives true: 1234567890123 passes, 1234567890 does not.
        return count($this$isInMilliSec) == 13;
    }
}
