package o;

/** The type o/PreDrawProvider names; no member of it is used. */
public interface PreDrawListener {
}
