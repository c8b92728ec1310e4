package com.app.dream11.mobileverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;

import common.HomeController;

import java.util.function.BooleanSupplier;

import o.MobileVerifyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * A17: the sheet's presenter as the app builds it (the features DreamApplication hands to
 * PresenterFactory) sends an OTP, refuses a code the server rejects and verifies the one it accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileVerifyFeatureTest {
    @Test
    public void sheetPresenterSendsOtpThenVerifiesTheAcceptedCode() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("verifyMobileSendOTP", "{\"data\":{\"verifyMobileSendOTP\":{\"__typename\":\"MobileVerifyOTPResponse\",\"successful\":\"true\"}}}");
        server.register("/", request -> !"verifyMobileValidateOTP".equals(request.operationName) ? null
                : request.body.contains("\"otp\":\"123456\"")
                ? StandInServer.Reply.json(200, "{\"data\":{\"verifyMobileValidateOTP\":{\"__typename\":\"MobileVerifyOTPResponse\",\"successful\":\"true\"}}}")
                : StandInServer.Reply.json(200, "{\"errors\":[{\"message\":\"Invalid OTP\"}],\"data\":null}"));

        MobileVerifyPresenter presenter = new MobileVerifyBottomSheet().getMobileVerifyBottomSheetPresenter();
        presenter.onStart(null);
        presenter.pageVM.getMobileNumber().set("+919876543210");
        presenter.onStart2();
        waitFor(() -> presenter.canVerifyOtp());
        assertTrue(server.requests().stream().anyMatch(r -> "verifyMobileSendOTP".equals(r.operationName)
                && r.body.contains("9876543210")));

        presenter.onOtpEntered("000000");
        waitFor(() -> server.requests().stream().filter(r -> "verifyMobileValidateOTP".equals(r.operationName)).count() == 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new HomeController().isMobileVerified());

        presenter.onOtpEntered("123456");
        waitFor(() -> new HomeController().isMobileVerified());
        assertEquals("9876543210", DreamApplication.getInstance().getSettings().getString("mobile", ""));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
