package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringStateHolder {
    public static final StringStateHolder INSTANCE = new StringStateHolder();
    /**
     * Starts empty and never holds null. Volatile makes writes visible across threads.
     */
    private static volatile String value = "";

    private StringStateHolder() {}

    public static String getValue() {
        return value;
    }

    public static void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        StringStateHolder.value = value;
    }
}
