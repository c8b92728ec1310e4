/*
 * Backs a chat card that shows a shared team. Every displayed value is seeded from the static
 * TeamShareCardModel and then follows matchData once it holds live
 * DynamicTeamShareChatCardQuery.Data. Each exposed RxObservableField maps matchData's observable
 * and prepends a model-based value with startWith, so bindings have something to show before any
 * fetch completes. onDynamicCardAttachedListener drives the card's lifecycle, and the touch and
 * get-team hooks only forward to the constructor lambdas.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import android.view.MotionEvent
import com.app.dream11.chat.dynamiccard.DynamicChatCardVm
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.disposables.Disposable
import java.util.Date
import o.DateUtils
import common.PreviewPlayerInfoFactory.getPreviewPlayerInfo
import o.DeprecatedSinceApi
import com.app.dream11Pro.R

data class TeamShareCardVm(
    val message: String?,
    val teamShareCardModel: TeamShareCardModel,
    val onTeamCardClicked: (TeamShareCardModel) -> Unit,
    val onGetTeamClicked: (TeamShareCardModel) -> Unit,
    val fetchDataOp: (DynamicChatCardVm) -> Unit,
    val resourceProvider: DeprecatedSinceApi,
    val isTeamShareInChatEnabled: Boolean,
    val onCardLongClicked: (MotionEvent) -> Unit,
    val onCardDoubleTapped: (MotionEvent) -> Unit
) :
    DynamicChatCardVm(fetchDataOp) {

    var disposable: Disposable? = null
    /**
     * This is uniCode followed by " | ". If uniCode were "X", the message "X | hi" yields the
     * caption "hi". A message without this prefix is kept unchanged.
     */
    private val messagePrefixPattern = teamShareCardModel.uniCode + " | "
    val matchData = RxObservableField<DynamicTeamShareChatCardQuery.Data>(null)

    var specialPlayerListMap = linkedMapOf<Int, PreviewPlayerInfo>()
        get() {
            // The map is built lazily on the first read. Because the test is emptiness, an empty
            // role list gives an empty map that is rebuilt on every read.
            if (field.isEmpty()) {
                field = linkedMapOf<Int, PreviewPlayerInfo>().apply {
                    teamShareCardModel.role.forEach {
                        // The map is keyed by roleId in role order. A later role with the same
                        // roleId replaces the earlier entry.
                        put(
                            it.roleId,
                            getPreviewPlayerInfo(it, teamShareCardModel.match.squad[0].id)
                        )
                    }
                }
            }
            return field
        }

    val timeUntilRoundLock: RxObservableField<Date> =
        RxObservableField((matchData.asObservable().filter { it.match?.startTime != null }.map {
            it.match!!.startTime!!
        }).startWith(
            Date(
                DateUtils.parseGmtTime(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    teamShareCardModel.match.startTime
                )
            )
        ))

    val teamShareCaptionMessage: String? = message?.removePrefix(messagePrefixPattern)

    val sharedTeamPoints: RxObservableField<String> =
        RxObservableField(matchData.asObservable().map {
            // Shows an empty string until live data arrives, and whenever points are absent.
            it.match?.sharedTeam?.points?.toString() ?: ""
        }.startWith(""))

    val onGetTeamClickedListener: () -> Unit = { onGetTeamClicked(teamShareCardModel) }

    val firstTeamShortName: RxObservableField<String> =
        RxObservableField(matchData.asObservable().map {
            // Each emission falls back to the model's short name, so the model needs at least two
            // squads; the second-team field reads index 1.
            it.match?.squads?.get(0)?.shortName
                ?: teamShareCardModel.match.squad[0].shortName
        }.startWith(teamShareCardModel.match.squad[0].shortName))

    val secondTeamShortName: RxObservableField<String> =
        RxObservableField(matchData.asObservable().map {
            it.match?.squads?.get(1)?.shortName
                ?: teamShareCardModel.match.squad[1].shortName
        }.startWith(teamShareCardModel.match.squad[1].shortName))

    val tourName: RxObservableField<String> = RxObservableField(matchData.asObservable().map {
        it.match?.tour?.name
            ?: teamShareCardModel.match.tour.name
    }.startWith(teamShareCardModel.match.tour.name))

    val matchStatusInText: RxObservableField<String> =
        RxObservableField(matchData.asObservable().map {
            // A null live status reaches the helper as null, because Kotlin applies defaults only
            // to omitted arguments. It lands in the else branch. A missing model status is instead
            // mapped to UNKNOWN__ by safeValueOf.
            getMatchStatusInText(it.match?.status)
        }.startWith(getMatchStatusInText(
            MatchStatus.safeValueOf(
                teamShareCardModel.match.matchStatus ?: "UNKNOWN__"
            )
        )))

    val matchStatusTextColor: RxObservableField<Int> =
        RxObservableField(matchData.asObservable().map {
            getMatchStatusTextColor(it.match?.status)
        }.startWith(getMatchStatusTextColor(
            MatchStatus.safeValueOf(
                teamShareCardModel.match.matchStatus ?: "UNKNOWN__"
            )
        )))

    val isPreRoundLock = RxObservableField(matchData.asObservable().map {
        // Because of that split, a missing initial status gives true, while a null live status
        // gives false.
        getIsPreRLFromStatus(it.match?.status)
    }.startWith(getIsPreRLFromStatus(
        MatchStatus.safeValueOf(
            teamShareCardModel.match.matchStatus ?: "UNKNOWN__"
        )
    )))

    private fun getIsPreRLFromStatus(status: MatchStatus? = MatchStatus.UNKNOWN__): Boolean {
        return when {
            // Only UP_COMING, NOT_STARTED and UNKNOWN__ count as before round lock.
            status == MatchStatus.UP_COMING -> true
            status == MatchStatus.NOT_STARTED -> true
            status == MatchStatus.UNKNOWN__ -> true
            else -> false
        }
    }

    // Color resource ids
    private fun getMatchStatusTextColor(status: MatchStatus? = MatchStatus.UNKNOWN__): Int {
        return when (status) {
            // Only ABANDONED gets the alert colour.
            MatchStatus.ABANDONED -> resourceProvider.getColor(R.color.team_share_status_alert)
            else -> resourceProvider.getColor(R.color.team_share_status_text)
        }
    }

    // String resource ids
    private fun getMatchStatusInText(status: MatchStatus? = MatchStatus.UNKNOWN__): String {
        // Statuses without a case, such as UP_COMING, show an empty label.
        return when (status) {
            MatchStatus.COMPLETED -> resourceProvider.getString(R.string.team_share_status_is_completed)
            MatchStatus.ABANDONED -> resourceProvider.getString(R.string.team_share_status_is_abandoned)
            MatchStatus.IN_PROGRESS -> resourceProvider.getString(R.string.team_share_status_in_progress)
            MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(R.string.team_share_status_in_review)
            else -> ""
        }
    }

    /** The card on screen (true) fetches its live data; off screen (false) it is detached. */
    val onDynamicCardAttachedListener: (Boolean) -> Unit = {
        if (it) {
            // onAttached runs before fetchDynamicData, so the card is attached before its data is
            // requested.
            onAttached()
            fetchDynamicData()
        } else onDetached()
    }

    /**
     * Long press and double tap hand on the raw MotionEvent. A single click opens the team card
     * with the model instead.
     */
    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onCardLongClicked(event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onCardDoubleTapped(event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            onTeamCardClicked(teamShareCardModel)
        }
    }


}
