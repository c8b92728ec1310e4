/*
 * Defines a GraphQL mutation that sends an OTP and related wallet, customer and device inputs to
 * the walletOtpValidate field, and turns the reply into typed Kotlin objects. The constructor
 * values feed one Operation.Variables object, which exposes them both as a map and through a
 * marshaller that OperationRequestBodyComposer uses to write the request body. Replies go through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data; Data builds
 * WalletOtpValidate, which builds PaymentPartnerMeta and at most one type-conditioned fragment.
 * Each nested class reads by index from its own RESPONSE_FIELDS, and its marshaller writes by the
 * same indexes, so the array order, the reads and the query text must change together.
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
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Each constructor value becomes a GraphQL variable of the same name. The nine required ones are
 * always sent. transactionAmount and walletVersionCode default to Input.absent() and are left out
 * of the request unless set. Passing Input.optional(null) counts as set, so that field is sent as
 * a JSON null rather than omitted.
 */
data class WalletOtpValidateMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val otp: String,
  val validateToken: String,
  val base64Request: String,
  val checksum: String,
  val deviceId: String,
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletOtpValidateMutation.Data, WalletOtpValidateMutation.Data, Operation.Variables> {
  /**
   * Returns the text that the companion minifies once, so every instance sends the same document
   * and only the variables differ.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables object held by this instance; it reads the constructor properties
   * on each call, so it reflects this instance's values.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this when it reaches the data object; the reader is wrapped straight into
   * Data, which starts the nested reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Parses the whole JSON reply, including any errors list, and builds its data through
   * responseFieldMapper; malformed input surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, so byte input takes the same stream-based parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With these fixed flags, no persisted-query hash is attached and the full query document goes
   * into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode; with withQueryDocument set to false, the body
   * carries only the hash reference, so the server has to resolve it without the query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Sent as the persisted-query hash when autoPersistQueries is on.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the result type, so it passes through unchanged, including null when the reply
   * had no data.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh mutable map on each call. The required entries go in first and the optional
    // ones are appended, so the map holds eleven entries with both optionals set and nine with
    // neither.
    override fun valueMap(): Map<String, Any?> =
      mutableMapOf<String, Any?>(
        "merchantKey" to merchantKey,
        "accountKey" to accountKey,
        "customer" to customer,
        "otp" to otp,
        "validateToken" to validateToken,
        "base64Request" to base64Request,
        "checksum" to checksum,
        "deviceId" to deviceId,
        "walletName" to walletName
      ).also {
        // Optional inputs are only sent when they were set
        if (transactionAmount.defined) {
          it["transactionAmount"] = transactionAmount.value
        }
        if (walletVersionCode.defined) {
          it["walletVersionCode"] = walletVersionCode.value
        }
      }

    // Writes the same fields as valueMap into the request JSON; both must list the same names, or
    // the map and the body that is sent will disagree.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      // The nested input object supplies its own marshaller, so Customer writes its fields rather
      // than this code.
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("otp", otp)
      writer.writeString("validateToken", validateToken)
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
      writer.writeString("deviceId", deviceId)
      // The enum is sent as its rawValue string, which must match the spelling of the server's
      // Wallet enum.
      writer.writeString("walletName", walletName.rawValue)
      if (transactionAmount.defined) {
        // For example, Input.optional(250.0) writes transactionAmount as 250.0,
        // Input.optional(null) writes it as null, and the default absent input writes nothing.
        writer.writeDouble("transactionAmount", transactionAmount.value)
      }
      if (walletVersionCode.defined) {
        writer.writeInt("walletVersionCode", walletVersionCode.value)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a8ec4c6e319c36bcd5a52b2f88534ef1d55b361634ab76b7e747982ca548d768"

    /**
     * The ${'$'} templates produce literal dollar signs inside the raw string, trimMargin strips
     * the leading bars, and minify collapses the whitespace before the result is stored. The
     * version argument is fixed to V2 in the text rather than taken from a variable. The selection
     * set must stay in step with every RESPONSE_FIELDS array below.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation WalletOtpValidateMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}otp: String!, ${'$'}validateToken: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}deviceId: String!, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int) {
        |  walletOtpValidate(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, otp: ${'$'}otp, validateToken: ${'$'}validateToken, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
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
     * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
         override fun name(): String = "WalletOtpValidateMutation"
    }
  }

  /**
   * Root of the reply; walletOtpValidate is non-null here, matching its non-optional descriptor in
   * RESPONSE_FIELDS.
   */
  data class Data(
    val walletOtpValidate: WalletOtpValidate
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletOtpValidate.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the arguments in QUERY_DOCUMENT. Each Variable entry names the
       * variable whose value is supplied from the variables, and version holds the literal V2, so
       * this map and the query text must list the same arguments.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "walletOtpValidate", "walletOtpValidate", mapOf<String, Any>(
            "merchantKey" to mapOf(
              "kind" to "Variable", "variableName" to
                "merchantKey"
            ), "accountKey" to mapOf(
              "kind" to "Variable", "variableName" to
                "accountKey"
            ), "customer" to mapOf(
              "kind" to "Variable", "variableName" to "customer"
            ), "otp" to mapOf(
              "kind" to "Variable", "variableName" to "otp"
            ), "validateToken" to mapOf(
              "kind" to "Variable", "variableName" to
                "validateToken"
            ), "deviceId" to mapOf(
              "kind" to "Variable", "variableName" to
                "deviceId"
            ), "checksum" to mapOf(
              "kind" to "Variable", "variableName" to
                "checksum"
            ), "base64Request" to mapOf(
              "kind" to "Variable", "variableName" to
                "base64Request"
            ), "walletName" to mapOf(
              "kind" to "Variable", "variableName" to
                "walletName"
            ), "transactionAmount" to mapOf(
              "kind" to "Variable", "variableName" to
                "transactionAmount"
            ), "walletVersionCode" to mapOf(
              "kind" to "Variable", "variableName" to
                "walletVersionCode"
            ), "version" to "V2"
          ), false, null
        )
      )

      /**
       * The !! makes a null walletOtpValidate in the reply throw NullPointerException during
       * parsing, instead of producing Data with a missing field.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        walletOtpValidate = reader.readObject<WalletOtpValidate>(RESPONSE_FIELDS[0]) { reader ->
          WalletOtpValidate(reader)
        }!!
      )
    }
  }

  /**
   * Only __typename is required; isLinked, balance and paymentPartnerMeta may each be null when
   * the server omits them or sends null.
   */
  data class WalletOtpValidate(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Writes by the same indexes the reader uses: 0 __typename, 1 isLinked, 2 balance, 3
     * paymentPartnerMeta. A null paymentPartnerMeta writes null for that field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeDouble(RESPONSE_FIELDS[2], balance)
      writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("isLinked",
            "isLinked", null, true, null), ResponseField.forDouble("balance", "balance", null, true,
            null), ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      /**
       * Reads in array order; only the fields marked non-optional in RESPONSE_FIELDS are read with
       * !!.
       */
      operator fun invoke(reader: ResponseReader): WalletOtpValidate =
        WalletOtpValidate(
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
   * __typename is always read, and each as-field is filled only when the type name matches that
   * fragment's condition. For example, a reply with __typename PhonePeMeta gives a non-null
   * asPhonePeMeta and a null asAlraLinWalletMeta, while an unlisted type name leaves both null.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeFragment with a null marshaller writes nothing. The fragment that was read writes its
      // fields into this same object beside __typename, not under a nested key.
      writer.writeFragment(asPhonePeMeta?.marshaller())
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      /**
       * Both fragment fields are keyed on "__typename" and differ only by type condition. Index 1
       * must stay PhonePeMeta and index 2 AlraLinWalletMeta to match the reads below.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forFragment(
            "__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))
        ), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))))
      )

      /**
       * readFragment checks the type condition against the reply's __typename and returns null
       * without running the block when it does not match.
       */
      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta =
        PaymentPartnerMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asPhonePeMeta = reader.readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[1]) { reader ->
            AsPhonePeMeta(reader)
          },
          asAlraLinWalletMeta = reader.readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[2]) { reader ->
            AsAlraLinWalletMeta(reader)
          }
        )
    }
  }

  /**
   * Fields selected by the PhonePeMeta inline fragment; all of them except __typename are
   * nullable.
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
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("debitPossible",
            "debitPossible", null, true, null), ResponseField.forBoolean("topupPossible", "topupPossible", null,
            true, null), ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsPhonePeMeta =
        AsPhonePeMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          debitPossible = reader.readBoolean(RESPONSE_FIELDS[1]),
          topupPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
          displayMessage = reader.readString(RESPONSE_FIELDS[3])
        )
    }
  }

  /**
   * Unlike the other fragment, accountStatus and startSignupFlow are required here, matching
   * optional false in RESPONSE_FIELDS.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum goes out as its rawValue string, the same form the reader passes to safeValueOf.
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("accountStatus",
            "accountStatus", null, false, null), ResponseField.forBoolean("startSignupFlow", "startSignupFlow",
            null, false, null), ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null,
            true, null), ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true,
            null), ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * A reply for this type must carry both required fields, or the !! reads below throw
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta =
        AsAlraLinWalletMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          accountStatus = AlraLinAccountStatus.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
          startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3]),
          debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4]),
          displayMessage = reader.readString(RESPONSE_FIELDS[5])
        )
    }
  }
}
