/*
 * Runs a RecyclerView list of an optional header, rows built from a React Native ReadableArray,
 * and an optional footer. Row cells are not inflated; they are taken from a pool of DreamListCell
 * views that callers fill through recycleCell, and recycled rows go back into that pool. Binding a
 * row walks the cell's bindings and matches each bound view to a value in the row's map. Text and
 * collapse/expand updates run on the native modules queue thread through the cell's uiManager,
 * followed by a batch-complete call, while images load through Glide. rowData and a non-empty pool
 * must be in place before rows are created or bound.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garmeza.react.dreamlist.DreamListCell
import com.garmeza.react.dreamlist.DreamListConditional
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.image.ReactImageView
import com.facebook.react.views.text.ReactTextView
import com.facebook.react.views.view.ReactViewGroup
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

internal class DreamListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be non-null before any row holder is built, because ConditionalHolder casts its queue
     * thread from it and the cast fails on null.
     */
    var reactContext: ThemedReactContext? = null
    private var recyclerView: RecyclerView? = null
    private var headerView: ReactViewGroup? = null
    /**
     * Shown in the header slot instead of headerView when headerOnTop is true, but the slot only
     * exists while headerView is set, since hasHeader checks headerView alone.
     */
    var topHeaderView: ReactViewGroup? = null
    var headerOnTop: Boolean = false
    private var footerView: ReactViewGroup? = null

    /**
     * Each entry is a map keyed by the testID tag of a bound view; extraData is read at the same
     * row index for Boolean collapse flags under the same keys.
     */
    var rowData: ReadableArray? = null
    var extraData: ReadableArray? = null

    /**
     * Holds cells available for rows; obtainCell takes from it and onViewRecycled returns cells to
     * it.
     */
    private val cellPool: Queue<DreamListCell> = LinkedBlockingQueue<DreamListCell>()

    fun setHeader(view: ReactViewGroup) {
        headerView = view
    }

    fun setFooter(view: ReactViewGroup) {
        footerView = view
    }

    fun hasHeader(): Boolean {
        return headerView != null
    }

    fun hasFooter(): Boolean {
        return footerView != null
    }

    fun getHeaderCount(): Int {
        return if (hasHeader()) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(viewType)
    }

    fun createHolder(viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                // Only one of the two header views is shown; the other is detached from the list.
                return if (headerOnTop) {
                    removeFromParent(recyclerView, headerView)
                    CellHolder(topHeaderView as ReactViewGroup)
                } else {
                    removeFromParent(recyclerView, topHeaderView)
                    CellHolder(headerView as ReactViewGroup)
                }
            }
            FOOTER_TYPE -> CellHolder(footerView as ReactViewGroup)
            else -> {
                // Rows can never be created from scratch, so an empty pool at this point is an
                // error rather than a reason to build a new cell.
                if (cellPool.size <= 0) {
                    throw IllegalStateException("You need to provide more cells for pool")
                } else {
                    return ConditionalHolder(obtainCell())
                }
            }
        }
    }

    /**
     * Detaches the shared view from the list so it can become the item view of a new holder; a
     * null parent makes this do nothing.
     */
    private fun removeFromParent(parent: RecyclerView?, child: View?) {
        parent?.removeView(child)
        parent?.removeViewInLayout(child)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Header and footer positions are never bound. With a header, 3 rows and a footer,
        // positions 0 and 4 return here (4 >= 1 + 3) and only 1 to 3 reach bind.
        if (isHeaderPosition(i) || (isHeaderPosition(i) || isAfterRows(i))) {
            return
        }
        (holder as ConditionalHolder).bind(i)
    }

    fun isHeaderPosition(position: Int): Boolean {
        return position == 0 && hasHeader()
    }

    fun isAfterRows(position: Int): Boolean {
        // Requires rowData to be set; unlike getItemCount, there is no null fallback here.
        return position >= getHeaderCount() + rowData!!.size()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        // With a header, a footer and 3 rows this gives 1 + 1 + 3 = 5.
        return getHeaderCount() + (if (hasFooter()) 1 else 0) + (rowData?.size() ?: 0)
    }

    fun recycleCell(cell: DreamListCell) {
        this.cellPool.add(cell)
    }

    fun poolSize(): Int {
        return cellPool.size
    }

    /**
     * Prefers a cell that is not attached to any parent. If every pooled cell is attached, the
     * head of the queue is returned anyway, and on an empty pool poll gives null.
     */
    private fun obtainCell(): DreamListCell {
        for (cell in this.cellPool) {
            if (cell.getParent() == null) {
                this.cellPool.remove(cell)
                return cell
            }
        }
        return this.cellPool.poll()
    }

    override fun getItemViewType(position: Int): Int {
        // The footer follows the header (if any) and all rows.
        return if (position == 0 && hasHeader()) {
            HEADER_TYPE
        } else if (hasFooter() && position == getHeaderCount() + (rowData?.size()
                ?: 0)
        ) {
            FOOTER_TYPE
        } else {
            DEFAULT_TYPE
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        // The item view is detached before a pooled cell can be handed out again; only
        // DreamListCell views return to the pool.
        removeFromParent(view.parent as? RecyclerView, view)
        if (view is DreamListCell) {
            recycleCell(view)
        }
        super.onViewRecycled(holder)
    }

    inner class CellHolder(cell: ReactViewGroup) : RecyclerView.ViewHolder(cell)

    inner class ConditionalHolder(private val cell: DreamListCell) :
        RecyclerView.ViewHolder(cell) {

        fun bind(position: Int) {
            // Shifts the adapter position past the header, so with a header position 1 is row 0.
            val rowPosition = position - getHeaderCount()
            // The cell receives its index even when rowData is null and binding stops on the next
            // line.
            cell.sendBindIndex(rowPosition)
            val item = rowData?.getMap(rowPosition) ?: return

            val extraItem = extraData?.getMap(rowPosition)
            val views = cell.cellBindings
            views?.keySetIterator()?.let {
                while (it.hasNextKey()) {
                    val instrumentName = it.nextKey()
                    // The binding key names a view in cell.views, and that view's String tag is
                    // the key into the row map; views lacking either are skipped.
                    val view = cell.views[instrumentName] as View? ?: continue
                    val testID = view.tag as? String ?: continue
                    when (view) {
                        is DreamListConditional -> applyConditional(
                            view,
                            instrumentName,
                            testID,
                            extraItem
                        )
                        is ReactImageView -> bindImage(view, testID, item)
                        is ReactTextView -> bindText(instrumentName, testID, item)
                    }
                }

                // Posted after the updates queued above, so onBatchComplete runs after them on the
                // same queue thread; nothing is posted once that thread has died.
                if (queueThread.looper.thread.isAlive) {
                    reactContext?.runOnNativeModulesQueueThread {
                        completeBatch()
                    }
                }
            }
        }

        private fun completeBatch() {
            cell.uiManager?.onBatchComplete()
        }

        /**
         * Resolved when the holder is constructed, so reactContext must already be set.
         */
        private val queueThread =
            reactContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl

        fun applyConditional(
            view: DreamListConditional,
            instrumentName: String,
            testID: String,
            extraItem: ReadableMap?
        ) {
            if (view.isConditional()) {
                // Only an explicit false expands the node. A missing extraData entry gives null
                // and falls into the collapse branch.
                val shouldCollapse = extraItem?.getBoolean(testID)
                // The condition branch reads the binding's "tag" key, while text binding reads
                // "nativeTag".
                val tag = cell.cellBindings?.getMap(instrumentName)?.getInt("tag") ?: return
                val viewNode = cell.uiManager!!
                    .getUIImplementation()
                    .resolveShadowNode(tag)
                if (shouldCollapse == false) {
                    reactContext?.runOnNativeModulesQueueThread {
                        expandNode(viewNode, tag)
                    }
                } else {
                    reactContext?.runOnNativeModulesQueueThread {
                        collapseNode(viewNode, tag)
                    }
                }
            }
        }

        /**
         * Does nothing if the tag had no shadow node; otherwise it passes -1, -1 as the node size,
         * where expandNode passes 0, 0.
         */
        private fun collapseNode(viewNode: ReactShadowNode<*>?, tag: Int) {
            if (viewNode != null) {
                val instrument = cell.uiManager
                instrument?.updateNodeSize(tag, -1, -1)
            }
        }

        private fun expandNode(viewNode: ReactShadowNode<*>?, tag: Int) {
            if (viewNode != null) {
                val instrument = cell.uiManager
                instrument?.updateNodeSize(tag, 0, 0)
            }
        }

        fun bindText(
            instrumentName: String,
            testID: String,
            item: ReadableMap
        ) {
            // Skips the update entirely when the native modules thread is no longer alive.
            if (!queueThread.looper.thread.isAlive) return
            val text = item.getString(testID) ?: return
            // Builds a props map of the form {"text": value} that is applied to the node as an
            // RCTRawText view.
            val writableMap = Arguments.createMap()
            writableMap.putString("text", text)
            val tag = cell.cellBindings
                ?.getMap(instrumentName)
                ?.getInt("nativeTag")
                ?: return
            reactContext?.runOnNativeModulesQueueThread {
                updateText(tag, writableMap)
            }
        }

        private fun updateText(
            tag: Int,
            writableMap: WritableMap
        ) {
            // Returns without updating if the tag no longer resolves to a shadow node.
            cell.uiManager!!.getUIImplementation().resolveShadowNode(tag)
                ?: return
            cell.uiManager?.updateView(
                tag,
                "RCTRawText",
                writableMap
            )
        }

        fun bindImage(
            view: ReactImageView,
            testID: String,
            item: ReadableMap
        ) {
            val url = item.getString(testID) ?: return
            // Loads with the application context, so the request is not tied to an activity's
            // lifecycle.
            Glide.with(view.context.applicationContext).load(url).into(view)
        }
    }

    companion object {
        /**
         * View types: header 0, row 1, footer 2, as chosen in getItemViewType.
         */
        private const val DEFAULT_TYPE = 1
        private const val HEADER_TYPE = 0
        private const val FOOTER_TYPE = 2
    }

}
