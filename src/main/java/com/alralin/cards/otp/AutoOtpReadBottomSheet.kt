/*
 * Shows a bottom sheet that waits for an OTP sent by SMS. It finds the OTP in two ways: by
 * scanning the inbox for messages dated from a start time, or by catching a live SMS_RECEIVED
 * broadcast. Each message is parsed with the sender, body and OTP patterns taken from the fragment
 * arguments, and the result is shown in the helper view. The host activity supplies the page
 * script runner, the OTP config and the auth model through onAttach. User actions become scripts
 * that fill, submit, focus or resend on the page, and analytics are sent only when an auth model
 * is available.
 */
package com.alralin.cards.otp

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.showKeyboard
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import shared.AuthModelProvider
import shared.AutoOtpReadBottomSheetBinding
import o.OtpScripts as OtpAutoReadHelper
import shared.OtpConfigProvider
import o.PaymentAnalytics.INSTANCE as OtpEventTracker
import app.OTPHelperEventListener as OtpHelperEventListener
import o.ScriptRunner as PageScriptExecutor
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.OtpOrFailedParams as SmsParseResult
import shared.SmsReceiveListener

internal class AutoOtpReadBottomSheet : BottomSheetDialogFragment(), OtpHelperEventListener, SmsReceiveListener {
	private lateinit var binding: AutoOtpReadBottomSheetBinding
	private var otpView: PageScriptExecutor? = null
	private var inputHolder: OtpConfigProvider? = null
	private var owner: AuthModelProvider? = null
	private var context: Context? = null

	/**
	 * Bounds the inbox query to messages dated at or after this value. Without a "time" argument
	 * it falls back to the clock at first read, which happens inside readSmsInbox.
	 */
	private val smsTrackingTime by lazy { arguments?.getLong("time") ?: System.currentTimeMillis() }
	private val telephonySmsBroadcastReceiver by lazy { TelephonySmsBroadcastReceiver(this) }

	private val senderRegex by lazy { arguments?.getString("SR") }
	private val messageBodyRegex by lazy { arguments?.getString("MBR") }
	private val otpRegex by lazy { arguments?.getString("OTPR") }
	private val otpMatchedConfigUrl by lazy { arguments?.getString("url") }
	/**
	 * Stays false unless the argument says otherwise, so the inbox is never scanned and only live
	 * broadcasts can supply an OTP.
	 */
	private val hasSmsPermission by lazy { arguments?.getBoolean("has_sms_perm") ?: false }
	private val autoSubmitOtp by lazy { arguments?.getBoolean("asotp") ?: false }
	/**
	 * The fallback of 5 applies only when there is no arguments bundle at all; a bundle that lacks
	 * "otpst" yields 0 from getInt.
	 */
	private val otpSubmitTimeInSeconds by lazy { arguments?.getInt("otpst") ?: 5 }
	private val cardIssuer by lazy { arguments?.getString("c_issuer") ?: "" }
	private val cardBrand by lazy { arguments?.getString("c_brand") ?: "" }
	private val cardType by lazy { arguments?.getString("c_type") ?: "" }

	private val enterManuallyLabel = "Enter Manually"
	private val resendLabel = "Resend"
	private val autoLabel = "Auto"

	/**
	 * Codes passed straight to the helper view; setState also dismisses the sheet for INITIAL and
	 * OTP_VALIDATION_FAILED.
	 */
	companion object {
		private const val INITIAL = 0
		private const val STARTED = 1
		private const val OTP_READ = 2
		private const val OTP_VALIDATED = 3
		private const val OTP_VALIDATION_FAILED = 4
		private const val OTP_ERROR = 5
	}

	/**
	 * Each interface is checked on its own. A host that lacks one leaves that field null, and
	 * every action that needs it is skipped without error.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		this.context = context
		if (context is PageScriptExecutor) {
			otpView = context
		}
		if (context is OtpConfigProvider) {
			inputHolder = context
		}
		if (context is AuthModelProvider) {
			owner = context
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The receiver is registered before any view exists and stays registered until setState
		// dismisses the sheet or the fragment is destroyed.
		registerSmsReceiver()
	}

	/**
	 * On Android 14 and later, when the app also targets 34 or higher, a runtime receiver must be
	 * registered with an export flag; on older devices or targets the flagless overload is used.
	 */
	private fun registerSmsReceiver() {
		activity?.let { activity ->
			if (Build.VERSION.SDK_INT >= 34 && activity.applicationInfo.targetSdkVersion >= 34) {
				// 0x2 is Context.RECEIVER_EXPORTED
				activity.registerReceiver(telephonySmsBroadcastReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), 0x2)
			} else {
				activity.registerReceiver(telephonySmsBroadcastReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
			}
		}
	}

