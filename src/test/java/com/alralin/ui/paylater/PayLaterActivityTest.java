package com.alralin.ui.paylater;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import com.alralin.commons.paylater.PayLaterEnum;
import com.lib.dreampay.R;

import common.PayLaterHelper;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayLaterActivityTest {
    private static final String REQUEST = Base64.encodeToString(
            "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":250.0,\"orderNumber\":\"o1\",\"customer\":{\"id\":\"c1\",\"phone\":\"9800000000\"}}"
                    .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);

    @Test
    public void lazyPayIsLinkedThenPaidWithTheOtpAndTheResultGoesBack() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("bnplInitiatePayment", "{\"data\":{\"bnplInitiatePayment\":{\"__typename\":\"BnplInitiatePayment\",\"dueDate\":\"5 Jan\",\"txnRefNo\":\"t7\"}}}");
        server.answer("bnplPayWithOtp", "{\"data\":{\"bnplPayWithOtp\":{\"__typename\":\"BnplPayWithOtp\",\"paymentResult\":"
                + "{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"o9\",\"amount\":250.0}}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayLaterHelper.startPayLater(host, 7, REQUEST, "sum", null, PayLaterEnum.LAZY_PAY);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        PayLaterActivity screen = Robolectric.buildActivity(PayLaterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.link_button).performClick();
        waitFor(() -> screen.findViewById(R.id.btn_verify) != null);
        ((EditText) screen.findViewById(R.id.et_otp)).setText("1234");
        screen.findViewById(R.id.btn_verify).performClick();
        waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("result").contains("o9"));
        boolean otpSent = false;
        for (StandInServer.Request r : server.requests()) {
            otpSent |= "bnplPayWithOtp".equals(r.operationName) && r.body.contains("1234") && r.body.contains("t7");
        }
        assertTrue(otpSent);
    }
}
