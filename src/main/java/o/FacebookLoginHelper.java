/*
 * Connects Facebook login to the app's result streams. A per-instance CallbackManager is
 * registered with the LoginManager singleton during construction, so login outcomes reach
 * LoginCallback. LoginCallback turns success and cancellation into FbLoginResult values and
 * failures into errors. GraphDataCallback handles a Graph API response, turning the email, the
 * access token and the permission sets into an FbLoginDataResult.
 */
package o;

import com.app.dream11.model.FbLoginDataResult;
import com.app.dream11.model.FbLoginResult;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

public class FacebookLoginHelper {
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final LoginCallback loginCallback = new LoginCallback();

    public FacebookLoginHelper() {
        new GraphDataCallback();
        logIn();
    }

    public void logIn() {
        try {
            // Any exception during registration is emitted as an error on loginCallback, so the
            // constructor never throws from it.
            LoginManager.getInstance().registerCallback(this.callbackManager, this.loginCallback);
        } catch (Exception e) {
            this.loginCallback.notifyError(e);
        }
    }

    static final class LoginCallback extends Subject<FbLoginResult> implements FacebookCallback {
        LoginCallback() {
        }

        public void handleSuccess(LoginResult result) {
            // The false flag marks a completed login; cancellation below passes true and no
            // result.
            notifyNext(new FbLoginResult(false, result));
        }

        @Override // o.ShareCallbackType
        public void onCancel() {
            notifyNext(new FbLoginResult(true, null));
        }

        @Override // o.ShareCallbackType
        public void onError(FacebookException facebookException) {
            notifyError(facebookException);
        }

        @Override // o.ShareCallbackType
        public void onSuccess(Object result) {
            // The SDK delivers the result as Object. It is cast to LoginResult, and any other type
            // throws ClassCastException.
            handleSuccess((LoginResult) result);
        }
    }

    static final class GraphDataCallback extends Subject<FbLoginDataResult> implements GraphRequest.GraphJSONObjectCallback {
        GraphDataCallback() {
        }

        @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
        public void onCompleted(JSONObject json, GraphResponse graphResponse) {
            try {
                graphResponse.getRequest();
                if (graphResponse.getError() == null) {
                    // optString returns an empty string when the response has no email field.
                    String optString = json.optString("email");
                    // The request must have been tagged with the LoginResult, because the token
                    // and the permission sets are taken from it rather than from the response.
                    LoginResult result = (LoginResult) graphResponse.getRequest().getTag();
                    notifyNext(new FbLoginDataResult(optString, result.getAccessToken().getToken(), result.getRecentlyGrantedPermissions(), result.getRecentlyDeniedPermissions()));
                } else {
                    notifyError(graphResponse.getError().getException());
                }
            } catch (Exception e) {
                // Anything thrown above, such as a missing tag or null JSON, is reported as an
                // error instead of escaping the callback.
                notifyError(e);
            }
        }
    }
}
