/*
 * Shows the UPI payment options by chaining two AlraLin requests: first collect availability, then
 * the list of UPI apps, whose results together pick the child fragment. Each request's error is
 * replaced with a fallback (a default UpiCollectAvailability, then an empty app list), so the
 * chain ends in showFragment unless a request never reports Complete or Error. The chosen fragment
 * is launched with one of two request codes, and onActivityResult uses those codes to pass its
 * result back to the caller. Pressing back ends the screen with a user-cancelled error result.
 */
package com.alralin.ui.upi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseActivity
import shared.ActivityUpiOptionsBinding
import shared.R
import shared.ToolbarLayoutBinding
import shared.FragmentFactory as UpiFragmentFactory

internal class UPIOptionListActivity : BaseActivity<ActivityUpiOptionsBinding>() {

    /**
     * Missing extras become empty strings and are passed unchanged to every AlraLin call and
     * child fragment.
     */
    private val base64Request: String by lazy { intent.extras?.getString(BASE64_REQUEST) ?: "" }
    private val checksum: String by lazy { intent.extras?.getString(CHECKSUM) ?: "" }

    /**
     * Passed to the child fragments and matched again in onActivityResult; results with any other
     * code are left to the superclass.
     */
    private val appsRequestCode = 957
    private val instrumentRequestCode = 967

    companion object {
        private const val BASE64_REQUEST = "base64_request"
        private const val CHECKSUM = "checksum"

        /**
         * Stores both values as extras under the companion keys, which the lazy properties read
         * back on first use.
         */
        fun createIntent(context: Context, base64Request: String, checksum: String): Intent {
            val intent = Intent(context, UPIOptionListActivity::class.java)
            intent.putExtra(BASE64_REQUEST, base64Request)
            intent.putExtra(CHECKSUM, checksum)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)

        setToolbarTitle(getString(R.string.dpay_upi))
        // Starts the availability request, which in turn starts the apps request, so both network
        // calls begin from onCreate.
        loadCollectAvailability()
        setupToolbar()
    }

    override val bindingInflater: (LayoutInflater) -> ActivityUpiOptionsBinding = ActivityUpiOptionsBinding::inflate

    private fun loadCollectAvailability() {
        AlraLin.getUpi().getUpiCollectAvailability(base64Request, checksum, object : ResponseListener<UpiCollectAvailability> {
            override fun onEvent(response: Response<UpiCollectAvailability>) {
                when (response) {
                    is Response.Complete -> {
                        loadUpiApps(response.data as UpiCollectAvailability)
                    }
                    is Response.Error -> {
                        // A failed availability check does not stop the flow; a
                        // default-constructed object still lets the apps load, and its
                        // isInstrumentEnabled value decides the fallback when no apps are
                        // returned.
                        val collectAvailability = UpiCollectAvailability()
                        loadUpiApps(collectAvailability)
                    }
                    // The progress view is hidden only in loadUpiApps, so it stays visible across
                    // both requests.
                    Response.Loading -> showProgress()
                }
            }
        })
    }

    override val toolbarLayout: ToolbarLayoutBinding get() = binding.toolbarLayout

    private fun showFragment(availability: UpiCollectAvailability, apps: ArrayList<UpiApp>) {
        // Apps take priority: with 3 apps the apps fragment is shown even if instruments are
        // enabled; with 0 apps and isInstrumentEnabled true the instrument fragment is shown; with
        // neither, the empty view.
        val fragment = when {
            apps.size > 0 -> UpiFragmentFactory.createAppsFragment(
                    base64Request, checksum, apps, availability, appsRequestCode)
            availability.isInstrumentEnabled -> UpiFragmentFactory.createInstrumentFragment(
                    base64Request, checksum, availability, instrumentRequestCode)
            else -> null
        }

        if (fragment != null) {
            binding.emptyView.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.progressView.visibility = View.GONE

            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit()
        } else {
            // The progress view is not touched here because both loadUpiApps outcomes call
            // hideProgress before reaching this method.
            binding.contentLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun loadUpiApps(availability: UpiCollectAvailability) {
        AlraLin.getUpi().getUpiAppsList(this, base64Request, checksum, object : ResponseListener<UpiAppsResponse> {
            override fun onEvent(response: Response<UpiAppsResponse>) {
                when (response) {
                    is Response.Complete -> {
                        hideProgress()

                        val body = response.data as UpiAppsResponse
                        showFragment(availability, body.upiApps)
                    }
                    is Response.Error -> {
                        hideProgress()

                        val throwable = response.throwable
                        // An app list failure is treated like an empty list, so the choice falls
                        // through to the instrument fragment or the empty view.
                        showFragment(availability, ArrayList())
                    }
                    Response.Loading -> showProgress()
                }
            }
        })
    }

    private fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back is reported to the caller as a user cancellation rather than an ordinary finish.
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == appsRequestCode || requestCode == instrumentRequestCode) {
            // Forwards the child's result code and data unchanged, then closes this screen.
            setResult(resultCode, data)
            finish()
        }
    }

}
