/*
 * Converts a paginated list of recent matches between Apollo's response reader and writer and
 * plain Kotlin data classes, matching the GraphQL selection in FRAGMENT_DEFINITION. Each nested
 * class pairs a companion invoke, which reads fields by position from its own RESPONSE_FIELDS
 * array, with a marshaller that writes the same fields back in the same order. Reading starts at
 * the top-level invoke, which turns each edges item into an Edge. Edge in turn reads a Tour, a
 * list of Squad (each holding Flag items) and a BestUserTeam. Within each class, the index used
 * for a field in invoke and in marshaller must match that field's position in the array.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The __typename default applies only when an instance is built in code; invoke always passes the
 * value it read, and edges stays null when the response leaves it null.
 */
data class GRecentPerformance(
  val __typename: String = "PaginatedRecentMatches",
  val edges: List<Edge>?
) {
  /**
   * A null edges list is still passed to writeList, but its lambda writes no items because of
   * value?.forEach.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
  }

  /**
   * Only tour and dreamTeamPoints are nullable, matching the two fields marked optional (true) in
   * RESPONSE_FIELDS. Every other field is declared required and is forced with !! when read.
   */
  data class Edge(
    val __typename: String = "RecentMatch",
    val id: Int,
    val tour: Tour?,
    val name: String,
    val startTime: Date,
    val userTeamsCount: Int,
    val dreamTeamPoints: Double?,
    val roundResult: String,
    val slug: String,
    val displayName: String,
    val squads: List<Squad>,
    val bestUserTeam: BestUserTeam
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], name)
      // The cast holds because entry 4 is built with forCustomType and CustomType.DATE; reordering
      // the array would break it at runtime with a ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
      writer.writeInt(RESPONSE_FIELDS[5], userTeamsCount)
      // A null dreamTeamPoints is passed straight through, since its field is declared optional.
      writer.writeDouble(RESPONSE_FIELDS[6], dreamTeamPoints)
      writer.writeString(RESPONSE_FIELDS[7], roundResult)
      writer.writeString(RESPONSE_FIELDS[8], slug)
      writer.writeString(RESPONSE_FIELDS[9], displayName)
      writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      writer.writeObject(RESPONSE_FIELDS[11], bestUserTeam.marshaller())
    }

    companion object {
      /**
       * marshaller and invoke refer to these entries only by index, so inserting a field means
       * shifting every later index in both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forObject("tour", "tour", null, true, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forInt("userTeamsCount", "userTeamsCount", null, false, null),
          ResponseField.forDouble("dreamTeamPoints", "dreamTeamPoints", null, true, null),
          ResponseField.forString("roundResult", "roundResult", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
      )

      /**
       * Any required field that comes back null throws a NullPointerException from its !!, so one
       * missing name, startTime or bestUserTeam rejects the whole Edge instead of producing a
       * partial one.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        Edge(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!,
            tour = readObject(RESPONSE_FIELDS[2]) { reader ->
              Tour(reader)
            },
            name = readString(RESPONSE_FIELDS[3])!!,
            startTime = readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
            userTeamsCount = readInt(RESPONSE_FIELDS[5])!!,
            dreamTeamPoints = readDouble(RESPONSE_FIELDS[6]),
            roundResult = readString(RESPONSE_FIELDS[7])!!,
            slug = readString(RESPONSE_FIELDS[8])!!,
            displayName = readString(RESPONSE_FIELDS[9])!!,
            squads = readList(RESPONSE_FIELDS[10]) { reader ->
                reader.readObject { reader ->
                  Squad(reader)
                }
              }!!.map { it!! },
            bestUserTeam = readObject(RESPONSE_FIELDS[11]) { reader ->
            BestUserTeam(reader)
          }!!
        )
      }

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper; it adds no logic of its own.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Read only when Edge's tour is present; once read, both of its own fields are required.
   */
  data class Tour(
    val __typename: String = "BasicTour",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        Tour(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Like Edge.squads, flag is a required list whose items are each forced non-null, so a null
   * entry anywhere fails the enclosing Squad and therefore the Edge.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val flag: List<Flag>,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The flag items are written in list order through each Flag's own marshaller, mirroring how
      // invoke reads them.
      writer.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      writer.writeString(RESPONSE_FIELDS[2], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Squad = reader.run {
        Squad(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            flag = readList(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject { reader ->
                  Flag(reader)
                }
              }!!.map { it!! },
            shortName = readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The smallest nested type. src is required and read with !!, so a null src fails the enclosing
   * Squad.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag = reader.run {
        Flag(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            src = readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * bestUserTeam is required on Edge, and totalPoints is read with readDouble plus !!, so a null
   * score throws instead of defaulting to zero.
   */
  data class BestUserTeam(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    val totalPoints: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BestUserTeam = reader.run {
        BestUserTeam(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!,
            totalPoints = readDouble(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
    )

    /**
     * Unlike squads and flag, edges uses ?.map, so an absent or null edges list gives edges =
     * null. A null item inside a present list still throws; for example, [e1, null] fails.
     */
    operator fun invoke(reader: ResponseReader): GRecentPerformance = reader.run {
      GRecentPerformance(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          edges = readList(RESPONSE_FIELDS[1]) { reader ->
              reader.readObject { reader ->
                Edge(reader)
              }
            }?.map { it!! }
      )
    }

    /**
     * trimMargin removes the leading whitespace and the '|' on each line, leaving the indented
     * GraphQL text. Its selected fields match the RESPONSE_FIELDS arrays, so when a field is
     * added, both need the same change.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment GRecentPerformance on PaginatedRecentMatches {
    |  __typename
    |  edges {
    |    __typename
    |    id
    |    tour {
    |      __typename
    |      id
    |    }
    |    name
    |    startTime
    |    userTeamsCount
    |    dreamTeamPoints
    |    roundResult
    |    slug
    |    displayName
    |    squads {
    |      __typename
    |      flag {
    |        __typename
    |        src
    |      }
    |      shortName
    |    }
    |    bestUserTeam {
    |      __typename
    |      id
    |      totalPoints
    |    }
    |  }
    |}
    """.trimMargin()

    /**
     * Entry point for reading a whole fragment from a response; it delegates to the top-level
     * invoke above.
     */
    fun Mapper(): ResponseFieldMapper<GRecentPerformance> = ResponseFieldMapper { invoke(it) }
  }
}
