/*
 * Sends a list of phone numbers to the server as a GraphQL mutation and turns the reply into typed
 * objects describing the matched users. Requests are built by OperationRequestBodyComposer from
 * this object's id, query document and variables. Replies travel from a ByteString or
 * BufferedSource through SimpleOperationResponseParser into responseFieldMapper, then down through
 * Data, PhoneBookSyncV1, Edge and Artwork. Each nested type has a RESPONSE_FIELDS array read by
 * position, and its reader and marshaller must index it in that same order.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Leaving phoneNumber as Input.absent() drops the variable from the request entirely, which
 * differs from a defined Input holding null. The variables object below is not a constructor
 * property, so equality and copy() depend only on phoneNumber.
 */
data class PhonebookSyncMutation(
    val phoneNumber: Input<List<String>> = Input.absent()
) : Mutation<PhonebookSyncMutation.Data, PhonebookSyncMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The raw and wrapped data types are both Data, so the parsed value is handed back unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Parsing enters the typed model here; each nested level is built by its own companion
        // invoke.
        return ResponseFieldMapper { Data(it) }
    }

    /**
     * The flags decide whether the body carries the persisted-query id, the full document text, or
     * both.
     */
    override fun composeRequestBody(
        shouldAutoPersistQuery: Boolean,
        shouldIncludeQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = shouldAutoPersistQuery,
            withQueryDocument = shouldIncludeQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Callers that give only adapters always get the full document sent and persisted queries off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same as above, but with the default scalar adapters, so no custom scalar mapping is applied.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are written into a fresh okio Buffer so the BufferedSource overload can do the
        // actual parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * phoneBookSyncV1 is nullable because its response field below is declared optional.
     */
    data class Data(val phoneBookSyncV1: PhoneBookSyncV1?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // If phoneBookSyncV1 is null, a null marshaller is passed and the field is written
                // as null.
                it.writeObject(RESPONSE_FIELDS[0], phoneBookSyncV1?.marshaller())
            }
        }

        companion object {

            /**
             * The argument map ties the server argument phoneBook to the operation variable
             * phoneNumber, matching the query document, so its value comes from the variables at
             * run time rather than a literal.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "phoneBookSyncV1",
                    "phoneBookSyncV1",
                    mapOf<String, Any>(
                        "phoneBook" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "phoneNumber"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Builds Data from a reader positioned on the response's data object; a null
             * phoneBookSyncV1 skips the nested reader.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    phoneBookSyncV1 = reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader -> PhoneBookSyncV1(reader) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * The __typename default only applies when the object is built by hand; parsing always passes
     * the value read from the response.
     */
    data class PhoneBookSyncV1(
        val __typename: String = "SearchUsers",
        val edges: List<Edge>
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // Each edge writes itself through its own marshaller, keeping the list order.
                it.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        companion object {

            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null)
            )

            /**
             * A missing __typename or edges list throws a NullPointerException, and map { it!! }
             * throws if any list entry is null; an empty edges list is accepted and gives an empty
             * list.
             */
            operator fun invoke(reader: ResponseReader): PhoneBookSyncV1 {
                return PhoneBookSyncV1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    edges = reader.readList(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Edge> { reader -> Edge(reader) }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<PhoneBookSyncV1> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * One matched user. id and myConnectionStatus are required; the other scalar fields may be
     * null in the response.
     */
    data class Edge(
        val __typename: String = "SearchUser",
        val id: Int,
        val isCurrentUser: Boolean?,
        val mobileNumber: String?,
        val teamName: String?,
        val userGuid: String?,
        val myConnectionStatus: MyConnectionStatus,
        val userFullName: String?,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeInt(RESPONSE_FIELDS[1], id)
                it.writeBoolean(RESPONSE_FIELDS[2], isCurrentUser)
                it.writeString(RESPONSE_FIELDS[3], mobileNumber)
                it.writeString(RESPONSE_FIELDS[4], teamName)
                it.writeString(RESPONSE_FIELDS[5], userGuid)
                // The enum goes out as its rawValue string, the same form the reader turns back
                // into MyConnectionStatus.
                it.writeString(RESPONSE_FIELDS[6], myConnectionStatus.rawValue)
                it.writeString(RESPONSE_FIELDS[7], userFullName)
                it.writeList(RESPONSE_FIELDS[8], artwork) { value, listItemWriter ->
                    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Nine fields, indexes 0 to 8; invoke passes them to the constructor by position, so
             * reordering this array or the constructor parameters silently misassigns values.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forBoolean("isCurrentUser", "isCurrentUser", null, true, null),
                ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
                ResponseField.forString("teamName", "teamName", null, true, null),
                ResponseField.forString("userGuid", "userGuid", null, true, null),
                ResponseField.forEnum("myConnectionStatus", "myConnectionStatus", null, false, null),
                ResponseField.forString("userFullName", "userFullName", null, true, null),
                ResponseField.forList("artwork", "artwork", null, false, null),
            )

            /**
             * A missing id or myConnectionStatus throws before the object is built; turning the
             * status string into an enum value is left to MyConnectionStatus.safeValueOf. Like
             * edges, artwork must be present and hold no null entries.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readList(RESPONSE_FIELDS[8]) { reader ->
                        reader.readObject<Artwork> { reader -> Artwork(reader) }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Image entry for a user; both fields are required by the reader.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
            )

            /**
             * Arguments are positional: index 0 fills __typename and index 1 fills src, and either
             * missing throws.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Artwork> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {

        /**
         * Returned by operationId() and passed to the request composer as the operation's
         * identifier.
         */
        const val OPERATION_ID = "93d34ed085697da0ccc610b90fd7609708c1cd326054895385773ac38aa010e8"

        /**
         * Minified once when the companion is initialised; the field names selected here must
         * match the names in each RESPONSE_FIELDS array, or the reader will not find them.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
              mutation PhonebookSyncMutation(${'$'}phoneNumber:[String!]) {
                phoneBookSyncV1(phoneBook: ${'$'}phoneNumber) {
                  __typename
                  edges {
                    __typename
                    id
                    isCurrentUser
                    mobileNumber
                    teamName
                    userGuid
                    myConnectionStatus
                    userFullName
                    artwork {
                      __typename
                      src
                    }
                  }
                }
              }
            """.trimIndent()
        )

        /**
         * Operation name reported to Apollo, matching the name declared in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PhonebookSyncMutation"
            }
        }
    }

    /**
     * Kept out of Java serialization; it is always derived from phoneNumber, so it carries no
     * state of its own.
     */
    @Transient
    private val variables = object : Operation.Variables() {

        // Example: phoneNumber = Input.fromNullable(listOf("a", "b")) gives {"phoneNumber": ["a",
        // "b"]}, while Input.absent() gives an empty map.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            if (phoneNumber.defined) {
                map["phoneNumber"] = phoneNumber.value
            }
            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                if (phoneNumber.defined) {
                    // When phoneNumber is defined but holds null, writeList gets a null writer and
                    // the variable is written as an explicit null; otherwise each number is
                    // written as a string in list order.
                    it.writeList("phoneNumber", phoneNumber.value?.let { list ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            list.forEach { value ->
                                listItemWriter.writeString(value)
                            }
                        }
                    })
                }
            }
        }
    }
}
