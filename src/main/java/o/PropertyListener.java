package o;

/** The type o/WeakPropertyHolder names; no member of it is used. */
public interface PropertyListener {
}
