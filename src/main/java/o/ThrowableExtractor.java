/*
 * Returns the Throwable a ThrowableHolder carries by calling its getThrowable.
 */
package o;

public final class ThrowableExtractor {
    public static Throwable getThrowable(ThrowableHolder impl) {
        return impl.getThrowable();
    }
}
