/*
 * Hosts the unblock-user bottom sheet, backed by a presenter built from the PresenterProvider
 * singleton with the caller's callback. Each PageViewModel update is bound to the layout's pageVM
 * variable, and then the sheet's peek height is reset. An UnBlockUserEvent whose id equals
 * UnBlockUserPresenter.dismissCode() closes the sheet.
 */
package com.app.dream11.social.unblockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import o.PresenterUpdate as PageViewModel
import common.PresenterFactory as PresenterProvider
import common.UnBlockUserCallback
import o.PresenterDataEvent as UnBlockUserEvent
import o.UnblockUserViewModel as UnBlockUserPresenter

class UnBlockUserBottomSheet(val callback: UnBlockUserCallback) : NewBottomSheetFragment<PageViewModel>() {

    /**
     * The presenter is built on first use and then reused, so getPresenter returns the same
     * instance on each call.
     */
    private val unblockUserPresenter by lazy {
        PresenterProvider.getInstance().createUnBlockUserPresenter(callback)
    }

    override fun getFragmentLayout(): Int = R.layout.bottomsheet_unblock_user
    override fun getPresenter(): UnBlockUserPresenter = unblockUserPresenter

    override fun onPageVMUpdate(pageVM: PageViewModel) {
        binding?.setVariable(BR.pageVM, pageVM)
        adjustSheetHeight()
    }

    // Sizes the sheet's behavior to the full screen height
    private fun adjustSheetHeight() {
        // A null binding or parent, or a parent without a CoordinatorLayout BottomSheetBehavior,
        // makes a cast throw. The exception is printed and the height is left unchanged.
        try {
            context?.let { ctx ->
                val parent = binding?.root?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                bottomSheetBehavior.setPeekHeight(ctx.resources.displayMetrics.heightPixels)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewEvent(event: Any?) {
        event.let {
            // Null events and events of any other type are ignored.
            if (event is UnBlockUserEvent) {
                if (event.id == UnBlockUserPresenter.dismissCode()) {
                    dismiss()
                }
            }
        }
    }
}
