package o;

/** The type o/ResultProvider names; no member of it is used. */
public interface ConditionResult {
}
