/*
 * Runs a card payment inside a WebView and returns its outcome to the caller, with optional OTP
 * auto-read from SMS. On create it either submits a saved-card token with CVV or a
 * save-card-and-pay request; the URL each returns is loaded, and the activity finishes when the
 * page reports a result through the JavaScript bridge or a navigated URL carries status, orderId,
 * amount and txnRefNo. In parallel an OTP read config is fetched over GraphQL; after each page
 * load, when auto-read is on, the URL is matched to a configured payment page and an injected
 * script reports whether the OTP input, submit button and resend link exist. If all exist, that
 * page becomes paymentPage and SMS permission is requested, leading to a bottom sheet (and,
 * without permission, the SMS User Consent flow) that fills the OTP. Fields marked volatile are
 * written from the WebView's JavaScript thread and read on the main thread.
 */
package com.alralin.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.getReturnIntent
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.webview.BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import java.util.regex.Pattern
import shared.AuthModelProvider
import core.CardTokenPaymentRequest
import core.OtpConfigErrorHandler
import o.GraphQlProvider
import o.OtpScripts as OtpHelper
import o.OtpPageConfig as OtpPage
import o.PaymentPageMapper as OtpPageMapper
import shared.OtpConfigProvider as OtpPageProvider
import o.PaymentAnalytics.INSTANCE as PaymentTracker
import o.PayAndSaveCardAction as SaveCardPaymentRequest
import app.SmsPermissionHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Acts as its own listener: the permission helper calls onGranted/onDenied, the SMS receiver calls
 * onConsentIntent/onFailure/onSmsReceived, and other components read getOtpConfig and
 * provideAuthModel.
 */
