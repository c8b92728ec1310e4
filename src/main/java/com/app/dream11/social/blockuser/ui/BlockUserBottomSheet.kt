/*
 * Shows a bottom sheet whose presenter comes from a shared factory, built with the callback passed
 * to the constructor. Each page view model update is bound into the layout's data binding, and
 * then the sheet's peek height is stretched to the screen height. When the presenter emits a view
 * event carrying the block request id, the sheet dismisses itself.
 */
package com.app.dream11.social.blockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import o.ConnectionStatusCallback as BlockUserCallback
import app.BlockUserPresenter
import base.BasePresenter as BottomSheetPresenter
import app.BlockUserViewModel as PageViewModel
import common.PresenterFactory
import o.PresenterDataEvent as ViewEvent
import com.app.dream11Pro.R

class BlockUserBottomSheet(private val callback: BlockUserCallback) : NewBottomSheetFragment<PageViewModel>() {

    override fun getPresenter(): BottomSheetPresenter<PageViewModel>
        = createPresenter()

    override fun onPageVMUpdate(pageVM: PageViewModel) {
        bindPageVM(pageVM as PageViewModel)
    }

    fun createPresenter(): BlockUserPresenter =
        PresenterFactory.instance().blockUserPresenter(callback)

    fun bindPageVM(pageVM: PageViewModel) {
        // Before the view exists the binding is null, so this call is skipped, but the peek height
        // adjustment still runs.
        binding?.setVariable(4, pageVM)
        adjustPeekHeight()
    }

    override fun getFragmentLayout(): Int = R.layout.bottomsheet_block_user

    private fun adjustPeekHeight() {
        try {
            val context = context ?: return
            // The root's parent is the sheet container, and its CoordinatorLayout params hold the
            // BottomSheetBehavior.
            val view = binding?.root?.parent as View
            val bottomSheetBehavior = (view.layoutParams as CoordinatorLayout.LayoutParams).behavior
            // The peek height equals the full display height, for example 2340 px on a 2340 px
            // screen, so even the collapsed state shows the whole sheet.
            val screenHeight = context.resources.displayMetrics.heightPixels
            (bottomSheetBehavior as BottomSheetBehavior<*>).setPeekHeight(screenHeight)
        } catch (e: Exception) {
            // A null parent or a failed cast lands here, and the peek height is left unchanged.
            e.printStackTrace()
        }
    }

    /**
     * Events of other types, or with other ids, are ignored.
     */
    override fun onViewEvent(event: Any?) {
        if (event is ViewEvent) {
            when (event.id) {
                BlockUserPresenter.REQUEST_ID -> dismiss()
            }
        }
    }
}
