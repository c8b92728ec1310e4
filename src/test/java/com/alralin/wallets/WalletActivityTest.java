package com.alralin.wallets;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.os.Looper;

import com.alralin.commons.wallets.Wallet;
import com.alralin.nonui.PayLaterOpsTest;
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity;
import com.alralin.wallets.models.WalletFlow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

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

    private static ShadowActivity.IntentForResult chargeAmazonPay(WalletActivity[] holder) throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("AmazonpayOrder", "{\"data\":{\"createAmazonpayOrder\":{\"__typename\":\"AmazonpayOrder\",\"transactionId\":\"tx1\","
                + "\"success\":false,\"message\":null,\"chargeUrl\":\"" + server.url() + "/apay/charge\",\"paymentResult\":null}}}");
        Intent intent = WalletActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), PayLaterOpsTest.REQUEST, "sum",
                WalletFlow.CHARGE, Wallet.AMAZONPAY, null, null, 50.0);
        holder[0] = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(holder[0]).getNextStartedActivityForResult();
        }
        return page;
    }

    @Test
    public void amazonPayChargeRunsItsPageAndEndsWithTheVerifiedPayment() throws Exception {
        StandInServer server = StandInServer.shared();
        WalletActivity[] holder = new WalletActivity[1];
        ShadowActivity.IntentForResult page = chargeAmazonPay(holder);
        assertEquals(server.url() + "/apay/charge", page.intent.getDataString());

        server.answer("verifyAndUpdateTxn", "{\"data\":{\"verifyAndUpdateTxn\":{\"__typename\":\"VerifyAndUpdateTxn\",\"status\":true,"
                + "\"amount\":250.0,\"merchantOrderNumber\":\"o1\",\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"o1\"}}}}");
        shadowOf(holder[0]).receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("status", "SUCCESS"));
        waitFor(() -> holder[0].isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(holder[0]).getResultCode());
        assertTrue(shadowOf(holder[0]).getResultIntent().getStringExtra("result").contains("\"orderId\":\"o1\""));
        boolean verified = false;
        for (StandInServer.Request r : server.requests()) {
            verified |= "verifyAndUpdateTxn".equals(r.operationName) && r.body.contains("tx1") && r.body.contains("SUCCESS");
        }
        assertTrue(verified);
    }

    @Test
    public void anAmazonPayErrorEndsTheChargeWithItsName() throws Exception {
        WalletActivity[] holder = new WalletActivity[1];
        ShadowActivity.IntentForResult page = chargeAmazonPay(holder);
        shadowOf(holder[0]).receiveResult(page.intent, Activity.RESULT_OK,
                new Intent().putExtra(com.amazon.apay.hardened.external.model.APayError.EXTRA, "PAYMENT_ERROR"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(holder[0]).getResultCode());
        String result = shadowOf(holder[0]).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("FE003") && result.contains("PAYMENT_ERROR"));
    }

    @Test
    public void amazonPayLinkSendsTheGrantedAuthCodeWithTheVerifierOfItsChallenge() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("LinkAmazonpayWallet", "{\"data\":{\"linkAmazonpayWallet\":{\"__typename\":\"LinkAmazonpayWallet\",\"balance\":120.0}}}");
        Intent intent = WalletActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), PayLaterOpsTest.REQUEST, "sum",
                WalletFlow.LINK_ACCOUNT, Wallet.AMAZONPAY, null, null, null);
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        Uri authorize = page.intent.getData();
        assertEquals("/amazonpay/authorize", authorize.getPath());

        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK,
                new Intent().putExtra("status", "GRANTED").putExtra("authCode", "ac1").putExtra("redirectUri", "app://back"));
        waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("result").contains("\"balance\":120.0"));
        JsonObject sent = null;
        for (StandInServer.Request r : server.requests()) {
            if ("LinkAmazonpayWallet".equals(r.operationName)) {
                sent = JsonParser.parseString(r.body).getAsJsonObject().getAsJsonObject("variables");
            }
        }
        assertEquals("ac1", sent.get("authCode").getAsString());
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(sent.get("codeVerifier").getAsString().getBytes(StandardCharsets.US_ASCII));
        assertEquals(authorize.getQueryParameter("code_challenge"),
                Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
    }

    @Test
    public void paytmChargeRunsItsCheckoutAndEndsWithTheVerifiedPayment() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("PaytmOrder", "{\"data\":{\"createPaytmOrder\":{\"__typename\":\"PaytmOrder\",\"transactionRefNumber\":\"t7\","
                + "\"merchantId\":\"mid1\",\"txnToken\":\"tok\",\"amount\":250.0,\"callbackUrl\":\"" + server.url() + "/paytm/callback\"}}}");
        server.answer("verifyAndUpdateTxn", "{\"data\":{\"verifyAndUpdateTxn\":{\"__typename\":\"VerifyAndUpdateTxn\",\"status\":true,"
                + "\"amount\":250.0,\"merchantOrderNumber\":\"o1\",\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"o1\"}}}}");
        Intent intent = WalletActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), PayLaterOpsTest.REQUEST, "sum",
                WalletFlow.CHARGE, Wallet.PAYTM, null, null, null);
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult checkout = null;
        for (int i = 0; i < 100 && checkout == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            checkout = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(777, checkout.requestCode);
        assertEquals("tok", checkout.intent.getData().getQueryParameter("txnToken"));

        shadowOf(activity).receiveResult(checkout.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "{\"ORDERID\":\"t7\",\"STATUS\":\"TXN_SUCCESS\"}"));
        waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("result").contains("\"orderId\":\"o1\""));
        boolean verified = false;
        for (StandInServer.Request r : server.requests()) {
            verified |= "verifyAndUpdateTxn".equals(r.operationName) && r.body.contains("t7") && r.body.contains("TXN_SUCCESS");
        }
        assertTrue(verified);
    }
}
