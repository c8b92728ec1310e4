/*
 * Holder subtype that exposes a stored value of type C through value().
 */
package o;

public interface ValueHolder<C> extends Holder {
    C value();
}
