/*
 * Sends a pager's page position and scroll offset to JavaScript as the React Native event
 * topPageScroll, dispatched under the view's tag with a map of both values.
 */
package o

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class PageScrollEvent(viewTag: Int, private val position: Int, offset: Float) : Event<PageScrollEvent>(viewTag) {
  override fun getEventName(): String {
    return EVENT_NAME
  }

  /**
   * An infinite or NaN offset is stored as 0f, so the map always holds a finite number.
   */
  private val offset: Float = if (offset.isInfinite() || offset.isNaN()) {
    0f
  } else {
    offset
  }

  override fun dispatch(rctEventEmitter: RCTEventEmitter) {
    rctEventEmitter.receiveEvent(viewTag, eventName, getEventData())
  }

  override fun getEventData(): WritableMap {
      val eventData = Arguments.createMap()
      eventData.putInt("position", position)
      eventData.putDouble("offset", offset.toDouble())
      return eventData
    }

  companion object {
    private const val EVENT_NAME = "topPageScroll"
  }
}
