package com.app.dream11.chat.chatflowstates

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date

/**
 * Creating a private contest for a match picked from a chat (ContestNavUtils.getMatchPickerParams):
 * the private-contest state with the chat's head-to-head details as extras, under the keys of
 * HeadToHeadMatchPickerFlowState.
 */
class HeadToHeadCreatePrivateContestFlowState(
    tourId: Int,
    matchId: Int,
    slug: String?,
    matchName: String?,
    matchStatus: MatchStatus,
    startTime: Date?,
    source: String,
    channelUrl: String,
    contestSize: Int?,
    contestName: String?,
    entryFee: Double?,
    userGuid: String?,
    connectionStatus: String?,
    firstMessage: String?,
    myUserId: Int?,
    oppUserId: Int?,
    requestActionType: String?,
    createContestType: String?,
    contestCreationType: ContestCreationType
) : CreatePrivateContestFlowState(
    tourId, matchId, slug ?: "", matchName ?: "", matchStatus, startTime, false, source, channelUrl,
    contestSize, contestName, entryFee, false, false, contestCreationType
) {
    init {
        putExtra("userGuid", userGuid)
        putExtra("connectionStatus", connectionStatus)
        putExtra("firstMessage", firstMessage)
        putExtra("myUserId", myUserId)
        putExtra("oppUserId", oppUserId)
        putExtra("requestActionType", requestActionType)
        putExtra("createContestType", createContestType)
    }
}
