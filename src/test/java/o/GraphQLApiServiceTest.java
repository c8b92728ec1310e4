package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery;
import com.app.dream11.core.service.graphql.api.type.MatchSection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;

/** The app's GraphQL API (GraphQLApiService), as the app's start hands it out, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GraphQLApiServiceTest {
    private StandInServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        api = ServiceFactory.getInstance().getServices().getHttpClient().getGraphQlApi();
    }

    private StandInServer.Request request(String operationName) {
        return server.requests().stream().filter(r -> operationName.equals(r.operationName)).findFirst().get();
    }

    @Test
    public void unreadCountOfAGroupSendsTheGroupAndReadsTheCount() throws Exception {
        server.answer("FetchUnreadCountOfAGroup", "{\"data\":{\"channelUnreadMessageCount\":7}}");

        FetchUnreadCountOfAGroupQuery.Data data = api.getUnreadCountOfAGroup("g-1").blockingFirst();

        assertEquals(Integer.valueOf(7), data.getChannelUnreadMessageCount());
        StandInServer.Request sent = request("FetchUnreadCountOfAGroup");
        assertTrue(sent.path, sent.path.startsWith("/graphql/query/android/"));
        assertEquals("g-1", new JSONObject(sent.body).getJSONObject("variables").getString("groupId"));
    }

    @Test
    public void phoneBookGoesOutEncodedOnOneLine() throws Exception {
        server.answer("PhoneBookSyncV2", "{\"data\":{\"phoneBookSyncV2\":\"ok\"}}");
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            numbers.add("98765432" + (10 + i));
        }

        api.phonebookSyncV2(numbers).blockingFirst();

        String phoneBook = new JSONObject(request("PhoneBookSyncV2").body).getJSONObject("variables").getString("phoneBook");
        assertFalse(phoneBook.contains("\n"));
        String json = new String(Base64.decode(phoneBook, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(json.startsWith("[\"9876543210\",") && json.endsWith("\"9876543221\"]"));
    }

    @Test
    public void upcomingMatchesSendsItsPagingAndLeavesOutUnsetFilters() throws Exception {
        server.answer("ShmeUpcomingMatches", "{\"data\":{\"site\":{\"__typename\":\"Site\",\"slug\":\"cricket\",\"name\":\"Cricket\","
                + "\"filter\":null,\"matches\":{\"__typename\":\"PaginatedMatches\",\"edges\":[{\"__typename\":\"Match\",\"id\":11,"
                + "\"name\":\"A vs B\",\"startTime\":\"2026-01-02T03:04:05.006Z\",\"status\":\"NOT_STARTED\",\"squads\":[{\"__typename\":\"Squad\","
                + "\"id\":1,\"name\":\"Alpha\",\"shortName\":\"ALP\",\"flag\":[],\"flagWithName\":[]}],"
                + "\"tour\":{\"__typename\":\"Tour\",\"id\":9,\"name\":\"Cup\",\"slug\":\"cup\"}}],"
                + "\"pageInfo\":{\"__typename\":\"PageInfo\",\"nextPage\":2}},\"customMatches\":null,\"suggestedTours\":null}}}");

        ShmeUpcomingMatchesQuery.Data data = api.upcomingMatches("cricket", 1, 3, null, null, null, MatchSection.FORYOU,
                1, null, true, 20, null, null).blockingFirst().getData();

        assertEquals("Cricket", data.getSite().getName());
        assertEquals(Integer.valueOf(2), data.getSite().getMatches().getPageInfo().getNextPage());
        assertNull(data.getSite().getCustomMatches());
        ShmeUpcomingMatchesQuery.Edge edge = data.getSite().getMatches().getEdges().get(0);
        assertEquals("ALP", edge.getSquads().get(0).getShortName());
        assertEquals(1767323045006L, edge.getStartTime().getTime());
        JSONObject variables = new JSONObject(request("ShmeUpcomingMatches").body).getJSONObject("variables");
        assertEquals(3, variables.getInt("pageCount"));
        assertEquals("FORYOU", variables.getString("matchSection"));
        assertTrue(variables.getBoolean("shouldShowMarqueePlayers"));
        assertEquals(20, variables.getInt("pageSize"));
        assertFalse(variables.has("filterValues"));
    }
}
