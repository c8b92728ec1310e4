package core;

import android.content.Context;

import com.app.dream11.dream11.DreamApplication;

/** Whether a user is logged in (a session token is stored). */
public class LoginController {
    public boolean isLoggedIn() {
        return DreamApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("auth_token", null) != null;
    }
}
