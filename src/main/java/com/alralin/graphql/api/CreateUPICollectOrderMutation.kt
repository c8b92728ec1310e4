/*
 * Sends a UPI collect-order creation request as an Apollo GraphQL mutation and reads back the
 * created order's reference. The constructor values feed the variables object, whose valueMap and
 * marshaller expose them to the request composer. composeRequestBody joins those variables with
 * the minified query document. Responses go through OperationParser, which uses
 * responseFieldMapper to build Data. Data in turn reads the nested CreateUPICollectOrder through
 * its RESPONSE_FIELDS in index order, and the same arrays drive marshalling.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshallable
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as OperationParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as toQueryDocument
import okio.ByteString

data class CreateUPICollectOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: CustomerInfo,
  val postPaymentUrl: PaymentCallbackInput
) : Mutation<CreateUPICollectOrderMutation.Data, CreateUPICollectOrderMutation.Data,
        Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the variables field, which is built once per instance and reads the constructor
   * properties each time its methods run.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Identity, because Data serves as both the raw and the wrapped type parameter of the mutation.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      OperationParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags mean no pretty printing and include the full query text, so the body carries the
   * document itself, not only the operation id.
   */
  override fun composeRequestBody(): ByteString =
      RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(prettyPrint: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestComposer.compose(this, prettyPrint, withQueryDocument, scalarTypeAdapters)

  data class Data(val createUPICollectOrder: CreateUPICollectOrder) : Operation.Data {
    // Writes the nested object under field index 0 using the child's own marshaller, mirroring how
    // invoke reads it.
    override fun marshaller(): Marshallable = Marshallable { writer -> writer.writeObject(RESPONSE_FIELDS[0], createUPICollectOrder.marshaller()) }

    companion object {
      /**
       * Binds each argument of the server field to the operation variable of the same name, and
       * fixes version to the literal V2 as in QUERY_DOCUMENT. The field is declared non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("createUPICollectOrder", "createUPICollectOrder", mapOf("orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"), "amount" to mapOf("kind" to "Variable", "variableName" to "amount"), "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "customer" to mapOf("kind" to "Variable", "variableName" to "customer"), "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"), "version" to "V2"), false, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! throws NullPointerException if the response holds null for createUPICollectOrder,
        // so a null result fails parsing instead of yielding Data.
        Data(readObject<CreateUPICollectOrder>(RESPONSE_FIELDS[0]) { objectReader ->
          CreateUPICollectOrder.invoke(objectReader)
        }!!)
      }
    }
  }

  /**
   * Of the three fields, only redirectURL may be null.
   */
  data class CreateUPICollectOrder(val __typename: String, val transactionRefNumber: String, val redirectURL: String?) {
    fun marshaller(): Marshallable = Marshallable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
      writer.writeString(RESPONSE_FIELDS[2], redirectURL)
    }

    companion object {

      /**
       * The marshaller and invoke both address these entries by position 0 to 2, so reordering the
       * array would swap fields in both reading and writing.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
          ResponseField.forString("redirectURL", "redirectURL", null, true, null))

      operator fun invoke(reader: ResponseReader) = reader.run {
        // Arguments are read in array order. The first two use !!, so a missing __typename or
        // transactionRefNumber throws, while a missing redirectURL becomes null.
        CreateUPICollectOrder(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!, readString(RESPONSE_FIELDS[2]))
      }
    }
  }

  companion object {
    const val OPERATION_ID = "b857b09a01e5741c1b1342e0aa91327c2d5891ccb772ae47a40d84cc127194f8"
    /**
     * The backslash before each dollar sign stops Kotlin string interpolation, so the GraphQL
     * variable names stay literal before minify compacts the whitespace.
     */
    val QUERY_DOCUMENT = toQueryDocument(
        "mutation createUPICollectOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: CustomerInfo!, \$postPaymentUrl: PaymentCallbackInput!) {\n" +
            "  createUPICollectOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, version: V2) {\n" +
            "    __typename\n" +
            "    transactionRefNumber\n" +
            "    redirectURL\n" +
            "  }\n" +
            "}")
    val OPERATION_NAME = object : OperationName {
      override fun name() = "createUPICollectOrder"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Exposes the raw values, including the CustomerInfo and PaymentCallbackInput objects as they
    // are, while marshaller below writes them field by field.
    override fun valueMap(): Map<String, Any?> = mapOf(
        "accountKey" to accountKey,
        "merchantKey" to merchantKey,
        "orderNumber" to orderNumber,
        "amount" to amount,
        "checksum" to checksum,
        "base64Request" to base64Request,
        "customer" to customer,
        "postPaymentUrl" to postPaymentUrl
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("accountKey", accountKey)
      it.writeString("merchantKey", merchantKey)
      it.writeString("orderNumber", orderNumber)
      // Writes amount as a Double, matching the Float! type of the amount variable in the query
      // document.
      it.writeDouble("amount", amount)
      it.writeString("checksum", checksum)
      it.writeString("base64Request", base64Request)
      // Nested input objects serialize through their own marshallers.
      it.writeObject("customer", customer.marshaller())
      it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
    }
  }
}
