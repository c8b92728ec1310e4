package com.app.dream11.core.service.graphql.bayonet;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.response.OperationResponseParser;
import com.apollographql.apollo.subscription.ApolloOperationMessageSerializer;
import com.apollographql.apollo.subscription.OperationClientMessage;
import com.apollographql.apollo.subscription.OperationServerMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shared.LeaderboardEventDataSelector;
import stubs.server.StandInServer;

/**
 * The leaderboard subscription as Apollo 2.5.14's websocket transport frames it ("start" message
 * from ApolloOperationMessageSerializer) and the "data" message the stand-in server gives back, parsed
 * the way RealSubscriptionManager does (OperationResponseParser over the payload with the operation's
 * own mapper), then picked by LeaderboardEventDataSelector. No app code opens the websocket yet
 * (SubscriptionLifecycleManager and LiveSubscriptionsImpl are not built), so the frames travel over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class OnLeaderBoardEventSubscriptionTest {
    @Test
    public void startMessageCarriesTheMatchAndTheEventParsesToItsId() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("onLeaderBoardEvent", "{\"id\":\"1\",\"type\":\"data\",\"payload\":{\"data\":{\"leaderBoard\":"
                + "{\"__typename\":\"LeaderBoardEventId\",\"eventId\":\"ev-9\"}}}}");
        OnLeaderBoardEventSubscription subscription = new OnLeaderBoardEventSubscription("m-42");

        Buffer start = new Buffer();
        ApolloOperationMessageSerializer.INSTANCE.writeClientMessage(
                new OperationClientMessage.Start("1", subscription, ScalarTypeAdapters.DEFAULT, false, true), start);
        okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty(StandInServer.APP_GRAPHQL_URL))
                .post(RequestBody.create(start.readUtf8(), MediaType.get("application/json"))).build()).execute();
        OperationServerMessage.Data event = (OperationServerMessage.Data) ApolloOperationMessageSerializer.INSTANCE
                .readServerMessage(reply.body().source());
        Response<OnLeaderBoardEventSubscription.Data> response = new OperationResponseParser<>(subscription,
                subscription.responseFieldMapper(), ScalarTypeAdapters.DEFAULT).parse(event.payload);

        assertEquals("ev-9", LeaderboardEventDataSelector.INSTANCE.invoke(response).getLeaderBoard().getEventId());
        JSONObject sent = new JSONObject(server.requests().stream()
                .filter(r -> "onLeaderBoardEvent".equals(r.operationName)).findFirst().get().body);
        JSONObject payload = sent.getJSONObject("payload");
        assertEquals("start", sent.getString("type"));
        assertEquals("onLeaderBoardEvent", payload.getString("operationName"));
        assertEquals("m-42", payload.getJSONObject("variables").getString("matchId"));
        assertEquals("subscription onLeaderBoardEvent($matchId: String!) { leaderBoard(matchId: $matchId) "
                + "{ __typename eventId } }", payload.getString("query"));
    }
}
