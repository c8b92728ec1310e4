package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import app.OtpOrFailedParams;

/** The OTP auto-read's SMS check (OtpScripts.validateSms) answers with OtpOrFailedParams. */
public class OtpScriptsTest {

    @Test
    public void matchingSmsGivesTheOtpAndFailingSmsNamesTheFailedChecks() {
        OtpOrFailedParams found = OtpScripts.validateSms("VM-MYBANK", "MYBANK", "is your OTP", "\\d{6}",
                "482913 is your OTP for the payment");
        assertTrue(found.getOtpFound());
        assertEquals("482913", found.getOtp());
        assertNull(found.getFailParams());

        OtpOrFailedParams failed = OtpScripts.validateSms("VM-OTHER", "MYBANK", "is your OTP", "\\d{6}",
                "Your balance is low");
        assertFalse(failed.getOtpFound());
        assertNull(failed.getOtp());
        assertEquals(Arrays.asList("senderName", "smsBody", "otp"), failed.getFailParams());
    }
}
