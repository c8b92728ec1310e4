/*
 * Describes a GraphQL query that fetches the chat channel info mapped to one contest, given its
 * contestId, and turns the response into Kotlin objects. The outer class gives the Apollo runtime
 * the minified query text, the name, the identifier and the single contestId variable. Parsing
 * runs from SimpleOperationResponseParser through responseFieldMapper into Data.invoke, which
 * builds a ContestChannelInfo for each list item. Marshallers run the same path in reverse,
 * writing objects back through the shared RESPONSE_FIELDS arrays. Because of that, each array's
 * order must match the indices used by both the reader and the writer code.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

data class GetMappedChatOfContestQuery(
    val contestId: String
) : Query<GetMappedChatOfContestQuery.Data, GetMappedChatOfContestQuery.Data, Operation.Variables> {
    companion object {
        const val OPERATION_ID: String = "45493561499a7790105b912bf149ce85793d783c415b954fe610736cc006b5b9"
        /**
         * In the raw string, ${'$'} produces a literal dollar sign, trimMargin strips the leading
         * bars, and the minifier collapses the whitespace before the text is used.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query GetMappedChatOfContest(${'$'}contestId: ID!) {
        |  contestChannelInfo(contestId:${'$'}contestId) {
        |    __typename
        |    channelName
        |    coverUrl
        |    channelUrl
        |    customType
        |  }
        |}
        """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetMappedChatOfContest"
        }
    }
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // For a contestId of "123" this yields {contestId=123}; the LinkedHashMap keeps insertion
        // order stable.
        override fun valueMap(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["contestId"] = this@GetMappedChatOfContestQuery.contestId

            return linkedHashMap
        }
        // Writes contestId as the ID custom scalar, so the configured scalar adapters decide how
        // it is encoded.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("contestId", CustomType.ID, this@GetMappedChatOfContestQuery.contestId)
        }
    }
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables(): Operation.Variables = variables
    override fun name(): OperationName = OPERATION_NAME
    override fun operationId(): String = OPERATION_ID
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }
    /**
     * Data is both the raw type and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @JvmOverloads
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and reuses the
        // overload above.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @JvmOverloads
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Going by the Apollo composer's parameters, false turns automatic persisted queries off
        // and true includes the query document in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Forwards both flags to the composer unchanged, so the caller chooses persisted-query and
     * document inclusion.
     */
    override fun composeRequestBody(z: Boolean, z1: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, z, z1, scalarTypeAdapters)
    }

    /**
     * One entry of the contestChannelInfo list. The __typename default of "ContestChatInfo"
     * applies only when an instance is built by hand, because invoke passes the value read from
     * the response.
     */
    data class ContestChannelInfo(
        val `__typename`: String = "ContestChatInfo",
        val channelName: String,

        val coverUrl: String?,

        val channelUrl: String,

        val customType: CustomChannelType
    ) {
        /**
         * Writes the fields at indices 0 to 4, in the same order as RESPONSE_FIELDS. customType
         * goes out as its rawValue string, and a null coverUrl is passed through as is.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@ContestChannelInfo.`__typename`)
                writer.writeString(RESPONSE_FIELDS[1], this@ContestChannelInfo.channelName)
                writer.writeString(RESPONSE_FIELDS[2], this@ContestChannelInfo.coverUrl)
                writer.writeString(RESPONSE_FIELDS[3], this@ContestChannelInfo.channelUrl)
                writer.writeString(RESPONSE_FIELDS[4], this@ContestChannelInfo.customType.rawValue)
            }
        }
        companion object {
            /**
             * coverUrl is the only field marked optional (true). customType is declared as an enum
             * field but is read and written as a string.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("channelName", "channelName", null, false, null),
                ResponseField.forString("coverUrl", "coverUrl", null, true, null),
                ResponseField.forString("channelUrl", "channelUrl", null, false, null),
                ResponseField.forEnum("customType", "customType", null, false, null)
            )
            /**
             * Fields declared non-optional are read with !!, so a null __typename, channelName,
             * channelUrl or customType throws a NullPointerException and fails the parse. Only
             * coverUrl may stay null. The customType string is converted through
             * CustomChannelType.safeValueOf.
             */
            fun invoke(reader: ResponseReader): ContestChannelInfo {
                val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!
                val channelName = reader.readString(RESPONSE_FIELDS[1])!!
                val coverUrl = reader.readString(RESPONSE_FIELDS[2])
                val channelUrl = reader.readString(RESPONSE_FIELDS[3])!!
                val customType = CustomChannelType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
                return ContestChannelInfo(
                    `__typename` = `__typename`,
                    channelName = channelName,
                    coverUrl = coverUrl,
                    channelUrl = channelUrl,
                    customType = customType
                )
            }

            fun Mapper(): ResponseFieldMapper<ContestChannelInfo> =
                object : ResponseFieldMapper<ContestChannelInfo> {
                    override fun map(responseReader: ResponseReader): ContestChannelInfo = invoke(responseReader)
                }
        }
    }
    /**
     * Root of the response: both the list itself and each of its items may be null.
     */
    data class Data(
        val contestChannelInfo: List<ContestChannelInfo?>?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // For a null list, list?.forEach writes no items; a null item reaches writeObject
                // as null.
                writer.writeList(
                    RESPONSE_FIELDS[0],
                    this@Data.contestChannelInfo
                ) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
            }
        }
        companion object {
            /**
             * The argument map records that the field's contestId argument is bound to the
             * operation variable of the same name, matching the query document. The list is marked
             * optional (true).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "contestChannelInfo", "contestChannelInfo",
                    mapOf(
                        "contestId" to
                            mapOf(
                                "kind" to
                                    "Variable",
                                "variableName" to "contestId"
                            )
                    ),
                    true,
                    null
                )
            )
            /**
             * Each list element is read as an object and passed to ContestChannelInfo.invoke, so
             * one item with a missing required field fails the whole Data.
             */
            fun invoke(reader: ResponseReader): Data {
                return Data(
                    contestChannelInfo = reader.readList<ContestChannelInfo>(RESPONSE_FIELDS[0]) { reader -> reader.readObject<ContestChannelInfo> { reader -> ContestChannelInfo.invoke(reader) } }
                )
            }

            /**
             * Gives the same result as the outer query's responseFieldMapper, for callers that
             * need a Data mapper on its own.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
            }
        }
    }
}
