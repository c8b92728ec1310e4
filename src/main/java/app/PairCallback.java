/*
 * Callback with two entry points: one receives a T, the other a U.
 */
package app;

public interface PairCallback<T, U> {
    void onFirst(T value);

    void onSecond(U value);
}
