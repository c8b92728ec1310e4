package com.alralin.cards;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alralin.commons.cards.ConsentType;
import com.alralin.nonui.CardOps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CardWebViewActivityTest {
    private static final String REQUEST = com.alralin.nonui.PayLaterOpsTest.REQUEST;

    /** Pays with saved card tok1 through CardOps and returns the bank page screen once its page loads. */
    static CardWebViewActivity payWithSavedCard(StandInServer server) throws Exception {
        server.answer("PayWithCardMutation", "{\"data\":{\"payWithCardToken\":{\"__typename\":\"PayWithCardToken\",\"url\":\""
                + server.url() + "/acs\",\"message\":\"ok\",\"DPOrderNumber\":\"d1\",\"amount\":250.0}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardOps.INSTANCE.payWithSavedCard(host, 7, REQUEST, "sum", "123", "tok1", ConsentType.NONE, "HDFC", "VISA", "credit");
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        CardWebViewActivity activity = Robolectric.buildActivity(CardWebViewActivity.class, started).setup().get();
        waitFor(() -> shadowOf(activity.getWebView()).getLastLoadedUrl() != null);
        return activity;
    }

    @Test
    public void savedCardPaymentOpensTheBankPageTheGatewayReturns() throws Exception {
        StandInServer server = StandInServer.shared();
        CardWebViewActivity activity = payWithSavedCard(server);
        assertEquals(server.url() + "/acs", shadowOf(activity.getWebView()).getLastLoadedUrl());
        boolean sent = false;
        for (StandInServer.Request r : server.requests()) {
            sent |= "PayWithCardMutation".equals(r.operationName) && r.body.contains("tok1") && r.body.contains("123");
        }
        assertTrue(sent);
    }

    @Test
    public void returnUrlWithTheOrderFieldsEndsThePaymentWithThem() throws Exception {
        CardWebViewActivity activity = payWithSavedCard(StandInServer.shared());
        WebView webView = activity.getWebView();
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://bank.test/return?status=1&orderId=o1&amount=250.0&txnRefNo=t9");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String result = shadowOf(activity).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("\"orderId\":\"o1\"") && result.contains("\"txnId\":\"t9\""));
    }

    @Test
    public void paymentCallbackWithoutResultFailsWithUnknownError() throws Exception {
        CardWebViewActivity activity = payWithSavedCard(StandInServer.shared());
        CardWebViewActivity.JsBridge bridge = (CardWebViewActivity.JsBridge)
                shadowOf(activity.getWebView()).getJavascriptInterface("JSInterface");
        bridge.onPaymentComplete(null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("result").contains("FE000"));
    }
}
