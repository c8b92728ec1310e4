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

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {

  companion object {
    /**
     * These are Java-style accessors for the query text and the operation name.
     */
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

  data class Edge1(
    val __typename: String,
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary1?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight1?,
    val squads: List<Squad1>,
    val tour: Tour1,
    val liveBroadcast: LiveBroadcast1?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription1>?,
    val foryouContests: ForyouContests?
  ) {
    /**
     * Writes fields in the same index order as RESPONSE_FIELDS. A null optional object or list is
     * written as null, not skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // The field is built with forCustomType, so this cast holds. The DATETIME adapter must
        // turn startTime into a Date.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[4], matchDetail)
        writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
        writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
        // squads is non-null, and each element is forced non-null on read, so a single null entry
        // in the list throws.
        writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
        writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[15], foryouContests?.marshaller())
      }

    companion object {
      /**
       * Each index here is shared by the marshaller and by invoke, so reordering, inserting or
       * removing an entry shifts every later field in both. The nullable flags match the Kotlin
       * types, so changing a flag also means changing the matching property and its read.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forInt("id", "id", null, false, emptyList()),
        ResponseField.forString("name", "name", null, false, emptyList()),
        ResponseField.forCustomType("startTime", "startTime", null, false,
            CustomType.DATETIME, emptyList()),
        ResponseField.forString("matchDetail", "matchDetail", null, true, emptyList()),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, emptyList()),
        ResponseField.forString("status", "status", null, false, emptyList()),
        ResponseField.forString("lineupStatus", "lineupStatus", null, true, emptyList()),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
            true, emptyList()),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, emptyList()),
        ResponseField.forList("squads", "squads", null, false, emptyList()),
        ResponseField.forObject("tour", "tour", null, false, emptyList()),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, emptyList()),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true,
            emptyList()),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            emptyList()),
        ResponseField.forObject("foryouContests", "foryouContests", null, true, emptyList())
      )

      /**
       * Fields declared non-null are read with !!, so a response missing __typename, id, name,
       * startTime, status, squads or tour throws NullPointerException instead of producing an
       * Edge1.
       */
      operator fun invoke(reader: ResponseReader): Edge1 = Edge1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
        matchDetail = reader.readString(RESPONSE_FIELDS[4]),
        contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5]) { objectReader ->
          ContestSummary1(objectReader) },
        status = reader.readString(RESPONSE_FIELDS[6])!!.let {
          // The raw string is required here, while lineupStatus below may be absent. The
          // marshaller writes rawValue back, so the enum must keep the raw string to survive a
          // round trip.
          MatchStatus.safeValueOf(it) },
        lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let {
          RoundLineupStatus.safeValueOf(it) },
        isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
        matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9]) { objectReader ->
          MatchHighlight1(objectReader) },
        squads = reader.readList<Squad1>(RESPONSE_FIELDS[10]) { listItemReader ->
          listItemReader.readObject<Squad1> { objectReader -> Squad1(objectReader) }
        }!!.map { it!! },
        tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11]) { objectReader ->
          Tour1(objectReader) }!!,
        liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12]) { objectReader ->
          LiveBroadcast1(objectReader) },
        isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
        notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14]) {
            listItemReader ->
          listItemReader.readObject<NotificationSubscription1> { objectReader ->
            NotificationSubscription1(objectReader) }
        }?.map { it!! },
        foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15]) { objectReader ->
          ForyouContests(objectReader) }
      )

      /**
       * Wraps invoke so Apollo can parse an Edge1 from a response reader.
       */
      fun Mapper(): ResponseFieldMapper<Edge1> = ResponseFieldMapper.invoke {
        Edge1(it)
      }
    }
  }
}
