package o;

/**
 * Written for o/peekAvailableContext (its one user), which overrides these two
 * handlers of its first and third type parameters and declares the second itself.
 */
public interface getSavedStateRegistry<T, U, V> {
    void handleFirst(T value);

    void handleThird(V value);
}
