/*
 * Sends a user GUID, a list of message requests and a request action type as the
 * sendMessageRequestV2 GraphQL mutation and reads back the resulting channel's URL and custom
 * type. The mutation class supplies the minified query document, operation id and name, plus a
 * variables object whose marshaller writes each argument into the body built by
 * OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, and Data reads the nested SendMessageRequestV2 object through
 * its own field table. The parse and composeRequestBody overloads all funnel into single
 * implementations, filling in ScalarTypeAdapters.DEFAULT when no adapters are given.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MessageRequest
import com.app.dream11.core.service.graphql.api.type.RequestActionType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The three constructor values are the mutation's arguments; being a data class, two instances
 * with the same arguments compare equal.
 */
data class SendMessageRequestMutation(
    val userGuid: String,
    val messages: List<MessageRequest>,
    val requestActionType: RequestActionType
) : Mutation<SendMessageRequestMutation.Data, SendMessageRequestMutation.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }

    /**
     * The parser calls back into responseFieldMapper of this same operation to turn the JSON data
     * object into Data.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the byte string in an okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(): ByteString = composeRequestBody(
        ScalarTypeAdapters.DEFAULT)

    /**
     * Passes shouldOptimize false and shouldSerializeNull true, so null variable values are
     * written out rather than dropped.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    /**
     * Built once per instance and kept out of Java serialization; it reads the constructor
     * properties through the outer this reference.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys match the variable names declared in QUERY_DOCUMENT, which the field arguments in
        // Data refer to.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["userGuid"] = this@SendMessageRequestMutation.userGuid
            this["messages"] = this@SendMessageRequestMutation.messages
            this["requestActionType"] = this@SendMessageRequestMutation.requestActionType
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("userGuid", this@SendMessageRequestMutation.userGuid)
            // Each MessageRequest writes itself through its own marshaller, so an empty list
            // produces an empty JSON array.
            writer.writeList("messages") { listItemWriter ->
                for (item in this@SendMessageRequestMutation.messages) {
                    listItemWriter.writeObject(item.marshaller())
                }
            }
            // The enum is sent as its rawValue string, the form the server schema expects, rather
            // than the Kotlin constant name.
            writer.writeString("requestActionType",
                this@SendMessageRequestMutation.requestActionType.rawValue)
        }
    }

    override fun composeRequestBody(
        shouldOptimize: Boolean,
        shouldSerializeNull: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this,
        shouldOptimize, shouldSerializeNull, scalarTypeAdapters)

    /**
     * Mirrors the mutation's selection set; __typename defaults to ChannelInfo when built in code
     * rather than read from a response.
     */
    data class SendMessageRequestV2(
        val __typename: String = "ChannelInfo",
        val channelUrl: String,
        val customType: ChannelCustomType
    ) {
        // Writes fields in the same index order as RESPONSE_FIELDS, with customType turned back
        // into its rawValue string.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@SendMessageRequestV2.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@SendMessageRequestV2.channelUrl)
            writer.writeString(RESPONSE_FIELDS[2], this@SendMessageRequestV2.customType.rawValue)
        }

        companion object {
            /**
             * All three fields are declared non-nullable (the false argument), which the non-null
             * assertions in invoke rely on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("channelUrl", "channelUrl", null, false, null),
                ResponseField.forEnum("customType", "customType", null, false, null)
            )

            /**
             * A missing string field throws NullPointerException from the assertion; the
             * customType string is converted through ChannelCustomType.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): SendMessageRequestV2 =
                SendMessageRequestV2(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(
                    RESPONSE_FIELDS[1])!!, ChannelCustomType.Companion.safeValueOf(reader.readString(
                        RESPONSE_FIELDS[2])!!))

            fun Mapper(): ResponseFieldMapper<SendMessageRequestV2> =
                ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
        }
    }

    /**
     * The result field is nullable, so a response with a null sendMessageRequestV2 still yields a
     * Data instance.
     */
    data class Data(
        val sendMessageRequestV2: SendMessageRequestV2?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0],
                this@Data.sendMessageRequestV2?.marshaller())
        }

        companion object {
            /**
             * Each argument is a Variable reference by name, so the actual values come from the
             * variables valueMap when the request is composed.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("sendMessageRequestV2", "sendMessageRequestV2",
                    mapOf("userGuid" to
                        mapOf("kind" to
                            "Variable", "variableName" to
                            "userGuid"), "messages" to
                        mapOf("kind" to
                        "Variable", "variableName" to
                        "messages"), "requestActionType" to
                        mapOf("kind" to
                        "Variable", "variableName" to
                        "requestActionType")), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }

            /**
             * readObject hands a nested reader for the object to SendMessageRequestV2.invoke and
             * returns null when the field is null.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(reader.readObject<SendMessageRequestV2>(RESPONSE_FIELDS[0]) { reader ->
                    SendMessageRequestV2.invoke(reader)
                })
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(), sent alongside or instead of the query text
         * depending on how the request is composed.
         */
        const val OPERATION_ID: String = "b74b5674d4868d2edff8d30543da806a6c5faa1a08fd9a73069346792a0a4f7c"

        /**
         * Minified once when the companion loads; each ${'$'} template emits a literal dollar sign
         * for the GraphQL variable names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation SendMessageRequestMutation(${'$'}userGuid:String!, ${'$'}messages:[MessageRequest!]!, ${'$'}requestActionType:RequestActionType!) {\n  sendMessageRequestV2(userGuid:${'$'}userGuid, messages:${'$'}messages, requestActionType:${'$'}requestActionType) {\n    __typename\n    channelUrl\n    customType\n  }\n}")

        /**
         * One shared instance backs every call to name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SendMessageRequestMutation"
        }
    }
}
