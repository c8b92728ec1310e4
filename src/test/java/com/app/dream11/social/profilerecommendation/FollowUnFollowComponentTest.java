package com.app.dream11.social.profilerecommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.social.SocialHelper.ConnectionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import social.Connection;
import social.UserData;
import stubs.server.StandInServer;

/**
 * The follow button (FollowUnFollowComponent, its presenter from the app's PresenterFactory):
 * a tap on FOLLOW BACK sends the follow mutation and shows the server's FOLLOWING; a tap on
 * FOLLOWING asks to confirm, and "Yes" sends the unfollow mutation and shows FOLLOW BACK again.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUnFollowComponentTest {
    public static class Host extends BaseActivity {
    }

    @Test
    public void followThenConfirmedUnfollow() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("followMutation", "{\"data\":{\"follow\":{\"__typename\":\"ActionResponse\","
                + "\"status\":\"FOLLOWING\",\"responseMessage\":\"Following Kings\"}}}");
        server.answer("unFollowMutation", "{\"data\":{\"unFollow\":{\"__typename\":\"ActionResponse\","
                + "\"status\":\"FOLLOW\",\"responseMessage\":\"Unfollowed Kings\"}}}");
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        FollowUnFollowComponent component = new FollowUnFollowComponent(activity);
        activity.setContentView(component);
        Connection connection = new Connection(ConnectionStatus.FOLLOW, "guid-77");
        component.setData(new UserData("Kings", connection, 77, null, 0, "test", true, null));
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = (TextView) ((ViewGroup) component.getChildAt(0)).getChildAt(0);
        assertEquals("FOLLOW BACK", button.getText().toString());

        button.performClick();
        awaitStatus(connection, ConnectionStatus.FOLLOWING);
        assertEquals("FOLLOWING", button.getText().toString());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView yes = dialog.findViewById(com.app.dream11.R.id.no_of_groups);
        assertEquals("Yes", yes.getText().toString());
        yes.performClick();
        awaitStatus(connection, ConnectionStatus.FOLLOW);
        assertEquals("FOLLOW BACK", button.getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> "unFollowMutation".equals(r.operationName)));
    }

    private static void awaitStatus(Connection connection, ConnectionStatus status) throws InterruptedException {
        for (int i = 0; i < 50 && connection.getStatus() != status; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(status, connection.getStatus());
    }
}
