/*
 * Maps the ContestItem GraphQL fragment on a Contest to and from Kotlin objects through Apollo's
 * response reader and writer API. Each class pairs a private RESPONSE_FIELDS array with two
 * methods: a marshaller that writes its properties, and a companion invoke that reads them back.
 * Both methods walk the array by the same indices. The top-level invoke descends into the nested
 * classes through readObject and readList, handing each one a reader, and marshaller mirrors this
 * with writeObject and writeList. Fields marked non-optional are forced with !!, so a null from
 * the reader for any of them aborts the whole parse with a NullPointerException.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * Immutable snapshot of one contest as returned by the fragment. Non-null properties correspond to
 * entries whose optional flag is false in RESPONSE_FIELDS, and nullable ones to optional or
 * conditionally included fields. __typename defaults to "Contest", but invoke always passes the
 * value read from the response.
 */
data class ContestItem(
  val __typename: String = "Contest",
  val contestName: String?,
  val contestCategory: ContestCategory,
  val contestType: String,
  val contestSize: Int,
  val currentSize: Int,
  val explanation: String?,
  val currentPrizeAmount: CurrentPrizeAmount?,
  val currentPrizeDisplayText: String?,
  val actualContestSize: Int?,
  val entryFee: EntryFee,
  val id: String?,
  val inviteCode: String,
  val isInfiniteEntry: Boolean,
  val isPartnerContest: Boolean?,
  val isGuaranteed: Boolean,
  val isMultipleEntry: Boolean,
  val prizeDisplayText: String?,
  val numberOfWinners: Int,
  val winnerPercent: Int,
  val behaviour: Behaviour?,
  val invitationsInfo: InvitationsInfo?,
  val myNetworkInfo: MyNetworkInfo?,
  val maxAllowedTeams: Int?,
  val winnerBreakup: List<WinnerBreakup>?,
  val prizeAmount: PrizeAmount,
  val isFreeEntry: Boolean,
  val match: Match,
  val tour: Tour,
  val site: String,
  val myTeams: List<MyTeam>?,
  val effectiveEntryFee: EffectiveEntryFee?,
  val joinedTeamsCount: Int?,
  val hasJoined: Boolean?
) {
  /**
   * Writes every property into the writer in RESPONSE_FIELDS order, indices 0 through 33, so slot
   * n here must describe the same field as slot n in invoke. Adding a property means extending the
   * array, this method and invoke together.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], this.contestName)
    // Enums are written as their rawValue string, the counterpart of safeValueOf in invoke.
    writer.writeString(RESPONSE_FIELDS[2], this.contestCategory.rawValue)
    writer.writeString(RESPONSE_FIELDS[3], this.contestType)
    writer.writeInt(RESPONSE_FIELDS[4], this.contestSize)
    writer.writeInt(RESPONSE_FIELDS[5], this.currentSize)
    writer.writeString(RESPONSE_FIELDS[6], this.explanation)
    // Nested objects delegate to their own marshaller; a null optional object passes null instead
    // of a marshaller.
    writer.writeObject(RESPONSE_FIELDS[7], this.currentPrizeAmount?.marshaller())
    writer.writeString(RESPONSE_FIELDS[8], this.currentPrizeDisplayText)
    writer.writeInt(RESPONSE_FIELDS[9], this.actualContestSize)
    writer.writeObject(RESPONSE_FIELDS[10], this.entryFee.marshaller())
    // id is a GraphQL custom scalar (CustomType.ID), so its field must be cast to CustomTypeField
    // for writeCustom. The cast holds because array entry 11 is built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, this.id)
    writer.writeString(RESPONSE_FIELDS[12], this.inviteCode)
    writer.writeBoolean(RESPONSE_FIELDS[13], this.isInfiniteEntry)
    writer.writeBoolean(RESPONSE_FIELDS[14], this.isPartnerContest)
    writer.writeBoolean(RESPONSE_FIELDS[15], this.isGuaranteed)
    writer.writeBoolean(RESPONSE_FIELDS[16], this.isMultipleEntry)
    writer.writeString(RESPONSE_FIELDS[17], this.prizeDisplayText)
    writer.writeInt(RESPONSE_FIELDS[18], this.numberOfWinners)
    writer.writeInt(RESPONSE_FIELDS[19], this.winnerPercent)
    // behaviour is nullable, so its raw value is taken only when present and null is written
    // otherwise.
    writer.writeString(RESPONSE_FIELDS[20], this.behaviour?.rawValue)
    writer.writeObject(RESPONSE_FIELDS[21], this.invitationsInfo?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[22], this.myNetworkInfo?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[23], this.maxAllowedTeams)
    // List items are written one by one through the item writer. The value?. guard covers a null
    // list, in which case nothing is iterated.
    writer.writeList(RESPONSE_FIELDS[24], this.winnerBreakup) { value, listItemWriter ->
      value?.forEach { value ->
                  listItemWriter.writeObject(value.marshaller())
              	}
    }
    writer.writeObject(RESPONSE_FIELDS[25], this.prizeAmount.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[26], this.isFreeEntry)
    writer.writeObject(RESPONSE_FIELDS[27], this.match.marshaller())
    writer.writeObject(RESPONSE_FIELDS[28], this.tour.marshaller())
    writer.writeString(RESPONSE_FIELDS[29], this.site)
    // Same shape as winnerBreakup: each MyTeam is serialised with its own marshaller.
    writer.writeList(RESPONSE_FIELDS[30], this.myTeams) { value, listItemWriter ->
      value?.forEach { value ->
                  listItemWriter.writeObject(value.marshaller())
              	}
    }
    writer.writeObject(RESPONSE_FIELDS[31], this.effectiveEntryFee?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[32], this.joinedTeamsCount)
    writer.writeBoolean(RESPONSE_FIELDS[33], this.hasJoined)
  }

  /**
   * Currency block for the contest's current prize, holding the amount as a Double alongside its
   * code and symbol. All four fields are required on read.
   */
  data class CurrentPrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * Writes typename, amount, code and symbol in the order of this class's own RESPONSE_FIELDS,
     * which is separate from the outer array of the same name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
      writer.writeString(RESPONSE_FIELDS[2], this.code)
      writer.writeString(RESPONSE_FIELDS[3], this.symbol)
    }

    companion object {
      /**
       * Every entry has optional set to false, matching the !! on each read in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Reads the four fields from the reader handed in for the currentPrizeAmount object; any
       * missing value throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): CurrentPrizeAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return CurrentPrizeAmount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so this type can be built directly from a reader.
       */
      fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Currency block for the entry fee, carrying only amount and symbol; unlike CurrentPrizeAmount
   * it has no code field.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
      writer.writeString(RESPONSE_FIELDS[2], this.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Both amount and symbol are required, so a response lacking either fails here rather than
       * yielding a partial EntryFee.
       */
      operator fun invoke(reader: ResponseReader): EntryFee {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return EntryFee(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Invitation channel details, tied in RESPONSE_FIELDS and FRAGMENT_DEFINITION to the query
   * variable isInvitationInfoNeeded. Every field except __typename may be null.
   */
  data class InvitationsInfo(
    val __typename: String = "InvitationInfo",
    val channelName: String?,
    val channelUrl: String?,
    val invitationsCount: Int?,
    val coverUrl: String?,
    val customType: CustomChannelType?
  ) {
    /**
     * The optional strings and the invitation count are written as they are, null included;
     * customType goes out through its rawValue.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], this.channelName)
      writer.writeString(RESPONSE_FIELDS[2], this.channelUrl)
      writer.writeInt(RESPONSE_FIELDS[3], this.invitationsCount)
      writer.writeString(RESPONSE_FIELDS[4], this.coverUrl)
      writer.writeString(RESPONSE_FIELDS[5], this.customType?.rawValue)
    }

    companion object {
      /**
       * Only __typename is non-optional; the other five entries may come back null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelName", "channelName", null, true, null),
        ResponseField.forString("channelUrl", "channelUrl", null, true, null),
        ResponseField.forInt("invitationsCount", "invitationsCount", null, true, null),
        ResponseField.forString("coverUrl", "coverUrl", null, true, null),
        ResponseField.forEnum("customType", "customType", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): InvitationsInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val channelName = reader.readString(RESPONSE_FIELDS[1])
        val channelUrl = reader.readString(RESPONSE_FIELDS[2])
        val invitationsCount = reader.readInt(RESPONSE_FIELDS[3])
        val coverUrl = reader.readString(RESPONSE_FIELDS[4])
        // customType is read as a string and turned into CustomChannelType only when non-null, so
        // an absent value stays null instead of reaching safeValueOf.
        val customType = reader.readString(RESPONSE_FIELDS[5])?.let { CustomChannelType.safeValueOf(it) }
        return InvitationsInfo(
          __typename = __typename,
          channelName = channelName,
          channelUrl = channelUrl,
          invitationsCount = invitationsCount,
          coverUrl = coverUrl,
          customType = customType
        )
      }

      fun Mapper(): ResponseFieldMapper<InvitationsInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wrapper whose content is the NetworkInfoFragment held in fragments; apart from that it carries
   * only the typename.
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // After the typename, writing is handed to Fragments, which writes the fragment into the
      // same writer rather than into a nested object.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the spread NetworkInfoFragment. Reading and writing use the same reader or writer as
     * the enclosing MyNetworkInfo.
     */
    data class Fragments(
      val networkInfoFragment: com.app.dream11.core.service.graphql.api.fragment.NetworkInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(networkInfoFragment.marshaller())
      }

      companion object {
        /**
         * A single forFragment entry keyed on __typename, passed to readFragment in invoke.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The result is forced with !!, so if readFragment yields null the whole MyNetworkInfo
          // read fails.
          val networkInfoFragment = reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.NetworkInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.NetworkInfoFragment(reader)
          }!!
          return Fragments(
            networkInfoFragment = networkInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyNetworkInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments is given the same reader, not a child one, because the spread fragment's
        // fields sit directly inside the myNetworkInfo object.
        val fragments = Fragments(reader)
        return MyNetworkInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One row of the prize breakup; only its display text is selected.
   */
  data class WinnerBreakup(
    val __typename: String = "WinnerBreakup",
    val prizeDisplayText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], this.prizeDisplayText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null)
      )

      /**
       * prizeDisplayText is optional, so it is read without !! and may be null.
       */
      operator fun invoke(reader: ResponseReader): WinnerBreakup {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val prizeDisplayText = reader.readString(RESPONSE_FIELDS[1])
        return WinnerBreakup(
          __typename = __typename,
          prizeDisplayText = prizeDisplayText
        )
      }

      fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Currency block for the total prize, with the same shape and rules as EntryFee; both fields are
   * required.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
      writer.writeString(RESPONSE_FIELDS[2], this.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PrizeAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return PrizeAmount(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Match the contest belongs to, identified by an Int id and carrying a required status enum.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * Reads id and status from the match object; both are required.
       */
      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // The status string is forced with !! before conversion, so a null status fails here
        // rather than inside safeValueOf.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        return Match(
          __typename = __typename,
          id = id,
          status = status
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Tour the contest belongs to, with a required id and name.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        return Tour(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One of the user's teams in this contest, identified only by its Int id.
   */
  data class MyTeam(
    val __typename: String = "UserTeam",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Both typename and id are required, so a team entry without an id fails the read.
       */
      operator fun invoke(reader: ResponseReader): MyTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return MyTeam(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Entry amount without a currency symbol. In FRAGMENT_DEFINITION this field sits inside an
   * inline fragment guarded by isLoggedIn.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * amount is required, so any effectiveEntryFee object that is present must carry it.
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        return EffectiveEntryFee(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the outer field table, the fragment text and the reader entry points for ContestItem.
   */
  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("contestName", "contestName", null, true, null),
      ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
      ResponseField.forString("contestType", "contestType", null, false, null),
      ResponseField.forInt("contestSize", "contestSize", null, false, null),
      ResponseField.forInt("currentSize", "currentSize", null, false, null),
      ResponseField.forString("explanation", "explanation", null, true, null),
      ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
      ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true, null),
      ResponseField.forInt("actualContestSize", "actualContestSize", null, true, null),
      ResponseField.forObject("entryFee", "entryFee", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("inviteCode", "inviteCode", null, false, null),
      ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
      ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
      ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
      ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
      ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
      ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
      ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
      ResponseField.forEnum("behaviour", "behaviour", null, true, null),
      ResponseField.forObject("invitationsInfo", "invitationsInfo", null, true, listOf(ResponseField.Condition.booleanCondition("isInvitationInfoNeeded", inverted = false))),
      ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true, listOf(ResponseField.Condition.booleanCondition("isNetworkInContestNeeded", inverted = false))),
      ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
      ResponseField.forList("winnerBreakup", "winnerBreakup", mapOf<String, Any>("limit" to "1"), true, null),
      ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
      ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
      ResponseField.forObject("match", "match", null, false, null),
      ResponseField.forObject("tour", "tour", null, false, null),
      ResponseField.forString("site", "site", null, false, null),
      ResponseField.forList("myTeams", "myTeams", null, true, listOf(ResponseField.Condition.booleanCondition("isJoined", inverted = false))),
      ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
      ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
      ResponseField.forBoolean("hasJoined", "hasJoined", null, true, listOf(ResponseField.Condition.booleanCondition("isJoined", inverted = false)))
    )

    /**
     * GraphQL text of the fragment. The dollar signs are escaped so Kotlin keeps the variable
     * names isInvitationInfoNeeded, isNetworkInContestNeeded, isLoggedIn and isJoined literally
     * instead of treating them as templates. Any field added here needs a matching RESPONSE_FIELDS
     * entry, property, write and read.
     */
    val FRAGMENT_DEFINITION: String = "fragment ContestItem on Contest {\n  __typename\n  contestName\n  contestCategory\n  contestType\n  contestSize\n  currentSize\n  explanation\n  currentPrizeAmount {\n    __typename\n    amount\n    code\n    symbol\n  }\n  currentPrizeDisplayText\n  actualContestSize\n  entryFee {\n    __typename\n    amount\n    symbol\n  }\n  id\n  inviteCode\n  isInfiniteEntry\n  isPartnerContest\n  isGuaranteed\n  isMultipleEntry\n  prizeDisplayText\n  numberOfWinners\n  winnerPercent\n  isMultipleEntry\n  behaviour\n  invitationsInfo @include(if: \$isInvitationInfoNeeded) {\n    __typename\n    channelName\n    channelUrl\n    invitationsCount\n    coverUrl\n    customType\n  }\n  myNetworkInfo @include(if: \$isNetworkInContestNeeded) {\n    __typename\n    ...NetworkInfoFragment\n  }\n  maxAllowedTeams\n  winnerBreakup(limit: 1) {\n    __typename\n    prizeDisplayText\n  }\n  prizeAmount {\n    __typename\n    amount\n    symbol\n  }\n  isFreeEntry\n  ... on Contest @include(if: \$isLoggedIn) {\n    effectiveEntryFee {\n      __typename\n      amount\n    }\n  }\n  match {\n    __typename\n    id\n    status\n  }\n  tour {\n    __typename\n    id\n    name\n  }\n  site\n  ... on Contest @include(if: \$isJoined) {\n    joinedTeamsCount\n    hasJoined @include(if: \$isJoined)\n  }\n  myTeams @include(if: \$isJoined) {\n    __typename\n    id\n  }\n}"

    /**
     * Builds a ContestItem by reading indices 0 to 33 in order. Required scalars and objects are
     * forced with !!, and optional ones are passed on as read. Nested objects are built by the
     * nested classes' own invoke on the reader handed to each readObject lambda.
     */
    operator fun invoke(reader: ResponseReader): ContestItem {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val contestName = reader.readString(RESPONSE_FIELDS[1])
      // The category must be present; its string is converted through ContestCategory.safeValueOf.
      val contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      val contestType = reader.readString(RESPONSE_FIELDS[3])!!
      val contestSize = reader.readInt(RESPONSE_FIELDS[4])!!
      val currentSize = reader.readInt(RESPONSE_FIELDS[5])!!
      val explanation = reader.readString(RESPONSE_FIELDS[6])
      // currentPrizeAmount is optional, so the readObject result is kept as is and may be null.
      val currentPrizeAmount = reader.readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[7]) { reader ->
        CurrentPrizeAmount(reader)
      }
      val currentPrizeDisplayText = reader.readString(RESPONSE_FIELDS[8])
      val actualContestSize = reader.readInt(RESPONSE_FIELDS[9])
      // entryFee is required, so a null from readObject throws here.
      val entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[10]) { reader ->
        EntryFee(reader)
      }!!
      // The ID custom scalar is read as a String; the cast mirrors the one in marshaller.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
      val inviteCode = reader.readString(RESPONSE_FIELDS[12])!!
      val isInfiniteEntry = reader.readBoolean(RESPONSE_FIELDS[13])!!
      val isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[14])
      val isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[15])!!
      val isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[16])!!
      val prizeDisplayText = reader.readString(RESPONSE_FIELDS[17])
      val numberOfWinners = reader.readInt(RESPONSE_FIELDS[18])!!
      val winnerPercent = reader.readInt(RESPONSE_FIELDS[19])!!
      // behaviour is optional and is converted only when a string was read.
      val behaviour = reader.readString(RESPONSE_FIELDS[20])?.let { Behaviour.safeValueOf(it) }
      // Optional and conditional on isInvitationInfoNeeded, so a null result is accepted.
      val invitationsInfo = reader.readObject<InvitationsInfo>(RESPONSE_FIELDS[21]) { reader ->
        InvitationsInfo(reader)
      }
      // Same pattern under isNetworkInContestNeeded; MyNetworkInfo in turn reads the spread
      // NetworkInfoFragment.
      val myNetworkInfo = reader.readObject<MyNetworkInfo>(RESPONSE_FIELDS[22]) { reader ->
        MyNetworkInfo(reader)
      }
      val maxAllowedTeams = reader.readInt(RESPONSE_FIELDS[23])
      // Each list item is read as an object. The trailing map keeps a null list as null but forces
      // every element with !!, so a null entry inside the list throws. The field is requested with
      // limit 1.
      val winnerBreakup = reader.readList<WinnerBreakup>(RESPONSE_FIELDS[24]) { reader ->
        reader.readObject<WinnerBreakup> { reader ->
          WinnerBreakup(reader)
        }
      }?.map { it!! }
      val prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[25]) { reader ->
        PrizeAmount(reader)
      }!!
      val isFreeEntry = reader.readBoolean(RESPONSE_FIELDS[26])!!
      val match = reader.readObject<Match>(RESPONSE_FIELDS[27]) { reader ->
        Match(reader)
      }!!
      val tour = reader.readObject<Tour>(RESPONSE_FIELDS[28]) { reader ->
        Tour(reader)
      }!!
      val site = reader.readString(RESPONSE_FIELDS[29])!!
      // myTeams follows the same list rules and is conditional on isJoined.
      val myTeams = reader.readList<MyTeam>(RESPONSE_FIELDS[30]) { reader ->
        reader.readObject<MyTeam> { reader ->
          MyTeam(reader)
        }
      }?.map { it!! }
      // effectiveEntryFee is optional here; in FRAGMENT_DEFINITION it comes from the inline
      // fragment under isLoggedIn.
      val effectiveEntryFee = reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[31]) { reader ->
        EffectiveEntryFee(reader)
      }
      // joinedTeamsCount and hasJoined both come from the isJoined inline fragment in
      // FRAGMENT_DEFINITION. Both are read without !!, so either may be null.
      val joinedTeamsCount = reader.readInt(RESPONSE_FIELDS[32])
      val hasJoined = reader.readBoolean(RESPONSE_FIELDS[33])
      return ContestItem(
        __typename = __typename,
        contestName = contestName,
        contestCategory = contestCategory,
        contestType = contestType,
        contestSize = contestSize,
        currentSize = currentSize,
        explanation = explanation,
        currentPrizeAmount = currentPrizeAmount,
        currentPrizeDisplayText = currentPrizeDisplayText,
        actualContestSize = actualContestSize,
        entryFee = entryFee,
        id = id,
        inviteCode = inviteCode,
        isInfiniteEntry = isInfiniteEntry,
        isPartnerContest = isPartnerContest,
        isGuaranteed = isGuaranteed,
        isMultipleEntry = isMultipleEntry,
        prizeDisplayText = prizeDisplayText,
        numberOfWinners = numberOfWinners,
        winnerPercent = winnerPercent,
        behaviour = behaviour,
        invitationsInfo = invitationsInfo,
        myNetworkInfo = myNetworkInfo,
        maxAllowedTeams = maxAllowedTeams,
        winnerBreakup = winnerBreakup,
        prizeAmount = prizeAmount,
        isFreeEntry = isFreeEntry,
        match = match,
        tour = tour,
        site = site,
        myTeams = myTeams,
        effectiveEntryFee = effectiveEntryFee,
        joinedTeamsCount = joinedTeamsCount,
        hasJoined = hasJoined
      )
    }

    /**
     * Lets callers pass invoke wherever a ResponseFieldMapper for ContestItem is expected.
     */
    fun Mapper(): ResponseFieldMapper<ContestItem> = ResponseFieldMapper { invoke(it) }
  }
}
