package com.alralin.graphql.api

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
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class CreateNetbankingOrderMutation (
    val customer: Customer,
    val orderNumber: String,
    val token: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val postPaymentUrl: PaymentCallbackInput,
    val accountKey:String,
    val merchantKey: String
) : Mutation<CreateNetbankingOrderMutation.Data, CreateNetbankingOrderMutation.Data, Operation.Variables> {

@Transient
private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
        // Same nine keys as the marshaller below; keep the two lists in step when a variable is
        // added or renamed.
        val result = mutableMapOf<String, Any>()
        result["customer"] = customer
        result["orderNumber"] = orderNumber
        result["token"] = token
        result["amount"] = amount
        result["checksum"] = checksum
        result["base64Request"] = base64Request
        result["postPaymentUrl"] = postPaymentUrl
        result["accountKey"] = accountKey
        result["merchantKey"] = merchantKey
        return result
    }

    // Each key must equal a $variable name in QUERY_DOCUMENT, and amount goes out as a double to
    // match the Float! type.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        it.writeObject("customer", customer.marshaller())
        it.writeString("orderNumber", orderNumber)
        it.writeString("token", token)
        it.writeDouble("amount", amount)
        it.writeString("checksum", checksum)
        it.writeString("base64Request", base64Request)
        it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        it.writeString("accountKey", accountKey)
        it.writeString("merchantKey", merchantKey)
    }
}

override fun queryDocument(): String = QUERY_DOCUMENT

override fun variables(): Operation.Variables = variables

override fun name(): OperationName = OPERATION_NAME

override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { Data.invoke(it) }
}

@Throws(IOException::class)
override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

/**
 * The ByteString is written into a fresh Buffer before parsing.
 */
@Throws(IOException::class)
override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

/**
 * Uses default scalar adapters, so no custom scalar mapping applies.
 */
@Throws(IOException::class)
override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

@Throws(IOException::class)
override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

/**
 * false and true mean no automatic persisted query and the full query document included in the
 * body.
 */
override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
)

override fun operationId(): String = OPERATION_ID

/**
 * Data is both the response data and the result type, so it is returned unchanged.
 */
override fun wrapData(data: Data?): Data? = data

companion object {
    /**
     * Paired with QUERY_DOCUMENT; if the document text changes, this id has to be regenerated with
     * it.
     */
    const val OPERATION_ID = "2cfc0ac30edc13d2db83a0a4b84d4128ab5a75abb0fad8261376e5dd0dd32531"

    /**
     * Minification collapses whitespace, so the uneven spacing around accountKey and merchantKey
     * does not change the document sent.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation CreateNetbankingOrder(" +
            "\$customer: Customer!, " +
            "\$orderNumber: String!, " +
            "\$token: String!, " +
            "\$amount: Float!, " +
            "\$checksum: String!, " +
            "\$base64Request: String!, " +
            "\$postPaymentUrl: PaymentCallbackInput!, " +
            "\$accountKey:String!," +
            " \$merchantKey: String!) {\n" + "  " +
            "createNetbankingOrder" +
            "(customer: \$customer, " +
            "orderNumber: \$orderNumber, " +
            "token: \$token, " +
            "amount: \$amount, " +
            "checksum: \$checksum, " +
            "base64Request: \$base64Request, " +
            "postPaymentUrl: \$postPaymentUrl, " +
            "accountKey: \$accountKey," +
            " merchantKey: \$merchantKey, " +
            "version: V2) {\n" +
            "    __typename\n" +
            "    url\n" + "  }\n" + "}")

    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name() = "CreateNetbankingOrder"
    }
}

data class CreateNetbankingOrder(
    val __typename: String, val url: String) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], url)
    }

    companion object {
        /**
         * Indexes 0 and 1 are shared by the marshaller and invoke, so reordering this array breaks
         * both.
         */
        val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("url", "url", null, false, null))
        operator fun invoke(reader: ResponseReader): CreateNetbankingOrderMutation.CreateNetbankingOrder {
            // Both fields are declared non-null, so a null from the server fails here with a
            // NullPointerException instead of yielding a partial object.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val url = reader.readString(RESPONSE_FIELDS[1])!!
            return CreateNetbankingOrderMutation.CreateNetbankingOrder(__typename, url)
        }
    }
}

data class Data(
    val createNetbankingOrder: CreateNetbankingOrderMutation.CreateNetbankingOrder) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeObject(
            RESPONSE_FIELDS[0], createNetbankingOrder.marshaller())
    }

    companion object {
        /**
         * Arguments mirror the call in QUERY_DOCUMENT, including the literal version V2, which
         * must match the document.
         */
        val RESPONSE_FIELDS = arrayOf<ResponseField>(
            ResponseField.forObject(
                "createNetbankingOrder", "createNetbankingOrder", mapOf(
                    "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
                    "orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
                    "token" to mapOf("kind" to "Variable", "variableName" to "token"),
                    "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
                    "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
                    "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
                    "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"),
                    "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
                    "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
                    "version" to "V2"
                ), false, null)
        )
        operator fun invoke(reader: ResponseReader): CreateNetbankingOrderMutation.Data {
            // A null createNetbankingOrder, as when the mutation returns errors without data,
            // throws here.
            val createNetbankingOrder = reader.readObject<CreateNetbankingOrderMutation.CreateNetbankingOrder>(RESPONSE_FIELDS[0]) { CreateNetbankingOrderMutation.CreateNetbankingOrder.invoke(it) }!!
            return CreateNetbankingOrderMutation.Data(
                createNetbankingOrder)
        }
    }
}

}
