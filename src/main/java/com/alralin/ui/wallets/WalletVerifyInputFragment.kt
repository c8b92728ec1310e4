/*
 * Collects a one-time code for linking a wallet, sends it to AlraLin.getWallet().verifyOtp and
 * passes the resulting WalletDetails to the host activity. The code reaches verifyOtp in one of
 * two ways. If SMS permission is granted, a broadcast receiver feeds onSmsReceived, which pulls
 * the code out of the message and verifies it at once. Otherwise the user types it and taps
 * Verify. A countdown shows a timer, then the resend controls. sendOtp replaces the shared
 * validateToken, which later verifyOtp calls read, and restarts the countdown.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import app.SmsPermissionHelper as PermissionRequester
import shared.R
import shared.SmsReceiveListener as SmsListener
import app.WalletAnalytics.INSTANCE as WalletAnalytics
import app.ScreenArguments as WalletArguments
import o.WalletLinkView as WalletVerifyListener
import o.VerifyClickListener
import shared.fragmentArgument

/**
 * Acts as its own SMS-permission callback through onGranted and onDenied, and as the SMS listener
 * that the receiver calls back.
 */
internal class WalletVerifyInputFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>(), PermissionRequester.SmsPermissionListener, SmsListener {

    /**
     * Countdown length in whole seconds; startCountdown emits 31 ticks, showing 30 down to 1 and
     * then the resend controls at 0.
     */
    private val otpTimeoutSeconds: Long = 30
    /**
     * Request code handed to PermissionRequester together with this fragment as the callback.
     */
    private val requestCode = 104

    /**
     * These five values are stored through fragmentArgument under the shown keys, falling back to
     * empty strings and PAYTM when unset.
     */
    private var base64Request by fragmentArgument("base64_request", "")
    private var checksum by fragmentArgument("checksum", "")
    private var validateToken by fragmentArgument("validate_token", "")
    private var mobileNumber by fragmentArgument("mobile_number", "")
    private var wallet by fragmentArgument("wallet_type", Wallet.PAYTM)

    /**
     * Computed once, on first read, using identity comparison: PAYTM, MOBIKWIK or ALRALIN give 6,
     * any other wallet gives 5. A later change to wallet does not change it.
     */
    private val otpLength: Int by lazy {
        if (wallet === Wallet.PAYTM || wallet === Wallet.MOBIKWIK || wallet === Wallet.ALRALIN) 6 else 5
    }
    /**
     * Set only when the host context implements the listener; otherwise onWalletVerified and
     * notifyOtpFailed do nothing.
     */
    private var listener: WalletVerifyListener? = null

