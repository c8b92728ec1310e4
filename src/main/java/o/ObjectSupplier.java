/*
 * Single-method interface returning an untyped object from get.
 */
package o;

public interface ObjectSupplier {
    Object get();
}
