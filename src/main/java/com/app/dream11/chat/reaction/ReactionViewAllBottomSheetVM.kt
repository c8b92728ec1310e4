/*
 * Holds the state of a reactions bottom sheet: a count with its formatted label, a loading flag, a
 * tab flag and a cancel action.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import o.DeprecatedSinceApi

class ReactionViewAllBottomSheetVM constructor(
    val resourceProvider: DeprecatedSinceApi,
    handler: IReactionBottomSheetHandler?,
    val showTabs: Boolean,
) : BaseObservable() {
    val count = RxObservableField(0)
    /**
     * Formats each count through the chat_reactions_text string resource.
     */
    val countText = RxObservableField(count.asObservable()
        .map { resourceProvider.getString(R.string.chat_reactions_text, it) })

    val isLoading = ObservableBoolean(false)

    /**
     * Does nothing when handler is null.
     */
    val onCancelClick: () -> Unit = { handler?.onCancelClicked() }
}
