/*
 * Bridges a RecyclerView to React as "RNDDreamList". Prop setters only record values in a per-list
 * ListState. addView sorts React children into the adapter's header, footer, pooled cells or top
 * header, and it attaches the adapter once the pool reaches poolSize. After each prop batch,
 * onAfterUpdateTransaction hands the new data to the adapter and sends the smallest fitting change
 * notification. A shared scroll listener reports end-reached, scroll-state and visible-range
 * events, which are exported as bubbling events.
 */
package com.garmeza.react.dreamlist

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import adapter.DreamListAdapter

/**
 * One manager serves every list of its React instance, so each list's props, adapter and visible
 * range are kept per RecyclerView.
 */
class DreamListManager(val context: ReactApplicationContext) : ViewGroupManager<RecyclerView>() {

  /**
   * Event names here must match the keys exported in getExportedCustomBubblingEventTypeConstants,
   * and ON_HEADER_CHANGE is the id used by getCommandsMap.
   */
  companion object {
    private const val REACT_CLASS = "RNDDreamList"
    const val ON_END_REACHED = "onEndReached"
    const val ON_SCROLL_STATE_IDLE = "onScrollStateIdle"
    const val ON_SCROLL_STATE_DRAGGING = "onScrollStateDragging"
    const val ON_SCROLL_STATE_SETTLING = "onScrollStateSettling"
    const val VISIBILITY = "visibility"
    const val VISIBILITY_RANGE = "visibilityRange"
    const val START = "start"
    const val END = "end"
    const val PHASED_REGISTRATION_NAMES = "phasedRegistrationNames"
    const val BUBBLED = "bubbled"
    private const val ON_HEADER_CHANGE = 1
    private const val RECYCLER_VIEW_ID = 0
  }

  /**
   * Setters fill this in any order; addView, the scroll listener and onAfterUpdateTransaction read
   * it.
   */
  private class ListState {
    var height: Float = 0f
    var data: ReadableArray? = null
    var adapter: DreamListAdapter? = null
    var poolSize: Int = 0
    var visibility: String? = null
    var hasHeader = false
    var notifyDataChangedIndices: ReadableArray? = null

    var poolSizeFactor = 3.5
    /**
     * These hold -1 until a range is computed; viewabilityConfig sends an event only when the new
     * pair differs from them.
     */
    var firstVisibleIndex = -1
    var lastVisibleIndex = -1
  }

  // Each entry is dropped with its list: the adapter it holds refers back to the list.
  private val states = HashMap<RecyclerView, ListState>()
  /**
   * An empty ListState is created on first access, so setters and listeners can read state without
   * a separate setup step.
   */
  private val RecyclerView.state: ListState
    get() = states.getOrPut(this) { ListState() }

  private val isLinearLayoutManager = true
  /**
   * Each createViewInstance overwrites these, so they refer to the most recently created list.
   */
  private var rctContext: ThemedReactContext? = null
  private var recyclerList: RecyclerView? = null
  private var uiManager: UIManagerModule? = null
  private var nativeModulesThread: MessageQueueThreadImpl? = null

