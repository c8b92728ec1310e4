// Stand-in for Login with Amazon's authorization listener
// (com.amazon.identity.auth.device.authorization.api.AuthorizationListener, a
// Listener<Bundle, AuthError> that can also be cancelled; the SDK is not served), under the name
// the tree's o/AmazonAuthCallback implements: the result of an authorization request.
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public interface AmazonAuthListener {
    void onSuccess(Bundle response);

    void onError(AuthError error);

    void onCancel(Bundle cause);
}
