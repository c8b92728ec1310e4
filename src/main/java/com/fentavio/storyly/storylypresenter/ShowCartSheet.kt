/*
 * Runs as a no-argument action that opens the cart sheet. It stores an expiry time for the current
 * item and story callback, flags that callback, and dismisses the presenter dialog. It then slides
 * the sheet up over 300 ms and notifies the layout.
 */
package com.fentavio.storyly.storylypresenter

import android.animation.ObjectAnimator
import android.view.View
import core.SheetLayout
import core.StorylyPresenterDialog

internal class ShowCartSheet(
        private val presenter: StorylyPresenter,
        private val sheetLayout: SheetLayout,
) : () -> Unit {

    override fun invoke() {
        // The key joins both ids, and the stored value is the current time plus a fixed offset in
        // milliseconds.
        presenter.cache().put("ttl_${presenter.currentItem()?.id}_${presenter.storyCallback()?.id}", System.currentTimeMillis() + 90000000)
        presenter.storyCallback()?.ttlApplied = true
        sheetLayout.container.setBackgroundColor(0)
        (sheetLayout.dialog.value as StorylyPresenterDialog).dismiss()
        sheetLayout.backgroundView().visibility = View.VISIBLE
        sheetLayout.sheetView().visibility = View.VISIBLE
        // Start below the container and slide the sheet up to its bottom edge
        sheetLayout.sheetView().y = sheetLayout.container.height.toFloat()
        // The target y is the container height minus the sheet height; for example, 1920 - 600 =
        // 1320 aligns the sheet's bottom edge with the container's bottom edge.
        val animator = ObjectAnimator.ofFloat(sheetLayout.sheetView(), "y", sheetLayout.container.height.toFloat() - sheetLayout.sheetView().height)
        animator.duration = 300L
        animator.start()
        sheetLayout.onSheetShown()
    }
}
