/*
 * Shows a bottom sheet about card tokenisation, built from a header, an icon loaded from a URL, a
 * list of long messages followed by bullet entries, and a main button. Values reach the sheet
 * through bindArguments, which writes them into argument-backed properties. bindViews reads those
 * properties once the view exists, so bindArguments must run before the view is created. Clicks
 * are reported to the parent fragment when it implements the nested listener, and each reported
 * click then closes the sheet. The enforced flag decides which of two layouts is shown and is
 * passed back in each callback.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lib.dreampay.R
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import shared.FragmentArguments
import o.BulletPointAdapter as HelperListAdapter
import o.BulletPoint as MessageItem
import com.lib.dreampay.databinding.TokenisationBottomSheetBinding
import app.ScreenArguments as TokenisationConsent

class TokenisationBottomSheet : BaseBottomSheet(){
    private lateinit var binding: TokenisationBottomSheetBinding

    /**
     * Callbacks for the parent fragment; both receive the enforced flag the sheet was built with.
     */
    interface OnTokenizationKnowMoreCtaClickListener {
        fun onCtaClick(isEnforced: Boolean)

        fun onKnowMoreCtaClick(isEnforced: Boolean)
    }

    /**
     * Stays null unless the parent fragment implements the listener; with no listener, clicks only
     * dismiss the sheet.
     */
    private var listener: OnTokenizationKnowMoreCtaClickListener? = null

    /**
     * Each property is delegated to FragmentArguments under its key, with the last argument as the
     * value used when nothing was set.
     */
    private var headerText: String by FragmentArguments.argument(this, "header_text", "")
    private var longMessages: ArrayList<String>? by FragmentArguments.listArgument(this, "long_messages", ArrayList<String>())
    private var bulletPointers: ArrayList<String>? by FragmentArguments.listArgument(this, "bullet_pointers", ArrayList<String>())
    private var knowMoreIcon: String by FragmentArguments.argument(this, "know_more_icon", "")
    private var consentType: ConsentType by FragmentArguments.argument(this, "consent_type", ConsentType.NONE)
    private var consentFlowEnum: CardConsentFlowEnum by FragmentArguments.argument(this, "consent_flow_enum", CardConsentFlowEnum.SAVED_CARD)
    private var isEnforcedTokenisation: Boolean by FragmentArguments.argument(this, "is_enforced_tokenisation", false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()

        // Only the parent fragment is checked, so a host activity implementing the interface is
        // not picked up.
        parentFragment.takeIf { it is OnTokenizationKnowMoreCtaClickListener }?.also {
            this.listener = it as OnTokenizationKnowMoreCtaClickListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            (this as? BottomSheetDialog)?.behavior?.apply {
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the collapsed height.
                skipCollapsed = true
                state = 3
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TokenisationBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    private fun bindViews() {
        binding.headerText.text = this.headerText

        // Loading with the application context ties the request to the app rather than to this
        // fragment's lifecycle.
        Glide.with(binding.root.context.applicationContext).load(knowMoreIcon)
            .into(binding.knowMoreImage)

        populateRecyclerView()

        // The listener is called before dismiss, so the parent sees the click while the sheet is
        // still attached.
        binding.ctaButton.setOnClickListener {
            listener?.onCtaClick(isEnforcedTokenisation)
            dismiss()
        }

        // ADD_CARD takes priority over the consent type. An ADD_CARD flow with consent NONE shows
        // the okay text, while other flows with consent NONE show proceed-to-pay. Anything else
        // keeps the button text from the layout.
        if (consentFlowEnum == CardConsentFlowEnum.ADD_CARD) {
            binding.ctaButton.text = resources.getString(R.string.dpay_okay_got_it)
        } else if (consentType == ConsentType.NONE) {
            binding.ctaButton.text = resources.getString(R.string.dpay_proceed_to_pay)
        }

        // Exactly one of the two layouts is visible, so only its click handler can fire.
        if (isEnforcedTokenisation) {
            binding.enforcedLayout.visibility = View.VISIBLE
            binding.nonEnforcedLayout.visibility = View.GONE
        } else {
            binding.enforcedLayout.visibility = View.GONE
            binding.nonEnforcedLayout.visibility = View.VISIBLE
        }

        binding.nonEnforcedLayout.setOnClickListener {
            dismiss()
        }

        // This layout is visible only when tokenisation is enforced, so the callback here receives
        // true.
        binding.enforcedLayout.setOnClickListener {
            listener?.onKnowMoreCtaClick(isEnforcedTokenisation)
            dismiss()
        }
    }

    private fun populateRecyclerView() {
        val recyclerView = binding.recyclerView

        // Long messages come first in list order, then bullet entries, which are built with the
        // extra true argument; a null list adds nothing.
        val list = arrayListOf<MessageItem>()

        longMessages?.forEach {
            list.add(
                MessageItem(
                    it
                )
            )
        }

        bulletPointers?.forEach {
            list.add(
                MessageItem(
                    it,
                    true
                )
            )
        }

        val adapter = HelperListAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        recyclerView.adapter = adapter
    }

    fun bindArguments(arguments: TokenisationConsent.TokenisationBottomSheetArguments) {
        this.headerText = arguments.headerText
        // The casts require ArrayList instances; any other list type throws ClassCastException
        // here.
        this.longMessages = arguments.longMessages as ArrayList<String>
        this.bulletPointers = arguments.bulletPointers as ArrayList<String>
        // A null icon URL is stored as an empty string because the property is non-null.
        this.knowMoreIcon = arguments.iconUrl ?: ""
        this.consentType = arguments.consentType
        this.consentFlowEnum = arguments.consentFlowEnum
        this.isEnforcedTokenisation = arguments.enforcedTokenisation
    }
}
