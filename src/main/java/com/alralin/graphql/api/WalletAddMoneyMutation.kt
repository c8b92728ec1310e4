/*
 * Describes one GraphQL mutation for the Apollo client that sends wallet, customer and amount
 * details and reads back a `redirectUrl` and a `params` string. The constructor properties become
 * operation variables through the private `variables` object, and the `composeRequestBody`
 * overloads serialize them together with the minified query document. On the way back, every
 * `parse` overload funnels into the `BufferedSource` version. That version hands the response to
 * the library parser, which calls `responseFieldMapper` to build `Data` and then the nested
 * `WalletAddMoney`. The overloads without a `ScalarTypeAdapters` argument use
 * `ScalarTypeAdapters.DEFAULT`.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as buildRequestBody
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as parseResponse
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The first eight parameters are required arguments of the mutation. `walletVersionCode` and
 * `orderNumber` default to `Input.absent()`, so they stay out of the request unless the caller
 * supplies them. Because this is a data class, two instances with equal arguments compare equal.
 */
data class WalletAddMoneyMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val checksum: String,
        val base64Request: String,
        val walletName: Wallet,
        val amount: Double,
        val redirectUrl: String,
        val walletVersionCode: Input<Int> = Input.absent(),
        val orderNumber: Input<String?> = Input.absent()
) : Mutation<WalletAddMoneyMutation.Data, WalletAddMoneyMutation.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Receives a reader positioned at the response root and builds `Data` from it through the
     * companion `invoke` operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * Both the `ByteString` overloads and the overloads without adapters end up here, so this is
     * the only place a response is actually parsed.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parseResponse.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio `Buffer` so that they can be read as a `BufferedSource`.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes `autoPersistQueries = false` and `withQueryDocument = true`, so the full query text
     * goes into the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            buildRequestBody.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            buildRequestBody.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose persisted-query mode or leave out the query text; the `OPERATION_ID`
     * constant is what `operationId()` returns for that purpose.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = buildRequestBody.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data and the wrapped result are the same type here, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["walletName"] = walletName
            result["amount"] = amount
            result["redirectUrl"] = redirectUrl
            // An `Input` that is absent leaves the key out entirely. An `Input` that is defined
            // with a null value, which is possible for `orderNumber`, puts an explicit null entry
            // in the map.
            if (walletVersionCode.defined) {
                result["walletVersionCode"] = walletVersionCode.value
            }
            if (orderNumber.defined) {
                result["orderNumber"] = orderNumber.value
            }
            return result
        }

        // Writes the same fields as `valueMap`, but typed for the JSON writer: `customer` is
        // written through its own marshaller and `walletName` through its raw string value.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("merchantKey", merchantKey)
            it.writeString("accountKey", accountKey)
            it.writeObject("customer", customer.marshaller())
            it.writeString("checksum", checksum)
            it.writeString("base64Request", base64Request)
            it.writeString("walletName", walletName.rawValue)
            it.writeDouble("amount", amount)
            it.writeString("redirectUrl", redirectUrl)
            // The same defined check as in `valueMap`, so the two methods agree on which optional
            // keys appear.
            if (walletVersionCode.defined) {
                it.writeInt("walletVersionCode", walletVersionCode.value)
            }
            if (orderNumber.defined) {
                it.writeString("orderNumber", orderNumber.value)
            }
        }
    }

    companion object {
        const val OPERATION_ID = "3db4489e3c41c23d0e68ca64c598b0bff9ef1bf820cd13441388f280124930dd"

        /**
         * `${'$'}` produces a literal dollar sign inside the raw string. The `version` argument is
         * fixed to V2 in the text itself rather than coming from a variable. `trimMargin` strips
         * the leading `|` characters before `minify` compacts the whitespace.
         */
        private val QUERY_DOCUMENT: String = """
        |mutation WalletAddMoney(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}walletName: Wallet!, ${'$'}amount: Float!, ${'$'}redirectUrl: String!, ${'$'}walletVersionCode: Int, ${'$'}orderNumber: String) {
        |  walletAddMoney(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, amount: ${'$'}amount, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, walletVersionCode: ${'$'}walletVersionCode, redirectUrl: ${'$'}redirectUrl, orderNumber: ${'$'}orderNumber, version: V2) {
        |    __typename
        |    redirectUrl
        |    params
        |  }
        |}
        """.trimMargin().let(QueryDocumentMinifier::minify)

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WalletAddMoney"
        }
    }

    /**
     * Root of the response; it holds exactly one non-null `walletAddMoney` object.
     */
    data class Data(
            val walletAddMoney: WalletAddMoney
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], walletAddMoney.marshaller())
        }

        companion object {
            /**
             * The argument map mirrors the arguments in `QUERY_DOCUMENT`. Each entry names the
             * variable it reads from, except `version`, which is the literal V2. The trailing
             * `false` marks the field as non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("walletAddMoney", "walletAddMoney", mutableMapOf<String, Any?>().apply {
                        put("merchantKey", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "merchantKey")
                        })
                        put("accountKey", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "accountKey")
                        })
                        put("customer", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "customer")
                        })
                        put("checksum", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "checksum")
                        })
                        put("amount", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "amount")
                        })
                        put("base64Request", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "base64Request")
                        })
                        put("walletName", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "walletName")
                        })
                        put("walletVersionCode", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "walletVersionCode")
                        })
                        put("redirectUrl", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "redirectUrl")
                        })
                        put("orderNumber", mutableMapOf<String, Any?>().apply {
                            put("kind", "Variable")
                            put("variableName", "orderNumber")
                        })
                        put("version", "V2")
                    }.toMap(), false, null)
            )

            /**
             * The `!!` throws a `NullPointerException` if the server returns null for
             * `walletAddMoney`, so such a response cannot produce a `Data`.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) {
                WalletAddMoney(it)
            }!!)
        }
    }

    data class WalletAddMoney(
            val __typename: String,
            val redirectUrl: String,
            val params: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], redirectUrl)
            it.writeString(RESPONSE_FIELDS[2], params)
        }

        companion object {
            /**
             * The `marshaller` and `invoke` methods address these fields by position: 0 is
             * `__typename`, 1 is `redirectUrl` and 2 is `params`. Reordering this array would swap
             * the values that are read and written.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("redirectUrl", "redirectUrl", null, false, null),
                    ResponseField.forString("params", "params", null, false, null)
            )

            /**
             * Each `!!` requires the field to be present and non-null, so a missing `redirectUrl`
             * or `params` fails parsing instead of yielding an empty string.
             */
            operator fun invoke(reader: ResponseReader): WalletAddMoney = WalletAddMoney(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    redirectUrl = reader.readString(RESPONSE_FIELDS[1])!!,
                    params = reader.readString(RESPONSE_FIELDS[2])!!
            )
        }
    }
}
