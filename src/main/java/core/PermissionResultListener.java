package core;

/** The answer to a runtime permission request. */
public interface PermissionResultListener {
    void onPermissionGranted(String permission);

    void onPermissionDenied(String permission);
}
