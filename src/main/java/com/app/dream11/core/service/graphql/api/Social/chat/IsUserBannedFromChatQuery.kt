/*
 * Defines an Apollo GraphQL query that asks whether one user is banned from chat. It sends a
 * userId as its only variable and reads back a status flag and an optional mute end date. The
 * outer class gives Apollo the operation id, minified document and name, builds request bodies and
 * parses responses. Parsing runs through Data.Mapper, which reads the single isUserBannedFromChat
 * object and passes its reader to IsUserBannedFromChat.invoke. Marshallers take the reverse path,
 * writing fields by index into the same RESPONSE_FIELDS arrays that the readers use.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class over userId alone, two queries for the same user compare equal and
 * have the same hash.
 */
data class IsUserBannedFromChatQuery(
    val userId: Int
) : Query<IsUserBannedFromChatQuery.Data, IsUserBannedFromChatQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        Data.Mapper()

    /**
     * The shared parser reads the JSON and builds Data through this query's responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
     * actual parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true mean the body carries the full query document rather than only an
     * automatic persisted query reference, matching the parameter order of the three-argument
     * overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "userId" must match $userId in QUERY_DOCUMENT and the name written by marshaller
        // below, or the server receives no value for the required Int! argument.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
                this["userId"] = userId
            }

        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller {
	    writer ->
            writer.writeInt("userId", userId)
            }
    }

    /**
     * __typename defaults to "Response" when built in code, but invoke always takes the value from
     * the server.
     */
    data class IsUserBannedFromChat(
        val __typename: String = "Response",
        val status: Boolean,
        val muteEndDate: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
	    writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], status)
            writer.writeString(RESPONSE_FIELDS[2], muteEndDate)
        }
        companion object {
            /**
             * The indices 0, 1 and 2 are shared by marshaller and invoke, so reordering this array
             * changes which field each one reads and writes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("status", "status", null, false, null),
                    ResponseField.forString("muteEndDate", "muteEndDate", null, true, null)
                )
            /**
             * The !! on __typename and status throws NullPointerException if the server omits
             * them; only muteEndDate may come back null.
             */
            operator fun invoke(reader: ResponseReader): IsUserBannedFromChat {
                return IsUserBannedFromChat(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    muteEndDate = reader.readString(RESPONSE_FIELDS[2])
                )
            }
            fun Mapper(): ResponseFieldMapper<IsUserBannedFromChat> {
                return ResponseFieldMapper<IsUserBannedFromChat>{
                    responseReader ->
                        IsUserBannedFromChat.invoke(responseReader)
                }
            }
        }
    }

    data class Data(
        val isUserBannedFromChat: IsUserBannedFromChat
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
	    writer ->
            RESPONSE_FIELDS[0].let {
                it ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    isUserBannedFromChat.marshaller()
                )
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("isUserBannedFromChat", "isUserBannedFromChat", mapOf<String, Any>("userId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId")),
                            false, null)
                )
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    isUserBannedFromChat = reader.readObject(RESPONSE_FIELDS[0]) { reader -> IsUserBannedFromChat.invoke(reader) }!!
                )
            }
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper<Data>{ responseReader -> Data.invoke(responseReader) }
            }
        }
    }
    companion object {
        const val OPERATION_ID: String = "4eb760967ebe31a56029c8bf296d51488e560c7990da2e800cb86481eabf9626"
        /**
         * Minified once when the companion is initialised; queryDocument() returns it, and it is
         * included in bodies whose withQueryDocument flag is true.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query IsUserBannedFromChat(\$userId: Int!) {\n  isUserBannedFromChat(userId: \$userId) {\n    __typename\n    status\n    muteEndDate\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "IsUserBannedFromChat"
        }
    }
}
