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
 * Unread message count of one chat group (written from its callers: GraphQLApiService sends the group id,
 * SendbirdChatFeature reads channelUnreadMessageCount, which may be absent).
 */
data class FetchUnreadCountOfAGroupQuery(
    val groupId: String
) : Query<FetchUnreadCountOfAGroupQuery.Data, FetchUnreadCountOfAGroupQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap() = mutableMapOf<String, Any?>().also {
            it["groupId"] = groupId
        }

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("groupId", groupId)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val channelUnreadMessageCount: Int?
    ) : Operation.Data {

        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeInt(RESPONSE_FIELDS[0], this.channelUnreadMessageCount)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forInt("channelUnreadMessageCount", "channelUnreadMessageCount",
                    mapOf<String, Any?>("groupId" to mapOf("kind" to "Variable", "variableName" to "groupId")),
                    true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = Data(
                channelUnreadMessageCount = reader.readInt(RESPONSE_FIELDS[0])
            )
        }
    }

    companion object {
        // SHA-256 of the minified QUERY_DOCUMENT, as Apollo's codegen derives operation ids.
        const val OPERATION_ID: String =
            "e8eaec243997f0ce5917dc7833b1c07842022389b1713095727341bd6e0f4033"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
                    |query FetchUnreadCountOfAGroup(${'$'}groupId: String!) {
                    |  channelUnreadMessageCount(groupId: ${'$'}groupId)
                    |}
                    """.trimMargin())

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchUnreadCountOfAGroup"
        }
    }
}
