/*
 * Builds the bnplInitiatePayment GraphQL mutation for the Apollo client and decodes its reply. The
 * constructor arguments become the operation variables. These are exposed both as a map and as a
 * marshaller that writes them into the request body, which composeRequestBody assembles together
 * with QUERY_DOCUMENT and OPERATION_ID. On the way back, parse hands the JSON to
 * SimpleOperationResponseParser. That parser calls responseFieldMapper, so Data reads the single
 * bnplInitiatePayment object and BnplInitiatePayment reads its three strings. The marshaller
 * methods on Data and BnplInitiatePayment write those same fields back out in the same order the
 * readers use.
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
 * Every property except offerTags is required; offerTags defaults to Input.absent(), so leaving it
 * out drops the variable entirely rather than sending null.
 */
data class BnplInitiatePaymentMutation(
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
) : Mutation<BnplInitiatePaymentMutation.Data, BnplInitiatePaymentMutation.Data, Operation.Variables> {
  /**
   * Created once per instance and closes over the constructor properties; the transient mark keeps
   * this anonymous object out of Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
     // Builds a fresh map on every call, keyed by the variable names used in QUERY_DOCUMENT.
     override fun valueMap(): Map<String, Any?> {
       val result = mutableMapOf<String, Any?>()
       result["merchantKey"] = merchantKey
       result["accountKey"] = accountKey
       result["customer"] = customer
       result["bnplName"] = bnplName
       result["amount"] = amount
       result["orderNumber"] = orderNumber
       result["postPaymentUrl"] = postPaymentUrl
       // A defined Input whose value is null still adds an offerTags entry with a null value; only
       // Input.absent() leaves the key out.
       if (offerTags.defined) {
         result["offerTags"] = offerTags.value
       }
       result["base64Request"] = base64Request
       result["checksum"] = checksum
       return result
     }
 
     // Writes the same variables as valueMap, in that order, with each value converted to its wire
     // form.
     override fun marshaller(): InputFieldMarshaller {
       return InputFieldMarshaller {
         writer->
         writer.writeString("merchantKey", merchantKey)
         writer.writeString("accountKey", accountKey)
         // Customer and PaymentCallbackInput serialize through their own marshallers, nesting an
         // object under each key.
         writer.writeObject("customer", customer.marshaller())
         // The BNPL enum is sent as its rawValue string, matching the BNPL! type declared in the
         // query.
         writer.writeString("bnplName", bnplName.rawValue)
         writer.writeDouble("amount", amount)
         writer.writeString("orderNumber", orderNumber)
         writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
         // With Input.fromNullable(listOf("a", "b")) this writes ["a","b"]; for a defined but null
         // value, let yields null and writeList gets no list writer.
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

  /**
   * Data(it) resolves to Data.invoke in its companion, which reads the response tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * These overloads use ScalarTypeAdapters.DEFAULT.
   */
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

  /**
   * Data and the wrapped result type are the same here, so the value is returned unchanged.
   */
  override fun wrapData(_data: Data?): Data? = _data

  data class BnplInitiatePayment(
    val __typename: String,
    val dueDate: String,
    val txnRefNo: String
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS index order, the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {  writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], dueDate)
      writer.writeString(RESPONSE_FIELDS[2], txnRefNo)
    }


    companion object {
      /**
       * Each field is declared non-optional (the false argument), with no arguments and no
       * conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("dueDate", "dueDate", null, false, null),
        ResponseField.forString("txnRefNo", "txnRefNo", null, false, null)
      )

      /**
       * Every readString result is forced with !!, so a missing or null dueDate, txnRefNo or
       * __typename throws a NullPointerException instead of yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): BnplInitiatePayment = run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val dueDate = reader.readString(RESPONSE_FIELDS[1])!!
        val txnRefNo = reader.readString(RESPONSE_FIELDS[2])!!
        BnplInitiatePayment(
          __typename = __typename,
          dueDate = dueDate,
          txnRefNo = txnRefNo
        )
      }
    }
  }

  data class Data(
    val bnplInitiatePayment: BnplInitiatePayment
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {  writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplInitiatePayment.marshaller())
    }

    companion object {
      /**
       * Describes each field argument as a reference to the operation variable of the same name,
       * covering all ten arguments the query passes to bnplInitiatePayment.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bnplInitiatePayment", "bnplInitiatePayment", mapOf<String, Any>(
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
        // readObject hands a nested reader to BnplInitiatePayment.invoke; the trailing !! throws
        // if the server returns null for the payload.
        val bnplInitiatePayment = reader.readObject<BnplInitiatePayment>(RESPONSE_FIELDS[0]) { readerMapper ->
        BnplInitiatePayment(readerMapper)
        }!!
        Data(
          bnplInitiatePayment = bnplInitiatePayment
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); with the default request body this ID is sent in place of the
     * query text.
     */
    const val OPERATION_ID: String =
        "c5a5398c8b2df798e710c255379544af55356b2396f175a0bb88be207422fe49"

    /**
     * The dollar signs are escaped so Kotlin does not interpolate them; minify collapses the
     * whitespace before sending. Only $offerTags is nullable, which matches the Input wrapper on
     * that property.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation bnplInitiatePayment(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$amount: Float!, \$orderNumber: String!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!], \$base64Request: String!, \$checksum: String!) {\n"
              + "  bnplInitiatePayment(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, amount: \$amount, orderNumber: \$orderNumber, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags) {\n"
              + "    __typename\n"
              + "    dueDate\n"
              + "    txnRefNo\n"
              + "  }\n"
              + "}"
        )

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplInitiatePayment"
    }
  }
}
