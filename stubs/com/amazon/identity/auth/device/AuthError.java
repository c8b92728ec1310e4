// Stand-in: Login with Amazon SDK (com.amazon.identity.auth.device), which no registry serves.
// Only the members the tree uses: the error raised when an authorization response is bad.
package com.amazon.identity.auth.device;

public class AuthError extends Exception {

    public enum ERROR_TYPE {
        ERROR_SERVER_REPSONSE
    }

    public AuthError(String message, ERROR_TYPE type) {
        super(message);
    }
}
