/*
 * View model for one user row in a chat message's reaction list. Its click lambdas pass this row
 * or the user id to the handler. Its visibility flags decide whether to show the reaction icon,
 * the message button, the remove hint or the name, based on whether the row is the current user
 * and whether that user has reacted.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import com.app.dream11.chat.chatReactionMap
import com.app.dream11Pro.R

class ChatReactionUserItemVM(
	val userId: Int?,
	val userGuid: String?,
	val profilePicUrl: String?,
	val teamName: String?,
	val teamNameText: String,
	val name: String?,
	val isSelfUser: Boolean,
	val reactionKey: String?,
	val reactionFeatureEnabled: Boolean,
	hasReacted: Boolean,
	handler: IChatReactionUserItemHandler?
) : BaseObservable() {

	val messageButtonClickHandler = {
		handler?.onMessageCTAClicked(this)
		Unit
	}

	val tapToRemoveClick = {
		handler?.onTapToRemoveClicked(this)
		Unit
	}

	val profileClick = {
		if (!isSelfUser) {
			handler?.onProfileClicked(userId)
		}
		Unit
	}

	/**
	 * A key with no entry in chatReactionMap falls back to the trophy icon, and a null key gives
	 * no drawable.
	 */
	val reactionDrawable = if (reactionKey != null) {
		chatReactionMap[reactionKey] ?: R.drawable.ic_chat_reaction_trophy
	} else {
		null
	}

	/**
	 * A blank key hides the icon even though reactionDrawable resolves to the fallback.
	 */
	val reactionVisibility: Boolean = reactionKey != null && (!reactionKey.isNullOrBlank()) && hasReacted

	val nameVisibility: Boolean
		get() = !name.isNullOrBlank() && !isSelfUser

	val messageCTAVisibility: Boolean = !isSelfUser && !hasReacted

	val tapToRemoveVisibility: Boolean
		get() = isSelfUser && reactionFeatureEnabled
}
