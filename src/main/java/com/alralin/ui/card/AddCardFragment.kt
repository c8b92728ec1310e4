/*
 * Collects a card number, expiry date and, outside the add-card flow, a CVV, then either saves the
 * card or saves it and pays through AlraLin.getCard(). Text watchers and the card field's listener
 * write shared state (expiryMonth, expiryYear, cvv, binInfo) and call refreshButton, which enables
 * submit only when the inputs are valid, health does not block and the consent type allows it. BIN
 * info from the card field fills the consent view, button text, health banner and brand icon, and
 * hideAbs undoes all of it when the BIN is cleared. A submit can pass through the down-health,
 * tokenisation or final-appeal bottom sheets, whose callbacks (onPrimaryAction, onSecondaryAction,
 * onCtaClick, onKnowMoreCtaClick) carry the flow on to saveCard or saveAndPay.
 */
package com.alralin.ui.card

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.alralin.commons.ActionDetails
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.getDp
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.nonui.AlraLin
import com.alralin.ui.ActionMode
import com.alralin.ui.BaseFragment
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import com.alralin.ui.widgets.CardConsentView
import com.alralin.widgets.DPayEditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import common.showSnackBar
import shared.BottomSheetDismissListener
import o.ScreenFactory as BottomSheetFactory
import o.PaymentAnalytics
import o.PaymentAnalytics.INSTANCE as CardAnalytics
import app.ScreenArguments as CardNavigation
import shared.CvvTextWatcher
import watcher.DateTextWatcher as ExpiryTextWatcher
import com.lib.dreampay.databinding.FragmentAddCardBinding
import app.ConsentMessages as PayButtonText
import o.ProgressBarController as ProgressIndicator
import com.lib.dreampay.R
import shared.fragmentArgument as argumentOrDefault
import shared.argument as optionalArgument

/**
 * Acts as the listener for its own bottom sheets. Each sheet's request code or tag tells the
 * callbacks which sheet answered.
 */
