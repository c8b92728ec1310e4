package com.alralin.ui.onboarding;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.app.dream11.react.D11PaymentManager;
import com.lib.dreampay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import shared.OnboardingStep;
import stubs.server.StandInServer;

/** The RN module's wallet creation opens the onboarding screen; OTP and KYC create the wallet, its first order is placed and Done returns it. */
@RunWith(RobolectricTestRunner.class)
public class WalletOnboardingActivityTest {
    private static final String REQUEST = com.alralin.nonui.PayLaterOpsTest.REQUEST;

    private static boolean sent(StandInServer server, String operation, String text) {
        for (StandInServer.Request r : server.requests()) {
            if (operation.equals(r.operationName) && r.body.contains(text)) return true;
        }
        return false;
    }

    /** The RN module's call opens the screen; the OTP is entered once it is sent. */
    private static WalletOnboardingActivity onboardWithOtp(StandInServer server) throws InterruptedException {
        server.answer("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"v9\"}}}");
        server.answer("WalletValidateOtpWithKyc", "{\"data\":{\"walletValidateOtpWithKyc\":{\"__typename\":\"WalletValidateOtpWithKyc\","
                + "\"isLinked\":true,\"debitPossible\":true,\"topupPossible\":true,\"displayMessage\":null,\"balance\":0.0,\"paymentPartnerMeta\":null}}}");
        com.alralin.nonui.AlraLin.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        D11PaymentManager.INSTANCE.withdrawToDreamXWallet(host, REQUEST, "sum", "Asha", "Rao", "1990-01-01", "ABCDE1234F", false, null);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(9898, started.requestCode);
        WalletOnboardingActivity screen = Robolectric.buildActivity(WalletOnboardingActivity.class, started.intent).setup().get();
        waitFor(() -> sent(server, "WalletSendOtpMutation", "\"ALRALIN_WALLET\""));  // o/WalletMapper: the schema's name for the in-house wallet
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) screen.findViewById(R.id.et_otp)).setText("482193");
        screen.findViewById(R.id.btn_verify).performClick();
        return screen;
    }

    @Test
    public void kycWithTheOtpCreatesTheWalletAndDoneReturnsTheFirstOrder() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("WalletCreateOrder", "{\"data\":{\"walletCreateOrder\":{\"__typename\":\"WalletOrder\",\"status\":\"SUCCESS\",\"message\":\"ok\","
                + "\"redirect\":\"\",\"txnRefNo\":\"t2\",\"chargeUrl\":\"\",\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"o7\",\"amount\":250.0}}}}");
        server.answer("FetchWalletBalance", "{\"data\":{\"walletFetchBalance\":{\"__typename\":\"WalletFetchBalance\",\"isLinked\":true,\"balance\":250.0,\"paymentPartnerMeta\":null}}}");
        WalletOnboardingActivity screen = onboardWithOtp(server);
        waitFor(() -> screen.findViewById(R.id.done_button) != null);
        screen.findViewById(R.id.done_button).performClick();

        assertTrue(sent(server, "WalletValidateOtpWithKyc", "ABCDE1234F") && sent(server, "WalletValidateOtpWithKyc", "482193"));
        assertTrue(sent(server, "WalletCreateOrder", "CREDIT"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String result = shadowOf(screen).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("o7"));
    }

    @Test
    public void aFailedFirstOrderOffersRetryWhichStartsTheOnboardingAgain() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("WalletCreateOrder", "{\"data\":null,\"errors\":[{\"message\":\"order failed\"}]}");
        WalletOnboardingActivity screen = onboardWithOtp(server);
        java.util.function.Supplier<androidx.fragment.app.Fragment> sheet = () -> screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getChildFragmentManager().findFragmentByTag("RetryBottomSheet");
        waitFor(() -> sheet.get() != null && sheet.get().getView() != null);
        sheet.get().requireView().findViewById(R.id.btn_action_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> screen.findViewById(R.id.btn_verify) != null);

        assertTrue(screen.findViewById(R.id.btn_verify).isShown());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void anAnswerAfterTheLoadingSheetIsGoneLeavesTheScreenOpen() throws Exception {
        com.alralin.nonui.AlraLin.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        D11PaymentManager.INSTANCE.withdrawToDreamXWallet(host, REQUEST, "sum", "Asha", "Rao", "1990-01-01", "ABCDE1234F", false, null);
        WalletOnboardingActivity screen = Robolectric.buildActivity(WalletOnboardingActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        screen.onStep(new OnboardingStep.ShowLoading("", "", false));
        assertFalse(screen.isFinishing());
    }
}
