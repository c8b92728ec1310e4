/*
 * Defines one GraphQL query that sends five caller-supplied strings and reads back a nullable list
 * of strings. The constructor values feed a variables object whose map and marshaller emit the
 * same five names in the same order, and the request composer turns the operation and variables
 * into a request body. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data from the field table in Data's companion, and Data's
 * marshaller writes through that same table.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Response
import okio.Buffer
import kotlin.collections.mapOf
import okio.BufferedSource
import kotlin.Pair
import okio.ByteString
import java.io.IOException

/**
 * * Queries blacklisted UPI apps
 * */
data class BlackListedUPIAppsQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val checksum: String,
    val base64Request: String
) : Query<BlackListedUPIAppsQuery.Data, BlackListedUPIAppsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Data is both the raw and the wrapped result type, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Built once per instance from the constructor values; data-class equals and hashCode use only
     * the five constructor properties, not this field.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order, so the map lists the variables in the same order
        // the marshaller below writes them.
        override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
            put("merchantKey", merchantKey)
            put("accountKey", accountKey)
            put("customerId", customerId)
            put("checksum", checksum)
            put("base64Request", base64Request)
        }

        // Names written here must match the dollar-prefixed variables in QUERY_DOCUMENT and the
        // variableName entries in Data's argument map.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeString("customerId", customerId)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Hands the reader to Data's companion invoke, which does the actual field reading.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload does all of the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * By default the query text is left out and automatic persisted queries are on, so the body
     * names the operation by its ID; pass true for withQueryDocument to include QUERY_DOCUMENT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        withQueryDocument: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)

    /**
     * blackListedUPIApps is null when the response field is null, since the field is declared
     * optional.
     */
    data class Data(val blackListedUPIApps: List<String>?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null list reaches the lambda as null, and the safe call then writes no items.
                writer.writeList(RESPONSE_FIELDS[0], blackListedUPIApps) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeString(item) }
                }
            }
        }

        companion object {
            /**
             * One entry shared by reading and writing: response name and field name match, each
             * argument points at its query variable, version is the fixed literal V2, and the
             * field is optional with no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "blackListedUPIApps", "blackListedUPIApps",
                    mapOf(
                        Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))),
                        Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))),
                        Pair("customerId", mapOf(Pair("kind", "Variable"), Pair("variableName", "customerId"))),
                        Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))),
                        Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))),
                        Pair("version", "V2")
                    ),
                    true, null
                )
            )

            /**
             * Each element is read as a string, then !! turns any null element into a
             * NullPointerException, while a null list skips the map and yields Data(null); for
             * example ["a", null] throws and ["a", "b"] gives Data(["a", "b"]).
             */
            operator fun invoke(reader: ResponseReader): Data = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                listItemReader.readString()
            }?.map { it!! }.let { blackListedUPIApps ->
                Data(blackListedUPIApps)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "17c70f8d213593b12b2e4cec0a917df2624542f02fd9d6d2b61c617dd4dcd5e5"
        /**
         * The backslashes keep the dollar signs literal in the Kotlin string, and the minifier
         * collapses the whitespace before the text is used.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query blackListedUPIApps(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$checksum: String!, \$base64Request: String!) {\n" + "  blackListedUPIApps(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, version: V2)\n" + "}")
        /**
         * Returns the operation name as it appears after the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "blackListedUPIApps"
        }
    }
}
