/*
 * Shows a bottom sheet after wallet creation fails that cannot be closed by back press, outside
 * touch or dragging, so the user leaves through its two buttons. The retry button tells the parent
 * fragment, when it implements RetryListener, and logs the tap. The other button only dismisses,
 * with no callback. Both analytics events use an auth model decoded lazily from the request in the
 * arguments.
 */
package com.alralin.ui.onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alralin.commons.asAuthModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.dreampay.R
import shared.FragmentArguments
import o.FragmentRetryBottomSheetBinding
import app.WalletAnalytics.INSTANCE as OnboardingAnalytics
import shared.RetryListener

internal class RetryBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentRetryBottomSheetBinding
    /**
     * Comes only from the parent fragment, never from the activity.
     */
    private var listener: RetryListener? = null

    private var base64Request: String by FragmentArguments.argument(this, "base64_request", "")
    /**
     * Lazy so decoding happens once, on first analytics use, after the arguments are in place.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun onAttach(context: Context) {
        super.onAttach(context)


        if (parentFragment is RetryListener) {
            listener = parentFragment as? RetryListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)


        // Blocks dismissal by back press.
        dialog.setCancelable(false)


        dialog.setCanceledOnTouchOutside(false)



        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AlraLin_OnboardingTheme
        )



        // If the dialog is not a BottomSheetDialog, the drag lock is skipped and dragging stays
        // possible.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior
        behavior?.isDraggable = false

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRetryBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClickListeners()



        // Logs this sheet as an onboarding status screen under the "create_wallet" step.
        OnboardingAnalytics.trackOnboardingStatusLanded(authModel, false, null, false, "create_wallet", null, null, null, null)
    }

    private fun setClickListeners() {
        binding.btnActionRetry.setOnClickListener { retryAuth() }
        binding.btnActionLater.setOnClickListener { dismissSheet() }
    }

    private fun retryAuth() {


        // The sheet does not dismiss itself here; it only notifies the parent before logging.
        listener?.onRetry()

        OnboardingAnalytics.trackOnboardingStatusInteracted(authModel, false, "Try again", null, false, null, null, null, null)
    }

    private fun dismissSheet() {


        // Closes without calling the listener, so the parent gets no result from this path.
        dismiss()
    }
}
