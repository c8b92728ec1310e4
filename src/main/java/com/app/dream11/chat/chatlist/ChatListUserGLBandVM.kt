/*
 * View model for a chat-list band: most of its fields are derived by mapping the stream of one
 * ChatListGLModel held in data, so a model passed to setData refreshes them together. setData also
 * raises shouldShowAnimation, and animListener lowers it again when the fade ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.R
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.ui.databinding.RxObservableField
import o.AnimationListener as AnimationEndListener

class ChatListUserGLBandVM: BaseObservable() {

    var data = RxObservableField<ChatListGLModel>()

    /**
     * startWith(false) keeps this flag false before any model is set; once a model arrives, it and
     * shouldShowGLEmptyBand are opposites.
     */
    val isActiveGl: RxObservableField<Boolean> = RxObservableField(data.asObservable().map {
        it.rank != null
    }.startWith(false))

    val shouldShowGLEmptyBand: RxObservableField<Boolean> = RxObservableField(data.asObservable().map {
        it.rank == null
    }.startWith(false))
    val tourName: RxObservableField<String> = RxObservableField(data.asObservable().map { it.tourName })
    /**
     * A null rank becomes an empty string, so rank 12 gives "12".
     */
    val rank = RxObservableField(data.asObservable().map { it.rank?.toString() ?: "" })
    val rankChange: RxObservableField<RankChange?> = RxObservableField(data.asObservable().map {
        it.rankChange
    })

    val fadeInAnimation = R.anim.fade_in
    val shouldShowAnimation = ObservableBoolean(false)
    /**
     * Clearing the flag when the fade ends lets a later setData start the animation again.
     */
    val animListener = object : AnimationEndListener {
        override fun onAnimationEnd() {
            shouldShowAnimation.set(false)
        }
    }

    val potStatusVisibility = RxObservableField(data.asObservable().map { !it.potStatus.isNullOrEmpty() })
    /**
     * Needs incentivisation enabled plus either pot field non-null, while showWinningsPot needs
     * potAmount in particular.
     */
    val showIncentivisation = RxObservableField(data.asObservable().map {
        it.enableIncentivisation && (it.potStatus != null || it.potAmount != null)
    })
    val glPotAmount = RxObservableField(data.asObservable().map {
        it.potAmount 
    })
    val showWinningsPot = RxObservableField(data.asObservable().map {
        it.enableIncentivisation && it.potAmount != null 
    })
    val glPotDesc = RxObservableField(data.asObservable().map { it.potStatus })
    val glIcon = RxObservableField(data.asObservable().map { it.glIcon })

    // Updates and animates only when there is no data yet or the rank or its change differs
    fun setData(groupData: ChatListGLModel) {
        // An incoming model with the same rank and the same rankChange rawValue is dropped, even
        // if its pot or tour fields differ.
        if (data.get() == null || data.get()?.rank != groupData.rank || data.get()?.rankChange?.rawValue != groupData.rankChange?.rawValue) {
            data.set(groupData)
            shouldShowAnimation.set(true)
        }
    }

}