    /**
     * Must run before onViewCreated, because otpLength is read there and then kept.
     */
    fun setScreenArguments(args: WalletArguments.WalletVerifyInputFragmentArguments) {
        wallet = args.wallet
        base64Request = args.base64Request
        checksum = args.checksum
        validateToken = args.validateToken
        mobileNumber = args.mobileNumber
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletVerifyListener) {
            listener = context
        }
    }

    /**
     * If there is no activity yet, the elvis return skips permission setup, so no receiver is ever
     * registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SMS receiver is registered only in onGranted. If permission is denied,
        // the user types the code.
        PermissionRequester(activity ?: return, requestCode, this)
            .registerLauncher(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etMobileNumber.setText(mobileNumber)
        // Caps input at otpLength characters, so the watcher below can only reach the enabling
        // length from below.
        binding.otpLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        WalletAnalytics.trackWalletOtpLanded(base64Request.asAuthModel(), wallet.name)
        binding.btnResend.setOnClickListener(SendOtpClickListener())
        binding.btnVerify.setOnClickListener(VerifyClickListener(this))
        binding.otpLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Verify is enabled only at exactly otpLength; for PAYTM, five typed characters
                // keep it disabled.
                binding.btnVerify.isEnabled = charSequence != null && charSequence.length == otpLength
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // A new countdown starts each time the view is created.
        startCountdown()
        activity?.let { it.showKeyboard() }
    }

    /**
     * Ignores messages with a null sender or body. extractOtp returns an empty string when nothing
     * matches, and the blank check skips that case.
     */
    override fun onSmsReceived(originator: String?, body: String?) {
        originator ?: return
        val otp = extractOtp(body ?: return)
        if (otp != null && !otp.isBlank()) {
            WalletAnalytics.trackWalletOtpAutoRead(base64Request.asAuthModel(), wallet.name)
            // Setting the text also fires the TextWatcher, enabling Verify, but verification
            // starts directly without a tap.
            binding.otpLayout.editText?.setText(otp)
            binding.otpLayout.editText?.setSelection(otp.length)
            verifyOtp(otp)
        }
    }

    /**
     * Only checks that the field is non-empty; an entry shorter than otpLength is still submitted.
     */
    fun onVerifyClicked() {
            val et = binding.otpLayout.editText
            if (et != null) {
                if (et.text.length > 0) {
                    showOtpError(false)
                    verifyOtp(et.text.toString())
                } else {
                    showOtpError(true)
                }
            }
    }

    private inner class SendOtpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            sendOtp()
        }
    }

    /**
     * Does nothing once detached. Loading shows the progress bar; Complete and Error both hide it
     * before forwarding the result.
     */
    private fun verifyOtp(otp: String) {
        activity ?: return
        AlraLin.getWallet().verifyOtp(
            base64Request,
            checksum,
            wallet,
            otp,
            validateToken,
            object : ResponseListener<WalletDetails> {
                override fun onEvent(response: Response<WalletDetails>) {
                    if (response is Response.Complete<*>) {
                        hideLoading()
                        val walletDetails = response.data as WalletDetails
                        onWalletVerified(walletDetails)
                    } else if (response is Response.Error) {
                        hideLoading()
                        onVerifyError(response.throwable)
                    } else if (response == Response.Loading) {
                        showLoading()
                    }
                }
            }
        )
    }

    private fun showOtpError(show: Boolean) {
        binding.otpLayout.isErrorEnabled = show
        if (show) {
            binding.otpLayout.error = getString(R.string.invalid_otp)
        } else {
            binding.otpLayout.error = null
        }
    }

    /**
     * Lazy, so the instance registered in registerSmsReceiver is the same one unregistered in
     * onDestroy.
     */
    private val receiver: TelephonySmsBroadcastReceiver by lazy { TelephonySmsBroadcastReceiver(this) }

    /**
     * Only senders holding BROADCAST_SMS can deliver to the receiver. The form with the exported
     * flag is used only when both the device and the app's target SDK are at least API 34.
     */
    @Suppress("DEPRECATION")
    private fun registerSmsReceiver() {
        val intentFilter = IntentFilter(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val appInfo = it.applicationInfo
                if (appInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.registerReceiver(receiver, intentFilter, android.Manifest.permission.BROADCAST_SMS, null, Context.RECEIVER_EXPORTED)
                } else {
                    it.registerReceiver(receiver, intentFilter, android.Manifest.permission.BROADCAST_SMS, null)
                }
            } else {
                it.registerReceiver(receiver, intentFilter, android.Manifest.permission.BROADCAST_SMS, null)
            }
        }
    }

    // Picks the first run of exactly otpLength digits out of the SMS text.
    private fun extractOtp(otpText: String): String {
        // Has no digit boundaries: with otpLength 5, "code 1234567" yields "12345". With 6, "use
        // 123456 now" yields "123456".
        val p = Pattern.compile("(\\d{$otpLength})")
        val m = p.matcher(otpText)
        return if (m.find()) {
            m.group(1) as String
        } else ""
    }

    // Ticks once per second from otpTimeoutSeconds down to 0, then shows the resend controls.
    private fun startCountdown() {
        // interval emits 0..30, and map turns these into 30..0. A positive value updates the
        // timer, and 0 or an error shows resend. The subscription goes into disposables.
        disposables.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(otpTimeoutSeconds+1)
                .observeOn(AndroidSchedulers.mainThread())
                .map { otpTimeoutSeconds - it }
                .subscribe(
                    { millis ->
                        if (millis > 0) {
                            updateCountdown(millis)
                        } else {
                            showResendButton()
                        }
                    },
                    { showResendButton() }
                )
        )
    }

    /**
     * The value is whole seconds remaining; for example, 12 formats otp_timer_text with 12 and
     * "sec".
     */
    private fun updateCountdown(millis: Long) {
        if (millis > 0) {
            binding.resendHint.visibility = View.GONE
            binding.btnResend.visibility = View.GONE
            binding.llTimer.visibility = View.VISIBLE
            binding.tvTimerText.visibility = View.VISIBLE
            binding.tvTimerText.text = String.format(getString(R.string.otp_timer_text), millis, "sec")
        } else {
            showResendButton()
        }
    }

    /**
     * Logs a timed-out event every time it runs, including when the countdown stream fails.
     */
    private fun showResendButton() {
        WalletAnalytics.trackWalletOtpTimedOut(base64Request.asAuthModel(), wallet.name)
        binding.llTimer.visibility = View.GONE
        binding.tvTimerText.visibility = View.GONE
        binding.resendHint.visibility = View.VISIBLE
        binding.btnResend.visibility = View.VISIBLE
    }

    /**
     * Denial leaves only manual entry; granting registers the SMS receiver.
     */
    override fun onDenied() = Unit
    override fun onGranted() = registerSmsReceiver()

    fun onWalletVerified(walletDetails: WalletDetails) {
        listener?.onWalletLinked(walletDetails)
    }

    /**
     * The throwable is not inspected: any verification failure shows the same invalid-code error.
     */
    fun onVerifyError(throwable: Throwable) {
        showOtpError(true)
    }

    fun notifyOtpFailed() {
        listener?.showSendOtpError()
    }

    /**
     * On success the returned validateToken replaces the stored one for later verifyOtp calls and
     * a fresh countdown starts. On failure the host is told through notifyOtpFailed.
     */
    private fun sendOtp() {
        val listener = object : ResponseListener<SendOtpResult> {
            override fun onEvent(response: Response<SendOtpResult>) {
                if (response is Response.Complete<*>) {
                    val sendOtpResult = response.data as SendOtpResult
                    validateToken = sendOtpResult.validateToken
                    hideLoading()
                    startCountdown()
                } else if (response is Response.Error) {
                    hideLoading()
                    notifyOtpFailed()
                } else if (response == Response.Loading) {
                    showLoading()
                }
            }
        }
        // The response listener is built first, but no request is sent once the fragment is
        // detached.
        if (activity == null) {
            return
        }
        AlraLin.getWallet().sendOtp(
            mobileNumber,
            base64Request,
            checksum,
            wallet,
            listener,
            true
        )
    }

    fun showLoading() {
        binding.paginationProgress.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // INVISIBLE keeps the progress bar's space in the layout, so nothing shifts.
        binding.paginationProgress.visibility = View.INVISIBLE
    }

    /**
     * Hides the keyboard opened in onViewCreated when the screen loses focus.
     */
    override fun onPause() {
        super.onPause()
        activity?.let {
            it.hideKeyboard()
        }
    }

    /**
     * unregisterReceiver throws if the receiver was never registered, for example after a
     * permission denial; runCatching swallows that.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            activity?.unregisterReceiver(receiver)
        }
    }

}
