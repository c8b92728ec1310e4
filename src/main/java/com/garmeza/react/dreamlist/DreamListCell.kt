/*
 * A list row that turns a binding map into native views, one per key, kept in views by that key,
 * and tells JavaScript which data index it is being bound to. Its height is set from outside
 * through setHeight, which the list manager calls when the row is added.
 */
package com.garmeza.react.dreamlist

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import common.CellViewFactory
import java.util.HashMap

class DreamListCell(private val reactContext: ReactContext) : FrameLayout(reactContext) {
  var cellBindings: ReadableMap? = null
  var uiManager: UIManagerModule? = reactContext.getNativeModule(UIManagerModule::class.java)
  val views: MutableMap<String, View> = HashMap()

  fun setHeight(height: Int) {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
  }

  /**
   * Each key's value must be a map holding "tag" and "viewName"; a missing map throws at the !!. A
   * later call replaces entries that have the same key and keeps the others.
   */
  fun setBinding(binding: ReadableMap) {
    this.cellBindings = binding
    // The cast throws if no UIManagerModule was found when the cell was built.
    val manager = uiManager as UIManagerModule
    val spec = CellViewFactory(manager)
    val keyIterator = binding.keySetIterator()

    while (keyIterator.hasNextKey()) {
      val key = keyIterator.nextKey()
      val viewData = binding.getMap(key)!!
      val viewName = viewData.getString("viewName") ?: ""
      val viewTag = viewData.getInt("tag")
      views[key] = spec.createView(viewTag, viewName)
    }
  }


  /**
   * The event targets this view's id, so JavaScript matches it to the cell whose id was set from
   * React.
   */
  fun sendBindIndex(index: Int) {
    val eventParam = Arguments.createMap()
    eventParam.putInt("index", index)
    reactContext
      .getJSModule(RCTEventEmitter::class.java)
      .receiveEvent(
        this.id,
        "onBindIndex",
        eventParam
      )
  }
}
