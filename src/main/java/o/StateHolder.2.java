package o;

public final class StateHolder {
    public static final StateHolder INSTANCE = new StateHolder();
    /**
     * Starts empty and never holds null. Volatile makes writes visible across threads.
     */
    private static volatile String value = "";

    private StateHolder() {}

    public static String getValue() {
        return value;
    }

    public static void setValue(String value) {
        ParameterChecks.checkNotNull(value, "<set-?>");
        StateHolder.value = value;
    }
}
