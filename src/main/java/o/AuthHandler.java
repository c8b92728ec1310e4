package o;

import common.PresenterFactory;
import common.SettingsStore;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers the backend's 401: the access token is refreshed (shared.AccountRepository.refreshAccessToken,
 * POST /refreshToken) and the request sent again with the new one. When there is no session or the
 * refresh fails (the refresh's own 401 included), the stored token is dropped and the request is not
 * retried (the user signs in again).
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
        if (!"/refreshToken".equals(response.request().url().encodedPath())) {
            // null: no session; "500": the refresh kept failing on server errors.
            String accessToken = PresenterFactory.getInstance().getAccountRepository().refreshAccessToken();
            if (accessToken != null && !accessToken.isEmpty() && !"500".equals(accessToken)) {
                return response.request().newBuilder().header("Authorization", accessToken).build();
            }
        }
        settings.putString("access_token", "");
        return null;
    }
}
