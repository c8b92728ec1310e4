/*
 * Collects a UPI ID from the user, checks it as it is typed, and hands it to the AlraLin UPI
 * component through an activity-result launch. Screen arguments live in argument delegates, filled
 * directly or through setScreenArguments, and the auth model is parsed lazily from the base64
 * request. onViewCreated wires the character filter, the text watcher that gates the submit
 * button, and the optional health banner. submit starts at most one request at a time, guarded by
 * isPrimaryAttempt, and resultLauncher either finishes the host activity with the returned result
 * or, for a rejected UPI ID, shows an error and re-arms the guard.
 */
package com.alralin.ui.upi

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.alralin.commons.AuthModel
import com.alralin.commons.Result
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.google.gson.Gson
import com.lib.dreampay.databinding.FragmentUpiCollectBinding

import java.util.regex.Pattern

import sdk.ContextFlag
import o.PaymentEventLogger
import o.UpiClickListener
import app.ScreenArguments as UpiCollectNavigation
import shared.fragmentArgument as argument

internal class UPICollectFragment : BaseFragment<FragmentUpiCollectBinding>() {
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    /**
     * Parsed once, on first access in onViewCreated. Later changes to base64Request through
     * setScreenArguments are not picked up here.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    private var upiCollectAvailability: UpiCollectAvailability by argument("upi_collect_availability", UpiCollectAvailability())
    /**
     * Falls back to 967 when no request code was supplied, and is passed unchanged to
     * getVpaIntent.
     */
    private var requestCode: Int by argument("req_code", 967)

    // Only one VPA request may be in flight; flipped back when the UPI ID is rejected
    private var isPrimaryAttempt = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiCollectBinding = { inflater, container, attachToParent ->
        FragmentUpiCollectBinding.inflate(inflater, container, attachToParent)
    }

    private val resultLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            toggleUpiIdError(false)

            activity?.apply {
                // Passes the child's result code and data on to whoever started the host activity,
                // then closes it.
                setResult(result.resultCode, result.data)
                finish()
            }
        } else {
            // A non-OK result without a "result" extra leaves the screen open and allows a new request.
            if (result.data != null && result.data?.hasExtra("result") == true) {
                val resultString = result.data?.getStringExtra("result")
                // The extra is a JSON string decoded with Gson into Result. A null string leaves
                // res and error null, which falls through to finishing the activity.
                val res = resultString?.let { Gson().fromJson(it, Result::class.java) }
                val error = res?.error

                // Invalid UPI ID: keep the screen open so the user can correct it
                if(error?.code == "GQL02"){
                    toggleUpiIdError(true)
                    // The flag is set to true at launch, so this turns it back to false and lets
                    // the next submit start a fresh request.
                    isPrimaryAttempt = !isPrimaryAttempt
                } else {
                    // Any other error code is treated as final and returned to the caller.
                    activity?.apply {
                        setResult(result.resultCode, result.data)
                        finish()
                    }
                }
            } else {
                isPrimaryAttempt = false
            }
        }
    }

    fun setScreenArguments(arguments: UpiCollectNavigation.UPICollectFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        requestCode = arguments.requestCode
        upiCollectAvailability = arguments.upiCollectAvailability
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ContextFlag(context).isEnabled = true
        // Focus and keyboard are requested first so the user can type at once.
        binding.upiInput.input.requestFocus()
        activity?.showKeyboard()
        binding.upiInput.input.addTextChangedListener(upiTextWatcher())
        binding.upiInput.input.filters = arrayOf(createUpiCharacterFilter())
        binding.submitButton.setOnClickListener(UpiClickListener(this))
        setTitle(getString(R.string.dpay_upi))
        showHealth()
        PaymentEventLogger.logUpiCollectLanded(authModel)
    }

    private fun toggleUpiIdError(isInvalid: Boolean) {
        if (isInvalid) {
            binding.upiInput.inputLayout.isErrorEnabled = true
            binding.upiInput.inputLayout.error = "Invalid UPI ID"
        } else {
            binding.upiInput.inputLayout.isErrorEnabled = false
            binding.upiInput.inputLayout.error = null
        }
    }

    private fun showHealth() {
        // The banner is hidden when there is no health data or its message is empty. The icon is
        // shown only alongside a message.
        when (val upiHealth = upiCollectAvailability.health) {
            null -> {
                binding.upiInput.healthLayout.container.visibility = View.GONE
            }
            else -> when {
                upiHealth.healthMessage.isNotEmpty() -> {
                    binding.upiInput.healthLayout.container.visibility = View.VISIBLE
                    binding.upiInput.healthLayout.healthText.text = upiHealth.healthMessage
                    // Colour is applied only when the string passes isValidColor, since
                    // Color.parseColor throws IllegalArgumentException on input it cannot parse.
                    if (upiHealth.textColor.isValidColor) {
                        binding.upiInput.healthLayout.healthText.setTextColor(Color.parseColor(upiHealth.textColor))
                    }

                    when {
                        upiHealth.healthIcon.isNotEmpty() -> {
                            binding.upiInput.healthLayout.healthIcon.visibility = View.VISIBLE
                            Glide.with(binding.root.context).load(upiHealth.healthIcon).into(binding.upiInput.healthLayout.healthIcon)
                        }
                    }
                }
                else -> {
                    binding.upiInput.healthLayout.container.visibility = View.GONE
                }
            }
        }
    }

    // Rejects the whole input if any character is not allowed in a UPI ID
    private fun createUpiCharacterFilter() =
        InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                // For example, pasting "a b@ok" returns "" and drops the whole pasted text because
                // of the space, while null keeps the source as typed. isLetterOrDigit also accepts
                // non-ASCII letters, which still fail the ASCII-only pattern in the text watcher.
                if (!source[i].isLetterOrDigit() && source[i] != '.' && source[i] != '@' && source[i] != '-') {
                    return@InputFilter ""
                }
            }
            return@InputFilter null
        }

    private fun upiTextWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // At least one letter, digit, '-' or '.' must come before a single '@', followed by
            // three or more ASCII letters or digits. "john.d@okaxis" enables submit and "john@ok"
            // does not. The pattern is recompiled on every keystroke.
            val pattern = "^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$"
            val matcher = Pattern.compile(pattern).matcher(s)
            binding.submitButton.isEnabled = matcher.matches()
        }
    }

    /**
     * Clears any earlier error first, so the invalid-ID message only comes back if this attempt is
     * rejected too.
     */
    fun submit() {
        toggleUpiIdError(false)
        context?.hideKeyboard()
        binding.upiInput.input.clearFocus()
        launchVpaIntent()
    }

    private fun launchVpaIntent() {
        val vpa = binding.upiInput.input.text.toString()
        activity?.let {
            // The last argument is true only when this call will launch. A submit while a request
            // is pending is still logged, with false, but starts nothing.
            PaymentEventLogger.logUpiPaymentInit(base64Request, "UPI_COLLECT", vpa, "", !isPrimaryAttempt)

            if(!isPrimaryAttempt) {
                isPrimaryAttempt = true
                resultLauncher.launch(AlraLin.getUpi().getVpaIntent(it, base64Request, checksum, vpa, requestCode))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Keeps the soft keyboard from staying up when the screen goes to the background or the
        // activity finishes.
        context?.hideKeyboard()
    }
}
