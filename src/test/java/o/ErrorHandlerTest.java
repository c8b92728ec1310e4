package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.ErrorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import core.LoginController;

/**
 * A login-required error on a logged-in user's screen shows the log-in-again dialog; its Login
 * button ends the session, closes the dialog and starts the login flow on a cleared task.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {
    public static class Host extends BaseActivity {
    }

    @Test
    public void loginRequiredErrorShowsLogInAgainDialog() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        activity.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("auth_token", "t1").commit();
        ErrorHandler.getInstance().setActivity(activity);
        ErrorModel error = new ErrorModel();
        error.getError().setMsgCode(AppConstants.LOGIN_REQUIRED_MSG_CODE);

        ErrorHandler.getInstance().showError(null, error);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InfoDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Please log in again", ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
        assertEquals("Your session has ended. Log in to continue.",
                ((TextView) dialog.findViewById(R.id.message_view)).getText().toString());
        TextView login = dialog.findViewById(R.id.buttonView);
        assertEquals("Login", login.getText().toString());

        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(new LoginController().isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void loginDialogOfAClosedScreenIsNotReusedOnTheNextOne() {
        ActivityController<Host> first = Robolectric.buildActivity(Host.class).setup();
        first.get().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("auth_token", "t1").commit();
        ErrorHandler.getInstance().showLoginDialog(first.get());
        Dialog old = ShadowDialog.getLatestDialog();
        first.pause().stop().destroy();

        Host next = Robolectric.buildActivity(Host.class).setup().get();
        ErrorHandler.getInstance().showLoginDialog(next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(old, dialog);
        assertTrue(dialog.isShowing());
    }
}
