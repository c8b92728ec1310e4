/*
 * Supplies a value of type T each time get is called.
 */
package o;

public interface Getter<T> {

    T get();

}
