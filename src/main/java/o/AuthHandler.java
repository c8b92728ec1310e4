package o;

import common.SettingsStore;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers the backend's 401: the stored auth token is no longer valid, so it is dropped and the
 * request is not retried (the user signs in again).
 */
public class AuthHandler implements Authenticator {
    private final Interceptor authInterceptor;
    private final SettingsStore settings;

    public AuthHandler(Interceptor authInterceptor, Device device) {
        this.authInterceptor = authInterceptor;
        this.settings = device.getSettings();
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        settings.putString("auth_token", "");
        return null;
    }
}
