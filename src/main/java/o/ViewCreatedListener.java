package o;

/** Told the bounds of a message's target view once it is found, or null when it is not there. */
public interface ViewCreatedListener {
    void onViewCreated(ViewBounds bounds);
}
