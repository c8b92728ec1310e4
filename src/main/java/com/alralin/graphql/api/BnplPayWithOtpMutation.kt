/*
 * Sends one GraphQL mutation that pays for a BNPL order with a one-time code, and decodes the
 * result through the Apollo runtime. The constructor values become the operation variables.
 * composeRequestBody serialises them together with QUERY_DOCUMENT. The parse overloads pass the
 * response bytes to the shared parser, which calls responseFieldMapper to build Data. Data reads
 * one bnplPayWithOtp object, and that object reads an optional PaymentResult. Each level reads and
 * writes through its own RESPONSE_FIELDS array, and the index order of that array must match the
 * order of reads in invoke and writes in marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as normalizeQuery
import okio.ByteString

/**
 * Holds the eight mutation arguments, each non-nullable to match the String!, Customer! and BNPL!
 * variable types in QUERY_DOCUMENT. Equality as a data class covers only these constructor values,
 * not the variables object declared in the body.
 */
data class BnplPayWithOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val txnRefNo: String,
  val otp: String,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplPayWithOtpMutation.Data, BnplPayWithOtpMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single variables object built when the instance is created, not a fresh one per
   * call.
   */
  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this once it has a reader on the response's data object; Data(it) takes a
   * ResponseReader, so it resolves to Data's companion invoke rather than the constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * Hands this operation to the shared parser, so decoding runs through responseFieldMapper and
   * the nested RESPONSE_FIELDS tables.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a new okio Buffer so that the ByteString overloads reuse the
   * BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These one-argument overloads fill in ScalarTypeAdapters.DEFAULT; custom scalar mappings apply
   * only through the two-argument forms.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This default form sends the full query text and turns off automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller set both flags; with withQueryDocument false, the query text is left out of
   * the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the raw objects: customer stays a Customer and bnplName stays the enum value. The
    // marshaller below converts both.
    override fun valueMap(): Map<String, Any> = mapOf(
            "merchantKey" to merchantKey,
            "accountKey" to accountKey,
            "customer" to customer,
            "bnplName" to bnplName,
            "txnRefNo" to txnRefNo,
            "otp" to otp,
            "base64Request" to base64Request,
            "checksum" to checksum
    )

    // Writes the variables JSON in declaration order. bnplName goes out as its rawValue string,
    // and customer is written as a nested object by its own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("bnplName", bnplName.rawValue)
      writer.writeString("txnRefNo", txnRefNo)
      writer.writeString("otp", otp)
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * Root of the response; bnplPayWithOtp is non-nullable, so a null or missing field fails in
   * invoke instead of producing a Data.
   */
  data class Data(
    val bnplPayWithOtp: BnplPayWithOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplPayWithOtp.marshaller())
    }

    companion object {
      /**
       * One entry for the top-level field. Its argument map binds each argument to the variable of
       * the same name, in the order of the query text rather than valueMap's order. The false flag
       * marks the field non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("bnplPayWithOtp",
          "bnplPayWithOtp", mapOf(
              "merchantKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"),
              "accountKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "accountKey"),
              "customer" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "customer"),
              "bnplName" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "bnplName"),
              "checksum" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "checksum"),
              "base64Request" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "base64Request"),
              "txnRefNo" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "txnRefNo"),
              "otp" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "otp")
          ), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // !! throws NullPointerException when the reader yields null for this field, which matches
        // the non-nullable flag above.
        val bnplPayWithOtp = reader.readObject<BnplPayWithOtp>(RESPONSE_FIELDS[0]) { reader ->
          BnplPayWithOtp(reader)
        }!!

        return Data(
          bnplPayWithOtp = bnplPayWithOtp
        )
      }
    }
  }

  /**
   * Payload of the mutation: __typename is always present and paymentResult may be absent.
   */
  data class BnplPayWithOtp(
    val __typename: String,
    val paymentResult: PaymentResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null paymentResult is still written, as null, through the safe call rather than skipped.
      writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the non-nullable __typename and index 1 is the nullable paymentResult object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("paymentResult", "paymentResult", null,
          true, null))

      operator fun invoke(reader: ResponseReader): BnplPayWithOtp {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Unlike the parent field there is no !! here, so a null paymentResult yields a
        // BnplPayWithOtp whose paymentResult is null.
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[1]) { reader ->
          PaymentResult(reader)
        }

        return BnplPayWithOtp(
          __typename = __typename,
          paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Every field except __typename is nullable, so an absent status, amount and so on becomes null
   * rather than an error.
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
     * Writes in the same index order as RESPONSE_FIELDS. Adding a field means changing the array,
     * this writer, invoke and QUERY_DOCUMENT together; otherwise the indices point at fields of
     * the wrong type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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
    }

    companion object {
      /**
       * Ten entries, indices 0 to 9. Index 0 is __typename, 1 is status as Int, 4 is amount as
       * Double and 6 is subStatus as Int; the rest are strings. Only index 0 is non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("status", "status", null, true, null),
          ResponseField.forString("statusName", "statusName", null, true, null),
          ResponseField.forString("orderId", "orderId", null, true, null),
          ResponseField.forDouble("amount", "amount", null, true, null),
          ResponseField.forString("transactionId", "transactionId", null, true, null),
          ResponseField.forInt("subStatus", "subStatus", null, true, null),
          ResponseField.forString("subStatusName", "subStatusName", null, true, null),
          ResponseField.forString("paymentMode", "paymentMode", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null))

      operator fun invoke(reader: ResponseReader): PaymentResult {
        // !! throws when __typename is null, matching the false flag at index 0; the nine reads
        // below keep nulls.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readInt(RESPONSE_FIELDS[1])
        val statusName = reader.readString(RESPONSE_FIELDS[2])
        val orderId = reader.readString(RESPONSE_FIELDS[3])
        val amount = reader.readDouble(RESPONSE_FIELDS[4])
        val transactionId = reader.readString(RESPONSE_FIELDS[5])
        val subStatus = reader.readInt(RESPONSE_FIELDS[6])
        val subStatusName = reader.readString(RESPONSE_FIELDS[7])
        val paymentMode = reader.readString(RESPONSE_FIELDS[8])
        val currency = reader.readString(RESPONSE_FIELDS[9])

        return PaymentResult(
          __typename = __typename,
          status = status,
          statusName = statusName,
          orderId = orderId,
          amount = amount,
          transactionId = transactionId,
          subStatus = subStatus,
          subStatusName = subStatusName,
          paymentMode = paymentMode,
          currency = currency
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it does not depend on the constructor values, so
     * every instance reports the same one.
     */
    const val OPERATION_ID: String =
        "c9f86b07f997ebc6c2088eef01df181b0726fcc7f5db263495e846ef1b8200db"

    /**
     * Built once when the companion initialises. trimMargin strips the | margins first, then the
     * library minifier compacts the text. Each ${'$'} yields a literal dollar sign, so
     * $merchantKey and the other variables are not treated as Kotlin string templates.
     */
    val QUERY_DOCUMENT: String = normalizeQuery(
    """
        |mutation bnplPayWithOtp(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}txnRefNo: String!, ${'$'}otp: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  bnplPayWithOtp(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, txnRefNo: ${'$'}txnRefNo, otp: ${'$'}otp) {
        |    __typename
        |    paymentResult {
        |      __typename
        |      status
        |      statusName
        |      orderId
        |      amount
        |      transactionId
        |      subStatus
        |      subStatusName
        |      paymentMode
        |      currency
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Reported through name(); it matches the mutation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplPayWithOtp"
    }
  }
}