	/**
	 * Back presses, outside taps and dragging cannot close the sheet, so it only closes through
	 * setState.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.apply {
			setCancelable(false)
			setCanceledOnTouchOutside(false)
		}

		(dialog as? SheetDialog)?.behavior?.apply {
			isDraggable = false
		}

		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = AutoOtpReadBottomSheetBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.otpHelperView.setOTPHelperEventListener(this)

		configureView()
	}

	private fun configureView() {
		trackOtpShown()
		binding.otpHelperView.let {
			it.setOtpSubmitSeconds(otpSubmitTimeInSeconds)
			// With no config, both the wait timer and the resend limit are set to 0.
			it.setOtpWaitTimerValue(inputHolder?.otpConfig?.otpWaitTime?.toInt() ?: 0)
			it.setResendLimit(inputHolder?.otpConfig?.resendLimit?.toInt() ?: 0)
		}

		setState(STARTED)

		owner?.provideAuthModel()?.let { authModel ->
			OtpEventTracker.trackOtpCardDisplayed(authModel, otpMatchedConfigUrl, cardBrand, cardType, cardIssuer)
		}

		if (hasSmsPermission) {
			readSmsInbox(context)
		}
	}

	/**
	 * A null body is parsed as an empty string. The OTP is applied only when parsing produced one,
	 * but the parse result is tracked either way.
	 */
	override fun onSmsReceived(sender: String?, message: String?) {
		val smsMessage = OtpAutoReadHelper.validateSms(sender, senderRegex, messageBodyRegex, otpRegex, (message ?: ""))
		smsMessage.otp?.let(::applyOtp)
		trackSmsParseResult(smsMessage)
	}

	override fun onEnterOtpManually() {
		trackAction(enterManuallyLabel)
		switchToManualEntry()
	}

	override fun onEnterOtpManuallySecondary() {
		trackAction(enterManuallyLabel)
		switchToManualEntry()
	}

	override fun onResendOtp() {
		trackAction(resendLabel)
		// Clicks the page's resend button, using an empty selector when there is no config, then
		// returns to STARTED so the wait begins again.
		otpView?.runScript(OtpAutoReadHelper.clickResendLink(inputHolder?.otpConfig?.resendButton ?: ""))
		setState(STARTED)
	}

	override fun onSubmitOtp(otpValue: String, interactionType: String) {
		owner?.provideAuthModel()?.let { authModel ->
			OtpEventTracker.trackOtpReceivedInteraction(authModel, otpMatchedConfigUrl, interactionType, cardBrand, cardType, cardIssuer)
		}
		inputHolder?.otpConfig?.apply {
			otpView?.runScript(OtpAutoReadHelper.fillAndSubmit(otpInputField, submitButton, otpValue))
			// This state dismisses the sheet right after the submit script runs; with no config
			// nothing is submitted and the sheet stays open.
			setState(OTP_VALIDATION_FAILED)
		}
	}

	override fun onCancelAutoSubmit() {
		owner?.provideAuthModel()?.let { authModel ->
			OtpEventTracker.trackOtpReceivedInteraction(authModel, otpMatchedConfigUrl, "auto_abort", cardBrand, cardType, cardIssuer)
		}
	}

	/**
	 * Either shows the timed-out error state, which keeps the sheet open, or falls back to manual
	 * entry, which closes it.
	 */
	override fun onOtpWaitTimeout() {
		if (inputHolder?.otpConfig?.showTimedOutView == true) {
			trackDisplay("OTPTimedOutDisplay")
			setState(OTP_ERROR)
		} else {
			switchToManualEntry()
		}
	}

	/**
	 * INITIAL unregisters the receiver and dismisses the sheet. Focusing the page input and
	 * raising the keyboard then let the user type the code on the page itself.
	 */
	private fun switchToManualEntry() {
		setState(INITIAL)
		otpView?.runScript(OtpAutoReadHelper.focusInput(inputHolder?.otpConfig?.otpInputField ?: ""))
		activity?.showKeyboard()
	}

