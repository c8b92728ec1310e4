package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import shared.SmsReceiveListener

/**
 * The READ_SMS path of OTP auto-read: on SMS_RECEIVED it joins the PDUs of each sender into one
 * message and hands sender and text to the listener.
 */
class TelephonySmsBroadcastReceiver(private val listener: SmsReceiveListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent) ?: return
        messages.filterNotNull()
            .groupBy { it.displayOriginatingAddress }
            .forEach { (sender, parts) ->
                listener.onSmsReceived(sender, parts.joinToString("") { it.displayMessageBody ?: "" })
            }
    }
}
