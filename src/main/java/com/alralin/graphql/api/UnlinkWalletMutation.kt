/*
 * Defines one GraphQL mutation for Apollo's runtime. The six constructor values become the
 * operation's variables. composeRequestBody passes this operation to OperationRequestBodyComposer,
 * which places the minified query text, those variables and the fixed operation id into the
 * request body. parse reads the server's reply through responseFieldMapper into Data, which holds
 * one UnlinkWallet with a type name and a message. The response classes can also write themselves
 * back out field by field through their marshallers. The variables object only reads the immutable
 * constructor properties.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import okio.BufferedSource
import okio.ByteString

data class UnlinkWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val walletName: Wallet
) : Mutation<UnlinkWalletMutation.Data, UnlinkWalletMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
    // Keeps the raw objects, customer as Customer and walletName as Wallet, while the marshaller
    // below writes them in wire form.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
      it["merchantKey"] = merchantKey
      it["accountKey"] = accountKey
      it["customer"] = customer
      it["base64Request"] = base64Request
      it["checksum"] = checksum
      it["walletName"] = walletName
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          // The customer input is written as a nested object through its own marshaller, not as a
          // string.
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
          // The enum is sent as its rawValue string, which is the name the schema's Wallet type
          // expects.
          writer.writeString("walletName", walletName.rawValue)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables() = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }
  }

  /**
   * These convenience overloads fall back to the default scalar adapters and end in the
   * two-argument forms below.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the ByteString path reuses the BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(
      byteString), scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the full query text is
   * sent along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Data is returned unchanged because the mutation's data type and wrapper type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  data class Data(val unlinkWallet: UnlinkWallet) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], unlinkWallet.marshaller())
        }
      }
    }

    companion object {
      /**
       * Mirrors the query text. Each argument of kind Variable names the variable whose value
       * fills it. version is the literal V2. The false marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unlinkWallet", "unlinkWallet", mapOf<String, Any>(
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
              "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"
          ),
              "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"
          ),
              "walletName" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "walletName"
          ),
              "version" to "V2"
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException when the reply lacks unlinkWallet, which matches
        // the field being non-null.
        val unlinkWallet = reader.readObject<UnlinkWallet>(RESPONSE_FIELDS[0]) { reader ->
            UnlinkWallet.invoke(reader) }!!
        return Data(unlinkWallet = unlinkWallet)
      }
    }
  }

  data class UnlinkWallet(
    val __typename: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], message)
        }
      }
    }

    companion object {
      /**
       * The index order matters: both the marshaller and invoke use 0 for __typename and 1 for
       * message.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UnlinkWallet {
        // Both fields are required, so a null from the reader throws here rather than producing a
        // partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        return UnlinkWallet(
            __typename = __typename,
            message = message
        )
      }
    }
  }

  companion object {
    /**
     * This fixed identifier is returned by operationId(). With persisted queries enabled in
     * composeRequestBody, it can stand for the operation in place of the full text.
     */
    const val OPERATION_ID: String =
        "51ac040c5090cf8ff6b5f0046cd37a01b3e985a5b96adb1fd3e19e3aff0441b1"

    /**
     * Minified once, when the companion is initialised. ${'$'} puts a literal dollar sign into the
     * raw string so Kotlin does not read $merchantKey as a template, and trimMargin strips
     * everything up to each bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
          |mutation UnlinkWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}walletName: Wallet!) {
          |  unlinkWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, version: V2) {
          |    __typename
          |    message
          |  }
          |}
         """.trimMargin()
    )

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnlinkWallet"
    }
  }
}
