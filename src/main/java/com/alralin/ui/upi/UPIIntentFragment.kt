/*
 * Shows the UPI payment screen: a vertical list of the given UPI apps under a header row, plus an
 * optional collect entry with a health banner. Arguments must be stored through setScreenArguments
 * before the view is created, because onViewCreated reads them to build the list, set the title
 * and log the landing. Tapping an app logs the attempt and starts payment through the app at most
 * once per instance. Tapping the collect entry replaces this screen with the collect instrument
 * fragment and keeps this one on the back stack.
 */
package com.alralin.ui.upi

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alralin.commons.asAuthModel
import com.alralin.commons.isValidColor
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import o.FragmentUpiIntentBinding
import o.PaymentEventLogger
import app.ScreenArguments as FragmentArguments
import o.UpiAppAdapter
import o.OnUpiAppClickListener as UpiAppClickHandler
import o.ListItem as UpiAppItem
import shared.FragmentFactory
import shared.fragmentArgument as preference

/**
 * Displays a list of upi apps installed in the user device. Once the user clicks on one of
 * the apps, the payment is processed by the app.
 *
 * There is a choice of vpa (collect) involved here that can take the user to collect screen.
 */
internal class UPIIntentFragment : BaseFragment<FragmentUpiIntentBinding>(), View.OnClickListener {

    private var base64Request by preference("base64_request", "")
    private var checksum by preference("checksum", "")
    private var requestCode by preference("req_code", 957)
    private var upiCollectAvailability by preference("upi_collect_availability", UpiCollectAvailability())
    private var upiEnabledApps by preference("upi_apps", arrayListOf<UpiApp>())

    // Ensures the payment is started only once
    private var paymentStarted: Boolean = false

    private val collectRequestCode = 967

    /**
     * Decoded once, on first access in onViewCreated, so base64Request must already hold the
     * request by then.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiIntentBinding =
        FragmentUpiIntentBinding::inflate

    /**
     * Call this before the fragment's view is created; values set after onViewCreated are not
     * reflected in the list already built.
     */
    fun setScreenArguments(arguments: FragmentArguments.UPIIntentFragmentArguments) {
        this.base64Request = arguments.base64Request
        this.checksum = arguments.checksum

        this.upiCollectAvailability = arguments.upiCollectAvailability

        this.requestCode = arguments.requestCode

        this.upiEnabledApps = arguments.upiEnabledApps
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUpiApps()
        setTitle(getString(R.string.dpay_upi))
        PaymentEventLogger.logUpiLanded(authModel)
    }

    /**
     * Set up the list of UPI apps for user to make an upi payment via the upi intents.
     */
    private fun setupUpiApps() {

        // The collect entry and its health banner are bound only when the instrument is enabled;
        // otherwise the whole group is hidden.
        if (upiCollectAvailability.isInstrumentEnabled) {
            binding.upiCollectBinding.upiCollectOption.isFocusable = false
            binding.upiCollectBinding.upiCollectOption.setOnClickListener(this)
            binding.upiCollectGroup.visibility = View.VISIBLE
            bindAppHealth()
        } else {
            binding.upiCollectGroup.visibility = View.GONE
        }

        binding.upiOptionsList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val items = toItems(upiEnabledApps)
        val upiAppClickHandler = UpiAppClickHandler {
            onUpiAppSelected(it)
        }
        val adapter = UpiAppAdapter(upiAppClickHandler, items)
        binding.upiOptionsList.adapter = adapter
    }

    /**
     * There are three outcomes: a null health hides the banner, an empty message hides it, and
     * anything else shows it.
     */
    private fun bindAppHealth() = upiCollectAvailability.health?.let { health ->
        if (health.healthMessage.isNotEmpty()) {
            with(binding.upiCollectBinding.upiHealthBanner) {
                healthRoot.visibility = View.VISIBLE
                healthMessage.text = health.healthMessage
                // The text colour is applied only when the string passes isValidColor, which keeps
                // Color.parseColor from receiving a value that check rejects.
                if (health.textColor.isValidColor) {
                    healthMessage.setTextColor(Color.parseColor(health.textColor))
                }

                // The icon is made visible and loaded with Glide only when a URL is present;
                // otherwise it keeps its layout visibility.
                if (health.healthIcon.isNotEmpty()) {
                    healthIcon.visibility = View.VISIBLE
                    Glide.with(binding.root.context).load(health.healthIcon).into(healthIcon)
                }
            }
        } else {
            binding.upiCollectBinding.upiHealthBanner.healthRoot.visibility = View.GONE
        }
    } ?: run {
        binding.upiCollectBinding.upiHealthBanner.healthRoot.visibility = View.GONE
    }


    /**
     * The header always comes first, so a null or empty app list still yields one item. For
     * example, two apps give Header, App(first), App(second).
     */
    private fun toItems(upiEnabledApps: ArrayList<UpiApp>?): ArrayList<UpiAppItem> {
        val items = arrayListOf<UpiAppItem>()

        items.add(UpiAppItem.Header)
        upiEnabledApps?.forEach {
            items.add(UpiAppItem.App(it))
        }

        return items
    }

    /**
     * Handler to process the upi app selected. Logs the selection and triggers the upi
     * payment via the chosen app, only once.
     */
    private fun onUpiAppSelected(upiApp: UpiApp) {
        // If the fragment is detached and activity is null, the tap is neither logged nor acted
        // on.
        activity?.let {
            // The last argument records whether this tap will start payment: it is true on the
            // first tap and false on every repeat.
            PaymentEventLogger.logUpiPaymentInit(
                base64Request,
                "UPI_INTENT",
                upiApp.displayName ?: "",
                upiApp.upiHealth?.upiAppHealthStatus?.name?.lowercase() ?: "",
                !paymentStarted
            )

            if (!paymentStarted) {
                paymentStarted = true
                // The request code is passed through with the payment, while the collect flow uses
                // collectRequestCode instead.
                AlraLin.getUpi().payWithUpiApp(it, base64Request, checksum, upiApp, requestCode)
            }
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // Only a view with id input_vpa opens the collect screen; a click from any other id does
        // nothing.
        if (id == R.id.input_vpa) {
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.let { fragmentTransaction ->
                    val upiCollectFragment =
                        FragmentFactory.createInstrumentFragment(base64Request, checksum, upiCollectAvailability, collectRequestCode)

                    // The four animations are enter, exit, pop enter and pop exit. The back stack
                    // entry lets back navigation return to this list.
                    fragmentTransaction
                        .setCustomAnimations(
                            R.anim.slide_in_bottom,
                            R.anim.slide_out_top,
                            R.anim.slide_in_top,
                            R.anim.slide_out_bottom
                        )
                        .replace(R.id.fragment_container, upiCollectFragment)
                        .addToBackStack("upi-collect")
                        .commit()
                }
        }
    }
}
