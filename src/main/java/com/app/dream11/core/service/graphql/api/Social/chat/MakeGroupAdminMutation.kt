/*
 * Defines a GraphQL mutation that asks the server to make the listed users admins of the chat
 * channel named by channelUrl, and reads back whether it worked. The two constructor properties
 * feed a Variables object, which exposes them both as a map and through a marshaller that writes
 * them into the request. Request bodies come from the Apollo request composer, which combines this
 * operation's query text, name and variables. Parsing runs through the Apollo response parser,
 * which calls responseFieldMapper; Data.invoke then reads the nullable addAdminInGroup object, and
 * AddAdminInGroup.invoke reads its fields. Each marshaller writes fields in the same order as its
 * RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

@Suppress("NAME_SHADOWING")
data class MakeGroupAdminMutation(
    val channelUrl: String,
    val users: List<String>
) : Mutation<MakeGroupAdminMutation.Data, MakeGroupAdminMutation.Data?, Operation.Variables> {
    /**
     * Transient keeps this anonymous object out of Java serialization of the mutation; it reads
     * the val properties on each call, so it stays in step with channelUrl and users.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the variable names declared in QUERY_DOCUMENT, $channelUrl and $users,
        // or the server cannot bind them.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put(
                "channelUrl",
                this@MakeGroupAdminMutation.channelUrl
            )
            put(
                "users",
                this@MakeGroupAdminMutation.users
            )
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("channelUrl", this@MakeGroupAdminMutation.channelUrl)
            // Each user string is written as the ID custom scalar, matching the [ID]! type in the
            // query, so the scalar adapters given at compose time decide its encoding; an empty
            // users list writes an empty array.
            writer.writeList("users") { listItemWriter ->
                this@MakeGroupAdminMutation.users.forEach {
                    val users: String = it
                    listItemWriter.writeCustom(CustomType.ID, users)
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * The parser hands this mapper a reader already placed on the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    /**
     * The data type and the result type are the same here, so nothing is wrapped.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data?> =
        ResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a new okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data?> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data?> = parse(
        source,
        ScalarTypeAdapters.DEFAULT
    )

    override fun parse(byteString: ByteString): Response<Data?> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Persisted queries are off and the query text is included, so the server gets the full
     * document rather than only OPERATION_ID.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = RequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The __typename default only applies when this object is built by hand; invoke always passes
     * the value read from the response.
     */
    data class AddAdminInGroup(
        val __typename: String = "SuccessResponse",
        val success: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], success)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AddAdminInGroup {
                // Both fields are declared non-nullable, so a null value here throws from the !!
                // operator instead of building a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
                return AddAdminInGroup(__typename=__typename, success=success)
            }

            fun Mapper(): ResponseFieldMapper<AddAdminInGroup> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    data class Data(
        val addAdminInGroup: AddAdminInGroup?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], addAdminInGroup?.marshaller())
        }

        companion object {
            /**
             * The arguments map ties each field argument to an operation variable by name. The
             * true flag marks addAdminInGroup as nullable, which is why Data holds
             * AddAdminInGroup?.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "addAdminInGroup",
                    "addAdminInGroup",
                    mapOf<String, Any>("channelUrl" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "channelUrl"),
                        "users" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "users")),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The nested block runs only when the response holds an object for this field; a
                // null field leaves addAdminInGroup null.
                val addAdminInGroup = reader.readObject<AddAdminInGroup>(RESPONSE_FIELDS[0]) { reader ->
                    AddAdminInGroup.invoke(reader)
                }
                return Data(addAdminInGroup=addAdminInGroup)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    companion object {
        /**
         * A fixed identifier for this operation, sent in place of the query text when persisted
         * queries are used.
         */
        const val OPERATION_ID: String = "ea65b5dc99c31f4b7497cecd30cc8b4da3cafc31be9c8ef150c66e6da24722a9"

        /**
         * trimMargin strips everything up to each | prefix before minify collapses the whitespace,
         * and ${'$'} puts a literal dollar sign into the raw string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation MakeGroupAdminMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {
            |  addAdminInGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {
            |    __typename
            |    success
            |  }
            |}
            """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "MakeGroupAdminMutation"
        }
    }
}
