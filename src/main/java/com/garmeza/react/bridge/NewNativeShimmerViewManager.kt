/*
 * Registers a second React view manager, named NewNativeShimmerView, over the same
 * NativeShimmerView class. Only animating, direction and tilt reach the view, and each is written
 * to configContainer before reloadAnimation is called. The two color props and cornerRadius are
 * declared and accepted from JS but leave the view as it is.
 */
package com.garmeza.react.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NewNativeShimmerViewManager(val context: ReactApplicationContext) :
    ViewGroupManager<NativeShimmerView>() {

    override fun getName(): String {
        return "NewNativeShimmerView"
    }

    override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
        return NativeShimmerView(context)
    }

    /**
     * Defaults to true when the prop is absent, so the shimmer auto-starts.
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

    /**
     * If JS omits the prop, tilt is reset to the annotation default of 0f.
     */
    @ReactProp(name = "tilt", defaultFloat = 0f)
    fun setTilt(view: NativeShimmerView, tilt: Float = 0f) {
        view.configContainer.setTilt(tilt)
        view.reloadAnimation()
    }


    @ReactProp(name = "shimmerForegroundColor")
    fun setForegroundColor(view: NativeShimmerView, color: String) {
        // currently this is no-op
    }

    @ReactProp(name = "shimmerBackgroundColor")
    fun setBackgroundColor(view: NativeShimmerView, color: String) {
        // currently this is no-op
    }

    @ReactProp(name = "cornerRadius")
    fun setCornerRadius(view: NativeShimmerView, cornerRadius: Int) {
        // currently this is no-op
    }
}
