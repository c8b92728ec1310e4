/*
 * Single-method callback that receives one value of type T through onValue.
 */
package o;

public interface ValueCallback<T> {
    void onValue(T value);
}
