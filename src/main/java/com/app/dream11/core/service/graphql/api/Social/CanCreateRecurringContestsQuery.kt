/*
 * Defines a GraphQL query that asks whether recurring contests can be created for one group id and
 * returns a single non-null boolean. The query object supplies the document, name, operation id
 * and a variables object built from groupId. Apollo composes the request body from these and
 * parses the reply through SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data from a ResponseReader. Data reads and writes its one field through the same RESPONSE_FIELDS
 * entry, so parsing and marshalling use identical field metadata.
 */
package com.app.dream11.core.service.graphql.api.Social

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

data class CanCreateRecurringContestsQuery(
    val groupId: String
) : Query<CanCreateRecurringContestsQuery.Data, CanCreateRecurringContestsQuery.Data,
        Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // Builds a fresh map on each call, with groupId as its only entry.
        override fun valueMap() = mutableMapOf<String, Any?>().also {
            it["groupId"] = groupId
        }

        // Writes groupId under the same name the document declares as $groupId: String!.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("groupId", groupId)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call returns a new mapper that delegates to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data(reader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer and reuses the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the full query text goes in
     * the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the operation data and the wrapped result, so it is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val canCreateRecurringContests: Boolean
    ) : Operation.Data {

        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeBoolean(RESPONSE_FIELDS[0], this.canCreateRecurringContests)
        }

        companion object {
            /**
             * The argument map tells the reader that the field's groupId argument takes the
             * groupId variable. The false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forBoolean("canCreateRecurringContests",
                        "canCreateRecurringContests", mapOf<String, Any?>(
                                "groupId" to mapOf("kind" to "Variable", "variableName" to "groupId")
                        ), false, null)
            )

            /**
             * The !! throws if the reader yields null for this field.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                canCreateRecurringContests = reader.readBoolean(RESPONSE_FIELDS[0])!!
            )

            /**
             * Gives the same mapping as the query's responseFieldMapper, for callers that hold
             * only Data.
             */
            fun Mapper() = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "22355c81b5af8fa2d3d92581ffa01c83f0bb8b86e769304c39b1af2fbd960eb5"

        /**
         * trimMargin strips the leading pipes. ${'$'} yields a literal dollar sign. minify then
         * collapses the whitespace before the document is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
                    |query CanCreateRecurringContests(${'$'}groupId: String!) {
                    |  canCreateRecurringContests(groupId: ${'$'}groupId)
                    |}
                    """.trimMargin())

        /**
         * Matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CanCreateRecurringContests"
        }
    }
}
