/*
 * Defines a GraphQL query with no variables that fetches a list of reactions, each with an integer
 * id, a display name and a list of artwork sources. The query class supplies the operation id, the
 * minified document and empty variables to the Apollo runtime. On parsing,
 * SimpleOperationResponseParser calls responseFieldMapper, which builds Data, which builds each
 * FetchReaction, which builds each Artwork. Each nested type keeps a RESPONSE_FIELDS array whose
 * index order is shared by its reader and its marshaller, so reads and writes refer to the same
 * fields. Request bodies are built by OperationRequestBodyComposer from this operation.
 */
package com.app.dream11.core.service.graphql.api.Social.reactions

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The type parameters set both the raw data and the wrapped data to Data, so wrapData passes the
 * parsed value through unchanged.
 */
class FetchReactionsQuery : Query<FetchReactionsQuery.Data, FetchReactionsQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    override fun name(): OperationName = OPERATION_NAME
    override fun wrapData(data: Data?): Data? = data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The parser calls this mapper once for the root object, and Data.invoke then reads nested
        // objects through its own reader.
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

  /**
   * These three overloads fill in ScalarTypeAdapters.DEFAULT and then delegate to the overloads
   * that take explicit adapters.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that parsing follows the same BufferedSource
     * path as a streamed response.
     */
    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Passes autoPersistQueries as false and withQueryDocument as true, so the composed body
     * carries the full query text.
     */
    @JvmOverloads
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters,
    )

    data class Data(
        val fetchReactions: List<FetchReaction>,
    ) : Operation.Data {
        // A null list element is written as writeObject(null) because of the safe call on it.
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], fetchReactions,
                    { listItem, listItemWriter ->
                        listItem?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                    })
            }

        companion object {
            /**
             * The fourth argument is false, which marks the list as required in the Apollo field
             * definition.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("fetchReactions", "fetchReactions", null, false, null))

            /**
             * Both the list and each element are force-unwrapped. A missing list or any null
             * element throws NullPointerException instead of producing partial data, while an
             * empty JSON array yields an empty fetchReactions.
             */
            operator fun invoke(reader: ResponseReader) =
                Data(reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject { reader -> FetchReaction.invoke(reader) }
                }!!.map { it!! })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { reader -> invoke(reader) }
        }
    }

    /**
     * The __typename default is only used when the constructor is called without it, because
     * invoke always passes the value read from the response.
     */
    data class FetchReaction(
        val __typename: String = "Reactions",
        val id: Int,
        val displayName: String,
        val artwork: List<Artwork>,
    ) {
        /**
         * The writes follow RESPONSE_FIELDS indices 0 to 3, matching the order in which invoke
         * reads them.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], displayName)
                writer.writeList(RESPONSE_FIELDS[3], artwork,
                    { listItem, listItemWriter ->
                        listItem?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                    })
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null))

            /**
             * Every field is read with !!, so a null __typename, id, displayName or artwork list,
             * or a null artwork element, aborts parsing of the whole response.
             */
            operator fun invoke(reader: ResponseReader): FetchReaction {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val displayName = reader.readString(RESPONSE_FIELDS[2])!!
                val artwork = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject { reader -> Artwork.invoke(reader) }
                }!!.map { it!! }
                return FetchReaction(__typename, id, displayName, artwork)
            }

            fun Mapper(): ResponseFieldMapper<FetchReaction> =
                ResponseFieldMapper.invoke<FetchReaction> { reader -> invoke(reader) }
        }
    }

    data class Artwork(
        val __typename: String = "Artwork",
        val src: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null))

            /**
             * The arguments are positional: index 0 fills __typename and index 1 fills src. Either
             * value being null throws.
             */
            operator fun invoke(reader: ResponseReader) = Artwork(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!)

            fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke<Artwork> { reader -> invoke(reader) }
        }
    }

    companion object {
        /**
         * This is the value returned by operationId() and passed to OperationRequestBodyComposer
         * together with the document.
         */
        const val OPERATION_ID: String = "1e3e798af2c7f1a93a1f49f74bfe2b173af89f143b141a28abb6974611488f84"
        /**
         * Minification runs once, when the companion is initialised, and strips the newlines and
         * indentation from the document text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchReactions {\n  fetchReactions {\n    __typename\n    id\n    displayName\n    artwork {\n      __typename\n      src\n    }\n  }\n}")
        /**
         * Returns the same name as the operation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchReactions"
        }
    }
}
