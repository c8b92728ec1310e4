package o;

/** The type o/PreDrawProvider names (the first commit does not hold it); no member of it is used. */
public interface PreDrawListener {
}
