/*
 * Runs one GraphQL mutation through the Apollo runtime and turns its reply into typed objects. The
 * constructor values become request variables, and the composer sends them with the query
 * document, name and id held in the companion. On the way back, each parse overload leads to
 * SimpleOperationResponseParser, which reads the JSON through responseFieldMapper into Data, then
 * VerifyAndUpdateTxn, then the optional PaymentResult. Each nested class reads and writes by index
 * into its own RESPONSE_FIELDS array, so those arrays, the constructors and the selections in
 * QUERY_DOCUMENT must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Response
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
 * The three keys are required non-null strings, and pspResponse defaults to Input.absent().
 * Data-class equality covers only these four constructor values, because variables is declared in
 * the body.
 */
data class VerifyAndUpdateTxnMutation(public val accountKey: String, public val merchantKey: String,
    public val transactionRefNumber: String, public val pspResponse: Input<String> = Input.absent()) :
    Mutation<VerifyAndUpdateTxnMutation.Data, VerifyAndUpdateTxnMutation.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the data type and the wrapped type here, so the parsed value is returned
   * unchanged.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  /**
   * Every response is mapped through Data.invoke, which is where the nested reading starts.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer so that this overload can reuse the
   * BufferedSource path.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * The default adapters are enough because the document uses only built-in scalars (String, Int,
   * Float and Boolean).
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * These defaults turn off automatic query persisting and include the full query text in the
   * body.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  public override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The variables are kept out of Java serialization. The anonymous object reads the outer
   * constructor values on each call, so the map and the marshaller always reflect the current
   * instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["transactionRefNumber"] = transactionRefNumber
      // Input.defined tells an absent input apart from one given explicitly. An explicit null
      // still adds a pspResponse key with a null value, while Input.absent() leaves the key out
      // entirely.
      if (pspResponse.defined) {
        result["pspResponse"] = pspResponse.value
      }
      return result
    }

    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("accountKey", accountKey)
            it.writeString("merchantKey", merchantKey)
            it.writeString("transactionRefNumber", transactionRefNumber)
      // This follows the same rule as valueMap, so the marshalled request and the value map agree
      // on whether pspResponse is sent.
      if (pspResponse.defined) {
        it.writeString("pspResponse", pspResponse.value)
      }
    }
  }

  data class Data(public val verifyAndUpdateTxn: VerifyAndUpdateTxn) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyAndUpdateTxn.marshaller())
    }

    public companion object {
      /**
       * The one field passes four arguments, and each argument is bound by name to an operation
       * variable. The entry at index 0 is marked non-nullable, so Data cannot hold a missing
       * result.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("verifyAndUpdateTxn", "verifyAndUpdateTxn",
          mapOf<String, Any>(
        "merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), 
        "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), 
        "transactionRefNumber" to mapOf<String, Any>("kind" to "Variable", "variableName"
                    to "transactionRefNumber"), "pspResponse" to mapOf<String, Any>("kind" to "Variable",
                    "variableName" to "pspResponse")), false, null))
      /**
       * readObject gives null when the field is missing or null, and !! then throws a
       * NullPointerException instead of building a Data with no result.
       */
      public operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<VerifyAndUpdateTxn>(RESPONSE_FIELDS[0])
                {
          VerifyAndUpdateTxn(it)
        }!!)
    }
  }

  /**
   * Every field except __typename is nullable, which matches the optional flag of true on each of
   * those RESPONSE_FIELDS entries.
   */
  data class PaymentResult(
    public val __typename: String,
    public val status: Int?,
    public val statusName: String?,
    public val orderId: String?,
    public val amount: Double?,
    public val transactionId: String?,
    public val subStatus: Int?,
    public val subStatusName: String?,
    public val paymentMode: String?,
    public val currency: String?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forInt("status", "status", null, true, null), 
                ResponseField.forString("statusName", "statusName", null, true, null), 
                ResponseField.forString("orderId", "orderId", null, true, null), 
                ResponseField.forDouble("amount", "amount", null, true, null), 
                ResponseField.forString("transactionId", "transactionId", null, true, null), 
                ResponseField.forInt("subStatus", "subStatus", null, true, null), 
                ResponseField.forString("subStatusName", "subStatusName", null, true, null), 
                ResponseField.forString("paymentMode", "paymentMode", null, true, null), 
                ResponseField.forString("currency", "currency", null, true, null))
      /**
       * Constructor arguments are filled by array position. For example,
       * readDouble(RESPONSE_FIELDS[4]) supplies amount and readInt(RESPONSE_FIELDS[6]) supplies
       * subStatus, so reordering the array means reordering these reads and the marshaller writes
       * as well.
       */
      public operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readInt(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]),
              reader.readString(RESPONSE_FIELDS[3]), reader.readDouble(RESPONSE_FIELDS[4]),
              reader.readString(RESPONSE_FIELDS[5]), reader.readInt(RESPONSE_FIELDS[6]),
              reader.readString(RESPONSE_FIELDS[7]), reader.readString(RESPONSE_FIELDS[8]),
              reader.readString(RESPONSE_FIELDS[9]))
    }
  }

  /**
   * Four required scalar fields are paired with a paymentResult that may be null. Its optional
   * flag in RESPONSE_FIELDS is the only true one in this class.
   */
  data class VerifyAndUpdateTxn(
    public val __typename: String,
    /**
     * true or false
     */
    public val status: Boolean,
    public val amount: Double,
    public val merchantOrderNumber: String,
    public val paymentResult: PaymentResult?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], status)
      writer.writeDouble(RESPONSE_FIELDS[2], amount)
      writer.writeString(RESPONSE_FIELDS[3], merchantOrderNumber)
      // When paymentResult is null, a null marshaller is passed and the object field is written as
      // null.
      writer.writeObject(RESPONSE_FIELDS[4], paymentResult?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forBoolean("status", "status", null, false, null), 
                ResponseField.forDouble("amount", "amount", null, false, null), 
                ResponseField.forString("merchantOrderNumber", "merchantOrderNumber", null, false, null), 
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null))
      /**
       * The four required reads are forced with !!, so a null status, amount, merchantOrderNumber
       * or __typename throws. A null paymentResult passes through as null.
       */
      public operator fun invoke(reader: ResponseReader): VerifyAndUpdateTxn =
              VerifyAndUpdateTxn(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1])!!,
                  reader.readDouble(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!,
                  reader.readObject<PaymentResult>(RESPONSE_FIELDS[4]) {
          PaymentResult(it)
        })
    }
  }

  public companion object {
    /**
     * operationId() returns this fixed identifier, and the request composer can send it in place
     * of the document text.
     */
    public const val OPERATION_ID: String =
        "6ec6fb3ccd872d12359de1102dfc24a826f685248c2db7ec3e53945b2d09ed6c"

    /**
     * The ${'$'} syntax inserts a literal dollar sign, because a bare $ would start a Kotlin
     * string template. trimMargin removes everything up to each leading | before minify compacts
     * the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation verifyAndUpdateTxn(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}transactionRefNumber: String!, ${'$'}pspResponse: String) {
        |  verifyAndUpdateTxn(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, transactionRefNumber: ${'$'}transactionRefNumber, pspResponse: ${'$'}pspResponse) {
        |    __typename
        |    status
        |    amount
        |    merchantOrderNumber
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
        """.trimMargin())

    /**
     * This name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "verifyAndUpdateTxn"
    }
  }
}
