/*
 * Receives SMS Retriever broadcasts and routes them to a listener according to the configured
 * retrieverType. On a successful status, CONSENT mode hands over the consent Intent and RETRIEVER
 * mode hands over the message text. A timeout reports failure. Both properties should be set
 * before a broadcast arrives, because a null listener gets nothing and an unset retrieverType
 * drops successful broadcasts.
 */
package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverBroadcastReceiver : BroadcastReceiver() {

    var retrieverType: SmsRetrieverType? = null
    var listener: SmsRetrieverListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Status codes other than SUCCESS and TIMEOUT produce no callback.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    if (retrieverType == SmsRetrieverType.CONSENT) {
                        val consentIntent: Intent? = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // If the consent Intent is missing, onFailure is called instead.
                        consentIntent?.let { listener?.onConsentIntent(it) } ?: listener?.onFailure()
                    } else if (retrieverType == SmsRetrieverType.RETRIEVER) {
                        // A missing or non-String message is dropped without calling onFailure.
                        val sms = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                        sms?.let {
                            listener?.onSmsReceived(it)
                        }
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    listener?.onFailure()
                }
            }
        }
    }

    enum class SmsRetrieverType {
        CONSENT, RETRIEVER
    }

    interface SmsRetrieverListener {
        fun onConsentIntent(consentIntent: Intent)
        fun onSmsReceived(payload: String)
        fun onFailure()
    }
}
