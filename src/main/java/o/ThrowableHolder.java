package o;

/**
 * Written for o/ThrowableExtractor, whose getThrowable reads the one member it
 * calls: getThrowable(), the throwable this holder carries.
 */
public interface ThrowableHolder {
    Throwable getThrowable();
}
