package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.alralin.cards.CardWebViewActivity;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.nonui.AlraLin;
import com.alralin.nonui.PayLaterOpsTest;
import com.alralin.ui.card.CardActivity;
import com.alralin.ui.paylater.PayLaterActivity;
import com.alralin.ui.upi.UPIOptionListActivity;
import com.alralin.ui.wallets.WalletLinkActivity;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.WalletFlow;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.phonepe.intent.sdk.api.PhonePe;

import common.ReactSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import o.ModulePackage;
import stubs.server.StandInServer;

/** The payments bridge as the app's RN package hands it to JS, and the SDK's card screens it starts. */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagerModuleTest {
    private static final String REQUEST = PayLaterOpsTest.REQUEST;
    private static final String CARDS = "{\"data\":{\"savedCards\":[{\"__typename\":\"SavedCard\",\"cardNumber\":\"4111 XXXX XXXX 1111\","
            + "\"category\":\"CREDIT\",\"token\":\"t1\",\"expiry\":{\"__typename\":\"Expiry\",\"year\":\"2040\",\"month\":\"12\",\"isExpired\":false},"
            + "\"issuer\":\"HDFC\",\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"artwork\":[]},\"nickname\":null,\"nameOnCard\":\"Asha\","
            + "\"isAvailable\":true,\"errorMessage\":null,\"promotionText\":null,\"health\":null}]}}";

    private final List<Object> answers = new ArrayList<>();
    private final PromiseImpl promise = new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected " + args[0]));
    private ReactHomeActivity host;
    private ReactApplicationContext context;

    /** The module's context as the React host's current one (no JS engine runs here to make it so): D11PaymentManager takes its activity from it. */
    private PaymentManagerModule moduleInTheReactHost() throws Exception {
        PaymentManagerModule module = module();
        java.lang.reflect.Field current = ReactInstanceManager.class.getDeclaredField("mCurrentReactContext");
        current.setAccessible(true);
        current.set(((DreamApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager(), context);
        return module;
    }

    /** The screen the module's call started on the host, once its posted start has run. */
    private ShadowActivity.IntentForResult startedScreen() throws InterruptedException {
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(host).getNextStartedActivityForResult();
        }
        return started;
    }

    private PaymentManagerModule module() {
        AlraLin.init(RuntimeEnvironment.getApplication());
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        context.onHostResume(host);
        this.context = context;
        for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(context)) {
            if (module.getName().equals("PaymentManager")) {
                return (PaymentManagerModule) module;
            }
        }
        throw new AssertionError("PaymentManager is not registered");
    }

    private void waitForAnswer() throws InterruptedException {
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JavaOnlyMap auth() {
        return JavaOnlyMap.of("base64", REQUEST, "checksum", "sum");
    }

    @Test
    /** JS -> D11PaymentManager -> AlraLinPaymentService -> o/PaymentApiImpl (posted) -> o.CardPayments -> the SDK. */
    public void jsFetchesSavedCardsThroughPerformAction() throws Exception {
        StandInServer.shared().useAsBackend().answer("GetSavedCardsList", CARDS.replace("CREDIT", "DEBIT"));

        module().performAction("CARD", "FETCH", auth(), promise);
        waitForAnswer();

        assertEquals(1, answers.size());
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("token=t1"));
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("category=DEBIT"));
    }

    @Test
    public void addCardOpensTheSdkCardFormAndItsResultSettlesThePromise() {
        module().startCardActivity(REQUEST, "sum", promise);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"data\":{}}"));

        assertEquals(CardActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("card_flow", 0));
        assertEquals(1, answers.size());
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("isSuccess=true"));
    }

    @Test
    public void aSavedCardIsLookedUpByTokenBeforeItsCvvScreenOpens() throws Exception {
        StandInServer.shared().useAsBackend().answer("GetSavedCardsList", CARDS);
        PaymentManagerModule module = module();

        module.startSavedCardActivity(REQUEST, "sum", "t9", promise);
        waitForAnswer();
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).startsWith("rejected") && String.valueOf(answers.get(0)).contains("E_NO_CARD"));
        assertEquals(null, shadowOf(host).getNextStartedActivityForResult());

        answers.clear();
        module.startSavedCardActivity(REQUEST, "sum", "t1", promise);
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(host).getNextStartedActivityForResult();
        }
        assertEquals(3, started.intent.getIntExtra("card_flow", 0));
        assertEquals("t1", started.intent.getStringExtra("card_token"));
    }

    @Test
    public void upiOptionsAndANetBankingOrderAreReachedFromJs() throws Exception {
        StandInServer.shared().useAsBackend().answer("CreateNetbankingOrder",
                "{\"data\":{\"createNetbankingOrder\":{\"__typename\":\"NetbankingOrder\",\"url\":\"https://bank.example/login\"}}}");
        PaymentManagerModule module = module();

        module.startUpiOptionList(REQUEST, "sum", promise);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UPIOptionListActivity.class.getName(), shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());

        module.createNetBankingOrder(REQUEST, "sum", "HDFC", promise);
        waitForAnswer();
        assertEquals("https://bank.example/login", answers.get(0));
    }

    @Test
    /** JS -> CHECK_SHOULD_SHOW_SDK -> o/PaymentApiImpl -> o.UpiLauncher -> UpiOps gets the request and checksum the PhonePe check needs. */
    public void phonePeAvailabilityIsCheckedWithTheRequest() throws Exception {
        StandInServer.shared().useAsBackend().answer("CheckPhonePeAvailability",
                "{\"data\":{\"phonepeAvailability\":{\"__typename\":\"PhonepeAvailability\",\"checksum\":\"c2\",\"base64Body\":\"b2\"}}}");
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(phonePe);

        module().performAction("UPI", "CHECK_SHOULD_SHOW_SDK", JavaOnlyMap.of("base64", REQUEST, "checksum", "sum", "appName", "PHONEPE", "isSdkFlow", true), promise);
        waitForAnswer();

        assertEquals(1, answers.size());
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("isAvailable=true"));
    }

    @Test
    /** JS updateWalletLink opens the SDK's link screen (506); the wallet it links reaches JS through onWalletLinkResult. */
    public void aLinkedWalletReachesJs() {
        PaymentManagerModule module = module();
        module.updateWalletLink(true, "PAYTM", REQUEST, "sum", promise);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(WalletLinkActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(506, started.requestCode);

        WalletLinkActivity screen = Robolectric.buildActivity(WalletLinkActivity.class, started.intent).setup().get();
        screen.onWalletLinked(new WalletDetails(Wallet.PAYTM, true, 120.5));
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        assertEquals(1, answers.size());
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("isLinked=true")
                && String.valueOf(answers.get(0)).contains("walletChannel=PAYTM"));
    }

    @Test
    /** JS WALLET/PAY hands an Amazon Pay payment to the SDK's charge screen (900); its result settles the promise. */
    public void aWalletPaymentFromJsRunsOnTheChargeScreen() throws Exception {
        moduleInTheReactHost().performAction("WALLET", "PAY", JavaOnlyMap.of("base64", REQUEST, "checksum", "sum", "wallet", "AMAZONPAY", "walletBalance", 1000.0), promise);
        ShadowActivity.IntentForResult started = startedScreen();
        assertEquals(WalletActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(WalletFlow.CHARGE, started.intent.getSerializableExtra("flow"));
        assertEquals(900, started.requestCode);

        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"data\":{\"orderId\":\"o1\"}}"));
        assertEquals(1, answers.size());
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("success=true"));
    }

    @Test
    /** JS WALLET/PAY with Mobikwik or the in-house wallet is auto-debited on the gateway; the debit settles the promise. */
    public void mobikwikAndInHouseWalletPaymentsFromJsSettleThePromise() throws Exception {
        StandInServer.shared().useAsBackend().answer("WalletAutoDebitMutation", "{\"data\":{\"walletAutoDebit\":{\"__typename\":\"WalletAutoDebit\","
                + "\"status\":\"SUCCESS\",\"message\":\"debited\",\"redirect\":\"\",\"txnRefNo\":\"t1\",\"chargeUrl\":null,"
                + "\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"o1\",\"amount\":250.0}}}}");
        PaymentManagerModule module = moduleInTheReactHost();
        for (String wallet : new String[] {"MOBIKWIK", "ALRALIN"}) {
            answers.clear();
            module.performAction("WALLET", "PAY", JavaOnlyMap.of("base64", REQUEST, "checksum", "sum", "wallet", wallet, "walletBalance", 100.0),
                    new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected " + args[0])));
            waitForAnswer();
            assertEquals(wallet, 1, answers.size());
            assertTrue(wallet + " " + answers.get(0), String.valueOf(answers.get(0)).contains("success=true"));
        }
    }

    @Test
    /** JS WALLET/PAY with PhonePe (balance short of the amount) runs the PhonePe SDK's transaction on the charge screen; its verified result settles the promise. */
    public void aPhonePeWalletPaymentFromJsRunsThePhonePeTransaction() throws Exception {
        StandInServer server = StandInServer.shared().useAsBackend();
        server.answer("phonePeOrder", "{\"data\":{\"createPhonePeOrder\":{\"__typename\":\"PhonePeOrder\",\"checksum\":\"c1\",\"base64Body\":\"b1\","
                + "\"apiEndPoint\":\"/pg/v1/pay\",\"transactionId\":\"tx1\",\"headers\":\"{}\"}}}");
        server.answer("verifyAndUpdateTxn", "{\"data\":{\"verifyAndUpdateTxn\":{\"__typename\":\"VerifyAndUpdateTxn\",\"status\":true,\"amount\":250.0,"
                + "\"merchantOrderNumber\":\"o1\",\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"o1\",\"amount\":250.0}}}}");
        // The PhonePe SDK is set up, as the availability check JS runs before offering PhonePe does.
        PhonePe.init(RuntimeEnvironment.getApplication());
        moduleInTheReactHost().performAction("WALLET", "PAY", JavaOnlyMap.of("base64", REQUEST, "checksum", "sum", "wallet", "PHONEPE", "walletBalance", 0.0), promise);
        ShadowActivity.IntentForResult started = startedScreen();
        assertEquals(WalletActivity.class.getName(), started.intent.getComponent().getClassName());

        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, started.intent).setup().get();
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult phonePe = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.phonepe.intent.action.PAY", phonePe.intent.getAction());
        assertEquals("b1", phonePe.intent.getStringExtra("data"));

        shadowOf(screen).receiveResult(phonePe.intent, Activity.RESULT_OK, new Intent().putExtra("txnResult", "SUCCESS"));
        waitFor(screen::isFinishing);
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(1, answers.size());
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("success=true"));
    }

    @Test
    /** JS PAY_LATER/LINK opens the SDK's LazyPay screen (506); a linked account reaches JS. */
    public void payLaterIsLinkedFromJs() throws Exception {
        moduleInTheReactHost().performAction("PAY_LATER", "LINK", JavaOnlyMap.of("base64", REQUEST, "checksum", "sum", "payLaterOption", "LAZY_PAY"), promise);
        ShadowActivity.IntentForResult started = startedScreen();
        assertEquals(PayLaterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(506, started.requestCode);

        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, answers.size());
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("isLinked=true")
                && String.valueOf(answers.get(0)).contains("walletChannel=LAZY_PAY"));
    }

    @Test
    /** JS CARD/PAY opens the bank page (909); on the OTP page the gateway's config names, the SMS the customer lets the app read is put into the page. */
    public void anOtpSmsReachesTheBankPageOpenedFromJs() throws Exception {
        StandInServer server = StandInServer.shared().useAsBackend();
        server.answer("PayWithCardMutation", "{\"data\":{\"payWithCardToken\":{\"__typename\":\"PayWithCardToken\",\"url\":\""
                + server.url() + "/acs/otp\",\"message\":\"ok\",\"DPOrderNumber\":\"d1\",\"amount\":250.0}}}");
        server.answer("getOTPReadConfig", "{\"data\":{\"otpReadConfig\":{\"__typename\":\"OtpReadConfig\",\"autoReadOTP\":true,\"autoSubmitOTP\":true,"
                + "\"otpSubmitTimeInSeconds\":0,\"paymentPages\":[{\"__typename\":\"PaymentPage\",\"issuer\":\"HDFC\",\"urlRegex\":\"/acs/otp\","
                + "\"otpInput\":\"document.getElementById('otp')\",\"submitButton\":\"document.getElementById('submit')\",\"resendLink\":\"resendLink\",\"senderRegex\":\"HDFC\",\"messageBodyRegex\":\"OTP\","
                + "\"otpRegex\":\"[0-9]{6}\",\"showResendButton\":false,\"timer\":30,\"disableURLScan\":false,\"resendLimit\":3}]}}}");
        moduleInTheReactHost().performAction("CARD", "PAY", JavaOnlyMap.of("base64", REQUEST, "checksum", "sum", "cardToken", "tok1", "cvv", "123"), promise);
        ShadowActivity.IntentForResult started = startedScreen();
        assertEquals(909, started.requestCode);
        CardWebViewActivity page = Robolectric.buildActivity(CardWebViewActivity.class, started.intent).setup().get();
        WebView web = page.getWebView();
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        // The bank page has loaded (once the OTP config is in, the page's OTP elements are looked for); the page's script finds them.
        waitFor(() -> {
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            return shadowOf(web).getLastEvaluatedJavascript() != null;
        });
        ((CardWebViewActivity.JsBridge) shadowOf(web).getJavascriptInterface("JSInterface")).elementsExist("true", "true", "true");
        // The customer refuses SMS access: the SMS User Consent API asks for the one message instead.
        page.onRequestPermissionsResult(102, new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"}, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        // The broadcast is Play services', which holds the SMS Retriever's send permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        page.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS)).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "482913 is your OTP for the HDFC card"));
        shadowOf(Looper.getMainLooper()).idle();

        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("482913") && script.contains("getElementById('otp')"));
    }
}
