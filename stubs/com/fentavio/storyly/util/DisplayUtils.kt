/*
 * Stand-in for the Storyly SDK's view helpers (an outside SDK no registry serves): dp to pixels
 * and a rounded background.
 */
package com.fentavio.storyly.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}

object BackgroundUtils {
    @JvmStatic
    fun roundedBackground(view: View, color: Int, radius: Int): Drawable =
        GradientDrawable().apply { setColor(color); cornerRadius = radius.toFloat() }
}
