/*
 * Builds one walletAutoDebit GraphQL mutation call for an Apollo client and turns the server's
 * reply into typed objects. The constructor arguments become the operation's variables. The client
 * takes the query text, name and variables from this object and composes a request body from them.
 * It then hands the response bytes to the parse methods, which use responseFieldMapper to build
 * Data. Data holds one WalletAutoDebit, which may hold one PaymentResult, and each of these
 * classes keeps a RESPONSE_FIELDS array whose order its reader and marshaller share.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The nine required inputs are plain values. The last three are Apollo Input wrappers that default
 * to absent, so a caller who leaves them out sends no key at all for them. Equality and hashCode
 * of this data class cover only these constructor values, not the variables object below.
 */
data class WalletAutoDebitMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val base64Request: String,
        val checksum: String,
        val walletName: Wallet,
        val orderNumber: String,
        val amount: Double,
        val postPaymentUrl: PaymentCallbackInput,
        val deviceId: Input<String> = Input.absent(),
        val offerTags: Input<List<String>> = Input.absent(),
        val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletAutoDebitMutation.Data, WalletAutoDebitMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call. Required values go in as the objects themselves, so
        // customer stays a Customer and walletName a Wallet, while marshaller converts them. For
        // the three optional inputs, a defined Input adds its value even when that value is null,
        // and an absent one adds no key.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("merchantKey", merchantKey)
            put("accountKey", accountKey)
            put("customer", customer)
            put("base64Request", base64Request)
            put("checksum", checksum)
            put("walletName", walletName)
            put("orderNumber", orderNumber)
            put("amount", amount)
            put("postPaymentUrl", postPaymentUrl)
            if (deviceId.defined) {
                put("deviceId", deviceId.value)
            }
            if (offerTags.defined) {
                put("offerTags", offerTags.value)
            }
            if (walletVersionCode.defined) {
                put("walletVersionCode", walletVersionCode.value)
            }
        }

        // Writes the same variables as valueMap in request form. Optional fields pass the same
        // defined check, so both views agree on which keys exist.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer->writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            // Nested input objects are written through their own marshallers, not as plain values.
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("base64Request", base64Request)
            writer.writeString("checksum", checksum)
            // rawValue is the string form of the Wallet value, so the writer sends a string rather
            // than the enum object.
            writer.writeString("walletName", walletName.rawValue)
            writer.writeString("orderNumber", orderNumber)
            // The query declares amount as Float!, and it is written as a double.
            writer.writeDouble("amount", amount)
            writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            if (deviceId.defined) {
                writer.writeString("deviceId", deviceId.value)
            }
            if (offerTags.defined) {
                // If offerTags is defined but its value is null, let yields null and null is
                // passed as the list. Otherwise a ListWriter writes each tag in list order, so
                // ["a","b"] becomes two string items.
                writer.writeList("offerTags", offerTags.value?.let { value->
                    InputFieldWriter.ListWriter { listItemWriter->
                    value.forEach{
                        listItemWriter.writeString(it)
                    }}
                })
            }
            if (walletVersionCode.defined) {
                writer.writeInt("walletVersionCode", walletVersionCode.value)
            }
        } 
    }

    /**
     * Returns the minified text that the companion object builds once.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same Variables object on every call.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The response parser calls this with a reader for the data object, and it delegates to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every parse overload ends here. The ByteString forms wrap the bytes in an okio Buffer, and
     * the forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both shorter overloads pass autoPersistQueries as false and withQueryDocument as true, so
     * the body carries the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller set both flags, which the two overloads above fix at false and true.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the response type and the wrapped type, so the parsed value comes back
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. walletAutoDebit is non-null, which matches RESPONSE_FIELDS[0] being
     * declared non-optional.
     */
    data class Data(val walletAutoDebit: WalletAutoDebit) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->writer.writeObject(RESPONSE_FIELDS[0], walletAutoDebit.marshaller())
        } 

        companion object {
            /**
             * A single entry describes the walletAutoDebit field and its argument map. Each
             * argument points by name to the variable of the same name, except version, which is
             * the literal V2 also written in QUERY_DOCUMENT. The false argument marks the field as
             * non-optional.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "walletAutoDebit", 
                            "walletAutoDebit", 
                            mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "merchantKey"),
                                    "accountKey" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "accountKey"),
                                    "customer" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "customer"),
                                    "checksum" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "checksum"),
                                    "base64Request" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "base64Request"),
                                    "walletName" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "walletName"),
                                    "orderNumber" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "orderNumber"),
                                    "amount" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "amount"),
                                    "deviceId" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "deviceId"),
                                    "postPaymentUrl" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "postPaymentUrl"),
                                    "offerTags" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "offerTags"),
                                    "walletVersionCode" to mapOf<String, Any>("kind" to "Variable",
                                            "variableName" to "walletVersionCode"),
                                    "version" to "V2"),
                            false,
                            null
                    )
            )

            /**
             * Reads the nested object with the WalletAutoDebit reader. The !! turns a null
             * walletAutoDebit in the reply into a NullPointerException instead of building a Data
             * without it.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    reader.readObject<WalletAutoDebit>(RESPONSE_FIELDS[0]) {
                        reader->WalletAutoDebit(reader)
                    }!!
            )
        }
    }

    /**
     * __typename and the four strings after it are required, while chargeUrl and paymentResult may
     * be null.
     */
    data class WalletAutoDebit(
            val __typename: String,
            val status: String,
            val message: String,
            val redirect: String,
            val txnRefNo: String,
            val chargeUrl: String?,
            val paymentResult: PaymentResult?
    ) {

        /**
         * Writes in RESPONSE_FIELDS order. Because of the safe call, a null paymentResult passes
         * null to writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], status)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeString(RESPONSE_FIELDS[3], redirect)
            writer.writeString(RESPONSE_FIELDS[4], txnRefNo)
            writer.writeString(RESPONSE_FIELDS[5], chargeUrl)
            writer.writeObject(RESPONSE_FIELDS[6], paymentResult?.marshaller())
        } 

        companion object {
            /**
             * Indices 0 to 6 must stay in step with the constructor order, invoke and marshaller.
             * The boolean is the optional flag, which is true only for chargeUrl and
             * paymentResult.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,  null),
                    ResponseField.forString("status", "status", null, false,  null),
                    ResponseField.forString("message", "message", null, false,  null),
                    ResponseField.forString("redirect", "redirect", null, false,  null),
                    ResponseField.forString("txnRefNo", "txnRefNo", null, false,  null),
                    ResponseField.forString("chargeUrl", "chargeUrl", null, true,  null),
                    ResponseField.forObject("paymentResult", "paymentResult", null, true,  null)
            )

            /**
             * The !! on indices 0 to 4 throws if the server sends null for a required string.
             * Index 5 and the nested paymentResult pass null through.
             */
            operator fun invoke(reader: ResponseReader): WalletAutoDebit = WalletAutoDebit(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readString(RESPONSE_FIELDS[4])!!,
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readObject<PaymentResult>(RESPONSE_FIELDS[6]) {
                        reader->PaymentResult(reader)
                    }
            )
        }
    }

    /**
     * Only __typename is required, and the other nine values may be null. status and subStatus are
     * Int, and amount is Double.
     */
    data class PaymentResult(
            val __typename: String,
            val status: Int?,
            val statusName: String?,
            val orderId: String?,
            val amount: Double?,
            val transactionId: String?,
            val subStatus: Int?,
            val subStatusName: String?,
            val paymentMode: String?,
            val currency: String?
    ) {

        /**
         * Writes fields 0 to 9 in RESPONSE_FIELDS order and passes nullable values as they are.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], status)
            writer.writeString(RESPONSE_FIELDS[2], statusName)
            writer.writeString(RESPONSE_FIELDS[3], orderId)
            writer.writeDouble(RESPONSE_FIELDS[4], amount)
            writer.writeString(RESPONSE_FIELDS[5], transactionId)
            writer.writeInt(RESPONSE_FIELDS[6], subStatus)
            writer.writeString(RESPONSE_FIELDS[7], subStatusName)
            writer.writeString(RESPONSE_FIELDS[8], paymentMode)
            writer.writeString(RESPONSE_FIELDS[9], currency)
        } 

        companion object {
            /**
             * The index order of these ten entries must match both invoke and marshaller. Only
             * __typename has its optional flag set to false.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,  null),
                    ResponseField.forInt("status", "status", null, true,  null),
                    ResponseField.forString("statusName", "statusName", null, true,  null),
                    ResponseField.forString("orderId", "orderId", null, true,  null),
                    ResponseField.forDouble("amount", "amount", null, true,  null),
                    ResponseField.forString("transactionId", "transactionId", null, true,  null),
                    ResponseField.forInt("subStatus", "subStatus", null, true,  null),
                    ResponseField.forString("subStatusName", "subStatusName", null, true,  null),
                    ResponseField.forString("paymentMode", "paymentMode", null, true,  null),
                    ResponseField.forString("currency", "currency", null, true,  null)
            )

            /**
             * Only index 0 uses !!, so a null __typename throws, while the rest are read as
             * nullable.
             */
            operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readDouble(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9])
            )
        }
    }

    companion object {
        /**
         * Returned by operationId() and kept as a compile-time constant.
         */
        const val OPERATION_ID: String =
                "dd078484b1c5c69f4d1c636bd5cd23a56e46a7468655fb3a53cfcaa5e0a317cf"

        /**
         * Minified once, when the companion object is initialized. The dollar signs are escaped so
         * Kotlin does not read them as string templates. The selection set must list the same
         * fields as the RESPONSE_FIELDS arrays. The declared variable types mark deviceId,
         * offerTags and walletVersionCode as the only nullable ones, which matches their Input
         * parameters.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation WalletAutoDebitMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$walletName: Wallet!, \$orderNumber: String!, \$amount: Float!, \$postPaymentUrl: PaymentCallbackInput!, \$deviceId: String, \$offerTags: [String!], \$walletVersionCode: Int) {\n" +
                "  walletAutoDebit(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, orderNumber: \$orderNumber, amount: \$amount, deviceId: \$deviceId, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, walletVersionCode: \$walletVersionCode, version: V2) {\n" +
                "    __typename\n" +
                "    status\n" +
                "    message\n" +
                "    redirect\n" +
                "    txnRefNo\n" +
                "    chargeUrl\n" +
                "    paymentResult {\n" +
                "      __typename\n" +
                "      status\n" +
                "      statusName\n" +
                "      orderId\n" +
                "      amount\n" +
                "      transactionId\n" +
                "      subStatus\n" +
                "      subStatusName\n" +
                "      paymentMode\n" +
                "      currency\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * Supplies the name that name() returns, which matches the operation name in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WalletAutoDebitMutation"
        }
    }
}
