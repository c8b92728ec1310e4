/*
 * Builds a solid GradientDrawable background for a View, with an optional stroke and either one
 * radius on every corner or a radius per corner; the uniform version only passes its radius four
 * times to the per-corner builder.
 */
package app

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources

fun View.createRoundedBackground(
    backgroundColor: Int = Color.TRANSPARENT,
    allCornerRadii: Float,
    strokeColor: Int? = null,
    strokeWidth: Int = 0,
): GradientDrawable {
    return createCornerRadiiBackground(
        backgroundColor,
        allCornerRadii,
        allCornerRadii,
        allCornerRadii,
        allCornerRadii,
        strokeColor,
        strokeWidth
    )
}

fun View.createCornerRadiiBackground(
    backgroundColor: Int = Color.TRANSPARENT,
    topLeftCornerRadius: Float,
    topRightCornerRadius: Float,
    bottomRightCornerRadius: Float,
    bottomLeftCornerRadius: Float,
    strokeColor: Int? = null,
    strokeWidth: Int = 0,
): GradientDrawable {
    val shape = AppCompatResources.getDrawable(context, R.drawable.st_default_interactive_bg) as GradientDrawable
    // mutate gives this drawable its own state, so setting color, stroke and radii here does not
    // change other drawables loaded from the same resource.
    val gradientDrawable = shape.mutate() as GradientDrawable
    gradientDrawable.setColor(backgroundColor)
    // With a null strokeColor no stroke is set and strokeWidth is ignored.
    strokeColor?.let {
        gradientDrawable.setStroke(strokeWidth, it)
    }
    // Each corner takes an x and a y radius, so every radius is written twice, clockwise from
    // top-left: top radii 8f and bottom radii 0f give 8,8,8,8,0,0,0,0.
    gradientDrawable.cornerRadii = floatArrayOf(
        topLeftCornerRadius,
        topLeftCornerRadius,
        topRightCornerRadius,
        topRightCornerRadius,
        bottomRightCornerRadius,
        bottomRightCornerRadius,
        bottomLeftCornerRadius,
        bottomLeftCornerRadius
    )
    return gradientDrawable
}
