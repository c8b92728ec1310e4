/*
 * Sets only the top offset of chat message rows, with a smaller gap when a message follows one
 * from the same sender and a larger one otherwise. It acts only when the adapter is a
 * MultiListAdapter whose sub-adapter is a header/footer wrapper around an ItemListAdapter of
 * ChatMessageVM items; any other layout leaves the offsets untouched.
 */
package com.app.dream11.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter
import common.ItemListAdapter

class ChatSpacingItemDecoration(
    private val spaceBetweenSameSenders: Int,
    private val spaceBetweenDifferentSenders: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // The first row of the whole list never gets spacing.
        if (adapter != null && position - 1 >= 0) {
            when (adapter) {
                is MultiListAdapter -> {
                    val adapterAndPosition = adapter.getSubAdapterAndDecodedPosition(position)
                    val superAdapter = adapterAndPosition.adapter
                    if (superAdapter is HeaderFooterWithChildrenAdapter) {
                        // Position 0 of the wrapper is its header, so the message index is one
                        // less; for example, decoded position 3 maps to message 2, which is
                        // compared with message 1.
                        if (adapterAndPosition.position != 0) {
                            val currentMessageAdapterPosition = adapterAndPosition.position - 1
                            val chatMessagesAdapter = superAdapter.getChildAdapter()
                            if (chatMessagesAdapter is ItemListAdapter<*>) {
                                // The first message has no predecessor and gets no top offset.
                                if (currentMessageAdapterPosition - 1 >= 0) {
                                    // The cast assumes every child item is a ChatMessageVM; any
                                    // other item type throws ClassCastException.
                                    val currentChatVM = chatMessagesAdapter.getItem(currentMessageAdapterPosition) as ChatMessageVM
                                    val currentChatMessage = currentChatVM.iMessage
                                    // Admin, template and unsupported messages always get the
                                    // wider gap, whoever sent them.
                                    if (currentChatMessage is ChatAdminMessage
                                        || currentChatMessage is IAdminTemplateMessage
                                        || currentChatMessage is UnsupportedMessage
                                    ) {
                                        outRect.top = spaceBetweenDifferentSenders
                                    } else {
                                        val previousChatMessage =
                                            (chatMessagesAdapter.getItem(currentMessageAdapterPosition - 1) as ChatMessageVM).iMessage
                                        // For example, two consecutive messages from the same
                                        // sender get spaceBetweenSameSenders above the second one.
                                        if (currentChatMessage.senderId.equals(previousChatMessage.senderId)) {
                                            outRect.top = spaceBetweenSameSenders
                                        } else {
                                            outRect.top = spaceBetweenDifferentSenders
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
