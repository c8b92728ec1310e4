package o;

public final class ThrowableExtractor {
    /**
     * There is no null handling here, so a null impl throws NullPointerException.
     */
    public static Throwable getThrowable(ContextCompat$Api19Impl impl) {
        return impl.getThrowable();
    }
}
