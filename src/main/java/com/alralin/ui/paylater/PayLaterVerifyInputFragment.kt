/*
 * Runs the OTP step of a pay-later payment. It shows the mobile number, due date and a terms link,
 * takes a fixed-length code that is typed in or taken from an incoming SMS, and submits it with
 * the request payload and checksum held in the delegated argument fields. Resend and submit both
 * go through AlraLin.getPayLater(). Their listeners toggle the progress view, send analytics
 * events, and pass success, errors or send failures to the host through PaylaterListener. A
 * countdown started at view creation and after each successful resend keeps the resend button
 * hidden until it reaches zero. The SMS receiver is registered only after the permission helper
 * reports a grant, and it is unregistered in onDestroy.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.setFromHtml
import com.alralin.commons.showKeyboard
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import shared.PayLaterEvents as AnalyticsEventSender
import app.ScreenArguments as PayLaterArgs
import shared.PayLaterHost as PaylaterListener
import app.SmsPermissionHelper as PermissionPlug
import shared.SmsReceiveListener as SmsListener
import shared.arg

/**
 * Implements the permission helper's listener so the helper can call onGranted and onDenied.
 * Implements SmsListener so the receiver built with this fragment can deliver messages to
 * onSmsReceived.
 */
class PayLaterVerifyInputFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>(), PermissionPlug.SmsPermissionListener,
    SmsListener {

    /**
     * Each of these fields is read and written through the arg delegate under the given key, with
     * the second value as the default. setScreenArguments fills them.
     */
    private var base64Request: String by arg("base64_request", "")
    private var checksum: String by arg("checksum", "")
    private var transactionRefNo: String by arg(" transaction_ref_no", "")
    private var payLaterName: String by arg("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var dueDate: String by arg("due_date", "")
    private var mobileNumber: String by arg("mobile_number", "")
    /**
     * Passed to PermissionPlug together with this fragment as its listener.
     */
    private val requestCode = 104
    private var listener: PaylaterListener? = null
    private val tncUrl = "https://lazypay.in/tnc"

    /**
     * resendDelaySeconds is used for the first countdown and for most resends. extendedResendDelay
     * is chosen only when the provider check in resendOtp finds no attempts left. startCountdown
     * recognises it by equality and counts it in minutes.
     */
    private val resendDelaySeconds = 30L
    private val extendedResendDelay = 15L

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    /**
     * One value drives the input length filter, the rule that enables the verify button, and the
     * digit pattern in extractOtp.
     */
    private val otpLength by lazy { 4 }
    /**
     * Compared with ErrorResult.code in showError. A match shows the inline invalid-OTP message
     * instead of passing the error to the host.
     */
    private val incorrectOtpCode = "LP_INCORRECT_OTP"

    /**
     * The same lazy instance is passed to registerReceiver and to unregisterReceiver, and
     * unregistering needs that same object.
     */
    private val smsReceiver by lazy {
        TelephonySmsBroadcastReceiver(this)
    }

    /**
     * onViewCreated reads these fields to fill the screen, so this must be called before the view
     * is created.
     */
    fun setScreenArguments(arguments: PayLaterArgs.PayLaterVerifyInputFragmentArguments) {
        this.base64Request = arguments.base64Request
        this.checksum = arguments.checksum
        this.transactionRefNo = arguments.transactionRefNo
        this.payLaterName = arguments.payLaterName
        this.dueDate = arguments.dueDate
        this.mobileNumber = arguments.mobileNumber
    }

    /**
     * The host becomes the listener only if it implements PaylaterListener. Otherwise every
     * listener?. call in this class does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PaylaterListener) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission helper is built in onCreate, with this fragment as both the result
        // listener and the object passed to registerLauncher.
        activity?.let { activity ->
            val permissionPlug =
                PermissionPlug(activity, requestCode, this)
            permissionPlug.registerLauncher(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etMobileNumber.setText(mobileNumber)
        // Set OTP length filter
        binding.otpLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        // Setup verify button and TNC
        binding.llVerify.visibility = View.VISIBLE
        binding.btnVerify.text = getString(R.string.dpay_pay_later_verify_and_pay)

        // The due date is wrapped in bold tags and rendered as HTML inside the formatted due-date
        // sentence.
        val boldDueDate = "<b>$dueDate</b>"
        binding.tvPayLaterDueDate.setFromHtml(getString(R.string.dpay_pay_later_due_date, payLaterName, boldDueDate))

        // TNC text; the clickable "T&C" part is counted back from the end of the text
        val tncText = getString(R.string.dpay_pay_later_tnc, payLaterName)
        // The link range is measured back from the end of the formatted text. For example, with a
        // 7-character payLaterName and a 60-character text, the start is 60 − 14 = 46 and the end
        // is 49, which covers the three characters of "T&C".
        val tncClickableTextStartIndex = tncText.length - (payLaterName.length + 7)

        binding.tvPaylaterTncText.setHyperLinkedText(
            tncText,
            tncClickableTextStartIndex,
            tncClickableTextStartIndex + "T&C".length,
            Color.BLACK
        )

        binding.tvPaylaterTncText.setOnHyperLinkedTextViewClickListener(object :
            HyperLinkTextView.HyperLinkedTextViewClickListener {
            override fun onClick() {
                openTermsAndConditions()
            }
        })
        binding.btnResend.setOnClickListener {
            resendOtp()
        }

        binding.btnVerify.setOnClickListener {
            // Handle verify button click
            verifyOtp()
        }

        binding.otpLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only when the length is exactly otpLength. Three digits
                // leave it disabled; four enable it.
                binding.btnVerify.isEnabled = s?.length == otpLength
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The first countdown uses resendDelaySeconds, so the resend controls stay hidden for 30
        // seconds after the view appears.
        startCountdown(resendDelaySeconds)

        // Auto-show keyboard when fragment appears
        activity?.let { ctx ->
            ctx.showKeyboard()
        }
    }

    private fun resendOtp() {
        // With no attached activity, no event is sent and no request is made.
        activity?.let {
            AnalyticsEventSender.trackPaylaterEvent(base64Request.asAuthModel(), transactionRefNo, dueDate)

            // The listener gets Loading first, which shows the progress view, then either Complete
            // or Error, each of which hides it again.
            AlraLin.getPayLater().initiatePaymentWithResendOtp(
                transactionRefNo, base64Request, checksum,
                object : ResponseListener<PayLaterInitiatePaymentResendResult> {
                    override fun onEvent(response: Response<PayLaterInitiatePaymentResendResult>) {
                        when (response) {
                            is Response.Complete -> {
                                hideProgress()

                                val paylaterInitiatePaymentResendResult =
                                    response.data as PayLaterInitiatePaymentResendResult

                                AnalyticsEventSender.payLaterOtpSent(
                                    authModel = base64Request.asAuthModel(),
                                    payLaterTransactionRefNo = transactionRefNo,
                                    paylaterDueDate = dueDate,
                                    attemptsRemaining = paylaterInitiatePaymentResendResult.attemptsRemaining
                                )

                                // Only the provider whose display name matches
                                // PayLaterEnum.LAZY_PAY, ignoring case, looks at
                                // attemptsRemaining. There, 2 gives 30 and 0 gives
                                // extendedResendDelay, which makes the next countdown run in
                                // minutes. Any other provider always gets 30.
                                val delay =
                                    if (PayLaterEnum.LAZY_PAY.displayName.equals(payLaterName, ignoreCase = true)) {
                                        if (paylaterInitiatePaymentResendResult.attemptsRemaining > 0) {
                                            resendDelaySeconds
                                        } else {
                                            extendedResendDelay
                                        }
                                    } else {
                                        resendDelaySeconds
                                    }

                                startCountdown(delay)
                            }

                            is Response.Error -> {
                                hideProgress()

                                val error = response.throwable

                                // An ErrorResult adds its code to the event. Any other throwable
                                // reports only its message.
                                if (error is ErrorResult) {
                                    AnalyticsEventSender.payLaterOtpSent(
                                        authModel = base64Request.asAuthModel(),
                                        payLaterTransactionRefNo = transactionRefNo,
                                        paylaterDueDate = dueDate,
                                        attemptsRemaining = null,
                                        errorCode = error.code,
                                        errorMessage = error.message
                                    )
                                } else {
                                    // Fire non-internal error event
                                    AnalyticsEventSender.payLaterOtpSent(
                                        authModel = base64Request.asAuthModel(),
                                        payLaterTransactionRefNo = transactionRefNo,
                                        paylaterDueDate = dueDate,
                                        attemptsRemaining = null,
                                        errorMessage = error.message
                                    )
                                }

                                // After a failed resend the host is told through showOtpSendError.
                                // No new countdown is started here.
                                notifySignup()
                            }

                            Response.Loading -> {
                                showProgress()
                            }
                        }
                    }
                }
            )
        }
    }

    private fun verifyOtp() {
        // An empty field turns on the error state with no message. Otherwise any stale error is
        // cleared before the request is sent.
        binding.otpLayout.editText?.let {
            if (it.text.isNotEmpty()) {
                showError(false)
                submitOtp(it.text.toString())
            } else {
                showError(true)
            }
        }
    }

    private fun submitOtp(otp: String) {
        activity?.let {
            // An attempt event is sent before the request, so it appears even when the request
            // later fails.
            AnalyticsEventSender.trackPaylaterOtpAttempt(base64Request.asAuthModel(), transactionRefNo, dueDate)

            AlraLin.getPayLater().payWithOtp(
                transactionRefNo, otp, base64Request, checksum,
                object : ResponseListener<PaymentResult> {
                    override fun onEvent(response: Response<PaymentResult>) {
                        when (response) {
                            is Response.Complete -> {
                                hideProgress()

                                AnalyticsEventSender.payLaterOtpSubmitted(
                                    authModel = base64Request.asAuthModel(),
                                    payLaterTransactionRefNo = transactionRefNo,
                                    paylaterDueDate = dueDate,
                                    isValidOtp = true
                                )

                                val paymentResult = response.data as PaymentResult
                                // The cast result is handed to the host through onPaymentResult.
                                onPaymentResult(paymentResult)
                            }

                            is Response.Error -> {
                                hideProgress()

                                val error = response.throwable

                                if (error is ErrorResult) {
                                    AnalyticsEventSender.payLaterOtpSubmitted(
                                        authModel = base64Request.asAuthModel(),
                                        payLaterTransactionRefNo = transactionRefNo,
                                        paylaterDueDate = dueDate,
                                        isValidOtp = false,
                                        errorCode = error.code,
                                        errorMessage = error.message
                                    )
                                } else {
                                    // Fire non-internal error event
                                    AnalyticsEventSender.payLaterOtpSubmitted(
                                        authModel = base64Request.asAuthModel(),
                                        payLaterTransactionRefNo = transactionRefNo,
                                        paylaterDueDate = dueDate,
                                        isValidOtp = false,
                                        errorMessage = error.message
                                    )
                                }

                                // Every submit failure goes through showError, which decides
                                // between the inline message and passing the error to the host.
                                onError(response.throwable)
                            }

                            Response.Loading -> {
                                showProgress()
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * With isShow true, an ErrorResult carrying incorrectOtpCode sets the inline invalid-OTP text.
     * Any other throwable clears the text and goes to listener.onError. No throwable leaves the
     * error enabled with no text. With isShow false, the error is cleared and a given throwable is
     * still forwarded.
     */
    private fun showError(isShow: Boolean, throwable: Throwable? = null) {
        binding.otpLayout.isErrorEnabled = isShow
        if (isShow) {
            throwable?.let {
                if (throwable is ErrorResult && incorrectOtpCode == throwable.code) {
                    binding.otpLayout.error = getString(R.string.invalid_otp)
                } else {
                    binding.otpLayout.error = null
                    listener?.onError(throwable)
                }

            } ?: kotlin.run {
                binding.otpLayout.error = null
            }
        } else {
            binding.otpLayout.error = null
            throwable?.let {
                listener?.onError(throwable)
            }
        }
    }

    private fun registerSmsReceiver() {
        activity?.let { ctx ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ctx.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ctx.registerReceiver(
                    smsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                ctx.registerReceiver(
                    smsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                )
            }
        }
    }

    private fun extractOtp(message: String): String {
        // The pattern is not anchored, so it takes the first run of otpLength digits. For "Code
        // 482915" with length 4, the result is "4829". A message with no such run gives an empty
        // string.
        val pattern = Pattern.compile("(\\d{$otpLength})")
        val matcher = pattern.matcher(message)
        return if (matcher.find()) matcher.group(1) else ""
    }

    /**
     * The interval emits 0, 1, 2, and so on, and take(delaySec + 1) keeps delaySec + 1 ticks. The
     * map turns these into remaining values. For 30, that shows 30 down to 1, then 0 brings back
     * the resend controls. When delaySec equals extendedResendDelay, each tick is one minute and
     * the label says "min".
     */
    private fun startCountdown(delaySec: Long) {
        var isIntervalInMinutes = false
        val interval = if (delaySec == extendedResendDelay) {
            isIntervalInMinutes = true
            Observable.interval(0L, 1L, TimeUnit.MINUTES)
        } else {
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
        }
        // Ticks are moved to the main thread because the subscriber changes views. An error in the
        // stream also shows the resend controls.
        disposables.add(interval
            .take(delaySec + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .map { aLong -> delaySec - aLong }
            .subscribe({ remainingSecs: Long? ->
                if (remainingSecs!! > 0) {
                    updateCountdown(remainingSecs, isIntervalInMinutes)
                } else {
                    showResendControlsNow()
                }
            }, {
                showResendControlsNow()
            })
        )
    }

    /**
     * Hides the resend hint and button and shows the timer. The format string is filled with the
     * count and its unit.
     */
    private fun updateCountdown(remainingSecs: Long, isInMinutes: Boolean) {
        if (remainingSecs > 0) {
            binding.resendHint.visibility = View.GONE
            binding.btnResend.visibility = View.GONE
            binding.llTimer.visibility = View.VISIBLE
            binding.tvTimerText.visibility = View.VISIBLE
            binding.tvTimerText.text = String.format(
                getString(R.string.otp_timer_text),
                remainingSecs, if (isInMinutes) "min" else "sec"
            )

        } else {
            showResendControlsNow()
        }
    }

    /**
     * Reverses updateCountdown so the user can request a new code.
     */
    fun showResendControlsNow() {
        binding.llTimer.visibility = View.GONE
        binding.tvTimerText.visibility = View.GONE
        binding.resendHint.visibility = View.VISIBLE
        binding.btnResend.visibility = View.VISIBLE
    }

    /**
     * Without a grant the receiver is never registered, so the code must be typed by hand.
     */
    override fun onGranted() {
        registerSmsReceiver()
    }

    override fun onDenied() {
        // do nothing
    }

    /**
     * A null sender or message is ignored. A found code fills the field, moves the cursor to its
     * end and is submitted at once, without the verify button.
     */
    override fun onSmsReceived(sender: String?, message: String?) {
        if (sender == null || message == null) return
        val otp = extractOtp(message)

        if (!otp.isNullOrBlank()) {
            binding.otpLayout.editText?.setText(otp)
            binding.otpLayout.editText?.setSelection(otp.length)

            // Auto-submit the OTP
            submitOtp(otp)
        }
    }

    fun onPaymentResult(paymentResult: PaymentResult) {
        listener?.onPaymentSuccess(paymentResult)
    }

    fun onError(throwable: Throwable) {
        showError(true, throwable)
    }

    /**
     * Reports to the host that sending the code failed.
     */
    private fun notifySignup() {
        listener?.showOtpSendError()
    }

    fun showProgress() {
        binding.paginationProgress.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the view's space in the layout, so the screen does not shift between states.
     */
    fun hideProgress() {
        binding.paginationProgress.visibility = View.INVISIBLE
    }

    /**
     * Paired with showKeyboard in onViewCreated, so the keyboard does not stay open after the
     * screen is left.
     */
    override fun onPause() {
        super.onPause()
        activity?.let { ctx ->
            ctx.hideKeyboard()
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * for example when permission was denied. runCatching swallows that.
     */
    override fun onDestroy() {
        super.onDestroy()

        runCatching {
            activity?.unregisterReceiver(smsReceiver)
        }
    }

    /**
     * Hides the keyboard, then opens WebViewActivity with the terms title and tncUrl. Nothing
     * happens when the fragment has no context.
     */
    private fun openTermsAndConditions() {
        // Hide keyboard if visible
        context?.let { it.hideKeyboard() }
        context?.let {
            startActivity(
                WebViewActivity.newIntent(
                    it,
                    getString(R.string.dpay_terms_and_conditions),
                    tncUrl
                )
            )
        }
    }

}
