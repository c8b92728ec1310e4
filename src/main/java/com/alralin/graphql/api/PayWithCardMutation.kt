/*
 * Builds and decodes a single GraphQL mutation that charges a tokenized card, using the Apollo
 * runtime. The constructor values become request variables through the private variables object.
 * That object offers both a plain value map and a marshaller that writes typed fields.
 * OperationRequestBodyComposer combines these with this operation to produce the request body. On
 * the way back, parse hands the response source and this operation to
 * SimpleOperationResponseParser, and responseFieldMapper builds Data, which in turn reads the
 * nested PayWithCardToken. The overloads that take no adapter argument use
 * ScalarTypeAdapters.DEFAULT.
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
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each constructor value is sent under its own name as a variable. The query then passes cardToken
 * to the field argument token. consentType defaults to absent, which keeps it out of the variables
 * entirely.
 */
data class PayWithCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val orderNumber: String,
  val cardToken: String,
  val amount: Double,
  val cvv: String,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayWithCardMutation.Data, PayWithCardMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed data unchanged, because the operation's data type and its wrapped type are
   * the same Data class.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds Data from the reader through Data.invoke, so any missing non-null field surfaces as a
   * NullPointerException while parsing.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * These three overloads differ only in supplying ScalarTypeAdapters.DEFAULT before delegating to
   * the overloads that take adapters.
   */
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload can do the
   * parsing.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> = parse(Buffer().write(byteString),
    scalarTypeAdapters)

  /**
   * Passes false for sendNulls and true for sendDefaults.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    sendNulls: Boolean,
    sendDefaults: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendNulls, sendDefaults, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new insertion-ordered map on each call. customer and postPaymentUrl go in as
    // objects rather than being marshalled.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["orderNumber"] = orderNumber
      result["cardToken"] = cardToken
      result["amount"] = amount
      result["cvv"] = cvv
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      // consentType is only sent when it was set explicitly
      if (consentType.defined) {
        // A defined Input can still hold null. In that case the key is present with a null value
        // instead of being missing.
        result["consentType"] = consentType.value
      }
      return@valueMap result
    }

    // Nested inputs are written through their own marshallers, and amount is written as a double.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      it.writeObject("customer", customer.marshaller())
      it.writeString("orderNumber", orderNumber)
      it.writeString("cardToken", cardToken)
      it.writeDouble("amount", amount)
      it.writeString("cvv", cvv)
      it.writeString("checksum", checksum)
      it.writeString("base64Request", base64Request)
      it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      if (consentType.defined) {
        // The enum is sent as its rawValue, so a null value writes null.
        it.writeString("consentType", consentType.value?.rawValue)
      }
    }
  }

  /**
   * The marshaller writes through the same RESPONSE_FIELDS entry that invoke reads, which keeps
   * serialization and parsing aligned by index.
   */
  data class Data(
    val payWithCardToken: PayWithCardToken
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], payWithCardToken.marshaller())
    }

    companion object {
      /**
       * Describes the one non-optional field. Each argument maps to the variable it reads, for
       * example the argument token reads the variable cardToken. version is fixed to V2, matching
       * the query document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("payWithCardToken", "payWithCardToken", mapOf<String, Any>("customer"
            to mapOf("kind" to "Variable", "variableName" to "customer"),
            "orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
            "token" to mapOf("kind" to "Variable", "variableName" to "cardToken"),
            "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
            "cvv" to mapOf("kind" to "Variable", "variableName" to "cvv"),
            "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
            "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
            "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"),
            "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
            "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
            "consentType" to mapOf("kind" to "Variable", "variableName" to "consentType"), "version"
            to "V2"), false, null)
      )

      /**
       * The !! throws a NullPointerException if payWithCardToken is absent or null in the
       * response.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
       reader.readObject(RESPONSE_FIELDS[0]){PayWithCardToken.invoke(it)}!!
      
      )
    }
  }

  /**
   * dPOrderNumber holds the response field named DPOrderNumber.
   */
  data class PayWithCardToken(
    val __typename: String,
    val url: String,
    val message: String,
    val dPOrderNumber: String,
    val amount: Double
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS index order, the same order invoke reads them in.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], url)
      it.writeString(RESPONSE_FIELDS[2], message)
      it.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
      it.writeDouble(RESPONSE_FIELDS[4], amount)
    }

    companion object {
      /**
       * All five fields are non-optional. invoke and the marshaller address these entries by index
       * 0 to 4, so inserting an entry means shifting both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Every read is followed by !!, so one null or missing field fails the whole response with a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): PayWithCardToken = PayWithCardToken(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readDouble(RESPONSE_FIELDS[4])!!
      )
    }
  }

  companion object {
    /**
     * Returned by operationId. It is a fixed constant and is not recomputed when QUERY_DOCUMENT
     * changes.
     */
    const val OPERATION_ID: String =
        "64a58c3dfc039bfbebeffed766fe7da78c384cfa9df2690e7f74a5c2ebe0b8c8"

    /**
     * Minifies the text by removing formatting whitespace. consentType is the only variable
     * declared without !, which matches its Input wrapper on the Kotlin side.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation PayWithCardMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$orderNumber: String!, \$cardToken: String!, \$amount: Float!, \$cvv: String!, \$checksum: String!, \$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$consentType:ConsentType) {\n" +
        "  payWithCardToken(customer: \$customer, orderNumber: \$orderNumber, token: \$cardToken, amount: \$amount, cvv: \$cvv, checksum: \$checksum, base64Request: \$base64Request, postPaymentUrl: \$postPaymentUrl, accountKey: \$accountKey, merchantKey: \$merchantKey, consentType:\$consentType, version: V2) {\n" +
        "    __typename\n" +
        "    url\n" +
        "    message\n" +
        "    DPOrderNumber\n" +
        "    amount\n" +
        "  }\n" +
        "}"
    )

    /**
     * The name that name() reports for this operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PayWithCardMutation"
    }
  }
}
