/*
 * A UPI payment host activity reads its parameters from intent extras built by the companion
 * factories, picks a GPay, PhonePe or generic UPI-intent flow from the UPI type and starts it with
 * that flow's request code. Results from the launched app come back in onActivityResult and are
 * passed to the active flow. The flow reports through responseListener, which toggles the loading
 * view and finishes the activity with a complete or error result. On recreation the flow is
 * rebuilt without starting a new payment, and onDestroy releases it.
 */
package com.alralin.upi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp

import core.GPayFlow
import core.PaymentFlow
import core.PhonePeFlow
import core.UpiActivityBinding
import core.UpiIntentFlow

internal class UpiActivity : Activity() {

    private lateinit var binding: UpiActivityBinding

    /**
     * A missing or mistyped extra falls back to UPI_INTENT, which still needs an app extra to
     * start anything.
     */
    private val upiType: UPI by lazy {
        intent.getSerializableExtra(UPI_TYPE) as? UPI ?: UPI.UPI_INTENT
    }

    /**
     * A missing request or checksum becomes an empty string rather than null before it reaches the
     * flows.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString(BASE_64_REQUEST).orEmpty()
    }

    private val checksum: String by lazy {
        intent.extras?.getString(CHECKSUM).orEmpty()
    }

    private val offerTags: ArrayList<String>? by lazy {
        intent.extras?.getStringArrayList(OFFER_TAGS)
    }

    private val upiApp: UpiApp? by lazy {
        intent.extras?.getParcelable(UPI_APP_DISPLAY_NAME)
    }

    /**
     * The error extras are only written by createErrorIntent; the literal defaults apply when they
     * are absent.
     */
    private val errorCode: String by lazy {
        intent.extras?.getString(ERROR_ID) ?: "FE001"
    }

    private val errorMessage: String by lazy {
        intent.extras?.getString(ERROR_MESSAGE) ?: "No network connection"
    }

    /**
     * Each flow gets its own request code for the activity it launches; onActivityResult does not
     * compare it, since only one flow exists per activity.
     */
    private val gpayRequestCode = 10
    private val phonePeRequestCode = 20
    private val upiIntentRequestCode = 30

    /**
     * Set by dispatchPayment or restoreFlow; stays null for the error and unknown types, so
     * results are then ignored.
     */
    private var paymentFlow: PaymentFlow? = null

    /**
     * Shared by every flow; Complete and Error both hide the loading view before finishing the
     * activity, while Loading only shows it.
     */
    val responseListener = ResponseListener<PaymentResult> { response ->
        when (response) {
            is Response.Complete -> {
                hideLoading()
                completePayment(response.data)
            }
            is Response.Error -> {
                hideLoading()
                failPayment(response.throwable)
            }
            Response.Loading -> {
                showLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpiActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts the payment only on first creation. A recreated activity rebuilds the flow
        // to receive the pending result without launching the payment again.
        if (savedInstanceState == null) {
            dispatchPayment()
        } else {
            restoreFlow()
        }
    }

    /**
     * Mirrors dispatchPayment without calling startPayment, so a recreated activity can still
     * handle the pending result; UPI_INTENT gets a flow only when the app extra is present.
     */
    private fun restoreFlow() {
        paymentFlow = when (upiType) {
            UPI.GPAY -> GPayFlow(responseListener)
            UPI.PHONEPE -> PhonePeFlow(responseListener)
            UPI.UPI_INTENT -> upiApp?.let { UpiIntentFlow(responseListener) }
            else -> null
        }
    }

    /**
     * Starting the payment hands control to another app; for GPay and PhonePe the flow is stored
     * before that app returns a result.
     */
    private fun dispatchPayment() {
        when (upiType) {
            UPI.GPAY -> {
                paymentFlow = GPayFlow(responseListener).apply {
                    startPayment(
                        this@UpiActivity,
                        base64Request,
                        checksum,
                        gpayRequestCode
                    )
                }
            }
            UPI.PHONEPE -> {
                paymentFlow = PhonePeFlow(responseListener).apply {
                    startPayment(
                        this@UpiActivity,
                        base64Request,
                        checksum,
                        phonePeRequestCode,
                        offerTags
                    )
                }
            }
            UPI.UPI_INTENT -> {
                // Without an app extra the activity finishes without starting a flow or reporting
                // a result from this code.
                upiApp?.let { app ->
                    paymentFlow = UpiIntentFlow(responseListener).apply {
                        startPayment(
                            this@UpiActivity,
                            base64Request,
                            checksum,
                            app,
                            upiIntentRequestCode
                        )
                    }
                } ?: finish()
            }
            // The error intent carries no payment, so the activity finishes straight away with the
            // stored error code and message.
            UPI.UPI_ERROR -> {
                finishWithErrorResult(
                    ErrorResult(errorCode, errorMessage)
                )
            }
            else -> {
                finish()
            }
        }
    }

    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // INVISIBLE rather than GONE keeps the loading view's space in the layout.
        binding.loadingView.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The original base64 request is passed along with the result for the flow to use when
        // handling the returned data.
        paymentFlow?.handleActivityResult(base64Request, resultCode, data)
    }

    fun completePayment(data: PaymentResult) {
        finishWithCompleteResult(data)
    }

    fun failPayment(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    /**
     * Back does not call super; it reports a user-cancelled error through finishWithErrorResult
     * instead.
     */
    override fun onBackPressed() {
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Releasing before super.onDestroy lets the flow clean up while the activity is still
        // valid.
        paymentFlow?.release()
        super.onDestroy()
    }

    companion object {

        private const val UPI_TYPE = "upi_type"
        private const val BASE_64_REQUEST = "base64_request"
        private const val CHECKSUM = "checksum"
        private const val OFFER_TAGS = "offer_tags"
        private const val UPI_APP_DISPLAY_NAME = "upi_app_display_name"
        private const val ERROR_ID = "e_id"
        private const val ERROR_MESSAGE = "e_message"

        /**
         * Offer tags are copied into an ArrayList because putStringArrayListExtra requires one,
         * and are omitted when null. No app extra is written, so passing UPI_INTENT here leads
         * dispatchPayment to finish without paying.
         */
        fun createUpiIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upi: UPI,
            offerTags: List<String>?
        ): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra(UPI_TYPE, upi)
                putExtra(BASE_64_REQUEST, base64Request)
                putExtra(CHECKSUM, checksum)
                offerTags?.let {
                    putStringArrayListExtra(OFFER_TAGS, ArrayList(it))
                }
            }
        }

        /**
         * Fixes the type to UPI_INTENT and stores the chosen app, which both dispatchPayment and
         * restoreFlow require for that type; no offer tags are sent.
         */
        fun createUpiAppIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upiApp: UpiApp
        ): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra(UPI_TYPE, UPI.UPI_INTENT)
                putExtra(BASE_64_REQUEST, base64Request)
                putExtra(CHECKSUM, checksum)
                putExtra(UPI_APP_DISPLAY_NAME, upiApp)
            }
        }

        /**
         * Builds an intent whose activity only reports the given error and finishes.
         */
        fun createErrorIntent(
            context: Context,
            errorCode: String,
            errorMessage: String
        ): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra(UPI_TYPE, UPI.UPI_ERROR)
                putExtra(ERROR_ID, errorCode)
                putExtra(ERROR_MESSAGE, errorMessage)
            }
        }
    }
}
