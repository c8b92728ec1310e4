package com.alralin.nonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.WalletFlow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletOpsTest {
    private static final String REQUEST = PayLaterOpsTest.REQUEST;

    @Test
    public void amazonPayIsNeverAutoDebitedButChargedOnItsScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().payOrAutoDebit(host, 5, REQUEST, "sum", Wallet.AMAZONPAY, 1000.0, null, events::add);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(WalletActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(WalletFlow.CHARGE, started.getSerializableExtra("flow"));
        assertEquals(Wallet.AMAZONPAY, started.getSerializableExtra("wallet_type"));
        assertEquals(0, events.size());
    }

    @Test
    public void anOperationTheWalletLacksIsAnsweredUnsupported() {
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().autoOrder(REQUEST, "sum", Wallet.MOBIKWIK, WalletOrderType.CREDIT, events::add);
        assertEquals("FE005", ((ErrorResult) ((Response.Error<?>) events.get(0)).getThrowable()).getCode());
    }

    private static final String PAID = "\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"o1\",\"amount\":250.0}";

    private static List<Response<?>> await(List<Response<?>> events) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    @Test
    public void mobikwikIsAutoDebitedOnTheGateway() throws Exception {
        StandInServer.shared().answer("WalletAutoDebitMutation", "{\"data\":{\"walletAutoDebit\":{\"__typename\":\"WalletAutoDebit\","
                + "\"status\":\"SUCCESS\",\"message\":\"debited\",\"redirect\":\"\",\"txnRefNo\":\"t1\",\"chargeUrl\":null," + PAID + "}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().payOrAutoDebit(host, 5, REQUEST, "sum", Wallet.MOBIKWIK, 100.0, null, events::add);
        await(events);
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals("o1", ((PaymentResult) ((Response.Complete<?>) events.get(1)).getData()).getOrderId());
    }

    @Test
    public void autoDebitTakesOptionsInAnyList() throws Exception {
        StandInServer.shared().answer("WalletAutoDebitMutation", "{\"data\":{\"walletAutoDebit\":{\"__typename\":\"WalletAutoDebit\","
                + "\"status\":\"SUCCESS\",\"message\":\"debited\",\"redirect\":\"\",\"txnRefNo\":\"t1\",\"chargeUrl\":null," + PAID + "}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().payOrAutoDebit(host, 5, REQUEST, "sum", Wallet.MOBIKWIK, 100.0, List.of("l1"), events::add);
        await(events);
        assertEquals("o1", ((PaymentResult) ((Response.Complete<?>) events.get(1)).getData()).getOrderId());
    }

    @Test
    public void paytmWithBalanceForTheAmountIsAutoDebitedOnTheGateway() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("WalletAutoDebitMutation", "{\"data\":{\"walletAutoDebit\":{\"__typename\":\"WalletAutoDebit\","
                + "\"status\":\"SUCCESS\",\"message\":\"debited\",\"redirect\":\"\",\"txnRefNo\":\"t1\",\"chargeUrl\":null," + PAID + "}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().payOrAutoDebit(host, 5, REQUEST, "sum", Wallet.PAYTM, 100000.0, null, events::add);
        await(events);
        assertEquals("o1", ((PaymentResult) ((Response.Complete<?>) events.get(1)).getData()).getOrderId());
        boolean sent = false;
        for (StandInServer.Request r : server.requests()) {
            sent |= "WalletAutoDebitMutation".equals(r.operationName) && r.body.contains("PAYTM");
        }
        assertTrue(sent);
    }

    @Test
    public void inHouseWalletDebitTheGatewayWantsFinishedOnItsCheckoutOpensTheChargeScreen() throws Exception {
        StandInServer.shared().answer("WalletAutoDebitMutation", "{\"data\":{\"walletAutoDebit\":{\"__typename\":\"WalletAutoDebit\","
                + "\"status\":\"PENDING\",\"message\":\"\",\"redirect\":\"\",\"txnRefNo\":\"t1\",\"chargeUrl\":\"http://127.0.0.1/dx?o=1\"}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().payOrAutoDebit(host, 5, REQUEST, "sum", Wallet.ALRALIN, 100.0, null, events::add);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
            started = next == null ? null : next.intent;
        }
        assertEquals(WalletActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Wallet.ALRALIN, started.getSerializableExtra("wallet_type"));
        assertEquals("http://127.0.0.1/dx?o=1&platform=app&device=android", started.getStringExtra("url"));
    }

    @Test
    public void inHouseWalletOrderIsPlacedOnTheGateway() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("WalletCreateOrder", "{\"data\":{\"walletCreateOrder\":{\"__typename\":\"WalletOrder\","
                + "\"status\":\"SUCCESS\",\"message\":\"ok\",\"redirect\":\"\",\"txnRefNo\":\"t2\",\"chargeUrl\":\"\"," + PAID + "}}}");
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().autoOrder(REQUEST, "sum", Wallet.ALRALIN, WalletOrderType.CREDIT, events::add);
        await(events);
        assertEquals("o1", ((PaymentResult) ((Response.Complete<?>) events.get(1)).getData()).getOrderId());
        boolean sent = false;
        for (StandInServer.Request r : server.requests()) {
            sent |= "WalletCreateOrder".equals(r.operationName) && r.body.contains("CREDIT");
        }
        assertTrue(sent);
    }

    @Test
    public void amazonPayIsUnlinkedOnTheGateway() throws Exception {
        StandInServer.shared().answer("UnLinkAmazonpayWallet",
                "{\"data\":{\"unlinkAmazonpayWallet\":{\"__typename\":\"UnlinkWallet\",\"message\":\"unlinked\"}}}");
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().unlink(REQUEST, "sum", Wallet.AMAZONPAY, events::add);
        await(events);
        assertEquals(new Response.Complete<>(new UnlinkResult("unlinked")), events.get(1));
    }

    @Test
    public void phonePeLinkedWithoutDebitOrTopUpCannotTakeAPayment() throws Exception {
        StandInServer.shared().answer("WalletOtpValidateMutation", "{\"data\":{\"walletOtpValidate\":{\"__typename\":\"WalletOtpValidate\","
                + "\"isLinked\":true,\"balance\":40.0,\"paymentPartnerMeta\":{\"__typename\":\"PhonePeMeta\",\"debitPossible\":false,"
                + "\"topupPossible\":false,\"displayMessage\":\"Add money in PhonePe\"}}}}");
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().verifyOtp(REQUEST, "sum", Wallet.PHONEPE, "123456", "vt1", events::add);
        await(events);
        WalletDetails details = (WalletDetails) ((Response.Complete<?>) events.get(1)).getData();
        assertTrue(details.isLinked());
        assertEquals("Add money in PhonePe", details.getDisplayMessage());
        assertEquals(false, details.getTransactionPossible());
    }

    @Test
    public void inHouseWalletOtpIsSentForItsLink() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("WalletSendOtpMutation",
                "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"vt1\"}}}");
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().sendOtp("9800000000", REQUEST, "sum", Wallet.ALRALIN, events::add, false);
        await(events);
        assertEquals(new Response.Complete<>(new SendOtpResult("9800000000", "vt1")), events.get(1));
    }

    @Test
    public void mobikwikDetailsSendLoadingThroughTheSubscribeHookFirst() throws Exception {
        StandInServer.shared().answer("FetchWalletBalance",
                "{\"data\":{\"walletFetchBalance\":{\"__typename\":\"WalletFetchBalance\",\"isLinked\":true,\"balance\":250.0,\"paymentPartnerMeta\":null}}}");
        List<Response<?>> events = new ArrayList<>();
        AlraLin.getWallet().fetchWalletDetails(REQUEST, "sum", Wallet.MOBIKWIK, events::add);
        await(events);
        // o/ListenerConsumer, o.WalletSpline's subscribe hook, sends Loading before the details.
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(250.0, ((WalletDetails) ((Response.Complete<?>) events.get(1)).getData()).getBalance(), 0.0);
    }

    @Test
    public void webCheckoutLeftWithoutAResultEndsTheChargeInAnError() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Response<?>> mobikwik = new ArrayList<>();
        o.WalletSpline spline = new o.WalletSpline(host, 5, REQUEST, "sum", "http://127.0.0.1/mk", null, 100.0);
        spline.getChargeOperation().start(host, mobikwik::add);
        spline.onActivityResult(host, 787, Activity.RESULT_CANCELED, null);
        List<Response<?>> alralin = new ArrayList<>();
        o.AlraLinWalletOperations ops = new o.AlraLinWalletOperations(host, 5, REQUEST, "sum", null, "http://127.0.0.1/dx", 100.0);
        ops.getChargeOperation().start(host, alralin::add);
        ops.onActivityResult(host, 1511, Activity.RESULT_CANCELED, null);
        assertEquals(new Response.Error(ErrorResult.Companion.unknown()), mobikwik.get(1));
        assertEquals(new Response.Error(ErrorResult.Companion.unknown()), alralin.get(1));
    }
}
