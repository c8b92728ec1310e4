package o;

import com.app.dream11.model.FbLoginDataResult;
import com.app.dream11.model.FbLoginResult;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Registers loginCallback with callbackManager at construction; login outcomes come out as
 * FbLoginResult values.
 */
public class FacebookLoginHelper {
    private final CallbackRegistry callbackManager = CallbackRegistry.FACTORY.create();
    private final LoginCallback loginCallback = new LoginCallback();

    public FacebookLoginHelper() {
        new GraphDataCallback();
        logIn();
    }

    public void logIn() {
        try {
            // Any exception during registration is ignored, so the constructor never throws from
            // it.
            com.facebook.login.getInitSettings.valueOf().$values(this.callbackManager, this.loginCallback);
        } catch (Exception ignored) {
        }
    }

    /**
     * Success and cancel both emit an FbLoginResult whose first argument is true only on cancel;
     * errors go through emitError.
     */
    static final class LoginCallback extends ResultEmitter<FbLoginResult> implements ShareCallbackType {
        LoginCallback() {
        }

        public void handleSuccess(com.facebook.login.ak$a result) {
            emit(new FbLoginResult(false, result));
        }

        @Override // o.ShareCallbackType
        public void onCancel() {
            emit(new FbLoginResult(true, null));
        }

        @Override // o.ShareCallbackType
        public void onError(FacebookException facebookException) {
            emitError(facebookException);
        }

        @Override // o.ShareCallbackType
        public void onSuccess(Object result) {
            // Casts to ak$a; a ClassCastException from another type is not caught here.
            handleSuccess((com.facebook.login.ak$a) result);
        }
    }

    static final class GraphDataCallback extends ResultEmitter<FbLoginDataResult> implements GraphRequest.GraphJSONObjectCallback {
        GraphDataCallback() {
        }

        @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
        public void onCompleted(JSONObject json, GraphResponse graphResponse) {
            // Data is emitted only when Instrument() is null, otherwise its ah$b() error is
            // emitted; any exception, including a null json, also goes to emitError, so this never
            // throws.
            try {
                graphResponse.values();
                if (graphResponse.Instrument() == null) {
                    // optString doesn't throw when "email" is absent.
                    String optString = json.optString("email");
                    com.facebook.login.ak$a result = (com.facebook.login.ak$a) graphResponse.values().HaptikSDK$b();
                    emit(new FbLoginDataResult(optString, result.Instrument().invoke(), result.$values(), result.valueOf()));
                } else {
                    emitError(graphResponse.Instrument().ah$b());
                }
            } catch (Exception e) {
                emitError(e);
            }
        }
    }
}
