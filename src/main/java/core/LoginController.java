package core;

import android.content.Context;

import com.app.dream11.dream11.DreamApplication;

import common.AppFeature;
import common.FeatureRegistry;
import common.SessionStore;

/** Whether a user is logged in (a session token is stored). */
public class LoginController {
    public boolean isLoggedIn() {
        return DreamApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("auth_token", null) != null;
    }

    /** The stored session (o.ErrorHandler clears it when the server asks for a new login). */
    public SessionStore getSessionStore() {
        return new SessionStore();
    }

    /** The user's data as the app keeps it (its sign-up referral). */
    public AppFeature getUserRepository() {
        return FeatureRegistry.INSTANCE.getAppFeature();
    }
}
