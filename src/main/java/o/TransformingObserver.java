package o;

/**
 * Combines Observer of T with a Kotlin function type of R, adding no members.
 */
public interface TransformingObserver<T, R> extends Observer<T>, kotlin.Function<R> {
}
