package o;

/** The type o/RectListener names; no member of it is used. */
public interface ChildRect {
}
