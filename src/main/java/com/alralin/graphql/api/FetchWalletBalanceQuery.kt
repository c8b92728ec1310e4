/*
 * Defines one GraphQL query that asks the server for a wallet's balance and link state, plus the
 * typed model its JSON reply is read into. Callers build the query from the request identifiers
 * and optional Input values. The Variables object turns these into a map and into the JSON that
 * OperationRequestBodyComposer writes next to QUERY_DOCUMENT. Replies pass through the parse
 * overloads to SimpleOperationResponseParser, which calls responseFieldMapper. Each nested
 * companion invoke then reads its fields by index from a private RESPONSE_FIELDS array, and each
 * marshaller walks the same array back out, so array order, document selections and constructor
 * parameters must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The five String parameters and walletName are always sent. The three Input parameters default to
 * Input.absent(), which leaves their keys out of the request entirely rather than sending them as
 * null.
 */
data class FetchWalletBalanceQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String,
  val deviceId: Input<String> = Input.absent(),
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Query<FetchWalletBalanceQuery.Data, FetchWalletBalanceQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys go in the order they are inserted. With all three Inputs absent the map holds 6
    // entries, and with all defined it holds 9. A defined Input whose value is null still adds its
    // key with a null value. walletName is stored as the Wallet object itself, not its raw string.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      if (deviceId.defined) {
        result["deviceId"] = deviceId.value
      }
      result["walletName"] = walletName
      if (transactionAmount.defined) {
        result["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      return result
    }

    // Mirrors valueMap but writes typed JSON. The enum goes out as walletName.rawValue,
    // transactionAmount as a double and walletVersionCode as an int, each only when its Input is
    // defined.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        if (deviceId.defined) {
          writer.writeString("deviceId", deviceId.value)
        }
        writer.writeString("walletName", walletName.rawValue)
        if (transactionAmount.defined) {
          writer.writeDouble("transactionAmount", transactionAmount.value)
        }
        if (walletVersionCode.defined) {
          writer.writeInt("walletVersionCode", walletVersionCode.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the one Variables instance built at construction, so it reflects the constructor
   * arguments and nothing else.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Data's companion invoke, which in turn builds every nested object from the same
   * reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * The other three parse overloads all end here. The ByteString forms copy the bytes into a fresh
   * okio Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true sends the full query text and does not use automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this,
        false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this,
        false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Both flags go to the composer unchanged, so the caller decides whether the query text and the
   * persisted-query option are included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The root holds one non-null object, which the query requests with a fixed argument list.
   */
  data class Data(
    val walletFetchBalance: WalletFetchBalance
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], walletFetchBalance.marshaller())
      }
    }

    companion object {
      /**
       * Each argument refers to the query variable of the same name. The version argument is the
       * literal V2, matching the text in QUERY_DOCUMENT. The field is declared non-optional
       * (false).
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("walletFetchBalance", "walletFetchBalance",
            mapOf<String, Any>(
              "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
              "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
              "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"),
              "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
              "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
              "walletName" to mapOf("kind" to "Variable", "variableName" to "walletName"),
              "deviceId" to mapOf("kind" to "Variable", "variableName" to "deviceId"),
              "transactionAmount" to mapOf("kind" to "Variable", "variableName" to
                  "transactionAmount"),
              "walletVersionCode" to mapOf("kind" to "Variable", "variableName" to
                  "walletVersionCode"),
              "version" to "V2"
            ), false, null))
      /**
       * The !! throws NullPointerException when walletFetchBalance is null or missing, so such a
       * reply cannot produce a Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        walletFetchBalance = reader.readObject<WalletFetchBalance>(RESPONSE_FIELDS[0]) { reader ->
          WalletFetchBalance(reader)
        }!!
      )
    }
  }

  /**
   * Only __typename must be present. A reply with isLinked, balance or paymentPartnerMeta null
   * still parses.
   */
  data class WalletFetchBalance(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Nullable values are handed to the writer as they are. paymentPartnerMeta?.marshaller()
     * passes null when there is no partner meta.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
        writer.writeDouble(RESPONSE_FIELDS[2], balance)
        writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
      }
    }

    companion object {
      /**
       * The indices 0 to 3 used in marshaller and invoke depend on this exact order.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
        ResponseField.forDouble("balance", "balance", null, true, null),
        ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )
      /**
       * Only __typename is forced with !!. The other three fields keep whatever null the reader
       * returns.
       */
      operator fun invoke(reader: ResponseReader): WalletFetchBalance = WalletFetchBalance(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isLinked = reader.readBoolean(RESPONSE_FIELDS[1]),
        balance = reader.readDouble(RESPONSE_FIELDS[2]),
        paymentPartnerMeta = reader.readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[3]) { reader ->
          PaymentPartnerMeta(reader)
        }
      )
    }
  }

  /**
   * Exactly one of the two As fields is filled when __typename names PhonePeMeta or
   * AlraLinWalletMeta, and neither otherwise.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    /**
     * The fragment that did not match is passed as null, so only the matching fragment's fields
     * are written.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeFragment(asPhonePeMeta?.marshaller())
        writer.writeFragment(asAlraLinWalletMeta?.marshaller())
      }
    }

    /**
     * Both fragment entries share the name __typename and differ only in their type condition.
     * Index 1 is always PhonePeMeta and index 2 AlraLinWalletMeta.
     */
    companion object {
      // Inline fragments are selected by the concrete __typename of the partner meta
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))))
      )
      /**
       * readFragment returns null when the inline fragment's type condition does not match
       * __typename. Each PaymentPartnerMeta therefore carries at most one of asPhonePeMeta and
       * asAlraLinWalletMeta, and both are null for any other concrete type.
       */
      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta = PaymentPartnerMeta(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        asPhonePeMeta = reader.readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[1]) { reader ->
          AsPhonePeMeta(reader)
        },
        asAlraLinWalletMeta =
            reader.readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[2]) { reader ->
          AsAlraLinWalletMeta(reader)
        }
      )
    }
  }

  /**
   * Fields of the PhonePeMeta inline fragment. Every field except __typename may be null.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
        writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
        writer.writeString(RESPONSE_FIELDS[3], displayMessage)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
        ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )
      /**
       * Reads the four fields in the order given by RESPONSE_FIELDS. Only __typename is forced
       * non-null.
       */
      operator fun invoke(reader: ResponseReader): AsPhonePeMeta = AsPhonePeMeta(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        debitPossible = reader.readBoolean(RESPONSE_FIELDS[1]),
        topupPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
        displayMessage = reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  /**
   * Unlike AsPhonePeMeta, accountStatus and startSignupFlow are non-null, so the reply must carry
   * both.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?
  ) {
    /**
     * accountStatus is written as its rawValue string, the same form invoke reads back through
     * safeValueOf.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
        writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
        writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
        writer.writeString(RESPONSE_FIELDS[5], displayMessage)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
        ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
        ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
        ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )
      /**
       * The enum arrives as a string, converted with AlraLinAccountStatus.safeValueOf after a !!
       * check. startSignupFlow also uses !!, so a null for either field throws
       * NullPointerException while parsing.
       */
      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta = AsAlraLinWalletMeta(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        accountStatus =
            AlraLinAccountStatus.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
        startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!,
        creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3]),
        debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4]),
        displayMessage = reader.readString(RESPONSE_FIELDS[5])
      )
    }
  }

  companion object {
    /**
     * operationId() returns this fixed literal. Editing QUERY_DOCUMENT does not change it.
     */
    const val OPERATION_ID: String =
        "342b2423318c5c159a405134e35c375393c95be2c939886ddd8696f4dfc7a777"

    /**
     * trimMargin strips everything up to each leading bar, and ${'$'} puts a literal dollar sign
     * into the raw string. The minifier then collapses the whitespace. Each selection here must
     * match a ResponseField entry in the nested classes, or parsing reads fields the server never
     * sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query FetchWalletBalance(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}deviceId: String, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int) {
      |  walletFetchBalance(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, deviceId: ${'$'}deviceId, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
      |    __typename
      |    isLinked
      |    balance
      |    paymentPartnerMeta {
      |      __typename
      |      ... on PhonePeMeta {
      |        debitPossible
      |        topupPossible
      |        displayMessage
      |      }
      |      ... on AlraLinWalletMeta {
      |        accountStatus
      |        startSignupFlow
      |        creditLimitAvailable
      |        debitLimitAvailable
      |        displayMessage
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returned by name(). It matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchWalletBalance"
    }
  }
}
