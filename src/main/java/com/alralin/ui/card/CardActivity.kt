/*
 * Shows one of three card fragments in a single container, picked by the integer "card_flow" extra
 * that the companion's builders set to 1, 2 or 3. onCreate copies the extras into fields before
 * showFragment reads them. Any activity result is handed straight back to the caller and the
 * activity finishes. Backing out with an empty back stack logs a cancellation for flows 2 and 3,
 * then finishes with a user-cancelled error result.
 */
package com.alralin.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.ErrorResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithErrorResult
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import o.ActivityCardBinding
import o.ScreenFactory as FragmentFactory
import o.PaymentAnalytics.INSTANCE as PaymentTracker
import shared.ToolbarLayoutBinding

class CardActivity : BaseActivity<ActivityCardBinding>() {

    private val inflater: (LayoutInflater) -> ActivityCardBinding =
        ActivityCardBinding::inflate

    /**
     * Passed to the fragment in flow 2. onActivityResult does not compare request codes, so this
     * value only matters to that fragment.
     */
    private val saveCardRequestCode = 987
    /**
     * Passed to the CVV fragment in flow 3.
     */
    private val acsRequestCode = 654
    /**
     * This and checksum stay empty when the extras lack their key, and an empty value is still
     * passed on to the fragment.
     */
    private var base64Request: String = ""
    private var checksum: String = ""
    /**
     * Any value other than 1, 2 or 3, including the default 0, means no fragment is shown.
     */
    private var cardFlow = 0

    /**
     * Only newAcsIntent puts this extra, so flows 1 and 2 see an empty string. It is read lazily
     * on first use in flow 3.
     */
    private val cardToken: String by lazy {
        intent.extras?.getString("card_token") ?: ""
    }

    private val flow: String by lazy {
        intent.getSerializableExtra("flow")?.toString() ?: ""
    }

    override val bindingInflater get() = inflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before showFragment, which reads cardFlow, base64Request and checksum.
        readIntentExtras()
        showFragment()
        setSupportActionBar(binding.toolbarBinding.toolbar)
        setupToolbar()
    }

    override val toolbarLayout: ToolbarLayoutBinding get() = binding.toolbarBinding

    private fun readIntentExtras() {
        intent.extras?.let { bundle ->
            cardFlow = bundle.getInt("card_flow", 0)
            if (bundle.containsKey("base64_request")) base64Request = bundle.getString("base64_request", "")
            if (bundle.containsKey("checksum")) checksum = bundle.getString("checksum", "")
        }
    }

    private fun showFragment() {
        // flows 1 and 2 commit their fragment directly; flow 3 hands its fragment to the shared replace below
        when (cardFlow) {
            1 -> {
                supportFragmentManager.beginTransaction().replace(
                    R.id.fragment_container,
                    FragmentFactory.newAddCardFragment(base64Request, checksum)
                ).commit()
                // Returning null keeps the shared let below from committing a second transaction.
                null
            }

            2 -> {
                supportFragmentManager.beginTransaction().replace(
                    R.id.fragment_container,
                    FragmentFactory.newAddCardFragmentForCard(base64Request, checksum, saveCardRequestCode)
                ).commit()
                null
            }

            // The fragment returned here is committed by the let below.
            3 -> FragmentFactory.newCvvFragment(
                base64Request,
                checksum,
                acsRequestCode,
                cardToken
            )

            else -> null
        }?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The incoming resultCode and data are forwarded unchanged, whatever the request code.
        setResult(resultCode, data)
        finish()
    }

    override fun onBackPressed() {
        // With entries on the back stack, super pops the top one and the activity stays open.
        if (supportFragmentManager.backStackEntryCount == 0) {
            // Flow 1, or any other value, logs nothing here.
            when (cardFlow) {
                2 -> {
                    PaymentTracker.trackPaymentStatus(
                        base64Request.asAuthModel(),
                        CardTransactionType.SAVE_CARD_AND_PAY,
                        PaymentStatus.CANCELLED,
                        true
                    )
                }

                3 -> {
                    PaymentTracker.trackPaymentStatus(
                        base64Request.asAuthModel(),
                        CardTransactionType.ACS,
                        PaymentStatus.CANCELLED,
                        true
                    )
                }
            }
            // Runs for every flow once the back stack is empty, including flow 1.
            finishWithErrorResult(ErrorResult.userCancelled())
        }
        else {
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * Builds the flow 1 intent. No card token is added.
         */
        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String
        ): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra("card_flow", 1)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
            }
        }

        /**
         * Flow 3 is the only flow whose intent carries the card token.
         */
        fun newAcsIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardToken: String
        ): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra("card_flow", 3)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("card_token", cardToken)
            }
        }

        /**
         * Builds the flow 2 intent. The fragment then receives saveCardRequestCode.
         */
        fun newSaveCardIntent(
            context: Context,
            base64Request: String,
            checksum: String
        ): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra("card_flow", 2)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
            }
        }
    }

}
