/*
 * Shows a bottom-sheet dialog that collects a one-time code for mobile verification, driven by a
 * presenter taken lazily from a factory. The presenter sends view events to onDataViewEvent, whose
 * numeric ids choose between dismissing, moving focus, starting or cancelling a 30-second resend
 * countdown, showing a support toast, or routing to a React screen. Codes read from SMS arrive
 * over EventBus, which is registered in onResume and unregistered in onPause and onDestroyView. A
 * code is written into the input only when the presenter allows verification. The SMS receiver is
 * created in onCreate and tied to the view lifecycle in onViewCreated, where the typed binding is
 * also captured.
 */
package com.app.dream11.mobileverify

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.app.dream11.SMSReceiver
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.garmeza.feature.react.ReactRoute
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instabug.all.R
import common.AppController
import common.AppToastUtils
import base.BasePresenter
import o.OtpBinding as MobileVerifyBinding
import o.PresenterDataEvent as MobileVerifyEvent
import app.LoginViewModel as MobileVerifyPageVM
import o.MobileVerifyPresenter
import common.MobileVerifyViewBinder
import common.PreLoginArgs
import common.PresenterFactory
import common.OtpEvent as SmsOtpEvent
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus

class MobileVerifyBottomSheet : BaseBottomSheetFragment<MobileVerifyPageVM>(), DialogInterface.OnShowListener {
    /**
     * Built on first access, so getPresenter and every handler share this one instance for the
     * fragment's life.
     */
    val mobileVerifyBottomSheetPresenter: MobileVerifyPresenter by lazy {
        PresenterFactory.getInstance().mobileVerifyPresenter()
    }
    private var timer: CountDownTimer? = null
    private lateinit var smsReceiver: SMSReceiver
    /**
     * Stays null until onViewCreated. If the base binding is not this type, the cast leaves it
     * null and every OTP call below does nothing.
     */
    private var mobileVerifyBinding: MobileVerifyBinding? = null

    init {
        MobileVerifyViewBinder(this)
    }

    /**
     * Runs on each view-model update. It blocks back-press and outside-tap dismissal and attaches
     * the OTP listener again, which does nothing if the view is not yet bound.
     */
    override fun onPageVMUpdate(pageVM: MobileVerifyPageVM) {
        binding?.setVariable(53, pageVM)
        isCancelable = false
        pageVM.showOverlay(true)
        setListeners()
    }

    override fun getPresenter(): BasePresenter<MobileVerifyPageVM> {
        return mobileVerifyBottomSheetPresenter
    }

    fun setListeners() {
        mobileVerifyBinding?.otpLayout?.setOtpListener(mobileVerifyBottomSheetPresenter.getOtpListener())
    }

    override fun getFragmentLayout(): Int {
        return R.layout.bottomsheet_mobile_verify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MobileVerifyBottomSheetTheme)
        // Must be created here, before onViewCreated adds it as an observer, or the lateinit
        // access would throw.
        smsReceiver = SMSReceiver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobileVerifyBinding = binding as? MobileVerifyBinding
        // Observing the view lifecycle, not the fragment's, keeps the receiver in step with the
        // view being shown.
        viewLifecycleOwner.lifecycle.addObserver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        mobileVerifyBottomSheetPresenter.trackVerifyMobilePopUpShown()
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // resumes from failing.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onShow(dialog: DialogInterface?) {
        // Does nothing unless the dialog is a BottomSheetDialog and its sheet frame is found;
        // otherwise it sets the behavior state once on show.
        if (dialog is BottomSheetDialog) {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = 3
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered only between onResume and onPause, while the fragment is registered.
     */
    @Subscribe
    fun onEvent(event: SmsOtpEvent) {
        if (mobileVerifyBottomSheetPresenter.canVerifyOtp()) {
            mobileVerifyBinding?.otpLayout?.setOtpText(event.otp)
        }
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view goes away so no tick reaches a torn-down view.
        // The registration check makes a second unregister after onPause harmless.
        cancelTimer()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    fun startTimer() {
        mobileVerifyBottomSheetPresenter.startTimer()
        // Counts down 30 seconds in 1-second ticks. Integer division turns, for example, 29500 ms
        // into "29".
        timer = object : CountDownTimer(30000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // After detach the context is null and the tick is skipped, but onFinish still
                // notifies the presenter.
                context?.let {
                    mobileVerifyBottomSheetPresenter.updateTimeLeft(
                        it.getString(R.string.mobile_verify_resend_in, (millisUntilFinished / 1000).toString())
                    )
                }
            }

            override fun onFinish() {
                mobileVerifyBottomSheetPresenter.onTimerFinish()
            }
        }.start()
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    override fun onDataViewEvent(event: Any?) {
        super.onDataViewEvent(event)
        if (event is MobileVerifyEvent) {
            when (event.id) {
                // Ids 1 and 6 take the same path: stop the countdown, clear any toast, then close
                // the sheet.
                1, 6 -> {
                    cancelTimer()
                    AppToastUtils.dismissToast(context)
                    dismiss()
                }
                2 -> {
                    mobileVerifyBinding?.resendGroup?.requestFocus()
                }
                3 -> {
                    mobileVerifyBinding?.otpLayout?.requestFocus()
                    mobileVerifyBinding?.otpLayout?.requestInputFocus()
                }

                4 -> {
                    startTimer()
                }

                5 -> {
                    cancelTimer()
                }

                7 -> {
                    AppToastUtils.showToast(
                        activity,
                        getString(R.string.mobile_verify_contact_support),
                        mobileVerifyBottomSheetPresenter.getLoginValue()
                    )

                }

                // Closes the sheet, then routes to the pre-login screen with a cleared stack, but
                // only when the host is a ReactHomeActivity.
                8 -> {
                    cancelTimer()
                    dismiss()
                    (activity as? ReactHomeActivity)?.emitRNEvent(
                        PreLoginArgs.create(),
                        ReactRoute.PreLogin.name,
                        FlipNavigate.CLEAR_STACK
                    )
                }
            }
        }
    }

    override fun onDismissFinishActivity() {
        // The in-progress flag is always cleared; the base finish handling runs only when the
        // presenter reports the user is not logged out.
        AppController.setMobileVerificationInProgress(false)
        if (mobileVerifyBottomSheetPresenter.isLoggedOut().not()) {
            super.onDismissFinishActivity()
        }
    }
}
