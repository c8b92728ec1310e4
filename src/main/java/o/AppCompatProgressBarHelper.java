/*
 * A generic single-method callback that takes one value and returns nothing.
 */
package o;

public interface AppCompatProgressBarHelper<T> {
    void accept(T value);
}
