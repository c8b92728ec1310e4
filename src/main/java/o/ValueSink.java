/*
 * One-method consumer that takes values through accept and returns nothing.
 */
package o;

public interface ValueSink<V> {
   void accept(V value);
}
