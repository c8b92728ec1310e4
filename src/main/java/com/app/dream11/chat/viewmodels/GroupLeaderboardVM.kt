package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.app.dream11.chat.presenters.TaggedViewEventHandler
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.DeprecatedSinceApi

/**
 * The group leaderboard band of a group chat: the user's rank rows (with a view-all or empty-state
 * row), shown once the group's ranks have loaded.
 */
class GroupLeaderboardVM(
    val resourceProvider: DeprecatedSinceApi,
    val interaction: GroupLeaderboardInteraction
) {
    /** What the band hands to its chat window. */
    interface GroupLeaderboardInteraction {
        fun onGLMenuItemClicked()
    }

    val leaderboard = ObservableArrayList<UserGlRankVm>()
    val leaderboardEntryPointBandVisibility = RxObservableField(false)
    val taggedViewEventHandler = ObservableField<TaggedViewEventHandler>()
    /** The band's background (layout_group_leaderboard); none until one is set. */
    val groupLeaderBoardBackground = ObservableField<Drawable>()

    /** Every row (rank, view-all, empty state) uses the band's row layout with its view model. */
    val leaderboardRowItemBinding: ItemBinding<UserGlRankVm> =
        ItemBinding.of(BR.glRankVm, R.layout.item_group_leaderboard_rank)

    fun addLeaderboardItem(item: UserGlRankVm) {
        leaderboard.add(item)
    }

    val onBandHeaderClicked: () -> Unit = { interaction.onGLMenuItemClicked() }

    /** The band's list and tour icon open the group's multi-tour leaderboard. */
    fun startMultiTour() = interaction.onGLMenuItemClicked()
}
