/*
 * Listens for incoming SMS while a fragment is resumed and posts any six-digit code it finds to
 * the default EventBus as an OtpEvent. As a lifecycle observer, it registers itself for the
 * SMS_RECEIVED broadcast on onResume and unregisters on onPause. It reaches the fragment's context
 * through a weak reference.
 */
package com.app.dream11;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.ErrorLogger;
import common.OtpEvent;

public class SMSReceiver extends BroadcastReceiver implements DefaultLifecycleObserver {

    private final ErrorLogger errorLogger = new ErrorLogger(this);

    /**
     * Weak so the receiver does not keep the fragment alive; once it is collected, get() returns
     * null and the resulting exception in onResume or onPause is caught and logged.
     */
    private final WeakReference<Fragment> fragmentRef;

    public SMSReceiver(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getExtras() != null) {

            Bundle bundle = intent.getExtras();

            if (bundle != null) {

                Object[] pdus = (Object[]) bundle.get("pdus");

                if (pdus != null) {

                    final SmsMessage[] messages = new SmsMessage[pdus.length];
                    // A long message arrives as several PDUs, so the bodies are joined in order,
                    // and the sender ends as the address of the last parsed part.
                    String body = "", smsSender = null;

                    // If parsing fails partway, the parts already joined are kept; if it fails
                    // before any sender is read, smsSender stays null and nothing is posted.
                    try {
                        for (int i = 0; i < pdus.length; i++) {
                            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

                            if (messages[i] != null) {
                                body += messages[i].getMessageBody().toString();
                                smsSender = messages[i].getOriginatingAddress();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (smsSender != null && body != null) {

                        String myText = extractOtp(body);

                        // extractOtp returns either six digits or an empty string, so this passes
                        // only when a code was found.
                        if (!TextUtils.isEmpty(myText) && myText.length() == 6) {

                            OtpEvent otpEvent = new OtpEvent(myText, 0);
                            EventBus.getDefault()
                                    .post(otpEvent);

                        }
                    }
                }
            }
        }
    }

    // Returns the first six-digit code in the text, or an empty string.
    private static String extractOtp(String text) {
        // Without word boundaries, a longer number still matches: in "code 1234567", find returns
        // "123456".
        Pattern pattern = Pattern.compile("(\\d{6})");
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        try {
            IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            fragmentRef.get()
                    .getContext()
                    .registerReceiver(this, filter);

        } catch (Exception e) {
            ErrorLogger.logError("Error while Telephony registering", e);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which the catch logs.
            fragmentRef.get()
                    .getContext()
                    .unregisterReceiver(this);

        } catch (Exception e) {
            ErrorLogger.logError("Error while Telephony registering", e);
        }
    }
}
