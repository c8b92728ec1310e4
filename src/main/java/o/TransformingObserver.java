package o;

/**
 * Combines Observer of T with Transformer of R, adding no members.
 */
public interface TransformingObserver<T, R> extends Observer<T>, Transformer<R> {
}
