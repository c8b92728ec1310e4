package core;

/** Told when a request a screen started has answered. */
public interface PostResponseListener {
    void onResponse(boolean success);
}
