/*
 * Defines a GraphQL query that sends five required string variables to the netBankingConfig field
 * and turns the JSON reply into typed Kotlin objects. The Apollo runtime takes the minified
 * document, operation name and variables from this object to compose a request body, then hands
 * the reply to parse, which drives a ResponseReader through Data.invoke. Data.invoke reads the
 * single root object through NetBankingConfig.invoke, which reads each list element through
 * NetBankingPaymentPage.invoke. Each marshaller writes the same fields back in the same order.
 * Every class keeps a private RESPONSE_FIELDS array, and its indices must line up with both that
 * class's invoke and its marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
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

/**
 * All five constructor values are non-null and map one-to-one onto the String! variables in
 * QUERY_DOCUMENT. As a data class, two queries with equal variables compare equal and share a
 * hashCode.
 */
data class GetNetBankingConfigQuery(
    val customerId: String,
    val checksum: String,
    val accountKey: String,
    val merchantKey: String,
    val base64Request: String
) : Query<GetNetBankingConfigQuery.Data, GetNetBankingConfigQuery.Data, Operation.Variables> {

    /**
     * Holds only the root netBankingConfig object, which is non-null here because the field is
     * declared non-optional.
     */
    data class Data(
        val netBankingConfig: NetBankingConfig
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Index 0 is the only entry in this class's RESPONSE_FIELDS. The nested object
                    // supplies its own marshaller, so each level writes only its own fields.
                    writer.writeObject(RESPONSE_FIELDS[0], netBankingConfig.marshaller())
                }
            }
        }

        companion object {
            /**
             * readObject yields null when the field is missing or null. The !! then throws, so a
             * reply without netBankingConfig fails to parse instead of building a Data with a null
             * field.
             */
            fun invoke(reader: ResponseReader): Data {
                return Data(
                    netBankingConfig = reader.readObject(RESPONSE_FIELDS[0]) { reader -> NetBankingConfig.invoke(reader) }!!
                )
            }

            /**
             * The argument map mirrors the call in QUERY_DOCUMENT, including the literal version
             * V2. Each entry of kind Variable names a key that must match one in valueMap, or the
             * argument cannot be resolved against this query's values. The false flag marks the
             * field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "netBankingConfig",
                    "netBankingConfig",
                    mapOf(
                        "customerId" to mapOf(
                            "kind" to "Variable", "variableName" to "customerId"
                        ),
                        "checksum" to mapOf(
                            "kind" to "Variable", "variableName" to "checksum"
                        ),
                        "base64Request" to mapOf(
                            "kind" to "Variable", "variableName" to "base64Request"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable", "variableName" to "accountKey"
                        ),
                        "merchantKey" to mapOf(
                            "kind" to "Variable", "variableName" to "merchantKey"
                        ),
                        "version" to "V2"
                    ),
                    false,
                    null
                )
            )
        }
    }

    /**
     * The four flags and the timeout are required. The page list may be absent, in which case it
     * stays null rather than empty.
     */
    data class NetBankingConfig(
        val __typename: String,
        val loginAssist: Boolean,
        val autoReadOTP: Boolean,
        val autoSubmitOTP: Boolean,
        val otpSubmitTimeInSeconds: Int,
        val netBankingPaymentPages: List<NetBankingPaymentPage>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], loginAssist)
                    writer.writeBoolean(RESPONSE_FIELDS[2], autoReadOTP)
                    writer.writeBoolean(RESPONSE_FIELDS[3], autoSubmitOTP)
                    writer.writeInt(RESPONSE_FIELDS[4], otpSubmitTimeInSeconds)
                    // A null list is passed straight to the writer, and items?. skips the loop, so
                    // nothing is emitted for elements. Otherwise each page is written through its
                    // own marshaller in list order.
                    writer.writeList(RESPONSE_FIELDS[5], netBankingPaymentPages) { items, itemWriter ->
                        items?.forEach { item ->
                            itemWriter.writeObject(item.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * Each read uses the RESPONSE_FIELDS entry at the same index the marshaller writes.
             * The !! on the scalars makes a missing or null required value throw. For the list, a
             * null list stays null, but map { it!! } throws if any single element is null. For
             * example, [page, null] fails the whole parse.
             */
            fun invoke(reader: ResponseReader): NetBankingConfig {
                return NetBankingConfig(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    loginAssist = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    autoReadOTP = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    autoSubmitOTP = reader.readBoolean(RESPONSE_FIELDS[3])!!,
                    otpSubmitTimeInSeconds = reader.readInt(RESPONSE_FIELDS[4])!!,
                    netBankingPaymentPages = reader.readList(RESPONSE_FIELDS[5]) { reader ->
                        reader.readObject { reader ->
                            NetBankingPaymentPage.invoke(reader)
                        }
                    }?.map { it!! }
                )
            }

            /**
             * Only index 5, the list, passes true as the optional flag, matching the nullable
             * netBankingPaymentPages property.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("loginAssist", "loginAssist", null, false, null),
                ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
                ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
                ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false, null),
                ResponseField.forList("netBankingPaymentPages", "netBankingPaymentPages", null, true, null)
            )
        }
    }

    /**
     * Only __typename, showResendButton and disableURLScan are required. Every other property may
     * be null, and a null is kept as is rather than replaced with a default.
     */
    data class NetBankingPaymentPage(
        val __typename: String,
        val bankName: String?,
        val otpUrlRegex: String?,
        val otpInputField: String?,
        val otpSubmitButton: String?,
        val otpResendLink: String?,
        val otpSenderRegex: String?,
        val messageBodyRegex: String?,
        val otpRegex: String?,
        val showResendButton: Boolean,
        val timer: Int?,
        val disableURLScan: Boolean,
        val resendLimit: Int?,
        val loginButton: String?,
        val customerIdInputField: String?,
        val passwordInputField: String?,
        val loginPageUrlRegex: String?,
        val checkpointPageUrlRegex: String?
    ) {
        /**
         * Nullable properties are handed to the writer unchanged, so a null bankName or timer is
         * written as a null value rather than being left out.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], bankName)
                    writer.writeString(RESPONSE_FIELDS[2], otpUrlRegex)
                    writer.writeString(RESPONSE_FIELDS[3], otpInputField)
                    writer.writeString(RESPONSE_FIELDS[4], otpSubmitButton)
                    writer.writeString(RESPONSE_FIELDS[5], otpResendLink)
                    writer.writeString(RESPONSE_FIELDS[6], otpSenderRegex)
                    writer.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
                    writer.writeString(RESPONSE_FIELDS[8], otpRegex)
                    writer.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
                    writer.writeInt(RESPONSE_FIELDS[10], timer)
                    writer.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
                    writer.writeInt(RESPONSE_FIELDS[12], resendLimit)
                    writer.writeString(RESPONSE_FIELDS[13], loginButton)
                    writer.writeString(RESPONSE_FIELDS[14], customerIdInputField)
                    writer.writeString(RESPONSE_FIELDS[15], passwordInputField)
                    writer.writeString(RESPONSE_FIELDS[16], loginPageUrlRegex)
                    writer.writeString(RESPONSE_FIELDS[17], checkpointPageUrlRegex)
                }
            }
        }

        companion object {
            /**
             * Reads the 18 fields in index order. Only indices 0, 9 and 11 use !!, and this must
             * match the false optional flags at those same positions in RESPONSE_FIELDS.
             */
            fun invoke(reader: ResponseReader): NetBankingPaymentPage {
                return NetBankingPaymentPage(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    bankName = reader.readString(RESPONSE_FIELDS[1]),
                    otpUrlRegex = reader.readString(RESPONSE_FIELDS[2]),
                    otpInputField = reader.readString(RESPONSE_FIELDS[3]),
                    otpSubmitButton = reader.readString(RESPONSE_FIELDS[4]),
                    otpResendLink = reader.readString(RESPONSE_FIELDS[5]),
                    otpSenderRegex = reader.readString(RESPONSE_FIELDS[6]),
                    messageBodyRegex = reader.readString(RESPONSE_FIELDS[7]),
                    otpRegex = reader.readString(RESPONSE_FIELDS[8]),
                    showResendButton = reader.readBoolean(RESPONSE_FIELDS[9])!!,
                    timer = reader.readInt(RESPONSE_FIELDS[10]),
                    disableURLScan = reader.readBoolean(RESPONSE_FIELDS[11])!!,
                    resendLimit = reader.readInt(RESPONSE_FIELDS[12]),
                    loginButton = reader.readString(RESPONSE_FIELDS[13]),
                    customerIdInputField = reader.readString(RESPONSE_FIELDS[14]),
                    passwordInputField = reader.readString(RESPONSE_FIELDS[15]),
                    loginPageUrlRegex = reader.readString(RESPONSE_FIELDS[16]),
                    checkpointPageUrlRegex = reader.readString(RESPONSE_FIELDS[17])
                )
            }

            /**
             * The optional flag is false only for __typename, showResendButton and disableURLScan.
             * Changing a flag here also needs a matching change to the property type and the !!
             * use in invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("bankName", "bankName", null, true, null),
                ResponseField.forString("otpUrlRegex", "otpUrlRegex", null, true, null),
                ResponseField.forString("otpInputField", "otpInputField", null, true, null),
                ResponseField.forString("otpSubmitButton", "otpSubmitButton", null, true, null),
                ResponseField.forString("otpResendLink", "otpResendLink", null, true, null),
                ResponseField.forString("otpSenderRegex", "otpSenderRegex", null, true, null),
                ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, true, null),
                ResponseField.forString("otpRegex", "otpRegex", null, true, null),
                ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
                ResponseField.forInt("timer", "timer", null, true, null),
                ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
                ResponseField.forInt("resendLimit", "resendLimit", null, true, null),
                ResponseField.forString("loginButton", "loginButton", null, true, null),
                ResponseField.forString("customerIdInputField", "customerIdInputField", null, true, null),
                ResponseField.forString("passwordInputField", "passwordInputField", null, true, null),
                ResponseField.forString("loginPageUrlRegex", "loginPageUrlRegex", null, true, null),
                ResponseField.forString("checkpointPageUrlRegex", "checkpointPageUrlRegex", null, true, null)
            )
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns a new map on each call. The keys must equal the variableName entries in Data's
        // RESPONSE_FIELDS and the $ names in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("customerId", customerId)
                put("checksum", checksum)
                put("accountKey", accountKey)
                put("merchantKey", merchantKey)
                put("base64Request", base64Request)
            }
        }

        // Writes the same five variables as valueMap, in the same order, for when the request body
        // is composed.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("customerId", customerId)
                    writer.writeString("checksum", checksum)
                    writer.writeString("accountKey", accountKey)
                    writer.writeString("merchantKey", merchantKey)
                    writer.writeString("base64Request", base64Request)
                }
            }
        }
    }

    /**
     * Returns the document minified once at class load, not on each call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Entry point the parser uses to build Data from a ResponseReader positioned on the reply's
     * data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * SimpleOperationResponseParser reads the reply stream and uses this query's
     * responseFieldMapper to build Data. The adapters are only needed for custom scalars, and
     * every field here is String, Boolean or Int.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer, so the ByteString overload goes through the same
        // stream-based path as the others.
        val source = Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Falls back to ScalarTypeAdapters.DEFAULT. No custom scalar appears in this query, so the
        // default adapters are enough.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Uses false for autoPersistQueries and true for withQueryDocument, so the full document
        // text is included in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // Same as the overload above, with ScalarTypeAdapters.DEFAULT supplied instead of caller
        // adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Lets the caller choose persisted-query behaviour and whether the document text is
        // included.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the same literal as OPERATION_ID. The two copies must be kept identical.
     */
    override fun operationId(): String = "83168be6fe0fd9be383ce1ffb6babbbfec4559ba5151d35790e73f7a6f0036ed"

    /**
     * The data type and the wrapped type are both Data, so the value passes through unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        const val OPERATION_ID: String = "83168be6fe0fd9be383ce1ffb6babbbfec4559ba5151d35790e73f7a6f0036ed"
        /**
         * The \$ escapes keep a literal dollar sign in the Kotlin string, so the variables reach
         * the server as $customerId and so on. Minification compacts the whitespace, and the
         * selection set must list every field read in RESPONSE_FIELDS.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getNetBankingConfig(\$customerId: String!, \$checksum: String!, \$accountKey: String!, \$merchantKey: String!, \$base64Request: String!) {\n" +
            "  netBankingConfig(customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n" +
            "    __typename\n" +
            "    loginAssist\n" +
            "    autoReadOTP\n" +
            "    autoSubmitOTP\n" +
            "    otpSubmitTimeInSeconds\n" +
            "    netBankingPaymentPages {\n" +
            "      __typename\n" +
            "      bankName\n" +
            "      otpUrlRegex\n" +
            "      otpInputField\n" +
            "      otpSubmitButton\n" +
            "      otpResendLink\n" +
            "      otpSenderRegex\n" +
            "      messageBodyRegex\n" +
            "      otpRegex\n" +
            "      showResendButton\n" +
            "      timer\n" +
            "      disableURLScan\n" +
            "      resendLimit\n" +
            "      loginButton\n" +
            "      customerIdInputField\n" +
            "      passwordInputField\n" +
            "      loginPageUrlRegex\n" +
            "      checkpointPageUrlRegex\n" +
            "    }\n" +
            "  }\n" +
            "}"
        )

        /**
         * Supplies the name getNetBankingConfig, which matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "getNetBankingConfig"
            }
        }
    }
}
