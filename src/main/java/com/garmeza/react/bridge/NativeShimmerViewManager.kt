/*
 * Bridges React props to NativeShimmerView under the JS name NativeShimmerView. React creates each
 * view through createViewInstance and then calls the matching @ReactProp setter whenever a prop
 * changes. Every setter writes one value into the view's configContainer or cornerContainer and
 * then calls reloadAnimation on the view.
 */
package com.garmeza.react.bridge

import android.graphics.Color

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NativeShimmerViewManager(val context: ReactApplicationContext) :
    ViewGroupManager<NativeShimmerView>() {

    override fun getName(): String {
        return "NativeShimmerView"
    }

    override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
        return NativeShimmerView(context)
    }

    @ReactProp(name = "shimmerForegroundColor")
    fun setForegroundColor(view: NativeShimmerView, color: String) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        view.configContainer.setHighlightColor(Color.parseColor(color))
        view.reloadAnimation()
    }

    @ReactProp(name = "shimmerBackgroundColor")
    fun setBackgroundColor(view: NativeShimmerView, color: String) {
        view.configContainer.setBaseColor(Color.parseColor(color))
        view.reloadAnimation()
    }

    @ReactProp(name = "cornerRadius")
    fun setCornerRadius(view: NativeShimmerView, cornerRadius: Int) {
        // One radius goes to every corner, and the Int from JS becomes a Float, so 8 becomes 8.0f.
        view.cornerContainer.setAllCorners(0, cornerRadius.toFloat())
        view.reloadAnimation()
    }

    /**
     * When JS sends no value, the view is set to auto-start.
     */
    @ReactProp(name = "animating", defaultBoolean = true)
    fun setAnimating(view: NativeShimmerView, animating: Boolean) {
        view.configContainer.setAutoStart(animating)
        view.reloadAnimation()
    }

    @ReactProp(name = "direction", defaultInt = 0)
    fun setDirection(view: NativeShimmerView, direction: Int) {
        view.configContainer.setDirection(direction)
        view.reloadAnimation()
    }

    @ReactProp(name = "tilt", defaultFloat = 0f)
    fun setTilt(view: NativeShimmerView, tilt: Float = 0f) {
        view.configContainer.setTilt(tilt)
        view.reloadAnimation()
    }
}