internal class AddCardFragment : BaseFragment<FragmentAddCardBinding>(), DPayBottomSheet.Listener,
    TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener, BottomSheetDismissListener {

    /**
     * A value of 1 is the add-card flow and 2 is enforced tokenisation. Any other value, including
     * the default 0, matches neither isAddCardFlow nor isEnforcedTokenisation.
     */
    private var cardFlow: Int by argumentOrDefault("card_flow", 0)
    /**
     * Nullable. saveAndPay does nothing while this is null.
     */
    private var requestCode: Int? by optionalArgument("req_code")
    /**
     * Decoded with asAuthModel for analytics and the amount in the button text. It is also passed
     * unchanged to the card field and to both save calls.
     */
    private var base64Request: String by argumentOrDefault("base64_request", "")
    private var checksum: String by argumentOrDefault("checksum", "")

    /**
     * Set by onConsentLoaded and reset to null by hideAbs. While it is null, selectedConsentType
     * returns NONE and the tokenisation paths fall through.
     */
    private var binInfo: BinInfo? = null

    /**
     * Kept in fields so that onDestroyView removes the same instances that setupInputs added.
     */
    private var validityCheck: ExpiryTextWatcher? = null
    private var cvvCheck: CvvTextWatcher? = null

    /**
     * Written by the expiry watcher on every change, even before the date is complete.
     * buildCardDetails reads them at submit time.
     */
    private var expiryMonth = 0
    private var expiryYear = 0
    /**
     * Written only by the CVV watcher. It stays empty in the add-card flow, where the CVV layout
     * is hidden.
     */
    private var cvv = ""

    /**
     * Set from health.disablePayment. When true in a pay flow, submitForm shows the down-health
     * sheet instead of proceeding, but the button stays enabled.
     */
    private var hasHealthBlock = false

    // Request code of the down-health sheet
    private var addCardStart = 767

    // Request code of the final appeal sheet
    private var addCardAndPayStart = 768
    private lateinit var progressable: ProgressIndicator
    /**
     * True when the health status is DOWN and shouldBlockOnDownHealth is set. refreshButton then
     * keeps the submit button disabled.
     */
    private var healthBlocked = false

    /**
     * Used as the request code for the know-more action sheet. onPrimaryAction and
     * onSecondaryAction match neither branch for it, so closing that sheet starts nothing.
     */
    private val cardFlowRequestCode = -1
    /**
     * Reported to trackPaymentAttempted. It turns false after the first save call or a form reset.
     */
    private var isFirstAttempt = true

    private val authModel by lazy {
        base64Request.asAuthModel()
    }

    private val preferenceStorage by lazy {
        val context = context ?: return@lazy null
        SharedPreferencesStorage(context)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddCardBinding =
        FragmentAddCardBinding::inflate

    /**
     * Writes into the argument delegates. onViewCreated reads these values, so anything set after
     * the view exists does not reach the initial button text or CVV visibility.
     */
    fun applyArguments(arguments: CardNavigation.AddCardFragmentArguments) {
        cardFlow = arguments.flow
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        requestCode = arguments.requestCode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.dpay_card_details_title))
        progressable = ProgressIndicator(context)
        // No BIN is known yet, so the label is built with IMPLICIT consent. onConsentLoaded
        // rebuilds it once real consent data arrives.
        binding().submitButton.text = PayButtonText.consentText(
            requireContext(),
            cardConsentFlow(),
            ConsentType.IMPLICIT,
            base64Request.asAuthModel().amount
        )
        // The add-card flow never asks for a CVV. canSubmit skips the CVV check for the same
        // reason.
        if (isAddCardFlow()) {
            binding().cvvLayout.visibility = View.GONE
        } else {
            binding().cvvLayout.visibility = View.VISIBLE
            CardAnalytics.trackPaymentOption(base64Request.asAuthModel(), true)
        }
        // Disabling the button first stops repeated taps. If canSubmit fails, the button stays
        // disabled until the next refreshButton, for example on the next input change or after a
        // sheet is dismissed.
        binding().submitButton.setOnClickListener {
            binding().submitButton.isEnabled = false
            submitForm()
        }
        activity?.showKeyboard()
        setupInputs()
    }

    private fun setupInputs() {
        // The focus listeners read validityCheck and cvvCheck when they fire, so the watchers are
        // created here before any field can take focus.
        validityCheck = buildValidityWatcher()
        cvvCheck = buildCvvWatcher()
        binding().validityInput.addTextChangedListener(validityCheck)
        binding().cvvInput.onFocusChangeListener = cvvFocusListener()
        binding().cvvInput.addTextChangedListener(cvvCheck)
        binding().validityInput.onFocusChangeListener = validityFocusListener()
        binding().cardNumberInput.onFocusChangeListener = cardNumberFocusListener()

        setupCardNumberInput()
    }

    /**
     * Logs the attempt with the consent type as it stands after any unticked EXPLICIT consent is
     * downgraded to NONE. It then either stops at the down-health sheet or goes to
     * showActionSheet.
     */
    private fun submitForm() {
        if (!canSubmit()) return
        CardAnalytics.trackPaymentAttempted(
            base64Request.asAuthModel(),
            false,
            isAddCardFlow(),
            false,
            selectedConsentType(),
            isFirstAttempt,
            null
        )
        requireContext().hideKeyboard()
        // The down-health sheet only appears in pay flows. In the add-card flow applyHealth
        // returns early, so hasHealthBlock stays false.
        if (!isAddCardFlow() && hasHealthBlock) {
            showDownHealthSheet()
        } else {
            showActionSheet()
        }

    }

    /**
     * Shown only when the BIN carries tokenisation enforce data. Without that data, the card is
     * saved and paid for straight away with the current details.
     */
    private fun showTokenisationSheet() {
        binInfo?.consentData?.tokenisationEnforceData?.let { tokenisationEnforceData ->
            CardAnalytics.trackPrimarySaveConsentDisplayed(
                base64Request.asAuthModel(),
                cardConsentFlow(),
                binInfo?.bin,
                binInfo?.binMetaData?.brand,
                binInfo?.binMetaData?.issuer,
                null
            )
            // The sheet reports back through onCtaClick and onKnowMoreCtaClick.
            BottomSheetFactory.newTokenisationBottomSheet(
                tokenisationEnforceData,
                ConsentType.EXPLICIT,
                cardConsentFlow()
            ).show(
                childFragmentManager,
                "TKMBS"
            )
        } ?: saveAndPay(buildCardDetails())
    }

    private fun cvvFocusListener(): View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus -> validateCvv(hasFocus) }

    /**
     * Errors are cleared while the field has focus. On losing focus, an error appears only for
     * non-empty input that the watcher rejects, so an empty CVV shows none.
     */
    private fun validateCvv(hasFocus: Boolean) {
        if (hasFocus) {
            binding().cvvLayout.isErrorEnabled = false
            binding().cvvLayout.error = null
        } else {
            if (cvvCheck?.isValid() != true && binding().cvvInput.text.toString().isNotEmpty()) {
                binding().cvvLayout.isErrorEnabled = true
                binding().cvvLayout.error = getString(R.string.dpay_cvv_error)
            } else {
                binding().cvvLayout.isErrorEnabled = false
                binding().cvvLayout.error = null
            }
        }
    }

    private fun validityFocusListener(): View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus -> validateExpiry(hasFocus) }

    /**
     * Shares the CVV rule: focus or empty input clears the error and restores the hint. Only
     * non-empty input that the watcher rejects shows dpay_exp_error.
     */
    private fun validateExpiry(hasFocus: Boolean) {
        if (hasFocus) {
            binding().validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding().validityLayout.isErrorEnabled = false
            binding().validityLayout.error = null
        } else if (binding().validityInput.text.toString().isEmpty()) {
            binding().validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding().validityLayout.isErrorEnabled = false
            binding().validityLayout.error = null
        } else if (validityCheck?.isValid() == true) {
            binding().validityLayout.isErrorEnabled = false
            binding().validityLayout.error = null
        } else {
            binding().validityLayout.isErrorEnabled = true
            binding().validityLayout.error = getString(R.string.dpay_exp_error)
        }
    }

    private fun cardNumberFocusListener(): View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus -> validateCardNumber(hasFocus) }

    /**
     * isShouldMoveToNext counts as the card number being complete. When the field is empty and
     * unfocused, nothing changes, so any earlier error text stays.
     */
    private fun validateCardNumber(hasFocus: Boolean) {
        if (hasFocus) {
            binding().cardNumberLayout.isErrorEnabled = false
            binding().cardNumberLayout.error = null
        } else if (binding().cardNumberInput.text.toString().isNotEmpty()) {
            if (binding().cardNumberInput.isShouldMoveToNext) {
                binding().cardNumberLayout.isErrorEnabled = false
                binding().cardNumberLayout.error = null
            } else {
                binding().cardNumberLayout.isErrorEnabled = true
                // The Amex flag from the field picks which of the two error messages is shown.
                if (binding().cardNumberInput.isAmexCard) {
                    binding().cardNumberLayout.error = getString(R.string.dpay_amex_error)
                } else {
                    binding().cardNumberLayout.error = getString(R.string.dpay_card_error)
                }
            }
        }
    }

    private fun buildCvvWatcher(): CvvTextWatcher = object : CvvTextWatcher(binding().cvvInput) {
        // Each change clears the CVV error. A fresh error can only come from validateCvv when
        // focus leaves the field.
        override fun onPinChanged(pin: String) {
            cvv = pin
            refreshButton()
            binding().cvvLayout.isErrorEnabled = false
            binding().cvvLayout.error = null
        }
    }

    private fun buildValidityWatcher(): ExpiryTextWatcher = object : ExpiryTextWatcher(binding().validityInput) {
        // On a complete date the error flag is turned off and focus jumps to the CVV field.
        // refreshButton runs on every change either way.
        override fun onDateChanged(isComplete: Boolean, month: Int, year: Int) {
            expiryMonth = month
            expiryYear = year
            if (isComplete) {
                binding().validityLayout.isErrorEnabled = false
                binding().cvvInput.requestFocus()
            }
            refreshButton()
        }
    }

    /**
     * Called each time the card field reports BIN info. The consent view, analytics, button label,
     * health banner and brand icon are all rebuilt from this one BinInfo.
     */
    private fun onConsentLoaded(info: BinInfo) {
        binInfo = info
        val flow = cardConsentFlow()
        CardAnalytics.trackSaveConsentShown(
            base64Request.asAuthModel(),
            info.consentData.consentType,
            flow, info.bin,
            info.binMetaData.brand,
            info.binMetaData.issuer,
            null,
            info.consentData.preSelectConsent
        )
        binding().consentView.setConsentData(info.consentData, flow)
        binding().consentView.setOnKnowMoreTextClickListener(object :
            CardConsentView.ConsentListener {
            override fun onKnowMoreClicked() {
                try {
                    // This guard stops a second "ABS" sheet from opening, and stops a sheet from
                    // opening while the activity is finishing or destroyed.
                    if (canShowActionSheet()) {
                        // This return leaves only onKnowMoreClicked, so a BIN without know-more
                        // data makes the link do nothing.
                        val tokenisationKnowMoreData = info.consentData.tokenisationKnowMoreData ?: return
                        binding().root.context.hideKeyboard()
                        CardAnalytics.trackSaveConsentKnowMore(
                            base64Request.asAuthModel(),
                            info.consentData.consentType,
                            info.bin,
                            info.binMetaData.brand,
                            info.binMetaData.issuer,
                            null
                        )

                        showAbs(
                            ActionDetails(
                                tokenisationKnowMoreData.iconUrl,
                                tokenisationKnowMoreData.headerText,
                                tokenisationKnowMoreData.longMessages as java.util.ArrayList<String>,
                                tokenisationKnowMoreData.bulletPointers as java.util.ArrayList<String>,
                                null,
                                null
                            ), cardFlowRequestCode
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onConsentChanged(isChecked: Boolean) {
                CardAnalytics.trackSaveConsentInteracted(
                    base64Request.asAuthModel(),
                    flow,
                    isChecked,
                    true,
                    info.bin,
                    info.binMetaData.brand,
                    info.binMetaData.issuer,
                    null
                )
            }
        })

        // Rebuilt with the BIN's own consent type, replacing the IMPLICIT wording from
        // onViewCreated.
        binding().submitButton.text = PayButtonText.consentText(
            requireContext(),
            flow,
            info.consentData.consentType,
            base64Request.asAuthModel().amount
        )

        // Health is applied before refreshButton next runs. healthBlocked can therefore disable
        // the button as soon as inputs change.
        applyHealth(info.health)
        loadBrandIcon(info.binMetaData)

    }

    private fun setupCardNumberInput() {
        // Passes the raw request, checksum and flow into the field. The field calls back with BIN
        // info, limit resets and validation results.
        binding().cardNumberInput.configure(object : DPayEditText.CardInputListener {
            override fun onBinInfo(binInfo: BinInfo) {
                onConsentLoaded(binInfo)
            }

            override fun onLimitsReset() {
                // A limits reset clears all BIN-derived state through hideAbs.
                hideAbs()
            }

            // A valid number clears the card error at once. An invalid non-Amex number shows no
            // error here; that waits for validateCardNumber on focus loss.
            override fun onCardValidated(isValid: Boolean, isAmexError: Boolean) {
                if (isValid) {
                    clearErrors()
                } else if (isAmexError) {
                    binding().cardNumberLayout.isErrorEnabled = true
                    binding().cardNumberLayout.error = getString(R.string.dpay_amex_error)
                }

                refreshButton()
            }
        }, base64Request, checksum, isAddCardFlow())
    }

    /**
     * Example with valid inputs, healthBlocked false and cardFlow 0: consent NONE leaves the
     * button disabled, EXPLICIT or IMPLICIT enables it, and binInfo null also enables it because
     * null is not NONE.
     */
    private fun refreshButton() {
        val button: MaterialButton = binding().submitButton
        val canSubmit = canSubmit()
        var isEnabled = false

        if (canSubmit && !healthBlocked) {
            // Under enforced tokenisation the button is enabled whatever the consent type is.
            // Consent is settled later in showActionSheet or the tokenisation sheet.
            if (isEnforcedTokenisation()) {
                isEnabled = true
            } else {
                val consentType = binInfo?.consentData?.consentType
                isEnabled = (consentType != ConsentType.NONE)
            }
        }

        button.isEnabled = isEnabled
    }


    /**
     * Requires a valid expiry, a valid CVV outside the add-card flow, and a card number the field
     * has marked complete. A missing expiry watcher counts as invalid.
     */
    private fun canSubmit(): Boolean {
        return if (validityCheck?.isValid() == true) {
            if (!isAddCardFlow() && cvvCheck?.isValid() != true) {
                false
            } else {
               binding().cardNumberInput.isShouldMoveToNext
            }
        } else {
            false
        }
    }

    private fun isAddCardFlow(): Boolean = cardFlow == 1

    private fun isEnforcedTokenisation(): Boolean = cardFlow == 2

    /**
     * Uses the addCardStart request code. onPrimaryAction then resets the form, and
     * onSecondaryAction continues towards paying.
     */
    private fun showDownHealthSheet() {
        val title = resources.getString(R.string.continue_paying)
        val message = resources.getString(R.string.down_health_message)
        val negativeText = resources.getString(R.string.another_card)
        val positiveText = resources.getString(R.string.pay_now)
        BottomSheetFactory.newDPayBottomSheet(
            title, message, addCardStart, negativeText, positiveText
        ).show(childFragmentManager, DPayBottomSheet::class.java.name)
    }

    /**
     * The button is disabled here directly. hideAbs drops the old BIN, health and consent state,
     * so the next card number starts from nothing.
     */
    private fun resetForm() {
        isFirstAttempt = false
        binding().cardNumberInput.setText("")
        binding().cvvInput.setText("")
        binding().validityInput.setText("")
        binding().submitButton.isEnabled = false
        hideAbs()
        binding().cardNumberInput.requestFocus()
        requireContext().showKeyboard()
    }

    /**
     * Example: EXPLICIT with the box unticked gives NONE, EXPLICIT ticked stays EXPLICIT, IMPLICIT
     * is returned as is, and a missing binInfo gives NONE.
     */
    private fun selectedConsentType(): ConsentType {
        var consent = binInfo?.consentData?.consentType
        if (consent == ConsentType.EXPLICIT && !binding().consentView.isConsentChecked()) {
            consent = ConsentType.NONE
        }
        return consent ?: ConsentType.NONE
    }

    /**
     * In the add-card flow the card is only saved. Under enforced tokenisation, ticked consent
     * pays straight away, while unticked EXPLICIT consent first goes through the tokenisation
     * sheet.
     */
    private fun showActionSheet() {
        val details = buildCardDetails()
        if (isAddCardFlow()) {
            saveCard(details)
        } else {
            if (isEnforcedTokenisation()) {
                if (binding().consentView.isConsentChecked()) {
                    saveAndPay(details)
                } else {
                    if (binInfo?.consentData?.consentType == ConsentType.EXPLICIT) {
                        showTokenisationSheet()
                    } else {
                        saveAndPay(details)
                    }
                }
            }
        }
    }

    private fun buildCardDetails(): CardDetails {
        // The field shows the number in groups; the gateway takes the digits only.
        return CardDetails(binding().cardNumberInput.text.toString().filter { it.isDigit() }, cvv, expiryMonth, expiryYear, "", "")
    }

    /**
     * The listener drives the UI: Loading hides the keyboard, disables the button and shows
     * progress, Error re-enables the button with a snackbar, and Complete finishes the activity.
     */
    private fun saveCard(details: CardDetails) {
        AlraLin.getCard().save(
            base64Request,
            checksum,
            details,
            selectedConsentType(),
            object : ResponseListener<String> {
                override fun onEvent(response: Response<String>) {
                    when (response) {
                        is Response.Error -> {
                            binding().submitButton.isEnabled = true
                            progressable.hide()
                            showMessage("Something went wrong, please try again")
                        }
                        Response.Loading -> {
                            context?.hideKeyboard()
                            binding().submitButton.isEnabled = false
                            progressable.show()
                        }
                        is Response.Complete<*> -> {
                            progressable.hide()
                            finishFromCallback()
                        }
                    }
                }
            })
        // Set as soon as save is called, not when a response comes back.
        isFirstAttempt = false
    }

    private fun showMessage(message: String) {
        view?.showSnackBar("", message, false)
    }

    /**
     * The result is RESULT_OK with no data intent. The host only learns that a card was saved.
     */
    private fun finishFromCallback() {
        CardAnalytics.trackCardSaved(base64Request.asAuthModel())
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Does nothing unless both a request code and an attached activity exist. Consent comes from
     * selectedConsentType at call time, so ticking the box beforehand changes what is sent.
     */
    private fun saveAndPay(details: CardDetails) {
        requestCode?.let { code ->
            val activity = activity ?: return
            AlraLin.getCard().saveAndPay(activity, code, base64Request, checksum, binInfo?.binMetaData, details, selectedConsentType())
            isFirstAttempt = false
        }
    }

    private fun resetConsent() {
        binding().consentView.hideConsent()
    }

    private fun clearErrors() {
        binding().cardNumberLayout.isErrorEnabled = false
        binding().cardNumberLayout.error = null
    }

    /**
     * The icon is sized to 34 by 12 dp and set as the card field's end drawable. A missing source
     * removes any earlier icon instead.
     */
    private fun loadBrandIcon(data: BinMetaData) {
        if (!data.src.isNullOrEmpty()) {
            val width: Int = getDp(34)
            val height = getDp(12)
            val requestOptions: RequestOptions = RequestOptions().override(width, height)
            Glide.with(requireContext().applicationContext)
                .load(data.src)
                .apply(requestOptions)
                .into(object : CustomViewTarget<DPayEditText, Drawable>(binding().cardNumberInput) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding().cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null)
                    }

                    // On failure the field keeps whatever drawable it already had.
                    override fun onLoadFailed(errorDrawable: Drawable?) {}

                    override fun onResourceCleared(placeholder: Drawable?) {}
                })
        } else {
            clearBrandIcon()
        }
    }

    private fun clearBrandIcon() {
        binding().cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Skipped in the add-card flow. Example: status DOWN, shouldBlockOnDownHealth false and
     * disablePayment true give healthBlocked false and hasHealthBlock true, so the button works
     * but submit shows the down-health sheet.
     */
    private fun applyHealth(health: InstrumentHealth?) {
        if (isAddCardFlow()) return

        val disablePayment = if (health == null) {
            null
        } else {
            healthBlocked = health.getHealthStatus() == HealthStatus.DOWN && health.shouldBlockOnDownHealth
            if (!TextUtils.isEmpty(health.message)) {
                binding().healthLayout.healthContainer.visibility = View.VISIBLE
                binding().healthLayout.healthMessage.text = health.message
                if (health.textColor.isValidColor) {
                    binding().healthLayout.healthMessage.setTextColor(Color.parseColor(health.textColor))
                }

                if (!TextUtils.isEmpty(health.iconUrl)) {
                    binding().healthLayout.healthIcon.visibility = View.VISIBLE
                    Glide.with(requireContext().applicationContext)
                        .load(health.iconUrl)
                        .into(binding().healthLayout.healthIcon)
                }
            } else {
                // clearHealth resets healthBlocked to false right after it was computed.
                // hasHealthBlock is then set again from disablePayment below.
                clearHealth()
            }
            health.disablePayment
        }
        // A null health, or a null disablePayment, clears the banner and leaves hasHealthBlock
        // false.
        hasHealthBlock = disablePayment ?: run {
            clearHealth()
            false
        }
    }

    /**
     * Resets both health flags along with the banner text and container.
     */
    private fun clearHealth() {
        hasHealthBlock = false
        healthBlocked = false
        binding().healthLayout.healthMessage.text = ""
        binding().healthLayout.healthMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding().healthLayout.healthContainer.visibility = View.GONE
    }

    /**
     * The cardFlow parameter shadows the field. It is the request code handed to the sheet, and
     * callers pass cardFlowRequestCode.
     */
    private fun showAbs(actionDetails: ActionDetails, cardFlow: Int) {
        if (canShowActionSheet()) {
            BottomSheetFactory.newActionBottomSheet(
                cardFlow,
                ActionMode.SINGLE_ACTION,
                actionDetails.imageUrl,
                actionDetails.headerText,
                actionDetails.longMessages,
                actionDetails.descriptionPointers,
                actionDetails.infoLink,
                actionDetails.infoLinkText,
                null,
                null
            ).show(childFragmentManager, "ABS")
        }
    }

    private fun canShowActionSheet(): Boolean {
        val activity = activity
        // The sheet is shown only when the activity is live and no "ABS" fragment is attached yet.
        return activity != null && findAbs() == null && !activity.isFinishing && !activity.isDestroyed
    }

    private fun findAbs(): Fragment? = childFragmentManager.findFragmentByTag("ABS")

    // Clears the BIN info, health message, brand icon and consent when the BIN is cleared
    private fun hideAbs() {
        binInfo = null
        clearHealth()
        clearBrandIcon()
        resetConsent()
        // The label goes back to the IMPLICIT wording used before any BIN was known.
        binding().submitButton.text = PayButtonText.consentText(
            requireContext(),
            cardConsentFlow(),
            ConsentType.IMPLICIT,
            base64Request.asAuthModel().amount
        )
    }

    /**
     * Every flow value other than add-card, including enforced tokenisation, counts as
     * ADD_CARD_AND_PAY.
     */
    private fun cardConsentFlow() = if (isAddCardFlow()) CardConsentFlowEnum.ADD_CARD else CardConsentFlowEnum.ADD_CARD_AND_PAY

    override fun onPause() {
        super.onPause()
        context?.hideKeyboard()
    }

    /**
     * Listeners are detached before super.onDestroyView while the binding can still be reached.
     * Otherwise the watchers would keep pointing at a view that no longer exists.
     */
    override fun onDestroyView() {
        binding().validityInput.removeTextChangedListener(validityCheck)
        binding().validityInput.onFocusChangeListener = null
        binding().cvvInput.removeTextChangedListener(cvvCheck)

        binding().cvvInput.onFocusChangeListener = null

        binding().cardNumberInput.release()
        binding().cardNumberInput.onFocusChangeListener = null

        super.onDestroyView()
    }

    /**
     * For the down-health sheet, the primary action clears the form so another card can be
     * entered. For the final appeal, it ticks consent and goes on.
     */
    override fun onPrimaryAction(requestCode: Int) {
        if (requestCode == addCardStart) {
            PaymentAnalytics.trackPayConfirmMessageInteraction(base64Request.asAuthModel(), binInfo, true)
            resetForm()
        } else if (requestCode == addCardAndPayStart) {
            CardAnalytics.trackSecondarySaveConsentInteracted(
                base64Request.asAuthModel(),
                cardConsentFlow(),
                true,
                binInfo?.bin,
                binInfo?.binMetaData?.brand,
                binInfo?.binMetaData?.issuer,
                null
            )
            // The box is ticked before showActionSheet, so the EXPLICIT consent survives
            // selectedConsentType and the card is saved with consent.
            binding().consentView.setCheckBox(true)
            showActionSheet()
        }
    }

    /**
     * For the down-health sheet, the secondary action carries on paying. For the final appeal, it
     * pays with the box as it stands, which for unticked EXPLICIT consent means NONE.
     */
    override fun onSecondaryAction(requestCode: Int) {
        if (requestCode == addCardStart) {
            PaymentAnalytics.trackPayConfirmMessageInteraction(base64Request.asAuthModel(), binInfo, false)
            // Unticked EXPLICIT consent gets one more chance through the tokenisation sheet. That
            // sheet falls back to saveAndPay when the BIN has no enforce data.
            if (binInfo?.consentData?.consentType == ConsentType.EXPLICIT && !binding().consentView.isConsentChecked()) {
                showTokenisationSheet()
            } else {
                showActionSheet()
            }
        } else if (requestCode == addCardAndPayStart) {
            CardAnalytics.trackSecondarySaveConsentInteracted(
                base64Request.asAuthModel(),
                cardConsentFlow(),
                false,
                binInfo?.bin,
                binInfo?.binMetaData?.brand,
                binInfo?.binMetaData?.issuer,
                null
            )
            saveAndPay(buildCardDetails())
        }
    }

    /**
     * refreshButton runs first because the submit click left the button disabled. Without it, the
     * isEnabled check below would always fail.
     */
    override fun onCtaClick(forced: Boolean) {
        refreshButton()

        val info = binInfo
        // Consent is ticked only when it is EXPLICIT and still unticked. The forced flag only
        // picks which analytics event is logged.
        if (info != null && info.consentData.consentType == ConsentType.EXPLICIT && !binding().consentView.isConsentChecked()) {
            binding().consentView.setCheckBox(true)
            if (forced) {
                CardAnalytics.trackPrimarySaveConsentInteracted(
                    base64Request.asAuthModel(),
                    cardConsentFlow(),
                    true,
                    info.bin,
                    info.binMetaData.brand,
                    info.binMetaData.issuer,
                    null
                )
            } else {
                CardAnalytics.trackSaveConsentInteracted(
                    base64Request.asAuthModel(),
                    cardConsentFlow(),
                    true,
                    false,
                    info.bin,
                    info.binMetaData.brand,
                    info.binMetaData.issuer,
                    null
                )
            }
        }

        // Proceeds only when the refreshed state allows a submit. If inputs changed in the
        // meantime, nothing further happens.
        if (binding().submitButton.isEnabled) {
            showActionSheet()
        }
    }

    /**
     * Returns quietly when the BIN or its enforce data is gone. Otherwise it either shows the
     * final appeal sheet or pays without changing consent.
     */
    override fun onKnowMoreCtaClick(forced: Boolean) {
        val info = binInfo ?: return
        val tokenisationEnforceData = info.consentData?.tokenisationEnforceData ?: return

        if (forced) {
            CardAnalytics.trackPrimarySaveConsentInteracted(
                base64Request.asAuthModel(),
                cardConsentFlow(),
                false,
                info.bin,
                info.binMetaData?.brand,
                info.binMetaData?.issuer,
                null
            )
        }

        // The final appeal sheet answers through onPrimaryAction and onSecondaryAction with
        // addCardAndPayStart.
        if (tokenisationEnforceData.isFinalAppealEnabled) {
            CardAnalytics.trackSecondarySaveConsentDisplayed(
                base64Request.asAuthModel(),
                cardConsentFlow(),
                info.bin,
                info.binMetaData?.brand,
                info.binMetaData?.issuer,
                null
            )

            // A missing title or message becomes an empty string rather than null.
            val title: String = tokenisationEnforceData.finalAppealTitle ?: ""
            val message: String = tokenisationEnforceData.finalAppealMessage ?: ""
            val positiveText: String = resources.getString(R.string.dpay_secure_pay)
            val negativeText: String = resources.getString(R.string.dpay_pay_without_saving)


            BottomSheetFactory.newDPayBottomSheet(
                title,
                message,
                addCardAndPayStart,
                positiveText,
                negativeText
            ).show(childFragmentManager, "DPBS")
        } else {
            saveAndPay(buildCardDetails())
        }
    }

    /**
     * Any dismissed sheet re-runs refreshButton, re-enabling submit after the click disabled it,
     * provided the inputs still pass.
     */
    override fun onDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        refreshButton()
    }
}
