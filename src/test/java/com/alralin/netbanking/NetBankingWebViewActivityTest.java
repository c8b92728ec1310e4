package com.alralin.netbanking;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.NetBankingPayments;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetBankingWebViewActivityTest {
    @Test
    public void bankPaymentOpensTheBankPageOfTheNewOrder() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("CreateNetbankingOrder", "{\"data\":{\"createNetbankingOrder\":{\"__typename\":\"NetbankingOrder\",\"url\":\""
                + server.url() + "/bank/login\"}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NetBankingPayments.INSTANCE.payWithBank(host, com.alralin.nonui.PayLaterOpsTest.REQUEST, "sum", "HDFC", 9);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        NetBankingWebViewActivity activity = Robolectric.buildActivity(NetBankingWebViewActivity.class, started).setup().get();
        waitFor(() -> shadowOf(activity.getWebView()).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/bank/login", shadowOf(activity.getWebView()).getLastLoadedUrl());
        boolean sent = false;
        for (StandInServer.Request r : server.requests()) {
            sent |= "CreateNetbankingOrder".equals(r.operationName) && r.body.contains("HDFC");
        }
        assertTrue(sent);
    }

    @Test
    public void withoutABankCodeTheScreenCloses() {
        Intent intent = NetBankingWebViewActivity.Companion.newIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), com.alralin.nonui.PayLaterOpsTest.REQUEST, "sum", "");
        NetBankingWebViewActivity activity = Robolectric.buildActivity(NetBankingWebViewActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
