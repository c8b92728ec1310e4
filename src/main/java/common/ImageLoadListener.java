package common;

/** Told on the main thread whether an image fetch succeeded. */
public interface ImageLoadListener {
    void onSuccess();

    void onFailure();
}
