/*
 * Maps a GraphQL fragment describing a recent common match (its squads, round result, two team
 * summaries and tour) between Apollo's response reader and writer and Kotlin data classes. Each
 * class keeps a private RESPONSE_FIELDS array. Its companion invoke reads fields from a
 * ResponseReader by array index into a new instance, and its marshaller writes the same fields
 * back in the same order. Nested objects are handled by calling the nested class's own invoke or
 * marshaller, so parsing and writing both recurse down the tree from GRecentCommonMatch.
 * FRAGMENT_DEFINITION holds the query text whose selections these arrays mirror, so the text, the
 * arrays and the constructors must change together.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date

/**
 * Every property is non-null, so a missing or null value in the response makes invoke throw rather
 * than build a partial object. The __typename default only applies when constructing by hand,
 * since invoke always passes the value read from the response.
 */
data class GRecentCommonMatch(
  val __typename: String = "RecentCommonMatch",
  val id: Int,
  val name: String,
  val startTime: Date,
  val slug: String,
  val displayName: String,
  val squads: List<Squad>,
  val roundResult: String,
  val youTeamSummary: YouTeamSummary,
  val oppTeamSummary: OppTeamSummary,
  val tour: Tour
) {
  /**
   * Writes fields in RESPONSE_FIELDS order, each call pairing a value with the descriptor at the
   * same index, so index 3 must stay startTime for the custom-type cast below to hold.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // The cast succeeds because index 3 was built with forCustomType, which yields a
    // CustomTypeField carrying CustomType.DATE; the writer handles the Date according to that
    // custom type.
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
    writer.writeString(RESPONSE_FIELDS[4], slug)
    writer.writeString(RESPONSE_FIELDS[5], displayName)
    // The lambda receives the list passed in, and each Squad writes itself as one list item
    // through its own marshaller; an empty squads list is written as an empty list.
    writer.writeList(RESPONSE_FIELDS[6], squads) { value, listItemWriter ->
      value?.forEach {
        listItemWriter.writeObject(it.marshaller())
      }
    }
    writer.writeString(RESPONSE_FIELDS[7], roundResult)
    // The two summaries use different classes with the same fields, so each is written through its
    // own marshaller.
    writer.writeObject(RESPONSE_FIELDS[8], youTeamSummary.marshaller())
    writer.writeObject(RESPONSE_FIELDS[9], oppTeamSummary.marshaller())
    writer.writeObject(RESPONSE_FIELDS[10], tour.marshaller())
  }

  companion object {
    /**
     * The false argument marks each field as non-optional, and the null arguments mean no field
     * arguments and no conditions. Response name and field name are equal because the fragment
     * uses no aliases.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forString("roundResult", "roundResult", null, false, null),
        ResponseField.forObject("youTeamSummary", "youTeamSummary", null, false, null),
        ResponseField.forObject("oppTeamSummary", "oppTeamSummary", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null)
    )

    /**
     * The selection sets here match the nested classes: squads with flag and shortName, both
     * summaries with bestUserTeam, and tour with only id. A field added here but not to the arrays
     * and constructors is never read by this code.
     */
    val FRAGMENT_DEFINITION: String =
      "fragment GRecentCommonMatch on RecentCommonMatch {\n" +
          "  __typename\n" +
          "  id\n" +
          "  name\n" +
          "  startTime\n" +
          "  slug\n" +
          "  displayName\n" +
          "  squads {\n" +
          "    __typename\n" +
          "    flag {\n" +
          "      __typename\n" +
          "      src\n" +
          "    }\n" +
          "    shortName\n" +
          "  }\n" +
          "  roundResult\n" +
          "  youTeamSummary {\n" +
          "    __typename\n" +
          "    displayName\n" +
          "    teamsCount\n" +
          "    bestUserTeam {\n" +
          "      __typename\n" +
          "      id\n" +
          "      totalPoints\n" +
          "    }\n" +
          "  }\n" +
          "  oppTeamSummary {\n" +
          "    __typename\n" +
          "    displayName\n" +
          "    teamsCount\n" +
          "    bestUserTeam {\n" +
          "      __typename\n" +
          "      id\n" +
          "      totalPoints\n" +
          "    }\n" +
          "  }\n" +
          "  tour {\n" +
          "    __typename\n" +
          "    id\n" +
          "  }\n" +
          "}"

    operator fun invoke(reader: ResponseReader): GRecentCommonMatch = reader.run {
      // Each readX returns a nullable value, and the !! turns a null into a NullPointerException.
      // For squads, the first !! rejects a null list and map { it!! } rejects any null element, so
      // a response with squads [A, null] fails on the second element instead of yielding a
      // one-item list.
      GRecentCommonMatch(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readInt(RESPONSE_FIELDS[1])!!,
          name = readString(RESPONSE_FIELDS[2])!!,
          startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as
              ResponseField.CustomTypeField)!!,
          slug = readString(RESPONSE_FIELDS[4])!!,
          displayName = readString(RESPONSE_FIELDS[5])!!,
          squads = readList<Squad>(RESPONSE_FIELDS[6]) { reader ->
            reader.readObject<Squad> { reader ->
              Squad(reader)
            }
          }!!.map { it!! },
          roundResult = readString(RESPONSE_FIELDS[7])!!,
          youTeamSummary = readObject<YouTeamSummary>(RESPONSE_FIELDS[8]) { reader ->
            YouTeamSummary(reader)
          }!!,
          oppTeamSummary = readObject<OppTeamSummary>(RESPONSE_FIELDS[9]) { reader ->
            OppTeamSummary(reader)
          }!!,
          tour = readObject<Tour>(RESPONSE_FIELDS[10]) { reader ->
            Tour(reader)
          }!!
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper so callers that expect Apollo's mapper interface can
     * parse this fragment; inside the lambda, invoke resolves to the companion's operator above.
     */
    fun Mapper(): ResponseFieldMapper<GRecentCommonMatch> = ResponseFieldMapper.invoke {
      invoke(it)
    }
  }

  /**
   * flag is a list of Flag objects, not a single object. An empty list is accepted, but a null
   * list or a null element is not.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val flag: List<Flag>,
    val shortName: String
  ) {
    /**
     * Writes __typename, the flag list and shortName at indices 0 to 2, the same order invoke
     * reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Reads the flag list item by item through Flag's invoke, then forces the list and each
       * element to be non-null, as the parent does for squads.
       */
      operator fun invoke(reader: ResponseReader): Squad = reader.run {
        Squad(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            flag = readList<Flag>(RESPONSE_FIELDS[1]) { reader ->
              reader.readObject<Flag> { reader ->
                Flag(reader)
              }
            }!!.map { it!! },
            shortName = readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Holds only the artwork source string; if src is absent, invoke throws.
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

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Summary for the current user's side; its bestUserTeam is a BestUserTeam, parsed through that
   * class's own invoke.
   */
  data class YouTeamSummary(
    val __typename: String = "UserRoundTeamSummary",
    val displayName: String,
    /**
     * This field returns the team count of current user
     */
    val teamsCount: Int,
    /**
     * This field returns the best team of current user
     */
    val bestUserTeam: BestUserTeam
  ) {
    /**
     * Writes the nested team through its own marshaller after the scalar fields, keeping the same
     * index order as invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
      writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
          ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
      )

      /**
       * teamsCount comes from readInt and bestUserTeam from a nested readObject; a null from
       * either stops construction with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): YouTeamSummary = reader.run {
        YouTeamSummary(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            displayName = readString(RESPONSE_FIELDS[1])!!,
            teamsCount = readInt(RESPONSE_FIELDS[2])!!,
            bestUserTeam = readObject<BestUserTeam>(RESPONSE_FIELDS[3]) { reader ->
              BestUserTeam(reader)
            }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<YouTeamSummary> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * id is an Int and totalPoints a Double, so a fractional score such as 512.5 is read and written
   * as a Double rather than as an integer.
   */
  data class BestUserTeam(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    /**
     * This field tells the team points
     */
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

      /**
       * The readDouble result is forced non-null, so a missing totalPoints fails parsing rather
       * than becoming 0.0.
       */
      operator fun invoke(reader: ResponseReader): BestUserTeam = reader.run {
        BestUserTeam(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!,
            totalPoints = readDouble(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Has the same fields and typename as YouTeamSummary but nests BestUserTeam1, so Kotlin will not
   * accept one summary type where the other is expected.
   */
  data class OppTeamSummary(
    val __typename: String = "UserRoundTeamSummary",
    val displayName: String,
    /**
     * This field returns the team count of opponent user
     */
    val teamsCount: Int,
    /**
     * This field returns the best team of opponent user
     */
    val bestUserTeam: BestUserTeam1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
      writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
          ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OppTeamSummary = reader.run {
        OppTeamSummary(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            displayName = readString(RESPONSE_FIELDS[1])!!,
            teamsCount = readInt(RESPONSE_FIELDS[2])!!,
            bestUserTeam = readObject<BestUserTeam1>(RESPONSE_FIELDS[3]) { reader ->
              BestUserTeam1(reader)
            }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<OppTeamSummary> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Field for field the same as BestUserTeam, with its own RESPONSE_FIELDS and parser; a change to
   * team points has to be made in both classes to keep the two summaries alike.
   */
  data class BestUserTeam1(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    /**
     * This field returns the team points
     */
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

      operator fun invoke(reader: ResponseReader): BestUserTeam1 = reader.run {
        BestUserTeam1(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!,
            totalPoints = readDouble(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam1> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Only the tour id is selected, so a Tour built from a response carries nothing else.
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

      /**
       * Reads __typename and id at indices 0 and 1; a missing id throws rather than defaulting to
       * zero.
       */
      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        Tour(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!
        )
      }

      /**
       * Like the other Mapper functions, adapts this companion's invoke to Apollo's
       * ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
