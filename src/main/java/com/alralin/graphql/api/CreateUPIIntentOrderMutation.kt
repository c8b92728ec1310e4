/*
 * Describes one GraphQL mutation that creates a UPI intent order and turns the server's reply into
 * typed Kotlin objects. The constructor values become the request variables, exposed both as a
 * plain map and as a marshaller that writes each field. Every parse overload ends in the Apollo
 * response parser, which calls responseFieldMapper, so Data reads the one top-level object and
 * CreateUPIIntentOrder reads the nested fields. The query text, operation name and operation id
 * are fixed constants in the companion object. Variable names in the document, the variables
 * object and the argument map must all agree.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as normalizeDocument

import okio.ByteString

data class CreateUPIIntentOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val pspName: Input<String> = Input.absent()
) : Mutation<CreateUPIIntentOrderMutation.Data, CreateUPIIntentOrderMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the data class skips this anonymous object. It is
   * built once per instance and reads the constructor properties each time it is used.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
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
        // A pspName left at the default Input.absent() leaves the key out of the map entirely. A
        // defined Input whose value is null still adds the key, mapped to null.
        if (pspName.defined) {
          result["pspName"] = pspName.value
        }
        return result
      }

      // Writes the same fields as valueMap and follows the same rule for pspName. Customer and
      // PaymentCallbackInput are written as nested objects through their own marshallers.
      override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            writer.writeString("accountKey", accountKey)
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("orderNumber", orderNumber)
            // Written as a Double to match the Float! type that the query declares for $amount.
            writer.writeDouble("amount", amount)
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            writer.writeObject("customer", customer.marshaller())
            writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            if (pspName.defined) {
              writer.writeString("pspName", pspName.value)
            }
          }
        }
      }
    }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this mapper with a reader positioned on the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a new Buffer so that it takes the same BufferedSource path as the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for the flag the three-argument overload calls autoPersist and true for the one
   * it calls prefetch, with caller-supplied scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersist: Boolean, prefetch: Boolean, scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = RequestBodyComposer.compose(this, autoPersist, prefetch, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the operation's data type and its wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class CreateUPIIntentOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val intentURL: String?
  ) {
    /**
     * Each write uses the RESPONSE_FIELDS entry at the matching index, so reordering that array
     * would write values under the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
      writer.writeString(RESPONSE_FIELDS[2], intentURL)
    }

    companion object {
      /**
       * The fourth argument marks a field as optional. Only intentURL may be null in a response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
        ResponseField.forString("intentURL", "intentURL", null, true, null)
      )

      /**
       * The non-null assertions throw a NullPointerException when __typename or
       * transactionRefNumber is missing or null. For example, a reply holding only intentURL fails
       * here rather than producing an object. intentURL may be null.
       */
      operator fun invoke(reader: ResponseReader): CreateUPIIntentOrder = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = readString(RESPONSE_FIELDS[1])!!
        val intentURL = readString(RESPONSE_FIELDS[2])
        CreateUPIIntentOrder(__typename, transactionRefNumber, intentURL)
      }
    }
  }

  data class Data(
    val createUPIIntentOrder: CreateUPIIntentOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createUPIIntentOrder.marshaller())
    }

    companion object {
      /**
       * Each argument entry names the variable it takes its value from. "version" is a literal V2,
       * matching version: V2 in the query, so callers never supply it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createUPIIntentOrder", "createUPIIntentOrder",
            mapOf<String, Any>(
              "orderNumber" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "orderNumber"
              ),
              "amount" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "amount"
              ),
              "checksum" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "checksum"
              ),
              "base64Request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "base64Request"
              ),
              "accountKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "accountKey"
              ),
              "merchantKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "merchantKey"
              ),
              "customer" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "customer"
              ),
              "postPaymentUrl" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "postPaymentUrl"
              ),
              "pspName" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "pspName"
              ),
              "version" to "V2"
            ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The lambda builds the nested object from a reader scoped to that object. The trailing
        // assertion throws if createUPIIntentOrder comes back null, for example when the server
        // returns only errors.
        val createUPIIntentOrder = readObject<CreateUPIIntentOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateUPIIntentOrder(reader)
        }!!
        Data(createUPIIntentOrder)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c396a932b9239b8868c068d63014c0cf624d26814eb78be8183107981bbfb464"

    /**
     * The dollar signs are escaped so Kotlin does not treat them as string templates. The minifier
     * compacts the text once, when the companion object is initialised, and queryDocument()
     * returns that result.
     */
    private val QUERY_DOCUMENT: String = normalizeDocument(
        "mutation createUPIIntentOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$pspName: String) {\n" +
        "  createUPIIntentOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, pspName: \$pspName, version: V2) {\n" +
        "    __typename\n" +
        "    transactionRefNumber\n" +
        "    intentURL\n" +
        "  }\n" +
        "}")

    /**
     * Returns the same name that the query document gives the mutation.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createUPIIntentOrder"
    }
  }
}
