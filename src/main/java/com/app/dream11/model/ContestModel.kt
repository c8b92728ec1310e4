package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date

/**
 * A contest as the app's screens hold it (the chat builds it from a contest share query and turns
 * it into a chat contest card): its invite code, type, category, fees, size, tour and match.
 */
class ContestModel(
    val inviteCode: String?,
    val contestType: String?,
    val id: String?,
    val contestCategory: ContestCategory,
    val entryFee: EntryFeeModel,
    val isPartnerContest: Boolean?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val prizeAmount: PrizeAmountModel,
    val contestSize: Int,
    val contestName: String?,
    val prizeDisplayText: String?,
    val tour: Tours,
    val behaviour: Behaviour?,
    val match: MatchModel
)

/** A contest's entry fee. */
class EntryFeeModel(val amount: Double)

/** A contest's prize amount. */
class PrizeAmountModel(val amount: Double)

/** The tour a contest belongs to. */
class Tours {
    var tourId: Int = 0
    var tourName: String? = null
}

/** A contest's match: its id, start, status and name, and its squads (set after it is built). */
class MatchModel(val id: Int, val startTime: Date, val status: MatchStatus, val name: String?) {
    var squads: ArrayList<SquadModel>? = null
}

/** One squad of a match: id, short name and flag image. */
class SquadModel(val id: Int, val shortName: String?, val flag: String?)
