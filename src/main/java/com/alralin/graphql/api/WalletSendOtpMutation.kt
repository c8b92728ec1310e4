/*
 * Holds the seven inputs for a walletOtpSend call and turns them into a request body and back from
 * a JSON reply. Sending starts at composeRequestBody, where OperationRequestBodyComposer takes the
 * query text and reads the inputs through variables(), whose marshaller writes each one. Reading
 * runs the other way: parse hands the source to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, and Data then builds WalletOtpSend with its three required
 * strings. The version argument is fixed at V2 inside the query text, so callers cannot change it.
 */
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
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * GraphQL mutation WalletSendOtpMutation($merchantKey: String!, $accountKey: String!, $customer: Customer!, $base64Request: String!, $checksum: String!, $deviceId: String!, $walletName: Wallet!) {
 *   walletOtpSend(merchantKey: $merchantKey, accountKey: $accountKey, customer: $customer, deviceId: $deviceId, checksum: $checksum, base64Request: $base64Request, walletName: $walletName, version: V2) {
 *     __typename
 *     status
 *     validateToken
 *   }
 * }
 */
data class WalletSendOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val deviceId: String,
  val walletName: Wallet
) : Mutation<WalletSendOtpMutation.Data, WalletSendOtpMutation.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same variables object each time; it is built once when the instance is
   * constructed.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the response type and the wrapped type, so nothing needs converting and the value
   * is passed back unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper once with a reader placed at the response's data object, and
   * Data.invoke reads the fields from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Every parse overload ends up here, and the parser finds this operation's responseFieldMapper
    // through the operation it is passed.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so the ByteString input can
    // reuse the source-based overload.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Always embeds the full query text and never asks for a persisted-query lookup; only the scalar
   * adapters can be chosen.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * The only overload that lets the caller turn off the query text or turn on persisted queries.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )
}

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // mutableMapOf keeps insertion order, so the entries come back in the order the constructor
      // declares them.
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      result["deviceId"] = deviceId
      result["walletName"] = walletName
      
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("merchantKey", merchantKey)
        it.writeString("accountKey", accountKey)
        // customer is written as a nested input object through its own marshaller rather than as a
        // string.
        it.writeObject("customer", customer.marshaller())
        it.writeString("base64Request", base64Request)
        it.writeString("checksum", checksum)
        it.writeString("deviceId", deviceId)
        // The enum is sent as its rawValue string, which must match the server's Wallet enum name.
        it.writeString("walletName", walletName.rawValue)
      }
    }
  }

  data class Data(
    val walletOtpSend: WalletOtpSend
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], walletOtpSend.marshaller())
      }
    }

    companion object {
      /**
       * Each argument points to a variable by name, so the values come from variables() and are
       * not stored here, except version, which is the literal "V2". The false marks the field as
       * non-nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("walletOtpSend", "walletOtpSend", mutableMapOf<String, Any?>(
          "merchantKey" to mutableMapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "merchantKey"),
          "accountKey" to mutableMapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "accountKey"),
          "customer" to mutableMapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "customer"),
          "deviceId" to mutableMapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "deviceId"),
          "checksum" to mutableMapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "checksum"),
          "base64Request" to mutableMapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "base64Request"),
          "walletName" to mutableMapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "walletName"),
          "version" to "V2"), false, null)
      )

      /**
       * The !! throws a NullPointerException when walletOtpSend is null or missing, so a failed
       * mutation cannot produce a Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          walletOtpSend = reader.readObject(RESPONSE_FIELDS[0]) {
          WalletOtpSend.invoke(it)
          }!!
        )
      }
    }
  }

  data class WalletOtpSend(
    val __typename: String,
    val status: String,
    val validateToken: String
  ) {
    /**
     * Writes the fields in the same index order as RESPONSE_FIELDS, which keeps a marshalled copy
     * in line with what invoke reads back.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], status)
        writer.writeString(RESPONSE_FIELDS[2], validateToken)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forString("validateToken", "validateToken", null, false, null)
      )

      /**
       * Each of the three fields is required: if any comes back null, its !! throws and no
       * WalletOtpSend is built.
       */
      operator fun invoke(reader: ResponseReader): WalletOtpSend {
        return WalletOtpSend(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readString(RESPONSE_FIELDS[1])!!,
          validateToken = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "72154770eb9a067da3a18b3629f109d7fdd34c0da9d6e0edd29f4a10003b9b18"

    /**
     * Minified once when the companion is first used. ${'$'} puts a literal dollar sign into the
     * raw string, and trimMargin strips the "|" prefixes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation WalletSendOtpMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}deviceId: String!, ${'$'}walletName: Wallet!) {
          |  walletOtpSend(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, version: V2) {
          |    __typename
          |    status
          |    validateToken
          |  }
          |}
          """.trimMargin()
        )

    /**
     * This name has to match the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletSendOtpMutation"
    }
  }
}
