package com.alralin.sms;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsRetrieverBroadcastReceiverTest {
    private final List<String> events = new ArrayList<>();

    private SmsRetrieverBroadcastReceiver receiver(SmsRetrieverBroadcastReceiver.SmsRetrieverType type) {
        SmsRetrieverBroadcastReceiver receiver = new SmsRetrieverBroadcastReceiver();
        receiver.setRetrieverType(type);
        receiver.setListener(new SmsRetrieverBroadcastReceiver.SmsRetrieverListener() {
            @Override public void onConsentIntent(Intent consentIntent) { events.add("consent"); }
            @Override public void onSmsReceived(String payload) { events.add("sms:" + payload); }
            @Override public void onFailure() { events.add("failure"); }
        });
        return receiver;
    }

    private static Intent retrieved(int statusCode, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        if (message != null) {
            intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        }
        return intent;
    }

    @Test
    public void retrievedSmsReachesTheListenerAndTimeoutFails() {
        SmsRetrieverBroadcastReceiver receiver = receiver(SmsRetrieverBroadcastReceiver.SmsRetrieverType.RETRIEVER);
        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.SUCCESS, "OTP 123456"));
        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.TIMEOUT, null));
        assertEquals(List.of("sms:OTP 123456", "failure"), events);
    }

    @Test
    public void consentSuccessWithoutConsentIntentFails() {
        receiver(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT)
                .onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.SUCCESS, null));
        assertEquals(List.of("failure"), events);
    }
}
