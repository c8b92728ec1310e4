package com.app.dream11.chat.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter
import common.ItemListAdapter

/**
 * Swipe a message row to the right to reply to it: the row springs back and the handler gets the
 * message. Date separators and other non-message rows do not swipe.
 */
class GroupChatSwipeController(context: Context, private val handler: IMessageSwipeHandler) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    interface IMessageSwipeHandler {
        fun onMessageSwiped(chatMessageVM: ChatMessageVM)
    }

    private fun messageAt(recyclerView: RecyclerView, position: Int): ChatMessageVM? {
        val adapter = recyclerView.adapter as? MultiListAdapter ?: return null
        if (position < 0 || position >= adapter.itemCount) return null
        val section = adapter.getSubAdapterAndDecodedPosition(position)
        val day = section.adapter as? HeaderFooterWithChildrenAdapter ?: return null
        val inDay = day.getSubAdapterAndDecodedPosition(section.position)
        return if (inDay.adapter === day.getChildAdapter()) (inDay.adapter as? ItemListAdapter<*>)?.getItem(inDay.position) as? ChatMessageVM else null
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (messageAt(recyclerView, viewHolder.bindingAdapterPosition) != null) ItemTouchHelper.RIGHT else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val recyclerView = viewHolder.itemView.parent as? RecyclerView ?: return
        val position = viewHolder.bindingAdapterPosition
        messageAt(recyclerView, position)?.let { handler.onMessageSwiped(it) }
        recyclerView.adapter?.notifyItemChanged(position)
    }
}
