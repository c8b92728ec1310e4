package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.TextView
import common.LocalizedStrings
import common.R

/**
 * Shows the copied text in the copied color, then hands the view, duration and callback
 * to [ShareSheetLayout.restoreAfterDelay]
 */
class CopiedTextFeedback(
    val textView: TextView,
    val resource: ShareSheetLayout,
    val durationMillis: Long,
    val callback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        textView.text = LocalizedStrings.`getString$default`(
            resource.config,
            R.string.st_share_sheet_copied_text,
            2
        )
        // Same green as CopiedIconFeedback, so both copied states match.
        textView.setTextColor(Color.parseColor("#01EA85"))

        // The copied text and color are set first, so they are what the delayed restore replaces.
        ShareSheetLayout.restoreAfterDelay(
            textView,
            durationMillis,
            CallbackWrapper(callback)
        )
    }
}
