package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The bnplAutoDebitPay mutation (written from its callers: o/AlraLinService.kt, o/PayLaterApi.java,
 * mappers/ApiMappers.kt): pays from a linked pay-later account without an OTP. Same variables as
 * bnplInitiatePayment; the reply carries the payment result as bnplPayWithOtp does.
 */
data class BnplAutoDebitPayMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val amount: Double,
  val orderNumber: String,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent(),
  val base64Request: String,
  val checksum: String
) : Mutation<BnplAutoDebitPayMutation.Data, BnplAutoDebitPayMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
     override fun valueMap(): Map<String, Any?> {
       val result = mutableMapOf<String, Any?>()
       result["merchantKey"] = merchantKey
       result["accountKey"] = accountKey
       result["customer"] = customer
       result["bnplName"] = bnplName
       result["amount"] = amount
       result["orderNumber"] = orderNumber
       result["postPaymentUrl"] = postPaymentUrl
       if (offerTags.defined) {
         result["offerTags"] = offerTags.value
       }
       result["base64Request"] = base64Request
       result["checksum"] = checksum
       return result
     }
 
     override fun marshaller(): InputFieldMarshaller {
       return InputFieldMarshaller {
         writer->
         writer.writeString("merchantKey", merchantKey)
         writer.writeString("accountKey", accountKey)
         writer.writeObject("customer", customer.marshaller())
         writer.writeString("bnplName", bnplName.rawValue)
         writer.writeDouble("amount", amount)
         writer.writeString("orderNumber", orderNumber)
         writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
         if (offerTags.defined) {
           writer.writeList("offerTags", offerTags.value?.let { value ->
               InputFieldWriter.ListWriter { listItemWriter ->
                 value.forEach { item ->
                   listItemWriter.writeString(item)
                 }
              }
            })
         }
         writer.writeString("base64Request", base64Request)
         writer.writeString("checksum", checksum)
       }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQueries, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(_data: Data?): Data? = _data

  data class BnplAutoDebitPay(
    val __typename: String,
    val paymentResult: PaymentResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("paymentResult", "paymentResult", null,
          true, null))

      operator fun invoke(reader: ResponseReader): BnplAutoDebitPay {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[1]) { reader ->
          PaymentResult(reader)
        }

        return BnplAutoDebitPay(
          __typename = __typename,
          paymentResult = paymentResult
        )
      }
    }
  }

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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

  data class Data(
    val bnplAutoDebitPay: BnplAutoDebitPay
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {  writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplAutoDebitPay.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bnplAutoDebitPay", "bnplAutoDebitPay", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "merchantKey"
          ), 
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "accountKey"
          ), 
          "customer" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "customer"
          ), 
          "bnplName" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "bnplName"
          ), 
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "checksum"
          ), 
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "base64Request"
          ), 
          "amount" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "amount"
          ), 
          "orderNumber" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "orderNumber"
          ), 
          "postPaymentUrl" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "postPaymentUrl"
          ), 
          "offerTags" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "offerTags"
          )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = run {
        val bnplAutoDebitPay = reader.readObject<BnplAutoDebitPay>(RESPONSE_FIELDS[0]) { readerMapper ->
        BnplAutoDebitPay(readerMapper)
        }!!
        Data(
          bnplAutoDebitPay = bnplAutoDebitPay
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "cbeca1a03005d9e7ad3583a205d15bfc56f6ab18ae462432b80f541feed99092"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation bnplAutoDebitPay(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$amount: Float!, \$orderNumber: String!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!], \$base64Request: String!, \$checksum: String!) {\n"
              + "  bnplAutoDebitPay(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, amount: \$amount, orderNumber: \$orderNumber, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags) {\n"
              + "    __typename\n"
              + "    paymentResult {\n"
              + "      __typename\n"
              + "      status\n"
              + "      statusName\n"
              + "      orderId\n"
              + "      amount\n"
              + "      transactionId\n"
              + "      subStatus\n"
              + "      subStatusName\n"
              + "      paymentMode\n"
              + "      currency\n"
              + "    }\n"
              + "  }\n"
              + "}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplAutoDebitPay"
    }
  }
}
