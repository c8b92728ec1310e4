package common;

import android.content.Context;

import com.app.dream11.dream11.DreamApplication;

import o.ExternalServices;

/** The services component's external-services slot, as ServiceModule provides it: the stored session. */
public class SessionStore implements ExternalServices {
    /** Forgets the stored session (the token core.LoginController reads), so the user is logged out. */
    public void clear() {
        DreamApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
