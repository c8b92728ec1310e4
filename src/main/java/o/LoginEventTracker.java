package o;

import com.app.dream11.model.NewEvents;

import common.AppController;

/** Analytics events of the login prompts o.ErrorHandler shows (a forced logout, the help link). */
public class LoginEventTracker {

    /** action says how the user was logged out ("auto" when the server asked for a new login). */
    public void trackLogout(String action) {
        new AppController().trackEvent(new NewEvents("Log Out").addProperty("action", action));
    }

    /** message is the login error the user was shown when they asked for help. */
    public void trackHelpClicked(String message) {
        new AppController().trackEvent(new NewEvents("Help Clicked").addProperty("message", message));
    }
}
