/*
 * Drives a head-to-head score banner for data binding. The two score fields are the only inputs:
 * the lead flags, the background drawable and both font colours recompute through combineLatest
 * whenever either score changes. The click handler reads the names and scores at click time and
 * hands them to the H2HInteraction callback. The banner stays hidden until refreshData copies the
 * constructor flag into shouldShowH2HBanner.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import o.DeprecatedSinceApi
import io.reactivex.Observable

data class H2hBannerVm(val resourceProvider: DeprecatedSinceApi, private val h2HInteraction: H2HInteraction, val shouldShowH2HBannerConfig : Boolean) :
    BaseObservable() {
    var opponentTeamName: ObservableField<String> = ObservableField("")
    var selfTeamName: ObservableField<String> = ObservableField("")
    var opponentScore: RxObservableField<Int> = RxObservableField(0)
    val selfScore: RxObservableField<Int> = RxObservableField(0)

    /**
     * Starts false; only refreshData sets it, from shouldShowH2HBannerConfig.
     */
    val shouldShowH2HBanner = RxObservableField(false)
    val onH2HClicked: () -> Unit


    @Bindable
    val isOpponentWinning = RxObservableField(
        Observable.combineLatest(
            opponentScore.asObservable(),
            selfScore.asObservable()
        ) { opponentScore: Int, selfScore: Int -> opponentScore > selfScore }
    )

    @Bindable
    val isSelfWinning = RxObservableField(
        Observable.combineLatest(
            opponentScore.asObservable(),
            selfScore.asObservable()
        ) { opponentScore: Int, selfScore: Int -> opponentScore < selfScore }
    )
    /**
     * Chooses one of three drawables from the score comparison; for example, opponent 3 against
     * self 5 gives the self-win background, and equal scores give the tie background.
     */
    @Bindable
    val background = RxObservableField(
        Observable.combineLatest(
            opponentScore.asObservable(),
            selfScore.asObservable()
        ) { opponentScore: Int, selfScore: Int ->
            when {
                opponentScore > selfScore -> R.drawable.h2h_score_other_win_bg
                opponentScore < selfScore -> R.drawable.h2h_score_self_win_bg
                else -> R.drawable.h2h_score_tie_bg
            }
        }
    )

    /**
     * A tie uses the same colour as a self lead, so both scores show red when equal; opponent 3
     * against self 5 gives red here and light blue for the opponent.
     */
    @Bindable
    val selfScoreFontColor = RxObservableField(
        Observable.combineLatest(
            opponentScore.asObservable(),
            selfScore.asObservable()
        ) { opponent: Int, self: Int ->
            when {
                opponent > self -> resourceProvider.getColor(R.color.light_blue_h2h_selected)
                opponent < self -> resourceProvider.getColor(R.color.red)
                else -> resourceProvider.getColor(R.color.red)
            }
        }
    )

    @Bindable
    val opponentScoreFontColor = RxObservableField(
        Observable.combineLatest(
            opponentScore.asObservable(),
            selfScore.asObservable()
        ) { opponent: Int, self: Int ->
            when {
                opponent > self -> resourceProvider.getColor(R.color.red)
                opponent < self -> resourceProvider.getColor(R.color.light_blue_h2h_selected)
                else -> resourceProvider.getColor(R.color.red)
            }
        }
    )

    init {
        // Substitutes 0 and an empty string for nulls, so the callback always gets non-null
        // arguments.
        onH2HClicked = {
            h2HInteraction.onH2HClicked(
                selfScore.get() ?: 0,
                opponentScore.get() ?: 0,
                selfTeamName.get() ?: "",
                opponentTeamName.get() ?: ""
            )
        }
    }

    fun refreshData(){
        notifyChange()
        shouldShowH2HBanner.set(shouldShowH2HBannerConfig)
    }

    interface H2HInteraction {
        fun onH2HClicked(
            selfScore: Int,
            opponentScore: Int,
            selfPlayerName: String,
            opponentPlayerName: String
        )
    }
}
