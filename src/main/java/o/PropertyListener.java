package o;

/** The type o/WeakPropertyHolder names (the first commit does not hold it); no member of it is used. */
public interface PropertyListener {
}
