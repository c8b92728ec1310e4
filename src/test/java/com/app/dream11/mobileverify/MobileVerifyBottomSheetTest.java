package com.app.dream11.mobileverify;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.telephony.GsmAlphabet;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.ui.OtpLayout;
import com.app.dream11Pro.R;

import androidx.fragment.app.Fragment;

import common.AppController;
import common.CoreHolder;
import common.HomeController;

import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * Once the start-up data has come and React is ready, the home screen opens the mobile-verify
 * sheet; the number typed there gets an OTP from the server, a code the server rejects leaves the
 * number unverified, and the code read from the incoming SMS verifies it and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileVerifyBottomSheetTest {
    private static final String OK = "{\"__typename\":\"MobileVerifyOTPResponse\",\"successful\":\"true\"}";

    /** Before the app starts, so its REST client is built on the stand-in server's URL. */
    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void homeOpensTheSheetWhichSendsTheOtpAndVerifiesTheCodeFromTheSms() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("GET /init/v3", "{\"versionUpdateModel\":{\"minimumSupportedVersion\":1,\"latestVersion\":52501,\"forceUpdateVersions\":[]}}");
        // The OTP is sent once the active game is known (the app's game list).
        server.answer("GET /games", "[{\"id\":1,\"wlsId\":\"1\",\"wlsSlug\":\"cricket\",\"gameId\":\"1\",\"gameName\":\"Cricket\"}]");
        server.answer("verifyMobileSendOTP", "{\"data\":{\"verifyMobileSendOTP\":" + OK + "}}");
        server.register("/", request -> !"verifyMobileValidateOTP".equals(request.operationName) ? null
                : request.body.contains("\"otp\":\"123456\"")
                ? StandInServer.Reply.json(200, "{\"data\":{\"verifyMobileValidateOTP\":" + OK + "}}")
                : StandInServer.Reply.json(200, "{\"errors\":[{\"message\":\"Invalid OTP\"}],\"data\":null}"));

        ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        CoreHolder.getInstance().getApiService().prefetch();
        activity.onReactReady();
        waitFor(() -> sheet(activity) != null && sheet(activity).getView() != null);
        MobileVerifyBottomSheet sheet = sheet(activity);
        // While the sheet is in progress, home shows no second one.
        activity.showMobileVerify();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(sheet, sheet(activity));
        assertTrue(AppController.isMobileVerificationInProgress());
        View root = sheet.requireView();

        EditText number = root.findViewById(R.id.mobile_verify_number);
        assertEquals("+91", number.getText().toString());
        number.append("9876543210");
        View verify = root.findViewById(R.id.mobile_verify_now);
        assertFalse(verify.isEnabled());
        root.findViewById(R.id.mobile_verify_consent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        verify.performClick();
        waitFor(() -> root.findViewById(R.id.otpInputLayout).getVisibility() == View.VISIBLE);
        assertTrue(server.requests().stream().anyMatch(r -> "verifyMobileSendOTP".equals(r.operationName)
                && r.body.contains("\"9876543210\"")));

        ((OtpLayout) root.findViewById(R.id.otpInputLayout)).setOtpText("000000");
        waitFor(() -> server.requests().stream().filter(r -> "verifyMobileValidateOTP".equals(r.operationName)).count() == 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new HomeController().isMobileVerified());
        // The server's message for the rejected code shows (in the app's wording), though its error has no title.
        waitFor(() -> root.getRootView().findViewById(R.id.snackbar_message) != null);
        assertEquals(activity.getString(R.string.invalid_otp), ((TextView) root.getRootView().findViewById(R.id.snackbar_message)).getText().toString());

        activity.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {smsPdu("123456 is your OTP to verify your number")}));
        waitFor(() -> new HomeController().isMobileVerified());
        assertEquals("9876543210", DreamApplication.getInstance().getSettings().getString("mobile", ""));
        waitFor(() -> sheet(activity) == null);
        assertFalse(AppController.isMobileVerificationInProgress());
    }

    private static MobileVerifyBottomSheet sheet(ReactHomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MobileVerifyBottomSheet) {
                return (MobileVerifyBottomSheet) f;
            }
        }
        return null;
    }

    /** A GSM SMS-DELIVER PDU (no SMSC, sender 0123456789, 7-bit text). */
    private static byte[] smsPdu(String text) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] head = {0x00, 0x04, 0x0A, (byte) 0x81, 0x10, 0x32, 0x54, 0x76, (byte) 0x98, 0x00, 0x00,
                0x52, 0x21, 0x71, 0x21, 0x43, 0x65, 0x00};
        pdu.write(head, 0, head.length);
        byte[] body = GsmAlphabet.stringToGsm7BitPacked(text);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }
}