  /**
   * One listener instance serves every list; it reads per-list state through the recyclerView
   * argument.
   */
  private val listScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      if (isLinearLayoutManager) {
        val layoutManager =
          recyclerView.layoutManager as LinearLayoutManager
        viewabilityConfig(recyclerView, layoutManager)
        val lastCompletelyVisibleItemPos =
          layoutManager.findLastVisibleItemPosition()
        // End is reached when the last visible position is the last item and the list cannot
        // scroll further down. For example, with 20 items and position 19 visible, onEndReached
        // fires. If an earlier item is the last visible one and the list still cannot scroll down,
        // the whole list is rebound instead.
        if (lastCompletelyVisibleItemPos == layoutManager.itemCount - 1 && recyclerView.canScrollVertically(
            1
          ).not()
        ) {
          rctContext?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(recyclerView.id, ON_END_REACHED, null)
        } else if (lastCompletelyVisibleItemPos < layoutManager.itemCount - 1 && recyclerView.canScrollVertically(
            1
          ).not()
        ) {
          // The notify call is posted because RecyclerView rejects adapter change notifications
          // made inside a scroll callback.
          recyclerView.post {
            recyclerView.state.adapter?.notifyDataSetChanged()
          }
        }
      }
      super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // Each of the three scroll states maps to its own event with no payload.
      when (newState) {
        RecyclerView.SCROLL_STATE_IDLE -> {
          rctContext?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_IDLE, null)
        }
        RecyclerView.SCROLL_STATE_SETTLING -> {
          rctContext?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_SETTLING, null)
        }
        RecyclerView.SCROLL_STATE_DRAGGING -> {
          rctContext?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_DRAGGING, null)
        }
      }
    }
  }

  override fun getName(): String {
    return REACT_CLASS
  }

  /**
   * The adapter is created here but attached later in addView. recyclerList is assigned before
   * setLinearLayoutManagerForRecyclerView, because that method works on recyclerList.
   */
  override fun createViewInstance(reactContext: ThemedReactContext): RecyclerView {
    rctContext = reactContext
    uiManager =
      reactContext.getNativeModule(UIManagerModule::class.java)
    val view = RecyclerView(reactContext)
    view.state.adapter = DreamListAdapter()
    recyclerList = view
    view.also {
      it.id = RECYCLER_VIEW_ID
      if (isLinearLayoutManager) setLinearLayoutManagerForRecyclerView()
      // A zero change duration makes notifyItemChanged rebind a row without a cross-fade.
      it.itemAnimator?.changeDuration = 0
      it.itemAnimator?.moveDuration = 100
      // Keep only a single item in the view cache
      it.setItemViewCacheSize(1)
      it.addOnScrollListener(listScrollListener)
    }

    nativeModulesThread = rctContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl

    return view
  }

  override fun onDropViewInstance(view: RecyclerView) {
    super.onDropViewInstance(view)
    states.remove(view)
  }

  /**
   * This works on recyclerList rather than a parameter, so it configures whichever list was
   * created last.
   */
  private fun setLinearLayoutManagerForRecyclerView() {
    recyclerList?.layoutManager = LinearLayoutManager(rctContext)
    recyclerList?.layoutParams = RecyclerView.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    (recyclerList?.layoutManager as LinearLayoutManager).isItemPrefetchEnabled = true
  }

  /**
   * This replaces the single-item cache set in createViewInstance.
   */
  @ReactProp(name = "cacheSize")
  fun setCacheSize(
    view: RecyclerView?,
    cacheSize: Int
  ) {
    view?.setItemViewCacheSize(cacheSize)
  }

  /**
   * The value is in dp and is converted to pixels in addView. Cells added before this prop is set
   * get the default height of 0.
   */
  @ReactProp(name = "itemHeight")
  fun setRowHeight(
    view: RecyclerView?,
    rowHeight: Float
  ) {
    view?.state?.height = rowHeight
  }

  @ReactProp(name = "poolSize")
  fun setPoolSize(
    view: RecyclerView?,
    poolSize: Int
  ) {
    view?.state?.poolSize = poolSize
  }

  @ReactProp(name = "hasHeader")
  fun setHasHeader(
    view: RecyclerView?,
    hasHeader: Boolean
  ) {
    view?.state?.hasHeader = hasHeader
  }

  @ReactProp(name = "notifyDataChangedIndices")
  fun setNotifyDataChangedIndices(
    view: RecyclerView?,
    updatedIndices: ReadableArray?
  ) {
    view?.state?.notifyDataChangedIndices = updatedIndices
  }

  /**
   * Conditions go straight to the adapter's extraData and are not kept in ListState.
   */
  @ReactProp(name = "conditions")
  fun setConditions(
    view: RecyclerView?,
    conditions: ReadableArray?
  ) {
    view?.state?.adapter?.extraData = conditions
  }

  /**
   * The value is only stored here; onAfterUpdateTransaction passes it to the adapter.
   */
  @ReactProp(name = "data")
  fun setData(
    view: RecyclerView?,
    data: ReadableArray?
  ) {
    view?.state?.data = data
  }

  @ReactProp(name = "poolSizeFactor")
  fun setPoolSizeFactor(
    view: RecyclerView?,
    poolSizeFactor: Double
  ) {
    view?.state?.poolSizeFactor = poolSizeFactor
  }

  @ReactProp(name = "visibility")
  fun setVisibility(
    view: RecyclerView?,
    visibility: String?
  ) {
    view?.state?.visibility = visibility
  }

  /**
   * This is the offset from a data index to an adapter position: with a header, data index 5 is
   * position 6.
   */
  private fun headerCount(view: RecyclerView): Int {
    return if (view.state.hasHeader) 1 else 0
  }

  private fun hasFooter(view: RecyclerView): Boolean {
    return view.state.adapter?.hasFooter() ?: false
  }

  override fun getCommandsMap(): Map<String, Int> {
    return mapOf(
      "onHeaderChange" to ON_HEADER_CHANGE
    )
  }

  override fun receiveCommand(
    root: RecyclerView,
    commandId: Int,
    args: ReadableArray?
  ) {
    super.receiveCommand(root, commandId, args)
    when (commandId) {
      ON_HEADER_CHANGE -> {
        onHeaderChange(root)
      }
    }
  }

  /**
   * The header's on-top flag is flipped and position 0 is rebound. Math.max(1, 0) is 1, so the
   * list then scrolls by one pixel. Without hasHeader, nothing happens.
   */
  fun onHeaderChange(
    view: RecyclerView
  ) {
    val adapter = view.state.adapter
    if (view.state.hasHeader) {
      adapter?.headerOnTop = adapter?.headerOnTop?.not() ?: false
      adapter?.notifyItemChanged(0)
      view.smoothScrollBy(0, Math.max(1, 0))
    }
  }

  override fun addView(
    parent: RecyclerView,
    child: View,
    index: Int
  ) {
    val state = parent.state
    val adapter = state.adapter
    // With a header, the ReactViewGroup at child index 0 becomes the header. The one at index 1
    // becomes the footer and is removed from the RecyclerView so only the adapter places it.
    if (index == 0 && state.hasHeader && child is ReactViewGroup) {
      adapter?.setHeader(child)
    } else if (index == 1 && state.hasHeader && child is ReactViewGroup) {
      adapter?.setFooter(child)
      parent.removeView(child)
      parent.removeViewInLayout(child)
    } else if (child is DreamListCell) {
      // Example: 50 dp at density 2.0 gives a height of 100 px.
      child.setHeight(
        TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          state.height.toFloat(),
          parent.resources.displayMetrics
        ).toInt()
      )
      adapter?.recycleCell(child)
    } else if (child is ReactViewGroup) {
      adapter?.topHeaderView = child
    }

    // The adapter's context is refreshed on every child add, whichever branch ran.
    adapter?.reactContext = rctContext

    // Both sides use the same divisor, so the adapter is attached when poolSize equals the
    // adapter's pooled cell count. Example: poolSize 7, 7 pooled cells, factor 3.5 gives 2.0 == 2.0. With no
    // adapter the right side is null and nothing is attached.
    val cached = state.poolSize / state.poolSizeFactor
    val totalDataHeight = adapter?.let { it.poolSize() / state.poolSizeFactor }

    if (cached == totalDataHeight) {
      parent.adapter = adapter
    }
  }

  /**
   * The visibility prop selects either partial or complete visibility; any other value, including
   * null, sends nothing. Positions are shifted by the header count, so with a header, a first
   * visible position of 1 gives start 0.
   */
  private fun viewabilityConfig(
    view: RecyclerView,
    layoutManager: LinearLayoutManager
  ) {
    var first: Int
    var last: Int
    val state = view.state
    val visibility = state.visibility

    if (visibility.equals("partial")) {
      first = layoutManager.findFirstVisibleItemPosition() - headerCount(view)
      last = layoutManager.findLastVisibleItemPosition() - headerCount(view)
    } else if (visibility.equals(
        "complete"
      )
    ) {
      first = layoutManager.findFirstCompletelyVisibleItemPosition() - headerCount(view)
      last = layoutManager.findLastCompletelyVisibleItemPosition() - headerCount(view)
    } else {
      return
    }

    if (state.firstVisibleIndex != first || state.lastVisibleIndex != last) {
      state.firstVisibleIndex = first
      state.lastVisibleIndex = last

      val eventParam = Arguments.createMap()
      eventParam.putInt(START, first)
      eventParam.putInt(END, last)
      eventParam.putString(
        VISIBILITY,
        visibility
      )

      rctContext?.getJSModule(RCTEventEmitter::class.java)
        ?.receiveEvent(
          view.id,
          VISIBILITY_RANGE,
          eventParam
        )
    }
  }

  /**
   * Every event is exported as bubbling, with a registration name equal to the event name.
   */
  override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
    return mapOf(
      ON_END_REACHED to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_END_REACHED)
      ),
      ON_SCROLL_STATE_DRAGGING to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_DRAGGING)
      ),
      ON_SCROLL_STATE_SETTLING to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_SETTLING)
      ),
      ON_SCROLL_STATE_IDLE to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_IDLE)
      ),
      VISIBILITY_RANGE to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to VISIBILITY_RANGE)
      )
    )
  }

  /**
   * Indices are data indices. An empty list does nothing. A first value of -1 rebinds everything,
   * and first > last does nothing. Fewer than 4 indices notify each one. With 4 or more, a
   * consecutive run notifies one range, and any gap rebinds everything.
   */
  private fun intelligentDataHandling(view: RecyclerView) {
    val adapter = view.state.adapter
    val notifyDataChangedIndices = view.state.notifyDataChangedIndices
    val dataSize = view.state.data?.size() ?: 0
    val updatedIndicesSize = notifyDataChangedIndices?.size() ?: 0

    if (updatedIndicesSize == 0) return

    val firstUpdatedIndex = notifyDataChangedIndices?.getInt(0) ?: -1
    val lastUpdatedIndex = notifyDataChangedIndices?.getInt(updatedIndicesSize - 1) ?: -1

    if (firstUpdatedIndex == -1) {
      adapter?.notifyDataSetChanged()
      return
    }
    if (lastUpdatedIndex == -1 || firstUpdatedIndex > lastUpdatedIndex) return

    if (updatedIndicesSize < 4) {
      for (i in 0 until updatedIndicesSize) {
        notifyDataChangedIndices?.getInt(i)
          ?.let {
            adapter?.notifyItemChanged(it + headerCount(view))
          }
      }

      // If the count of updated indices equals the data size, the footer is rebound as well.
      // Example: 3 items, indices [0,1,2] and a header give position 3 + 1 = 4, the slot just
      // after the last row.
      if (hasFooter(view) && updatedIndicesSize == dataSize) {
        adapter?.notifyItemChanged(updatedIndicesSize + headerCount(view))
      }
    } else {
      for (i in 1 until updatedIndicesSize) {
        val firstUpdateUpdatedIndex =
          notifyDataChangedIndices?.getInt(i - 1) ?: -1
        val secondUpdatedIndex = notifyDataChangedIndices?.getInt(i) ?: -1
        if (firstUpdateUpdatedIndex != -1 && secondUpdatedIndex != -1) {
          if (firstUpdateUpdatedIndex + 1 != secondUpdatedIndex) {
            adapter?.notifyDataSetChanged()
            return
          }
        }
      }

      // Example: [3,4,5,6] with a header gives notifyItemRangeChanged(4, 4).
      adapter?.notifyItemRangeChanged(
        headerCount(view) + firstUpdatedIndex,
        lastUpdatedIndex - firstUpdatedIndex + 1
      )
    }
  }

  /**
   * This runs after each batch of props and returns early if data was never set. The first data is
   * only assigned; later data also gets selective notifications. Each batch then ends with a
   * one-pixel scroll.
   */
  override fun onAfterUpdateTransaction(view: RecyclerView) {
    super.onAfterUpdateTransaction(view)
    val data = view.state.data ?: return
    val adapter = view.state.adapter
    if (adapter?.rowData != null) {
      adapter?.rowData = data
      intelligentDataHandling(view)
    } else {
      adapter?.rowData = data
    }
    view.smoothScrollBy(0, 1)
  }
}
