package com.app.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import common.OtpEvent;

/** The OTP autoread: registered while its screen is resumed, it posts the SMS's 6-digit code. */
@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {
    private final List<OtpEvent> received = new ArrayList<>();

    @Subscribe
    public void onEvent(OtpEvent event) {
        received.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void smsWithSixDigitsWhileResumedPostsTheCode() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment fragment = new Fragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "otp").commitNow();
        SMSReceiver receiver = new SMSReceiver(fragment);
        fragment.getLifecycle().addObserver(receiver);
        EventBus.getDefault().register(this);

        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent("android.provider.Telephony.SMS_RECEIVED")));
        receiver.onReceive(fragment.getContext(), sms("Your OTP is 482913. Do not share it"));
        receiver.onReceive(fragment.getContext(), sms("Code 4829 expires soon"));

        assertEquals(1, received.size());
        assertEquals("482913", received.get(0).getOtp());

        controller.pause();
        assertTrue(!Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent("android.provider.Telephony.SMS_RECEIVED")));
    }

    /** An SMS_RECEIVED intent holding one GSM SMS-DELIVER PDU with text (GSM 7-bit, ASCII only). */
    private static Intent sms(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        int[] head = {0x00, 0x04, 0x0B, 0x91, 0x13, 0x46, 0x61, 0x00, 0x89, 0xF6, 0x00, 0x00,
                0x20, 0x80, 0x62, 0x91, 0x73, 0x14, 0x08, text.length()};
        for (int b : head) {
            pdu.write(b);
        }
        int acc = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            pdu.write(acc & 0xFF);
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[] {pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }
}
