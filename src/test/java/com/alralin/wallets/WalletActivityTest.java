package com.alralin.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.wallets.Wallet;
import com.alralin.nonui.PayLaterOpsTest;
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity;
import com.alralin.wallets.models.WalletFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private static ShadowActivity.IntentForResult chargeMobikwik(WalletActivity[] holder) throws Exception {
        String checkout = StandInServer.shared().url() + "/mobikwik/checkout";
        Intent intent = WalletActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), PayLaterOpsTest.REQUEST, "sum",
                WalletFlow.CHARGE, Wallet.MOBIKWIK, null, checkout, 50.0);
        holder[0] = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        return shadowOf(holder[0]).getNextStartedActivityForResult();
    }

    @Test
    public void mobikwikChargeRunsItsCheckoutAndEndsWithItsResult() throws Exception {
        WalletActivity[] holder = new WalletActivity[1];
        ShadowActivity.IntentForResult checkout = chargeMobikwik(holder);
        assertEquals(MobikwikWebViewActivity.class.getName(), checkout.intent.getComponent().getClassName());
        assertEquals(787, checkout.requestCode);

        MobikwikWebViewActivity page = Robolectric.buildActivity(MobikwikWebViewActivity.class, checkout.intent).setup().get();
        assertEquals(StandInServer.shared().url() + "/mobikwik/checkout", shadowOf(page.getWebView()).getLastLoadedUrl());
        MobikwikWebViewActivity.MobikwikJsInterface bridge = (MobikwikWebViewActivity.MobikwikJsInterface)
                shadowOf(page.getWebView()).getJavascriptInterface("JSInterface");
        bridge.onPaymentComplete("{\"status\":1,\"orderId\":\"o1\",\"amount\":250.0}");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        shadowOf(holder[0]).receiveResult(checkout.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(holder[0].isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(holder[0]).getResultCode());
        assertTrue(shadowOf(holder[0]).getResultIntent().getStringExtra("result").contains("\"orderId\":\"o1\""));
    }

    @Test
    public void cancelledCheckoutEndsTheChargeWithItsError() throws Exception {
        WalletActivity[] holder = new WalletActivity[1];
        ShadowActivity.IntentForResult checkout = chargeMobikwik(holder);
        Intent cancelled = new Intent().putExtra("result", "{\"error\":{\"code\":\"FE002\",\"description\":\"User cancelled the transaction\"}}");
        shadowOf(holder[0]).receiveResult(checkout.intent, Activity.RESULT_CANCELED, cancelled);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(holder[0]).getResultCode());
        assertTrue(shadowOf(holder[0]).getResultIntent().getStringExtra("result").contains("FE002"));
    }
}
