/*
 * Stand-in for the Storyly SDK's view helpers (an outside SDK no registry serves): dp to pixels,
 * the display size and rounded backgrounds (createBorderBackground: for the product list's cards).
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

/** The display's size in pixels. */
class DisplaySize private constructor(private val width: Int, private val height: Int) {
    fun width() = width
    fun height() = height

    companion object {
        @JvmStatic
        fun current() = Resources.getSystem().displayMetrics.let { DisplaySize(it.widthPixels, it.heightPixels) }
    }
}

object ShapeDrawables {
    /** A rectangle with rounded corners, a fill and a border (stroke width, colour). */
    @JvmStatic
    fun roundedRect(view: View, fillColor: Int, radius: Int, strokeColor: Int, strokeWidth: Int, shape: Int): Drawable =
        GradientDrawable().apply { setColor(fillColor); cornerRadius = radius.toFloat(); setStroke(strokeWidth, strokeColor) }
}

/** A background of the given shape (a GradientDrawable shape: RECTANGLE, OVAL...) with a fill, corner radius and border. */
fun createBorderBackground(view: View, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int, gradientShape: Int): Drawable =
    GradientDrawable().apply { shape = gradientShape; setColor(color); cornerRadius = radius; setStroke(strokeWidth, strokeColor) }
