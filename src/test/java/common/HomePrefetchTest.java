package common;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import o.SplitApkHelper;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The app start's prefetch task (CoreHolder's prefetch) starts the React home's queries when
 * the feature flag and the experiment are on; HomeQueryPrefetcher records each result.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePrefetchTest {

  @BeforeClass
  public static void backend() throws Exception {
    UncaughtHandler.install();
    StandInServer server = StandInServer.shared();
    server.answer("POST /user/experiments",
        "{\"experiments\":[{\"name\":\"rn_prefetching_expirement_enabled\",\"payload\":{\"value\":true}}]}");
    server.answer("GET /games", "[{\"id\":1,\"wlsId\":\"1\",\"wlsSlug\":\"cricket\",\"gameId\":\"1\",\"gameName\":\"Cricket\"}]");
    server.answer("ShmeUpcomingMatches", "{\"data\":{\"site\":{\"__typename\":\"Site\",\"slug\":\"cricket\",\"name\":\"Cricket\","
        + "\"filter\":null,\"matches\":{\"__typename\":\"PaginatedMatches\",\"edges\":[],"
        + "\"pageInfo\":{\"__typename\":\"PageInfo\",\"nextPage\":null}},\"customMatches\":null,\"suggestedTours\":null}}}");
  }

  @Test
  public void startPrefetchLoadsTheHomeQueries() throws Exception {
    StandInServer server = StandInServer.shared();
    // The experiment comes with the start's fetch, the active game from the game list; the flag is the remote config's.
    waitFor(() -> ExperimentsFactory.getBoolean("rn_prefetching_expirement_enabled", "value", false, true)
        && new AppController().getGameConfig() != null);
    // The experiment alone does not open the gate (o/SplitApkHelper, which CoreHolder asks): the flag must be on too.
    SplitApkHelper gate = new SplitApkHelper(ServiceFactory.getInstance(), DataHolderFactory.getInstance().getProvider());
    assertFalse(gate.isRnHomePrefetchingEnabled());
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_rn_home_prefetching_enabled", true));
    waitFor(gate::isRnHomePrefetchingEnabled);
    assertTrue(gate.isRnHomePrefetchingEnabled());

    DreamApplication.getInstance().getCoreHolder().getApiService().prefetch();
    waitFor(() -> PrefetchTracker.get("upcomingMatches") != null
        && PrefetchTracker.get("upcomingMatches").getState() == PrefetchTracker.State.SUCCEEDED
        && PrefetchTracker.get("offers") != null && PrefetchTracker.get("offers").getState() != PrefetchTracker.State.STARTED);

    ShmeUpcomingMatchesQuery.Data data = (ShmeUpcomingMatchesQuery.Data) PrefetchTracker.get("upcomingMatches").getData();
    assertEquals("Cricket", data.getSite().getName());
    JSONObject upcoming = new JSONObject(server.requests().stream()
        .filter(r -> "ShmeUpcomingMatches".equals(r.operationName)).reduce((a, b) -> b).get().body).getJSONObject("variables");
    assertEquals("cricket", upcoming.getString("slug"));
    assertEquals(20, upcoming.getInt("pageSize"));
    // Offers is not answered: its failure is recorded. Not onboarding: league and ads banners.
    assertEquals(PrefetchTracker.State.FAILED, PrefetchTracker.get("offers").getState());
    JSONObject offers = new JSONObject(server.requests().stream()
        .filter(r -> "Offers".equals(r.operationName)).reduce((a, b) -> b).get().body).getJSONObject("variables");
    assertEquals("[\"LEAGUE_BANNER\",\"DS_ADS_HOME\"]", offers.getJSONArray("types").toString());
    assertTrue(server.requests().stream().anyMatch(r -> "MyMatchesCarousel".equals(r.operationName)));
    // No promoted tour: the promotional matches are not asked for.
    assertNull(PrefetchTracker.get("promotionalMatches"));
  }
}