	/**
	 * Shared by the live-broadcast path and the inbox scan. Both resulting states keep the sheet
	 * open; autoSubmitOtp only picks OTP_READ over OTP_VALIDATED.
	 */
	fun applyOtp(otpValue: String) {
		binding.otpHelperView.setOtpValue(otpValue)

		// The "Auto" interaction is tracked unless the helper view reports state 0, which matches
		// INITIAL.
		if (binding.otpHelperView.state != 0) {
			trackAction(autoLabel)
		}

		if (autoSubmitOtp) {
			setState(OTP_READ)
		} else {
			setState(OTP_VALIDATED)
		}
		owner?.provideAuthModel()?.let { authModel ->
			OtpEventTracker.trackOtpReceivedDisplay(authModel, otpMatchedConfigUrl, cardBrand, cardType, cardIssuer)
		}
	}

	// Looks for an OTP among the inbox messages received since tracking started
	private fun readSmsInbox(context: Context?) {
		if (context != null) {
			try {
				// The SMS date column holds epoch milliseconds, so the selection compares it
				// against smsTrackingTime as a string. No sort order is given, so the first match
				// is whatever order the provider returns.
				val cursor = context.contentResolver.query(
					Telephony.Sms.Inbox.CONTENT_URI, null, "date>=?", arrayOf(smsTrackingTime.toString()), null
				)
				if (cursor != null) {
					while (cursor.moveToNext()) {
						// If either column is missing, getColumnIndex returns -1 and getString
						// throws, which ends the scan through the catch below.
						val index = cursor.getColumnIndex("body")
						val address = cursor.getColumnIndex("address")

						val message = cursor.getString(index)
						val sender  = cursor.getString(address)

						val smsMessage = OtpAutoReadHelper.validateSms(sender, senderRegex, messageBodyRegex, otpRegex, message)
						val otp = smsMessage.otp

						// Stops at the first message that yields an OTP; messages that don't match
						// are skipped.
						if (smsMessage.otpFound && otp != null) {
							applyOtp(otp)
							break
						}
					}
				}
				if (cursor != null && !cursor.isClosed) cursor.close()
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
		}
	}

	// Manual entry and submission close the sheet
	private fun setState(state: Int) {
		when(state) {
			INITIAL, OTP_VALIDATION_FAILED -> {
				binding.otpHelperView.setState(state)
				unregisterSmsReceiver()
				dismissAllowingStateLoss()
			}
			else -> binding.otpHelperView.setState(state)
		}
	}

	private fun unregisterSmsReceiver() {
		// Unregistering a receiver that is not registered throws IllegalArgumentException. This
		// can happen when onDestroy follows a dismissal that has already unregistered it.
		runCatching {
			activity?.unregisterReceiver(telephonySmsBroadcastReceiver)
		}
	}

	private fun trackOtpShown() {
		owner?.let { owner ->
			o.PaymentAnalytics.trackOtpConfigCheck(owner.provideAuthModel(), hasSmsPermission, true, null, otpMatchedConfigUrl, cardBrand, cardType, cardIssuer)
		}
	}

	private fun trackSmsParseResult(smsMessage: SmsParseResult) {
		owner?.provideAuthModel()?.let { authModel ->
			OtpEventTracker.trackOtpSmsReceived(authModel, otpMatchedConfigUrl, smsMessage.otpFound, smsMessage.failParams?.joinToString(","), cardBrand, cardType, cardIssuer)
		}
	}

	private fun trackAction(reason: String) {
		owner?.provideAuthModel()?.let { authModel ->
			OtpEventTracker.trackOtpCardInteraction(authModel, reason, otpMatchedConfigUrl, cardBrand, cardType, cardIssuer)
		}
	}

	private fun trackDisplay(errorMessage: String) {
		owner?.provideAuthModel()?.let { authModel ->
			OtpEventTracker.trackEvent(authModel, errorMessage, cardBrand, cardType, cardIssuer)
		}
	}

	override fun onDetach() {
		// After detach, page scripts and config reads become no-ops because these fields are null.
		otpView = null
		inputHolder = null
		super.onDetach()
	}

	override fun onDestroy() {
		// The timer is cancelled first so it cannot fire onOtpWaitTimeout against a destroyed
		// sheet.
		binding.otpHelperView.cancelTimer()
		unregisterSmsReceiver()
		super.onDestroy()
	}
}
