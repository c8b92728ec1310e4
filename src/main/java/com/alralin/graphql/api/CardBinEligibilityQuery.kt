/*
 * Defines a GraphQL query that sends merchant, account, card BIN, checksum and encoded request
 * values, plus an optional payment flow, to the cardBinDetails field and maps the reply into
 * nested Kotlin data classes. The outer query class supplies the minified document, operation id
 * and name. It also builds the variables map and input marshaller, and hands raw response bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.invoke. Each nested
 * class pairs a RESPONSE_FIELDS array with an invoke that reads fields from a ResponseReader and a
 * marshaller that writes them back at the same indices. Non-nullable schema fields are forced with
 * !!, so a null there makes parsing throw, while nullable ones pass through as null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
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
import com.alralin.graphql.type.BinDetailsPaymentFlow
import com.alralin.graphql.type.ConsentType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Immutable query value whose five String arguments are required by the document (String!), while
 * paymentFlow is wrapped in Input so that leaving it absent omits the variable entirely rather
 * than sending null. Being a data class, equals and hashCode cover only these constructor values,
 * so two queries with equal arguments compare equal.
 */
data class CardBinEligibilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val cardBin: String,
  val checksum : String,
  val base64Request: String,
  val paymentFlow:Input<BinDetailsPaymentFlow> = Input.absent()
) : Query<CardBinEligibilityQuery.Data, CardBinEligibilityQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant, which OperationRequestBodyComposer uses when a body
   * is composed for automatic persisted queries.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the document minified once in the companion, so every call hands back the same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and the wrapped result type are the same class here, so parsed data, including null, is
   * passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Exposes the single variables object created at construction; its values are read from the
   * properties each time valueMap or marshaller runs.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader on the response data object; it delegates to
   * Data.invoke, which in turn drives the nested invoke functions down to FinalAppealDetails.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  /**
   * Reads a full response, data and errors, from the source with the given scalar adapters,
   * reaching the data through responseFieldMapper; an IOException from the source propagates to
   * the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
  parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)

  /**
   * Convenience overload that parses with ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Same as above for a ByteString, ending in the BufferedSource overload after two hops.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Default body goes through the overload below with the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Composes the JSON request body with autoPersistQueries false and withQueryDocument true, so
   * the server receives the full query text together with the variables written by marshaller.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose both flags; with autoPersistQueries true and withQueryDocument false,
   * the body carries the operation id as the persisted query hash instead of the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call with the five required values and, only when paymentFlow is
    // defined, the enum value itself rather than its raw string; with the default Input.absent()
    // the map has five entries, and an Input defined with a null value adds a sixth entry mapped
    // to null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result.put("merchantKey", merchantKey)
      result.put("accountKey", accountKey)
      result.put("cardBin", cardBin)
      result.put("checksum", checksum)
      result.put("base64Request", base64Request)
      if (paymentFlow.defined) {
        result.put("paymentFlow", this@CardBinEligibilityQuery.paymentFlow.value)
      }
      return result
    }

    // Writes the same variables as valueMap, in the same order, into the request JSON.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", this@CardBinEligibilityQuery.merchantKey)
      writer.writeString("accountKey", this@CardBinEligibilityQuery.accountKey)
      writer.writeString("cardBin", this@CardBinEligibilityQuery.cardBin)
      writer.writeString("checksum", this@CardBinEligibilityQuery.checksum)
      writer.writeString("base64Request", this@CardBinEligibilityQuery.base64Request)
      if (this@CardBinEligibilityQuery.paymentFlow.defined) {
        // Here paymentFlow goes out as the enum's rawValue string; a defined Input holding null
        // writes null, while an absent Input leaves the key out of the JSON variables.
        writer.writeString("paymentFlow", this@CardBinEligibilityQuery.paymentFlow.value?.rawValue)
      }
    }
  }

  /**
   * Root of the response; cardBinDetails is nullable because its ResponseField is marked optional,
   * so a null field in the reply yields Data with a null value instead of a parse failure.
   */
  data class Data(
    val cardBinDetails: CardBinDetails?
  ) : Operation.Data {
    /**
     * Writes the root back through the same RESPONSE_FIELDS entry; a null cardBinDetails passes a
     * null marshaller, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      __writer ->
      __writer.writeObject(RESPONSE_FIELDS[0], cardBinDetails?.marshaller())
    }

    companion object {
      /**
       * Single field whose arguments map each GraphQL argument to a variable reference that Apollo
       * resolves against the query's variables; note that the argument bin is bound to the
       * variable cardBin, so renaming either side must keep this map and the query text in step.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("cardBinDetails", "cardBinDetails", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "bin" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "cardBin"
          ),
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "paymentFlow" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "paymentFlow"
          )
        ), true, null)
      )

      /**
       * Reads cardBinDetails as a nested object built by CardBinDetails.invoke; when the field is
       * null the lambda does not run and cardBinDetails stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<CardBinDetails>(RESPONSE_FIELDS[0]){
          reader -> CardBinDetails.invoke(reader)
        }
      )
    }
  }

  /**
   * Card details for the requested BIN; __typename, bin, type and issuer are required and every
   * other property may be null.
   */
  data class CardBinDetails(
    val __typename: String,
    val bin: String,
    val type: Type,
    val issuer: String,
    val health: Health?,
    val downHealthPolicy: DownHealthPolicy?,
    val supportsSubscription: Boolean?,
    val consentType: ConsentType?,
    val tokenisationMessages: TokenisationMessages?,
    val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
    val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
    val preSelectConsent:Boolean?
  ) {
    /**
     * Writes the twelve fields at the same indices invoke reads them from; consentType is written
     * as its rawValue string to match its forEnum field, and absent nested objects are written as
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], bin)
      __writer.writeObject(RESPONSE_FIELDS[2], type.marshaller())
      __writer.writeString(RESPONSE_FIELDS[3], issuer)
      __writer.writeObject(RESPONSE_FIELDS[4], health?.marshaller())
      __writer.writeObject(RESPONSE_FIELDS[5], downHealthPolicy?.marshaller())
      __writer.writeBoolean(RESPONSE_FIELDS[6], supportsSubscription)
      __writer.writeString(RESPONSE_FIELDS[7], consentType?.rawValue)
      __writer.writeObject(RESPONSE_FIELDS[8], tokenisationMessages?.marshaller())
      __writer.writeObject(RESPONSE_FIELDS[9], tokenisationKnowMoreDetails?.marshaller())
      __writer.writeObject(RESPONSE_FIELDS[10], tokenisationEnforcedConsentDetails?.marshaller())
      __writer.writeBoolean(RESPONSE_FIELDS[11], preSelectConsent)
    }

    companion object {
      /**
       * Index order here is the contract shared by marshaller and invoke: entries 0 to 3 are
       * non-optional (false) and 4 to 11 optional (true), so inserting a field means shifting
       * every later index in both functions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("bin", "bin", null, false,
          null),
        ResponseField.forObject("type", "type", null, false,
          null),
        ResponseField.forString("issuer", "issuer", null, false,
          null),
        ResponseField.forObject("health", "health", null, true,
          null),
        ResponseField.forObject("downHealthPolicy", "downHealthPolicy", null, true,
                null),
        ResponseField.forBoolean("supportsSubscription", "supportsSubscription", null, true,
                null),
        ResponseField.forEnum("consentType", "consentType", null, true,
          null
        ),
        ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true,
          null),
        ResponseField.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null, true,
          null),
        ResponseField.forObject("tokenisationEnforcedConsentDetails", "tokenisationEnforcedConsentDetails", null, true,
          null),
        ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true,
                null)
      )

      /**
       * Reads each field through its ResponseField; the !! on the first four turns a null or
       * missing value into a NullPointerException, so a reply without bin, type or issuer fails
       * the whole parse.
       */
      operator fun invoke(reader: ResponseReader): CardBinDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val bin = reader.readString(RESPONSE_FIELDS[1])!!
        // type is a required nested object, built by Type.invoke and then forced non-null.
        val type = reader.readObject<Type>(RESPONSE_FIELDS[2]) { reader ->
          Type.invoke(reader)
        }!!
        val issuer = reader.readString(RESPONSE_FIELDS[3])!!
        val health = reader.readObject<Health>(RESPONSE_FIELDS[4]) { reader ->
          Health.invoke(reader)
        }
        val downHealthPolicy = reader.readObject<DownHealthPolicy>(RESPONSE_FIELDS[5]) { reader ->
          DownHealthPolicy.invoke(reader)
        }
        // Nullable Boolean: an absent or null value stays null rather than becoming false.
        val supportsSubscription = reader.readBoolean(RESPONSE_FIELDS[6])
        // The enum arrives as a string and is converted with ConsentType.safeValueOf; a null
        // string skips the conversion and leaves consentType null.
        val consentType = reader.readString(RESPONSE_FIELDS[7])?.let { ConsentType.safeValueOf(it) }
        // Optional nested blocks: each lambda runs only when the object is present, otherwise the
        // property is null.
        val tokenisationMessages = reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[8]) { reader ->
          TokenisationMessages.invoke(reader)
        }
        val tokenisationKnowMoreDetails = reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[9]) { reader ->
          TokenisationKnowMoreDetails.invoke(reader)
        }
        val tokenisationEnforcedConsentDetails = reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[10]) { reader ->
          TokenisationEnforcedConsentDetails.invoke(reader)
        }
        val preSelectConsent = reader.readBoolean(RESPONSE_FIELDS[11])

       // Arguments are positional and must follow the constructor order, with health before
       // downHealthPolicy and preSelectConsent last.
       return CardBinDetails(
          __typename, bin, type, issuer, health, downHealthPolicy,supportsSubscription,consentType,tokenisationMessages
         ,
         tokenisationKnowMoreDetails,tokenisationEnforcedConsentDetails,preSelectConsent
        )
      }
    }
  }

  /**
   * Card type block holding two lists of allowed lengths and a list of artwork objects, all
   * required.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val cvvLength: List<Int>,
    val validLength: List<Int>,
    val artwork: List<Artwork>
  ) {
    /**
     * Each list is written item by item; value is the list passed in, and the null-safe forEach
     * makes a null list write no items.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], name)
      __writer.writeList(RESPONSE_FIELDS[2], cvvLength) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      __writer.writeList(RESPONSE_FIELDS[3], validLength) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      __writer.writeList(RESPONSE_FIELDS[4], artwork) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * All five entries are non-optional, matching the !! checks in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("name", "name", null, false,
            null),
        ResponseField.forList("cvvLength", "cvvLength", null, false,
            null),
        ResponseField.forList("validLength", "validLength", null, false,
            null),
        ResponseField.forList("artwork", "artwork", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // readList yields nullable items, so each Int is forced in the item reader, the outer !!
        // rejects a missing list and map { it!! } turns List<Int?> into List<Int>; for example [3]
        // gives listOf(3), [] gives an empty list, and [null] throws.
        val cvvLength = reader.readList<Int>(RESPONSE_FIELDS[2]) { reader ->
            reader.readInt()!!
        }!!.map { it!! }
        val validLength = reader.readList<Int>(RESPONSE_FIELDS[3]) { reader ->
            reader.readInt()!!
        }!!.map { it!! }
        // Each list item is itself an object read with readObject and Artwork.invoke; a null item
        // fails at map { it!! }.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork.invoke(reader)
          }
        }!!.map { it!! }
        return Type(
            __typename,
            name,
            cvvLength,
            validLength,
            artwork
        )
      }
    }
  }

  /**
   * Image reference under a card type; both fields are required.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("src", "src", null, false,
            null)
      )

      /**
       * Builds the artwork positionally; a missing __typename or src throws through !!.
       */
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  /**
   * Status block for the BIN; message and both colour strings are required, while disablePayment
   * and icon may be null.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment:Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], message)
      __writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      __writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      __writer.writeString(RESPONSE_FIELDS[4], textColor)
      __writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      /**
       * Declared as Array<out ResponseField> unlike the other arrays; indexed reads still yield
       * ResponseField, so marshaller and invoke use it the same way.
       */
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("message", "message", null, false,
            null),
              ResponseField.forBoolean("disablePayment", "disablePayment", null, true,
                null),
        ResponseField.forObject("icon", "icon", null, true,
            null),
        ResponseField.forString("textColor", "textColor", null, false,
            null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false,
            null)
      )

      /**
       * Argument order must match the constructor: the nullable disablePayment and icon sit
       * between message and textColor, so indices 2 and 3 are left unforced.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readBoolean(RESPONSE_FIELDS[2]),
          reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader ->
            Icon.invoke(reader)
          },
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  /**
   * Same shape as Artwork, used only for the icon inside Health.
   */
  data class Icon(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("src", "src", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): Icon = Icon(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }


  /**
   * Carries an optional shouldBlock flag next to __typename; null means the reply held no value
   * for it.
   */
  data class DownHealthPolicy(
    val __typename: String,
    val shouldBlock: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeBoolean(RESPONSE_FIELDS[1], shouldBlock)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false,
                      null),
              ResponseField.forBoolean("shouldBlock", "shouldBlock", null, true,
                      null)
      )

      operator fun invoke(reader: ResponseReader): DownHealthPolicy = DownHealthPolicy(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readBoolean(RESPONSE_FIELDS[1])
      )
    }
  }

  /**
   * Artwork for tokenisationKnowMoreDetails; only __typename and src are required, while height,
   * width and type are optional.
   */
  data class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], src)
      __writer.writeInt(RESPONSE_FIELDS[2], height)
      __writer.writeInt(RESPONSE_FIELDS[3], width)
      __writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false,
                      null),
              ResponseField.forString("src", "src", null, false,
                      null),
              ResponseField.forInt("height", "height", null, true,
                      null),
              ResponseField.forInt("width", "width", null, true,
                      null),
              ResponseField.forString("type", "type", null, true,
                      null)
      )

      /**
       * Nullable Int reads return null when height or width is missing rather than zero.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])!!,
              reader.readInt(RESPONSE_FIELDS[2]),
              reader.readInt(RESPONSE_FIELDS[3]),
              reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * Same fields as Artwork1 but a separate class used only by tokenisationEnforcedConsentDetails,
   * so changing one does not change the other.
   */
  data class Artwork2(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], src)
      __writer.writeInt(RESPONSE_FIELDS[2], height)
      __writer.writeInt(RESPONSE_FIELDS[3], width)
      __writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false,
                      null),
              ResponseField.forString("src", "src", null, false,
                      null),
              ResponseField.forInt("height", "height", null, true,
                      null),
              ResponseField.forInt("width", "width", null, true,
                      null),
              ResponseField.forString("type", "type", null, true,
                      null)
      )

      operator fun invoke(reader: ResponseReader): Artwork2 = Artwork2(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])!!,
              reader.readInt(RESPONSE_FIELDS[2]),
              reader.readInt(RESPONSE_FIELDS[3]),
              reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * Texts and colours for the tokenisation consent; only __typename is required.
   */
  data class TokenisationMessages(
          val __typename: String,
          val consentMessage : String?,
          val consentInfoText: String?,
          val disableMessage: String?,
          val pennyDropInfoText: String?,
          val backgroundColor: String?,
          val textColor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], consentMessage)
      __writer.writeString(RESPONSE_FIELDS[2], consentInfoText)
      __writer.writeString(RESPONSE_FIELDS[3], disableMessage)
      __writer.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
      __writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      __writer.writeString(RESPONSE_FIELDS[6], textColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false,
                      null),
              ResponseField.forString("consentMessage", "consentMessage", null, true,
                      null),
              ResponseField.forString("consentInfoText", "consentInfoText", null, true,
                      null),
              ResponseField.forString("disableMessage", "disableMessage", null, true,
                      null),
              ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true,
                      null),
              ResponseField.forString("backgroundColor", "backgroundColor", null, true,
                      null),
              ResponseField.forString("textColor", "textColor", null, true,
                      null)
      )

      /**
       * Only index 0 is forced; the six remaining strings pass through as read, so any of them may
       * be null.
       */
      operator fun invoke(reader: ResponseReader): TokenisationMessages = TokenisationMessages(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1]),
              reader.readString(RESPONSE_FIELDS[2]),
              reader.readString(RESPONSE_FIELDS[3]),
              reader.readString(RESPONSE_FIELDS[4]),
              reader.readString(RESPONSE_FIELDS[5]),
              reader.readString(RESPONSE_FIELDS[6])
      )
    }
  }

  /**
   * headerText is required; both string lists and the artwork object are optional.
   */
  data class TokenisationKnowMoreDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork1?
  ) {
    /**
     * A null list still goes through writeList, where the null-safe forEach writes no items;
     * artwork uses Artwork1's marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], headerText)
      __writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      __writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      __writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller()) // Marshall artwork object if it exists
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("headerText", "headerText", null, false,
          null),
        ResponseField.forList("longMessages", "longMessages", null, true,
          null),
        ResponseField.forList("bulletPointers", "bulletPointers", null, true,
          null),
        ResponseField.forObject("artwork", "artwork", null, true, null)
      )

      /**
       * Lists use ?.map, so a missing list stays null, yet a null entry inside a present list
       * still throws through readString()!! or it!!; for example ["a","b"] gives listOf("a","b")
       * and an absent list gives null.
       */
      operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails = TokenisationKnowMoreDetails(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()!!
        }?.map { it!! },
        reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()!!
        }?.map { it!! },
        reader.readObject(RESPONSE_FIELDS[4]) { reader ->
          Artwork1.invoke(reader) // Read nested object if present
        }
      )
    }
  }

  /**
   * Mirrors TokenisationKnowMoreDetails but uses Artwork2 and adds an optional finalAppealDetails
   * block.
   */
  data class TokenisationEnforcedConsentDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork2?,
    val finalAppealDetails:FinalAppealDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], headerText)
      __writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      __writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      __writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller()) // Marshall artwork object if it exists
      __writer.writeObject(RESPONSE_FIELDS[5], finalAppealDetails?.marshaller())

    }

    companion object {
      /**
       * Six entries; index 5 is finalAppealDetails, which follows artwork in both marshaller and
       * invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("headerText", "headerText", null, false,
          null),
        ResponseField.forList("longMessages", "longMessages", null, true,
          null),
        ResponseField.forList("bulletPointers", "bulletPointers", null, true,
          null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
      )

      /**
       * Same list handling as TokenisationKnowMoreDetails.invoke; the fifth and sixth values come
       * from Artwork2.invoke and FinalAppealDetails.invoke and are null when those objects are
       * absent.
       */
      operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails = TokenisationEnforcedConsentDetails(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()!!
        }?.map { it!! },
        reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()!!
        }?.map { it!! },
        reader.readObject(RESPONSE_FIELDS[4]) { reader ->
          Artwork2.invoke(reader) // Read nested object if present
        },
        reader.readObject(RESPONSE_FIELDS[5]) { reader ->
          FinalAppealDetails.invoke(reader) // Read nested object if present
        }
      )
    }
  }

  /**
   * title and message are both required, so a block missing either fails the parse.
   */
  data class FinalAppealDetails(
    val __typename: String,
    val title: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { __writer ->
      __writer.writeString(RESPONSE_FIELDS[0], __typename)
      __writer.writeString(RESPONSE_FIELDS[1], title)
      __writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null),
        ResponseField.forString("title", "title", null, false,
          null),
        ResponseField.forString("message", "message", null, false,
          null)
      )

      operator fun invoke(reader: ResponseReader): FinalAppealDetails = FinalAppealDetails(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  /**
   * Holds the constants the query methods return: the id, the minified document and the operation
   * name.
   */
  companion object {
    /**
     * Kept as a fixed string and not computed from QUERY_DOCUMENT, so editing the query text does
     * not update it.
     */
    const val OPERATION_ID: String =
        "aed46a9f73a4cf9b7a4775a5b394b4b2e53b49e0bc1fdc495057d5d80f6c33ab"

    /**
     * The raw string uses a trimMargin pipe prefix and ${'$'} for literal dollar signs, and
     * QueryDocumentMinifier.minify collapses its whitespace once when the companion loads; the
     * selection set must contain every field the RESPONSE_FIELDS arrays read, or required reads
     * throw at parse time.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query CardBinEligibility(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}cardBin: String!, ${'$'}checksum : String!, ${'$'}base64Request: String!, ${'$'}paymentFlow:BinDetailsPaymentFlow) {
        |  cardBinDetails(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, bin: ${'$'}cardBin, checksum : ${'$'}checksum, base64Request : ${'$'}base64Request, paymentFlow:${'$'}paymentFlow) {
        |    __typename
        |    bin
        |    type {
        |      __typename
        |      name
        |      cvvLength
        |      validLength
        |      artwork {
        |        __typename
        |        src
        |      }
        |    }
        |    issuer
        |    health {
        |      __typename
        |      message
        |      disablePayment
        |      icon {
        |        __typename
        |        src
        |      }
        |      textColor
        |      backgroundColor
        |    }
        |    downHealthPolicy {
        |      __typename
        |      shouldBlock
        |    }
        |    supportsSubscription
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
        """.trimMargin()
    )

    /**
     * Shared OperationName returning CardBinEligibility, the same name the query text declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CardBinEligibility"
    }
  }
}
