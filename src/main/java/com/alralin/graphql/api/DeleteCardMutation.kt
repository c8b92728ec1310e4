package com.alralin.graphql.api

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch", "UnnecessaryOptInAnnotation", "ObsoleteExperimentalCoroutinesApi",
    "LeakingThis", "LocalVariableName")
data class DeleteCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val token: String,
  val base64Request: String,
  val checksum: String
) : Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, Operation.Variables> {
  /**
   * This is built entirely from the six constructor properties, so it is kept out of serialized
   * state.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so valueMap lists the variables in the same order
      // that marshal writes them.
      val map = LinkedHashMap<String, Any?>()
      map["merchantKey"] = this@DeleteCardMutation.merchantKey
      map["accountKey"] = this@DeleteCardMutation.accountKey
      map["customerId"] = this@DeleteCardMutation.customerId
      map["token"] = this@DeleteCardMutation.token
      map["base64Request"] = this@DeleteCardMutation.base64Request
      map["checksum"] = this@DeleteCardMutation.checksum
      return map
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // All six are written as non-null strings, matching the String! declarations in the
        // mutation.
        writer.writeString("merchantKey", this@DeleteCardMutation.merchantKey)
        writer.writeString("accountKey", this@DeleteCardMutation.accountKey)
        writer.writeString("customerId", this@DeleteCardMutation.customerId)
        writer.writeString("token", this@DeleteCardMutation.token)
        writer.writeString("base64Request", this@DeleteCardMutation.base64Request)
        writer.writeString("checksum", this@DeleteCardMutation.checksum)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * The bytes are copied into a Buffer so this parse shares the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both overloads without flags pass false and then true. Use the three-argument form to choose
   * other values.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendOptimistic: Boolean,
    sendCacheable: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendOptimistic, sendCacheable,
      scalarTypeAdapters)

  @Suppress("CanSealedSubClassBeObject")
  class Data(
    val deleteCard: DeleteCard
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Index 0 is the only entry in RESPONSE_FIELDS, and it describes deleteCard.
        writer.writeObject(RESPONSE_FIELDS[0], deleteCard.marshaller())
      }
    }

    // Data is not a data class, so value equality is written out by hand and compares only
    // deleteCard.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (deleteCard != other.deleteCard) return false
      return true
    }

    override fun hashCode(): Int = deleteCard.hashCode()

    override fun toString(): String = "Data(deleteCard=$deleteCard)"

    companion object {
      /**
       * The server argument is cardToken but it takes the token variable, and version is the
       * literal V2 rather than a variable. These entries must match the arguments in
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("deleteCard", "deleteCard",
            mapOf(
              "merchantKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "merchantKey"
              ),
              "accountKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "accountKey"
              ),
              "customerId" to mapOf(
                "kind" to "Variable",
                "variableName" to "customerId"
              ),
              "cardToken" to mapOf(
                "kind" to "Variable",
                "variableName" to "token"
              ),
              "base64Request" to mapOf(
                "kind" to "Variable",
                "variableName" to "base64Request"
              ),
              "checksum" to mapOf(
                "kind" to "Variable",
                "variableName" to "checksum"
              ),
              "version" to "V2"
            ), false, null)
      )

      /**
       * The !! turns a missing or null deleteCard into a NullPointerException during parsing,
       * because Data cannot hold a null deleteCard.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject<DeleteCard>(RESPONSE_FIELDS[0]) { reader ->
            DeleteCard.invoke(reader)
          }!!
        )
      }
    }
  }

  @Suppress("CanSealedSubClassBeObject")
  class DeleteCard(
    val __typename: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The indexes follow the order of RESPONSE_FIELDS, with __typename first and message
        // second.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeleteCard) return false
      if (__typename != other.__typename) return false
      if (message != other.message) return false
      return true
    }

    /**
     * Mixes the two hashes in field order. For example, hashes 3 and 5 give 31 * 3 + 5 = 98.
     */
    override fun hashCode(): Int = 31 * __typename.hashCode() + message.hashCode()

    override fun toString(): String = "DeleteCard(__typename=$__typename, message=$message)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Both fields are non-null here, so a response lacking __typename or message fails parsing
       * instead of producing a partial DeleteCard.
       */
      operator fun invoke(reader: ResponseReader): DeleteCard {
        return DeleteCard(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d"

    /**
     * In the raw string, ${'$'} gives a literal dollar sign, because a bare $ would start a Kotlin
     * template. trimMargin strips the "|" prefixes before minify compacts the text.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""
        |mutation DeleteCard(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  deleteCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, cardToken: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
        |    message
        |  }
        |}
        """.trimMargin())

    /**
     * This name must stay equal to the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteCard"
    }
  }
}
