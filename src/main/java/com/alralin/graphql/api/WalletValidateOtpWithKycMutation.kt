/*
 * Defines one GraphQL mutation for the Apollo client: the constructor holds the variables, the
 * companion holds the query text, and nested classes parse the reply. To send it,
 * composeRequestBody pairs QUERY_DOCUMENT with the variables marshaller. To read the reply, the
 * bytes go through parse, SimpleOperationResponseParser and responseFieldMapper to Data.invoke,
 * which descends through WalletValidateOtpWithKyc and PaymentPartnerMeta into one of two fragment
 * classes. Each nested class reads and writes its fields by index into its own RESPONSE_FIELDS
 * array. Its invoke, its marshaller and the selection set in QUERY_DOCUMENT must all list the same
 * fields in the same order.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Ten inputs are plain non-null values. transactionAmount, walletVersionCode and meta are Input
 * wrappers that default to absent. The version argument is not a parameter at all, because the
 * document hard-codes it as V2. The generated equals and hashCode cover only these constructor
 * values.
 */
data class WalletValidateOtpWithKycMutation(
  val accountKey: String,
  val merchantKey: String,
  val customer: Customer,
  val otp: String,
  val validateToken: String,
  val deviceId: String,
  val checksum: String,
  val base64Request: String,
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent(),
  val kycInfo: KYCInfo,
  val meta: Input<Any> = Input.absent()
) : Mutation<WalletValidateOtpWithKycMutation.Data, WalletValidateOtpWithKycMutation.Data, Operation.Variables> {

  /**
   * Returns the fixed OPERATION_ID constant, which is kept apart from QUERY_DOCUMENT, so editing
   * the document does not change it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Hands out the single variables object held by this instance; its valueMap and marshaller read
   * the constructor properties each time they are called.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser passes in a reader positioned on the response's data object, and Data.invoke builds
   * the whole tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader
      ->
    Data.invoke(responseReader)
  }

  /**
   * Data is both the response type and the wrapped type, so the value is returned unchanged and
   * null stays null.
   */
  override fun wrapData(`data`: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a fresh okio Buffer so that it can take the same BufferedSource
   * path as the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters; a caller that needs a custom adapter for the JsonObject meta
   * scalar must use the overload that takes ScalarTypeAdapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the full document text goes in
   * every request body built by this overload and the next.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose the persisted-query flags, for example true and false to send only the
   * operation id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the parsed reply. Its single field is non-null, so a Data instance always has a result
   * object.
   */
  data class Data(
    val walletValidateOtpWithKyc: WalletValidateOtpWithKyc
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletValidateOtpWithKyc.marshaller())
    }

    companion object {
      /**
       * The arguments map each name to a variable reference, except version, which is the literal
       * V2, as in the document. Note that the argument key is KYCInfo while the variable it reads
       * is kycInfo; renaming either one breaks the binding.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletValidateOtpWithKyc", "walletValidateOtpWithKyc", mapOf<String,
            Any>("accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"),
        "merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"),
        "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"),
        "otp" to mapOf<String, Any>("kind" to "Variable", "variableName" to "otp"),
        "validateToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "validateToken"),
        "deviceId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "deviceId"),
        "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
        "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"),
        "walletName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "walletName"),
        "transactionAmount" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "transactionAmount"), "walletVersionCode" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "walletVersionCode"), "version" to "V2", "KYCInfo" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "kycInfo"), "meta" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "meta")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject runs the lambda only when the field holds an object, and returns null
        // otherwise.
        val walletValidateOtpWithKyc = reader.readObject<WalletValidateOtpWithKyc>(RESPONSE_FIELDS[0]) {
            reader -> 
          WalletValidateOtpWithKyc.invoke(reader)
        }

        // The field is declared non-optional, so a null result from the server throws
        // NullPointerException here rather than producing a Data instance.
        return Data(
          walletValidateOtpWithKyc = walletValidateOtpWithKyc!!
        )
      }
    }
  }

  /**
   * Result of the mutation. Only __typename is guaranteed; every other field may be null if the
   * server omits it.
   */
  data class WalletValidateOtpWithKyc(
    val __typename: String,
    val isLinked: Boolean?,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Writes the fields in the same index order used by invoke. A null paymentPartnerMeta writes a
     * null object instead of skipping the key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeBoolean(RESPONSE_FIELDS[2], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[3], topupPossible)
      writer.writeString(RESPONSE_FIELDS[4], displayMessage)
      writer.writeDouble(RESPONSE_FIELDS[5], balance)
      writer.writeObject(RESPONSE_FIELDS[6], paymentPartnerMeta?.marshaller())
    }

    companion object {
      /**
       * Indices 0 to 6 are shared by invoke and the marshaller, so inserting a field means
       * shifting both in step.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
        ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
        ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null),
        ResponseField.forDouble("balance", "balance", null, true, null),
        ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKyc {
        // __typename is required; a missing value throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isLinked = reader.readBoolean(RESPONSE_FIELDS[1])
        val debitPossible = reader.readBoolean(RESPONSE_FIELDS[2])
        val topupPossible = reader.readBoolean(RESPONSE_FIELDS[3])
        val displayMessage = reader.readString(RESPONSE_FIELDS[4])
        val balance = reader.readDouble(RESPONSE_FIELDS[5])
        // The nested object is optional, so a null or missing paymentPartnerMeta leaves the
        // property null without calling PaymentPartnerMeta.invoke.
        val paymentPartnerMeta = reader.readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[6]) {
            reader -> 
          PaymentPartnerMeta.invoke(reader)
        }

        return WalletValidateOtpWithKyc(
          __typename = __typename,
          isLinked = isLinked,
          debitPossible = debitPossible,
          topupPossible = topupPossible,
          displayMessage = displayMessage,
          balance = balance,
          paymentPartnerMeta = paymentPartnerMeta
        )
      }
    }
  }

  /**
   * Polymorphic holder whose __typename decides which fragment gets filled. If the typename
   * matches neither type condition, both fragment properties stay null.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?,
    val asPhonePeMeta: AsPhonePeMeta?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment marshallers write their fields into this same object rather than under a nested
      // key. A null fragment writes nothing.
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
      writer.writeFragment(asPhonePeMeta?.marshaller())
    }

    companion object {
      /**
       * The two fragment entries reuse __typename as their name only as a placeholder. Matching is
       * decided by the type condition, AlraLinWalletMeta for index 1 and PhonePeMeta for index 2.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta"))))
      )

      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readFragment compares the type condition at index 1 with the object's __typename, and
        // builds the fragment only on a match.
        val asAlraLinWalletMeta = reader.readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[1]) {
            reader -> 
          AsAlraLinWalletMeta.invoke(reader)
        }

        val asPhonePeMeta = reader.readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[2]) {
            reader -> 
          AsPhonePeMeta.invoke(reader)
        }

        return PaymentPartnerMeta(
          __typename = __typename,
          asAlraLinWalletMeta = asAlraLinWalletMeta,
          asPhonePeMeta = asPhonePeMeta
        )
      }
    }
  }

  /**
   * Fields read when __typename is AlraLinWalletMeta. accountStatus and startSignupFlow are
   * required; the rest may be null.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?,
    val meta: Any?
  ) {
    /**
     * The enum is written as its rawValue string. meta goes through the JSONOBJECT custom adapter,
     * and the cast holds because index 6 was built with forCustomType.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, meta)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
        ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
        ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
        ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null),
        ResponseField.forCustomType("meta", "meta", null, true, CustomType.JSONOBJECT, null)
      )

      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null accountStatus throws before any conversion happens. Otherwise the raw string is
        // passed to safeValueOf.
        val accountStatus = AlraLinAccountStatus.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        // startSignupFlow is non-optional, so a null value throws here as well.
        val startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3])
        val debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4])
        val displayMessage = reader.readString(RESPONSE_FIELDS[5])
        // The value is decoded by whichever JSONOBJECT adapter the ScalarTypeAdapters given to
        // parse provides.
        val meta = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)

        return AsAlraLinWalletMeta(
          __typename = __typename,
          accountStatus = accountStatus,
          startSignupFlow = startSignupFlow,
          creditLimitAvailable = creditLimitAvailable,
          debitLimitAvailable = debitLimitAvailable,
          displayMessage = displayMessage,
          meta = meta
        )
      }
    }
  }

  /**
   * Fields read when __typename is PhonePeMeta. All of them except __typename are nullable, and
   * its displayMessage is separate from the outer result's displayMessage.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
      writer.writeString(RESPONSE_FIELDS[3], displayMessage)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
        ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * Reads in RESPONSE_FIELDS order. Only __typename is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): AsPhonePeMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val debitPossible = reader.readBoolean(RESPONSE_FIELDS[1])
        val topupPossible = reader.readBoolean(RESPONSE_FIELDS[2])
        val displayMessage = reader.readString(RESPONSE_FIELDS[3])

        return AsPhonePeMeta(
          __typename = __typename,
          debitPossible = debitPossible,
          topupPossible = topupPossible,
          displayMessage = displayMessage
        )
      }
    }
  }

  companion object {
    /**
     * Opaque identifier returned by operationId(); do not derive any meaning from it.
     */
    const val OPERATION_ID: String =
        "d0808d09c4119ae7c078818c43cfc06c1d4ced5e4dab15a555d8797e670254d3"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, because a bare one would start
     * a Kotlin template. trimMargin strips the leading bars, and minify then compacts the text.
     * The nullable variables Float, Int and JsonObject match the three Input-wrapped properties.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation WalletValidateOtpWithKyc(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}customer: Customer!, ${'$'}otp: String!, ${'$'}validateToken: String!, ${'$'}deviceId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int, ${'$'}kycInfo: KYCInfo!, ${'$'}meta: JsonObject) {
        |  walletValidateOtpWithKyc(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, otp: ${'$'}otp, validateToken: ${'$'}validateToken, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2, KYCInfo: ${'$'}kycInfo, meta: ${'$'}meta) {
        |    __typename
        |    isLinked
        |    debitPossible
        |    topupPossible
        |    displayMessage
        |    balance
        |    paymentPartnerMeta {
        |      __typename
        |      ... on AlraLinWalletMeta {
        |        accountStatus
        |        startSignupFlow
        |        creditLimitAvailable
        |        debitLimitAvailable
        |        displayMessage
        |        meta
        |      }
        |      ... on PhonePeMeta {
        |        debitPossible
        |        topupPossible
        |        displayMessage
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned here matches the mutation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletValidateOtpWithKyc"
    }
  }

  // Optional inputs are only sent when they are defined.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // mutableMapOf keeps insertion order, so keys appear in declaration order. Example: with
    // transactionAmount = Input.optional(250.0) and the other two optionals left absent, the map
    // holds 11 keys, the 9 listed here plus transactionAmount and kycInfo.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
    "accountKey" to accountKey,
    "merchantKey" to merchantKey,
    "customer" to customer,
    "otp" to otp,
    "validateToken" to validateToken,
    "deviceId" to deviceId,
    "checksum" to checksum,
    "base64Request" to base64Request,
    "walletName" to walletName).apply {
      // A defined Input whose value is null still adds the key with a null value, which the server
      // sees differently from a key that is missing.
      if (transactionAmount.defined) {
        this["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        this["walletVersionCode"] = walletVersionCode.value
      }
      // kycInfo is required, so it is added without a defined check; placing it here keeps the
      // declaration order.
      this["kycInfo"] = kycInfo
      if (meta.defined) {
        this["meta"] = meta.value
      }
    }

    // Writes the request JSON and must cover the same keys as valueMap. customer and kycInfo
    // delegate to their own marshallers, and walletName is sent as its rawValue string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("otp", otp)
      writer.writeString("validateToken", validateToken)
      writer.writeString("deviceId", deviceId)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      writer.writeString("walletName", walletName.rawValue)
      if (transactionAmount.defined) {
        // A defined Input with a null value writes an explicit JSON null.
        writer.writeDouble("transactionAmount", transactionAmount.value)
      }
      if (walletVersionCode.defined) {
        writer.writeInt("walletVersionCode", walletVersionCode.value)
      }
      writer.writeObject("kycInfo", kycInfo.marshaller())
      if (meta.defined) {
        // meta is serialized through the JSONOBJECT custom-type adapter instead of as a plain
        // string.
        writer.writeCustom("meta", CustomType.JSONOBJECT, meta.value)
      }
    }
  }
}
