package o;

/**
 * Written for the first commit's o/peekAvailableContext (its one user), which overrides these two
 * handlers of its first and third type parameters and declares the second itself.
 */
public interface getSavedStateRegistry<T, U, V> {
    void handleFirst(T value);

    void handleThird(V value);
}
