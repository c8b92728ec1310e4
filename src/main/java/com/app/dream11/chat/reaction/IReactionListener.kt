package com.app.dream11.chat.reaction

import android.view.View

/** Taps on the reactions shown under a message. */
interface IReactionListener {
    fun onReactionClicked(v: View, reactionVm: ChatReactionItemVM)

    /** Returns whether the long press was consumed. */
    fun onReactionLongClicked(): Boolean
}
