/*
 * Declares a value that can be read and asked whether it has been initialized yet.
 */
package o;

public interface LazyValue<T> {
    public T getValue();

    public boolean isInitialized();
}
