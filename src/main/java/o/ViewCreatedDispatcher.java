package o;

/** Dispatches view-created events of host screens to Plotline. */
public class ViewCreatedDispatcher {
}
