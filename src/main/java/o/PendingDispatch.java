package o;

/** A UI update waiting for its target view. */
public class PendingDispatch {
}
