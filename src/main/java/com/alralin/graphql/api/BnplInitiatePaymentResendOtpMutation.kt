package com.alralin.graphql.api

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
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class BnplInitiatePaymentResendOtpMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val bnplName: BNPL,
    val txnRefNo: String,
    val base64Request: String,
    val checksum: String
) : Mutation<BnplInitiatePaymentResendOtpMutation.Data, BnplInitiatePaymentResendOtpMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of serialization of the data class. It captures the
   * enclosing mutation, and valueMap and marshaller read its current properties.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must equal the variable names declared in QUERY_DOCUMENT. This map holds the raw
    // Kotlin objects, while marshaller below writes the wire form.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
      this["merchantKey"] = merchantKey
      this["accountKey"] = accountKey
      this["customer"] = customer
      this["bnplName"] = bnplName
      this["txnRefNo"] = txnRefNo
      this["base64Request"] = base64Request
      this["checksum"] = checksum
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      // customer is written through its own marshaller as a nested input object.
      it.writeObject("customer", customer.marshaller())
      // The enum goes over the wire as its rawValue string, not its Kotlin name.
      it.writeString("bnplName", bnplName.rawValue)
      it.writeString("txnRefNo", txnRefNo)
      it.writeString("base64Request", base64Request)
      it.writeString("checksum", checksum)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false and true mean no automatic persisted query, and the full query document is included in
   * the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString
      = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data and the wrapped type are the same class here, so no unwrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val bnplInitiatePaymentResendOtp: BnplInitiatePaymentResendOtp) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], bnplInitiatePaymentResendOtp.marshaller())
    }

    companion object {
      /**
       * Each argument refers to the variable of the same name. The order differs from the variable
       * list, but matching is by name, so that is harmless.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bnplInitiatePaymentResendOtp", "bnplInitiatePaymentResendOtp", mapOf<String, Any>(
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
          "txnRefNo" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "txnRefNo"
          )
        ), false, null)
      )

      /**
       * The field is declared non-optional, so a response missing it makes the !! throw
       * NullPointerException instead of yielding a Data with a null child.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.`readObject`<BnplInitiatePaymentResendOtp>(RESPONSE_FIELDS[0]) { reader ->
          BnplInitiatePaymentResendOtp(reader)
        }!!
      )
    }
  }

  data class BnplInitiatePaymentResendOtp(
    val __typename: String,
    val status: Boolean,
    val attemptsRemaining: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // The indexes must line up with RESPONSE_FIELDS: 0 is __typename, 1 is status, 2 is
      // attemptsRemaining.
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], status)
      it.writeInt(RESPONSE_FIELDS[2], attemptsRemaining)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("status", "status", null, false, null),
        ResponseField.forInt("attemptsRemaining", "attemptsRemaining", null, false, null)
      )

      /**
       * Each !! throws if the server omits or nulls that field. All three are declared
       * non-optional in RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): BnplInitiatePaymentResendOtp =
          BnplInitiatePaymentResendOtp(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readBoolean(RESPONSE_FIELDS[1])!!,
            reader.readInt(RESPONSE_FIELDS[2])!!
          )
    }
  }

  companion object {
    /**
     * trimMargin drops the leading "|" markers, then minify collapses the whitespace before the
     * document is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation bnplInitiatePaymentResendOtp(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}txnRefNo: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
      |  bnplInitiatePaymentResendOtp(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, txnRefNo: ${'$'}txnRefNo) {
      |    __typename
      |    status
      |    attemptsRemaining
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This identifier belongs with QUERY_DOCUMENT. Editing the document without regenerating it
     * leaves the two out of step for servers that look operations up by id.
     */
    const val OPERATION_ID: String = "3be43db11e0f463f73372e0e2e6e15fe80206669bdb35cc8873b4bb07782cfe4"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplInitiatePaymentResendOtp"
    }
  }
}
