/*
 * Defines a GraphQL query with no arguments that asks for upcoming and live matches, plus data
 * classes that turn a response into Kotlin objects and back. Each data class keeps a private
 * RESPONSE_FIELDS array describing its fields. Its invoke operator reads those fields from a
 * ResponseReader by array index, and marshaller() writes them back at the same indices. Nested
 * objects are read by handing a sub-reader to another class's Mapper(), so parsing descends
 * through the classes. Required fields are forced non-null on read, so a response missing one
 * throws instead of yielding a partial object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date

/**
 * Data serves as both the raw and the wrapped result type, and the plain Operation.Variables type
 * is used because the query document declares no arguments.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    /**
     * The text sent to the server; every selection set asks for __typename, which each data class
     * reads as its first field.
     */
    val QUERY_DOCUMENT: String = "query ShmeUpcomingMatches {\n  upcomingMatches {\n    __typename\n    id\n    status\n    name\n    startTime\n    isFantasyLiveMatchAvailable\n    isFantasyCommentaryAvailable\n  }\n  liveMatches {\n    __typename\n    id\n    status\n    startTime\n    isFantasyLiveMatchAvailable\n    isFantasyCommentaryAvailable\n    liveScore {\n      __typename\n      homeScore\n      awayScore\n    }\n  }\n}"

    /**
     * Returns the same name that QUERY_DOCUMENT gives after the query keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }


  /**
   * The __typename default applies only when the class is built directly; invoke always passes the
   * value read from the response.
   */
  data class Match1(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary2?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight2?,
    val squads: List<Squad2>,
    val tour: Tour3,
    val liveBroadcast: LiveBroadcast2?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription2>?
  ) {
    /**
     * Writes each property at the index of its RESPONSE_FIELDS entry: enums go out as rawValue,
     * nested objects through their own marshallers, and absent nested objects as null through the
     * safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The cast compiles because writeCustom needs a CustomTypeField, and it holds at run time
      // only while index 3 is the entry built with forCustomType; reordering the array would make
      // it throw.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
      writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
      // The writer hands the list back as value, and each squad is written as an object through
      // its own marshaller.
      writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
      writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * The fourth argument of each entry is the optional flag; entries marked false are the ones
       * invoke forces with !!, so changing a flag here means changing the matching read too.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.forString("matchDetail", "matchDetail", null, true, null), ResponseField.forObject("contestSummary", "contestSummary", null, true, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null), ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null), ResponseField.forList("squads", "squads", null, false, null), ResponseField.forObject("tour", "tour", null, false, null), ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null), ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null), ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null))

      operator fun invoke(reader: ResponseReader): Match1 {
        // The reads must use the same indices as the array; for example, index 6 is status here,
        // so reading it as a boolean would misparse the field.
        val f0 = reader.readString(RESPONSE_FIELDS[0])!!
        val f1 = reader.readInt(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        // Producing a Date depends on an adapter for CustomType.DATE being available to the
        // reader.
        val f3 = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val f4 = reader.readString(RESPONSE_FIELDS[4])
        val f5 = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { ShmeUpcomingMatchesQuery.ContestSummary2.Mapper().map(it) }
        val f6 = reader.readString(RESPONSE_FIELDS[6])!!
        val f7 = reader.readString(RESPONSE_FIELDS[7])
        val f8 = reader.readBoolean(RESPONSE_FIELDS[8])
        val f9 = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { ShmeUpcomingMatchesQuery.MatchHighlight2.Mapper().map(it) }
        // Both the list and every element must be present; a null squad entry throws at it!!.
        val f10 = reader.readList<Squad2>(RESPONSE_FIELDS[10]) { item -> item.readObject { ShmeUpcomingMatchesQuery.Squad2.Mapper().map(it) } }!!.map { it!! }
        val f11 = reader.readObject<Tour3>(RESPONSE_FIELDS[11]) { ShmeUpcomingMatchesQuery.Tour3.Mapper().map(it) }!!
        val f12 = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { ShmeUpcomingMatchesQuery.LiveBroadcast2.Mapper().map(it) }
        val f13 = reader.readBoolean(RESPONSE_FIELDS[13])
        // Unlike squads, the whole list may be absent and becomes null, but if it is present, a
        // null element still throws.
        val f14 = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14]) { item -> item.readObject { ShmeUpcomingMatchesQuery.NotificationSubscription2.Mapper().map(it) } }?.map { it!! }
        // Both enums arrive as strings and are converted here; lineupStatus stays null when absent
        // instead of being passed to safeValueOf.
        return Match1(f0, f1, f2, f3, f4, f5, MatchStatus.safeValueOf(f6), f7?.let { RoundLineupStatus.safeValueOf(it) }, f8, f9, f10, f11, f12, f13, f14)
      }
    }
  }


  /**
   * Fields follow the upcomingMatches selection in QUERY_DOCUMENT in the same order. Indices
   * differ from Match1: index 2 is status here but name there, so the two RESPONSE_FIELDS arrays
   * are not interchangeable.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus,
    val name: String,
    val startTime: Date,
    val isFantasyLiveMatchAvailable: Boolean?,
    val isFantasyCommentaryAvailable: Boolean?
  ) {
    /**
     * Writes the status enum as its rawValue string, and writes the two nullable booleans as
     * given, null included.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
      writer.writeBoolean(RESPONSE_FIELDS[5], isFantasyLiveMatchAvailable)
      writer.writeBoolean(RESPONSE_FIELDS[6], isFantasyCommentaryAvailable)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null))

      /**
       * id, status, name and startTime are required and forced with !!, while the two availability
       * flags may come back null.
       */
      operator fun invoke(reader: ResponseReader): Match {
        val f0 = reader.readString(RESPONSE_FIELDS[0])!!
        val f1 = reader.readInt(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        val f3 = reader.readString(RESPONSE_FIELDS[3])!!
        val f4 = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val f5 = reader.readBoolean(RESPONSE_FIELDS[5])
        val f6 = reader.readBoolean(RESPONSE_FIELDS[6])
        // The positional arguments follow the constructor order, which matches the read order
        // here, so f2 goes to status and f3 to name.
        return Match(f0, f1, MatchStatus.safeValueOf(f2), f3, f4, f5, f6)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so a parent reader can parse a nested Match with
       * Mapper().map(reader).
       */
      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { Match(it) }
    }
  }


}
