package com.alralin.netbanking

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.graphql.api.GetNetBankingConfigQuery.Data
import com.alralin.graphql.api.GetNetBankingConfigQuery.NetBankingPaymentPage
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.webview.BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import java.security.MessageDigest
import java.util.regex.Pattern
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.GraphQlProvider
import o.PaymentAnalytics.INSTANCE as EventLogger
import shared.NetBankingRepository
import o.OtpPageConfig as OtpConfig
import shared.OtpConfigProvider as OtpHost
import o.OtpScripts.findNetBankingPage
import o.OtpScripts.focusInput as otpFieldScript
import o.OtpScripts.checkElements as otpPageScript
import o.OtpScripts.validateSms as parseOtp
import shared.OtpScripts
import shared.AuthModelProvider as PaymentHost
import app.SmsPermissionHelper
import app.NetBankingAssistTracker.INSTANCE as WidgetController
import o.PaymentPageMapper

class NetBankingWebViewActivity : BaseWebViewActivity(), SmsPermissionHelper.SmsPermissionListener,
    SmsRetrieverBroadcastReceiver.SmsRetrieverListener, OtpHost, PaymentHost {

    private var autoSubmitOtp = false
    private var otpTimeout = 5

    private var isPasswordVisible = false

    @Volatile
    private var otpPage: NetBankingPaymentPage? = null
    @Volatile
    private var loginPage: NetBankingPaymentPage? = null
    @Volatile
    private var detectedLoginPage: NetBankingPaymentPage? = null
    @Volatile
    private var otpFormPage: NetBankingPaymentPage? = null

    @Volatile
    private var loginUrl: String? = null

    @Volatile
    private var customerIdText: String? = null

    @Volatile
    private var passwordText: String? = null

    @Volatile
    private var currentUrl: String? = null

    private var configRes: Data? = null
    private var otpSheetFragment: AutoOtpReadBottomSheet? = null

    private val base64RequestValue:String by lazy {
        intent.extras?.getString("base64_request")?:""
    }

    private val checksum:String by lazy {
        intent.extras?.getString("checksum")?:""
    }

    private val bankCode:String by lazy {
        intent.extras?.getString("bank_code")?:""
    }


    private val authModel:AuthModel by lazy {
        base64RequestValue.asAuthModel()
    }


    private val smsReceiver: SmsRetrieverBroadcastReceiver by lazy {
        SmsRetrieverBroadcastReceiver().apply {
            listener = this@NetBankingWebViewActivity
            retrieverType = SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT
        }
    }
    private val pref : SharedPreferencesStorage by lazy { SharedPreferencesStorage(this) }

    private val smsPermissionHelper = SmsPermissionHelper(this, 102, this)

    private val requestCodeSms = 1393
    private val cId = "CUSTOMER_ID_INPUT"
    private val pass = "PASSWORD_INPUT"
    private val submit = "SUBMIT"

    private val disposables = CompositeDisposable()

    // Whether the entered customer id is saved once the checkpoint page is reached
    private var showForm = true

    private var startTime = System.currentTimeMillis()

    override fun createWebViewClient(): WebViewClient = PageClient()
    override fun createWebChromeClient() = ProgressClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.addJavascriptInterface(JsBridge(), "JSInterface")
        onMessageChannelReady()
    }

    private fun onMessageChannelReady() {
        if (!TextUtils.isEmpty(bankCode)) {
            startOtpCapture()
            requestNetBankingConfig()
        } else {
            finish()
        }
    }

    private fun startOtpCapture() {
        EventLogger.trackEvent(authModel, "OtpCaptureStart", null, null, null)
        GraphQlProvider.graphQlInterface()
            .getNetBankingConfig(authModel.merchantKey, authModel.accountKey, checksum, base64RequestValue, authModel.customer.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { data ->
                autoSubmitOtp = data.netBankingConfig.autoSubmitOTP
                otpTimeout = data.netBankingConfig.otpSubmitTimeInSeconds
            }
            .subscribe({ response ->
                configRes = response
            }, { })
            .also { disposables.add(it) }
    }

    private fun checkCheckpoint(url:String) {
        loginPage?.let { page ->
            val regex = page.checkpointPageUrlRegex ?: ""
            if (Pattern.compile(regex).matcher(url).find()) { onCheckpointReached() }
        }
    }

    fun onLoginPageLoaded(url:String) {
        fun onPageLoadedError() {
            showSignupView(false)
            showPasswordView(false)
        }

        configRes?.netBankingConfig?.netBankingPaymentPages?.let { pages ->
            findNetBankingPage(pages, url, false)?.let { login ->
                detectedLoginPage = login
                loginUrl = url

                // Generate script
                val customerScript = login.customerIdInputField ?: ""
                val passwordScript = login.passwordInputField ?: ""
                val submitScript = login.loginButton ?: ""
                val script = OtpScripts.fillLoginForm(customerScript, passwordScript, submitScript)

                runScript(script)
            } ?: run { onPageLoadedError() }
        }
    }

    fun onOtpPageLoaded(url:String) {
        fun onPageLoadedError() {
            handleOtpPage(url)
        }

        otpPage?.let { otpPage ->
            val regex = otpPage.otpUrlRegex?:""
            if(Pattern.compile(regex).matcher(url).find()) {
                otpPage.otpInputField?.let { script ->
                    fillOtpField(script)
                }
            } else {
                if(otpPage.disableURLScan) otpSheetFragment?.dismissAllowingStateLoss()
                else onPageLoadedError()
            }
        } ?: run { onPageLoadedError() }
    }

    private fun handleOtpPage(url: String) {
        configRes?.netBankingConfig?.netBankingPaymentPages?.let { pages ->
            findNetBankingPage(pages, url, true)?.let { otp ->
                currentUrl = url
                otpFormPage = otp

                val script = otpPageScript(
                    otp.showResendButton,
                    otp.otpInputField ?: "",
                    otp.otpSubmitButton ?: "",
                    otp.otpResendLink
                )
                runScript(script)
            }
        }
    }

    private fun onPostMessage() {
        loginPage?.customerIdInputField?.let { script ->
            fillPasswordField(script)
            runScript(OtpScripts.fieldTagScript(script, cId))

            // Prefill a customer id saved on an earlier login
            val savedCustomerId = pref.get(key())
            if(savedCustomerId != null) {
                customerIdText = savedCustomerId
                runScript(OtpScripts.fillFieldScript(script, savedCustomerId))
                loginPage?.passwordInputField?.let { fillPasswordField(it) }
            }

            showKeyboard()
            showSignupView(true)
        }
        loginPage?.passwordInputField?.let { script ->
            runScript(OtpScripts.fieldTagScript(script, pass))
        }

        loginPage?.loginButton?.let { script ->
            runScript(OtpScripts.buttonTagScript(script, submit))
        }

        getSignupData().submitButton.setOnClickListener {
            loginPage?.passwordInputField?.let { script ->
                fillPasswordField(script)
                WidgetController.trackUserNameAssistInteracted(authModel, bankCode, getSignupData().checkBox.isChecked, true)
            }
        }

        getSignupData().checkBox.setOnCheckedChangeListener { _, isChecked ->
            showForm = isChecked
            WidgetController.trackUserNameAssistInteracted(authModel, bankCode, showForm, false)
        }

        getInitSettings().submitButton.setOnClickListener {
            loginPage?.loginButton?.let {
                fillLoginButton(it)
            }
            WidgetController.trackPasswordAssistInteracted(authModel, bankCode, false, true)
        }

        getInitSettings().passwordToggle.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            if(isPasswordVisible) {
                getInitSettings().passwordToggle.setImageResource(R.drawable.ic_visibility_off_gray_24)
                getInitSettings().passwordText.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                getInitSettings().passwordToggle.setImageResource(R.drawable.ic_visibility_gray_24)
                getInitSettings().passwordText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            WidgetController.trackPasswordAssistInteracted(authModel, bankCode, isPasswordVisible, false)
        }
    }

    private fun fillLoginButton(script: String) {
        // Click the login button only when both credentials are filled
        if (!this.customerIdText.isNullOrBlank() && !this.passwordText.isNullOrBlank()) {
            runScript(OtpScripts.clickButtonScript(script))
        }
    }

    private fun onCheckpointReached() {
        if(showForm) {
            this.customerIdText?.let {
                pref.set(key(), it)
            }
        }

        WidgetController.trackNetBankingLoginStatus(authModel, bankCode, true)
    }

    // Preference key of the saved customer id
    private fun key():String {
        val keyString = "${authModel.merchantKey}_${authModel.accountKey}_${authModel.customer.id}_$bankCode"
        return MessageDigest.getInstance("MD5").digest(keyString.toByteArray(Charsets.UTF_8)).toString(Charsets.UTF_8)
    }

    private fun fillOtpField(script: String) {
        runScript(otpFieldScript(script))
    }

    private fun fillPasswordField(script:String) {
        runScript(OtpScripts.focusField(script))
    }

    private fun clearPasswordField() {
        getInitSettings().passwordText.setText("")
    }

    private fun requestNetBankingConfig() {
        NetBankingRepository.fetchNetBankingConfig(base64RequestValue, checksum, bankCode, object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    is Response.Complete<*> -> {
                        hideLoading()

                        if (!TextUtils.isEmpty(response.data as CharSequence?)) {
                            webView.loadUrl(response.data as String)
                        }
                    }

                    is Response.Error -> {
                        hideLoading()
                        showError(response.throwable)
                    }

                    Response.Loading -> showLoading()

                    else -> {}
                }
            }
        })
    }

    fun showError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    override fun onBackPressed() {
        buildCancelDialog().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        smsPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onGranted() { showOtpSheet(true) }
    override fun onDenied() {
        showOtpSheet(false)
        registerSmsReceiver()
    }

    private fun showOtpSheet(hasPermission: Boolean) {
        try {
            val supportManger = supportFragmentManager
            otpSheetFragment = AutoOtpReadBottomSheet()

            otpSheetFragment?.apply {
                arguments = Bundle().apply {
                    putString("SR", otpPage?.otpSenderRegex)
                    putString("MBR", otpPage?.messageBodyRegex)
                    putString("OTPR", otpPage?.otpRegex)
                    putBoolean("asotp", autoSubmitOtp)
                    putInt("otpst", otpTimeout)
                    putBoolean("has_sms_perm", hasPermission)
                    putString("url", currentUrl)
                    putLong("time", startTime)
                }
            }

            supportManger.beginTransaction()
                .add(otpSheetFragment!!, "AORBS")
                .commitAllowingStateLoss()
        } catch (e:java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun registerSmsReceiver() {
        SmsRetriever.getClient(this).startSmsUserConsent(null)

        if (Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34) {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else{
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun onConsentIntent(intent: Intent) {
        if (!smsPermissionHelper.hasSmsPermissions()) {
            startActivityForResult(intent, requestCodeSms)
        }
    }

    override fun onFailure() {
        o.PaymentAnalytics.trackOtpConfigCheck(authModel, false, true, null, currentUrl, null, null, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestCodeSms) {
            if (resultCode == RESULT_OK) {
                val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.also {
                    parseOtp(null,
                        otpPage?.otpSenderRegex,
                        otpPage?.messageBodyRegex,
                        otpPage?.otpRegex,
                        it
                    )
                        .takeIf { r -> r.otpFound }
                        ?.let { result ->
                            result.getOtp()?.let { otp -> otpSheetFragment?.applyOtp(otp) }
                            val messages = result.failParams
                            EventLogger.trackOtpSmsReceived(authModel, currentUrl, result.otpFound, messages?.joinToString(","), null, null, null)
                        }
                }
            } else {
                otpSheetFragment?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun unregisterSmsReceiver() {
        runCatching { unregisterReceiver(smsReceiver) }
    }

    override fun getOtpConfig(): OtpConfig? = otpPage?.let { PaymentPageMapper.fromNetBankingPage(it) }
    override fun provideAuthModel(): AuthModel = authModel
    override fun getScreenTitle(): String = "NetBanking"
    override fun shouldRequestFocus(): Boolean = false
    override fun isZoomControlsEnabled(): Boolean = true
    override fun onSmsReceived(message: String) {}

    inner class ProgressClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                hideLoading()
            } else {
                showLoading()
            }
        }
    }

    inner class PageClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

        override fun onPageFinished(view: WebView, url: String) {
            if(configRes?.netBankingConfig?.loginAssist == true) {
                onLoginPageLoaded(url)
                checkCheckpoint(url)
            }

            if(configRes?.netBankingConfig?.autoReadOTP == true) {
                onOtpPageLoaded(url)
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) = handler.cancel()
    }

    inner class JsBridge {
        @JavascriptInterface
        fun elementsExist(inputTextExist: String, submitButtonExist: String, resendLinkExist: String) {
            // Check for missing elements
            val missingElements = buildList {
                if (inputTextExist != "true") add("inputText")
                if (submitButtonExist != "true") add("submitButton")
                if (resendLinkExist != "true") add("resendLink")
            }.takeIf { it.isNotEmpty() }?.joinToString(",")

            // Check page exists
            if (missingElements == null) {
                otpPage = otpFormPage
                smsPermissionHelper.requestSmsPermissions()
            } else {
                runOnUiThread {
                    disableOtpForm(missingElements)
                }
            }
        }

        @JavascriptInterface
        fun onPaymentComplete(json: String?) {
            try {
                if (json != null) {
                    val res: PaymentResult = Gson().fromJson(json, PaymentResult::class.java)
                    this@NetBankingWebViewActivity.finishWithCompleteResult(res)
                } else {
                    this@NetBankingWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (ex: Exception) {
                this@NetBankingWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }
        }

        @JavascriptInterface
        fun onInputFocus() {
            webView.setNumericInputType()
        }

        @JavascriptInterface
        fun loginElementsExist(
            customerIdInputFieldExist: String,
            passwordInputFieldExist: String,
            submitButtonExist: String
        ) {
            // Check for missing elements
            val cNull = customerIdInputFieldExist != "true"
            val pNull = passwordInputFieldExist != "true"
            val sNull = submitButtonExist != "true"

            val missingElements = buildList {
                if (cNull) add("customerIdInputField")
                if (pNull) add("passwordInputField")
                if (sNull) add("submitButton")
            }.takeIf { it.isNotEmpty() }?.joinToString(",")

            // Check page exists
            if (missingElements == null) {
                loginPage = detectedLoginPage

                runOnUiThread {
                    WidgetController.trackConfigCheck(authModel, true, webView.url ?: "", bankCode,
                        sNull, pNull, cNull)
                    onPostMessage()
                }
            } else {
                runOnUiThread {
                    showSignupView(false)
                    showPasswordView(false)
                    WidgetController.trackConfigCheck(authModel, false, webView.url ?: "", bankCode,
                        sNull, pNull, cNull)
                }
            }
        }


        @JavascriptInterface
        fun onCustomerIdInputFieldFocused() = runOnUiThread { focusCustomerId() }

        @JavascriptInterface
        fun onPasswordInputFieldFocused() = runOnUiThread { focusPassword() }


        @JavascriptInterface
        fun onInputFieldTextChanged(value: String, tag: String) {
            if (tag == cId) {
                customerIdText = value
            } else if (tag == pass) {
                passwordText = value
                getInitSettings().passwordText.setText(passwordText)
            }
        }

        @JavascriptInterface
        fun onWebPageButtonClicked(tag: String) {
            if (tag == submit) {
                WidgetController.trackNetBankingLoginAttempted(authModel, bankCode, showForm)
                clearPasswordField()
            }
        }
    }

    private fun disableOtpForm(missingElements: String?){
        o.PaymentAnalytics.trackOtpConfigCheck(authModel, false, false, missingElements, currentUrl, null, null, null)
    }

    private fun focusCustomerId() {
        WidgetController.trackUserNameAssistDisplayed(authModel, bankCode, customerIdText != null)
        showSignupView(true)
    }

    private fun focusPassword() {
        WidgetController.trackPasswordAssistDisplayed(authModel, bankCode)
        showPasswordView(true)
    }

    companion object {
        fun newIntent(context: Context, base64RequestValue:String, checksum:String, bankCode:String) =  Intent(context, NetBankingWebViewActivity::class.java).apply{
            putExtra("base64_request", base64RequestValue)
            putExtra("checksum", checksum)
            putExtra("bank_code", bankCode)
        }
    }
}
