/*
 * Describes one GraphQL query for the Apollo runtime: it holds five input values and supplies the
 * minified query text, the operation name and the operation id, and it turns the server's reply
 * into typed objects. To send a request, composeRequestBody passes the whole operation to
 * OperationRequestBodyComposer, which reads these values and the variables marshaller. To read a
 * reply, every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and Data then builds PhonepeAvailability from a nested
 * reader. Each nested class keeps a private RESPONSE_FIELDS array, and its reader and writer code
 * index into it by position, so the order of that array matters.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import java.io.IOException

/**
 * Because this is a data class, equals and hashCode cover only the five constructor values; the
 * variables property declared in the body is not part of them.
 */
data class CheckPhonePeAvailabilityQuery(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val checksum: String,
    val base64Request: String
) : Query<CheckPhonePeAvailabilityQuery.Data, CheckPhonePeAvailabilityQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call returns a new mapper that hands the reader to Data's companion invoke, so the
     * response fields are read in one place only.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data =
                Data(responseReader)
        }

    /**
     * The raw data type and the wrapped data type are both Data, so the value is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The bytes are copied into a fresh okio Buffer so that this overload reuses the
     * BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Calls without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for data types and true for the operation id to the full overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        withDataTypes: Boolean,
        withOperationId: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, withDataTypes, withOperationId, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the $-variable names in QUERY_DOCUMENT. The customer value is stored
        // as the object itself, not as a map.
        override fun valueMap(): Map<String, Any?> =
            mapOf(
                "merchantKey" to merchantKey,
                "accountKey" to accountKey,
                "customer" to customer,
                "checksum" to checksum,
                "base64Request" to base64Request
            )

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                // Writes the same five keys in the same order as valueMap. Customer is written as
                // a nested input object through its own marshaller, and the other four are written
                // as strings.
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
            }
        }
    }

    /**
     * The phonepeAvailability field is declared optional (the true flag in RESPONSE_FIELDS), so it
     * may be null.
     */
    class Data(val phonepeAvailability: PhonepeAvailability?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When phonepeAvailability is null, a null marshaller is passed, so the field is
                // written without a nested object.
                writer.writeObject(RESPONSE_FIELDS[0], phonepeAvailability?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is Data)
                return false
            if (this.phonepeAvailability != other.phonepeAvailability)
                return false
            return true
        }

        /**
         * A null field hashes to 0, which stays consistent with equals treating two null fields as
         * equal.
         */
        override fun hashCode(): Int = phonepeAvailability?.hashCode() ?: 0

        override fun toString(): String = "Data(phonepeAvailability=$phonepeAvailability)"

        companion object {
            /**
             * This invoke operator lets Data(reader) be written like a constructor call.
             * readObject gives the lambda a reader scoped to the nested object, and the result may
             * be null, matching the nullable property.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<PhonepeAvailability>(RESPONSE_FIELDS[0]) { reader ->
                    PhonepeAvailability(
                        reader
                    )
                })
            }

            /**
             * Each argument is recorded as a Variable reference with the same name as the query
             * input, mirroring the argument list in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "phonepeAvailability",
                    "phonepeAvailability",
                    mapOf(
                        "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "customer" to mapOf("kind" to "Variable", "variableName" to "customer"), "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request")
                    ),
                    true,
                    null
                )
            )
        }
    }

    /**
     * __typename is required, while checksum and base64Body are nullable and follow the flags at
     * field indices 1 and 2.
     */
    class PhonepeAvailability(
        val __typename: String,
        val checksum: String?,
        val base64Body: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Indices 0, 1 and 2 are __typename, checksum and base64Body, in the order of
                // RESPONSE_FIELDS below.
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], checksum)
                writer.writeString(RESPONSE_FIELDS[2], base64Body)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is PhonepeAvailability)
                return false
            if (this.__typename != other.__typename)
                return false
            if (this.checksum != other.checksum)
                return false
            if (this.base64Body != other.base64Body)
                return false
            return true
        }

        /**
         * Combines the fields with a multiplier of 31, and a null field counts as 0. For example,
         * with both optional fields null the result is 31 * 31 * __typename.hashCode(), that is
         * 961 times that hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (checksum?.hashCode() ?: 0)
            result = 31 * result + (base64Body?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "PhonepeAvailability(__typename=$__typename, checksum=$checksum, base64Body=$base64Body)"

        companion object {
            operator fun invoke(reader: ResponseReader): PhonepeAvailability {
                // The !! throws a NullPointerException if the reply has no __typename, which
                // matches field 0 being declared non-nullable.
                return PhonepeAvailability(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2])
                )
            }

            /**
             * The position of each entry is what the marshaller and invoke refer to, so reordering
             * these entries would mix up the fields.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "checksum",
                    "checksum",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "base64Body",
                    "base64Body",
                    null,
                    true,
                    null
                )
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "75d109e8717135c3b24b77d6f6fd08f04c3fdfb8f0a5aaa5dedf69acd9971ed9"
        /**
         * Inside the raw string, ${'$'} produces a literal dollar sign, since a bare $ would start
         * a Kotlin template. trimMargin removes everything up to each '|', and minify then
         * compacts the text once, when the companion object is initialized.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query CheckPhonePeAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
            |  phonepeAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
            |    __typename
            |    checksum
            |    base64Body
            |  }
            |}
            """.trimMargin()
        )
        /**
         * The returned name matches the name in the query declaration inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CheckPhonePeAvailability"
        }
    }
}
