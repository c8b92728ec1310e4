/*
 * Shows the success screen after a wallet is created: the balance, bonus, winnings and a first
 * section of sub-items, plus buttons that open a store listing or download link and a button that
 * reports the onboarding result. setScreenArguments fills four argument-backed properties, and
 * onViewCreated reads them to bind the views and send a landed analytics event, so they must be
 * set before the view is created. Each install-style button goes through openStoreOrDownload,
 * which picks the store or download route and sends an interaction event. The done button reports
 * a result to the host activity's OnboardingListener, captured in onAttach.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Android
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.BaseFragment as ViewBindingFragment
import com.alralin.ui.commons.CustomTypefaceSpan
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentCreateWalletSuccessBinding
import app.ScreenArguments
import shared.OnboardingListener
import shared.OnboardingResult
import shared.SubSectionAdapter
import app.WalletAnalytics.INSTANCE as WalletAnalytics
import shared.argument
import shared.dpToPx
import shared.firstSection
import shared.formatAmount
import shared.formatDecimalAmount

class CreateWalletSuccessFragment : ViewBindingFragment<FragmentCreateWalletSuccessBinding>() {
    /**
     * Set only when the host context implements OnboardingListener; while it is null, the done
     * button does nothing, not even analytics.
     */
    private var listener: OnboardingListener? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateWalletSuccessBinding =
        FragmentCreateWalletSuccessBinding::inflate

    /**
     * Used by startDownload only when the wallet data gives no Android download link.
     */
    private var apkUrl = "https://app.platform.example/android/wallet-prod-release.apk"

    private val paymentResultProperty = argument<PaymentResult>("payment_result")
    private val base64RequestProperty = argument<String>("base64_request", "")
    private val walletDetailsProperty = argument<WalletDetails>("wallet_details")
    private val dreamXWalletInfoProperty = argument<DreamXWalletInfo>("dreamx_wallet_info")

    private var paymentResult by paymentResultProperty
    private var base64Request by base64RequestProperty
    private var walletDetails by walletDetailsProperty
    private var dreamXWalletInfo by dreamXWalletInfoProperty

    /**
     * Decoded from base64Request once, on first use by an analytics call, so base64Request must
     * already hold its value by then.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    fun setScreenArguments(arguments: ScreenArguments.CreateWalletSuccessFragmentArguments) {
        base64Request = arguments.base64Request
        paymentResult = arguments.paymentResult
        walletDetails = arguments.walletDetails
        dreamXWalletInfo = arguments.dreamXWalletInfo
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        val availAmt = walletDetails?.walletMetaMapDetails?.availableAmount
        val dreamXInfo = dreamXWalletInfo
        // JIT wallets always report a balance of 0.0 to analytics, whatever walletDetails holds.
        val walletBalance = if (dreamXInfo?.withJit == true) 0.0 else walletDetails?.balance
        val bonus = walletDetails?.walletMetaMapDetails?.bonus
        WalletAnalytics.trackOnboardingStatusLanded(
            authModel,
            dreamXInfo?.withJit == true,
            paymentResult?.orderId,
            true,
            if (dreamXInfo?.withJit == true && walletDetails?.balance == null) "fetch_balance" else null,
            availAmt,
            walletBalance,
            dreamXInfo?.d11Winnings,
            bonus
        )
    }

    private fun setupClickListeners() {
        // If either argument is missing, the method returns early, so no balance, sections or
        // click listeners are bound.
        val dreamXInfo = dreamXWalletInfo ?: return
        val details = walletDetails ?: return
        // JIT wallets show availableAmount and others show balance; a missing value shows as 0.0.
        val currentAmount = if (dreamXInfo.withJit) {
            details.walletMetaMapDetails?.availableAmount?.toDouble() ?: 0.0
        } else {
            details.balance?.toDouble() ?: 0.0
        }

        // READ data from model, SET on UI
        bindBalance(currentAmount)
        bindSections()

        // All four install-style buttons run the same openStoreOrDownload path; only the done
        // button differs.
        binding.storeButton.setOnClickListener { handleStore(this) }
        binding.downloadButton.setOnClickListener { handleDownload(this) }
        binding.installButton.setOnClickListener { handleInstall(this) }
        binding.buttonBar.continueButton.setOnClickListener { handlePlayStore(this) }
        binding.doneButton.setOnClickListener { handleDone(this, details) }
    }

    private fun openStoreOrDownload() {
        val download = walletDetails?.walletMetaMapDetails?.download?.android
        val storeUrl = download?.store
        // A null or blank store link goes straight to the direct download.
        val isStoreFallback = storeUrl.isNullOrBlank()
        if (isStoreFallback) {
            startDownload(download)
        } else {
            // Any exception from opening the store, such as no app handling the Play Store
            // package, falls back to the direct download.
            try {
                val intent =
                    android.content.Intent("android.intent.action.VIEW").apply {
                        data = Uri.parse(storeUrl)
                        setPackage("com.android.vending")
                    }
                startActivity(intent)
            } catch (e: Exception) {
                startDownload(download)
            }
        }
        // The label depends only on whether a store link was present, so a store attempt that fell
        // back to download is still tracked as "Play Store".
        val event = if (isStoreFallback) "Download" else "Play Store"
        trackInstallClick(event)
    }

    /** Opens the direct download link, or the default APK link when none is set. */
    private fun startDownload(androidLink: Android?) {
        // A null link or a blank download field both resolve to apkUrl.
        val url = if (androidLink?.download.isNullOrBlank()) apkUrl else androidLink?.download
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }

    /**
     * Sends the same amount fields as the landed event in onViewCreated, plus the given event
     * label.
     */
    private fun trackInstallClick(event: String) {
        val wallet = walletDetails
        val availAmt = wallet?.walletMetaMapDetails?.availableAmount
        val dreamXInfo = dreamXWalletInfo
        val walletBalance = if (dreamXInfo?.withJit == true) 0.0 else walletDetails?.balance
        val bonus = walletDetails?.walletMetaMapDetails?.bonus
        WalletAnalytics.trackOnboardingStatusInteracted(
            authModel,
            dreamXInfo?.withJit == true,
            event,
            paymentResult?.orderId,
            true,
            availAmt,
            walletBalance,
            dreamXInfo?.d11Winnings,
            bonus
        )
    }

    private fun bindSections() {
        // Any missing level of details, meta map or sections leaves the title and list as they
        // are.
        val details = walletDetails ?: return
        val img = details.walletMetaMapDetails ?: return
        val content = img.sections ?: return

        // Only the first section is shown; its sub-sections fill a horizontal list, and a null
        // list leaves the adapter unset.
        val section = content.firstSection()
        binding.sectionTitle.text = section?.heading
        section?.subSections?.let {
            binding.subSectionList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.subSectionList.adapter = SubSectionAdapter(it)
        }
    }

    private fun formatBalance(balance: Double): SpannableStringBuilder {
        // The spans below treat the last three characters as the fractional part.
        val ext =
            balance.formatDecimalAmount(false, 2, 1)
        // A text shorter than three characters gives a negative span index, which throws and lands
        // in the catch, returning the plain unstyled text.
        try {
            val spannable = SpannableStringBuilder(ext)

            val regularFont = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            val boldFont    = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)

            // Regular typeface for the last three characters
            regularFont?.let {
                // For a 7-character text, characters 4 to 7 get the regular font here and
                // characters 0 to 4 get bold below.
                spannable.setSpan(
                    CustomTypefaceSpan("", it),
                    ext.length - 3,
                    ext.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // Bold typeface for the rest
            boldFont?.let {
                spannable.setSpan(
                    CustomTypefaceSpan("", it),
                    0,
                    ext.length - 3,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // Font sizes
            spannable.setSpan(
                AbsoluteSizeSpan(16f.dpToPx(requireContext()).toInt()),
                ext.length - 3,
                ext.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) // fraction (smaller)
            // The same split applies to size: 16dp for the last three characters and 28dp for the
            // rest, converted to whole pixels.
            spannable.setSpan(
                AbsoluteSizeSpan(28f.dpToPx(requireContext()).toInt()),
                0,
                ext.length - 3,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) // main number (bigger)

            return spannable
        } catch (e: Exception) {
            return SpannableStringBuilder(ext)
        }
    }

    /** Shows the balance, the bonus and, for JIT wallets, the winnings */
    private fun bindBalance(balance: Double) = with(binding) {
        balanceText.text = formatBalance(balance)

        // Without a meta map, only the balance text is set and the bonus and winnings views keep
        // their layout defaults.
        walletDetails?.walletMetaMapDetails?.let { details ->
            details.bonus?.let { bonusAmount ->
                bonusText.visibility = View.VISIBLE
                bonusText.text =
                    getString(R.string.dreamx_bonus, bonusAmount.toDouble().formatAmount(true, 2))
                descriptionText.text =
                    getString(R.string.dpay_download_app_description_jit)
            } ?: run {
                // INVISIBLE keeps the bonus row's space in the layout, unlike GONE.
                bonusText.visibility = View.INVISIBLE
            }

            val dreamXInfo = dreamXWalletInfo
            if (dreamXInfo?.withJit == true) {
                balanceTitleText.text = getString(R.string.wallet_balance_title_jit)
                winningsLayout.visibility = View.VISIBLE
                // For JIT wallets the separate JIT balance is always shown as 0.0, while winnings
                // are shown only when winningAmount is present.
                jitBalanceText.text = 0.0.formatAmount(true, 2)
                details.winningAmount?.let { winningAmount ->
                    winningsText.text = winningAmount.toDouble().formatAmount(true, 2)
                }
            }
        }
    }

    companion object {

        /**
         * Each handler takes the fragment explicitly, so the click lambdas pass this and the
         * handlers can reach its private members.
         */
        @JvmStatic
        fun handleStore(fragment: CreateWalletSuccessFragment) {
            // Try to open Play Store; fallback to direct APK download
            fragment.openStoreOrDownload()
        }

        @JvmStatic
        fun handleDownload(fragment: CreateWalletSuccessFragment) {
            fragment.openStoreOrDownload()
        }

        @JvmStatic
        fun handleInstall(fragment: CreateWalletSuccessFragment) {
            fragment.openStoreOrDownload()
        }

        @JvmStatic
        fun handlePlayStore(fragment: CreateWalletSuccessFragment) {
            fragment.openStoreOrDownload()
        }

        @JvmStatic
        fun handleDone(fragment: CreateWalletSuccessFragment, details: WalletDetails) {
            // Analytics and the result are sent only when a listener is attached.
            fragment.listener?.let { finish ->
                fragment.trackInstallClick("Done")
                val dreamXInfo = fragment.dreamXWalletInfo
                // A JIT wallet always ends as WalletCreated, even when a payment result is
                // present.
                if (dreamXInfo?.withJit == true) {
                    finish.onOnboardingResult(OnboardingResult.WalletCreated(details))
                } else if (fragment.paymentResult == null) {
                    finish.onOnboardingResult(OnboardingResult.WalletCreated(details))
                } else {
                    // Reached only when paymentResult was non-null at the check above, so the
                    // completed payment is passed on.
                    finish.onOnboardingResult(OnboardingResult.PaymentCompleted(fragment.paymentResult!!))
                }
            }
        }
    }
}
