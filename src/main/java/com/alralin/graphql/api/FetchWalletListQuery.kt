/*
 * Describes one GraphQL query to the Apollo runtime and converts its response to and from typed
 * Kotlin objects. The five constructor strings become the operation's variables, and the query
 * text and operation id identify the request. A request body is built by
 * OperationRequestBodyComposer from this object. A response is parsed by
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data; Data builds each
 * WalletList, each WalletList builds its Artwork and Health, and Health builds its Icon. Each
 * nested class pairs a private RESPONSE_FIELDS array with a reader-based invoke and a marshaller,
 * and all three use the same indexes for the same fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Holds the five arguments of the query. All are non-null, matching the String! declarations in
 * QUERY_DOCUMENT. Because this is a data class, two queries with equal arguments compare equal.
 */
data class FetchWalletListQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val base64Request: String,
    val checksum: String
) : Query<FetchWalletListQuery.Data, FetchWalletListQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object :
            Operation.Variables() {
        // Keys must match the dollar-prefixed variable names in QUERY_DOCUMENT and the
        // variableName entries in Data.RESPONSE_FIELDS. A new mutable map is built on every call.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customerId"] = customerId
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
        }

        // Writes the same five values as valueMap, as JSON string variables, when the request body
        // is composed.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("merchantKey", merchantKey)
            it.writeString("accountKey", accountKey)
            it.writeString("customerId", customerId)
            it.writeString("base64Request", base64Request)
            it.writeString("checksum", checksum)
        }
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    override fun name() = OPERATION_NAME

    /**
     * The parser calls this with a reader positioned on the response's data object; Data(it)
     * resolves to Data.Companion.invoke.
     */
    override fun responseFieldMapper() = ResponseFieldMapper<Data> {
        Data(it)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so the source-based overload can read them. The
     * overloads below also end up in the source-based parse.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
            parse(
                    source = Buffer().write(byteString),
                    scalarTypeAdapters = scalarTypeAdapters
            )

    /**
     * The default adapters are enough here because every selected field is a built-in String or
     * Boolean scalar.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true mean no automatic persisted query and a body that includes the
     * full query text, so the server receives QUERY_DOCUMENT together with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets a caller choose the persisted-query and query-text flags directly instead of the fixed
     * false and true used above.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * Returns the fixed id string from the companion. The composer uses it when it builds
     * persisted-query requests.
     */
    override fun operationId() = OPERATION_ID

    /**
     * Data and the wrapped data are the same type here, so the parsed Data is returned unchanged,
     * including when it is null.
     */
    override fun wrapData(data: Data?) = data

    /**
     * One entry of walletList. Only __typename, name and code are non-null; every other field may
     * be absent, matching the optional flags in RESPONSE_FIELDS.
     */
    data class WalletList(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork?,
        val isLinkable: Boolean?,
        val isRechargeable: Boolean?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order. When artwork or health is null, the safe
         * call yields no marshaller, so a null object is written.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], name)
            it.writeString(RESPONSE_FIELDS[2], code)
            it.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
            it.writeBoolean(RESPONSE_FIELDS[4], isLinkable)
            it.writeBoolean(RESPONSE_FIELDS[5], isRechargeable)
            it.writeString(RESPONSE_FIELDS[6], errorMessage)
            it.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
            it.writeString(RESPONSE_FIELDS[8], promotionText)
            it.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
        }

        companion object {
            /**
             * Each ResponseField takes the response name, the field name, the arguments, an
             * optional flag and conditions. marshaller and invoke share these index positions, so
             * adding or reordering a field means updating all three together.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
                ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forObject("health", "health", null, true, null)
            )

            /**
             * The !! on the required strings throws NullPointerException if the server omits them
             * or sends null. The parse then fails instead of producing a WalletList with missing
             * data.
             */
            operator fun invoke(reader: ResponseReader) = WalletList(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                name = reader.readString(RESPONSE_FIELDS[1])!!,
                code = reader.readString(RESPONSE_FIELDS[2])!!,
                artwork = reader.readObject(RESPONSE_FIELDS[3]) {
                    Artwork(it)
                },
                isLinkable = reader.readBoolean(RESPONSE_FIELDS[4]),
                isRechargeable = reader.readBoolean(RESPONSE_FIELDS[5]),
                errorMessage = reader.readString(RESPONSE_FIELDS[6]),
                isAvailable = reader.readBoolean(RESPONSE_FIELDS[7]),
                promotionText = reader.readString(RESPONSE_FIELDS[8]),
                health = reader.readObject(RESPONSE_FIELDS[9]) {
                    Health(it)
                }
            )
        }
    }

    /**
     * Root of the response. walletList is null when the server returns null for it, because the
     * field is marked optional.
     */
    data class Data(
        val walletList: List<WalletList>?
    ) : Operation.Data {
        /**
         * Each list item is written as a nested object through its own marshaller. When the list
         * is null, the safe call means the loop writes no items.
         */
        override fun marshaller() = ResponseFieldMarshaller {
            it.writeList(RESPONSE_FIELDS[0], walletList) { list, listItemWriter ->
                list?.forEach {
                    listItemWriter.writeObject(it.marshaller())
                }
            }
        }

        companion object {
            /**
             * Records walletList's arguments. Entries of kind Variable are looked up by
             * variableName in the operation's variables. paymentFlow is the fixed value normal,
             * the same literal written into QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "walletList",
                    "walletList",
                    mapOf(
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"),
                        "customerId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customerId"),
                        "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"),
                        "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"),
                        "paymentFlow" to "normal"
                    ),
                    true,
                    null
                )
            )

            /**
             * Each array element is read as an object and turned into a WalletList. The map with
             * !! then converts List<WalletList?> to List<WalletList>, so a null element in the
             * array throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                walletList = reader.readList(RESPONSE_FIELDS[0]) {
                    it.readObject {
                        WalletList(it)
                    }
                }?.map { it!! }
            )
        }
    }

    /**
     * Image selected under artwork. Both fields are required, so invoke throws
     * NullPointerException if either is missing.
     */
    data class Artwork(
        val __typename: String,
        val src: String
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader) = Artwork(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                src = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    /**
     * Status attached to a wallet entry. Only disablePayment and icon are optional. message,
     * textColor and backgroundColor must be present, or invoke fails at the !!.
     */
    data class Health(
        val __typename: String,
        val message: String,
        val disablePayment: Boolean?,
        val icon: Icon?,
        val textColor: String,
        val backgroundColor: String
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], message)
            it.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
            it.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
            it.writeString(RESPONSE_FIELDS[4], textColor)
            it.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
                ResponseField.forObject("icon", "icon", null, true, null),
                ResponseField.forString("textColor", "textColor", null, false, null),
                ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
            )

            operator fun invoke(reader: ResponseReader) = Health(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                message = reader.readString(RESPONSE_FIELDS[1])!!,
                disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
                icon = reader.readObject(RESPONSE_FIELDS[3]) {
                    Icon(it)
                },
                textColor = reader.readString(RESPONSE_FIELDS[4])!!,
                backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
            )
        }
    }

    /**
     * Same shape as Artwork, but kept as a separate type because it is selected under health.icon.
     */
    data class Icon(
        val __typename: String,
        val src: String
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader) = Icon(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                src = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    companion object {
        /**
         * Fixed id string paired with QUERY_DOCUMENT and returned by operationId().
         */
        const val OPERATION_ID = "5336c320be7d5c76d836988813ebce1516327f152c72b0f2cef04af0539ad88f"

        /**
         * trimMargin strips the text up to each | marker, then QueryDocumentMinifier compacts the
         * result before it is stored. ${'$'} inserts a literal dollar sign, because a bare $ would
         * start a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query fetchWalletList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  walletList(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, paymentFlow: normal) {
        |    __typename
        |    name
        |    code
        |    artwork {
        |      __typename
        |      src
        |    }
        |    isLinkable
        |    isRechargeable
        |    errorMessage
        |    isAvailable
        |    promotionText
        |    health {
        |      __typename
        |      message
        |      disablePayment
        |      icon {
        |        __typename
        |        src
        |      }
        |      textColor
        |      backgroundColor
        |    }
        |  }
        |}
        """.trimMargin()
        )

        /**
         * Returned by name(). fetchWalletList is the same operation name that QUERY_DOCUMENT
         * declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "fetchWalletList"
        }
    }
}
