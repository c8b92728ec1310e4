package o;

/**
 * Written for o/ThrowableExtractor, whose getThrowable reads the one member it
 * calls: values(), the throwable this holder carries.
 */
public interface ContextCompat$Api19Impl {
    Throwable values();
}
