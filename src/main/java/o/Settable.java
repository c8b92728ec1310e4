package o;

/**
 * Combines Binder and Notifiable for one value type and exposes its Setter.
 */
public interface Settable<V> extends Binder<V>, Notifiable<V> {
    Setter<V> getSetter();

    public interface Setter<V> extends Notifiable.Listener<V>, Converter<V, Digits> {
    }
}
