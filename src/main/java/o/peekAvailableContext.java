/*
 * Combines three interfaces and gives one handler method to each type parameter.
 */
package o;

public interface peekAvailableContext<T, U, V> extends prepareFromUri, getSavedStateRegistry<T, U, V>, onCreate {
    @Override
    void handleFirst(T useAsDest);

    void handleSecond(U bindFlags);

    @Override
    void handleThird(V replaceFlags);
}
