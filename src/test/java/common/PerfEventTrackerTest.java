package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;

import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/** The in-house tracker: an app event for IN_HOUSE reaches the collector as PerfEventTracker shapes it. */
@RunWith(RobolectricTestRunner.class)
public class PerfEventTrackerTest {

  @Test
  @LazyApplication(LazyApplication.LazyLoad.ON)
  public void inHouseEventReachesTheCollectorWithItsNameJoinedAndItsCategory() throws Exception {
    StandInServer server = StandInServer.shared();
    int before = server.requests().size();
    CollectedEvents.forgetTracker();
    AnalyticsClient client = CollectedEvents.startTracker(server);
    NewEvents event = new NewEvents("Match Joined", EventCategory.LOGIN)
        .addProperty("matchId", 42)
        .addProperty("isCodeGenEvent", true);
    client.track(event, Collections.singletonMap("userId", 7), Collections.singletonList(EventTracker.IN_HOUSE));

    // The tracker may still hold earlier tests' events: they go first, one per dispatch interval.
    JsonObject props = CollectedEvents.await(server, before, "MatchJoined");
    assertNotNull("no MatchJoined at the collector", props);
    assertEquals("LOGIN", props.get("category").getAsString());
    assertEquals(42, props.get("matchId").getAsInt());
    assertEquals(7, props.get("userId").getAsInt());
    assertFalse(props.has("isCodeGenEvent"));
  }
}
