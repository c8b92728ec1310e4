/*
 * Turns a ChatReactionData snapshot into a diffed list of reaction item view models plus a total
 * reaction count for a chat bubble. setList is the entry point: it stores the data, builds one
 * item per reaction model, sets count, then pushes the items into reactions, where the DiffUtil
 * callback decides which rows change. countText and countVisibility are derived from count, so
 * they follow every setList call.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.DiffUtil
import com.app.dream11.chat.chatReactionMap
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import shared.Reaction

class ChatReactionsVM constructor(
    val handler: IReactionListener
) : BaseObservable() {

    /**
     * Holds the last data passed to setList and stays null until the first call.
     */
    var reactionData: ChatReactionData? = null

    val count = RxObservableField(0)

    // Counts above 99 are shown as "99+"
    val countText = RxObservableField(count.asObservable()
        .map { if (it > 99) "99+" else it.toString() })

    /**
     * Hidden for zero or one reaction; for example, a total of 2 shows the count.
     */
    val countVisibility = RxObservableField(count.asObservable().map {
        it > 1
    })

    fun setList(reactionData: ChatReactionData) {
        this.reactionData = reactionData

        var count = 0
        reactionData.reactionModelList.mapIndexed { index, item ->
            val reactionModel = item as ChatReactionModel

            // The total adds up the users on every reaction, so reactions with 3 and 2 users give
            // 5.
            count += reactionModel.userIds.size

            // False when currentUserId is null.
            val isSelfReaction = reactionData.currentUserId?.let {
                reactionModel.userIds.contains(it)
            } ?: false

            getChatReactionItemVM(index, reactionModel.key, isSelfReaction)
        }.run {
            this@ChatReactionsVM.count.set(count)
            reactions.update(this)
        }
    }

    /**
     * Declared before reactions because Kotlin runs property initializers in declaration order,
     * and the list needs this callback when it is built.
     */
    val diff = object : DiffUtil.ItemCallback<ChatReactionItemVM>() {
        override fun areItemsTheSame(
            oldItem: ChatReactionItemVM,
            newItem: ChatReactionItemVM
        ): Boolean {
            val oldItemEntity: Reaction? = oldItem.reaction.get()
            val newItemEntity: Reaction? = newItem.reaction.get()
            return oldItemEntity?.key == newItemEntity?.key
        }

        override fun areContentsTheSame(
            oldItem: ChatReactionItemVM,
            newItem: ChatReactionItemVM
        ): Boolean {
            val oldItemEntity: Reaction? = oldItem.reaction.get()
            val newItemEntity: Reaction? = newItem.reaction.get()
            // The id is the list index, so a reaction that moves to another position counts as
            // changed.
            return oldItemEntity?.id == newItemEntity?.id &&
                    oldItem.isSelfReaction.get() == newItem.isSelfReaction.get()
        }
    }

    val reactions = DiffObservableList<ChatReactionItemVM>(diff)

    // Binds every reaction item to the reaction item layout
    val itemBinding: ItemBinding<Any> = ItemBinding.of<Any> { itemBinding, _, _ ->
        itemBinding.set(53, R.layout.adapter_chat_bubble_reaction_item)
    }

    private fun getChatReactionItemVM(
        index: Int,
        key: String,
        isSelfReaction: Boolean
    ): ChatReactionItemVM {
        // Keys missing from chatReactionMap fall back to a placeholder drawable.
        val drawable = chatReactionMap[key] ?: R.drawable.drawable_reaction_place_holder_circle
        val reactionItem = Reaction(
            id = index,
            messageId = "",
            groupId = "",
            key = key,
            drawable = drawable
        )

        val chatReactionItemVM = ChatReactionItemVM(
            reactionItem,
            handler
        )

        chatReactionItemVM.isSelfReaction.set(isSelfReaction)

        return chatReactionItemVM
    }
}
