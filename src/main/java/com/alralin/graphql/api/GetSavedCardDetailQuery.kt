/*
 * Defines an Apollo GraphQL query that sends six string variables to the savedCard field and turns
 * the JSON reply into a tree of immutable data classes. A caller builds the query from the six
 * values. Apollo then asks it for the minified document, the variables, the operation id and the
 * name, and composes the request body from them. On the reply, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then each
 * nested type's invoke through readObject or readList. Each nested type pairs a private
 * RESPONSE_FIELDS array with invoke for reading and marshaller for writing, and both index that
 * array by the same positions.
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
import com.alralin.graphql.type.ConsentType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality, hashCode and copy cover only the six constructor values, so two queries built with the
 * same strings compare equal. Data serves as both the raw and the wrapped result type, because
 * wrapData hands its input back unchanged.
 */
data class GetSavedCardDetailQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val token: String,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardDetailQuery.Data, GetSavedCardDetailQuery.Data, Operation.Variables> {
  /**
   * The anonymous Variables object closes over the constructor properties, so valueMap and
   * marshaller always report this instance's values. The Transient annotation keeps the object out
   * of Java serialization of the query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = run {
      // LinkedHashMap keeps insertion order, so the keys come out in the same order as the
      // variables declared in QUERY_DOCUMENT. Each key must match a variable name in the document
      // and in the savedCard field arguments.
      val result = LinkedHashMap<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["token"] = token
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      result
    }

    // Writes each variable as a JSON string under its document name while the request body is
    // composed. All six are non-null Kotlin Strings, which matches the String! declarations in the
    // query, so no value is ever written as null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("customerId", customerId)
      writer.writeString("token", token)
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * The document is minified once, when the companion initializes, and every call returns that
   * same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * OPERATION_ID is a fixed constant and is not computed from QUERY_DOCUMENT at runtime. Apollo
   * can send it with the request or in place of the document when the body is composed with
   * autoPersistQueries.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The response parser calls this mapper with a reader positioned on the reply's data object, and
   * Data.invoke builds the whole tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * The identity mapping means the parsed Data is exactly what Response.data carries back to the
   * caller.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query uses only String, Int, Boolean, enum, list and object fields and no custom scalars,
   * so the default adapters are enough.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // The parser reads the response envelope, passes the data part through responseFieldMapper and
    // collects any errors into the Response. An IOException from reading the source propagates to
    // the caller.
    return SimpleOperationResponseParser.parse(source, this,
        scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * The ByteString is copied into a fresh okio Buffer so that this overload can reuse the
   * BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(): ByteString {
    // With autoPersistQueries false and withQueryDocument true, the body carries the full document
    // text plus the variables.
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString {
    return composeRequestBody(false, true, scalarTypeAdapters)
  }

  /**
   * All the composeRequestBody overloads end here. The composer reads queryDocument, variables,
   * name and operationId from this instance.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the reply. savedCard is non-null, so a reply whose savedCard is null cannot be
   * represented and fails while parsing.
   */
  data class Data(
    val savedCard: SavedCard
  ) : Operation.Data {
    // The writer is the reverse of invoke. It writes savedCard back under RESPONSE_FIELDS[0] using
    // the nested type's own marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], savedCard.marshaller())
    }

