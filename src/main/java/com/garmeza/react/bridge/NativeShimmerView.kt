package com.garmeza.react.bridge

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The shimmer placeholder React screens show while loading. The managers set its config and corners,
 * then reloadAnimation applies them.
 */
class NativeShimmerView(context: Context) : ShimmerFrameLayout(context) {
  /** Colours, direction, tilt and on/off of the shimmer. */
  class ConfigContainer {
    var foregroundColor: Int = Color.WHITE
      private set
    var backgroundColor: Int = Color.LTGRAY
      private set
    var showShimmer: Boolean = true
      private set
    var direction: Int = Shimmer.Direction.LEFT_TO_RIGHT
      private set
    var tilt: Float = 0f
      private set

    fun setForegroundColor(color: Int) { foregroundColor = color }
    fun setBackgroundColor(color: Int) { backgroundColor = color }
    fun setShowShimmer(show: Boolean) { showShimmer = show }
    fun setDirection(direction: Int) { this.direction = direction }
    fun setTilt(tilt: Float) { this.tilt = tilt }

    fun build(): Shimmer = Shimmer.ColorHighlightBuilder()
      .setBaseColor(backgroundColor)
      .setHighlightColor(foregroundColor)
      .setDirection(direction)
      .setTilt(tilt)
      .build()
  }

  /** Corner radii (px); index 0 sets all corners. */
  class CornerContainer {
    val radii = IntArray(4)

    fun setCornerRadius(index: Int, radius: Int) {
      if (index == 0) radii.fill(radius) else radii[index] = radius
    }
  }

  val configContainer = ConfigContainer()
  val cornerContainer = CornerContainer()

  fun reloadAnimation() {
    setShimmer(configContainer.build())
    val radius = cornerContainer.radii[0].toFloat()
    outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
      }
    }
    clipToOutline = radius > 0
    if (configContainer.showShimmer) startShimmer() else stopShimmer()
  }
}
