package com.alralin.nonui;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alralin.commons.upi.UpiApp;
import com.alralin.upi.UpiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpiOpsTest {
    @Test
    public void invalidVpaEndsInTheUpiErrorScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpiOps.INSTANCE.payWithVPA(host, PayLaterOpsTest.REQUEST, "sum", "a@bc", 42);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UpiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("GQL02", started.getStringExtra("e_id"));
    }

    @Test
    public void upiAppAnswerIsVerifiedAndReachesTheCaller() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("createUPIIntentOrder", "{\"data\":{\"createUPIIntentOrder\":{\"__typename\":\"UPIIntentOrder\","
                + "\"transactionRefNumber\":\"ref9\",\"intentURL\":\"upi://pay?pa=m@bank&tr=ref9\"}}}");
        server.answer("verifyAndUpdateTxn", "{\"data\":{\"verifyAndUpdateTxn\":{\"__typename\":\"VerifyAndUpdateTxn\",\"status\":true,"
                + "\"amount\":250.0,\"merchantOrderNumber\":\"o1\",\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"o1\"}}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpiOps.INSTANCE.payWithUpiApp(host, PayLaterOpsTest.REQUEST, "sum", new UpiApp("bank.Pay", "in.bank.upi", "BHIM", null), 42);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        UpiActivity upi = Robolectric.buildActivity(UpiActivity.class, started.intent).setup().get();
        ShadowActivity.IntentForResult app = null;
        for (int i = 0; i < 100 && app == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            app = shadowOf(upi).getNextStartedActivityForResult();
        }
        assertEquals("upi://pay?pa=m@bank&tr=ref9", app.intent.getDataString());
        assertEquals("in.bank.upi", app.intent.getComponent().getPackageName());

        shadowOf(upi).receiveResult(app.intent, Activity.RESULT_OK, new Intent().putExtra("Status", "SUCCESS"));
        waitFor(() -> upi.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upi).getResultCode());
        assertTrue(shadowOf(upi).getResultIntent().getStringExtra("result").contains("\"orderId\":\"o1\""));
        boolean verified = false;
        for (StandInServer.Request r : server.requests()) {
            verified |= "verifyAndUpdateTxn".equals(r.operationName) && r.body.contains("ref9") && r.body.contains("SUCCESS");
        }
        assertTrue(verified);
    }

    @Test
    public void aRecreatedUpiScreenPlacesNoSecondOrder() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("createUPIIntentOrder", "{\"data\":{\"createUPIIntentOrder\":{\"__typename\":\"UPIIntentOrder\","
                + "\"transactionRefNumber\":\"ref7\",\"intentURL\":\"upi://pay?pa=m@bank&tr=ref7\"}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpiOps.INSTANCE.payWithUpiApp(host, PayLaterOpsTest.REQUEST, "sum", new UpiApp("bank.Pay", "in.bank.upi", "BHIM", null), 42);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        long before = orders(server);
        ActivityController<UpiActivity> upi = Robolectric.buildActivity(UpiActivity.class, started.intent).setup();
        waitFor(() -> orders(server) == before + 1);

        upi.recreate();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before + 1, orders(server));
    }

    private static long orders(StandInServer server) {
        return server.requests().stream().filter(r -> "createUPIIntentOrder".equals(r.operationName)).count();
    }
}