    companion object {
      /**
       * The single field carries its arguments. Each Variable entry names a key of valueMap, and
       * version is a literal V2 that matches the document. The false flag marks savedCard as
       * required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forObject("savedCard", "savedCard", mapOf(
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
            "token" to mapOf(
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
       * A reply with null or missing savedCard makes the not-null assertion throw a
       * NullPointerException. The whole parse then fails instead of yielding a Data with a null
       * card.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val savedCard = readObject(RESPONSE_FIELDS[0], SavedCard.Companion::invoke)!!
        Data(savedCard)
      }
    }
  }

  /**
   * The nullable properties match the RESPONSE_FIELDS entries whose optional flag is true. The
   * non-null ones (__typename, cardNumber, expiry, type, category) are asserted when read.
   */
  data class SavedCard(
    val __typename: String,
    val cardNumber: String,
    val expiry: Expiry,
    val type: Type,
    val issuer: String?,
    val category: CardCategory,
    val nickname: String?,
    val nameOnCard: String?,
    val consentType: ConsentType?,
    val tokenisationMessages: TokenisationMessages?,
    val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
    val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
    val preSelectConsent: Boolean?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order. The nullable nested objects pass a null
     * marshaller through ?. so that a null value is written for them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      writer.writeObject(RESPONSE_FIELDS[2], expiry.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], issuer)
      // Enums go back out as their raw strings, the reverse of the safeValueOf conversion used in
      // invoke.
      writer.writeString(RESPONSE_FIELDS[5], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[6], nickname)
      writer.writeString(RESPONSE_FIELDS[7], nameOnCard)
      // A null consentType writes a null string rather than skipping the field.
      writer.writeString(RESPONSE_FIELDS[8], consentType?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[9], tokenisationMessages?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], tokenisationKnowMoreDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], tokenisationEnforcedConsentDetails?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[12], preSelectConsent)
    }

    companion object {
      /**
       * Index i here must line up with index i in both invoke and marshaller, covering positions 0
       * to 12. Adding or removing a field means shifting every index in both methods. In each
       * entry, the third argument null means no field arguments and the fourth is the optional
       * flag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("cardNumber", "cardNumber", null, false, null),
        ResponseField.Companion.forObject("expiry", "expiry", null, false, null),
        ResponseField.Companion.forObject("type", "type", null, false, null),
        ResponseField.Companion.forString("issuer", "issuer", null, true, null),
        ResponseField.Companion.forEnum("category", "category", null, false, null),
        ResponseField.Companion.forString("nickname", "nickname", null, true, null),
        ResponseField.Companion.forString("nameOnCard", "nameOnCard", null, true, null),
        ResponseField.Companion.forEnum("consentType", "consentType", null, true, null),
        ResponseField.Companion.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
        ResponseField.Companion.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null,
            true, null),
        ResponseField.Companion.forObject("tokenisationEnforcedConsentDetails",
            "tokenisationEnforcedConsentDetails", null, true, null),
        ResponseField.Companion.forBoolean("preSelectConsent", "preSelectConsent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SavedCard = reader.run {
        // Each required field is asserted with !!. A null or absent value throws a
        // NullPointerException and aborts parsing of the whole reply.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cardNumber = readString(RESPONSE_FIELDS[1])!!
        val expiry = readObject(RESPONSE_FIELDS[2], Expiry.Companion::invoke)!!
        val type = readObject(RESPONSE_FIELDS[3], Type.Companion::invoke)!!
        val issuer = readString(RESPONSE_FIELDS[4])
        // Enum values travel as strings. The !! rejects a null category before conversion, and
        // only a non-null string reaches CardCategory.safeValueOf.
        val category = readString(RESPONSE_FIELDS[5])!!.let {
          CardCategory.safeValueOf(it)
        }
        val nickname = readString(RESPONSE_FIELDS[6])
        val nameOnCard = readString(RESPONSE_FIELDS[7])
        // consentType is optional. ?.let skips the conversion on null and leaves the property
        // null, and a non-null string goes through ConsentType.safeValueOf.
        val consentType = readString(RESPONSE_FIELDS[8])?.let {
          ConsentType.safeValueOf(it)
        }
        // The optional nested objects carry no assertion: readObject yields null for a null JSON
        // value, and the nested invoke runs only when an object is present.
        val tokenisationMessages = readObject(RESPONSE_FIELDS[9], TokenisationMessages.Companion::invoke)
        val tokenisationKnowMoreDetails =
            readObject(RESPONSE_FIELDS[10], TokenisationKnowMoreDetails.Companion::invoke)
        val tokenisationEnforcedConsentDetails =
            readObject(RESPONSE_FIELDS[11], TokenisationEnforcedConsentDetails.Companion::invoke)
        // readBoolean returns a nullable Boolean, so a missing or null preSelectConsent stays
        // null, which is distinct from false.
        val preSelectConsent = readBoolean(RESPONSE_FIELDS[12])
        SavedCard(
          __typename = __typename,
          cardNumber = cardNumber,
          expiry = expiry,
          type = type,
          issuer = issuer,
          category = category,
          nickname = nickname,
          nameOnCard = nameOnCard,
          consentType = consentType,
          tokenisationMessages = tokenisationMessages,
          tokenisationKnowMoreDetails = tokenisationKnowMoreDetails,
          tokenisationEnforcedConsentDetails = tokenisationEnforcedConsentDetails,
          preSelectConsent = preSelectConsent
        )
      }
    }
  }

  /**
   * year and month are kept as strings exactly as received, with no numeric parsing or range
   * check. isExpired is required.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], year)
      writer.writeString(RESPONSE_FIELDS[2], month)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("year", "year", null, false, null),
        ResponseField.Companion.forString("month", "month", null, false, null),
        ResponseField.Companion.forBoolean("isExpired", "isExpired", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Expiry = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val year = readString(RESPONSE_FIELDS[1])!!
        val month = readString(RESPONSE_FIELDS[2])!!
        // readBoolean is nullable, and !! turns a missing isExpired into a NullPointerException
        // instead of a default of false.
        val isExpired = readBoolean(RESPONSE_FIELDS[3])!!
        Expiry(
          __typename = __typename,
          year = year,
          month = month,
          isExpired = isExpired
        )
      }
    }
  }

  /**
   * artwork is a required list whose items are also non-null. An empty JSON array gives an empty
   * list.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      // The list callback writes each Artwork as a nested object through its own marshaller, in
      // list order.
      writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("name", "name", null, false, null),
        ResponseField.Companion.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Type = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        // Each list element is read as an Artwork object. The first !! requires the list itself,
        // and map with !! requires every element. For example, [{...}, {...}] gives two Artworks,
        // [] gives an empty list, and [{...}, null] throws on the second element.
        val artwork = readList<Artwork>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork(reader)
          }
        }!!.map { it!! }
        Type(
          __typename = __typename,
          name = name,
          artwork = artwork
        )
      }
    }
  }

  /**
   * Only __typename and src are required. height and width are nullable Ints, and type is a free
   * string, unrelated to the enclosing Type class.
   */
  data class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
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
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("src", "src", null, false, null),
        ResponseField.Companion.forInt("height", "height", null, true, null),
        ResponseField.Companion.forInt("width", "width", null, true, null),
        ResponseField.Companion.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        // readInt returns null for a missing or null value. For example, 64 in the JSON gives 64,
        // and null leaves height null.
        val height = readInt(RESPONSE_FIELDS[2])
        val width = readInt(RESPONSE_FIELDS[3])
        val type = readString(RESPONSE_FIELDS[4])
        Artwork(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }
    }
  }

  /**
   * Every text field except __typename is optional. backgroundColor and textColor are kept as raw
   * strings with no colour parsing.
   */
  data class TokenisationMessages(
    val __typename: String,
    val consentMessage: String?,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], consentMessage)
      writer.writeString(RESPONSE_FIELDS[2], consentInfoText)
      writer.writeString(RESPONSE_FIELDS[3], disableMessage)
      writer.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      writer.writeString(RESPONSE_FIELDS[6], textColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("consentMessage", "consentMessage", null, true, null),
        ResponseField.Companion.forString("consentInfoText", "consentInfoText", null, true, null),
        ResponseField.Companion.forString("disableMessage", "disableMessage", null, true, null),
        ResponseField.Companion.forString("pennyDropInfoText", "pennyDropInfoText", null, true, null),
        ResponseField.Companion.forString("backgroundColor", "backgroundColor", null, true, null),
        ResponseField.Companion.forString("textColor", "textColor", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): TokenisationMessages = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val consentMessage = readString(RESPONSE_FIELDS[1])
        val consentInfoText = readString(RESPONSE_FIELDS[2])
        val disableMessage = readString(RESPONSE_FIELDS[3])
        val pennyDropInfoText = readString(RESPONSE_FIELDS[4])
        val backgroundColor = readString(RESPONSE_FIELDS[5])
        val textColor = readString(RESPONSE_FIELDS[6])
        TokenisationMessages(
          __typename = __typename,
          consentMessage = consentMessage,
          consentInfoText = consentInfoText,
          disableMessage = disableMessage,
          pennyDropInfoText = pennyDropInfoText,
          backgroundColor = backgroundColor,
          textColor = textColor
        )
      }
    }
  }

  /**
   * This is the same shape as TokenisationEnforcedConsentDetails without finalAppealDetails. Its
   * nested artwork uses Artwork1, not Artwork.
   */
  data class TokenisationKnowMoreDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerText)
      // Each string is written as a list item in order. When longMessages is null the callback's
      // value is null, so no items are written.
      writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeString(item)
        }
      }
      writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeString(item)
        }
      }
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("headerText", "headerText", null, false, null),
        ResponseField.Companion.forList("longMessages", "longMessages", null, true, null),
        ResponseField.Companion.forList("bulletPointers", "bulletPointers", null, true, null),
        ResponseField.Companion.forObject("artwork", "artwork", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val headerText = readString(RESPONSE_FIELDS[1])!!
        // A null or missing list leaves longMessages null, but a present list must contain no
        // nulls. For example, ["a","b"] gives listOf("a","b"), and ["a", null] throws a
        // NullPointerException in map.
        val longMessages = readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()
        }?.map { it!! }
        // This read follows the same rule as longMessages: an absent list is allowed, but a null
        // entry inside a present list throws.
        val bulletPointers = readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()
        }?.map { it!! }
        // The nested object uses Artwork1, its own class with the same fields as Artwork, so the
        // two are distinct Kotlin types and cannot be assigned to each other.
        val artwork = readObject(RESPONSE_FIELDS[4], Artwork1.Companion::invoke)
        TokenisationKnowMoreDetails(
          __typename = __typename,
          headerText = headerText,
          longMessages = longMessages,
          bulletPointers = bulletPointers,
          artwork = artwork
        )
      }
    }
  }

  /**
   * This class has the same fields and rules as Artwork: __typename and src required, height,
   * width and type optional. It is read only as the artwork of TokenisationKnowMoreDetails.
   */
  data class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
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
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("src", "src", null, false, null),
        ResponseField.Companion.forInt("height", "height", null, true, null),
        ResponseField.Companion.forInt("width", "width", null, true, null),
        ResponseField.Companion.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork1 =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        val height = readInt(RESPONSE_FIELDS[2])
        val width = readInt(RESPONSE_FIELDS[3])
        val type = readString(RESPONSE_FIELDS[4])
        Artwork1(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }
    }
  }

  /**
   * This extends the TokenisationKnowMoreDetails shape with an optional finalAppealDetails. Its
   * artwork uses Artwork2.
   */
  data class TokenisationEnforcedConsentDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork2?,
    val finalAppealDetails: FinalAppealDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerText)
      // A null longMessages leaves value null in the callback, so the loop writes nothing.
      writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeString(item)
        }
      }
      writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeString(item)
        }
      }
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      // A missing finalAppealDetails is written as a null object through ?.
      writer.writeObject(RESPONSE_FIELDS[5], finalAppealDetails?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("headerText", "headerText", null, false, null),
        ResponseField.Companion.forList("longMessages", "longMessages", null, true, null),
        ResponseField.Companion.forList("bulletPointers", "bulletPointers", null, true, null),
        ResponseField.Companion.forObject("artwork", "artwork", null, true, null),
        ResponseField.Companion.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
      )

      operator fun invoke(reader: ResponseReader):
          TokenisationEnforcedConsentDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val headerText = readString(RESPONSE_FIELDS[1])!!
        // A present list must be free of null entries, or the map with !! throws. An absent list
        // stays null.
        val longMessages = readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()
        }?.map { it!! }
        val bulletPointers = readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()
        }?.map { it!! }
        // Both nested objects are optional and are built by their own invoke only when the JSON
        // holds an object.
        val artwork = readObject(RESPONSE_FIELDS[4], Artwork2.Companion::invoke)
        val finalAppealDetails = readObject(RESPONSE_FIELDS[5], FinalAppealDetails.Companion::invoke)
        TokenisationEnforcedConsentDetails(
          __typename = __typename,
          headerText = headerText,
          longMessages = longMessages,
          bulletPointers = bulletPointers,
          artwork = artwork,
          finalAppealDetails = finalAppealDetails
        )
      }
    }
  }

  /**
   * This class has the same fields and rules as Artwork and Artwork1, but it belongs only to
   * TokenisationEnforcedConsentDetails.
   */
  data class Artwork2(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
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
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("src", "src", null, false, null),
        ResponseField.Companion.forInt("height", "height", null, true, null),
        ResponseField.Companion.forInt("width", "width", null, true, null),
        ResponseField.Companion.forString("type", "type", null, true, null)
      )

      /**
       * The read order matches RESPONSE_FIELDS positions 0 to 4. Only __typename and src are
       * asserted non-null.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        val height = readInt(RESPONSE_FIELDS[2])
        val width = readInt(RESPONSE_FIELDS[3])
        val type = readString(RESPONSE_FIELDS[4])
        Artwork2(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }
    }
  }

  /**
   * All three fields are required, so a finalAppealDetails object that is present but lacks title
   * or message makes parsing fail.
   */
  data class FinalAppealDetails(
    val __typename: String,
    val title: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("title", "title", null, false, null),
        ResponseField.Companion.forString("message", "message", null, false, null)
      )

      /**
       * Each !! throws a NullPointerException when its field is null, which aborts the enclosing
       * parse.
       */
      operator fun invoke(reader: ResponseReader): FinalAppealDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val title = readString(RESPONSE_FIELDS[1])!!
        val message = readString(RESPONSE_FIELDS[2])!!
        FinalAppealDetails(
          __typename = __typename,
          title = title,
          message = message
        )
      }
    }
  }

  companion object {
    /**
     * This is a constant, so editing QUERY_DOCUMENT leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "9c486654e6170f5c1a1d8e0424235c4476064af64af0f967978cc93fdde0649e"

    /**
     * In the raw string, dollar signs are written as ${'$'} because $ would otherwise start a
     * Kotlin template. trimMargin strips the leading | margins, and minify collapses the
     * whitespace. The selection order inside each block matches the RESPONSE_FIELDS order of the
     * class that reads it.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetSavedCardDetailQuery(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  savedCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, token: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
        |    cardNumber
        |    expiry {
        |      __typename
        |      year
        |      month
        |      isExpired
        |    }
        |    type {
        |      __typename
        |      name
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |    }
        |    issuer
        |    category
        |    nickname
        |    nameOnCard
        |    consentType
        |    tokenisationMessages {
        |      __typename
        |      consentMessage
        |      consentInfoText
        |      disableMessage
        |      pennyDropInfoText
        |      backgroundColor
        |      textColor
        |    }
        |    tokenisationKnowMoreDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |    }
        |    tokenisationEnforcedConsentDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      finalAppealDetails {
        |        __typename
        |        title
        |        message
        |      }
        |    }
        |    preSelectConsent
        |  }
        |}
        """.trimMargin())

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardDetailQuery"
    }
  }
}
