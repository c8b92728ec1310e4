package com.app.dream11.core.service.graphql.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;
import com.app.dream11.core.service.graphql.api.Social.FollowMutation;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.core.factory.ServiceFactory;
import o.ApolloExecutor;
import java.util.Collections;
import o.ApiService;
import o.ApolloClientProvider;
import o.NetworkClient;
import okhttp3.Dns;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;

/**
 * Generated operations build their request and parse the server's reply: follow and me through the
 * app's GraphQL API as its start hands it out (ServiceFactory -> HttpClient.getGraphQlApi -> GraphQLApiService);
 * loginVerifyOTP, which no app code runs, through an Apollo client of the app's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationsTest {
    private StandInServer server;
    private ApolloExecutor client;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        NetworkClient network = new NetworkClient(System.getProperty(StandInServer.APP_REST_URL), 10, null, null,
                false, false, null, 0L, null, null, null, null, 0L, false, null, null, null, null, Dns.SYSTEM, null, null, false);
        client = new ApolloClientProvider(network, System.getProperty(StandInServer.APP_GRAPHQL_URL), "android",
                Collections.emptyList(), true).createGraphQLClient(null);
        api = ServiceFactory.getInstance().getServices().getHttpClient().getGraphQlApi();
    }

    @Test
    public void followMutationSendsItsVariableAndReadsTheNewStatus() {
        server.answer("followMutation", "{\"data\":{\"follow\":{\"__typename\":\"ActionResponse\","
                + "\"status\":\"FOLLOWING\",\"responseMessage\":\"Followed\"}}}");

        Response<FollowMutation.Data> response = api.follow("guid-7").blockingFirst();

        assertEquals(MyConnectionStatus.FOLLOWING, response.getData().getFollow().getStatus());
        assertEquals("Followed", response.getData().getFollow().getResponseMessage());
        assertTrue(server.requests().stream().anyMatch(r -> "followMutation".equals(r.operationName) && r.body.contains("\"guuid\":\"guid-7\"")));
    }

    @Test
    public void meQueryReadsNestedObjects() {
        server.answer("MeQuery", "{\"data\":{\"me\":{\"__typename\":\"User\",\"id\":42,\"emailId\":null,\"teamName\":\"T1\","
                + "\"showOnboarding\":false,\"verified\":\"VERIFIED\",\"name\":\"A\",\"isMobileVerified\":true,\"userSegment\":3,"
                + "\"mobileNumber\":null,\"referralCode\":null,\"firstNameV1\":null,\"utmRef\":null,\"utmSource\":null,"
                + "\"state\":{\"__typename\":\"State\",\"id\":5,\"name\":\"Goa\"},\"firebaseKey\":null}}}");

        MeQuery.Me me = api.me().blockingFirst().getMe();

        assertEquals(42, me.getId());
        assertEquals("Goa", me.getState().getName());
        assertEquals("T1", me.getTeamName());
    }

    @Test
    public void loginVerifyOtpSendsOnlyTheInputsThatWereSet() throws Exception {
        server.answer("loginVerifyOTP", "{\"data\":{\"loginVerifyOTP\":{\"__typename\":\"LoginVerifyOTPResponse\","
                + "\"msg\":\"ok\",\"refreshToken\":\"r1\",\"accessToken\":\"a1\"}}}");

        LoginVerifyOTPMutation.Data data = client.mutate(new LoginVerifyOTPMutation("9876543210", "123456",
                com.apollographql.apollo.api.Input.fromNullable("cricket"), com.apollographql.apollo.api.Input.absent(),
                com.apollographql.apollo.api.Input.absent())).blockingFirst().getData();

        assertEquals("a1", data.getLoginVerifyOTP().getAccessToken());
        org.json.JSONObject variables = new org.json.JSONObject(server.requests().stream()
                .filter(r -> "loginVerifyOTP".equals(r.operationName)).findFirst().get().body).getJSONObject("variables");
        assertEquals("cricket", variables.getString("site"));
        assertTrue(!variables.has("utmParams") && !variables.has("appInfo"));
    }
}
