/*
 * Builds the GraphQL query that asks the server to start a chat with one user, and turns the reply
 * into typed objects. The query supplies Apollo with its text, its single userGuid variable, its
 * name and id, and the parse overloads pass raw bytes to ResponseParser, which uses
 * responseFieldMapper to build Data. Data reads StartChat, which reads an optional ChannelInfo.
 * Each nested type keeps one RESPONSE_FIELDS array that both its reader and its marshaller index
 * by position, so the two stay in step.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as OperationSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as documentOf
import kotlin.collections.mapOf
import kotlin.Pair

/**
 * Query that starts a chat with the given user and returns the chat channel and the connection status.
 */
data class ChannelAndConnectionInfoQuery(
        val userGuid: String
) : Query<ChannelAndConnectionInfoQuery.Data, ChannelAndConnectionInfoQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization of the query skips this anonymous object; equality
     * and hashing of the data class ignore it because it is not a constructor property.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Gives userGuid under the same name as the $userGuid variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["userGuid"] = userGuid
        }

        // Writes the same userGuid into the request's variables JSON as a string.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("userGuid", userGuid)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    /**
     * Other parse overloads end here; ByteString input is copied into an okio Buffer, and
     * overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString),
            scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersist false and withQueryDocument true, so the body carries the full query
     * text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
            OperationSerializer.compose(this, false, true,
            scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString = OperationSerializer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose persisted-query mode and whether to include the query text, with
     * operationId supplying the id.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters):
            okio.ByteString = OperationSerializer.compose(this, autoPersist, withQueryDocument,
            scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is returned unchanged, since this query's data and result types are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * __typename defaults to the server's object type name; connectionInfo is required while
     * channelInfo may be missing.
     */
    data class StartChat(
            val __typename: String = "ChannelAndConnectionInfo",
            val channelInfo: ChannelInfo?,
            val connectionInfo: MyConnectionStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // When channelInfo is null the marshaller passed is null, so the field is written
                // as null.
                writer.writeObject(RESPONSE_FIELDS[1], channelInfo?.marshaller())
                writer.writeString(RESPONSE_FIELDS[2], connectionInfo.rawValue)
            }
        }

        companion object {
            /**
             * Positions 0, 1 and 2 must match the indexes in marshaller and invoke; only
             * channelInfo is declared optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false,
                    null), ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
                    ResponseField.forEnum("connectionInfo", "connectionInfo", null, false, null))

            /**
             * A missing __typename or connectionInfo makes the !! throw NullPointerException;
             * channelInfo becomes null when readObject yields null. The enum string goes through
             * MyConnectionStatus.safeValueOf rather than being matched here.
             */
            operator fun invoke(reader: ResponseReader): StartChat  = StartChat(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1]) { reader
                    ->
                ChannelInfo(reader)
            }, MyConnectionStatus.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!))

            fun Mapper(): ResponseFieldMapper<StartChat> = object : ResponseFieldMapper<StartChat> {
                override fun map(responseReader: ResponseReader): StartChat = StartChat(responseReader)
            }
        }
    }

    /**
     * Both channelUrl and customType are required, so a channel is only built when the server
     * sends both.
     */
    data class ChannelInfo(
            val __typename: String = "ChannelInfo",
            val channelUrl: String,
            val customType: ChannelCustomType
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], channelUrl)
                writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false,
                    null), ResponseField.forString("channelUrl", "channelUrl", null, false,
                    null), ResponseField.forEnum("customType", "customType", null, false, null))

            /**
             * Reads fields in RESPONSE_FIELDS order; a null channelUrl or customType throws
             * through !!, and customType is mapped by ChannelCustomType.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): ChannelInfo  = ChannelInfo(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!, ChannelCustomType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!))

            fun Mapper(): ResponseFieldMapper<ChannelInfo> = object : ResponseFieldMapper<ChannelInfo> {
                override fun map(responseReader: ResponseReader): ChannelInfo = ChannelInfo(responseReader)
            }
        }
    }

    /**
     * Root of the response, holding the non-null result of the startChat field.
     */
    data class Data(
            val startChat: StartChat
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], startChat.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map binds startChat's userGuid argument to the operation variable
             * named userGuid, matching startChat(userGuid:$userGuid) in the query text.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("startChat",
                    "startChat", mapOf(Pair("userGuid",
                    mapOf(Pair("kind", "Variable"), Pair("variableName", "userGuid")))), false,
                    null))

            /**
             * startChat is required, so a null object from the reader throws through !! instead of
             * producing Data.
             */
            operator fun invoke(reader: ResponseReader): Data  = Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                StartChat(reader)
            }!!)

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data(responseReader)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and sent when a request uses persisted-query mode.
         */
        const val OPERATION_ID: String =
    "4a4071ab965a12f471c3ce01a325dcc8758d3a7863caac09c4f882f97d4aecd3"

        /**
         * Minified so repeated whitespace in the text is collapsed before it is sent; the
         * selection must match the fields the nested readers expect.
         */
        val QUERY_DOCUMENT: String = documentOf("query ChannelAndConnectionInfoQuery(\$userGuid: String!) {\n" +
                "  startChat(userGuid:\$userGuid) {\n" +
                "    __typename\n" +
                "    channelInfo {\n" +
                "      __typename\n" +
                "      channelUrl\n" +
                "      customType\n" +
                "    }\n" +
                "    connectionInfo\n" +
                "  }\n" +
                "}")

        /**
         * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ChannelAndConnectionInfoQuery"
        }
    }
}
