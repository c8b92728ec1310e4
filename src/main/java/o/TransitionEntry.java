package o;

/** The type o/TransitionController names (the first commit does not hold it); no member of it is used. */
public interface TransitionEntry {
}
