package o;

/**
 * A single-method supplier. Callers must cast the returned Object themselves.
 */
public interface ValueProvider {
    Object get();
}
