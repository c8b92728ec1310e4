package com.app.dream11.chat.models

import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.google.gson.annotations.SerializedName

/** The match part of a contest card sent in chat (Gson, inside the message data). */
data class ChatContestCardMatch(
    @SerializedName("roundStartTime") val roundStartTime: String,
    @SerializedName("tour") val tour: ChatContestCardTour,
    @SerializedName("wlsSlug") val wlsSlug: String,
    @SerializedName("wlsId") val wlsId: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("matchId") val matchId: Int,
    @SerializedName("squadList") val squadList: List<ChatContestCardSquad>,
    @SerializedName("contestCardMetaInfo") val contestCardMetaInfo: ChatContestCardMetaInfo,
    @SerializedName("matchStatus") val matchStatus: MatchStatus?
)

data class ChatContestCardTour(
    @SerializedName("tourId") val tourId: Int,
    @SerializedName("tourName") val tourName: String?
)

data class ChatContestCardSquad(
    @SerializedName("squadId") val squadId: Int,
    @SerializedName("shortTeamName") val shortTeamName: String,
    @SerializedName("flag") val flag: String
)

data class ChatContestCardMetaInfo(
    @SerializedName("id") val id: String,
    @SerializedName("inviteCode") val inviteCode: String?,
    @SerializedName("contestName") val contestName: String,
    @SerializedName("entryFee") val entryFee: Double,
    @SerializedName("prizePoolDisplayText") val prizePoolDisplayText: String,
    @SerializedName("contestSize") val contestSize: Int,
    @SerializedName("entryFeeDisplayText") val entryFeeDisplayText: String,
    @SerializedName("type") val type: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("isMultiEntry") val isMultiEntry: Boolean,
    @SerializedName("isConfirmed") val isConfirmed: Boolean,
    @SerializedName("prizeAmount") val prizeAmount: Double,
    @SerializedName("isFlexible") val isFlexible: Boolean
)
