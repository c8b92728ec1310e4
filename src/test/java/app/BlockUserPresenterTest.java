package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState;

import o.ErrorFeatureResponse;
import common.PresenterFactory;
import o.ChatViewModel;
import o.ConnectionStatusCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** Blocking a user from the block sheet's flow state, over the app's GraphQL API. */
@RunWith(RobolectricTestRunner.class)
public class BlockUserPresenterTest {
    private final List<String> results = new ArrayList<>();
    private StandInServer server;
    private BlockUserPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ChatViewModel social = PresenterFactory.getInstance().getSocialFeature();
        presenter = new BlockUserPresenter(social, new ConnectionStatusCallback() {
            public void onConnectionStatusUpdate(MyConnectionStatus status) { results.add("status " + status); }
            public void onSuccess(String message) { results.add("success " + message); }
            public void onError(ErrorFeatureResponse error) { results.add("error " + ((common.ErrorInfo) error.getData()).getMessage()); }
        });
        presenter.onStart(new BlockUserBottomSheetFlowState(77, "guid-77", "Kings", "profile"));
    }

    @Test
    public void confirmingBlocksTheUserOfTheFlowState() {
        server.answer("BlockMutation", "{\"data\":{\"blockV2\":{\"__typename\":\"GeneralResponse\","
                + "\"message\":\"Kings is blocked\",\"status\":\"BLOCK\"}}}");
        assertEquals(77, presenter.pageVM.getUserId());

        presenter.pageVM.onConfirmClicked();

        await(2);
        assertEquals("status BLOCK", results.get(0));
        assertEquals("success Kings is blocked", results.get(1));
        assertTrue(server.requests().stream().anyMatch(r -> "BlockMutation".equals(r.operationName)
                && r.body.contains("\"secondUserId\":77")));
    }

    @Test
    public void aFailedRequestReachesTheCallbackAsAnError() {
        server.answer("BlockMutation", 500, "{\"errors\":[{\"message\":\"down\"}]}");

        presenter.onConfirm(77);

        await(1);
        assertTrue(results.get(0), results.get(0).startsWith("error "));
    }

    private void await(int count) {
        long end = System.currentTimeMillis() + 5000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        assertEquals(results.toString(), count, results.size());
    }
}
