/*
 * Defines one GraphQL query that fetches a paged list of matches for a group channel, each with
 * contest invites and round details. The top class holds the call's variables and gives the
 * document, name and id to the Apollo runtime. The runtime uses it to build the request body and
 * to parse the reply into the nested Data tree. Each nested class pairs a marshaller, which writes
 * the object back out, with a companion invoke that reads it from a ResponseReader. Both use the
 * same positional RESPONSE_FIELDS array. Required fields are read with !!, so a null from the
 * server for any of them throws while parsing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MatchListForGroupQuery(
    val channelUrl: String,
    val limit: Int,
    val page: Int,
    val isJoined: Input<Boolean> = Input.absent(),
    val isLoggedIn: Input<Boolean> = Input.absent(),
    val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
    val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<MatchListForGroupQuery.Data, MatchListForGroupQuery.Data, Operation.Variables> {
    /**
     * Returns the minified text built once in the companion, so every instance sends the same
     * document.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. Optional flags are added only when defined. For example,
        // limit=10, page=1 and isJoined=Input.fromNullable(false) give {channelUrl, limit=10,
        // page=1, isJoined=false}, and the other three keys are absent.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("channelUrl", channelUrl)
            put("limit", limit)
            put("page", page)
            // An Input that is defined but holds null is still put into the map. That sends an
            // explicit null, which under GraphQL rules does not fall back to the document's
            // default.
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

        // Writes the same variables as valueMap(), with the same defined checks. Keep the two
        // blocks in step when adding a variable, or the JSON body and the map will disagree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("channelUrl", channelUrl)
            writer.writeInt("limit", limit)
            writer.writeInt("page", page)

            // writeBoolean takes the nullable value as it is, so a defined null is written as null
            // instead of being skipped.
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
     * Hands out the single variables object created with this instance.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Data is already the result type the runtime expects, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Reading starts at Data.invoke, which descends through the nested invoke functions for each
     * object and list.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

    /**
     * The main parse path. The other three overloads all end here, and
     * SimpleOperationResponseParser reads the JSON and calls responseFieldMapper() for the data
     * part.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in an okio Buffer so they can go through the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, which is enough because this query declares no custom
     * scalar fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Goes through the ByteString overload, then the Buffer wrapping, then the main parse.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query text and turns off automatic persisted queries. Only the
     * adapters can be chosen here.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Same body as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The one overload that lets callers send only the hash (autoPersistQueries) or leave out the
     * document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Root of the parsed reply. getMatchListForGroup is nullable, so a null at the top level
     * parses without error while deeper required fields still throw.
     */
    data class Data(
        val getMatchListForGroup: GetMatchListForGroup?
    ) : Operation.Data {
        /**
         * Writes the root field through the child marshaller. A null child is passed to
         * writeObject as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getMatchListForGroup?.marshaller())
            }
        }

        companion object {

            /**
             * The arguments are variable references by name, not literal values. The runtime
             * resolves them against variables().valueMap(), so the field is tied to this call's
             * channelUrl, limit and page. The true marks the field nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("getMatchListForGroup", "getMatchListForGroup", mapOf(Pair("channelUrl", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName", "channelUrl"))), Pair("limit", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName", "limit"))), Pair("page", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName", "page")))),
            true, null)
            )

            /**
             * The lambda runs only when the reader finds a non-null object for the field.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(getMatchListForGroup = reader.readObject<GetMatchListForGroup>(RESPONSE_FIELDS[0]) { objectReader -> GetMatchListForGroup.invoke(objectReader) })
            }
        }
    }

    /**
     * One page of the group's match list. pageInfo is the paging for the whole list, unlike the
     * optional per-match PageInfo inside MatchList.
     */
    data class GetMatchListForGroup(
        val __typename: String = "GroupMatchListResponse",
        val roundCount: Int?,
        val overAllContestCount: Int?,
        val matchList: List<MatchList>,
        val pageInfo: PageInfo1
    ) {
        /**
         * The writing order follows RESPONSE_FIELDS. Index i here and in invoke must name the same
         * field, or values are written under the wrong keys.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], roundCount)
                writer.writeInt(RESPONSE_FIELDS[2], overAllContestCount)
                // Each MatchList writes itself through its own marshaller. values can be null only
                // if the list itself is null, which the non-null property rules out.
                writer.writeList(RESPONSE_FIELDS[3], this.matchList) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[4], this.pageInfo.marshaller())
            }
        }

        companion object {

            /**
             * matchList and pageInfo are marked non-nullable (false), which matches the !! in
             * invoke. roundCount and overAllContestCount may be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("roundCount", "roundCount", null, true, null),
                ResponseField.forInt("overAllContestCount", "overAllContestCount", null, true, null),
                ResponseField.forList("matchList", "matchList", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            /**
             * matchList is unwrapped twice. The list must be present, and each item goes through
             * it!!, so one null entry in the server array throws. pageInfo likewise must be
             * present.
             */
            operator fun invoke(reader: ResponseReader): GetMatchListForGroup {
                return GetMatchListForGroup(__typename = reader.readString(RESPONSE_FIELDS[0])!!, roundCount = reader.readInt(RESPONSE_FIELDS[1]), overAllContestCount = reader.readInt(RESPONSE_FIELDS[2]), matchList = reader.readList<MatchList>(RESPONSE_FIELDS[3]) { listItemReader -> listItemReader.readObject<MatchList> { objectReader -> MatchList.invoke(objectReader) } }!!.map { it!! }, pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[4]) { objectReader -> PageInfo1.invoke(objectReader) }!!)
            }
        }
    }

    /**
     * One match row. edges keeps List<Edge?>, so null entries from the server are kept, unlike
     * matchList above. pageInfo is optional here.
     */
    data class MatchList(
        val __typename: String = "MatchInviteData",
        val contestCount: Int?,
        val edges: List<Edge?>,
        val roundDetails: RoundDetails,
        val pageInfo: PageInfo?
    ) {
        /**
         * Null edges are written as null objects, so null positions are kept when the list is
         * written back out.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], contestCount)
                // value?.marshaller() lets a null edge through without calling into a missing
                // object.
                writer.writeList(RESPONSE_FIELDS[2], this.edges) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[3], this.roundDetails.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], this.pageInfo?.marshaller())
            }
        }

        companion object {

            /**
             * edges and roundDetails are marked required and read with !!. pageInfo is nullable,
             * so it is read without !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("contestCount", "contestCount", null, true, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            /**
             * The edges list itself must be non-null, but its items are kept as read, nulls
             * included.
             */
            operator fun invoke(reader: ResponseReader): MatchList {
                return MatchList(__typename = reader.readString(RESPONSE_FIELDS[0])!!, contestCount = reader.readInt(RESPONSE_FIELDS[1]), edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readObject<Edge> { objectReader -> Edge.invoke(objectReader) } }!!, roundDetails = reader.readObject<RoundDetails>(RESPONSE_FIELDS[3]) { objectReader -> RoundDetails.invoke(objectReader) }!!, pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[4]) { objectReader -> PageInfo.invoke(objectReader) })
            }
        }
    }

    /**
     * Every field except __typename is nullable, so a round with no squads or start time still
     * parses. roundStartTime is kept as the raw string the server sends.
     */
    data class RoundDetails(
        val __typename: String = "RoundDetails",
        val roundId: Int?,
        val roundName: String?,
        val roundStartTime: String?,
        val sport: String?,
        val squadFirst: SquadFirst?,
        val squadSecond: SquadSecond?
    ) {
        /**
         * The squad objects are written only when present. A null squad is written as a null
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], roundId)
                writer.writeString(RESPONSE_FIELDS[2], roundName)
                writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
                writer.writeString(RESPONSE_FIELDS[4], sport)
                writer.writeObject(RESPONSE_FIELDS[5], this.squadFirst?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], this.squadSecond?.marshaller())
            }
        }

        companion object {

            /**
             * Indices 5 and 6 are the two squads. Their order must match the reads in invoke.
             */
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
             * Only __typename is forced non-null. The rest are copied through as they are, null
             * included.
             */
            operator fun invoke(reader: ResponseReader): RoundDetails {
                return RoundDetails(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    roundId = reader.readInt(RESPONSE_FIELDS[1]),
                    roundName = reader.readString(RESPONSE_FIELDS[2]),
                    roundStartTime = reader.readString(RESPONSE_FIELDS[3]),
                    sport = reader.readString(RESPONSE_FIELDS[4]),
                    squadFirst = reader.readObject<SquadFirst>(RESPONSE_FIELDS[5]) { objectReader -> SquadFirst.invoke(objectReader) },
                    squadSecond = reader.readObject<SquadSecond>(RESPONSE_FIELDS[6]) { objectReader -> SquadSecond.invoke(objectReader) }
                )
            }
        }
    }

    /**
     * One contest invite within a match. contestId, inviterInfo and contest are all required, so a
     * missing one fails the parse of the whole reply.
     */
    data class Edge(
        val __typename: String = "ContestInviteDetail",
        val contestId: String,
        val inviterInfo: InviterInfo,
        val contest: Contest
    ) {
        /**
         * The inviter and contest are written through their own marshallers. Both are non-null, so
         * there are no null checks here.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.contestId)
                writer.writeObject(RESPONSE_FIELDS[2], this.inviterInfo.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], this.contest.marshaller())
            }
        }

        companion object {

            /**
             * All four fields are non-nullable, matching the four !! in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("contestId", "contestId", null, false, null),
                ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
                ResponseField.forObject("contest", "contest", null, false, null)
            )

            /**
             * Each nested object is read and then forced non-null. A null inviterInfo or contest
             * throws NullPointerException here.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(__typename = reader.readString(RESPONSE_FIELDS[0])!!, contestId = reader.readString(RESPONSE_FIELDS[1])!!, inviterInfo = reader.readObject<InviterInfo>(RESPONSE_FIELDS[2]) { objectReader -> InviterInfo.invoke(objectReader) }!!, contest = reader.readObject<Contest>(RESPONSE_FIELDS[3]) { objectReader -> Contest.invoke(objectReader) }!!)
            }
        }
    }

    /**
     * Holds only __typename plus the ContestItem fragment. All other contest fields live inside
     * Fragments.contestItem and are read at the same JSON level as __typename.
     */
    data class Contest(
        val __typename: String = "Contest",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets the fragment write its own fields into the same object.
         * There is no nested object for the fragment.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Marshals straight into the current writer, so the fragment's fields sit next to
                // __typename.
                this.fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val contestItem: ContestItem
        ) {
            /**
             * writeFragment merges the fragment's fields into the enclosing object instead of
             * nesting them.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeFragment(this.contestItem.marshaller())
                }
            }

            companion object {

                /**
                 * A forFragment field keyed on __typename. The reader uses it to read the fragment
                 * from the current object rather than from a child.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment must be present. A null from readFragment throws.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(contestItem = reader.readFragment<ContestItem>(RESPONSE_FIELDS[0]) { objectReader -> ContestItem.invoke(objectReader) }!!)
                }
            }
        }

        companion object {

            /**
             * Contest.invoke reads only index 0. Fragment reading goes through the Fragments array
             * instead.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Passes the same reader to Fragments.invoke, so the fragment is read from the Contest
             * object itself.
             */
            operator fun invoke(reader: ResponseReader): Contest {
                return Contest(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments.invoke(reader))
            }
        }
    }

    /**
     * The person who sent the invite. All three data fields are required, and each is read with
     * !!.
     */
    data class InviterInfo(
        val __typename: String = "InviterInfo",
        val inviterId: Int,
        val teamName: String,
        val profilePicUrl: String
    ) {
        /**
         * The writing order follows RESPONSE_FIELDS indices 0 to 3.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.inviterId)
                writer.writeString(RESPONSE_FIELDS[2], this.teamName)
                writer.writeString(RESPONSE_FIELDS[3], this.profilePicUrl)
            }
        }

        companion object {

            /**
             * Every field is non-nullable, matching the !! on each read in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("inviterId", "inviterId", null, false, null),
                ResponseField.forString("teamName", "teamName", null, false, null),
                ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null)
            )

            /**
             * inviterId is an Int read with !!, so a null or missing id throws instead of
             * defaulting to 0.
             */
            operator fun invoke(reader: ResponseReader): InviterInfo {
                return InviterInfo(__typename = reader.readString(RESPONSE_FIELDS[0])!!, inviterId = reader.readInt(RESPONSE_FIELDS[1])!!, teamName = reader.readString(RESPONSE_FIELDS[2])!!, profilePicUrl = reader.readString(RESPONSE_FIELDS[3])!!)
            }
        }
    }

    /**
     * One side of the match. Only __typename is required, so any of the flag, names or palette may
     * be null.
     */
    data class SquadFirst(
        val __typename: String = "GroupLeaderboardSquad",
        val squadFlagUrl: String?,
        val squadName: String?,
        val squadShortName: String?,
        val squadColorPalette: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
                writer.writeString(RESPONSE_FIELDS[2], squadName)
                writer.writeString(RESPONSE_FIELDS[3], squadShortName)
                writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
            }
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
             * Each optional string is copied as read. Only __typename is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): SquadFirst {
                return SquadFirst(__typename = reader.readString(RESPONSE_FIELDS[0])!!, squadFlagUrl = reader.readString(RESPONSE_FIELDS[1]), squadName = reader.readString(RESPONSE_FIELDS[2]), squadShortName = reader.readString(RESPONSE_FIELDS[3]), squadColorPalette = reader.readString(RESPONSE_FIELDS[4]))
            }
        }
    }

    /**
     * Same shape and rules as SquadFirst. It is a separate class so each squad field of
     * RoundDetails has its own type.
     */
    data class SquadSecond(
        val __typename: String = "GroupLeaderboardSquad",
        val squadFlagUrl: String?,
        val squadName: String?,
        val squadShortName: String?,
        val squadColorPalette: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
                writer.writeString(RESPONSE_FIELDS[2], squadName)
                writer.writeString(RESPONSE_FIELDS[3], squadShortName)
                writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
            }
        }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
                ResponseField.forString("squadName", "squadName", null, true, null),
                ResponseField.forString("squadShortName", "squadShortName", null, true, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): SquadSecond {
                return SquadSecond(__typename = reader.readString(RESPONSE_FIELDS[0])!!, squadFlagUrl = reader.readString(RESPONSE_FIELDS[1]), squadName = reader.readString(RESPONSE_FIELDS[2]), squadShortName = reader.readString(RESPONSE_FIELDS[3]), squadColorPalette = reader.readString(RESPONSE_FIELDS[4]))
            }
        }
    }

    /**
     * Paging info for one match's edges. MatchList holds it as nullable. A null nextPage or
     * previousPage is passed through as null.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val nextPage: Int?,
        val previousPage: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], nextPage)
                writer.writeInt(RESPONSE_FIELDS[2], previousPage)
            }
        }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("nextPage", "nextPage", null, true, null),
                ResponseField.forInt("previousPage", "previousPage", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo {
                return PageInfo(__typename = reader.readString(RESPONSE_FIELDS[0])!!, nextPage = reader.readInt(RESPONSE_FIELDS[1]), previousPage = reader.readInt(RESPONSE_FIELDS[2]))
            }
        }
    }

    /**
     * Same shape as PageInfo, but this is the top-level paging for getMatchListForGroup and is
     * required there. It is a separate type so the two fields can be changed apart.
     */
    data class PageInfo1(
        val __typename: String = "PageInfo",
        val nextPage: Int?,
        val previousPage: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], nextPage)
                writer.writeInt(RESPONSE_FIELDS[2], previousPage)
            }
        }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("nextPage", "nextPage", null, true, null),
                ResponseField.forInt("previousPage", "previousPage", null, true, null)
            )

            /**
             * Like PageInfo.invoke. The caller, GetMatchListForGroup.invoke, then forces the whole
             * object non-null.
             */
            operator fun invoke(reader: ResponseReader): PageInfo1 {
                return PageInfo1(__typename = reader.readString(RESPONSE_FIELDS[0])!!, nextPage = reader.readInt(RESPONSE_FIELDS[1]), previousPage = reader.readInt(RESPONSE_FIELDS[2]))
            }
        }
    }

    /**
     * Shared constants that every instance returns from operationId(), queryDocument() and name().
     */
    companion object {
        /**
         * A fixed identifier returned from operationId(). It is kept as a constant so every
         * instance reports the same value.
         */
        const val OPERATION_ID: String =
            "ec78ad571f1a8e8dceed68beac553d88ab0a567ed2eaf8541db2c3a0f0b21885"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query MatchListForGroupQuery(${'$'}channelUrl: String!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = true, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {\n" +
                    "  getMatchListForGroup(channelUrl: ${'$'}channelUrl, limit: ${'$'}limit, page: ${'$'}page) {\n" +
                    "    __typename\n" +
                    "    roundCount\n" +
                    "    overAllContestCount\n" +
                    "    matchList {\n" +
                    "      __typename\n" +
                    "      contestCount\n" +
                    "      edges {\n" +
                    "        __typename\n" +
                    "        contestId\n" +
                    "        inviterInfo {\n" +
                    "          __typename\n" +
                    "          inviterId\n" +
                    "          teamName\n" +
                    "          profilePicUrl\n" +
                    "        }\n" +
                    "        contest {\n" +
                    "          __typename\n" +
                    "          ...ContestItem\n" +
                    "        }\n" +
                    "      }\n" +
                    "      roundDetails {\n" +
                    "        __typename\n" +
                    "        roundId\n" +
                    "        roundName\n" +
                    "        roundStartTime\n" +
                    "        sport\n" +
                    "        squadFirst {\n" +
                    "          __typename\n" +
                    "          squadFlagUrl\n" +
                    "          squadName\n" +
                    "          squadShortName\n" +
                    "          squadColorPalette\n" +
                    "        }\n" +
                    "        squadSecond {\n" +
                    "          __typename\n" +
                    "          squadFlagUrl\n" +
                    "          squadName\n" +
                    "          squadShortName\n" +
                    "          squadColorPalette\n" +
                    "        }\n" +
                    "      }\n" +
                    "      pageInfo {\n" +
                    "        __typename\n" +
                    "        nextPage\n" +
                    "        previousPage\n" +
                    "      }\n" +
                    "    }\n" +
                    "    pageInfo {\n" +
                    "      __typename\n" +
                    "      nextPage\n" +
                    "      previousPage\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment ContestItem on Contest {\n" +
                    "  __typename\n" +
                    "  contestName\n" +
                    "  contestCategory\n" +
                    "  contestType\n" +
                    "  contestSize\n" +
                    "  currentSize\n" +
                    "  explanation\n" +
                    "  currentPrizeAmount {\n" +
                    "    __typename\n" +
                    "    amount\n" +
                    "    code\n" +
                    "    symbol\n" +
                    "  }\n" +
                    "  currentPrizeDisplayText\n" +
                    "  actualContestSize\n" +
                    "  entryFee {\n" +
                    "    __typename\n" +
                    "    amount\n" +
                    "    symbol\n" +
                    "  }\n" +
                    "  id\n" +
                    "  inviteCode\n" +
                    "  isInfiniteEntry\n" +
                    "  isPartnerContest\n" +
                    "  isGuaranteed\n" +
                    "  isMultipleEntry\n" +
                    "  prizeDisplayText\n" +
                    "  numberOfWinners\n" +
                    "  winnerPercent\n" +
                    "  isMultipleEntry\n" +
                    "  behaviour\n" +
                    "  invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {\n" +
                    "    __typename\n" +
                    "    channelName\n" +
                    "    channelUrl\n" +
                    "    invitationsCount\n" +
                    "    coverUrl\n" +
                    "    customType\n" +
                    "  }\n" +
                    "  myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {\n" +
                    "    __typename\n" +
                    "    ...NetworkInfoFragment\n" +
                    "  }\n" +
                    "  maxAllowedTeams\n" +
                    "  winnerBreakup(limit: 1) {\n" +
                    "    __typename\n" +
                    "    prizeDisplayText\n" +
                    "  }\n" +
                    "  prizeAmount {\n" +
                    "    __typename\n" +
                    "    amount\n" +
                    "    symbol\n" +
                    "  }\n" +
                    "  isFreeEntry\n" +
                    "  ... on Contest @include(if: ${'$'}isLoggedIn) {\n" +
                    "    effectiveEntryFee {\n" +
                    "      __typename\n" +
                    "      amount\n" +
                    "    }\n" +
                    "  }\n" +
                    "  match {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    status\n" +
                    "  }\n" +
                    "  tour {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    name\n" +
                    "  }\n" +
                    "  site\n" +
                    "  ... on Contest @include(if: ${'$'}isJoined) {\n" +
                    "    joinedTeamsCount\n" +
                    "    hasJoined @include(if: ${'$'}isJoined)\n" +
                    "  }\n" +
                    "  myTeams @include(if: ${'$'}isJoined) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment NetworkInfoFragment on MyNetworkInfo {\n" +
                    "  __typename\n" +
                    "  networkMemberTeams {\n" +
                    "    __typename\n" +
                    "    ...NetworkMemberTeam\n" +
                    "  }\n" +
                    "  totalCount\n" +
                    "}\n" +
                    "fragment NetworkMemberTeam on TeamsInNetwork {\n" +
                    "  __typename\n" +
                    "  name\n" +
                    "  profilePic {\n" +
                    "    __typename\n" +
                    "    src\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * The fixed operation name given by name(). It matches the name in the query header of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MatchListForGroupQuery"
            }
        }
    }
}
