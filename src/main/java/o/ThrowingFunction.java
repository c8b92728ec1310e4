package o;

/**
 * Single-method function from T to R whose apply may throw any Exception.
 */
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
