package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import common.R

/**
 * Shows the copied icon in the copied color, then hands the view and duration
 * to [ShareSheetLayout.restoreAfterDelay] without a callback
 */
class CopiedIconFeedback(
    val imageView: ImageView,
    val resource: ShareSheetLayout,
    val durationMillis: Long
) : () -> Unit {

    override fun invoke() {
        // Same green as the text feedback; the filter tints the copied drawable set next.
        imageView.setColorFilter(Color.parseColor("#01EA85"))
        imageView.setImageDrawable(
            AppCompatResources.getDrawable(
                imageView.context,
                R.drawable.st_copied
            )
        )

        // Null is passed instead of a wrapped callback, so nothing extra runs after the restore.
        ShareSheetLayout.restoreAfterDelay(
            imageView,
            durationMillis,
            null
        )
    }
}