internal class CardWebViewActivity : BaseWebViewActivity(),
    SmsPermissionHelper.SmsPermissionListener,
    SmsRetrieverBroadcastReceiver.SmsRetrieverListener,
    OtpPageProvider,
    AuthModelProvider
{

    // Read without a null check: both intent builders put this extra, and casting a missing value
    // to CardTransactionType throws on first use in onCreate.
    private val transactionType by lazy {
        intent.extras?.getSerializable(
            EXTRA_TRANSACTION_TYPE
        ) as CardTransactionType
    }

    // Set only after the JS bridge confirms every OTP element exists; it drives autofill matching
    // in onPageUrlChanged, the regexes handed to the bottom sheet and the check of consent SMS
    // text.
    @Volatile
    private var paymentPage: GetOTPReadConfigQuery.PaymentPage? = null

    // An absent extra yields an empty string; the value is sent with both payment requests and the
    // GraphQL query and is also decoded into authModel.
    private val base64Request by lazy {
        intent.extras?.getString(EXTRA_BASE_64_REQUEST)
            ?: ""
    }
    private val checksum by lazy {
        intent.extras?.getString(EXTRA_CHECKSUM)
            ?: ""
    }
    // Nullable: the ACS flow submits nothing when no CVV was passed.
    private val cvv by lazy { intent.extras?.getString(EXTRA_CVV) }
    private val cardIssuer by lazy { intent.extras?.getString(EXTRA_C_ISSUER) ?: "" }
    private val cardBrand by lazy { intent.extras?.getString(EXTRA_C_BRAND) ?: "" }
    private val cardType by lazy { intent.extras?.getString(EXTRA_C_TYPE) ?: "" }
    // Safe cast, so a missing or mistyped extra gives null and the save-card-and-pay flow then
    // submits nothing.
    private val cardDetails by lazy {
        intent.extras?.getSerializable(EXTRA_C_DETAILS) as? CardDetails
    }

    // Falls back to ConsentType.NONE when the caller put no consent type.
    private val consentType by lazy {
        (intent.getSerializableExtra(
            EXTRA_CONSENT_TYPE
        ) ?: ConsentType.NONE) as ConsentType
    }

    // Decoded once on first use and shared by analytics, the GraphQL query and provideAuthModel.
    private val authModel by lazy { base64Request.asAuthModel() }

    // Seconds before the sheet submits the OTP; 5 until applyOtpReadConfig replaces it with
    // otpSubmitTimeInSeconds, passed to the sheet as "otpst".
    private var otpSubmitTime = 5

    // Matched in onActivityResult to recognise the result of the SMS consent dialog started in
    // onConsentIntent.
    private val smsConsentRequestCode = 1393
    private var autoSubmitOtp = false
    // Created on first access with this activity as listener in consent mode; both
    // registerSmsRetriever and unregisterSmsReceiverSafely touch it.
    private val smsReceiver: SmsRetrieverBroadcastReceiver by lazy {
        SmsRetrieverBroadcastReceiver().apply {
            listener = this@CardWebViewActivity
            retrieverType = SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT
        }
    }
    // Holds the GraphQL subscription so onDestroy can cancel it if the activity goes away before
    // the response.
    private val disposables = CompositeDisposable()
    // The helper reports back to this activity through onGranted/onDenied; results carry request
    // code 102 and arrive via onRequestPermissionsResult.
    private val permissionsHelper = SmsPermissionHelper(
        this,
        DPAY_PAYMENT_OTP_PERMISSIONS_REQUEST,
        this
    )
    // Candidate page found by URL matching; promoted to paymentPage only if the element check in
    // elementsExist succeeds.
    @Volatile
    private var currentPage: GetOTPReadConfigQuery.PaymentPage? = null
    // Set once the page reports completion so later navigations skip handlePaymentUrl and cannot
    // finish the activity a second time.
    @Volatile
    private var urlScanPaused = false
    // Read in onCreate; when null, submitCardToken returns without sending a request.
    private var cardToken: String? = null
    // Null until the GraphQL call succeeds, and stays null on error; until then no page detection
    // runs.
    private var otpReadConfigData: GetOTPReadConfigQuery.Data? = null
    // URL of the last page that matched a configured payment page; used in analytics and sent to
    // the sheet.
    @Volatile
    private var currentUrl: String? = null

    override fun getScreenTitle(): String
        = getString(com.alralin.commons.R.string.dpay_payment)

    override fun createWebViewClient(): WebViewClient = PaymentWebViewClient()

    override fun createWebChromeClient(): WebChromeClient = PaymentChromeClient()

    // Captured when the activity object is created and passed to the sheet as "time".
    private var startTimeMillis = System.currentTimeMillis()

    /* ------------------------------------------------------------------ */
    /*        lifecycle                                                   */
    /* ------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cardToken = intent.extras?.getString(EXTRA_CARD_TOKEN)

        // Registered before any payment URL is loaded (loading happens in the request callbacks),
        // so scripts injected later can call JsBridge methods.
        webView.addJavascriptInterface(JsBridge(), "JSInterface")

        // The payment request and the config fetch start together; pages that finish loading
        // before the config arrives are not scanned for OTP fields.
        handleTransactionType(transactionType)
        fetchOtpConfig()
    }

    /* ------------------------------------------------------------------ */
    /*        transaction handling                                        */
    /* ------------------------------------------------------------------ */

    private fun handleTransactionType(type: CardTransactionType) {
        // Other transaction types start no request here.
        when (type) {
            CardTransactionType.ACS -> cvv?.let { submitCardToken(it) }
            CardTransactionType.SAVE_CARD_AND_PAY -> cardDetails?.let { submitCardDetails(it) }
            else -> {}
        }
    }

    // Complete carries the URL to open in the WebView, Error finishes the activity through
    // onPaymentFailed, and Loading shows the processing dialog.
    private fun submitCardDetails(details: CardDetails) {
        SaveCardPaymentRequest(
            base64Request, checksum,
            details, consentType
        ).execute(object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    is Response.Complete -> webView.loadUrl(response.data as String)
                    is Response.Error -> onPaymentFailed(response.throwable)
                    Response.Loading -> showLoading()
                }
            }
        })
    }

    private fun submitCardToken(cvv: String) {
        // Both the CVV and the card token must be present for the request to be sent.
        val token = cardToken ?: return
        CardTokenPaymentRequest(
            base64Request, checksum,
            cvv, token, consentType
        ).execute(object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    is Response.Complete -> webView.loadUrl(response.data as String)
                    is Response.Error -> onPaymentFailed(response.throwable)
                    Response.Loading -> showLoading()
                }
            }
        })
    }

    /* ------------------------------------------------------------------ */
    /*        OTP config fetch                                            */
    /* ------------------------------------------------------------------ */

    private fun fetchOtpConfig() {
        PaymentTracker.trackEvent(authModel,
            "OtpCaptureStart",cardBrand,cardType,cardIssuer)
        // The query runs on the IO scheduler and is delivered on the main thread; doOnNext applies
        // the sheet settings before subscribe stores the data, so settings are in place once
        // otpReadConfigData becomes non-null; errors go to OtpConfigErrorHandler and leave it
        // null.
        disposables.add(
            GraphQlProvider.graphQlInterface()
                .getOtpReadConfig(
                    authModel.merchantKey,
                    authModel.accountKey,
                    checksum,
                    base64Request, authModel.customer.id
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::applyOtpReadConfig)
                .subscribe(::storeOtpConfigData, OtpConfigErrorHandler())
        )
    }


    private fun applyOtpReadConfig(data: GetOTPReadConfigQuery.Data) {
        autoSubmitOtp = data.otpReadConfig.autoSubmitOTP
        otpSubmitTime = data.otpReadConfig.otpSubmitTimeInSeconds
    }

    private fun storeOtpConfigData(data: GetOTPReadConfigQuery.Data) {
        otpReadConfigData = data
    }


    /* ------------------------------------------------------------------ */
    /*        loading dialog                                              */
    /* ------------------------------------------------------------------ */

    override fun showLoading() {
        try {
            // Checks the tag first so repeated progress callbacks add at most one dialog, and
            // skips dying activities; commitAllowingStateLoss lets the add run even after state
            // was saved.
            if (findProcessingDialog() == null && !isFinishing && !isDestroyed) {
                supportFragmentManager.beginTransaction()
                    .add(PaymentProcessingDialogFragment(), PAYMENT_LOADING_ID)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    override fun hideLoading() {
        try {
            // Returns when the fragment manager or activity is already going away, as transactions
            // then cannot run.
            if (supportFragmentManager.isDestroyed || isFinishing || isDestroyed) return
            // Runs a pending add from showLoading first so a dialog queued just before is found by
            // its tag and dismissed rather than appearing after the hide.
            supportFragmentManager.executePendingTransactions()
            findProcessingDialog()?.let {
                (it as PaymentProcessingDialogFragment).dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    private fun findProcessingDialog(): Fragment? {
        return supportFragmentManager.findFragmentByTag(PAYMENT_LOADING_ID)
    }

    /* ------------------------------------------------------------------ */
    /*        JS bridge & helpers                                         */
    /* ------------------------------------------------------------------ */

    inner class JsBridge {

        @JavascriptInterface
        fun elementsExist(
            inputTextExist: String,
            submitButtonExist: String,
            resendLinkExist: String
        ) {
            // Collects the missing elements as a comma list; for example input present but button
            // and link missing gives "submitButton,resendLink".
            var msg: String? = null
            if ("true" != inputTextExist)
                msg = "inputText"
            if ("true" != submitButtonExist)
                msg = msg?.plus(",submitButton") ?: "submitButton"
            if ("true" != resendLinkExist)
                msg = msg?.plus(",resendLink") ?: "resendLink"
            if (msg == null) {
                // All OTP elements are present: keep the detected page and ask for SMS permission
                paymentPage = currentPage
                // The result comes back through onGranted or onDenied, both of which open the OTP
                // bottom sheet.
                permissionsHelper.requestSmsPermissions()
            } else {
                // When elements are missing, only an analytics event with the list and URL is
                // sent; paymentPage keeps its previous value and no sheet opens.
                runOnUiThread { dispatchResend(this@CardWebViewActivity, msg) }
            }
        }

        private fun dispatchResend(activity: CardWebViewActivity, msg: String?) {
            val url = activity.currentUrl
            o.PaymentAnalytics.trackOtpConfigCheck(activity.authModel, false,
                false, msg, url, cardBrand, cardType, cardIssuer)
        }

        @JavascriptInterface
        fun onPaymentComplete(result: String?) {
            // Pauses URL scanning before finishing so a redirect that fires meanwhile cannot
            // produce a second result from handlePaymentUrl.
            urlScanPaused = true
            try {
                result?.let {
                    // The JSON is parsed into a PaymentResult and returned with isOtpFlow true; a
                    // null string or a parse exception finishes with an unknown error instead.
                    finishWithResult(Gson().fromJson(it, PaymentResult::class.java))
                } ?: onPaymentFailed(ErrorResult.unknown())

            } catch (e: Exception) {
                onPaymentFailed(ErrorResult.unknown())
            }
        }

        @JavascriptInterface
        fun onInputFocus() {
            // Switches the WebView's keyboard to numeric input when the page reports that the OTP
            // field got focus.
            webView.setNumericInputType()
        }
    }

    /* ------------------------------------------------------------------ */
    /*        URL/OTP handling                                            */
    /* ------------------------------------------------------------------ */

    private fun handlePaymentUrl(url: String) {
        // Finishes only when all four query parameters are present; for example
        // "?status=1&orderId=A1&amount=10.50&txnRefNo=T9" yields a result with status 1 and amount
        // 10.5, tracked as SUCCESS with isOtpFlow false. A non-numeric status or amount throws and
        // the activity finishes with an unknown error; URLs missing any parameter just load.
        try {
            val uri = Uri.parse(url)
            val status = uri.getQueryParameter("status")
            val orderId = uri.getQueryParameter("orderId")
            val amount = uri.getQueryParameter("amount")
            val txnRef = uri.getQueryParameter("txnRefNo")
            if (status != null && orderId != null && amount != null && txnRef != null) {
                finishWithResult(
                    PaymentResult(
                        status.toInt(), null, orderId,
                        amount.toDouble(), txnRef, null, null, null, null
                    ), false
                )
            }
        } catch (e: Exception) {
            finishWithErrorResult(ErrorResult.unknown())
        }
    }

    fun onPageUrlChanged(url: String) {
        // With a confirmed page: a URL matching its urlRegex focuses the OTP input; otherwise the
        // URL is scanned again unless disableURLScan is true, in which case an open sheet is
        // dismissed. Every branch yields true, so matched is null only when no page is confirmed
        // yet.
        val matched = paymentPage?.let {
            if (Pattern.compile(it.urlRegex).matcher(url).find()) {
                autoFillOtp(it.otpInput)
                true
            } else if (paymentPage?.disableURLScan != true) {
                detectOtpPage(url)
                true
            } else {
                autoOtpReadSheet?.let { sheet ->
                    sheet.dismissAllowingStateLoss()
                    true
                } ?: true
            }
        }

        if (matched == null) {
            detectOtpPage(url)
        }
    }

    private fun detectOtpPage(url: String) {
        // Returns without effect when the config has not loaded or no configured page matches the
        // URL.
        val page = otpReadConfigData?.otpReadConfig?.paymentPages
            ?.let { OtpHelper.findPaymentPage(it, url) } ?: return
        currentUrl = url
        currentPage = page
        // The injected script checks the page's elements and reports back through
        // JsBridge.elementsExist, which runs on the WebView's JavaScript thread.
        runScript(
            OtpHelper.checkElements(
                page.showResendButton, page.otpInput,
                page.submitButton, page.resendLink
            )
        )
    }

    private fun autoFillOtp(otpInputName: String) {
        // Runs a script that focuses the named OTP input; the page's focus callback then sets the
        // numeric keyboard.
        runScript(OtpHelper.focusInput(otpInputName))
    }

    // Kept so a consent SMS can apply its OTP to the open sheet and so the sheet can be dismissed
    // later.
    private var autoOtpReadSheet: AutoOtpReadBottomSheet? = null

    /* ------------------------------------------------------------------ */
    /*        onBackPressed, results, etc.                                */
    /* ------------------------------------------------------------------ */

    override fun onBackPressed() {
        // Back press opens a cancel dialog instead of closing the payment page directly.
        buildCancelDialog().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the helper can match its request code and call onGranted or onDenied.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onGranted() {
        showOtpBottomSheet(true)
    }

    override fun onDenied() {
        // Without SMS permission the sheet still opens, and the SMS User Consent flow is started
        // so the user can share the message.
        showOtpBottomSheet(false)
        registerSmsRetriever()
    }

    private fun showOtpBottomSheet(hasSmsPermission: Boolean) {
        try {
            AutoOtpReadBottomSheet().also { sh ->
                sh.arguments = Bundle().apply {
                    // Keys read by AutoOtpReadBottomSheet; the regexes are null if no page has
                    // been confirmed.
                    putString("SR", paymentPage?.senderRegex)
                    putString("MBR", paymentPage?.messageBodyRegex)
                    putString("OTPR", paymentPage?.otpRegex)
                    putBoolean("asotp", autoSubmitOtp)
                    putInt("otpst", otpSubmitTime)
                    putBoolean("has_sms_perm", hasSmsPermission)
                    putString("url", currentUrl)
                    putString("c_brand", cardBrand)
                    putString("c_type", cardType)
                    putString("c_issuer", cardIssuer)
                    putLong("time", startTimeMillis)
                }
                // Stored before the commit so onActivityResult and onPageUrlChanged can reach the
                // sheet.
                autoOtpReadSheet = sh
                supportFragmentManager.beginTransaction()
                    .add(sh, "AORBS")
                    .commitAllowingStateLoss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun registerSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        // A null sender lets the consent prompt appear for a message from any sender.
        client.startSmsUserConsent(null)
        // Register for receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        ) {
            // On Android 14 and later, with a target SDK of 14 or higher, a runtime-registered
            // receiver must declare an export flag; SEND_PERMISSION limits senders to holders of
            // that permission in both branches.
            registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onConsentIntent(intent: Intent) {
        // The consent dialog is started only when SMS permission is absent, since with permission
        // the sheet reads the message itself.
        if (!permissionsHelper.hasSmsPermissions()) {
            startActivityForResult(
                intent,
                smsConsentRequestCode
            )
        }
    }

    override fun onFailure() {

        // Records the retriever failure with the second flag true, unlike the missing-elements
        // report in dispatchResend.
        o.PaymentAnalytics.trackOtpConfigCheck(
            authModel,
            false, true, null, currentUrl, cardBrand,
            cardType, cardIssuer
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == smsConsentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The message text is checked against the confirmed page's sender, body and OTP
                // regexes before any OTP is used.
                data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                    val regexModel = OtpHelper.validateSms(
                        null,
                        paymentPage?.senderRegex,
                        paymentPage?.messageBodyRegex,
                        paymentPage?.otpRegex,
                        message
                    )
                    if (regexModel.otpFound) {
                        regexModel.getOtp()?.let {
                            // A found OTP is handed to the open sheet; whether found or not, the
                            // attempt and any failed parameters (comma-joined) are tracked below.
                            autoOtpReadSheet?.applyOtp(it)
                        }
                    }

                    PaymentTracker.trackOtpSmsReceived(authModel,
                        currentUrl,
                        regexModel.otpFound,
                        regexModel.failParams?.joinToString(","), null, null, null
                    )
                }

            } else {
                // Consent not granted; the sheet is closed.
                autoOtpReadSheet?.dismissAllowingStateLoss()
            }
        }
    }


    /* ------------------------------------------------------------------ */
    /*        teardown                                                    */
    /* ------------------------------------------------------------------ */

    override fun onDestroy() {
        // Cancels a pending config request before teardown so its callbacks do not run on a
        // destroyed activity.
        disposables.dispose()
        unregisterSmsReceiverSafely()
        super.onDestroy()
    }

    private fun unregisterSmsReceiverSafely() {
        // unregisterReceiver throws when the receiver was never registered, as when permission was
        // granted or no OTP page appeared, so the error is swallowed.
        runCatching {
            unregisterReceiver(smsReceiver)
        }
    }


    // Null until a payment page is confirmed; otherwise the page is mapped to the shared OtpPage
    // type.
    override fun getOtpConfig(): OtpPage? {
        return paymentPage?.let {
            OtpPageMapper.fromOtpPage(it)
        }
    }

    override fun provideAuthModel(): AuthModel {
        return authModel
    }

    override fun onSmsReceived(message: String) {

    }

    /* ------------------------------------------------------------------ */
    /*        companion – intents                                         */
    /* ------------------------------------------------------------------ */

    companion object {
        /**
         * Intent extra keys; the two builders below write them and the lazy fields above read
         * them.
         */
        private const val EXTRA_BASE_64_REQUEST = "base64_request"
        private const val EXTRA_CHECKSUM = "checksum"
        private const val EXTRA_CVV = "cvv"
        private const val EXTRA_CARD_TOKEN = "card_token"
        private const val EXTRA_TRANSACTION_TYPE = "transaction_type"
        private const val EXTRA_C_DETAILS = "c_details"
        private const val EXTRA_CONSENT_TYPE = "consent_type"
        private const val EXTRA_C_ISSUER = "c_issuer"
        private const val EXTRA_C_BRAND = "c_brand"
        private const val EXTRA_C_TYPE = "c_type"
        /**
         * Fragment tag that lets showLoading and hideLoading find the single processing dialog.
         */
        private const val PAYMENT_LOADING_ID = "PPDF"
        private const val DPAY_PAYMENT_OTP_PERMISSIONS_REQUEST = 102

        /**
         * Builds the save-card-and-pay launch: full card details go in, and no token or CVV is
         * put.
         */
        fun createIntent(
            context: Context, base64Request: String, checksum: String,
            cardIssuer: String?, cardBrand: String?,
            cardType: String?, cardDetails: CardDetails, consentType: ConsentType,
        ): Intent {
            return Intent(context, CardWebViewActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION_TYPE, CardTransactionType.SAVE_CARD_AND_PAY)
                putExtra(EXTRA_BASE_64_REQUEST, base64Request)
                putExtra(EXTRA_CHECKSUM, checksum)

                putExtra(EXTRA_C_ISSUER, cardIssuer)
                putExtra(EXTRA_C_BRAND, cardBrand)
                putExtra(EXTRA_C_TYPE, cardType)
                putExtra(EXTRA_C_DETAILS, cardDetails)
                putExtra(EXTRA_CONSENT_TYPE, consentType)

            }
        }

        /**
         * Builds the ACS launch for a saved card: the token and CVV are put, and no card details.
         */
        fun createCardTokenIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardIssuer: String?,
            cardBrand: String?,
            cardType: String?,
            cardToken: String,
            cvv: String,
            consentType: ConsentType,
        ): Intent {
            return Intent(context, CardWebViewActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION_TYPE, CardTransactionType.ACS)
                putExtra(EXTRA_BASE_64_REQUEST, base64Request)
                putExtra(EXTRA_CHECKSUM, checksum)
                putExtra(EXTRA_CVV, cvv)
                putExtra(EXTRA_CARD_TOKEN, cardToken)
                putExtra(EXTRA_C_ISSUER, cardIssuer)
                putExtra(EXTRA_C_BRAND, cardBrand)
                putExtra(EXTRA_C_TYPE, cardType)
                putExtra(EXTRA_CONSENT_TYPE, consentType)
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /*        inner WebViewClient & ChromeClient                          */
    /* ------------------------------------------------------------------ */

    inner class PaymentWebViewClient : WebViewClient() {
        /**
         * Always returns false so the WebView loads every URL itself; checking the URL for a
         * result is only a side effect.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!urlScanPaused) {
                handlePaymentUrl(url)
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            // False when auto-read is off or the config has not arrived, in which case only the
            // traversal event is recorded.
            val x = otpReadConfigData?.otpReadConfig?.autoReadOTP ?: false
            PaymentTracker.trackOtpUrlTraversed(authModel,url,
                cardBrand,cardType,cardIssuer)
            if (x) {
                onPageUrlChanged(url)
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Any SSL error cancels the load, so the page is not shown.
            handler.cancel()
        }
    }

    inner class PaymentChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // At 100 the dialog is hidden; any lower value shows it, and showLoading's tag check
            // keeps repeated calls to one dialog.
            if (newProgress == 100) {
                hideLoading()
            } else {
                showLoading()
            }
        }
    }


    fun <T> finishWithResult(result: T, isOtpFlow: Boolean = true) {
        // Always returns RESULT_OK with the intent built from the result; only status 1 is tracked
        // as SUCCESS, any other status as FAIL, and results that are not PaymentResult are not
        // tracked.
        val intent = result.getReturnIntent(null)
        (result as? PaymentResult)?.let {
            PaymentTracker.trackPaymentStatus(
                authModel,transactionType,if (it.status == 1) PaymentStatus.SUCCESS else PaymentStatus.FAIL ,isOtpFlow)

        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun onPaymentFailed(throwable: Throwable) {
        // Tracked as FAIL with isOtpFlow true regardless of where the error came from, then the
        // activity finishes with the error.
        PaymentTracker.trackPaymentStatus(authModel,transactionType,PaymentStatus.FAIL, true)
        finishWithErrorResult(throwable)
    }

    override fun shouldRequestFocus(): Boolean = false
}
