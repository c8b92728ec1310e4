/*
 * Describes one GraphQL query that fetches a single contest, chosen by site, match, tour and
 * contest id, along with its teams, fees, tour name and match timing. The outer query class
 * supplies the minified query text, its identifier and name, and turns its four constructor values
 * into request variables. Request bodies are composed, and raw responses parsed, through Apollo's
 * shared helpers, which call back into responseFieldMapper. Parsing runs top-down: Data reads the
 * contest object, and Contest reads its scalars and its nested Tour, Match, EntryFee,
 * EffectiveEntryFee and MyTeam objects. MyTeam then hands its own reader to Fragments for the
 * ContestTeams fields. Each nested class pairs a RESPONSE_FIELDS array with a reader factory and a
 * marshaller that use the same field indices, so all three must change together.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * The four constructor values are both the data-class identity and the source of the request
 * variables, so two queries built with equal site, matchId, tourId and contestId compare equal and
 * share a hashCode.
 */
data class DynamicContestChatCardQuery(
    val site: String,
    val matchId: Int,
    val tourId: Int,
    val contestId: String
) : Query<DynamicContestChatCardQuery.Data, DynamicContestChatCardQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Built once per instance and marked transient so Java serialization skips it; because it is
     * declared in the body, it also stays out of equals, hashCode, toString and copy, which only
     * see the constructor values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Plain map view of the variables: with site "a", matchId 5, tourId 7 and contestId "c1",
        // it yields four entries keyed exactly as the $-names declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = mapOf(
            "site" to site,
            "matchId" to matchId,
            "tourId" to tourId,
            "contestId" to contestId
        )

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same four values into the request's variables object; each key must match
            // a name in the query's variable list ($site, $matchId, $tourId, $contestId) for the
            // argument to bind.
            return InputFieldMarshaller { writer ->
                writer.writeString("site", this@DynamicContestChatCardQuery.site)
                writer.writeInt("matchId", this@DynamicContestChatCardQuery.matchId)
                writer.writeInt("tourId", this@DynamicContestChatCardQuery.tourId)
                // contestId goes through the ID custom scalar rather than writeString, so its
                // encoding comes from the adapter that ScalarTypeAdapters holds for CustomType.ID.
                writer.writeCustom("contestId", CustomType.ID, this@DynamicContestChatCardQuery.contestId)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data(it) resolves to Data.Companion.invoke and not to the data-class constructor, because
     * the argument is a ResponseReader; this is how the parser builds the root object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * The query's data type and its wrapped type are the same class, so the parsed value is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every parse overload ends here; the others only turn a ByteString into an okio Buffer or
     * supply ScalarTypeAdapters.DEFAULT. An IOException from reading the source propagates to the
     * caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters)
        : Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so they can be read as a BufferedSource by the overload
     * above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters)
        : Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Uses fixed flags: autoPersistQueries is false and withQueryDocument is true, so the full
     * query text is included alongside the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters)
        : ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes both flags through unchanged, so the caller decides whether persisted-query handling
     * applies and whether the query text is sent.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * Root of the response. contest is non-null, so a response without it fails inside the reader
     * instead of yielding a Data.
     */
    data class Data(
        val contest: Contest
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes contest under RESPONSE_FIELDS[0] using the contest's own marshaller,
            // mirroring what invoke reads.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
            }
        }

        companion object {
            /**
             * Each argument map ties a field argument to a query variable by name, so the argument
             * values can be resolved from variables(). The field argument id is fed by the
             * variable contestId, not by a variable named id. The false flag marks contest as
             * non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "contest", "contest", mapOf(
                        "site" to mapOf("kind" to "Variable", "variableName" to "site"),
                        "matchId" to mapOf("kind" to "Variable", "variableName" to "matchId"),
                        "tourId" to mapOf("kind" to "Variable", "variableName" to "tourId"),
                        "id" to mapOf("kind" to "Variable", "variableName" to "contestId")
                    ), false, null
                )
            )

            /**
             * readObject gives null when contest is absent or null; the !! then throws
             * NullPointerException, which aborts the whole parse.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    contest = readObject<Contest>(RESPONSE_FIELDS[0]) { reader ->
                        Contest(reader)
                    }!!
                )
            }

            /**
             * Wraps invoke for callers that need a ResponseFieldMapper object rather than a direct
             * reader call; the nested classes follow the same pattern.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Nullable properties line up with the true nullability flags in RESPONSE_FIELDS and non-null
     * ones with false. The __typename default only applies when an instance is built by hand,
     * because invoke always passes the value it reads.
     */
    data class Contest(
        val __typename: String = "Contest",
        val myTeams: List<MyTeam>?,
        val id: String?,
        val contestCategory: ContestCategory,
        val entryFee: EntryFee,
        val tour: Tour,
        val isMultipleEntry: Boolean,
        val currentSize: Int,
        val maxAllowedTeams: Int?,
        val joinedTeamsCount: Int?,
        val hasJoined: Boolean,
        val contestSize: Int,
        val prizeDisplayText: String?,
        val effectiveEntryFee: EffectiveEntryFee?,
        val match: Match
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order from index 0 to 14. Adding or removing a field
         * shifts every later index, both here and in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Contest.__typename)
                // A null myTeams is handed straight to writeList; each present item is written as
                // an object through its own marshaller.
                writer.writeList(
                    RESPONSE_FIELDS[1],
                    this@Contest.myTeams
                ) { list, listItemWriter ->
                    list?.forEach { listItem ->
                        listItem?.marshaller()?.let { listItemWriter.writeObject(it) }
                    }
                }
                // The cast is needed because writeCustom takes the CustomTypeField subtype that
                // forCustomType creates at index 2.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Contest.id)
                // Enums are written as their rawValue string, the reverse of the safeValueOf
                // conversion in invoke.
                writer.writeString(RESPONSE_FIELDS[3], this@Contest.contestCategory.rawValue)
                writer.writeObject(RESPONSE_FIELDS[4], this@Contest.entryFee.marshaller())
                writer.writeObject(RESPONSE_FIELDS[5], this@Contest.tour.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[6], this@Contest.isMultipleEntry)
                writer.writeInt(RESPONSE_FIELDS[7], this@Contest.currentSize)
                writer.writeInt(RESPONSE_FIELDS[8], this@Contest.maxAllowedTeams)
                writer.writeInt(RESPONSE_FIELDS[9], this@Contest.joinedTeamsCount)
                writer.writeBoolean(RESPONSE_FIELDS[10], this@Contest.hasJoined)
                writer.writeInt(RESPONSE_FIELDS[11], this@Contest.contestSize)
                writer.writeString(RESPONSE_FIELDS[12], this@Contest.prizeDisplayText)
                // effectiveEntryFee may be null, in which case writeObject receives a null
                // marshaller for that field.
                writer.writeObject(RESPONSE_FIELDS[13], this@Contest.effectiveEntryFee?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[14], this@Contest.match.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument of each entry is its nullability flag. The 15 entries run from
             * __typename at index 0 to match at index 14, and the order must match the selection
             * set in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("myTeams", "myTeams", null, true, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
                ResponseField.forObject("entryFee", "entryFee", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
                ResponseField.forInt("currentSize", "currentSize", null, false, null),
                ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
                ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
                ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
                ResponseField.forInt("contestSize", "contestSize", null, false, null),
                ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
                ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
                ResponseField.forObject("match", "match", null, false, null)
            )

            /**
             * Each !! turns a missing non-null field into a NullPointerException. The optional
             * fields id, maxAllowedTeams, joinedTeamsCount, prizeDisplayText and effectiveEntryFee
             * pass through as null.
             */
            operator fun invoke(reader: ResponseReader): Contest = reader.run {
                // myTeams may be null as a whole, but map { it!! } rejects a null element inside a
                // present list. A list of [team, null] therefore throws, while a null list yields
                // myTeams = null and an empty list yields an empty list.
                Contest(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    myTeams = readList<MyTeam>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<MyTeam> { reader ->
                            MyTeam(reader)
                        }
                    }?.map { it!! },
                    id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    contestCategory = ContestCategory.safeValueOf(readString(RESPONSE_FIELDS[3])!!),
                    entryFee = readObject<EntryFee>(RESPONSE_FIELDS[4]) { reader ->
                        EntryFee(reader)
                    }!!,
                    tour = readObject<Tour>(RESPONSE_FIELDS[5]) { reader ->
                        Tour(reader)
                    }!!,
                    isMultipleEntry = readBoolean(RESPONSE_FIELDS[6])!!,
                    currentSize = readInt(RESPONSE_FIELDS[7])!!,
                    maxAllowedTeams = readInt(RESPONSE_FIELDS[8]),
                    joinedTeamsCount = readInt(RESPONSE_FIELDS[9]),
                    hasJoined = readBoolean(RESPONSE_FIELDS[10])!!,
                    contestSize = readInt(RESPONSE_FIELDS[11])!!,
                    prizeDisplayText = readString(RESPONSE_FIELDS[12]),
                    effectiveEntryFee = readObject<EffectiveEntryFee>(RESPONSE_FIELDS[13]) { reader ->
                        EffectiveEntryFee(reader)
                    },
                    match = readObject<Match>(RESPONSE_FIELDS[14]) { reader ->
                        Match(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Tour carries only its name; both fields are required and are read with !!.
     */
    data class Tour(
        val __typename: String = "Tour",
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Tour.name)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Tour = reader.run {
                Tour(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    name = readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * startTime is read as the DATE custom scalar, so turning the raw value into a java.util.Date
     * relies on the adapter in the ScalarTypeAdapters passed to parse. status goes through
     * MatchStatus.safeValueOf after a null check.
     */
    data class Match(
        val __typename: String = "Match",
        val id: Int,
        val startTime: Date,
        val status: MatchStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
                // Cast for the same reason as in Contest: writeCustom needs the CustomTypeField
                // created at index 2.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Match.startTime)
                writer.writeString(RESPONSE_FIELDS[3], this@Match.status.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Match = reader.run {
                Match(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1])!!,
                    startTime = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
                )
            }

            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * A team entry whose fields beyond __typename come from the ContestTeams fragment, which is
     * held in Fragments.
     */
    data class MyTeam(
        val __typename: String = "UserTeam",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@MyTeam.__typename)
                // The fragment's fields are written into the same object writer right after
                // __typename, giving one flat object, as in the response shape.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val contestTeams: ContestTeams
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(contestTeams.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The fragment is read from the same reader as the surrounding MyTeam object
                    // and built by ContestTeams.invoke; a null result throws through !!.
                    val contestTeams = readFragment<ContestTeams>(RESPONSE_FIELDS[0]) { reader ->
                        ContestTeams.invoke(reader)
                    }!!

                    Fragments(contestTeams = contestTeams)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.invoke receives this same reader, so __typename and the fragment fields
             * are taken from one JSON object rather than a nested one.
             */
            operator fun invoke(reader: ResponseReader): MyTeam = reader.run {
                MyTeam(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(this)
                )
            }

            fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Fee for joining the contest. It is required on Contest, unlike EffectiveEntryFee, which has
     * the same shape but may be absent.
     */
    data class EntryFee(
        val __typename: String = "Currency",
        val amount: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@EntryFee.__typename)
                // amount is a Double, so fractional values survive parsing and marshalling; for
                // example, 49.5 is read and written back as 49.5.
                writer.writeDouble(RESPONSE_FIELDS[1], this@EntryFee.amount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
                EntryFee(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    amount = readDouble(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Same two fields as EntryFee, but kept as a separate class because it maps a separate,
     * nullable field of Contest.
     */
    data class EffectiveEntryFee(
        val __typename: String = "Currency",
        val amount: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@EffectiveEntryFee.__typename)
                writer.writeDouble(RESPONSE_FIELDS[1], this@EffectiveEntryFee.amount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
                EffectiveEntryFee(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    amount = readDouble(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Opaque identifier returned by operationId() for this operation.
         */
        const val OPERATION_ID: String = "f0b3ff10086dfe224edd6891460f4f2325c802b47831afdd9b4dda867a772124"

        /**
         * Minified once, when the companion object initialises. \$ stops Kotlin from treating
         * $site and the other names as string templates. The ContestTeams fragment definition is
         * appended because myTeams spreads it, and every selection here must stay in step with the
         * RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query DynamicContestChatCard(\$site: String!, \$matchId: Int!, \$tourId: Int!, \$contestId: ID!) {\n" +
                "  contest(site: \$site, matchId: \$matchId, tourId: \$tourId, id: \$contestId) {\n" +
                "    __typename\n" +
                "    myTeams {\n" +
                "      __typename\n" +
                "      ...ContestTeams\n" +
                "    }\n" +
                "    id\n" +
                "    contestCategory\n" +
                "    entryFee {\n" +
                "      __typename\n" +
                "      amount\n" +
                "    }\n" +
                "    tour {\n" +
                "      __typename\n" +
                "      name\n" +
                "    }\n" +
                "    isMultipleEntry\n" +
                "    currentSize\n" +
                "    maxAllowedTeams\n" +
                "    joinedTeamsCount\n" +
                "    hasJoined\n" +
                "    contestSize\n" +
                "    prizeDisplayText\n" +
                "    effectiveEntryFee {\n" +
                "      __typename\n" +
                "      amount\n" +
                "    }\n" +
                "    match {\n" +
                "      __typename\n" +
                "      id\n" +
                "      startTime\n" +
                "      status\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ContestTeams on UserTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  user {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "  rank\n" +
                "  winningAmount {\n" +
                "    __typename\n" +
                "    amount\n" +
                "  }\n" +
                "}"
        )

        /**
         * Name returned by name(); it matches the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DynamicContestChatCard"
        }
    }
}
