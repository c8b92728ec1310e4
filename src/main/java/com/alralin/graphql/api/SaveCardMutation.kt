package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SaveCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val cardNumber: String,
  val nameOnCard: Input<String> = Input.absent(),
  val nickname: Input<String> = Input.absent(),
  val customer: Customer,
  val expiry: CardExpiryInput,
  val checksum: String,
  val base64Request: String,
  val landingSource: Input<String> = Input.absent(),
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<SaveCardMutation.Data, SaveCardMutation.Data, Operation.Variables> {
  /**
   * Left out of Java serialization, so only the constructor properties travel with a serialized
   * instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = this@SaveCardMutation.merchantKey
      this["accountKey"] = this@SaveCardMutation.accountKey
      this["cardNumber"] = this@SaveCardMutation.cardNumber
      // Absent inputs are skipped entirely, so the server sees no key at all. A defined Input
      // holding null still writes an explicit null.
      if (this@SaveCardMutation.nameOnCard.defined) {
        this["nameOnCard"] = this@SaveCardMutation.nameOnCard.value
      }
      if (this@SaveCardMutation.nickname.defined) {
        this["nickname"] = this@SaveCardMutation.nickname.value
      }
      this["customer"] = this@SaveCardMutation.customer
      this["expiry"] = this@SaveCardMutation.expiry
      this["checksum"] = this@SaveCardMutation.checksum
      this["base64Request"] = this@SaveCardMutation.base64Request
      if (this@SaveCardMutation.landingSource.defined) {
        this["landingSource"] = this@SaveCardMutation.landingSource.value
      }
      if (this@SaveCardMutation.consentType.defined) {
        this["consentType"] = this@SaveCardMutation.consentType.value
      }
    }

    // This must write the same keys under the same absent/defined rules as valueMap, or the sent
    // JSON and the variable map will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", this@SaveCardMutation.merchantKey)
      writer.writeString("accountKey", this@SaveCardMutation.accountKey)
      writer.writeString("cardNumber", this@SaveCardMutation.cardNumber)
      if (this@SaveCardMutation.nameOnCard.defined) {
        writer.writeString("nameOnCard", this@SaveCardMutation.nameOnCard.value)
      }
      if (this@SaveCardMutation.nickname.defined) {
        writer.writeString("nickname", this@SaveCardMutation.nickname.value)
      }
      writer.writeObject("customer", this@SaveCardMutation.customer.marshaller())
      writer.writeObject("expiry", this@SaveCardMutation.expiry.marshaller())
      writer.writeString("checksum", this@SaveCardMutation.checksum)
      writer.writeString("base64Request", this@SaveCardMutation.base64Request)
      if (this@SaveCardMutation.landingSource.defined) {
        writer.writeString("landingSource", this@SaveCardMutation.landingSource.value)
      }
      if (this@SaveCardMutation.consentType.defined) {
        // The enum goes over the wire as its rawValue string. A defined-but-null consentType
        // writes null.
        writer.writeString("consentType", this@SaveCardMutation.consentType.value?.rawValue)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is also the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * The false/true flags mean no automatic-persisted-query extension is added and the full
   * document is always included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val saveCard: SaveCard
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.saveCard.marshaller())
    }

    companion object {
      /**
       * These arguments must mirror the saveCard call in QUERY_DOCUMENT, including the literal
       * version V2. A change to one without the other makes them disagree.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("saveCard", "saveCard", mapOf<String, Any>(
          "merchantKey" to mapOf(
          "kind" to "Variable", 
          "variableName" to "merchantKey"),
          "accountKey" to mapOf(
          "kind" to "Variable", 
          "variableName" to "accountKey"),
          "cardNumber" to mapOf(
          "kind" to "Variable", 
          "variableName" to "cardNumber"),
          "nameOnCard" to mapOf(
          "kind" to "Variable", 
          "variableName" to "nameOnCard"),
          "nickname" to mapOf(
          "kind" to "Variable", 
          "variableName" to "nickname"),
          "customer" to mapOf(
          "kind" to "Variable", 
          "variableName" to "customer"),
          "expiry" to mapOf(
          "kind" to "Variable", 
          "variableName" to "expiry"),
          "checksum" to mapOf(
          "kind" to "Variable", 
          "variableName" to "checksum"),
          "base64Request" to mapOf(
          "kind" to "Variable", 
          "variableName" to "base64Request"),
          "landingSource" to mapOf(
          "kind" to "Variable", 
          "variableName" to "landingSource"),
          "consentType" to mapOf(
          "kind" to "Variable", 
          "variableName" to "consentType"),
          "version" to "V2"), false, null))

      /**
       * saveCard is declared non-optional, so a null from the reader fails here with a
       * NullPointerException rather than yielding partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          saveCard = reader.readObject<SaveCard>(RESPONSE_FIELDS[0]) {
            SaveCard(it)
          }!!
      )
    }
  }

  data class SaveCard(
    val __typename: String,
    val token: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SaveCard.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SaveCard.token)
    }

    companion object {
      /**
       * The reader and marshaller address fields by index, so order here fixes what index 0 and 1
       * mean.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null))

      operator fun invoke(reader: ResponseReader): SaveCard = SaveCard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          token = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  companion object {
    /**
     * Must be kept in step with QUERY_DOCUMENT whenever the document text changes.
     */
    const val OPERATION_ID: String = "0d7d8e9b3085156333cf5ca29d20f946620f8e54c76166a4dc9e7301fe2a857e"

    /**
     * Minified once when the companion initialises, so whitespace in the literal does not reach
     * the request.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation SaveCardMutation(\$merchantKey: String!, \$accountKey: String!, \$cardNumber: String!, \$nameOnCard: String, \$nickname: String, \$customer: Customer!, \$expiry: CardExpiryInput!, \$checksum: String!, \$base64Request: String!, \$landingSource: String, \$consentType:ConsentType) {\n" +
        "  saveCard(merchantKey: \$merchantKey, accountKey: \$accountKey, cardNumber: \$cardNumber, nameOnCard: \$nameOnCard, nickname: \$nickname, customer: \$customer, expiry: \$expiry, checksum: \$checksum, base64Request: \$base64Request, landingSource: \$landingSource, consentType:\$consentType, version: V2) {\n" +
        "    __typename\n" +
        "    token\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveCardMutation"
    }
  }
}
