/*
 * Defines one GraphQL mutation for the Apollo client: it holds six input values, sends them with a
 * fixed query document, and turns the reply into typed Kotlin objects. Outgoing,
 * composeRequestBody hands this object to the request composer, which reads the query document and
 * the variables marshaller. Incoming, parse hands the bytes to the response parser, which calls
 * responseFieldMapper; that builds Data, which in turn builds BnplUnlinkUser. The variables object
 * is built when the instance is created and reads the constructor properties each time it is
 * called.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as minifyQuery
import okio.ByteString
import java.io.IOException

/**
 * Being a data class, two mutations with equal inputs are equal and share a hash code.
 */
data class BnplUnlinkUserMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplUnlinkUserMutation.Data, BnplUnlinkUserMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the data unchanged, so the raw and wrapped result types are the same Data class.
   */
  override fun wrapData(data: BnplUnlinkUserMutation.Data?): BnplUnlinkUserMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<BnplUnlinkUserMutation.Data> =
      ResponseFieldMapper { responseReader -> BnplUnlinkUserMutation.Data(responseReader) }

  /**
   * These single-argument overloads fill in ScalarTypeAdapters.DEFAULT, so custom scalars use the
   * default adapters unless an overload that takes adapters is called.
   */
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<BnplUnlinkUserMutation.Data> =
          ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer and delegates to the BufferedSource overload, so both
   * inputs go through one parser.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<BnplUnlinkUserMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Sends the full query text and turns automatic persisted queries off.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the raw values: customer stays an object and bnplName stays an enum, unlike the
    // marshaller below.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["bnplName"] = bnplName
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Writes the values the way the request body needs them: customer through its own marshaller
    // and bnplName as its raw string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      it.writeObject("customer", customer.marshaller())
      it.writeString("bnplName", bnplName.rawValue)
      it.writeString("base64Request", base64Request)
      it.writeString("checksum", checksum)
    }
  }

  data class Data(
    val bnplUnlinkUser: BnplUnlinkUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], bnplUnlinkUser.marshaller())
    }

    companion object {
      /**
       * Each argument in the map refers to the variable of the same name, so the argument order
       * here does not matter; the false flag marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("bnplUnlinkUser", "bnplUnlinkUser", mapOf<String, Any>("merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "customer" to mapOf("kind" to "Variable", "variableName" to "customer"), "bnplName" to mapOf("kind" to "Variable", "variableName" to "bnplName"), "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request")), false, null)
      )

      operator fun invoke(reader: ResponseReader): BnplUnlinkUserMutation.Data {
        // The !! throws a NullPointerException if the server returns null for this field, which
        // the schema declares as non-null.
        val bnplUnlinkUser = reader.readObject<BnplUnlinkUserMutation.BnplUnlinkUser>(RESPONSE_FIELDS[0])
        {
          reader ->
          BnplUnlinkUserMutation.BnplUnlinkUser(reader)
        }!!
        return BnplUnlinkUserMutation.Data(bnplUnlinkUser)
      }
    }
  }

  data class BnplUnlinkUser(
    val __typename: String,
    val isDelinked: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // isDelinked is nullable, so a null value is written through as is.
      it.writeBoolean(RESPONSE_FIELDS[1], isDelinked)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isDelinked", "isDelinked", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BnplUnlinkUserMutation.BnplUnlinkUser {
        // __typename is required; a missing value fails here with a NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Stays null when the server sends null for isDelinked, and callers must handle that.
        val isDelinked = reader.readBoolean(RESPONSE_FIELDS[1])
        return BnplUnlinkUserMutation.BnplUnlinkUser(__typename, isDelinked)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "4434e93cb759d15a1cbb07b656de5c788105248e8952652e96901978bf1dc9cb"

    /**
     * Minified once when the class is initialized; the \$ escapes keep Kotlin from treating the
     * variable names as string templates, so literal $ signs reach the server.
     */
    private val QUERY_DOCUMENT: String = minifyQuery(
      "mutation bnplUnlinkUser(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$base64Request: String!, \$checksum: String!) {\n"
          + "  bnplUnlinkUser(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request) {\n"
          + "    __typename\n"
          + "    isDelinked\n"
          + "  }\n"
          + "}")

    /**
     * Matches the operation name declared in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplUnlinkUser"
    }
  }
}
