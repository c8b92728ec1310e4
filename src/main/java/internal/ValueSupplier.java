/*
 * Supplies a single untyped value on demand through get.
 */
package internal;

public interface ValueSupplier {
    Object get();
}
