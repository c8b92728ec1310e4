/*
 * Describes one GraphQL query: it turns a channel URL, a round id, a page size, a page number and
 * four optional Boolean flags into request variables and a request body, then parses the JSON
 * reply into a tree of immutable data classes. The outer class supplies variables, the query text,
 * the operation name and id, and the parse and composeRequestBody entry points. Each nested class
 * pairs a companion invoke, which reads its fields in RESPONSE_FIELDS order from a ResponseReader,
 * with a marshaller that writes them back in that same order. Parsing runs top-down: Data, then
 * GetContestListGroup, then Edge, InviterInfo, Contest, RoundDetails, the two squads and PageInfo.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.OperationName
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The four Boolean flags default to Input.absent(), which leaves them out of the variables, so the
 * defaults declared in QUERY_DOCUMENT apply instead: isJoined false, isLoggedIn true,
 * isNetworkInContestNeeded false and isInvitationInfoNeeded false. Because equals and hashCode of
 * a data class use only constructor parameters, two queries with the same arguments compare equal.
 */
data class ContestListForGroupQuery(
  val channelUrl: String,
  val roundId: Int,
  val limit: Int,
  val page: Int,
  val isJoined: Input<Boolean> = Input.absent(),
  val isLoggedIn: Input<Boolean> = Input.absent(),
  val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
  val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<ContestListForGroupQuery.Data, ContestListForGroupQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the variable names in QUERY_DOCUMENT exactly. The four required values are
    // always present. A flag is added only when its Input is defined, so
    // ContestListForGroupQuery("c", 5, 20, 1, isJoined = Input.fromNullable(true)) yields five
    // entries, and the other three flags fall back to their document defaults.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("channelUrl", channelUrl)
      put("roundId", roundId)
      put("limit", limit)
      put("page", page)
      if (isJoined.defined) {
        put("isJoined", isJoined.value)
      }
      if (isLoggedIn.defined) {
        put("isLoggedIn", isLoggedIn.value)
      }
      if (isNetworkInContestNeeded.defined) {
        put("isNetworkInContestNeeded", isNetworkInContestNeeded.value)
      }
      if (isInvitationInfoNeeded.defined) {
        put("isInvitationInfoNeeded", isInvitationInfoNeeded.value)
      }
    }

    // Writes the request's variables JSON. It must send the same names and the same defined-only
    // rule as valueMap, or the body sent to the server and the map seen by callers will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("channelUrl", channelUrl)
      writer.writeInt("roundId", roundId)
      writer.writeInt("limit", limit)
      writer.writeInt("page", page)
      if (isJoined.defined) {
        writer.writeBoolean("isJoined", isJoined.value)
      }
      if (isLoggedIn.defined) {
        writer.writeBoolean("isLoggedIn", isLoggedIn.value)
      }
      if (isNetworkInContestNeeded.defined) {
        writer.writeBoolean("isNetworkInContestNeeded", isNetworkInContestNeeded.value)
      }
      if (isInvitationInfoNeeded.defined) {
        writer.writeBoolean("isInvitationInfoNeeded", isInvitationInfoNeeded.value)
      }
    }
  }

  /**
   * Returns the minified text built once in the companion, so every instance sends identical query
   * text.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Uses the Data companion invoke to build the whole result tree from the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * SimpleOperationResponseParser reads the response JSON from the source and maps its data
   * through responseFieldMapper, using the given adapters for custom scalars. It can throw
   * IOException on unreadable input.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so byte input and stream input share a single parsing
   * path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Convenience overload: it uses ScalarTypeAdapters.DEFAULT, which suits a query with no custom
   * scalar variables.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false for withDataCreator and true for withQueryDocument, so the body carries the full query
   * text along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Same flags as the overload above, with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    withDataCreator: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withDataCreator, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Returns the fixed OPERATION_ID constant for this query.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the response data type and the wrapped type here, so wrapping returns its
   * argument unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the parsed result. getContestListGroup is null when the server returns null for that
   * field, because its ResponseField is marked optional.
   */
  data class Data(
    val getContestListGroup: GetContestListGroup?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getContestListGroup?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getContestListGroup", "getContestListGroup",
              mapOf<String, Any?>("channelUrl" to mapOf<String, Any?>("kind" to "Variable",
              "variableName" to "channelUrl"), "roundId" to mapOf<String, Any?>("kind" to "Variable",
              "variableName" to "roundId"), "limit" to mapOf<String, Any?>("kind" to "Variable",
              "variableName" to "limit"), "page" to mapOf<String, Any?>("kind" to "Variable",
              "variableName" to "page")), true, null)
      )

      /**
       * Returns Data with a null getContestListGroup when the field is null, without reading any
       * nested objects.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getContestListGroup = readObject<GetContestListGroup>(RESPONSE_FIELDS[0]) { reader ->
          GetContestListGroup(reader)
        }
        Data(
            getContestListGroup = getContestListGroup
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper for code that needs a mapper object instead of a
       * direct call.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  /**
   * Holds one page of results: the edges, the round they belong to and the paging cursors. edges,
   * roundDetails and pageInfo are non-null, although single entries in edges may be null.
   */
  data class GetContestListGroup(
    val `__typename`: String = "ContestListForGroupResponse",
    val edges: List<Edge?>,
    val roundDetails: RoundDetails,
    val pageInfo: PageInfo
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order. A null entry in edges is written as a null
     * object, so the list keeps its length and positions.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { edge ->
          listItemWriter.writeObject(edge?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], roundDetails.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
    }

    companion object {
      /**
       * The index positions here are what invoke and marshaller use, so reordering this array
       * without updating both would mix up the fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GetContestListGroup = reader.run {
        // The !! assertions make a missing required field fail with a NullPointerException, not a
        // partly built object.
        val `__typename` = readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as an object through the Edge companion. The list itself is
        // required and asserted non-null, while each element may be null.
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!
        val roundDetails = readObject<RoundDetails>(RESPONSE_FIELDS[2]) { reader ->
          RoundDetails(reader)
        }!!
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader ->
          PageInfo(reader)
        }!!
        GetContestListGroup(
            `__typename` = `__typename`,
            edges = edges,
            roundDetails = roundDetails,
            pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<GetContestListGroup> = ResponseFieldMapper {
        GetContestListGroup.invoke(it)
      }
    }
  }

  /**
   * One contest entry: its id, the inviter's details and the contest itself. All four fields are
   * required.
   */
  data class Edge(
    val `__typename`: String = "ContestInviteDetail",
    val contestId: String,
    val inviterInfo: InviterInfo,
    val contest: Contest
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], contestId)
      writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("contestId", "contestId", null, false, null),
          ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
          ResponseField.forObject("contest", "contest", null, false, null)
      )

      /**
       * Reads fields in array order, asserting each one. A null inviterInfo or contest in the
       * reply throws a NullPointerException here, and the whole parse fails with it.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val `__typename` = readString(RESPONSE_FIELDS[0])!!
        val contestId = readString(RESPONSE_FIELDS[1])!!
        val inviterInfo = readObject<InviterInfo>(RESPONSE_FIELDS[2]) { reader ->
          InviterInfo(reader)
        }!!
        val contest = readObject<Contest>(RESPONSE_FIELDS[3]) { reader ->
          Contest(reader)
        }!!
        Edge(
            `__typename` = `__typename`,
            contestId = contestId,
            inviterInfo = inviterInfo,
            contest = contest
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper {
        Edge.invoke(it)
      }
    }
  }

  /**
   * Inviter details. Every field is required, so a reply lacking inviterId, teamName or
   * profilePicUrl fails the parse.
   */
  data class InviterInfo(
    val `__typename`: String = "InviterInfo",
    val inviterId: Int,
    val teamName: String,
    val profilePicUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeInt(RESPONSE_FIELDS[1], inviterId)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("inviterId", "inviterId", null, false, null),
          ResponseField.forString("teamName", "teamName", null, false, null),
          ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): InviterInfo = reader.run {
        val `__typename` = readString(RESPONSE_FIELDS[0])!!
        // readInt returns a nullable Int, so the assertion turns it into the non-null inviterId.
        val inviterId = readInt(RESPONSE_FIELDS[1])!!
        val teamName = readString(RESPONSE_FIELDS[2])!!
        val profilePicUrl = readString(RESPONSE_FIELDS[3])!!
        InviterInfo(
            `__typename` = `__typename`,
            inviterId = inviterId,
            teamName = teamName,
            profilePicUrl = profilePicUrl
        )
      }

      fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper {
        InviterInfo.invoke(it)
      }
    }
  }

  /**
   * Wraps a contest whose fields come from the ContestItem fragment, which is held in fragments
   * and not as separate properties.
   */
  data class Contest(
    val `__typename`: String = "Contest",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the fragment's fields into the same writer, so they all land flat
     * in one JSON object, as the reply had them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Groups the fragment data. Its only member is the ContestItem read from the same response
     * object as the enclosing Contest.
     */
    data class Fragments(
      val contestItem: ContestItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contestItem.marshaller())
      }

      companion object {
        /**
         * A fragment field keyed on __typename lets readFragment hand the current object to the
         * ContestItem reader.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! assertion requires readFragment to return a ContestItem. A null result fails the
         * parse with a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val contestItem = readFragment<ContestItem>(RESPONSE_FIELDS[0]) { reader ->
            ContestItem(reader)
          }!!
          Fragments(
              contestItem = contestItem
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename through index 0, then passes the same reader to Fragments, so ContestItem
       * reads from the object that has just been read and not from a nested one.
       */
      operator fun invoke(reader: ResponseReader): Contest = reader.run {
        val `__typename` = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Contest(
            `__typename` = `__typename`,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper {
        Contest.invoke(it)
      }
    }
  }

  /**
   * Round metadata. Only __typename is required. roundId, the name, start time, sport and both
   * squads may each be null, and invoke reads them without assertions.
   */
  data class RoundDetails(
    val `__typename`: String = "RoundDetails",
    val roundId: Int?,
    val roundName: String?,
    val roundStartTime: String?,
    val sport: String?,
    val squadFirst: SquadFirst?,
    val squadSecond: SquadSecond?
  ) {
    /**
     * Passing a null squad's null marshaller to writeObject writes the field as null, which keeps
     * the field present in the output.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeInt(RESPONSE_FIELDS[1], roundId)
      writer.writeString(RESPONSE_FIELDS[2], roundName)
      writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
      writer.writeString(RESPONSE_FIELDS[4], sport)
      writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("roundId", "roundId", null, true, null),
          ResponseField.forString("roundName", "roundName", null, true, null),
          ResponseField.forString("roundStartTime", "roundStartTime", null, true, null),
          ResponseField.forString("sport", "sport", null, true, null),
          ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
          ResponseField.forObject("squadSecond", "squadSecond", null, true, null)
      )

      /**
       * Only __typename is asserted. Every other field is read as nullable, so a sparse
       * roundDetails object still parses.
       */
      operator fun invoke(reader: ResponseReader): RoundDetails = reader.run {
        val `__typename` = readString(RESPONSE_FIELDS[0])!!
        val roundId = readInt(RESPONSE_FIELDS[1])
        val roundName = readString(RESPONSE_FIELDS[2])
        val roundStartTime = readString(RESPONSE_FIELDS[3])
        val sport = readString(RESPONSE_FIELDS[4])
        // The lambda runs only when squadFirst is present; a null squadFirst comes back as null.
        val squadFirst = readObject<SquadFirst>(RESPONSE_FIELDS[5]) { reader ->
          SquadFirst(reader)
        }
        val squadSecond = readObject<SquadSecond>(RESPONSE_FIELDS[6]) { reader ->
          SquadSecond(reader)
        }
        RoundDetails(
            `__typename` = `__typename`,
            roundId = roundId,
            roundName = roundName,
            roundStartTime = roundStartTime,
            sport = sport,
            squadFirst = squadFirst,
            squadSecond = squadSecond
        )
      }

      fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper {
        RoundDetails.invoke(it)
      }
    }
  }

  /**
   * Details for the first squad. Every field except __typename is nullable.
   */
  data class SquadFirst(
    val `__typename`: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      /**
       * Reads __typename as required and the four display strings as optional, in RESPONSE_FIELDS
       * order.
       */
      operator fun invoke(reader: ResponseReader): SquadFirst = reader.run {
        val `__typename` = readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = readString(RESPONSE_FIELDS[1])
        val squadName = readString(RESPONSE_FIELDS[2])
        val squadShortName = readString(RESPONSE_FIELDS[3])
        val squadColorPalette = readString(RESPONSE_FIELDS[4])
        SquadFirst(
            `__typename` = `__typename`,
            squadFlagUrl = squadFlagUrl,
            squadName = squadName,
            squadShortName = squadShortName,
            squadColorPalette = squadColorPalette
        )
      }

      fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper {
        SquadFirst.invoke(it)
      }
    }
  }

  /**
   * Same shape as SquadFirst, but a separate type, so the two squads cannot be passed in each
   * other's place.
   */
  data class SquadSecond(
    val `__typename`: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      /**
       * Mirrors SquadFirst.invoke: __typename is asserted, and the four strings may be null.
       */
      operator fun invoke(reader: ResponseReader): SquadSecond = reader.run {
        val `__typename` = readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = readString(RESPONSE_FIELDS[1])
        val squadName = readString(RESPONSE_FIELDS[2])
        val squadShortName = readString(RESPONSE_FIELDS[3])
        val squadColorPalette = readString(RESPONSE_FIELDS[4])
        SquadSecond(
            `__typename` = `__typename`,
            squadFlagUrl = squadFlagUrl,
            squadName = squadName,
            squadShortName = squadShortName,
            squadColorPalette = squadColorPalette
        )
      }

      fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper {
        SquadSecond.invoke(it)
      }
    }
  }

  /**
   * Paging cursors for this page. Both are nullable Int, so a caller paging forward must handle
   * null before it can pass nextPage as the non-null page of a new query.
   */
  data class PageInfo(
    val `__typename`: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], previousPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null)
      )

      /**
       * Neither cursor is asserted, so a reply that omits or nulls them still parses.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val `__typename` = readString(RESPONSE_FIELDS[0])!!
        val nextPage = readInt(RESPONSE_FIELDS[1])
        val previousPage = readInt(RESPONSE_FIELDS[2])
        PageInfo(
            `__typename` = `__typename`,
            nextPage = nextPage,
            previousPage = previousPage
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper {
        PageInfo.invoke(it)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier string returned by operationId().
     */
    const val OPERATION_ID: String =
        "117254f5560d4ca83830c239c1f546e9a8dbad6735f962223d793caf34e90ffa"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
    query ContestListForGroupQuery(${'$'}channelUrl: String!, ${'$'}roundId: Int!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = false, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {
      getContestListGroup(channelUrl: ${'$'}channelUrl, roundId: ${'$'}roundId, limit: ${'$'}limit, page: ${'$'}page) {
        __typename
        edges {
          __typename
          contestId
          inviterInfo {
            __typename
            inviterId
            teamName
            profilePicUrl
          }
          contest {
            __typename
            ...ContestItem
          }
        }
        roundDetails {
          __typename
          roundId
          roundName
          roundStartTime
          sport
          squadFirst {
            __typename
            squadFlagUrl
            squadName
            squadShortName
            squadColorPalette
          }
          squadSecond {
            __typename
            squadFlagUrl
            squadName
            squadShortName
            squadColorPalette
          }
        }
        pageInfo {
          __typename
          nextPage
          previousPage
        }
      }
    }
    fragment ContestItem on Contest {
      __typename
      contestName
      contestCategory
      contestType
      contestSize
      currentSize
      explanation
      currentPrizeAmount {
        __typename
        amount
        code
        symbol
      }
      currentPrizeDisplayText
      actualContestSize
      entryFee {
        __typename
        amount
        symbol
      }
      id
      inviteCode
      isInfiniteEntry
      isPartnerContest
      isGuaranteed
      isMultipleEntry
      prizeDisplayText
      numberOfWinners
      winnerPercent
      isMultipleEntry
      behaviour
      invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
        __typename
        channelName
        channelUrl
        invitationsCount
        coverUrl
        customType
      }
      myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
        __typename
        ...NetworkInfoFragment
      }
      maxAllowedTeams
      winnerBreakup(limit: 1) {
        __typename
        prizeDisplayText
      }
      prizeAmount {
        __typename
        amount
        symbol
      }
      isFreeEntry
      ... on Contest @include(if: ${'$'}isLoggedIn) {
        effectiveEntryFee {
          __typename
          amount
        }
      }
      match {
        __typename
        id
        status
      }
      tour {
        __typename
        id
        name
      }
      site
      ... on Contest @include(if: ${'$'}isJoined) {
        joinedTeamsCount
        hasJoined @include(if: ${'$'}isJoined)
      }
      myTeams @include(if: ${'$'}isJoined) {
        __typename
        id
      }
    }
    fragment NetworkInfoFragment on MyNetworkInfo {
      __typename
      networkMemberTeams {
        __typename
        ...NetworkMemberTeam
      }
      totalCount
    }
    fragment NetworkMemberTeam on TeamsInNetwork {
      __typename
      name
      profilePic {
        __typename
        src
      }
    }
    """.trimIndent()
        )

    /**
     * The name here matches the operation name in QUERY_DOCUMENT and is returned by name().
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestListForGroupQuery"
    }
  }
}
