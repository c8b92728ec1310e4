package graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery;
import com.app.dream11.core.service.graphql.api.profile.ProfileQuery;
import com.garmeza.infra.graphql.models.GraphQLError;
import java.util.Collections;
import org.json.JSONObject;
import o.ApiService;
import o.ApolloExecutor;
import o.ApolloClientProvider;
import o.NetworkClient;
import okhttp3.Dns;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;

/**
 * The app's GraphQL client runs an operation against the stand-in server as an Rx stream, and maps
 * GraphQL and HTTP errors. The app's own path (its start -> ServiceFactory -> HttpClient.getGraphQlApi ->
 * GraphQLApiService over ChainHead's ApolloClientProvider) except for ProfileQuery, which no app code runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ApolloRepositoryImplTest {
    private StandInServer server;
    private ApolloExecutor client;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        NetworkClient network = new NetworkClient(System.getProperty(StandInServer.APP_REST_URL), 10, null, null,
                false, false, null, 0L, null, null, null, null, 0L, false, null, null, null, null, Dns.SYSTEM, null, null, false);
        ApolloClientProvider provider = new ApolloClientProvider(network, System.getProperty(StandInServer.APP_GRAPHQL_URL),
                "android", Collections.emptyList(), false);
        client = provider.createGraphQLClient(null);
        api = ServiceFactory.getInstance().getServices().getHttpClient().getGraphQlApi();
    }

    @Test
    public void queryIsSentToItsOwnUrlAndItsDataParsed() {
        server.answer("ProfileLiteQuery", "{\"data\":{\"me\":{\"__typename\":\"User\",\"showOnboarding\":true}}}");

        ProfileLiteQuery.Data data = api.profileLite().blockingFirst();

        assertTrue(data.getMe().getShowOnboarding());
        // The app's start talks to the same server (init, server time), so the query is picked by name.
        assertEquals("/graphql/query/android/profile-lite-query", server.requests().stream()
                .filter(r -> "ProfileLiteQuery".equals(r.operationName)).findFirst().get().path);
    }

    @Test
    public void profileQuerySendsTypedVariablesAndReadsTheAliasedBadges() throws Exception {
        server.answer("profileQuery", "{\"data\":{\"user\":{\"__typename\":\"User\",\"id\":7,\"isMobileVerified\":true,"
                + "\"coverPic\":[{\"__typename\":\"Artwork\",\"src\":\"c.png\"}],"
                + "\"Badges\":{\"__typename\":\"AwardsResponse\",\"totalAwards\":3,\"AwardEdge\":[]}}}}");

        ProfileQuery.Data data = client.query(new ProfileQuery(7, Collections.singletonList("cricket"), 5, "", true, false))
                .blockingFirst().getData();

        assertEquals("c.png", data.getUser().getCoverPic().get(0).getSrc());
        assertEquals(3, data.getUser().getBadges().getTotalAwards());
        JSONObject variables = new JSONObject(server.requests().stream()
                .filter(r -> "profileQuery".equals(r.operationName)).findFirst().get().body).getJSONObject("variables");
        assertEquals(7, variables.get("userId"));
        assertEquals("cricket", variables.getJSONArray("sites").getString(0));
    }

    @Test
    public void graphQLErrorTakesStatusCodeAndMessageFromTheErrorMap() {
        server.answer("ProfileLiteQuery", "{\"data\":null,\"errors\":[{\"message\":\"denied\",\"status\":403,"
                + "\"error\":{\"MsgCode\":\"MG1\",\"MsgText\":\"Not allowed\",\"MsgActionTitle\":\"OK\"}}]}");

        GraphQLError error = failure();

        assertEquals(403, error.getStatus());
        assertEquals("MG1", error.getMsgCode());
        assertEquals("OK", error.getMsgActionTitle());
        assertEquals("Not allowed", error.getMessage());
    }

    @Test
    public void errorWithoutStatusKeepsTheServerMessage() {
        server.answer("ProfileLiteQuery", "{\"data\":null,\"errors\":[{\"message\":\"boom\"}]}");

        GraphQLError error = failure();

        assertEquals(0, error.getStatus());
        assertEquals("boom", error.getMessage());
    }

    @Test
    public void httpFailureBecomesGraphQLErrorWithTheHttpCode() {
        server.answer("ProfileLiteQuery", 502, "{}");

        GraphQLError error = failure();

        assertEquals("ProfileLiteQuery", error.getOperationName());
        assertEquals(502, error.getStatus());
    }

    private GraphQLError failure() {
        try {
            api.profileLite().blockingFirst();
        } catch (GraphQLError e) {
            return e;
        }
        fail("expected a GraphQLError");
        return null;
    }
}
