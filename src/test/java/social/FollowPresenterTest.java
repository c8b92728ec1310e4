package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.social.SocialHelper.ConnectionStatus;

import common.PresenterFactory;

import java.util.ArrayList;
import java.util.List;

import o.ViewEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * C11: the follow button's presenter from the app's presenter factory: a click on FOLLOW sends the
 * follow mutation and shows the server's FOLLOWING; a click on FOLLOWING asks to confirm (view event
 * 1), and the confirmed unfollow sends the unfollow mutation and shows FOLLOW again.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowPresenterTest {
    @Test
    public void followThenConfirmedUnfollow() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("followMutation", "{\"data\":{\"follow\":{\"__typename\":\"ActionResponse\","
                + "\"status\":\"FOLLOWING\",\"responseMessage\":\"Following Kings\"}}}");
        server.answer("unFollowMutation", "{\"data\":{\"unFollow\":{\"__typename\":\"ActionResponse\","
                + "\"status\":\"FOLLOW\",\"responseMessage\":\"Unfollowed Kings\"}}}");
        FollowPresenter presenter = PresenterFactory.getInstance().followPresenter();
        presenter.onStart();
        List<Object> events = new ArrayList<>();
        presenter.onResume(events::add, flowState -> { });
        Connection connection = new Connection(ConnectionStatus.FOLLOW, "guid-77");
        presenter.setUserData(new UserData("Kings", connection, 77, null, 0, "test", true, null));
        FollowUnFollowVM vm = presenter.getPageVM();

        vm.onClick();
        awaitStatus(connection, ConnectionStatus.FOLLOWING);
        assertEquals(ConnectionStatus.FOLLOWING, vm.getStatusField().get());

        vm.onClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewEvent) events.get(0)).getType());
        presenter.trackStatusChange(true);
        presenter.trackFollowClick();
        awaitStatus(connection, ConnectionStatus.FOLLOW);
        assertEquals(ConnectionStatus.FOLLOW, vm.getStatusField().get());
        assertTrue(server.requests().stream().anyMatch(r -> "followMutation".equals(r.operationName)));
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
