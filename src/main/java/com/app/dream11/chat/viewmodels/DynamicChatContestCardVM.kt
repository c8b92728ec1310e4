/*
 * Drives one contest card in a chat list. Static fields of the ChatContestCard are shown at once,
 * and a query supplied by the caller fetches live contest data that refines them. Every display
 * field is an RxObservableField mapped from contestDataObservable, which pairs the loading flag
 * with the latest fetched result, so each fetch start, finish or result recomputes them together.
 * The mutable matchStatus and isDataLoaded are read inside those mappers rather than carried in
 * the stream, so updateData must assign matchStatus before it publishes the data. Fetches start
 * through fetchDynamicData, which skips repeats, and markDataAsStale redoes them only while the
 * view is attached.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import common.CountDownTimerListener
import o.DateUtils
import common.NumberFormatUtils
import common.Optional
import o.DeprecatedSinceApi
import common.SquadUtils
import common.StyledText
import common.disposeSafely
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

/**
 * currentServerTime is used once, at construction, to decide whether the round lock time has
 * already passed. queryObservable is invoked afresh on every fetch and must emit
 * DynamicContestChatCardQuery.Data.
 */
class DynamicChatContestCardVM constructor(
    val chatContestCard: ChatContestCard,
    private val onJoinRequest: (chatContestCard: ChatContestCard) -> Unit,
    val onLeagueCardClicked: (chatContestCard: ChatContestCard, matchStatus: MatchStatus) ->
    Unit,
    currentServerTime: Date,
    val resourceProvider: DeprecatedSinceApi,
    val queryObservable: (chatContestCard: ChatContestCard) ->
    Observable<DynamicContestChatCardQuery.Data>, val onLeagueCardLongClicked: (MotionEvent) -> Unit,
    val onLeagueCardDoubleTapped: (MotionEvent) -> Unit
) : IDynamicChatCell {

    /**
     * Holds the subscription of the latest fetch. fetchData disposes it before starting another,
     * so only the newest request can deliver results.
     */
    private var disposable: Disposable? = null
    /**
     * Set by onAttached and cleared by onDetached. markDataAsStale refetches immediately only
     * while it is true.
     */
    private var isViewAttached = false

    /**
     * Starts as an empty Optional, so every mapper first sees no fetched data and falls back to
     * the card's static fields. updateData pushes a filled Optional. A failed fetch pushes
     * nothing, which leaves the last value in place.
     */
    var contestData: BehaviorSubject<Optional<DynamicContestChatCardQuery.Data>> =
        BehaviorSubject.createDefault<Optional<DynamicContestChatCardQuery.Data>>(Optional(null))

    // Stays null until a fetch has finished
    var isDataLoaded: RxObservableField<Boolean> = RxObservableField(null as Observable<Boolean>?)
    /**
     * True from the moment a fetch subscribes until it succeeds or fails. fetchDynamicData reads
     * it to avoid starting a second concurrent fetch.
     */
    var dynamicDataLoading: RxObservableField<Boolean> = RxObservableField(false)
    /**
     * Written only as a side effect of winningAmountText's mapper. It changes only when that
     * field's stream is observed and data for a completed match with the user's teams arrives.
     */
    var hasUserWon: RxObservableField<Boolean> = RxObservableField(false)
    /**
     * Emits a (loading, data) pair whenever either source changes, once both have emitted. Because
     * the BehaviorSubject supplies its empty default immediately, the loading field alone decides
     * when the first pair appears.
     */
    val contestDataObservable: Observable<Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>> =
        Observable.combineLatest(
            dynamicDataLoading.asObservable(),
            contestData,
            BiFunction { loading: Boolean, data: Optional<DynamicContestChatCardQuery.Data> ->
                Pair(loading, data)
            }
        )

    /**
     * Copied from the fetched contest in updateData. It is read by several mappers and by the
     * single-click callback, and stays UNKNOWN__ until a fetch succeeds.
     */
    var matchStatus = MatchStatus.UNKNOWN__

    /**
     * Shown only before the match starts. COMPLETED, WAITING_FOR_REVIEW and IN_PROGRESS give
     * false, while UP_COMING, NOT_STARTED and ABANDONED give true. startWith(false) keeps the
     * button hidden before the first pair arrives.
     */
    val joinButtonVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                // Hidden while a fetch is running.
                contestData.first -> false
                // Hidden until the first fetch finishes. After a failure or markDataAsStale,
                // isDataLoaded is false rather than null, so the checks below still apply.
                isDataLoaded.get() == null -> false
                // A card whose status is still unknown, for example after a failed first fetch,
                // keeps its join button.
                !contestData.first && matchStatus == MatchStatus.UNKNOWN__ -> {
                    true
                }
                else -> !contestData.first && matchStatus != MatchStatus.COMPLETED &&
                    matchStatus != MatchStatus.WAITING_FOR_REVIEW &&
                    matchStatus != MatchStatus.IN_PROGRESS
            }
        }.startWith(false)
    )

    /**
     * Shown only when the match is live, under review or completed and the fetched data has no
     * teams for the user. For any fetched data, at most one of this layout, the winning layout and
     * the joined layout is visible, because they split on myTeams and status.
     */
    val notJoinedLayoutVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                matchStatus != MatchStatus.COMPLETED && matchStatus != MatchStatus.IN_PROGRESS &&
                    matchStatus != MatchStatus.WAITING_FOR_REVIEW -> false
                contestData.second.isEmpty -> false
                // Null and empty myTeams both count as not joined.
                contestData.second.get().contest.myTeams.isNullOrEmpty() -> true
                else -> false
            }
        }.startWith(false)
    )

    /**
     * Shown for a completed match in which the user has at least one team. Its result text comes
     * from winningAmountText.
     */
    val winningLayoutVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty -> false
                else -> contestData.second.get().contest.myTeams.isNullOrEmpty()
                    .not() && matchStatus == MatchStatus.COMPLETED
            }
        }.startWith(false)
    )

    /**
     * Shown while a match the user joined is live or under review.
     */
    val joinedLayoutVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty -> false
                else -> contestData.second.get().contest.myTeams.isNullOrEmpty()
                    .not() && (matchStatus == MatchStatus.WAITING_FOR_REVIEW || matchStatus == MatchStatus.IN_PROGRESS)
            }
        }.startWith(false)
    )

    /**
     * Without fetched data the button uses the enabled colour. With data, isJoinEnabled selects
     * the greyed colour whenever joining is not possible, such as a full contest or a match that
     * has started.
     */
    val joinButtonTextColor: RxObservableField<Int> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty -> resourceProvider.getColor(R.color.td_primary_inverse)
                !isJoinEnabled(contestData.second.get().contest) -> resourceProvider.getColor(R.color.td_secondary_inverse)
                else -> resourceProvider.getColor(R.color.td_primary_inverse)
            }
        }
    )

    /**
     * Follows the same three cases as joinButtonTextColor, so the text and the background always
     * agree.
     */
    val joinButtonBackgroundResource: RxObservableField<Int> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty -> R.drawable.app_green_button_background
                !isJoinEnabled(contestData.second.get().contest) -> R.drawable.app_secondary_button_disabled_background
                else -> R.drawable.app_green_button_background
            }
        }
    )

    /**
     * Prefers the match start time from fetched data. Otherwise it parses the card's
     * roundStartTime as a GMT timestamp with milliseconds, the same parse that getRoundLocktime
     * does.
     */
    val roundLockTimerDate: RxObservableField<Date> = RxObservableField(
        contestDataObservable.map { contestData ->
            contestData.second.takeIf { it.isEmpty.not() }?.get()?.contest?.match?.startTime
                ?: Date(
                    DateUtils.parseGmtTime(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        chatContestCard.match.roundStartTime
                    )
                )
        }
    )

    /**
     * Reads isDeadlinePassed at emission time. That field is not part of contestDataObservable, so
     * when the timer listener flips it, this value changes only on the next emitted pair.
     */
    val countDownTimerVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.first -> false
                // With a fetched status, the timer shows only before the match starts, UP_COMING
                // or NOT_STARTED, and the round lock time is not consulted.
                contestData.second.isEmpty.not() &&
                    contestData.second.get()?.contest?.match?.status != null -> contestData.second.get()?.contest?.match?.status == MatchStatus.UP_COMING ||
                    contestData.second.get()?.contest?.match?.status == MatchStatus.NOT_STARTED
                else -> isDeadlinePassed.get() == false
            }
        }
    )

    /**
     * Uses the status inside the fetched data, not the matchStatus field. UP_COMING, NOT_STARTED
     * and UNKNOWN__ give an empty label, as does the case with no data.
     */
    val matchStatusText: RxObservableField<String> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty.not() &&
                    contestData.second.get()?.contest?.match?.status != null -> {
                    when (contestData.second.get()?.contest?.match?.status) {
                        MatchStatus.WAITING_FOR_REVIEW -> {
                            resourceProvider.getString(R.string.match_status_under_review)
                        }
                        MatchStatus.IN_PROGRESS -> {
                            resourceProvider.getString(R.string.match_status_live)
                        }
                        MatchStatus.ABANDONED -> {
                            resourceProvider.getString(R.string.match_status_abandoned)
                        }
                        MatchStatus.COMPLETED -> {
                            resourceProvider.getString(R.string.match_status_completed)
                        }
                        else -> ""
                    }
                }
                else -> ""
            }
        }
    )

    /**
     * Live and not-started statuses share the success colour, which is also used before any data
     * arrives. Only UNKNOWN__ within fetched data falls to the primary inverse colour.
     */
    val matchStatusColor: RxObservableField<Int> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty.not() &&
                    contestData.second.get()?.contest?.match?.status != null -> {
                    when (contestData.second.get()?.contest?.match?.status) {
                        MatchStatus.IN_PROGRESS, MatchStatus.UP_COMING, MatchStatus.NOT_STARTED -> {
                            resourceProvider.getColor(
                                R.color.td_brand_accent_success
                            )
                        }
                        MatchStatus.WAITING_FOR_REVIEW -> {
                            resourceProvider.getColor(R.color.td_warning)
                        }
                        MatchStatus.COMPLETED -> {
                            resourceProvider.getColor(R.color.td_positive)
                        }
                        MatchStatus.ABANDONED -> {
                            resourceProvider.getColor(R.color.td_alert)
                        }
                        else -> resourceProvider.getColor(R.color.td_primary_inverse)
                    }
                }
                else -> {
                    resourceProvider.getColor(
                        R.color.td_brand_accent_success
                    )
                }
            }
        }
    )

    /**
     * Falls back from the fetched prizeDisplayText to the card's prizePoolDisplayText, then to an
     * empty string. startWith shows the card's text before the first pair.
     */
    val prizePoolText: RxObservableField<String> = RxObservableField(
        contestDataObservable.map { contestData ->
            contestData.second.takeIf { it.isEmpty.not() }?.get()?.contest?.prizeDisplayText
                ?: chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""
        }.startWith(chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: "")
    )

    /**
     * Hidden while loading, when prizePoolShellLoadingVisibility may show a loading shell in its
     * place.
     */
    val prizePoolTextVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map { contestData ->
            !contestData.first
        }
    )

    /**
     * Public free contests show no prize pool (see getShouldShowPrizePool), so they never show its
     * loading shell either.
     */
    val prizePoolShellLoadingVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map { contestData ->
            if (isPublicFreeContest()) {
                false
            } else {
                contestData.first
            }
        }
    )

    /**
     * Cards without an invite code ignore the tap. Otherwise the whole card is handed to the
     * caller's join handler.
     */
    val onDynamicJoinButtonClicked = {
        if (chatContestCard.match.contestCardMetaInfo.inviteCode != null) {
            onJoinRequest.invoke(chatContestCard)
        }
    }

    /**
     * An empty fetched tour name falls back to the card's tourName, then to an empty string.
     */
    val tourName: RxObservableField<String> = RxObservableField(
        contestDataObservable.map { contestData ->
            if (contestData.second.isEmpty.not() && contestData.second.get().contest.tour.name.isNotEmpty()) {
                contestData.second.get().contest.tour.name
            } else chatContestCard.match.tour.tourName ?: ""
        }
    )

    /**
     * Only sets isDeadlinePassed. The roundLockTime it receives is ignored.
     */
    val countDowntimerListener = object : CountDownTimerListener {
        override fun onTimerCompleted(roundLockTime: Date?) {
            isDeadlinePassed.set(true)
        }
    }

    /**
     * Picks the label from the user's teams and the matchStatus field. The inner when has no else
     * branch, so every MatchStatus value is listed, and a new enum value needs a branch here.
     * Example: an UP_COMING multi-entry contest with maxAllowedTeams 6, one team of the user and
     * 80 of 100 seats taken has isMoreTeamAllowedToJoin true. Its label is therefore the fee
     * followed by the create-new-team text.
     */
    val joinButtonText: RxObservableField<CharSequence> = RxObservableField(
        contestDataObservable.map<CharSequence> { contestData ->
            if (contestData.second.isEmpty) {
                resourceProvider.getString(R.string.join_now_caps)
            } else {
                val contest = contestData.second.get().contest
                val hasUserJoinedContest = hasUserJoinedContest(contest)
                // Room for another team needs both a free team slot for the user and a free seat
                // in the contest.
                val isMoreTeamAllowedToJoin =
                    isMoreTeamAllowedToJoin(contest) && !isContestFull(contest)
                when (matchStatus) {
                    // An abandoned match keeps the fee label, with the joined text added only if
                    // the user had a team.
                    MatchStatus.ABANDONED -> {
                        when {
                            hasUserJoinedContest -> {
                                getJoinButtonName(
                                    contest,
                                    contest.effectiveEntryFee,
                                    resourceProvider.getString(R.string.joined_caps)
                                )
                            }
                            else -> {
                                getJoinButtonName(
                                    contest,
                                    contest.effectiveEntryFee
                                )
                            }
                        }
                    }
                    // Once the match has started, users without a team see the not-joined text
                    // instead of a price.
                    MatchStatus.COMPLETED, MatchStatus.WAITING_FOR_REVIEW,
                    MatchStatus.IN_PROGRESS -> {
                        when {
                            hasUserJoinedContest -> {
                                getJoinButtonName(
                                    contest,
                                    contest.effectiveEntryFee,
                                    resourceProvider.getString(R.string.joined_caps)
                                )
                            }
                            else -> {
                                resourceProvider.getString(R.string.not_joined_caps)
                            }
                        }
                    }
                    MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ -> {
                        when {
                            // When the user cannot add a team, the label is the card's display fee
                            // plus the joined text, without the promotion styling that
                            // getJoinButtonName can apply.
                            hasUserJoinedContest && !isMoreTeamAllowedToJoin -> {
                                "${getEntryFee()} (${resourceProvider.getString(R.string.joined_caps)})"
                            }
                            hasUserJoinedContest && isMoreTeamAllowedToJoin -> {
                                getJoinButtonName(
                                    contest,
                                    contest.effectiveEntryFee,
                                    resourceProvider.getString(R.string.create_new_team_caps)
                                )
                            }
                            // A full contest the user has not joined shows the card fee with the
                            // league-full text. This check comes after both joined cases, so a
                            // user who joined a full contest never sees it.
                            isContestFull(contest) -> {
                                "${getEntryFee()} (${resourceProvider.getString(R.string.league_full)})"
                            }
                            else -> {
                                getJoinButtonName(
                                    contest,
                                    contest.effectiveEntryFee
                                )
                            }
                        }
                    }
                }
            }
        }
    )

    /**
     * True only for a completed match where the user has more than one team. That is also the case
     * in which winningRank appends the team id.
     */
    val showHighestRankLabel: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty -> false
                else -> when {
                    contestData.second.get().contest.let { it.myTeams.isNullOrEmpty() }
                        .not() && matchStatus == MatchStatus.COMPLETED -> {
                        val myTeams = contestData.second.get().contest.let { it.myTeams }
                        myTeams.isNullOrEmpty().not() && myTeams!!.size > 1
                    }
                    else -> false
                }
            }
        }
    )

    /**
     * Shows the rank of the first team in myTeams as the query returned them. For rank 3 of team
     * 12 this gives "#3 (T12)" when there are several teams and "#3" for a single team. A null
     * rank leaves just "#".
     */
    val winningRank: RxObservableField<CharSequence> = RxObservableField(
        contestDataObservable.map<CharSequence> { contestData ->
            when {
                contestData.second.isEmpty -> ""
                else -> {
                    when {
                        matchStatus == MatchStatus.COMPLETED -> {
                            val myTeams = contestData.second.get().contest.let { it.myTeams }
                            when {
                                myTeams.isNullOrEmpty().not() -> {
                                    val rank = myTeams!![0].fragments.contestTeams.rank
                                    val teamId = myTeams[0].fragments.contestTeams.id
                                    when {
                                        myTeams.size > 1 -> {
                                            "#${rank ?: ""} (T$teamId)"
                                        }
                                        else -> {
                                            "#${rank ?: ""}"
                                        }
                                    }
                                }
                                else -> ""
                            }
                        }
                        else -> ""
                    }
                }
            }
        }
    )

    /**
     * Sums winningAmount across all of the user's teams, counting a missing amount as 0.0, and
     * notes whether any team ranked 1, with a null rank read as 0. A positive sum takes
     * precedence: teams winning 50.0 and nothing give the you-won text with 50 formatted. Rank 1
     * with no amount gives the winner text, and anything else gives the well-tried text. Each case
     * also sets hasUserWon.
     */
    val winningAmountText: RxObservableField<CharSequence> = RxObservableField(
        contestDataObservable.map<CharSequence> { contestData ->
            when {
                contestData.second.isEmpty -> ""
                else -> {
                    when {
                        matchStatus == MatchStatus.COMPLETED -> {
                            val myTeams = contestData.second.get().contest.let { it.myTeams }
                            when {
                                myTeams.isNullOrEmpty().not() -> {
                                    var winningAmount = 0.0
                                    var rankFound = false
                                    myTeams!!.forEach { team ->
                                        winningAmount +=
                                            team.fragments.contestTeams.winningAmount?.amount ?: 0.0
                                        if ((team.fragments.contestTeams.rank ?: 0).toInt() == 1) {
                                            rankFound = true
                                        }
                                    }
                                    // A fresh list is built for each emission, so spans from an
                                    // earlier result never carry over.
                                    val staticVariables: java.util.ArrayList<StyledText> =
                                        arrayListOf()
                                    when {
                                        winningAmount > 0 -> {
                                            hasUserWon.set(true)
                                            youWonText(winningAmount, staticVariables)
                                        }
                                        rankFound -> {
                                            hasUserWon.set(true)
                                            youWinnerText(staticVariables)
                                        }
                                        else -> {
                                            hasUserWon.set(false)
                                            wellTriedText(staticVariables)
                                        }
                                    }
                                }
                                else -> {
                                    ""
                                }
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
        }
    )

    /**
     * Computed once by comparing the card's round lock time with the server time passed to the
     * constructor. Afterwards only countDowntimerListener changes it. It is declared after
     * countDownTimerVisibility, which reads it only inside its mapper.
     */
    val isDeadlinePassed: RxObservableField<Boolean> = RxObservableField(getRoundLocktime().before(currentServerTime))
    /**
     * For a live, under-review or completed match, the centre column shows the entry-size label.
     * Otherwise it stays empty and that label moves to tvLabelEnd.
     */
    val tvLabelCentre: RxObservableField<String> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty.not() -> {
                    val matchStatus = contestData.second.get()?.contest?.match?.status
                    when {
                        matchStatus == MatchStatus.COMPLETED ||
                            matchStatus == MatchStatus.IN_PROGRESS ||
                            matchStatus == MatchStatus.WAITING_FOR_REVIEW -> {
                            resourceProvider.getString(R.string.chat_entry_size)
                        }
                        else -> ""
                    }
                }
                else -> ""
            }
        }.startWith("")
    )
    /**
     * Live or finished matches label the end column as the entry. Before that, and without fetched
     * data, it holds the entry-size label.
     */
    val tvLabelEnd: RxObservableField<String> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty.not() -> {
                    val matchStatus = contestData.second.get()?.contest?.match?.status
                    when {
                        matchStatus == MatchStatus.COMPLETED ||
                            matchStatus == MatchStatus.IN_PROGRESS ||
                            matchStatus == MatchStatus.WAITING_FOR_REVIEW -> {
                            resourceProvider.getString(R.string.entry)
                        }
                        else -> resourceProvider.getString(R.string.chat_entry_size)
                    }
                }
                else -> resourceProvider.getString(R.string.chat_entry_size)
            }
        }.startWith(resourceProvider.getString(R.string.chat_entry_size))
    )
    /**
     * Only the status comes from fetched data. The contest size shown is always the card's static
     * contestSize.
     */
    val tvCentreTextValue: RxObservableField<String> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty.not() -> {
                    val matchStatus = contestData.second.get()?.contest?.match?.status
                    when {
                        matchStatus == MatchStatus.COMPLETED ||
                            matchStatus == MatchStatus.IN_PROGRESS ||
                            matchStatus == MatchStatus.WAITING_FOR_REVIEW -> {
                            NumberFormatUtils.formatNumber(
                                chatContestCard.match.contestCardMetaInfo.contestSize.toString()
                            )
                        }
                        else -> ""
                    }
                }
                else -> ""
            }
        }.startWith("")
    )
    /**
     * Mirrors tvLabelEnd. A started or finished match shows the card's entry fee behind a currency
     * sign; otherwise the card's contest size is shown, and that is also the starting value.
     */
    val tvEndTextValue: RxObservableField<String> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty.not() -> {
                    val matchStatus = contestData.second.get()?.contest?.match?.status
                    when {
                        matchStatus == MatchStatus.COMPLETED ||
                            matchStatus == MatchStatus.IN_PROGRESS ||
                            matchStatus == MatchStatus.WAITING_FOR_REVIEW -> {
                            "\u20b9" + NumberFormatUtils.formatNumber(
                                chatContestCard.match.contestCardMetaInfo.entryFee.toString()
                            )
                        }
                        else -> NumberFormatUtils.formatNumber(
                            chatContestCard.match.contestCardMetaInfo.contestSize.toString()
                        )
                    }
                }
                else -> NumberFormatUtils.formatNumber(
                    chatContestCard.match.contestCardMetaInfo.contestSize.toString()
                )
            }
        }.startWith(NumberFormatUtils.formatNumber(chatContestCard.match.contestCardMetaInfo.contestSize.toString()))
    )

    /**
     * The fetched isMultipleEntry decides the icon, and any value other than true gives the
     * single-entry icon.
     */
    val contestEntrySizeIcon: RxObservableField<Int> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty.not() -> {
                    val contest = contestData.second.get()?.contest
                    when {
                        contest?.isMultipleEntry == true -> R.drawable.ic_multi_entry
                        else -> R.drawable.ic_single_entry_icon
                    }
                }
                else -> {
                    when {
                        // Without fetched data, a flexible card shows the multi-entry icon.
                        chatContestCard.match.contestCardMetaInfo.isFlexible -> R.drawable.ic_multi_entry
                        else -> R.drawable.ic_single_entry_icon
                    }
                }
            }
        }
    )

    /**
     * Makes the same choice as contestEntrySizeIcon, so the icon and its text always match.
     */
    val contestEntryText: RxObservableField<String> = RxObservableField(
        contestDataObservable.map { contestData ->
            when {
                contestData.second.isEmpty.not() -> {
                    val contest = contestData.second.get()?.contest
                    when {
                        contest?.isMultipleEntry == true -> resourceProvider.getString(R.string.multi_entry)
                        else -> resourceProvider.getString(R.string.single_entry)
                    }
                }
                else -> {
                    when {
                        chatContestCard.match.contestCardMetaInfo.isFlexible -> resourceProvider.getString(R.string.multi_entry)
                        else -> resourceProvider.getString(R.string.single_entry)
                    }
                }
            }
        }
    )

    /**
     * Forwards gestures on the card to the constructor callbacks.
     */
    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onLeagueCardLongClicked(event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onLeagueCardDoubleTapped(event)
        }

        // Passes the current matchStatus field, which is UNKNOWN__ until a fetch has succeeded.
        override fun onMessageSingleClicked(event: MotionEvent) {
            onLeagueCardClicked(chatContestCard, matchStatus)
        }
    }

    /**
     * Clears the loading flag, stores the status, then publishes the data. The status must be set
     * before onNext because the mappers read matchStatus from the field while handling that
     * emission. Reversing the two steps would render the new data with the old status.
     */
    fun updateData(data: DynamicContestChatCardQuery.Data) {
        dynamicDataLoading.set(false)
        matchStatus = data.contest.match.status
        contestData.onNext(Optional(data))
    }

    /**
     * Joining is possible only before the match starts. A user who already has a team needs a
     * multi-entry contest that is not full and has a team slot left. A new user only needs a free
     * seat. Example: NOT_STARTED, joined, multi-entry, 99 of 100 seats taken, maxAllowedTeams 2
     * and one team gives true.
     */
    fun isJoinEnabled(data: DynamicContestChatCardQuery.Contest): Boolean {
        return when (data.match.status) {
            MatchStatus.UP_COMING, MatchStatus.NOT_STARTED -> {
                when {
                    data.hasJoined ->
                        (data.isMultipleEntry && !isContestFull(data) && isMultipleJoinAllowed(data))
                    else -> !isContestFull(data)
                }
            }
            else -> false
        }
    }

    /**
     * Example: 100 of 100 seats taken is full, and a currentSize above contestSize also counts as
     * full.
     */
    fun isContestFull(data: DynamicContestChatCardQuery.Contest): Boolean =
        data.currentSize >= data.contestSize

    /**
     * A missing limit counts as one team and missing teams count as none. With no limit, a contest
     * the user has not joined allows joining, but a joined one does not.
     */
    fun isMultipleJoinAllowed(data: DynamicContestChatCardQuery.Contest): Boolean {
        return (data.maxAllowedTeams ?: 1) > (data.myTeams?.size ?: 0)
    }

    /**
     * Null or empty myTeams means the user has not joined.
     */
    private fun hasUserJoinedContest(contest: DynamicContestChatCardQuery.Contest) =
        (contest.myTeams?.size ?: 0) > 0

    /**
     * Unlike isMultipleJoinAllowed, this reads a missing maxAllowedTeams as 20. Single-entry
     * contests always return false.
     */
    private fun isMoreTeamAllowedToJoin(contest: DynamicContestChatCardQuery.Contest): Boolean {
        return contest.isMultipleEntry && contest.myTeams?.size ?: 0 < contest.maxAllowedTeams
            ?: 20
    }

    /**
     * Returns the fetched list entry fee, not the effective discounted amount.
     */
    fun getJoinAmt(data: DynamicContestChatCardQuery.Data) = data.contest.entryFee.amount

    /**
     * Combines the fetched category with the card's static type, so it needs fetched data.
     * isPublicFreeContest, by contrast, uses only the card.
     */
    fun isPracticeContest(data: DynamicContestChatCardQuery.Data): Boolean {
        return data.contest.contestCategory == ContestCategory.FREE && isPublicContest()
    }

    fun getSlugName() = chatContestCard.match.displayName
    /**
     * Team names and flags come from the first and second squads that SquadUtils finds in the
     * card, with an empty string when none is found.
     */
    fun getTeam1Name() = SquadUtils.getFirstSquad(chatContestCard.match.squadList)?.shortTeamName ?: ""
    fun getTeam2Name() = SquadUtils.getSecondSquad(chatContestCard.match.squadList)?.shortTeamName ?: ""
    fun getTeam1Flag() = SquadUtils.getFirstSquad(chatContestCard.match.squadList)?.flag ?: ""
    fun getTeam2Flag() = SquadUtils.getSecondSquad(chatContestCard.match.squadList)?.flag ?: ""
    /**
     * Public free contests are always named as practice leagues. A null or blank name falls back
     * to the mega contest label.
     */
    fun getContestName(): String {
        return when {
            isPublicFreeContest() -> resourceProvider.getString(R.string.practice_league)
            chatContestCard.match.contestCardMetaInfo.contestName.isNullOrBlank() ->
                resourceProvider.getString(R.string.mega_contest)
            else -> chatContestCard.match.contestCardMetaInfo.contestName ?: ""
        }
    }

    fun getShouldShowPrizePool() = !isPublicFreeContest()
    /**
     * Parses the same timestamp format as roundLockTimerDate's fallback. The constructor uses the
     * result to initialise isDeadlinePassed.
     */
    fun getRoundLocktime() = Date(
        DateUtils.parseGmtTime(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            chatContestCard.match.roundStartTime
        )
    )

    /**
     * Flexible contests get the varying-prize-pool label.
     */
    fun getPrizePoolLabel() = when {
        chatContestCard.match.contestCardMetaInfo.isFlexible ->
            resourceProvider.getString(R.string.vary_prize_pool)
        else ->
            resourceProvider.getString(R.string.prize_pool)
    }

    fun getPrizePoolDisplayText() = chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText
        ?: ""
    /**
     * The comparison is exact and case-sensitive, so "Public" does not match.
     */
    fun isPublicContest() = chatContestCard.match.contestCardMetaInfo.type == "public"
    fun isFreeContest() = chatContestCard.match.contestCardMetaInfo.category == "FREE"
    fun isPublicFreeContest() = isPublicContest() && isFreeContest()

    /**
     * Returns without a new request while one is running or after a successful load. A null or
     * false isDataLoaded, meaning never loaded, failed or marked stale, lets the fetch go ahead.
     */
    override fun fetchDynamicData() {
        val isContestDetailLoading = dynamicDataLoading.get() ?: false
        if (isContestDetailLoading || isDataLoaded.get() == true) {
            return
        }
        fetchData()
    }

    /**
     * Any earlier subscription is disposed first, so its result can no longer arrive.
     * doOnSubscribe sits above subscribeOn, so the loading flag is set on an io thread, while both
     * result handlers run on the main thread.
     */
    private fun fetchData() {
        disposable?.disposeSafely()
        disposable = queryObservable.invoke(chatContestCard)
            .doOnSubscribe { dynamicDataLoading.set(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This runs before updateData emits, so mappers that read isDataLoaded during
                // that emission, such as joinButtonVisibility, already see true.
                isDataLoaded.set(true)
                updateData(it)
                // updateData has already cleared the flag, and this repeat leaves it false.
                dynamicDataLoading.set(false)
            }, {
                // A failure publishes no data, so the card keeps whatever it last showed. Setting
                // false lets the next fetchDynamicData call retry.
                isDataLoaded.set(false)
                dynamicDataLoading.set(false)
            })
    }

    /**
     * When the view is detached, the refetch waits for the next fetchDynamicData call, which the
     * false flag now allows. When attached, it starts at once and disposes any fetch still in
     * flight.
     */
    fun markDataAsStale() {
        isDataLoaded.set(false)
        if (isViewAttached) {
            fetchData()
        }
    }

    override fun onAttached() {
        isViewAttached = true
    }

    override fun onDetached() {
        isViewAttached = false
    }

    override fun isAttached(): Boolean = isViewAttached

    /**
     * With a promotion and an effective fee, returns the styled discounted label, greyed when
     * isJoinEnabled is false. Otherwise returns the card's display fee, followed by the extra
     * label in brackets when one is given. Example: a fee of 59 discounted to 49 with the joined
     * text builds the discount-with-label string from 49, 59 and that text.
     */
    private fun getJoinButtonName(
        contest: DynamicContestChatCardQuery.Contest,
        effectiveEntryFee: DynamicContestChatCardQuery.EffectiveEntryFee?,
        extraString: String = ""
    ): CharSequence {
        return when {
            isPromotionAvailable(contest) && effectiveEntryFee != null -> {
                val color =
                    if (isJoinEnabled(contest)) R.color.td_primary_inverse else R.color.td_secondary_inverse
                getDiscountedJoinString(
                    extraString,
                    effectiveEntryFee.amount,
                    color,
                    false,
                    resourceProvider,
                    contest.entryFee.amount
                )
            }
            extraString.isNotEmpty() -> {
                "${getEntryFee()} ($extraString)"
            }
            else -> {
                getEntryFee()
            }
        }
    }

    /**
     * Fills the chosen format string with both formatted amounts, then styles the formatted full
     * fee inside it. The only call here passes isStrong as false, so the regular compact font
     * applies.
     */
    private fun getDiscountedJoinString(
        extraString: String? = null,
        discountedAmount: Double,
        color: Int,
        isStrong: Boolean,
        resourceProvider: DeprecatedSinceApi,
        entryFee: Double
    ): CharSequence {
        val discountedAmountString = NumberFormatUtils.formatAmount(discountedAmount)
        val formattedEntryFee = NumberFormatUtils.formatAmount(entryFee)
        // The format without a label is used when no extra text was given, as for a user who has
        // not joined.
        val joinText = if (extraString.isNullOrEmpty()) {
            resourceProvider.getString(R.string.discounted_join_fee, discountedAmountString, formattedEntryFee)
        } else {
            resourceProvider.getString(
                R.string.discounted_join_fee_with_label,
                discountedAmountString,
                formattedEntryFee,
                extraString
            )
        }
        val staticVariablesDimens: java.util.ArrayList<StyledText> = arrayListOf()
        val font = if (isStrong) R.string.td_compact_strong else R.string.td_compact
        // The original fee is shown struck through next to the discounted one
        staticVariablesDimens.add(
            StyledText(
                joinText, formattedEntryFee, null,
                font, color, false, true
            )
        )
        return resourceProvider.replaceSpans(joinText, staticVariablesDimens)
    }

    /**
     * Formats the card's entryFeeDisplayText behind the rupee symbol resource, not the fetched
     * fee.
     */
    private fun getEntryFee(): String {
        val entryFeeText = resourceProvider.getString(R.string.rupee_symbol) +
            NumberFormatUtils.formatNumber(chatContestCard.match.contestCardMetaInfo.entryFeeDisplayText)
        return "$entryFeeText"
    }

    /**
     * A promotion exists only when an effective fee is present and strictly lower than the list
     * fee. 49 against 59 qualifies; 59 against 59 does not.
     */
    private fun isPromotionAvailable(contest: DynamicContestChatCardQuery.Contest): Boolean {
        val effectiveEntryFee = contest.effectiveEntryFee
        return effectiveEntryFee != null &&
            effectiveEntryFee.amount < contest.entryFee.amount
    }

    /**
     * Styles the formatted amount inside the you-won text with the strong font and the positive
     * colour.
     */
    private fun youWonText(
        winningAmount: Double,
        staticVariablesDimens: java.util.ArrayList<StyledText>
    ): CharSequence {
        val formattedEntryFee = NumberFormatUtils.formatAmount(winningAmount)
        return resourceProvider.getString(
            R.string.you_won,
            formattedEntryFee
        ).let {
            staticVariablesDimens.add(
                StyledText(
                    it, formattedEntryFee, null,
                    R.string.td_compact_strong, R.color.td_positive, false, false
                )
            )
            resourceProvider.replaceSpans(it, staticVariablesDimens)
        }
    }

    /**
     * Highlights the first-place text within the winner message, using the strong font and the
     * positive colour.
     */
    private fun youWinnerText(
        staticVariablesDimens: java.util.ArrayList<StyledText>
    ): CharSequence {
        resourceProvider.getString(
            R.string.you_are_a_winner
        ).let {
            val firstPlace = resourceProvider.getString(R.string.first_place)
            staticVariablesDimens.add(
                StyledText(
                    it, firstPlace, null,
                    R.string.td_compact_strong, R.color.td_positive, false, false
                )
            )
            return resourceProvider.replaceSpans(it, staticVariablesDimens)
        }
    }

    /**
     * Styles the whole message with the regular font and the negative colour.
     */
    private fun wellTriedText(
        staticVariablesDimens: java.util.ArrayList<StyledText>
    ): CharSequence {
        resourceProvider.getString(
            R.string.better_luck_next_time
        ).let {
            staticVariablesDimens.add(
                StyledText(
                    it, it, null,
                    R.string.td_compact, R.color.td_negative, false, false
                )
            )
            return resourceProvider.replaceSpans(it, staticVariablesDimens)
        }
    }
}
