/*
 * Describes one GraphQL mutation for the Apollo client. The constructor holds the request
 * variables, and the companion supplies the query text, operation name and id. When a request is
 * built, composeRequestBody hands this object to the library composer, which reads variables() and
 * its marshaller. When a response arrives, parse passes the bytes to the library parser, which
 * calls responseFieldMapper, then Data's reader-based invoke, which builds WalletCreateOrder and
 * then PaymentResult. Each nested class keeps one RESPONSE_FIELDS array, and its reader and
 * marshaller both rely on the same index order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Every constructor parameter is a mutation variable. walletVersionCode is the only optional one:
 * it defaults to Input.absent(), which leaves it out of the request entirely, while orderType,
 * declared after it, still has to be given, usually by name.
 */
data class WalletCreateOrderMutation(val accountKey: String, val merchantKey: String, val orderNumber: String,
    val amount: Double, val customer: Customer, val deviceId: String, val checksum: String, val base64Request: String,
    val postPaymentUrl: PaymentCallbackInput, val walletName: Wallet,
    val walletVersionCode: Input<Int> = Input.absent(), val orderType: OrderTypeEnum) : Mutation<WalletCreateOrderMutation.Data, WalletCreateOrderMutation.Data, Operation.Variables> {
    /**
     * Returns the query text after the library minifier has processed it, so the request sends
     * that processed form rather than the indented literal.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same transient variables object each time. Its values are read from the
     * constructor properties when valueMap or the marshaller runs.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The library parser calls this mapper. Data(responseReader) resolves to the companion's
     * invoke operator, not to the data class constructor.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data(responseReader)
        }

    /**
     * Every other parse overload ends here. The library parser reads the JSON envelope and uses
     * responseFieldMapper for the data part.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so that they can go through the BufferedSource
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so this overload can't decode scalar types that need custom
     * adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the flags false and true, the same pair as the no-argument overload; only the
     * three-argument overload lets the caller choose them.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Passes the caller's choice of whether to send the query text and whether to use automatic
     * persisted queries straight to the library composer.
     */
    override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQueries: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument,
            autoPersistQueries, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the parsed Data unchanged, because this operation's Data type is also its wrapped
     * type.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * Holds the top-level response object. walletCreateOrder is non-null, so a response without it
     * can't be turned into Data.
     */
    data class Data(val walletCreateOrder: WalletCreateOrder) : Operation.Data {
        /**
         * Writes walletCreateOrder back under the same field definition the reader used. This
         * keeps a Data object's serialized form in the same shape as the response it was read
         * from.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0],
                    walletCreateOrder.marshaller()) }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // The lambda receives a reader scoped to the nested object; it!! asserts that the
                // reader is present whenever the field is read.
                val walletCreateOrder = reader.readObject<WalletCreateOrder>(RESPONSE_FIELDS[0]) {
                    WalletCreateOrder.invoke(it!!)
                }

                // If the response carries walletCreateOrder as null, this !! throws a
                // NullPointerException rather than returning a partial Data.
                return Data(walletCreateOrder!!)
            }
            /**
             * The arguments map each mutation argument to a Variable entry naming the variable of
             * the same name. The one exception is "version", a fixed "V2" that matches the literal
             * V2 in the query text, so the two have to change together. Passing false marks the
             * field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("walletCreateOrder",
                    "walletCreateOrder", mapOf(
                    "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                    ),
                    "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                    ),
                    "orderNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "orderNumber"
                    ),
                    "amount" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "amount"
                    ),
                    "customer" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customer"
                    ),
                    "deviceId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "deviceId"
                    ),
                    "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                    ),
                    "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                    ),
                    "walletName" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "walletName"
                    ),
                    "postPaymentUrl" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "postPaymentUrl"
                    ),
                    "walletVersionCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "walletVersionCode"
                    ),
                    "version" to "V2",
                    "orderType" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "orderType"
                    )
            ), false, null))
        }
    }

    /**
     * Holds the mutation's result. The first five strings are required, while chargeUrl and
     * paymentResult may be null.
     */
    data class WalletCreateOrder(val __typename: String, val status: String, val message: String,
        val redirect: String, val txnRefNo: String, val chargeUrl: String?,
        val paymentResult: PaymentResult?) {
        /**
         * Writes the fields in the same index order as RESPONSE_FIELDS and the reader. A null
         * chargeUrl, or a null paymentResult passed through ?.marshaller(), is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], status)
                writer.writeString(RESPONSE_FIELDS[2], message)
                writer.writeString(RESPONSE_FIELDS[3], redirect)
                writer.writeString(RESPONSE_FIELDS[4], txnRefNo)
                writer.writeString(RESPONSE_FIELDS[5], chargeUrl)
                writer.writeObject(RESPONSE_FIELDS[6], paymentResult?.marshaller())
            }

        companion object {
            operator fun invoke(reader: ResponseReader): WalletCreateOrder {
                // For each of the five required strings, !! turns a missing or null value into a
                // NullPointerException, which aborts parsing of the whole response.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val status = reader.readString(RESPONSE_FIELDS[1])!!
                val message = reader.readString(RESPONSE_FIELDS[2])!!
                val redirect = reader.readString(RESPONSE_FIELDS[3])!!
                val txnRefNo = reader.readString(RESPONSE_FIELDS[4])!!
                // chargeUrl is read without !!, because its field definition is optional and a
                // null value is allowed through.
                val chargeUrl = reader.readString(RESPONSE_FIELDS[5])
                // The lambda only runs for a non-null object, so when paymentResult is null it
                // stays null and PaymentResult.invoke is never called.
                val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[6]) {
                    PaymentResult.invoke(it!!)
                }

                return WalletCreateOrder(__typename, status, message, redirect, txnRefNo, chargeUrl,
                        paymentResult)
            }
            /**
             * The index order has to match both marshaller and invoke. For example, index 5 is
             * chargeUrl and index 6 is paymentResult, the only two fields declared optional
             * (true).
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("status", "status",
                    null, false, null), ResponseField.forString("message", "message", null, false,
                    null), ResponseField.forString("redirect", "redirect", null, false, null),
                    ResponseField.forString("txnRefNo", "txnRefNo", null, false, null),
                    ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
                    ResponseField.forObject("paymentResult", "paymentResult", null, true, null))
        }
    }

    /**
     * Holds payment details. __typename is the only required field, and every other field may be
     * null.
     */
    data class PaymentResult(val __typename: String, val status: Int?, val statusName: String?,
        val orderId: String?, val amount: Double?, val transactionId: String?, val subStatus: Int?,
        val subStatusName: String?, val paymentMode: String?, val currency: String?,
        val device: String?) {
        /**
         * Writes each nullable value as is, with Int, Double and String writers matching the
         * forInt, forDouble and forString definitions at the same index.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], status)
                writer.writeString(RESPONSE_FIELDS[2], statusName)
                writer.writeString(RESPONSE_FIELDS[3], orderId)
                writer.writeDouble(RESPONSE_FIELDS[4], amount)
                writer.writeString(RESPONSE_FIELDS[5], transactionId)
                writer.writeInt(RESPONSE_FIELDS[6], subStatus)
                writer.writeString(RESPONSE_FIELDS[7], subStatusName)
                writer.writeString(RESPONSE_FIELDS[8], paymentMode)
                writer.writeString(RESPONSE_FIELDS[9], currency)
                writer.writeString(RESPONSE_FIELDS[10], device)
            }

        companion object {
            operator fun invoke(reader: ResponseReader): PaymentResult {
                // Only __typename is forced with !!. Every other field below keeps whatever null
                // the reader returns.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val status = reader.readInt(RESPONSE_FIELDS[1])
                val statusName = reader.readString(RESPONSE_FIELDS[2])
                val orderId = reader.readString(RESPONSE_FIELDS[3])
                // amount comes back as a Double, matching the Float! type of the $amount variable
                // used in the request.
                val amount = reader.readDouble(RESPONSE_FIELDS[4])
                val transactionId = reader.readString(RESPONSE_FIELDS[5])
                val subStatus = reader.readInt(RESPONSE_FIELDS[6])
                val subStatusName = reader.readString(RESPONSE_FIELDS[7])
                val paymentMode = reader.readString(RESPONSE_FIELDS[8])
                val currency = reader.readString(RESPONSE_FIELDS[9])
                val device = reader.readString(RESPONSE_FIELDS[10])

                return PaymentResult(__typename, status, statusName, orderId, amount, transactionId,
                        subStatus, subStatusName, paymentMode, currency, device)
            }
            /**
             * The order is 0 __typename, 1 status, 2 statusName, 3 orderId, 4 amount, 5
             * transactionId, 6 subStatus, 7 subStatusName, 8 paymentMode, 9 currency, 10 device.
             * Reordering it without also changing the reader and the marshaller would read values
             * into the wrong fields.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forInt("status", "status",
                    null, true, null), ResponseField.forString("statusName", "statusName", null,
                    true, null), ResponseField.forString("orderId", "orderId", null, true, null),
                    ResponseField.forDouble("amount", "amount", null, true, null),
                    ResponseField.forString("transactionId", "transactionId", null, true, null),
                    ResponseField.forInt("subStatus", "subStatus", null, true, null),
                    ResponseField.forString("subStatusName", "subStatusName", null, true, null),
                    ResponseField.forString("paymentMode", "paymentMode", null, true, null),
                    ResponseField.forString("currency", "currency", null, true, null),
                    ResponseField.forString("device", "device", null, true, null))
        }
    }
    companion object {
        /**
         * Returned unchanged by operationId() and passed with this operation to the library
         * composer.
         */
        const val OPERATION_ID = "3512e9243b645ff95cf1ebbe9645a891bc4366a8fbba046eed38d93dde089b96"
        // Query text is passed through the library's document helper before use
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation WalletCreateOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$customer: Customer!, \$deviceId: String!, \$checksum: String!, \$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$walletName: Wallet!, \$walletVersionCode: Int, \$orderType: OrderTypeEnum!) {\n  walletCreateOrder(accountKey: \$accountKey, merchantKey: \$merchantKey, orderNumber: \$orderNumber, amount: \$amount, customer: \$customer, deviceId: \$deviceId, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, postPaymentUrl: \$postPaymentUrl, walletVersionCode: \$walletVersionCode, version: V2, orderType: \$orderType) {\n    __typename\n    status\n    message\n    redirect\n    txnRefNo\n    chargeUrl\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n      device\n    }\n  }\n}")
        /**
         * The name matches the name declared after "mutation" in the query text.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String = "WalletCreateOrder"
        }
    }
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new mutable map on each call, with raw values: the customer and postPaymentUrl
        // input objects and the walletName and orderType enums go in as objects, not as converted
        // strings.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["customer"] = customer
            result["deviceId"] = deviceId
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["postPaymentUrl"] = postPaymentUrl
            result["walletName"] = walletName
            // Optional variable: only included when it was explicitly set
            if (walletVersionCode.defined) {
                // Stores walletVersionCode.value, which can be null when the input was set
                // explicitly with a null value. That sends an explicit null instead of leaving the
                // key out.
                result["walletVersionCode"] = walletVersionCode.value
            }
            result["orderType"] = orderType
            return result
        }

        // Writes the variables for the request body. Input objects go through their own
        // marshaller(), and enums are sent as their rawValue strings, so the names the server
        // receives come from rawValue, not from the Kotlin enum constant names.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("accountKey", accountKey)
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("orderNumber", orderNumber)
            writer.writeDouble("amount", amount)
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("deviceId", deviceId)
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            writer.writeString("walletName", walletName.rawValue)
            // This mirrors the check in valueMap, so an absent walletVersionCode is left out of
            // both the map and the request body.
            if (walletVersionCode.defined) {
                writer.writeInt("walletVersionCode", walletVersionCode.value)
            }
            writer.writeString("orderType", orderType.rawValue)
        }
    }
}
