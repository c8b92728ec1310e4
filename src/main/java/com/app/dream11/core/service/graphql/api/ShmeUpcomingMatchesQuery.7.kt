/*
 * Builds the request for an Apollo GraphQL query that fetches the upcoming matches of one tour,
 * and maps each match object in the response into Kotlin data classes. The companion object holds
 * the query text and the operation name that Apollo sends. Edge and Edge1 each pair a data class
 * with a RESPONSE_FIELDS array in a fixed order. Edge's invoke reads that array by index through a
 * ResponseReader and hands nested objects to their own reader constructors, and Mapper exposes
 * invoke to Apollo. The Boolean variable gates four fields through @include, so those fields are
 * typed nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarType

/**
 * Data fills both the raw data slot and the wrapped result slot of Query, so the parsed response
 * is used as is, and the variables use the base Operation.Variables type.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  companion object {
    /**
     * Each ${'$'} writes a literal dollar sign, because a bare $ in a Kotlin string starts a
     * template, so the sent text reads $tourId and $isFantasyLiveMatchAvailable, both declared
     * non-null (Int! and Boolean!). When isFantasyLiveMatchAvailable is false, the server leaves
     * out lineupStatus, isFantasyLiveMatchAvailable, isNotificationSubscribed and
     * notificationSubscriptions. That is why those four properties are nullable in Edge and Edge1.
     */
    val QUERY_DOCUMENT: String =
        ("query UpcomingMatchesQuery(${'$'}tourId: Int!, ${'$'}isFantasyLiveMatchAvailable: Boolean!) {\n"
        + "  upcoming_matches(tourID: ${'$'}tourId) {\n"
        + "    __typename\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      marqueePlayers {\n"
        + "        __typename\n"
        + "        marqueePlayers {\n"
        + "          __typename\n"
        + "          matchPlayers {\n"
        + "            __typename\n"
        + "            player {\n"
        + "              __typename\n"
        + "              id\n"
        + "              fullName\n"
        + "              name\n"
        + "              shortName\n"
        + "              jerseyUrl\n"
        + "              logo\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "      _id\n"
        + "      name\n"
        + "      startTime\n"
        + "      matchDetail\n"
        + "      contestSummary {\n"
        + "        __typename\n"
        + "        min\n"
        + "        max\n"
        + "      }\n"
        + "      status\n"
        + "      lineupStatus @include(if: ${'$'}isFantasyLiveMatchAvailable)\n"
        + "      isFantasyLiveMatchAvailable @include(if: ${'$'}isFantasyLiveMatchAvailable)\n"
        + "      matchHighlight {\n"
        + "        __typename\n"
        + "        awayTeamKey\n"
        + "        homeTeamKey\n"
        + "        awayTeamScore\n"
        + "        homeTeamScore\n"
        + "        title\n"
        + "        subTitle\n"
        + "        awayTeamOvers\n"
        + "        homeTeamOvers\n"
        + "        extras\n"
        + "        extras_bcls\n"
        + "        extras_lb\n"
        + "        extras_pen\n"
        + "        extras_lapned\n"
        + "        target\n"
        + "        batsman1 {\n"
        + "          __typename\n"
        + "          name\n"
        + "          runs\n"
        + "          bowls\n"
        + "        }\n"
        + "        batsman2 {\n"
        + "          __typename\n"
        + "          name\n"
        + "          runs\n"
        + "          bowls\n"
        + "        }\n"
        + "        bowler1 {\n"
        + "          __typename\n"
        + "          name\n"
        + "          wickets\n"
        + "          key\n"
        + "        }\n"
        + "        bowler2 {\n"
        + "          __typename\n"
        + "          name\n"
        + "          wickets\n"
        + "          key\n"
        + "        }\n"
        + "        team1_runs\n"
        + "        team1_runs_bcls\n"
        + "        team1_runs_lb\n"
        + "        team1_runs_pen\n"
        + "        team1_runs_lapned\n"
        + "        team1_runs_rate\n"
        + "        team1_key\n"
        + "        scorecard {\n"
        + "          __typename\n"
        + "          homeTeamScore\n"
        + "          awayTeamScore\n"
        + "          homeTeamOvers\n"
        + "          awayTeamOvers\n"
        + "          homeTeamKey\n"
        + "          awayTeamKey\n"
        + "        }\n"
        + "        event\n"
        + "        fixtureStatus\n"
        + "        isLive\n"
        + "        city\n"
        + "      }\n"
        + "      squads {\n"
        + "        __typename\n"
        + "        shortName\n"
        + "        jerseyUrl\n"
        + "        name\n"
        + "        key\n"
        + "        color\n"
        + "      }\n"
        + "      tour {\n"
        + "        __typename\n"
        + "        name\n"
        + "        tourType\n"
        + "        yearRange\n"
        + "      }\n"
        + "      liveBroadcast {\n"
        + "        __typename\n"
        + "        id\n"
        + "        provider\n"
        + "        title\n"
        + "        shortTitle\n"
        + "        url\n"
        + "      }\n"
        + "      isNotificationSubscribed @include(if: ${'$'}isFantasyLiveMatchAvailable)\n"
        + "      notificationSubscriptions @include(if: ${'$'}isFantasyLiveMatchAvailable) {\n"
        + "        __typename\n"
        + "        type\n"
        + "      }\n"
        + "      foryouContests {\n"
        + "        __typename\n"
        + "        isFreeToPlayContests\n"
        + "        isPracticeContests\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * Must equal the operation name written inside QUERY_DOCUMENT, UpcomingMatchesQuery, which
     * differs from the Kotlin class name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpcomingMatchesQuery"
    }
  }

  /**
   * One match from upcoming_matches.edges, with id filled from the response field _id. Properties
   * that are non-null here match entries marked non-optional in RESPONSE_FIELDS, and invoke forces
   * them with !!. A response missing any of them therefore fails the whole parse with a
   * NullPointerException instead of producing a partial Edge.
   */
  data class Edge(
    val __typename: String = "Match",
    /**
     * marquee players
     */
    val marqueePlayers: MarqueePlayers?,
    /**
     * match id
     */
    val id: Int,
    /**
     * match name
     */
    val name: String,
    /**
     * start time
     */
    val startTime: Date,
    /**
     * match detail
     */
    val matchDetail: String?,
    /**
     * Contest summary for match
     */
    val contestSummary: ContestSummary?,
    /**
     * Match status
     */
    val status: MatchStatus,
    /**
     * Lineup status for match
     */
    val lineupStatus: RoundLineupStatus?,
    /**
     * Has Fantasy Live Match
     */
    val isFantasyLiveMatchAvailable: Boolean?,
    /**
     * Match highlight
     */
    val matchHighlight: MatchHighlight?,
    /**
     * Squads
     */
    val squads: List<Squad>,
    /**
     * Tour details
     */
    val tour: Tour,
    /**
     * Live Broadcast
     */
    val liveBroadcast: LiveBroadcast?,
    /**
     * Check if user is subscribed for match notifications
     */
    val isNotificationSubscribed: Boolean?,
    /**
     * notification subscriptions
     */
    val notificationSubscriptions: List<NotificationSubscription?>?
  ) {
    companion object {
      /**
       * Order matters because invoke reads by position: entry 2 must stay _id and entry 7 must
       * stay status, and inserting a field in the middle shifts every later index. The arguments
       * are response name, field name, arguments, optional flag and conditions, and a true fourth
       * value marks a field that may be null. There are sixteen entries, indexes 0 to 15.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forObject("marqueePlayers",
          "marqueePlayers",
          null,
          true,
          null),
        ResponseField.forInt(
          "_id",
          "_id",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "name",
          "name",
          null,
          false,
          null
        ),
        ResponseField.forCustomType(
          "startTime",
          "startTime",
          null,
          false,
          CustomType.DATE as ScalarType,
          null
        ),
        ResponseField.forString(
          "matchDetail",
          "matchDetail",
          null,
          true,
          null
        ),
        ResponseField.forObject("contestSummary",
          "contestSummary",
          null,
          true,
          null),
        ResponseField.forEnum(
          "status",
          "status",
          null,
          false,
          null
        ),
        ResponseField.forEnum(
          "lineupStatus",
          "lineupStatus",
          null,
          true,
          null
        ),
        ResponseField.forBoolean(
          "isFantasyLiveMatchAvailable",
          "isFantasyLiveMatchAvailable",
          null,
          true,
          null
        ),
        ResponseField.forObject("matchHighlight",
          "matchHighlight",
          null,
          true,
          null),
        ResponseField.forList("squads", "squads", null, false,
          null),
        ResponseField.forObject(
          "tour",
          "tour",
          null,
          false,
          null
        ),
        ResponseField.forObject("liveBroadcast",
          "liveBroadcast", null, true, null),
        ResponseField.forBoolean(
          "isNotificationSubscribed",
          "isNotificationSubscribed",
          null,
          true,
          null
        ),
        ResponseField.forList(
          "notificationSubscriptions",
          "notificationSubscriptions",
          null,
          true,
          null
        )
      )

      /**
       * reader.run lets the body call the match's reader directly. Each nested lambda declares its
       * own reader parameter that shadows the outer one, so MarqueePlayers, Squad, Tour and the
       * rest are built from the child object's reader and not from the match's.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        // readInt already returns Int?, so after !! the toInt call leaves the value unchanged.
        // lineupStatus calls RoundLineupStatus.safeValueOf only when the string is present, so a
        // missing value, for example when isFantasyLiveMatchAvailable is false, stays null.
        // startTime relies on the Apollo client turning the CustomType.DATE scalar into a Date
        // through the adapter it holds for that type.
        Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader ->
            MarqueePlayers(reader)
          },
          id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt(),
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
          matchDetail = reader.readString(RESPONSE_FIELDS[5]),
          contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader ->
            ContestSummary(reader)
          },
          status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!),
          lineupStatus =
              reader.readString(RESPONSE_FIELDS[8])?.let { RoundLineupStatus.safeValueOf(it) },
          isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
          matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader ->
            MatchHighlight(reader)
          },
          squads = reader.readList<Squad>(RESPONSE_FIELDS[11]) { reader ->
            reader.readObject<Squad> { reader ->
              Squad(reader)
            }!!
          }!!.map {
            // Each element was already forced non-null inside readObject, so this !! only narrows
            // the element type from Squad? to Squad. A null squads list itself throws at the !!
            // before map runs.
            it!!
          },
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[12]) { reader ->
            Tour(reader)
          }!!,
          liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader ->
            LiveBroadcast(reader)
          },
          isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
          notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15]) {
              reader ->
            reader.readObject<NotificationSubscription> { reader ->
              NotificationSubscription(reader)
            }!!
          }?.map {
            // Unlike squads, ?.map keeps a missing list as null. Each element that is present is
            // still forced non-null, so a null element inside the list throws.
            it!!
          }
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper, so Apollo can use it as the parser for one edge
       * object.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * A second shape of a match without marqueePlayers and with foryouContests added, whose nested
   * types carry the suffix 1. Its id entry uses the response name id, where Edge uses _id.
   */
  data class Edge1(
    val __typename: String = "Match",
    /**
     * match id
     */
    val id: Int,
    /**
     * match name
     */
    val name: String,
    /**
     * start time
     */
    val startTime: Date,
    /**
     * match detail
     */
    val matchDetail: String?,
    /**
     * Contest summary for match
     */
    val contestSummary: ContestSummary1?,
    /**
     * Match status
     */
    val status: MatchStatus,
    /**
     * Lineup status for match
     */
    val lineupStatus: RoundLineupStatus?,
    /**
     * Has Fantasy Live Match
     */
    val isFantasyLiveMatchAvailable: Boolean?,
    /**
     * Match highlight
     */
    val matchHighlight: MatchHighlight1?,
    /**
     * Squads
     */
    val squads: List<Squad1>,
    /**
     * Tour details
     */
    val tour: Tour1,
    /**
     * Live Broadcast
     */
    val liveBroadcast: LiveBroadcast1?,
    /**
     * Check if user is subscribed for match notifications
     */
    val isNotificationSubscribed: Boolean?,
    /**
     * notification subscriptions
     */
    val notificationSubscriptions: List<NotificationSubscription1?>?,
    /**
     * Foryou Contests
     */
    val foryouContests: ForyouContests?
  ) {
    companion object {
      /**
       * With marqueePlayers gone, every later index is one lower than in Edge. For example, status
       * sits at 6 here and at 7 in Edge, and foryouContests takes index 15 as the sixteenth entry.
       * Any reader for Edge1 must use these positions and not Edge's.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forInt(
          "id",
          "id",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "name",
          "name",
          null,
          false,
          null
        ),
        ResponseField.forCustomType(
          "startTime",
          "startTime",
          null,
          false,
          CustomType.DATE as ScalarType,
          null
        ),
        ResponseField.forString(
          "matchDetail",
          "matchDetail",
          null,
          true,
          null
        ),
        ResponseField.forObject("contestSummary",
          "contestSummary",
          null,
          true,
          null),
        ResponseField.forEnum(
          "status",
          "status",
          null,
          false,
          null
        ),
        ResponseField.forEnum(
          "lineupStatus",
          "lineupStatus",
          null,
          true,
          null
        ),
        ResponseField.forBoolean(
          "isFantasyLiveMatchAvailable",
          "isFantasyLiveMatchAvailable",
          null,
          true,
          null
        ),
        ResponseField.forObject("matchHighlight",
          "matchHighlight",
          null,
          true,
          null),
        ResponseField.forList("squads", "squads", null, false,
          null),
        ResponseField.forObject(
          "tour",
          "tour",
          null,
          false,
          null
        ),
        ResponseField.forObject("liveBroadcast",
          "liveBroadcast", null, true, null),
        ResponseField.forBoolean(
          "isNotificationSubscribed",
          "isNotificationSubscribed",
          null,
          true,
          null
        ),
        ResponseField.forList(
          "notificationSubscriptions",
          "notificationSubscriptions",
          null,
          true,
          null
        ),
        ResponseField.forObject("foryouContests",
          "foryouContests", null, true, null)
      )
    }
  }

}
