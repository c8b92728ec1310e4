/*
 * Describes one GraphQL mutation that sends customer, card and order details and reads back an
 * object with a url, message, order number and amount. The outer class holds the request variables
 * and exposes the query text, name and id. It hands request building to
 * OperationRequestBodyComposer and response parsing to SimpleOperationResponseParser, which calls
 * back through responseFieldMapper into Data.invoke and then PayAndSaveCard.invoke. Each reader
 * and marshaller uses the positions in its own RESPONSE_FIELDS array, so the array order, the read
 * order and the write order must stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, equality and copy cover all fifteen constructor values but not the variables
 * property declared in the body. saveCard and consentType default to Input.absent() and sit
 * between required parameters, so a caller who skips either must pass the later arguments by name.
 */
data class PayAndSaveCardMutation(
  val customer: Customer,
  val nameOnCard: String,
  val orderNumber: String,
  val amount: Double,
  val cvv: String,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val saveCard: Input<Boolean> = Input.absent(),
  val accountKey: String,
  val merchantKey: String,
  val cardNumber: String,
  val nickname: String,
  val expiry: CardExpiryInput,
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayAndSaveCardMutation.Data, PayAndSaveCardMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single private variables object built for this instance, not a fresh snapshot per
   * call.
   */
  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // The parser supplies a ResponseReader positioned on the data object, and the companion invoke
    // of Data turns it into a typed result.
    return ResponseFieldMapper { Data(it) }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new Buffer and reuses the source overload, so every parse overload ends
   * in SimpleOperationResponseParser.parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are applied on this path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for automatic persisted queries and true for including the query document, so the
   * full query text is sent with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick both flags, for example sending only the operation id when persisted
   * queries are in use.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  class Data(
    val payAndSaveCard: PayAndSaveCard
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes the nested result under the payAndSaveCard field, delegating its contents to
      // PayAndSaveCard.marshaller.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], payAndSaveCard.marshaller())
      }
    }

    override fun toString(): String {
      return "Data(payAndSaveCard=$payAndSaveCard)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      return payAndSaveCard == other.payAndSaveCard
    }

    override fun hashCode(): Int {
      return payAndSaveCard.hashCode()
    }

    companion object {
      /**
       * The one field carries every argument as a Variable reference to the variable of the same
       * name, plus a literal version of V2; these must match the argument list in QUERY_DOCUMENT.
       * The false marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
  ResponseField.forObject("payAndSaveCard", "payAndSaveCard", mapOf<String, Any>(
          "customer" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "nameOnCard" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "nameOnCard"
          ),
          "orderNumber" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "orderNumber"
          ),
          "amount" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "amount"
          ),
          "cvv" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "cvv"
          ),
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "postPaymentUrl" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "postPaymentUrl"
          ),
          "saveCard" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "saveCard"
          ),
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "cardNumber" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "cardNumber"
          ),
          "nickname" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "nickname"
          ),
          "expiry" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "expiry"
          ),
          "consentType" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "consentType"
          ),
          "version" to "V2"
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! throws a NullPointerException when the response has no payAndSaveCard object, for
        // example when the server returns only errors.
        val payAndSaveCard = readObject<PayAndSaveCard>(RESPONSE_FIELDS[0]) { reader ->
          PayAndSaveCard(reader)
        }!!
        Data(payAndSaveCard)
      }
    }
  }

  /**
   * Holds the result fields; __typename is read and written like the others, so equality also
   * depends on the type name the server reports.
   */
  class PayAndSaveCard(
    val __typename: String,
    val url: String,
    val message: String,
    val dPOrderNumber: String,
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], url)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
        writer.writeDouble(RESPONSE_FIELDS[4], amount)
      }
    }

    override fun toString(): String {
      return "PayAndSaveCard(__typename=$__typename, url=$url, message=$message, dPOrderNumber=$dPOrderNumber, amount=$amount)"
    }

    /**
     * Compares fields one by one and stops at the first difference; amount uses Double comparison.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is PayAndSaveCard) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (url != other.url) {
        return false
      }
      if (message != other.message) {
        return false
      }
      if (dPOrderNumber != other.dPOrderNumber) {
        return false
      }
      if (amount != other.amount) {
        return false
      }
      return true
    }

    /**
     * Combines the five hashes with the usual multiply-by-31 chain, matching the fields equals
     * checks, so equal objects hash alike.
     */
    override fun hashCode(): Int {
      return (
            ((((__typename.hashCode() * 31 + url.hashCode()) * 31 + message.hashCode()) * 31 + dPOrderNumber.hashCode()) * 31 + amount.hashCode()) 
            )
    }

    companion object {
      /**
       * The server field DPOrderNumber is stored in the property dPOrderNumber; index 3 links them
       * in both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("url", "url", null, false, null),
      ResponseField.forString("message", "message", null, false, null),
      ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
      ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PayAndSaveCard = reader.run {
        // Each !! throws if the server sends that field as null or leaves it out, since all five
        // are declared non-optional.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])!!
        val message = readString(RESPONSE_FIELDS[2])!!
        val dPOrderNumber = readString(RESPONSE_FIELDS[3])!!
        val amount = readDouble(RESPONSE_FIELDS[4])!!
        PayAndSaveCard(__typename, url, message, dPOrderNumber, amount)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d2f050635ddf2fcd7b03dd7f2565b9829077b6b87d28380de0fb4b0dc27f4173"

    /**
     * Built once when the companion loads; trimMargin removes everything up to each leading bar
     * and ${'$'} puts a literal dollar sign into the raw string so the GraphQL variable names are
     * not read as Kotlin templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation payAndSaveCardMutation(${'$'}customer: Customer!, ${'$'}nameOnCard: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}cvv: String!, ${'$'}checksum: String!, ${'$'}base64Request : String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}saveCard: Boolean, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}cardNumber: String!, ${'$'}nickname: String!, ${'$'}expiry: CardExpiryInput!, ${'$'}consentType:ConsentType) {
          |  payAndSaveCard(customer: ${'$'}customer, nameOnCard: ${'$'}nameOnCard, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, cvv: ${'$'}cvv, checksum: ${'$'}checksum, base64Request : ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, saveCard: ${'$'}saveCard, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, cardNumber: ${'$'}cardNumber, nickname: ${'$'}nickname, expiry: ${'$'}expiry, consentType:${'$'}consentType, version: V2) {
          |    __typename
          |    url
          |    message
          |    DPOrderNumber
          |    amount
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "payAndSaveCardMutation"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // mutableMapOf keeps insertion order, so keys come out in the same order as the query
      // declares them.
      val result = mutableMapOf<String, Any?>()
      result["customer"] = customer
      result["nameOnCard"] = nameOnCard
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["cvv"] = cvv
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      // Optional inputs are only sent when explicitly defined
      if (saveCard.defined) {
        result["saveCard"] = saveCard.value
      }
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["cardNumber"] = cardNumber
      result["nickname"] = nickname
      result["expiry"] = expiry
      if (consentType.defined) {
        result["consentType"] = consentType.value
      }
      return result
    }

    // Writes input values in the same order and with the same skipping rules as valueMap, turning
    // nested inputs into objects through their own marshallers.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeObject("customer", customer.marshaller())
        it.writeString("nameOnCard", nameOnCard)
        it.writeString("orderNumber", orderNumber)
        it.writeDouble("amount", amount)
        it.writeString("cvv", cvv)
        it.writeString("checksum", checksum)
        it.writeString("base64Request", base64Request)
        it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        if (saveCard.defined) {
          // The value may be null when the Input was defined as null, so a null is written rather
          // than the field being dropped.
          it.writeBoolean("saveCard", saveCard.value)
        }
        it.writeString("accountKey", accountKey)
        it.writeString("merchantKey", merchantKey)
        it.writeString("cardNumber", cardNumber)
        it.writeString("nickname", nickname)
        it.writeObject("expiry", expiry.marshaller())
        if (consentType.defined) {
          // Sends the enum as its rawValue string; the safe call turns a defined-but-null
          // consentType into a null write.
          it.writeString("consentType", consentType.value?.rawValue)
        }
      }
    }
  }
}
