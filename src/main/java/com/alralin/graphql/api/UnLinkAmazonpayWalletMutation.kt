/*
 * Defines one GraphQL mutation for the Apollo client that calls unlinkAmazonpayWallet with five
 * required variables and the fixed argument version V2, and reads back the result's __typename and
 * message. On the request side, the private variables object supplies a value map and an input
 * marshaller to OperationRequestBodyComposer, which builds the body. On the response side,
 * SimpleOperationResponseParser calls responseFieldMapper, which goes through Data.invoke and then
 * UnlinkAmazonpayWallet.invoke. Each response class also has a marshaller that writes its fields
 * back in RESPONSE_FIELDS order. No mutable state is shared: every value comes from the
 * constructor or from constants.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Response
import okio.Buffer
import kotlin.collections.mapOf
import okio.BufferedSource
import kotlin.Pair
import okio.ByteString
import java.io.IOException

data class UnLinkAmazonpayWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Mutation<UnLinkAmazonpayWalletMutation.Data, UnLinkAmazonpayWalletMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Both type parameters are Data, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser uses this mapper to turn the reader positioned on the response "data" into a Data
   * instance.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The other parse overloads all end here, so response decoding has a single path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  // Wraps the bytes in a buffer so they can be read as a source
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query document goes
   * into the body with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  /**
   * The flags are passed through unchanged; the caller chooses whether the document or
   * persisted-query data is sent.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  // Operation variables, written in the order the query declares them
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // These keys must match the $-variable names declared in QUERY_DOCUMENT, or the server sees
    // undefined variables. Customer is stored as the object itself, not as a map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          this["merchantKey"] = merchantKey
          this["accountKey"] = accountKey
          this["customer"] = customer
          this["base64Request"] = base64Request
          this["checksum"] = checksum
        }

    // Every variable is non-null in the document, so each is written unconditionally. Customer is
    // a nested input object, so it is written through its own marshaller rather than as a string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
        }
  }

  data class Data(
    /**
     * Unlink Amazonpay
     */
    val unlinkAmazonpayWallet: UnlinkAmazonpayWallet
  ) : Operation.Data {
    /**
     * Mirrors invoke by writing the single object under the same ResponseField used to read it.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeObject(RESPONSE_FIELDS[0], unlinkAmazonpayWallet.marshaller())
          }
        }

    companion object {
      /**
       * The argument map sends each argument as a variable reference by name, plus the literal
       * enum value V2, and so matches the call in QUERY_DOCUMENT. The false marks the field as
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unlinkAmazonpayWallet", "unlinkAmazonpayWallet",
            mapOf(Pair("merchantKey",
            mapOf(Pair("kind", "Variable"), Pair("variableName",
            "merchantKey"))), Pair("accountKey", mapOf(Pair("kind",
            "Variable"), Pair("variableName", "accountKey"))),
            Pair("customer", mapOf(Pair("kind",
            "Variable"), Pair("variableName", "customer"))),
            Pair("base64Request", mapOf(Pair("kind",
            "Variable"), Pair("variableName", "base64Request"))),
            Pair("checksum", mapOf(Pair("kind",
            "Variable"), Pair("variableName", "checksum"))), Pair("version",
            "V2")), false, null)
      )

      /**
       * The !! means a null or missing unlinkAmazonpayWallet field throws NullPointerException
       * instead of producing Data.
       */
      fun invoke(reader: ResponseReader): Data = reader.run {
        val unlinkAmazonpayWallet = reader.readObject<UnlinkAmazonpayWallet>(RESPONSE_FIELDS[0]) { reader ->
          UnlinkAmazonpayWallet.invoke(reader)
        }!!
        return Data(unlinkAmazonpayWallet)
      }
    }
  }

  data class UnlinkAmazonpayWallet(
    val __typename: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Because this is an operator, it can be called as UnlinkAmazonpayWallet(reader). Both
       * fields are non-optional and asserted with !!, so a null value aborts parsing.
       */
      operator fun invoke(reader: ResponseReader): UnlinkAmazonpayWallet = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        return UnlinkAmazonpayWallet(__typename, message)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it is kept alongside the document text.
     */
    const val OPERATION_ID: String =
        "e52254c1fb252773aa35fb9582618dccf191f5ac648e06680d2921e5b46e106f"

    /**
     * ${'$'} emits a literal dollar sign, since a bare $ would start a Kotlin string template. The
     * text is trimmed of its indent and minified before being sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation UnLinkAmazonpayWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
          unlinkAmazonpayWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
            __typename
            message
          }
        }
        """.trimIndent())

    /**
     * This name must equal the operation name written after "mutation" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnLinkAmazonpayWallet"
    }
  }
}
