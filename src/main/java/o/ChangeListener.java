package o;

/**
 * A listener o.ListenerFragment keeps in its set; nothing calls a member on it.
 */
public interface ChangeListener<S> {
}
