/*
 * Builds the POST request that uploads one early crash payload to the crashes endpoint, with the
 * payload JSON itself as the request body. create casts its argument to JSONObject and hands it to
 * buildRequest, which first resolves an app token through resolveAppToken. When no token can be
 * found, the factory returns null instead of a request.
 */
package com.instabug.early_crash.network;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.networkv2.request.AppTokenProvider;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class EarlyCrashRequestFactory implements ParameterizedFactory {
    public static final Companion companion = new Companion(null);
    private final SettingsManager settingsManager;

    public EarlyCrashRequestFactory(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    /**
     * Prefers the application_token field carried in the payload and falls back to the settings
     * manager's early token only when that field cannot be read; with neither, it logs an error
     * and returns null.
     */
    private final AppTokenProvider resolveAppToken(JSONObject json) {
        String appToken = getStringOrNull(json, "application_token");
        if (appToken == null) {
            appToken = this.settingsManager.getEarlyAppToken();
        }
        if (appToken != null) {
            AppTokenProvider createTokenProvider = createTokenProvider(appToken);
            if (createTokenProvider != null) {
                return createTokenProvider;
            }
        }
        ExtensionsKt.logError("Early crash request factory cannot resolve Instabug SDK app token");
        return null;
    }

    public Request buildRequest(JSONObject json) {
        AppTokenProvider token = resolveAppToken(json);
        if (token != null) {
            return new Request.Builder().
                    endpoint("/crashes").
                    method("POST").
                    tokenProvider(token).
                    setRequestBodyJsonObject(json).
                    build();
        }
        return null;
    }

    @Override
    public Object create(Object type) {
        // An argument that is not a JSONObject fails here with ClassCastException.
        return buildRequest((JSONObject) type);
    }

    private final AppTokenProvider createTokenProvider(String token) {
        return new StaticAppTokenProvider(token);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Swallows any exception, so a missing key yields null rather than throwing.
     */
    private final String getStringOrNull(JSONObject json, String key) {
        try {
            return json.getString(key);
        } catch (Throwable th) {
            return null;
        }
    }
}
