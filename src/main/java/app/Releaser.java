/*
 * Callback that takes back an object of type T through release.
 */
package app;

public interface Releaser<T> {
    void release(T t);
}
