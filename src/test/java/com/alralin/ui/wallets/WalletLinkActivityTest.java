package com.alralin.ui.wallets;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import com.alralin.commons.wallets.Wallet;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletLinkActivityTest {
    private static final String REQUEST = Base64.encodeToString(
            "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":250.0,\"orderNumber\":\"o1\",\"customer\":{\"id\":\"c1\",\"phone\":\"9800000000\"}}"
                    .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);

    /** Opens the screen as common/WalletActions.link does for PAYTM, sends the OTP and submits otp. */
    private static WalletLinkActivity linkWithOtp(String otp) throws InterruptedException {
        Intent intent = WalletLinkActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), Wallet.PAYTM, REQUEST, "sum", false);
        WalletLinkActivity screen = Robolectric.buildActivity(WalletLinkActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.link_button).performClick();
        waitFor(() -> screen.findViewById(R.id.btn_verify) != null);
        ((EditText) screen.findViewById(R.id.et_otp)).setText(otp);
        screen.findViewById(R.id.btn_verify).performClick();
        return screen;
    }

    @Test
    public void paytmIsLinkedWithTheOtpAndTheWalletGoesBack() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"v1\"}}}");
        server.answer("WalletOtpValidateMutation", "{\"data\":{\"walletOtpValidate\":{\"__typename\":\"WalletOtpValidate\","
                + "\"isLinked\":true,\"balance\":120.5,\"paymentPartnerMeta\":null}}}");
        WalletLinkActivity screen = linkWithOtp("482193");
        waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String result = shadowOf(screen).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("120.5") && result.contains("PAYTM"));
        boolean validated = false;
        for (StandInServer.Request r : server.requests()) {
            validated |= "WalletOtpValidateMutation".equals(r.operationName) && r.body.contains("482193") && r.body.contains("v1");
        }
        assertTrue(validated);
    }

    @Test
    public void aRejectedOtpIsShownAsInvalidAndTheScreenStaysForAnotherTry() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"v1\"}}}");
        server.answer("WalletOtpValidateMutation", "{\"data\":null,\"errors\":[{\"message\":\"wrong otp\"}]}");
        WalletLinkActivity screen = linkWithOtp("111111");
        TextInputLayout otpLayout = screen.findViewById(R.id.otp_layout);
        waitFor(() -> otpLayout.getError() != null);

        assertEquals("Incorrect OTP", String.valueOf(otpLayout.getError()));
        assertFalse(screen.isFinishing());
    }
}
