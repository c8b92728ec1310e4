package o;

/** Dispatches view-destroyed events of host screens to Plotline. */
public class ViewDestroyedDispatcher {
}
