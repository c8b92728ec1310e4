/*
 * Builds and sends one GraphQL mutation that calls createUPIOrder with nine caller-supplied
 * variables, and turns the JSON reply into typed objects. The constructor values feed two views of
 * the same data: a raw map from valueMap and a marshaller that writes each value with its GraphQL
 * type. OperationRequestBodyComposer combines that marshaller with QUERY_DOCUMENT and OPERATION_ID
 * into the request body. Every parse overload leads to SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.invoke, then CreateUPIOrder.invoke. Each nested type reads and
 * writes its fields by index into its own RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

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
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, equality and hashCode cover all nine variables, so two instances with the
 * same inputs compare equal.
 */
data class UPIMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val paymentInstrument: PaymentInstrument
) : Mutation<UPIMutation.Data, UPIMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of Java serialization. Its methods read the outer
   * properties each time they are called, not when the object is built.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on every call and stores values as they are. Customer and
    // PaymentCallbackInput stay objects here, and the enum is not reduced to its raw value.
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
      result["paymentInstrument"] = paymentInstrument
      return result
    }

    // Each key must match a variable name declared in QUERY_DOCUMENT, or the server will not bind
    // it. Nested input objects write themselves through their own marshallers.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("orderNumber", orderNumber)
      writer.writeDouble("amount", amount)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      writer.writeObject("customer", customer.marshaller())
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      // The enum goes over the wire as its rawValue string, not its Kotlin name.
      writer.writeString("paymentInstrument", paymentInstrument.rawValue)
    }
  }

  /**
   * A fixed hash identifying this operation for persisted-query requests; it must change whenever
   * QUERY_DOCUMENT changes.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing goes through Data.invoke, which expects the reader to be positioned at the response's
   * data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a new Buffer so both ByteString overloads reuse the BufferedSource
   * parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads use ScalarTypeAdapters.DEFAULT; there are no custom scalars in this
   * operation's types.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false then true means auto-persisting is off and the full query text is always sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries true and withQueryDocument false, only the operation id would reach
   * the server.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data is already the exposed type, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val createUPIOrder: CreateUPIOrder) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createUPIOrder.marshaller())
    }

    companion object {
      /**
       * Maps each createUPIOrder argument to the variable of the same name. The literal "V2"
       * mirrors the version argument in QUERY_DOCUMENT. The false marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createUPIOrder", "createUPIOrder", mapOf<String,
              Any>("orderNumber" to mapOf<String, Any?>("kind" to "Variable",
              "variableName" to "orderNumber"), "amount" to
              mapOf<String, Any?>("kind" to "Variable", "variableName" to "amount"),
              "checksum" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
              "checksum"), "base64Request" to mapOf<String, Any?>("kind" to "Variable",
              "variableName" to "base64Request"), "accountKey" to mapOf<String, Any?>("kind" to
              "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf<String,
              Any?>("kind" to "Variable", "variableName" to "merchantKey"), "customer" to
              mapOf<String, Any?>("kind" to "Variable", "variableName" to "customer"),
              "postPaymentUrl" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
              "postPaymentUrl"), "paymentInstrument" to mapOf<String, Any?>("kind" to "Variable",
              "variableName" to "paymentInstrument"), "version" to "V2"), false, null))

      /**
       * The !! throws NullPointerException if the reply has a null or missing createUPIOrder, for
       * example when the server returns only errors.
       */
      operator fun invoke(reader: ResponseReader): UPIMutation.Data = reader.run {
        Data(readObject<CreateUPIOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateUPIOrder.invoke(reader) }!!)
      }
    }
  }

  data class CreateUPIOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val requestJsonString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
      writer.writeString(RESPONSE_FIELDS[2], requestJsonString)
    }

    companion object {
      /**
       * The array order is load-bearing: marshaller and invoke both address fields by index 0, 1,
       * 2. Only requestJsonString is declared nullable (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
          ResponseField.forString("requestJsonString", "requestJsonString", null, true, null))

      /**
       * __typename and transactionRefNumber are forced non-null with !!. A null requestJsonString
       * passes through as null.
       */
      operator fun invoke(reader: ResponseReader): UPIMutation.CreateUPIOrder = reader.run {
        CreateUPIOrder(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2]))
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1a2ccf55c4cf302ffcac8b0fed2c13c9573968b6f0c97e279b8a3fba9d4133af"

    /**
     * The raw string cannot hold a literal dollar sign directly, so each ${"$"} produces one. The
     * document is minified once, when the class is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """mutation UPI(${"$"}accountKey: String!, ${"$"}merchantKey: String!, ${"$"}orderNumber: String!, ${"$"}amount: Float!, ${"$"}checksum: String!, ${"$"}base64Request: String!, ${"$"}customer: Customer!, ${"$"}postPaymentUrl: PaymentCallbackInput!, ${"$"}paymentInstrument: PaymentInstrument!) {
  createUPIOrder(orderNumber: ${"$"}orderNumber, amount: ${"$"}amount, checksum: ${"$"}checksum, base64Request: ${"$"}base64Request, accountKey: ${"$"}accountKey, merchantKey: ${"$"}merchantKey, customer: ${"$"}customer, postPaymentUrl: ${"$"}postPaymentUrl, paymentInstrument: ${"$"}paymentInstrument, version: V2) {
    __typename
    transactionRefNumber
    requestJsonString
  }
}"""
    )

    /**
     * "UPI" matches the operation name after the mutation keyword in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UPI"
    }
  }
}
