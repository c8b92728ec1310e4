package o;

/** The type o/TransitionController names; no member of it is used. */
public interface TransitionEntry {
}
