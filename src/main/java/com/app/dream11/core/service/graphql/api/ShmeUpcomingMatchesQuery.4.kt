package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType

/**
 * The nested lambdas in the marshaller reuse the implicit `it` (the writer, then each list item),
 * so name shadowing is expected here.
 */
@Suppress("NAME_SHADOWING")
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * Each nullable property lines up with a field marked optional (fourth argument true) in
   * RESPONSE_FIELDS, and each non-null property with one marked required.
   */
  data class DisplayContest(
    val __typename: String = "Contest",
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val id: String?,
    val isFreeEntry: Boolean,
    val site: String,
    val contestCategory: ContestCategory,
    val teamName: String?,
    val prizeDisplayText: String?,
    val behaviour: Behaviour?,
    val isPartnerContest: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val winnerPercent: Int,
    val inviteCode: String,
    val explanation: String?,
    val joinedTeamsCount: Int?,
    val maxAllowedTeams: Int?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val match: Match
  ) {
    /**
     * Each write takes its descriptor by position, so index n in RESPONSE_FIELDS must describe the
     * n-th property written here. Reordering either side pairs values with the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(DisplayContest.RESPONSE_FIELDS[0], this.__typename)
        // forCustomType builds a CustomTypeField, but the array is typed as plain ResponseField.
        // writeCustom needs the narrower type, so the cast is required.
        it.writeCustom(DisplayContest.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            this._id)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[2], this.isInfiniteEntry)
        it.writeString(DisplayContest.RESPONSE_FIELDS[3], this.currentPrizeDisplayText)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[4], this.isBulkJoinEnabled)
        it.writeString(DisplayContest.RESPONSE_FIELDS[5], this.contestType)
        it.writeString(DisplayContest.RESPONSE_FIELDS[6], this.contestName)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[7], this.numberOfWinners)
        it.writeObject(DisplayContest.RESPONSE_FIELDS[8], this.prizeAmount.marshaller())
        // A null winnerBreakup skips the loop, so the field is written as null rather than as an
        // empty list. Each item is written as an object through its own marshaller.
        it.writeList(DisplayContest.RESPONSE_FIELDS[9], this.winnerBreakup, {
          list, listItemWriter ->
          list?.forEach {
            it?.run { listItemWriter.writeObject(this.marshaller()) }
          }
        })
        // A null sub-object passes null in place of a marshaller, so the field is written as null.
        it.writeObject(DisplayContest.RESPONSE_FIELDS[10], this.currentPrizeAmount?.marshaller())
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[11], this.hasJoined)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[12], this.contestSize)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[13], this.currentSize)
        it.writeObject(DisplayContest.RESPONSE_FIELDS[14], this.entryFee.marshaller())
        it.writeCustom(DisplayContest.RESPONSE_FIELDS[15] as ResponseField.CustomTypeField,
            this.id)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[16], this.isFreeEntry)
        it.writeString(DisplayContest.RESPONSE_FIELDS[17], this.site)
        // Enums are written as their rawValue string, the form the schema uses.
        it.writeString(DisplayContest.RESPONSE_FIELDS[18], this.contestCategory.rawValue)
        it.writeString(DisplayContest.RESPONSE_FIELDS[19], this.teamName)
        it.writeString(DisplayContest.RESPONSE_FIELDS[20], this.prizeDisplayText)
        // A null behaviour is written as a null string.
        it.writeString(DisplayContest.RESPONSE_FIELDS[21], this.behaviour?.rawValue)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[22], this.isPartnerContest)
        it.writeObject(DisplayContest.RESPONSE_FIELDS[23], this.effectiveEntryFee?.marshaller())
        it.writeInt(DisplayContest.RESPONSE_FIELDS[24], this.winnerPercent)
        it.writeString(DisplayContest.RESPONSE_FIELDS[25], this.inviteCode)
        it.writeString(DisplayContest.RESPONSE_FIELDS[26], this.explanation)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[27], this.joinedTeamsCount)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[28], this.maxAllowedTeams)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[29], this.isMultipleEntry)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[30], this.isGuaranteed)
        it.writeObject(DisplayContest.RESPONSE_FIELDS[31], this.match.marshaller())
      }
    }

    companion object {
      /**
       * The response name and field name are the same throughout, so no field is aliased, and none
       * takes arguments. The order here fixes the indexes used by the marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true,
            null),
        ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )
    }
  }

}
