/*
 * Builds and decodes one GraphQL mutation that calls createAmazonpayOrder. The constructor
 * arguments become the operation's variables, exposed both as a plain map and through an input
 * marshaller, and they are sent alongside the minified query text. On the way back, ResponseParser
 * drives responseFieldMapper, which reads Data, then CreateAmazonpayOrder, then the optional
 * PaymentResult. Each of these reads its fields by position in its own RESPONSE_FIELDS array, and
 * each marshaller writes the same fields back in the same order. A field array, its reader and its
 * writer must therefore always be changed together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.BufferedSource
import okio.Buffer as DataBuffer
import com.apollographql.apollo.api.Operation as GraphqlOperation
import com.apollographql.apollo.api.internal.InputFieldMarshaller as InputMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response as OperationResponse
import com.apollographql.apollo.api.Input as OptionalInput
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as ResponseMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters as ScalarAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as minifyQueryDocument
import okio.ByteString

/**
 * Every field except offerTags is required and non-null. offerTags defaults to absent, which
 * leaves the variable out entirely. A defined Input whose value is null is different: it still
 * passes the defined checks below and is written as null.
 */
data class AmazonpayOrderMutation(
  val accountKey: String, 
  val merchantKey: String, 
  val orderNumber: String, 
  val amount: Double, 
  val checksum: String, 
  val base64Request: String, 
  val customer: Customer, 
  val postPaymentUrl: PaymentCallbackInput, 
  val offerTags: OptionalInput<List<String>> = OptionalInput.absent()
) : Mutation<AmazonpayOrderMutation.Data, AmazonpayOrderMutation.Data, GraphqlOperation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): GraphqlOperation.Variables = variables

  @Transient
  private val variables: GraphqlOperation.Variables = object :
      GraphqlOperation.Variables() {
    // The map always holds the eight required keys, plus a ninth when offerTags is defined.
    // customer and postPaymentUrl are stored here as objects, not as marshalled fields.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      // offerTags is only sent when it was explicitly given
      if (offerTags.defined) {
        result["offerTags"] = offerTags.value
      }
      return result
    }

    // The same variables are written in wire form here. The two input objects delegate to their
    // own marshallers, and amount is written as a double to match Float! in the query.
    override fun marshaller(): InputMarshaller = object : InputMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("orderNumber", orderNumber)
        writer.writeDouble("amount", amount)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        writer.writeObject("customer", customer.marshaller())
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        if (offerTags.defined) {
          // When value is null, let yields null and writeList receives no list writer. A value of
          // listOf("a", "b") writes two string items, in that order.
          writer.writeList("offerTags", offerTags.value?.let { it ->
            object : InputFieldWriter.ListWriter {
              override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                it.forEach { listItemWriter.writeString(it) }
              }
            }
          })
        }
      }
    }
  }

  /**
   * Parsing starts here: the runtime hands the root reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseMapper<Data> = ResponseMapper {
    Data.invoke(it)
  }

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  /**
   * Every parse overload ends up in this one. The overloads that take no adapters pass
   * ScalarAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarAdapters): OperationResponse<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer. That buffer is a BufferedSource, so the call
   * forwards to the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarAdapters): OperationResponse<Data> =
      parse(DataBuffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): OperationResponse<Data> = parse(source, ScalarAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): OperationResponse<Data> = parse(byteString, ScalarAdapters.DEFAULT)

  /**
   * Passing false then true means the body carries the full query document and no persisted-query
   * hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      RequestBodyComposer.compose(this, false, true, ScalarAdapters.DEFAULT)

  /**
   * The caller picks both flags here, for example to send persisted queries that rely on
   * OPERATION_ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarAdapters
  ): ByteString = RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val createAmazonpayOrder: CreateAmazonpayOrder
  ) : GraphqlOperation.Data {
    // The single root field is written at index 0, using the nested object's own marshaller.
    override fun marshaller(): ResponseMarshaller = ResponseMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createAmazonpayOrder.marshaller())
    }

    companion object {
      /**
       * Each argument marked kind Variable is resolved from the variables by name. version is a
       * literal V2, matching the argument written into QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createAmazonpayOrder",
          "createAmazonpayOrder", mapOf(
          "orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
          "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
          "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
          "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
          "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
          "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "customer" to
              mapOf("kind" to "Variable", "variableName" to "customer"), "postPaymentUrl" to
              mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"), "offerTags" to
              mapOf("kind" to "Variable", "variableName" to "offerTags"), "version" to "V2"), false,
          null))

      /**
       * The field is declared non-optional, so a null object from the reader makes the non-null
       * assertion throw a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val createAmazonpayOrder = reader.readObject(RESPONSE_FIELDS[0]) {
          CreateAmazonpayOrder.invoke(it)
        }!!
        return Data(createAmazonpayOrder)
      }
    }
  }

  data class CreateAmazonpayOrder(
    val __typename: String,
    val transactionId: String,
    val success: Boolean,
    val message: String?,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Indices follow RESPONSE_FIELDS below. When paymentResult is null, null is passed to
     * writeObject instead of a nested marshaller.
     */
    fun marshaller(): ResponseMarshaller = ResponseMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionId)
      writer.writeBoolean(RESPONSE_FIELDS[2], success)
      writer.writeString(RESPONSE_FIELDS[3], message)
      writer.writeString(RESPONSE_FIELDS[4], chargeUrl)
      writer.writeObject(RESPONSE_FIELDS[5], paymentResult?.marshaller())
    }

    companion object {
      /**
       * The first three fields are non-optional and the last three optional, which mirrors the
       * nullability of the constructor parameters.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("transactionId", "transactionId",
          null, false, null), ResponseField.forBoolean("success", "success", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null))

      /**
       * Arguments are read positionally. The non-null assertions on __typename, transactionId and
       * success throw if the response omits any of them. paymentResult is parsed only when the
       * reader finds an object.
       */
      operator fun invoke(reader: ResponseReader): CreateAmazonpayOrder =
          CreateAmazonpayOrder(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!, reader.readBoolean(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]),
          reader.readObject(RESPONSE_FIELDS[5]) { PaymentResult.invoke(it) })
    }
  }

  /**
   * Only __typename is required. Every status, amount and identifier field may come back null.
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
     * The writer calls run in index order, from 0 to 9. The type of each writer call must match
     * its entry below: status and subStatus are ints, and amount is a double.
     */
    fun marshaller(): ResponseMarshaller = ResponseMarshaller { writer ->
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
       * There are ten entries, one per constructor parameter and in the same order. Only
       * __typename is marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("status", "status", null,
          true, null), ResponseField.forString("statusName", "statusName", null, true, null),
          ResponseField.forString("orderId", "orderId", null, true, null),
          ResponseField.forDouble("amount", "amount", null, true, null),
          ResponseField.forString("transactionId", "transactionId", null, true, null),
          ResponseField.forInt("subStatus", "subStatus", null, true, null),
          ResponseField.forString("subStatusName", "subStatusName", null, true, null),
          ResponseField.forString("paymentMode", "paymentMode", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null))

      /**
       * Each reader call uses the index of its matching constructor parameter. Swapping two fields
       * here without also swapping them in RESPONSE_FIELDS would silently mix up values of the
       * same type, such as statusName and orderId.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readDouble(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readInt(RESPONSE_FIELDS[6]), reader.readString(RESPONSE_FIELDS[7]), reader.readString(RESPONSE_FIELDS[8]), reader.readString(RESPONSE_FIELDS[9]))
    }
  }

  companion object {
    /**
     * operationId() returns this constant unchanged. This class never computes it from
     * QUERY_DOCUMENT, so it does not follow edits to the query text.
     */
    const val OPERATION_ID: String =
        "77721dc04128aa4167c39c359184f0289ea81cbceb01df55236bfa4017b330e4"

    /**
     * The query text is minified once, when the companion object is initialised. $offerTags is the
     * only variable declared without a trailing bang, which matches its OptionalInput type. The
     * selection order matches the RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = minifyQueryDocument("mutation AmazonpayOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!]) {\n  createAmazonpayOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, version: V2) {\n    __typename\n    transactionId\n    success\n    message\n    chargeUrl\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n    }\n  }\n}")

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AmazonpayOrder"
    }
  }
}
