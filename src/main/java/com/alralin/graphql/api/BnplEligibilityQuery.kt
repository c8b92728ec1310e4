/*
 * Builds and decodes one GraphQL query that asks whether a customer is eligible for, and linked
 * to, a BNPL option for a given merchant account and amount. The seven constructor values become
 * the operation variables. They are exposed both as a plain map and through a marshaller, and they
 * are sent with the minified query document. SimpleOperationResponseParser calls
 * responseFieldMapper, so Data reads the bnplEligibility object, which in turn reads its three
 * required fields in RESPONSE_FIELDS order. Every parse overload ends in the overload that takes a
 * BufferedSource and ScalarTypeAdapters, using ScalarTypeAdapters.DEFAULT when no adapters are
 * given.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "MemberVisibilityCanBePrivate", "FunctionName")
data class BnplEligibilityQuery(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val bnplName: BNPL,
        val amount: Double,
        val base64Request: String,
        val checksum: String
) : Query<BnplEligibilityQuery.Data, BnplEligibilityQuery.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization of the query skips this object; its methods read the
   * query's properties on each call rather than copying them at construction.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = this@BnplEligibilityQuery.merchantKey
      this["accountKey"] = this@BnplEligibilityQuery.accountKey
      this["customer"] = this@BnplEligibilityQuery.customer
      this["bnplName"] = this@BnplEligibilityQuery.bnplName
      this["amount"] = this@BnplEligibilityQuery.amount
      this["base64Request"] = this@BnplEligibilityQuery.base64Request
      this["checksum"] = this@BnplEligibilityQuery.checksum
    }

    // The customer is written as a nested object through its own marshaller, and bnplName is
    // written as its rawValue string, matching the BNPL! enum in the document. The Double amount
    // fills the Float! variable.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", this@BnplEligibilityQuery.merchantKey)
      writer.writeString("accountKey", this@BnplEligibilityQuery.accountKey)
      writer.writeObject("customer", this@BnplEligibilityQuery.customer.marshaller())
      writer.writeString("bnplName", this@BnplEligibilityQuery.bnplName.rawValue)
      writer.writeDouble("amount", this@BnplEligibilityQuery.amount)
      writer.writeString("base64Request", this@BnplEligibilityQuery.base64Request)
      writer.writeString("checksum", this@BnplEligibilityQuery.checksum)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The parser hands this mapper a reader positioned on the response's data object, so
   * Data(responseReader) resolves to the companion invoke below.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Both the data type and the wrapped type are Data here, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a fresh okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the request body
   * carries the full query text rather than relying on a persisted-query lookup.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
          val bnplEligibility: BnplEligibility
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplEligibility.marshaller())
    }

    companion object {
      /**
       * Each of the seven field arguments is a variable reference of the same name, and the false
       * flag marks bnplEligibility as non-optional.
       */
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
       ResponseField.forObject("bnplEligibility", "bnplEligibility", mapOf<kotlin.String, kotlin.Any?>("merchantKey" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable", "variableName" to "accountKey"), "customer" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable", "variableName" to "customer"), "bnplName" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable", "variableName" to "bnplName"), "checksum" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable", "variableName" to "base64Request"), "amount" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable", "variableName" to "amount")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException if the response has no bnplEligibility object,
        // instead of producing a Data with a missing field.
        val bnplEligibility = reader.readObject<BnplEligibility>(RESPONSE_FIELDS[0]) { reader ->
          BnplEligibility(reader)
        }!!

        return Data(bnplEligibility)
      }
    }
  }

  data class BnplEligibility(
          val __typename: String,
          val isEligible: Boolean,
          val isLinked: Boolean
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them, so marshalled output can
     * be read back through the same RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isEligible)
      writer.writeBoolean(RESPONSE_FIELDS[2], isLinked)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
       ResponseField.forString("__typename", "__typename", null, false,
          null),
       ResponseField.forBoolean("isEligible", "isEligible", null, false, null),
       ResponseField.forBoolean("isLinked", "isLinked", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BnplEligibility {
        // The reads follow RESPONSE_FIELDS indexes 0 to 2. Any field the server omits or sends as
        // null fails at its !! with a NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isEligible = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val isLinked = reader.readBoolean(RESPONSE_FIELDS[2])!!
        return BnplEligibility(__typename, isEligible, isLinked)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "73fb0c4736c0e7c5b6c63fbbc73454678ff85a3a265e1891376f1cffc2072efc"

    /**
     * Inside the raw string, ${'$'} yields a literal dollar sign for each GraphQL variable.
     * trimMargin strips everything up to each leading '|', and minify then compacts the whitespace
     * before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query bnplEligibility(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  bnplEligibility(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, amount: ${'$'}amount) {
        |    __typename
        |    isEligible
        |    isLinked
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared on the first line of QUERY_DOCUMENT.
      override fun name(): String = "bnplEligibility"
    }
  }
}
