/*
 * Fetches one site by its slug, together with the site's carousel background images and the first
 * five entries of its myMatches list, and turns the JSON reply into nested immutable data classes.
 * The outer class gives the Apollo runtime the query text, the variables and the request body. On
 * a reply, parse hands the source to SimpleOperationResponseParser, which calls
 * responseFieldMapper and so Data.invoke; that reads Site, then Matches, Edge and the smaller
 * types, each through its own RESPONSE_FIELDS array. Each type's marshaller writes the same fields
 * back by the same indices, so a type's array, marshaller and invoke must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forBoolean
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forDouble
import com.apollographql.apollo.api.ResponseField.Companion.forEnum
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Holds the three query variables. slug is required; startTime and showJoinCount default to
 * Input.absent(), which leaves them out of the request so the query's own defaults apply
 * (showJoinCount = true, startTime unset). As a data class, equality and hashing use only these
 * three values.
 */
data class MyMatchesCarouselQuery(
    val slug: String,
    val startTime: Input<CompareDate> = Input.absent(),
    val showJoinCount: Input<Boolean> = Input.absent()
) : Query<MyMatchesCarouselQuery.Data, MyMatchesCarouselQuery.Data, Operation.Variables>  {
    /**
     * Returns the minified text built once in the companion object.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Anonymous Variables object that captures the constructor properties. It is marked transient
     * so JVM serialization skips the field, and it takes no part in data-class equality because it
     * is not a constructor property.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variables map. slug is always put; the other two are put only when their
        // Input is defined, so Input.optional(null) sends an explicit null while Input.absent()
        // omits the key. For example, MyMatchesCarouselQuery("x") gives {slug=x} and nothing else.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {

            put("slug", slug)
            if (startTime.defined) {
                put("startTime", startTime.value)
            }
            if (showJoinCount.defined){
                put("showJoinCount", showJoinCount.value)
            }
        }

        // Writes the same variables through the marshaller API, with the same defined checks as
        // valueMap so both views agree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("slug", slug)
            if (startTime.defined) {
                // CompareDate is an input object, so it is written as a nested object through its
                // own marshaller; a defined but null value passes null to writeObject.
                writer.writeObject("startTime", startTime.value?.marshaller())
            }
            if (showJoinCount.defined) {
                writer.writeBoolean("showJoinCount", showJoinCount.value)
            }
        }
    }

    /**
     * Returns the same cached instance on every call.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Overload that uses the default scalar adapters and delegates to the two-argument form.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * SimpleOperationResponseParser reads the reply and builds Data through responseFieldMapper().
     * The given adapters decode custom scalars such as Edge.startTime.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in an okio Buffer so that both ByteString overloads share the BufferedSource
     * path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default adapters to serialize the variables into the body.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false as the first flag and true as withQueryDocument, so the full query text goes
     * into the body with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Forwards both caller-chosen flags to the composer unchanged.
     */
    override fun composeRequestBody(
            withDataCodeGeneration: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, withDataCodeGeneration, withQueryDocument,
            scalarTypeAdapters)

    /**
     * Entry point for the response parser. It builds Data from the root reader, and that in turn
     * builds every nested object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Returns the constant OPERATION_ID from the companion object.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Does no wrapping: data and wrapped data are both Data, so the parsed value, including null,
     * passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the reply; it always holds one non-null site.
     */
    data class Data(
        val site: Site
    ) : Operation.Data {
        /**
         * Writes site back under index 0 of RESPONSE_FIELDS, using Site's own marshaller for the
         * nested fields.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
        }

        companion object {
            /**
             * Single field site. Its arguments record that slug comes from the slug variable, and
             * the false flag marks the field non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    forObject("site", "site", mapOf(
              "slug" to mapOf(
                "kind" to "Variable",
                "variableName" to "slug"
              )
            ), false, null)
            )

            /**
             * Reads site and asserts that it is present, so a null or missing site throws instead
             * of producing Data.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val site = readObject<Site>(RESPONSE_FIELDS[0]) { Site(it) }!!
                Data(site)
            }

            /**
             * Returns a mapper that does the same as responseFieldMapper(), for callers that only
             * have the type.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                Data(it)
            }
        }
    }

    /**
     * Site object: its typename, slug, name, the background artwork list and the aliased matches
     * page.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val name: String,
        val myMatchesCarouselBG: List<MyMatchesCarouselBG>,
        val matches: Matches
    ) {
        /**
         * Writes the fields in the index order of RESPONSE_FIELDS; matches goes out under its
         * alias key, not myMatches.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], slug)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // Each background item writes itself as an object inside the list. The null check only
            // guards the lambda's nullable parameter, since the property itself is non-null.
            writer.writeList(RESPONSE_FIELDS[3], myMatchesCarouselBG, { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            })
            writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
        }

companion object {
    /**
     * The index order here is the contract for marshaller and invoke. The matches entry maps the
     * response key matches to the server field myMatches, with fixed arguments page 0, first 5 and
     * order by UPDATED_TIME descending, and with startTime taken from the variable, as in the
     * query text.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("slug", "slug", null, false, null),
            forString("name", "name", null, false, null),
            forList("myMatchesCarouselBG", "myMatchesCarouselBG", null, false, null),
            forObject("matches", "myMatches",
                    mapOf(
                            "page" to "0",
                            "first" to "5",
                            "orderBy" to mapOf(
                                    "field" to "UPDATED_TIME",
                                    "sort" to "DESC"
                            ),
                            "startTime" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "startTime"
                            )
                    ), false, null)
    )

    /**
     * Reads each field and asserts it non-null.
     */
    operator fun invoke(reader: ResponseReader): Site = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val slug = readString(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // The background list is asserted twice, once as a list and once per element through map,
        // so a reply such as [img, null] throws rather than handing a null to callers.
        val myMatchesCarouselBG = readList<MyMatchesCarouselBG>(RESPONSE_FIELDS[3]) { listItem ->
            listItem.readObject<MyMatchesCarouselBG> { MyMatchesCarouselBG(it) }
        }!!.map { it!! }
        // matches is required, so a missing page throws for the whole site.
        val matches = readObject<Matches>(RESPONSE_FIELDS[4]) { Matches(it) }!!
        Site(__typename, slug, name, myMatchesCarouselBG, matches)
    }

    fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke {
        Site(it)
    }
}
    }

    /**
     * Background artwork item made of a typename and an image src.
     */
    data class MyMatchesCarouselBG(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Writes both strings by index, in the same order as the array below.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("src", "src", null, false, null)
    )

    /**
     * Both fields are required, so an absent value throws.
     */
    operator fun invoke(reader: ResponseReader): MyMatchesCarouselBG = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        MyMatchesCarouselBG(__typename, src)
    }

    fun Mapper(): ResponseFieldMapper<MyMatchesCarouselBG> = ResponseFieldMapper.invoke {
        MyMatchesCarouselBG(it)
    }
}
    }

    /**
     * Page wrapper for matches. Unlike every other list here, edges keeps nullable elements.
     */
    data class Matches(
        val __typename: String = "PaginatedMyMatches",
        val edges: List<Edge?>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)

            // Null edges are written as null objects, so [edge, null] is written back with the
            // null kept in its place.
            writer.writeList(RESPONSE_FIELDS[1], edges, { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            })
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forList("edges", "edges", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): Matches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Only the list itself is asserted, so null items stay null in edges and callers must
        // handle Edge? entries.
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { listItem ->
            listItem.readObject<Edge> { Edge(it) }
        }!!
        Matches(__typename, edges)
    }

    fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper.invoke {
        Matches(it)
    }
}
    }

    /**
     * One match in the carousel. The fields from joinedContestsCount through roundInvitations are
     * nullable because which of them arrive depends on showJoinCount.
     */
    data class Edge(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val joinedContestsCount: Int?,
        val winningsAmount: Double?,
        val noOfTeams: Int?,
        val contestSummary: ContestSummary?,
        val roundInvitations: RoundInvitations?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?
    ) {
        /**
         * Writes all seventeen fields by index. Enums are written as their rawValue strings, and
         * startTime goes through the custom-type path so the DATE adapter serializes it.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // The cast is needed because writeCustom takes a CustomTypeField, so index 3 must stay
            // a forCustomType entry or the cast fails at runtime.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
            writer.writeString(RESPONSE_FIELDS[4], matchDetail)
            writer.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
            writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
            writer.writeInt(RESPONSE_FIELDS[7], noOfTeams)
            writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[9], roundInvitations?.marshaller())
            writer.writeString(RESPONSE_FIELDS[10], status.rawValue)
            writer.writeString(RESPONSE_FIELDS[11], lineupStatus?.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[12], isFantasyLiveMatchAvailable)
            writer.writeObject(RESPONSE_FIELDS[13], matchHighlight?.marshaller())
            writer.writeList(RESPONSE_FIELDS[14], squads, { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            })
            writer.writeObject(RESPONSE_FIELDS[15], tour.marshaller())
            writer.writeObject(RESPONSE_FIELDS[16], liveBroadcast?.marshaller())
        }

            companion object {
  private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forInt("id", "id", null, false, null),
            forString("name", "name", null, false, null),
            forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
            forString("matchDetail", "matchDetail", null, true, null),
            forInt("joinedContestsCount", "joinedContestsCount", null, true, listOf(
               ResponseField.Condition.booleanCondition("showJoinCount", false)
            )),
            forDouble("winningsAmount", "winningsAmount", null, true, listOf(
                ResponseField.Condition.booleanCondition("showJoinCount", false)
            )),
            forInt("noOfTeams", "noOfTeams", null, true, listOf(
                ResponseField.Condition.booleanCondition("showJoinCount", false)
            )),
            forObject("contestSummary", "contestSummary", null, true, listOf(
                ResponseField.Condition.booleanCondition("showJoinCount", true)
            )),
            forObject("roundInvitations", "roundInvitations", null, true, listOf(
                ResponseField.Condition.booleanCondition("showJoinCount", true)
            )),
            forEnum("status", "status", null, false, null),
            forEnum("lineupStatus", "lineupStatus", null, true, null),
            forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
            forObject("matchHighlight", "matchHighlight", null, true, null),
            forList("squads", "squads", null, false, null),
            forObject("tour", "tour", null, false, null),
            forObject("liveBroadcast", "liveBroadcast", null, true, null)
    )

  /**
   * Reads the fields by the array's indices. The required ones (typename, id, name, startTime,
   * status, squads, tour) are asserted and throw when missing; the rest stay null, which is how
   * the fields left out by showJoinCount show up.
   */
  operator fun invoke(reader: ResponseReader): Edge = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readInt(RESPONSE_FIELDS[1])!!
      val name = readString(RESPONSE_FIELDS[2])!!
      // Decoded to Date by whatever adapter the ScalarTypeAdapters passed to parse map to
      // CustomType.DATE.
      val startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val matchDetail = readString(RESPONSE_FIELDS[4])
      val joinedContestsCount = readInt(RESPONSE_FIELDS[5])
      val winningsAmount = readDouble(RESPONSE_FIELDS[6])
      val noOfTeams = readInt(RESPONSE_FIELDS[7])
      val contestSummary = readObject<ContestSummary>(RESPONSE_FIELDS[8]) { ContestSummary(it) }
      val roundInvitations = readObject<RoundInvitations>(RESPONSE_FIELDS[9]) { RoundInvitations(it) }
      // status is required: the raw string is asserted non-null and then mapped with
      // MatchStatus.safeValueOf.
      val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[10])!!)
      // lineupStatus is optional: a null string stays null, and only a present one goes through
      // safeValueOf.
      val lineupStatus = readString(RESPONSE_FIELDS[11])?.let { RoundLineupStatus.safeValueOf(it) }
      val isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[12])
      val matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[13]) { MatchHighlight(it) }
      // Every squad must be non-null; one null element throws for the whole reply.
      val squads = readList<Squad>(RESPONSE_FIELDS[14]) { listItem ->
          listItem.readObject<Squad> { Squad(it) }
      }!!.map { it!! }
      // tour is required, while liveBroadcast below may be null.
      val tour = readObject<Tour>(RESPONSE_FIELDS[15]) { Tour(it) }!!
      val liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[16]) { LiveBroadcast(it) }
      Edge(__typename, id, name, startTime, matchDetail, joinedContestsCount, winningsAmount, noOfTeams,
              contestSummary, roundInvitations, status, lineupStatus, isFantasyLiveMatchAvailable, matchHighlight,
              squads, tour, liveBroadcast)
  }

  fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
      Edge(it)
  }
}
    }

    /**
     * Summary the server returns only when showJoinCount is false. Once the object is present, all
     * of its fields are required.
     */
    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        /**
         * Writes the three strings in array order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tag)
            writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("tag", "tag", null, false, null),
            forString("amountInWords", "amountInWords", null, false, null)
    )

    /**
     * tag and amountInWords are required, so a present object missing either of them throws.
     */
    operator fun invoke(reader: ResponseReader): ContestSummary = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tag = readString(RESPONSE_FIELDS[1])!!
        val amountInWords = readString(RESPONSE_FIELDS[2])!!
        ContestSummary(__typename, tag, amountInWords)
    }

    fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper.invoke {
        ContestSummary(it)
    }
}
    }

    /**
     * Invitation object, also returned only when showJoinCount is false.
     */
    data class RoundInvitations(
        val __typename: String = "RoundInvitations",
        val invitations: Int?
    ) {
        /**
         * invitations may be null, and writeInt passes that null through.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], invitations)
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forInt("invitations", "invitations", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): RoundInvitations = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // invitations is not asserted, so it can be null even when the object is present.
        val invitations = readInt(RESPONSE_FIELDS[1])
        RoundInvitations(__typename, invitations)
    }

    fun Mapper(): ResponseFieldMapper<RoundInvitations> = ResponseFieldMapper.invoke {
        RoundInvitations(it)
    }
}
    }

    /**
     * Highlight label made of text and a color string. The object is optional on Edge, but its
     * fields are not.
     */
    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], text)
            writer.writeString(RESPONSE_FIELDS[2], color)
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("text", "text", null, false, null),
            forString("color", "color", null, false, null)
    )

    /**
     * All three fields are asserted, so a highlight without a color throws.
     */
    operator fun invoke(reader: ResponseReader): MatchHighlight = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])!!
        val color = readString(RESPONSE_FIELDS[2])!!
        MatchHighlight(__typename, text, color)
    }

    fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke {
        MatchHighlight(it)
    }
}
    }

    /**
     * Team in a match. squadColorPalette and fullName may be null; the id, the names and both flag
     * lists may not.
     */
    data class Squad(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag>,
        val flagWithName: List<FlagWithName>,
        val fullName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], shortName)
            // Both flag lists are written item by item as nested objects, flag before
            // flagWithName, following the index order.
            writer.writeList(RESPONSE_FIELDS[5], flag, { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            })
            writer.writeList(RESPONSE_FIELDS[6], flagWithName, { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            })
            writer.writeString(RESPONSE_FIELDS[7], fullName)
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("squadColorPalette", "squadColorPalette", null, true, null),
            forInt("id", "id", null, false, null),
            forString("name", "name", null, false, null),
            forString("shortName", "shortName", null, false, null),
            forList("flag", "flag", null, false, null),
            forList("flagWithName", "flagWithName", null, false, null),
            forString("fullName", "fullName", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): Squad = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = readString(RESPONSE_FIELDS[1])
        val id = readInt(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val shortName = readString(RESPONSE_FIELDS[4])!!
        // Both flag lists and each of their items are asserted, so a single null flag throws for
        // the squad and therefore for the whole reply.
        val flag = readList<Flag>(RESPONSE_FIELDS[5]) { listItem ->
            listItem.readObject<Flag> { Flag(it) }
        }!!.map { it!! }
        val flagWithName = readList<FlagWithName>(RESPONSE_FIELDS[6]) { listItem ->
            listItem.readObject<FlagWithName> { FlagWithName(it) }
        }!!.map { it!! }
        val fullName = readString(RESPONSE_FIELDS[7])
        Squad(__typename, squadColorPalette, id, name, shortName, flag, flagWithName, fullName)
    }

    fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke {
        Squad(it)
    }
}
    }

    /**
     * Flag artwork. It has the same shape as MyMatchesCarouselBG, FlagWithName and Artwork, but it
     * is a separate type for this selection.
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
            forString("__typename", "__typename", null, false, null),
            forString("src", "src", null, false, null)
    )

    /**
     * src is required.
     */
    operator fun invoke(reader: ResponseReader): Flag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Flag(__typename, src)
    }

    fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke {
        Flag(it)
    }
}
    }

    /**
     * Second artwork list on a squad, read and written exactly like Flag.
     */
    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("src", "src", null, false, null)
    )

    /**
     * Both fields are required, as in Flag.
     */
    operator fun invoke(reader: ResponseReader): FlagWithName = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        FlagWithName(__typename, src)
    }

    fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper.invoke {
        FlagWithName(it)
    }
}
    }

    /**
     * Tour of a match; of its fields, only tourDisplayTag may be null.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val slug: String,
        val tourDisplayTag: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], slug)
            writer.writeString(RESPONSE_FIELDS[4], tourDisplayTag)
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forInt("id", "id", null, false, null),
            forString("name", "name", null, false, null),
            forString("slug", "slug", null, false, null),
            forString("tourDisplayTag", "tourDisplayTag", null, true, null)
    )

    /**
     * id, name and slug are asserted, while tourDisplayTag may stay null.
     */
    operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        val tourDisplayTag = readString(RESPONSE_FIELDS[4])
        Tour(__typename, id, name, slug, tourDisplayTag)
    }

    fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke {
        Tour(it)
    }
}
    }

    /**
     * Broadcast channel of a match. The object is optional on Edge, but when it is present, its
     * artwork list and each item in it are required.
     */
    data class LiveBroadcast(
        val __typename: String = "BroadcastChannel",
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], artwork, { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            })
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forList("artwork", "artwork", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The list and every element are asserted, so a null artwork item throws.
        val artwork = readList<Artwork>(RESPONSE_FIELDS[1]) { listItem ->
            listItem.readObject<Artwork> { Artwork(it) }
        }!!.map { it!! }
        LiveBroadcast(__typename, artwork)
    }

    fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke {
        LiveBroadcast(it)
    }
}
    }

    /**
     * Artwork image inside liveBroadcast, holding one required src.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("src", "src", null, false, null)
    )

    /**
     * Both fields are required.
     */
    operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Artwork(__typename, src)
    }

    fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke {
        Artwork(it)
    }
}
    }

    /**
     * Constants shared by every instance of the query.
     */
    companion object {
        /**
         * Fixed identifier returned by operationId().
         */
        const val OPERATION_ID: String = "9bd93ad51e5023199e10f9a14eb993cbf875376388dc644978dadbb2107a0f5b"

        /**
         * Full query text, minified once when the companion initializes. It declares showJoinCount
         * with default true, so an absent variable includes the count fields and skips
         * contestSummary and roundInvitations. The dollar signs are escaped so that Kotlin does
         * not treat them as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MyMatchesCarousel(\$slug: String!, \$startTime: CompareDate, \$showJoinCount: Boolean = true) {\n  site(slug: \$slug) {\n    __typename\n    slug\n    name\n    myMatchesCarouselBG {\n      __typename\n      src\n    }\n    matches: myMatches(page: 0, first: 5, orderBy: {field: UPDATED_TIME, sort: DESC}, startTime: \$startTime) {\n      __typename\n      edges {\n        __typename\n        id\n        name\n        startTime\n        matchDetail\n        joinedContestsCount @include(if: \$showJoinCount)\n        winningsAmount @include(if: \$showJoinCount)\n        noOfTeams @include(if: \$showJoinCount)\n        contestSummary @skip(if: \$showJoinCount) {\n          __typename\n          tag\n          amountInWords\n        }\n        roundInvitations @skip(if: \$showJoinCount) {\n          __typename\n          invitations\n        }\n        status\n        lineupStatus\n        isFantasyLiveMatchAvailable\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        squads {\n          __typename\n          squadColorPalette\n          id\n          name\n          shortName\n          flag {\n            __typename\n            src\n          }\n          flagWithName {\n            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename\n          id\n          name\n          slug\n          tourDisplayTag\n        }\n        liveBroadcast {\n          __typename\n          artwork {\n            __typename\n            src\n          }\n        }\n      }\n    }\n  }\n}")

        /**
         * Name returned by name(); it equals the operation name declared in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MyMatchesCarousel"
        }
    }
}
