/*
 * Defines a GraphQL query that takes no variables and fetches upcoming matches, and turns its
 * response into immutable Kotlin data classes. Apollo calls responseFieldMapper to get
 * Data.Mapper. Data.invoke reads the nullable upcomingMatches object, and UpcomingMatches.invoke
 * reads the required edges list, passing each Edge to ShmeUpcomingMatchesQueryEdgeMapper. Each
 * nested class keeps a private RESPONSE_FIELDS array, and its invoke and marshaller address fields
 * by index into it, so array order, read order and write order must agree. Required values are
 * asserted with !!, so a missing one aborts parsing with a NullPointerException. QUERY_DOCUMENT
 * and OPERATION_NAME are lateinit and must be assigned before operationDefinition or name is
 * called.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Implements Apollo's Query with Data as both the parsed type and the wrapped type, and with the
 * library's empty Variables instance, so a query object carries no per-call state.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * Reads the lateinit QUERY_DOCUMENT; calling this before it has been assigned throws
   * UninitializedPropertyAccessException.
   */
  override fun operationDefinition(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  /**
   * Reads the lateinit OPERATION_NAME, so it throws UninitializedPropertyAccessException if the
   * name has not been assigned yet.
   */
  override fun name(): String = OPERATION_NAME.name()

  /**
   * Writes nothing because the operation declares no variables, which matches variables()
   * returning the shared empty instance.
   */
  override fun serializeVariables(writer: ResponseWriter): Unit {
  }

  /**
   * Data is already the result type, so wrapping returns it unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the library's shared empty variables object, so no two instances of this query differ
   * in their variables.
   */
  override fun variables(): Operation.Variables = Operation.Variables.INSTANCE

  /**
   * Parsing starts here: the library hands the root reader to a new Data.Mapper, and that mapper
   * walks the whole response tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  companion object {
    // The private setter means only the companion itself can assign the text; operationDefinition
    // returns it as stored.
    lateinit var QUERY_DOCUMENT: String
      private set

    lateinit var OPERATION_NAME: OperationName
      private set
  }

  /**
   * Root of the response; upcomingMatches is its only field and may be null.
   */
  data class Data(
    val upcomingMatches: UpcomingMatches?
  ) : Query.Data {
    companion object {
      /**
       * RESPONSE_FIELDS indices must match the order in which invoke reads them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("upcomingMatches", "upcomingMatches", null, true, null)
      )

      /**
       * Reads the upcomingMatches object in RESPONSE_FIELDS[0] through UpcomingMatches.invoke. A
       * missing object gives null; inside it, a missing list or any null element fails with a
       * NullPointerException instead of returning partial data.
       */
      fun invoke(reader: ResponseReader): Data {
        val upcomingMatches: UpcomingMatches? =
            reader.readObject<UpcomingMatches>(RESPONSE_FIELDS[0]) {
          reader ->
          UpcomingMatches.invoke(reader)
        }
        return Data(upcomingMatches)
      }

      /**
       * Wraps invoke in the library's mapper interface so responseFieldMapper can return it; each
       * call builds a new mapper object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        reader ->
        invoke(reader)
      }
    }
  }

  data class UpcomingMatches(
    val edges: kotlin.collections.List<Edge>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("edges", "edges", null, false, null)
      )

      /**
       * The edges list and every element in it are required.
       */
      fun invoke(reader: ResponseReader): UpcomingMatches {
        // edges is a required field, so if it is absent the !! after the let block throws instead
        // of returning an empty list.
        val field: ResponseField = RESPONSE_FIELDS[0]
        // Each element is read as an object and passed to ShmeUpcomingMatchesQueryEdgeMapper.map;
        // a null element fails right here at the inner !!.
        val list = reader.readList<Edge>(field) {
          reader ->
          reader.readObject<Edge> {
            ShmeUpcomingMatchesQueryEdgeMapper().map(it)
          }!!
        }?.let {
          val items = it.toList()
          // The fold copies the items into a new mutable list in their original order and asserts
          // each one: for edges [A, B, C] it yields [A, B, C], and no list is returned if any item
          // is null.
          items.fold<Edge?, MutableList<Edge>>(mutableListOf()) {
            result, item: Edge? ->
            result.add(item!!)
            result
          }
        }!!
        return UpcomingMatches(list)
      }

      fun Mapper(): ResponseFieldMapper<UpcomingMatches> = ResponseFieldMapper {
        reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Flat contest record with 32 properties; each property is nullable exactly when its
   * RESPONSE_FIELDS entry is optional, and invoke enforces the required ones with !!.
   */
  data class DisplayContest(
    val __typename: String,
    val id: String?,
    val hasJoined: Boolean,
    val contestName: String?,
    val isInfiniteEntry: Boolean?,
    val contestType: String,
    val inviteCode: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: kotlin.collections.List<WinnerBreakup>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val isGuaranteed: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val externalId: String?,
    val isMultipleEntry: Boolean,
    val displayName: String,
    val contestCategory: ContestCategory,
    val description: String?,
    val tag: String?,
    val behaviour: Behaviour?,
    val isPrivate: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val teamsAllowed: Int,
    val contestStatus: String,
    val statusMessage: String?,
    val maxTeamsPerUser: Int?,
    val joinedTeamsCount: Int?,
    val isFreeContest: Boolean,
    val isFlexible: Boolean,
    val match: Match
  ) {
    companion object {
      /**
       * Entry n here is read by invoke as RESPONSE_FIELDS[n]; inserting a field in the middle
       * shifts every later index, so invoke must be renumbered along with it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, true, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("externalId", "externalId", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("tag", "tag", null, true, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isPrivate", "isPrivate", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("teamsAllowed", "teamsAllowed", null, false, null),
        ResponseField.forString("contestStatus", "contestStatus", null, false, null),
        ResponseField.forString("statusMessage", "statusMessage", null, true, null),
        ResponseField.forInt("maxTeamsPerUser", "maxTeamsPerUser", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forBoolean("isFreeContest", "isFreeContest", null, false, null),
        ResponseField.forBoolean("isFlexible", "isFlexible", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )

      /**
       * Reads all 32 fields in index order, 0 to 31, and stops at the first required field that is
       * missing.
       */
      fun invoke(reader: ResponseReader): DisplayContest {
        // __typename is required and stored exactly as received.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // id and externalId are ID custom types; the cast to CustomTypeField is needed because
        // readCustomType takes that subtype, and both values are read as String.
        val idField: ResponseField.CustomTypeField = RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField
        val id: String? = reader.readCustomType<String>(idField)
        val hasJoined: Boolean = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val contestName: String? = reader.readString(RESPONSE_FIELDS[3])
        val isInfiniteEntry: Boolean? = reader.readBoolean(RESPONSE_FIELDS[4])
        val contestType: String = reader.readString(RESPONSE_FIELDS[5])!!
        val inviteCode: String? = reader.readString(RESPONSE_FIELDS[6])
        val numberOfWinners: Int = reader.readInt(RESPONSE_FIELDS[7])!!
        // Nested objects are parsed by their own invoke; required ones such as prizeAmount,
        // entryFee and match end in !!, so an absent object throws.
        val prizeAmount: PrizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[8]) {
          reader ->
          PrizeAmount.invoke(reader)
        }!!
        // The list itself may be absent and then stays null, but every element must be present:
        // for [a, null] the inner !! throws on the second item, and map { it!! } turns the result
        // into a list with non-null elements.
        val winnerBreakup: kotlin.collections.List<WinnerBreakup>? =
            reader.readList<WinnerBreakup>(RESPONSE_FIELDS[9]) {
          reader ->
          reader.readObject<WinnerBreakup> {
            reader ->
            WinnerBreakup.invoke(reader)
          }!!
        }?.map { it!! }
        // currentPrizeAmount is optional, so an absent object leaves it null and its invoke is not
        // run.
        val currentPrizeAmount: CurrentPrizeAmount? =
            reader.readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) {
          reader ->
          CurrentPrizeAmount.invoke(reader)
        }
        val isGuaranteed: Boolean = reader.readBoolean(RESPONSE_FIELDS[11])!!
        val contestSize: Int = reader.readInt(RESPONSE_FIELDS[12])!!
        val currentSize: Int = reader.readInt(RESPONSE_FIELDS[13])!!
        val entryFee: EntryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[14]) {
          reader ->
          EntryFee.invoke(reader)
        }!!
        val externalIdField: ResponseField.CustomTypeField = RESPONSE_FIELDS[15] as
            ResponseField.CustomTypeField
        val externalId: String? = reader.readCustomType<String>(externalIdField)
        val isMultipleEntry: Boolean = reader.readBoolean(RESPONSE_FIELDS[16])!!
        val displayName: String = reader.readString(RESPONSE_FIELDS[17])!!
        // The enum text is asserted non-null first and only then passed to
        // ContestCategory.safeValueOf, so a missing category throws before any conversion.
        val contestCategory: ContestCategory =
            ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!)
        val description: String? = reader.readString(RESPONSE_FIELDS[19])
        val tag: String? = reader.readString(RESPONSE_FIELDS[20])
        // behaviour is optional: a null string skips the let and leaves behaviour null without
        // calling Behaviour.safeValueOf.
        val behaviour: Behaviour? = reader.readString(RESPONSE_FIELDS[21])?.let {
          Behaviour.safeValueOf(it)
        }
        val isPrivate: Boolean? = reader.readBoolean(RESPONSE_FIELDS[22])
        val effectiveEntryFee: EffectiveEntryFee? =
            reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) {
          reader ->
          EffectiveEntryFee.invoke(reader)
        }
        // teamsAllowed, contestStatus, isFreeContest and isFlexible are asserted, while
        // maxTeamsPerUser and joinedTeamsCount stay null when absent.
        val teamsAllowed: Int = reader.readInt(RESPONSE_FIELDS[24])!!
        val contestStatus: String = reader.readString(RESPONSE_FIELDS[25])!!
        val statusMessage: String? = reader.readString(RESPONSE_FIELDS[26])
        val maxTeamsPerUser: Int? = reader.readInt(RESPONSE_FIELDS[27])
        val joinedTeamsCount: Int? = reader.readInt(RESPONSE_FIELDS[28])
        val isFreeContest: Boolean = reader.readBoolean(RESPONSE_FIELDS[29])!!
        val isFlexible: Boolean = reader.readBoolean(RESPONSE_FIELDS[30])!!
        val match: Match = reader.readObject<Match>(RESPONSE_FIELDS[31]) {
          reader ->
          Match.invoke(reader)
        }!!
        // Arguments are positional, so their order must follow the constructor's parameter order,
        // which here mirrors RESPONSE_FIELDS.
        return DisplayContest(__typename, id, hasJoined, contestName, isInfiniteEntry, contestType,
            inviteCode, numberOfWinners, prizeAmount, winnerBreakup, currentPrizeAmount, isGuaranteed,
            contestSize, currentSize, entryFee, externalId, isMultipleEntry, displayName,
            contestCategory, description, tag, behaviour, isPrivate, effectiveEntryFee, teamsAllowed,
            contestStatus, statusMessage, maxTeamsPerUser, joinedTeamsCount, isFreeContest,
            isFlexible, match)
      }

      /**
       * Same wrapper as the other Mapper functions: it adapts invoke to ResponseFieldMapper so
       * this type can be parsed on its own.
       */
      fun Mapper(): ResponseFieldMapper<DisplayContest> = ResponseFieldMapper {
        reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One match in the edges list, built during parsing by ShmeUpcomingMatchesQueryEdgeMapper as
   * UpcomingMatches.invoke shows, and written back out by marshaller. __typename defaults to
   * "Match", so code that builds an Edge by hand need not pass it.
   */
  data class Edge(
    val __typename: String = "Match",
    val marqueePlayers: MarqueePlayers?,
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: kotlin.collections.List<Squad>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: kotlin.collections.List<NotificationSubscription>?
  ) {
    /**
     * Writes each property through the RESPONSE_FIELDS entry at the same index, so the array order
     * defines the output; an optional nested object that is null passes null to writeObject
     * instead of a marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Edge.marqueePlayers?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], this@Edge.id)
      writer.writeString(RESPONSE_FIELDS[3], this@Edge.name)
      // startTime is a DATE custom type, so it is written with writeCustom and the cast field
      // rather than as a plain string.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Edge.startTime)
      writer.writeString(RESPONSE_FIELDS[5], this@Edge.matchDetail)
      writer.writeObject(RESPONSE_FIELDS[6], this@Edge.contestSummary?.marshaller())
      // Enums are written as their rawValue strings; status is non-null and always written, while
      // lineupStatus writes null when it is absent.
      writer.writeString(RESPONSE_FIELDS[7], this@Edge.status.rawValue)
      writer.writeString(RESPONSE_FIELDS[8], this@Edge.lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[9], this@Edge.isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[10], this@Edge.matchHighlight?.marshaller())
      // Each squad writes itself through its own marshaller, in list order.
      writer.writeList(RESPONSE_FIELDS[11], this@Edge.squads) {
        value, listItemWriter ->
        value?.forEach { squad -> listItemWriter.writeObject(squad.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[12], this@Edge.tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], this@Edge.liveBroadcast?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[14], this@Edge.isNotificationSubscribed)
      // A null notificationSubscriptions list goes to writeList as null, and the safe call skips
      // the loop.
      writer.writeList(RESPONSE_FIELDS[15], this@Edge.notificationSubscriptions) {
        value, listItemWriter ->
        value?.forEach { subscription -> listItemWriter.writeObject(subscription.marshaller()) }
      }
    }

    companion object {
      /**
       * Marshaller indices 0 to 15 map onto these entries in order. marqueePlayers carries a
       * boolean condition on shouldShowMarqueePlayers with inverted set to false, so the field
       * depends on that variable being true, and the property is nullable for the case where the
       * field is left out.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, listOf(
          ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false)
        )),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
      )
    }
  }

  /**
   * A team taking part in a match; abbreviation, id and name are required, and every image, flag
   * and colour field may be null.
   */
  data class Squad(
    val teamImage: String?,
    val abbreviation: String,
    val squadImage: String?,
    val flag: String?,
    val primaryColor: String?,
    val secondaryColor: String?,
    val id: String,
    val name: String,
    val squadImageSvg: String?
  ) {
    /**
     * Writes the nine strings at the same indices that invoke reads them from; null optional
     * fields are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Squad.teamImage)
      writer.writeString(RESPONSE_FIELDS[1], this@Squad.abbreviation)
      writer.writeString(RESPONSE_FIELDS[2], this@Squad.squadImage)
      writer.writeString(RESPONSE_FIELDS[3], this@Squad.flag)
      writer.writeString(RESPONSE_FIELDS[4], this@Squad.primaryColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Squad.secondaryColor)
      writer.writeString(RESPONSE_FIELDS[6], this@Squad.id)
      writer.writeString(RESPONSE_FIELDS[7], this@Squad.name)
      writer.writeString(RESPONSE_FIELDS[8], this@Squad.squadImageSvg)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("teamImage", "teamImage", null, true, null),
        ResponseField.forString("abbreviation", "abbreviation", null, false, null),
        ResponseField.forString("squadImage", "squadImage", null, true, null),
        ResponseField.forString("flag", "flag", null, true, null),
        ResponseField.forString("primaryColor", "primaryColor", null, true, null),
        ResponseField.forString("secondaryColor", "secondaryColor", null, true, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("squadImageSvg", "squadImageSvg", null, true, null)
      )

      /**
       * Only abbreviation, id and name are asserted: a missing one throws NullPointerException,
       * while missing optional strings become null.
       */
      fun invoke(reader: ResponseReader): Squad {
        val teamImage: String? = reader.readString(RESPONSE_FIELDS[0])
        val abbreviation: String = reader.readString(RESPONSE_FIELDS[1])!!
        val squadImage: String? = reader.readString(RESPONSE_FIELDS[2])
        val flag: String? = reader.readString(RESPONSE_FIELDS[3])
        val primaryColor: String? = reader.readString(RESPONSE_FIELDS[4])
        val secondaryColor: String? = reader.readString(RESPONSE_FIELDS[5])
        val id: String = reader.readString(RESPONSE_FIELDS[6])!!
        val name: String = reader.readString(RESPONSE_FIELDS[7])!!
        val squadImageSvg: String? = reader.readString(RESPONSE_FIELDS[8])
        return Squad(teamImage, abbreviation, squadImage, flag, primaryColor, secondaryColor, id, name, squadImageSvg)
      }

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper {
        reader ->
        invoke(reader)
      }
    }
  }

  /**
   * startDate is required and endDate is optional; both are DATE custom types held as
   * java.util.Date.
   */
  data class Tour(
    val startDate: Date,
    val id: Int,
    val endDate: Date?,
    val name: String,
    val structure: String?,
    val format: String?
  ) {
    /**
     * Writes the six fields in RESPONSE_FIELDS order; the two dates go through writeCustom with
     * the CustomTypeField cast, like Edge.startTime.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, this@Tour.startDate)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
      // A null endDate is passed to writeCustom as null.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Tour.endDate)
      writer.writeString(RESPONSE_FIELDS[3], this@Tour.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Tour.structure)
      writer.writeString(RESPONSE_FIELDS[5], this@Tour.format)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.DATE, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.DATE, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("structure", "structure", null, true, null),
        ResponseField.forString("format", "format", null, true, null)
      )

      fun invoke(reader: ResponseReader): Tour {
        val startDateField: ResponseField.CustomTypeField = RESPONSE_FIELDS[0] as
            ResponseField.CustomTypeField
        // readCustomType<Date> reads through the DATE custom type; the !! makes a missing
        // startDate throw, while endDate below keeps null.
        val startDate: Date = reader.readCustomType<Date>(startDateField as ResponseField.CustomTypeField)!!
        val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
        val endDateField: ResponseField.CustomTypeField = RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField
        val endDate: Date? = reader.readCustomType<Date>(endDateField as ResponseField.CustomTypeField)
        val name: String = reader.readString(RESPONSE_FIELDS[3])!!
        val structure: String? = reader.readString(RESPONSE_FIELDS[4])
        val format: String? = reader.readString(RESPONSE_FIELDS[5])
        return Tour(startDate, id, endDate, name, structure, format)
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper {
        reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Both platform and url are required: invoke throws if either is missing, and marshaller writes
   * them at indices 0 and 1.
   */
  data class LiveBroadcast(
    val platform: String,
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast.platform)
      writer.writeString(RESPONSE_FIELDS[1], this@LiveBroadcast.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("platform", "platform", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )

      fun invoke(reader: ResponseReader): LiveBroadcast {
        val platform: String = reader.readString(RESPONSE_FIELDS[0])!!
        val url: String = reader.readString(RESPONSE_FIELDS[1])!!
        return LiveBroadcast(platform, url)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper {
        reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One entry of a contest's winnerBreakup list, holding rankStart, rankEnd, type and an optional
   * prizeAmount.
   */
  data class WinnerBreakup(
    val prizeAmount: Int?,
    val rankEnd: Int,
    val type: String,
    val rankStart: Int
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forInt("prizeAmount", "prizeAmount", null, true, null),
        ResponseField.forInt("rankEnd", "rankEnd", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forInt("rankStart", "rankStart", null, false, null)
      )

      /**
       * Reads the fields in index order; prizeAmount may be null, and a missing rankEnd, type or
       * rankStart throws NullPointerException. Nothing checks rankStart against rankEnd, so
       * rankStart 5 with rankEnd 1 is built exactly as received.
       */
      fun invoke(reader: ResponseReader): WinnerBreakup {
        val prizeAmount: Int? = reader.readInt(RESPONSE_FIELDS[0])
        val rankEnd: Int = reader.readInt(RESPONSE_FIELDS[1])!!
        val type: String = reader.readString(RESPONSE_FIELDS[2])!!
        val rankStart: Int = reader.readInt(RESPONSE_FIELDS[3])!!
        return WinnerBreakup(prizeAmount, rankEnd, type, rankStart)
      }

      fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper {
        reader ->
        invoke(reader)
      }
    }
  }
}
