/*
 * Defines a typed GraphQL query that asks the server for a customer's saved cards, and maps the
 * JSON reply into nested Kotlin data classes. The six constructor values act as query variables.
 * They are exposed through an anonymous Operation.Variables object that both lists them and writes
 * them into the request. Apollo's request composer turns the query into a request body carrying
 * the minified query text from the companion object. The response parser then walks the reply
 * through responseFieldMapper, which builds Data and, inside it, SavedCard, Expiry, Type, Artwork,
 * Health and Icon. Each of those reads and writes its fields through its own RESPONSE_FIELDS
 * array.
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
import com.alralin.graphql.type.CardCategory
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only the six constructor values take part in equals, hashCode and copy, so two queries with the
 * same arguments compare equal even though each holds its own variables object.
 */
data class GetSavedCardsListQuery(
  val merchantKey: kotlin.String,
  val accountKey: kotlin.String,
  val customerId: kotlin.String,
  val amount: kotlin.Double,
  val base64Request: kotlin.String,
  val checksum: kotlin.String
) : Query<GetSavedCardsListQuery.Data, GetSavedCardsListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new mutable map is built on every call. Each key must match a dollar-prefixed variable
    // name in QUERY_DOCUMENT, or the server will not bind the value.
    override fun valueMap(): Map<kotlin.String, kotlin.Any?> = mutableMapOf<kotlin.String,
        kotlin.Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customerId", customerId)
      put("amount", amount)
      put("base64Request", base64Request)
      put("checksum", checksum)
    }

    // Writes each variable with its GraphQL type: the five String! values as strings, and amount
    // as a double because the query declares it Float!.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("customerId", customerId)
      writer.writeDouble("amount", amount)
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * The minified text is computed once in the companion object and shared by every instance.
   */
  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): kotlin.String = OPERATION_ID

  /**
   * The wrapped type and the data type are the same class here, so the data passes through
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * The parser calls this mapper with a reader positioned on the response's data object, and
   * Data's invoke operator does the field-by-field reading.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      responseReader ->
    Data(responseReader)
  }

  /**
   * All four parse overloads end here. The ByteString forms copy the bytes into an okio Buffer,
   * and the one-argument forms supply ScalarTypeAdapters.DEFAULT. Malformed input surfaces as an
   * IOException.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource):
      Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString):
      Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same defaults as the no-argument overload below: automatic persisted queries are off
   * and the full query document is included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags. Passing false for withQueryDocument leaves out the query
   * text, so that form only works if the server can find the query by other means.
   */
  override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the reply. The single field holds the list returned by savedCards, in server order.
   */
  data class Data(
    val savedCards: List<SavedCard>
  ) : Operation.Data {
    // A null list writes nothing. Otherwise each card is written as a nested object through its
    // own marshaller, so the card order is kept.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], savedCards) { value, listItemWriter -> value?.forEach {
          listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * The argument map mirrors the query: six entries point back to variables by name, and
       * paymentFlow and version are fixed literals. Changing one side without the other makes the
       * field description disagree with the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("savedCards", "savedCards", mapOf<kotlin.String, kotlin.Any?>(
            "merchantKey" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable",
            "variableName" to "merchantKey"),
            "accountKey" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable",
            "variableName" to "accountKey"),
            "customerId" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable",
            "variableName" to "customerId"),
            "amount" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable",
            "variableName" to "amount"),
            "base64Request" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable",
            "variableName" to "base64Request"),
            "checksum" to mapOf<kotlin.String, kotlin.Any?>("kind" to "Variable",
            "variableName" to "checksum"),
            "paymentFlow" to "normal",
            "version" to "V2"), false, null)
      )

      /**
       * The outer !! throws NullPointerException if savedCards is absent or null, and the inner
       * one throws if any list element is null. An empty list is accepted and gives an empty
       * savedCards.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        savedCards = reader.readList<SavedCard>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<SavedCard> { SavedCard(it) } }!!.map { it!! }
      )
    }
  }

  /**
   * One saved card. Non-null properties match fields declared not optional in RESPONSE_FIELDS, and
   * nullable ones match optional fields.
   */
  data class SavedCard(
    val __typename: kotlin.String,
    val cardNumber: kotlin.String,
    val category: CardCategory,
    val token: kotlin.String,
    val expiry: Expiry,
    val issuer: kotlin.String?,
    val type: Type,
    val nickname: kotlin.String?,
    val nameOnCard: kotlin.String?,
    val isAvailable: kotlin.Boolean?,
    val errorMessage: kotlin.String?,
    val promotionText: kotlin.String?,
    val health: Health?
  ) {
    /**
     * Each index must point at the same field as in invoke below. Inserting a field into
     * RESPONSE_FIELDS without renumbering both places shifts every later field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      // The enum is written back as its rawValue string, the same string form that invoke reads
      // and hands to CardCategory.safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], token)
      writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], issuer)
      writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], nickname)
      writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
      writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      writer.writeString(RESPONSE_FIELDS[10], errorMessage)
      writer.writeString(RESPONSE_FIELDS[11], promotionText)
      // When health is null the safe call passes null, so the optional field is written as null
      // rather than as an object.
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardNumber", "cardNumber", null, false, null),
        ResponseField.forEnum("category", "category", null, false, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forObject("expiry", "expiry", null, false, null),
        ResponseField.forString("issuer", "issuer", null, true, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Every !! marks a field declared not optional. A missing or null value there throws
       * NullPointerException and aborts the whole card. The readers for optional fields pass null
       * through.
       */
      operator fun invoke(reader: ResponseReader): SavedCard = SavedCard(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
        category = CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
        token = reader.readString(RESPONSE_FIELDS[3])!!,
        expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[4]) { Expiry(it) }!!,
        issuer = reader.readString(RESPONSE_FIELDS[5]),
        type = reader.readObject<Type>(RESPONSE_FIELDS[6]) { Type(it) }!!,
        nickname = reader.readString(RESPONSE_FIELDS[7]),
        nameOnCard = reader.readString(RESPONSE_FIELDS[8]),
        isAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
        errorMessage = reader.readString(RESPONSE_FIELDS[10]),
        promotionText = reader.readString(RESPONSE_FIELDS[11]),
        health = reader.readObject<Health>(RESPONSE_FIELDS[12]) { Health(it) }
      )
    }
  }

  /**
   * Year and month arrive as strings and are kept as strings; isExpired comes from the server
   * rather than being worked out here.
   */
  data class Expiry(
    val __typename: kotlin.String,
    val year: kotlin.String,
    val month: kotlin.String,
    val isExpired: kotlin.Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], year)
      writer.writeString(RESPONSE_FIELDS[2], month)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("year", "year", null, false, null),
        ResponseField.forString("month", "month", null, false, null),
        ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
      )

      /**
       * All four fields are required, so a null anywhere, including isExpired, throws while the
       * card is being read.
       */
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        year = reader.readString(RESPONSE_FIELDS[1])!!,
        month = reader.readString(RESPONSE_FIELDS[2])!!,
        isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )
    }
  }

  /**
   * Card type with its name and a required list of artwork entries.
   */
  data class Type(
    val __typename: kotlin.String,
    val name: kotlin.String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter -> value?.forEach {
          listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * As with savedCards, both a null list and a null element throw. An empty artwork list is
       * accepted.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        artwork = reader.readList<Artwork>(RESPONSE_FIELDS[2]) { listItemReader ->
            listItemReader.readObject<Artwork> { Artwork(it) } }!!.map {
            it!! }
      )
    }
  }

  /**
   * Artwork entry carrying only a required src string besides __typename.
   */
  data class Artwork(
    val __typename: kotlin.String,
    val src: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  /**
   * Optional status block attached to a card. disablePayment and icon may be null, but message and
   * both colour strings are required.
   */
  data class Health(
    val __typename: kotlin.String,
    val message: kotlin.String,
    val disablePayment: kotlin.Boolean?,
    val icon: Icon?,
    val textColor: kotlin.String,
    val backgroundColor: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * The icon is read only when present. A null icon leaves the field null, while a null
       * message, textColor or backgroundColor throws.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
        icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { Icon(it) },
        textColor = reader.readString(RESPONSE_FIELDS[4])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  /**
   * Image description used inside Health. Only __typename and src are required, and the size and
   * type values may each be null.
   */
  data class Icon(
    val __typename: kotlin.String,
    val src: kotlin.String,
    val height: kotlin.Int?,
    val width: kotlin.Int?,
    val type: kotlin.String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * height and width go through readInt and stay null when the server omits them, so callers
       * must handle missing dimensions.
       */
      operator fun invoke(reader: ResponseReader): Icon = Icon(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!,
        height = reader.readInt(RESPONSE_FIELDS[2]),
        width = reader.readInt(RESPONSE_FIELDS[3]),
        type = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * Shared, per-class constants for the operation: its id, its query text and its name.
   */
  companion object {
    /**
     * Fixed string that operationId() returns for every instance, whatever the variable values.
     */
    const val OPERATION_ID: kotlin.String =
        "3dba5fb917da94f3b490798765310d6aeb6ce50b866c65306dd734297b87604f"

    /**
     * Minified once at class load, and the same text is sent for every request whose body includes
     * the query document. Any field added here needs a matching entry in the relevant
     * RESPONSE_FIELDS array and data class, and the reverse holds too.
     */
    private val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
        "query GetSavedCardsList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}amount: Float!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {\n  savedCards(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, amount: ${'$'}amount, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, paymentFlow: normal, version: V2) {\n    __typename\n    cardNumber\n    category\n    token\n    expiry {\n      __typename\n      year\n      month\n      isExpired\n    }\n    issuer\n    type {\n      __typename\n      name\n      artwork {\n        __typename\n        src\n      }\n    }\n    nickname\n    nameOnCard\n    isAvailable\n    errorMessage\n    promotionText\n    health {\n      __typename\n      message\n      disablePayment\n      icon {\n        __typename\n        src\n        height\n        width\n        type\n      }\n      textColor\n      backgroundColor\n    }\n  }\n}"
        )

    /**
     * Returns the operation name that appears after the query keyword in QUERY_DOCUMENT, so the
     * two must change together.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "GetSavedCardsList"
    }
  }
}
