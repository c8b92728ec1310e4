package common;

/**
 * The request common/PermissionRequester returns, and its callback (the first commit holds neither); no
 * member of either is used.
 */
public interface PermissionRequest {
    interface Callback {
    }
}
