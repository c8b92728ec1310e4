/*
 * Defines a GraphQL mutation for the Apollo client that sends eight required variables to the
 * linkAmazonpayWallet field and turns the reply into typed objects. The constructor values feed
 * both the variables map and the variables marshaller, and the request body composer combines them
 * with the query document and operation id. Every parse overload ends in
 * SimpleOperationResponseParser, which uses the response field mapper to build Data, and Data in
 * turn reads a LinkAmazonpayWallet. The ResponseField arrays in each companion must match the
 * selection set in QUERY_DOCUMENT, or reads will miss fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as document
import okio.ByteString

data class LinkAmazonpayWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val authCode: String,
  val codeVerifier: String,
  val redirectUri: String
) : Mutation<LinkAmazonpayWalletMutation.Data, LinkAmazonpayWalletMutation.Data, Operation.Variables> {
  /**
   * Built once per instance and captures the constructor properties. Transient keeps this
   * anonymous object out of Java serialization of the data class.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Customer is stored as the object itself, not in its marshalled form; only marshaller()
    // writes it field by field.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      result["authCode"] = authCode
      result["codeVerifier"] = codeVerifier
      result["redirectUri"] = redirectUri
      return result
    }

    // Keys must match the variable names declared in QUERY_DOCUMENT. All parameters are non-null,
    // so no writer call needs a null branch.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        
        writer.writeString("merchantKey", merchantKey)
        
        writer.writeString("accountKey", accountKey)
        
        // The nested input object is serialized by Customer's own marshaller.
        writer.writeObject("customer", customer.marshaller())
        
        writer.writeString("base64Request", base64Request)
        
        writer.writeString("checksum", checksum)
        
        writer.writeString("authCode", authCode)
        
        writer.writeString("codeVerifier", codeVerifier)
        
        writer.writeString("redirectUri", redirectUri)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each response read goes through Data.invoke, which reads the wallet object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The other three parse overloads delegate here.
   */
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = ResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT applies no custom scalar adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the full document is always included, so the server needs no
   * prior knowledge of operationId.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * If a caller drops the query document, the server must resolve the operation from operationId()
   * alone.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the same literal as OPERATION_ID. Both must be updated together when the query text
   * changes.
   */
  override fun operationId(): String = "47ea7a001bc5b7612153284d1d45e044b0f0edf4e9faba506b9cad93ac33d0a3"

  /**
   * Data and the wrapped result are the same type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val linkAmazonpayWallet: LinkAmazonpayWallet
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], linkAmazonpayWallet.marshaller())
    }

    companion object {
      /**
       * Each argument points to a variable of the same name. The version argument is fixed to V2,
       * as in QUERY_DOCUMENT. The false marks the field as non-null.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("linkAmazonpayWallet", "linkAmazonpayWallet", mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), 
          "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), 
          "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"), 
          "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"), 
          "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"), 
          "authCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "authCode"), 
          "codeVerifier" to mapOf<String, Any>("kind" to "Variable", "variableName" to "codeVerifier"), 
          "redirectUri" to mapOf<String, Any>("kind" to "Variable", "variableName" to "redirectUri"), 
          "version" to "V2"), false, null)
      )

      /**
       * The !! throws if the server returns null for linkAmazonpayWallet. This matches the
       * non-null flag in RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          linkAmazonpayWallet = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            LinkAmazonpayWallet(reader)
          }!!
          
        )
      }
    }
  }

  data class LinkAmazonpayWallet(
    val __typename: String,
    val balance: Double?
  ) {
    /**
     * Writes fields in the same order as RESPONSE_FIELDS. A null balance is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], balance)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forDouble("balance", "balance", null, true, null)
      )

      /**
       * __typename is required and forced with !!. balance may be null because its field is marked
       * nullable.
       */
      operator fun invoke(reader: ResponseReader): LinkAmazonpayWallet {
        return LinkAmazonpayWallet(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          
          balance = reader.readDouble(RESPONSE_FIELDS[1])
          
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "47ea7a001bc5b7612153284d1d45e044b0f0edf4e9faba506b9cad93ac33d0a3"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string. trimMargin strips the leading
     * pipes, and minify compacts the whitespace before sending.
     */
    val QUERY_DOCUMENT: String = document("""
    |mutation LinkAmazonpayWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}authCode: String!, ${'$'}codeVerifier: String!, ${'$'}redirectUri: String!) {
    |  linkAmazonpayWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, authCode: ${'$'}authCode, codeVerifier: ${'$'}codeVerifier, redirectUri: ${'$'}redirectUri, version: V2) {
    |    __typename
    |    balance
    |  }
    |}
    """.trimMargin())

    /**
     * The name must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LinkAmazonpayWallet"
    }
  }
}
