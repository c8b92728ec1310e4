package common;

/**
 * The request common/PermissionRequester returns, and its callback; no
 * member of either is used.
 */
public interface PermissionRequest {
    interface Callback {
    }
}
