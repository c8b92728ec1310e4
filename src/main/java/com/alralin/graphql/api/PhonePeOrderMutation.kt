/*
 * Builds and decodes a GraphQL mutation that asks the server to create a PhonePe order. It sends
 * order, merchant, checksum, customer and callback data as variables, and reads back a checksum,
 * body, endpoint, transaction id and headers. A caller constructs the mutation with its arguments.
 * The Apollo runtime then calls variables() and composeRequestBody() to serialize the request, and
 * a parse overload hands the response to SimpleOperationResponseParser, which builds Data and its
 * nested CreatePhonePeOrder through responseFieldMapper(). Response fields are read and written
 * through fixed RESPONSE_FIELDS arrays addressed by index, so each array's order must stay in step
 * with the code that indexes it.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor parameters are the operation's variables, and because this is a data class,
 * equals, hashCode and copy() use only these parameters, not the derived variables object below.
 */
data class PhonePeOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val customer: Customer,
    val postPaymentUrl: PaymentCallbackInput,
    val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PhonePeOrderMutation.Data, PhonePeOrderMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the data unchanged because the raw and wrapped data types are both Data, so no
     * conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the map lists the variables in the same
            // order that the marshaller writes them.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["customer"] = customer
            result["postPaymentUrl"] = postPaymentUrl
            // offerTags is optional and only sent when it was explicitly given
            if (offerTags.defined) {
                // A defined Input holding null stores an explicit null here, while Input.absent()
                // leaves the key out, so the server can tell "explicitly null" apart from "not
                // provided".
                result["offerTags"] = offerTags.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller({ writer ->
                writer.writeString("accountKey", accountKey)
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("orderNumber", orderNumber)
                // The amount is written as a double to match the $amount: Float! declaration in
                // the query document.
                writer.writeDouble("amount", amount)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                // Nested input objects are written by their own marshallers, so the JSON shape of
                // customer and postPaymentUrl is set by Customer and PaymentCallbackInput, not
                // here.
                writer.writeObject("customer", customer.marshaller())
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                // Handles the same three cases as valueMap. An absent Input writes nothing, a
                // defined null writes an explicit null list, and a defined Input of listOf("A",
                // "B") writes "offerTags":["A","B"], one string item per tag.
                if (offerTags.defined) {
                    val offerTagsValue = offerTags.value
                    writer.writeList(
                        "offerTags",
                        if (offerTagsValue != null) InputFieldWriter.ListWriter { listItemWriter ->
                            for (item in offerTagsValue) {
                                listItemWriter.writeString(item)
                            }
                        } else null
                    )
                }
            })
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Each response is decoded by Data.invoke, which in turn reads the nested
        // createPhonePeOrder object.
        return ResponseFieldMapper.invoke { responseReader -> PhonePeOrderMutation.Data.invoke(responseReader) }
    }

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Wraps the bytes in an okio Buffer, so the byte overloads and the stream overloads share
        // the single parsing path in the BufferedSource overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        // Calls the two-argument overload with ScalarTypeAdapters.DEFAULT; this is the path used
        // when the caller supplies no adapters.
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // SimpleOperationResponseParser reads the response JSON and builds Data through
        // responseFieldMapper(); failures while reading the source propagate as IOException.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // These defaults send the full query text and turn off automatic persisted queries, so the
        // server does not need the operation registered in advance.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Only this overload lets a caller turn on automatic persisted queries or drop the query
        // text. For example, withQueryDocument = false sends the operation id without
        // QUERY_DOCUMENT.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Holds the top-level response; createPhonePeOrder is non-null, so a response without it
     * cannot be turned into Data.
     */
    data class Data(
        val createPhonePeOrder: CreatePhonePeOrder
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer ->
                writer.writeObject(
                    RESPONSE_FIELDS.get(0),
                    createPhonePeOrder.marshaller()
                )
            })
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // The !! turns a null or missing createPhonePeOrder into a NullPointerException
                // instead of producing a Data.
                val createPhonePeOrder = reader.readObject<CreatePhonePeOrder>(
                    Data.RESPONSE_FIELDS.get(
                        0
                    )
                ) { reader ->
                    CreatePhonePeOrder.invoke(reader)
                }!!
                return Data(createPhonePeOrder)
            }

            /**
             * The argument map must mirror the arguments in QUERY_DOCUMENT. Each entry refers to a
             * variable by name, and version is the literal V2; the false marks the field as
             * non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createPhonePeOrder",
                    "createPhonePeOrder",
                    mapOf(
                        "orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
                        "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
                        "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
                        "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
                        "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
                        "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
                        "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
                        "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"),
                        "offerTags" to mapOf("kind" to "Variable", "variableName" to "offerTags"),
                        "version" to "V2"
                    ),
                    false,
                    null
                )
            )
        }
    }

    /**
     * All six fields are required strings; headers and base64Body are kept as raw text and are not
     * parsed here.
     */
    data class CreatePhonePeOrder(
        val __typename: String,
        val checksum: String,
        val base64Body: String,
        val apiEndPoint: String,
        val transactionId: String,
        val headers: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Writes the fields in RESPONSE_FIELDS order, from index 0 (__typename) through index
            // 5 (headers). invoke uses the same indices, so both must change together with the
            // array.
            return ResponseFieldMarshaller({ writer ->
                writer.writeString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(0),
                    this@CreatePhonePeOrder.__typename
                )
                writer.writeString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(1),
                    this@CreatePhonePeOrder.checksum
                )
                writer.writeString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(2),
                    this@CreatePhonePeOrder.base64Body
                )
                writer.writeString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(3),
                    this@CreatePhonePeOrder.apiEndPoint
                )
                writer.writeString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(4),
                    this@CreatePhonePeOrder.transactionId
                )
                writer.writeString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(5),
                    this@CreatePhonePeOrder.headers
                )
            })
        }

        companion object {
            operator fun invoke(reader: ResponseReader): CreatePhonePeOrder {
                // Every read uses !!, so a null in any of the six fields throws
                // NullPointerException and no CreatePhonePeOrder is returned.
                val __typename = reader.readString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(0)
                )!!
                val checksum = reader.readString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(
                        1
                    )
                )!!
                val base64Body = reader.readString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(
                        2
                    )
                )!!
                val apiEndPoint = reader.readString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(
                        3
                    )
                )!!
                val transactionId = reader.readString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(
                        4
                    )
                )!!
                val headers = reader.readString(
                    PhonePeOrderMutation.CreatePhonePeOrder.RESPONSE_FIELDS.get(5)
                )!!
                return CreatePhonePeOrder(
                    __typename = __typename,
                    checksum = checksum,
                    base64Body = base64Body,
                    apiEndPoint = apiEndPoint,
                    transactionId = transactionId,
                    headers = headers
                )
            }

            /**
             * The positions in this array are the contract. Inserting a field at index 1 would
             * shift every later index, so the checksum read would return the base64Body field,
             * because marshaller and invoke address entries by number.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("checksum", "checksum", null, false, null),
                ResponseField.forString("base64Body", "base64Body", null, false, null),
                ResponseField.forString("apiEndPoint", "apiEndPoint", null, false, null),
                ResponseField.forString("transactionId", "transactionId", null, false, null),
                ResponseField.forString("headers", "headers", null, false, null)
            )
        }
    }

    companion object {
        /**
         * Returned by operationId() and used to identify the operation under automatic persisted
         * queries, so it has to stay consistent with QUERY_DOCUMENT whenever that text changes.
         */
        const val OPERATION_ID: String = "f7fc6ab6afdad1e1367e883e9777895bda9a58eeb4c34e5764c6bd3aa4f02360"

        /**
         * Minified once, when the companion object is initialized, which collapses the newlines
         * and indentation; the \$ escapes stop Kotlin from reading the variable names as string
         * templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation phonePeOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!]) {\n" +
                    "  createPhonePeOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, version: V2) {\n" +
                    "    __typename\n" +
                    "    checksum\n" +
                    "    base64Body\n" +
                    "    apiEndPoint\n" +
                    "    transactionId\n" +
                    "    headers\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Must equal the operation name in QUERY_DOCUMENT, phonePeOrder, because name() reports
         * this value for the operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "phonePeOrder"
            }
        }
    }
}
