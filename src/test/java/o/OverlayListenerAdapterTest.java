package o;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayListenerAdapterTest {

    @Test
    public void shownCoachmarkIsNotReportedAsDismissed() throws Exception {
        FlowContext message = new FlowContext(new JSONObject("{\"flowId\":\"f4\",\"displayType\":\"COACHMARK\",\"layout\":"
                + MessageManagerTest.node("TEXT", "Tap here", "", "") + "}"));
        List<Boolean> dismissals = new ArrayList<>();
        MessageManager.MessageEventListener listener = (messageId, actionId, action, data, platform, end, dismiss) -> dismissals.add(dismiss);
        OverlayListenerAdapter adapter = new OverlayListenerAdapter(new MessageLoadCallback(null, null, message, null, null, listener));

        adapter.onShow(null);

        assertEquals(List.of(false), dismissals);
    }
}
