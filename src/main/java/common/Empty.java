/*
 * Stateless singleton; INSTANCE is its only instance, as the constructor is private.
 */
package common;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
    private Empty() {}
}
