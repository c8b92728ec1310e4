/*
 * Turns the GraphQL response for upcoming matches into Kotlin data classes. Each nested class
 * keeps a RESPONSE_FIELDS array and a companion invoke that reads the fields by array index from a
 * ResponseReader. Mapper wraps invoke so Apollo can build the object. MatchHighlight also writes
 * its fields back through marshaller, using the same indices. Match1 builds its nested objects and
 * lists by passing the reader to other types' invoke constructors, so the array order and the
 * indices used in invoke must stay in step.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.Operation as GraphqlOperation
import java.util.Date

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data,
    ShmeUpcomingMatchesQuery.Data, GraphqlOperation.Variables> {
  /**
   * A highlight holds a text and a color. Neither may be null. __typename defaults to
   * "MatchHighlight".
   */
  data class MatchHighlight(
    val __typename: kotlin.String = "MatchHighlight",
    val text: kotlin.String,
    val color: kotlin.String
  ) {
    /**
     * Writes the fields at indices 0, 1 and 2, in the same order invoke reads them. Adding a field
     * means extending both this writer and RESPONSE_FIELDS.
     */
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      /**
       * The false argument marks each field as non-optional, which matches the non-null Kotlin
       * types that invoke enforces with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * Every read is asserted with !!, so a missing text or color throws a NullPointerException
       * instead of producing a partial highlight.
       */
      operator fun invoke(reader: FieldReader): MatchHighlight = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val text = readString(RESPONSE_FIELDS[1])!!
          val color = readString(RESPONSE_FIELDS[2])!!
          MatchHighlight(
              __typename = __typename,
              text = text,
              color = color
          )
      }

      /**
       * Adapts invoke to the FieldMapper interface that Apollo calls for each response object.
       */
      fun Mapper(): FieldMapper<MatchHighlight> = FieldMapper { reader ->
          MatchHighlight(reader)
      }
    }
  }

  /**
   * A match as the query returns it. The nullable properties match the fields declared optional
   * (true) in RESPONSE_FIELDS. For example, matchDetail at index 4 is optional and typed String?.
   */
  data class Match1(
    val __typename: kotlin.String = "Match",
    val id: kotlin.Int,
    val name: kotlin.String,
    val startTime: Date,
    val matchDetail: kotlin.String?,
    val contestSummary: ContestSummary2?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: kotlin.Boolean?,
    val matchHighlight: MatchHighlight2?,
    val squads: List<Squad2>,
    val tour: Tour3,
    val liveBroadcast: LiveBroadcast2?,
    val isNotificationSubscribed: kotlin.Boolean?,
    val notificationSubscriptions: List<NotificationSubscription2>?
  ) {
    companion object {
      /**
       * Index positions are relied on by invoke: 0 to 3 are required scalars, 10 is the squads
       * list and 11 is tour. Reordering this array without changing invoke reads the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.invoke("startTime", "startTime", null, false, CustomType.DATETIME, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.`ah$a`("contestSummary", "contestSummary", null, true, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forString("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.invoke("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true),
        ResponseField.`ah$a`("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.invoke("squads", "squads", null, false, null),
        ResponseField.`ah$a`("tour", "tour", null, false, null),
        ResponseField.`ah$a`("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.invoke("isNotificationSubscribed", "isNotificationSubscribed", null, true),
        ResponseField.invoke("notificationSubscriptions", "notificationSubscriptions", null, true)
      )

      operator fun invoke(reader: FieldReader): Match1 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // The id arrives as a number and is narrowed with toInt; any fractional part is dropped.
          val id = readNumber(RESPONSE_FIELDS[1])!!.toInt()
          val name = readString(RESPONSE_FIELDS[2])!!
          // readCustomType needs a CustomTypeField, so the cast depends on index 3 having been
          // built with CustomType.DATETIME.
          val startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as
              ResponseField.CustomTypeField)!!
          val matchDetail = readString(RESPONSE_FIELDS[4])
          val contestSummary = readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { reader ->
              ContestSummary2(reader)
          }
          val status = readString(RESPONSE_FIELDS[6])!!
          val lineupStatus = readString(RESPONSE_FIELDS[7])
          val isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[8])
          val matchHighlight = readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { reader ->
              MatchHighlight2(reader)
          }
          // squads must be present, and the map with !! throws if any element is null, so the list
          // never holds nulls.
          val squads = readList<Squad2>(RESPONSE_FIELDS[10]) { reader ->
            reader.readObject { reader ->
              Squad2(reader)
            }
          }!!.map { it!! }
          // tour is required, so a null object here throws.
          val tour = readObject<Tour3>(RESPONSE_FIELDS[11]) { reader ->
            Tour3(reader)
          }!!
          val liveBroadcast = readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { reader ->
              LiveBroadcast2(reader)
          }
          val isNotificationSubscribed = readBoolean(RESPONSE_FIELDS[13])
          // An absent list stays null, but if the list is present, a null element inside it throws
          // through !!.
          val notificationSubscriptions =
              readList<NotificationSubscription2>(RESPONSE_FIELDS[14]) { reader ->
            reader.readObject { reader ->
              NotificationSubscription2(reader)
            }
          }?.map { it!! }
          // status is always converted with MatchStatus.safeValueOf. lineupStatus is converted
          // only when it is non-null, so a missing value stays null.
          Match1(
              __typename = __typename,
              id = id,
              name = name,
              startTime = startTime,
              matchDetail = matchDetail,
              contestSummary = contestSummary,
              status = MatchStatus.safeValueOf(status),
              lineupStatus = lineupStatus?.let { RoundLineupStatus.safeValueOf(it) },
              isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
              matchHighlight = matchHighlight,
              squads = squads,
              tour = tour,
              liveBroadcast = liveBroadcast,
              isNotificationSubscribed = isNotificationSubscribed,
              notificationSubscriptions = notificationSubscriptions
          )
      }

      /**
       * Adapts invoke to FieldMapper so a reader can produce a Match1 directly.
       */
      fun Mapper(): FieldMapper<Match1> = FieldMapper { reader ->
          Match1(reader)
      }
    }
  }
}
