/*
 * Describes one GraphQL query operation for Apollo that asks the server for payment sections using
 * five string variables, along with a tree of immutable response models, one class per nested
 * selection in the query text. A request body is built by composeRequestBody from queryDocument(),
 * variables() and name(). A response goes through parse into ResponseParser, which calls
 * responseFieldMapper. From there Data reads a list of PaymentSection, each PaymentSection reads
 * PaymentType, and each PaymentType reads Icon, Option, Action and Health3; Option then builds one
 * of four card, netbanking, wallet or UPI views. Each model pairs a private RESPONSE_FIELDS table
 * with a companion invoke that reads through ResponseReader and a marshaller() that writes back
 * through ResponseWriter, and both index the same positions. The query text, the tables and
 * constructor nullability must change together, since non-null fields are unwrapped with !! and a
 * null value throws.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import okio.ByteString
import java.io.IOException
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.internal.ResponseWriter as FieldWriter
import com.apollographql.apollo.api.Operation as GraphqlOperation
import com.apollographql.apollo.api.internal.ResponseWriter
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType

/**
 * The five constructor values are the only query variables. Because this is a data class, equals,
 * hashCode, toString and copy cover exactly these five; the variables object declared in the body
 * is left out. Data serves as both the parsed and the wrapped type, which lets wrapData return its
 * argument as is.
 */
data class PaymentSectionsQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String
)  : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  @Transient
  private val variables = object : Operation.Variables() {

    // Builds a new mutable map on every call. Each key must match a variable name declared in
    // QUERY_DOCUMENT, for example merchantKey for the $merchantKey declaration.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = merchantKey
      this["accountKey"] = accountKey
      this["customerId"] = customerId
      this["checksum"] = checksum
      // The value is passed through exactly as the caller supplied it; this class does no encoding
      // or checking of its content.
      this["base64Request"] = base64Request
    }

    // Writes the same five names as valueMap. All five properties are non-null Strings, so
    // writeString never receives null from here; if a variable is renamed, update it here, in
    // valueMap and in the query text together.
    override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller.invoke { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
      }
  }

  
  /**
   * Model for one entry of PaymentType.actions. Only __typename and type are required. The icon
   * uses Icon4 because the actions selection asks only for __typename and src of its icon.
   */
  data class Action(
    val __typename: String,
    val type: String,
    val displayName: String?,
    val icon: Icon4?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?
  ) {
    /**
     * Each property is written under the ResponseField at the same index that invoke reads it
     * from. A null icon reaches writeObject as a null marshaller.
     */
    fun marshaller(): FieldMarshaller = FieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], isAvailable)
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeString(RESPONSE_FIELDS[6], promotionText)
    }

    companion object {
      /**
       * The array order fixes the indices shared by invoke and marshaller. The fourth argument of
       * each entry is the optional flag, which is false only for __typename and type.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("displayName", "displayName", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      /**
       * Reads the fields with reader as the receiver. A null __typename or type ends in a
       * NullPointerException at !!, which stops parsing of the enclosing list. An entry that has
       * only __typename and type set yields an Action whose other five properties are null.
       */
      operator fun invoke(reader: ResponseReader): Action = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val type = readString(RESPONSE_FIELDS[1])!!
        val displayName = readString(RESPONSE_FIELDS[2])
        // readObject calls the lambda only when an icon object is present. Otherwise icon stays
        // null, and a later marshaller call writes null for it.
        val icon = readObject<Icon4>(RESPONSE_FIELDS[3]) { reader ->
          Icon4(reader)
        }
        val isAvailable = readBoolean(RESPONSE_FIELDS[4])
        val errorMessage = readString(RESPONSE_FIELDS[5])
        val promotionText = readString(RESPONSE_FIELDS[6])
        Action(
            __typename = __typename,
            type = type,
            displayName = displayName,
            icon = icon,
            isAvailable = isAvailable,
            errorMessage = errorMessage,
            promotionText = promotionText
        )
      }
    }
  }

  
  /**
   * Constants shared by every instance of the query. They are created once, when the companion is
   * first used.
   */
  companion object {
    /**
     * Returned by operationId(). It is a fixed literal and is not computed from QUERY_DOCUMENT, so
     * editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "c98b53fc6f20c18106522bcaceef743d1f3f4b3b624727da2e577c6702d8629c"

    /**
     * In the raw string, ${'$'} puts a literal dollar sign before each variable name, and
     * trimMargin strips each line up to its leading |. The result is minified once. paymentFlow:
     * normal and version: V2 are fixed literals rather than variables, and Data.RESPONSE_FIELDS
     * repeats them. Each nested selection maps to its own model class, for example the icon under
     * actions maps to Icon4 and the icon under paymentTypes maps to Icon.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query PaymentSections(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
        |  paymentSections(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, paymentFlow: normal, version: V2) {
        |    __typename
        |    title
        |    paymentTypes {
        |      __typename
        |      type
        |      displayName
        |      description
        |      icon {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      isAvailable
        |      errorMessage
        |      promotionText
        |      options {
        |        __typename
        |        ... on CardDetails {
        |          cardNumber
        |          category
        |          token
        |          expiry {
        |            __typename
        |            year
        |            month
        |            isExpired
        |          }
        |          issuer
        |          type {
        |            __typename
        |            name
        |            pattern
        |            validLength
        |            cvvLength
        |            artwork {
        |              __typename
        |              src
        |              height
        |              width
        |              type
        |            }
        |          }
        |          nickname
        |          nameOnCard
        |          isAvailable
        |          errorMessage
        |          promotionText
        |          health {
        |            __typename
        |            disablePayment
        |            message
        |            icon {
        |              __typename
        |              src
        |            }
        |            textColor
        |            backgroundColor
        |          }
        |        }
        |        ... on NetbankingBanks {
        |          name
        |          code
        |          bankType
        |          artwork {
        |            __typename
        |            src
        |            height
        |            width
        |            type
        |          }
        |          errorMessage
        |          isAvailable
        |          promotionText
        |        }
        |        ... on WalletDetails {
        |          name
        |          code
        |          artwork {
        |            __typename
        |            src
        |          }
        |          isLinkable
        |          isRechargeable
        |          errorMessage
        |          isAvailable
        |          promotionText
        |          health {
        |            __typename
        |            disablePayment
        |            message
        |            icon {
        |              __typename
        |              src
        |            }
        |            textColor
        |            backgroundColor
        |          }
        |        }
        |        ... on UPIDetails {
        |          name
        |          code
        |          artwork {
        |            __typename
        |            src
        |          }
        |          appName
        |          vpa
        |          errorMessage
        |          isAvailable
        |          promotionText
        |          health {
        |            __typename
        |            disablePayment
        |            message
        |            icon {
        |              __typename
        |              src
        |            }
        |            textColor
        |            backgroundColor
        |          }
        |        }
        |      }
        |      actions {
        |        __typename
        |        type
        |        displayName
        |        icon {
        |          __typename
        |          src
        |        }
        |        isAvailable
        |        errorMessage
        |        promotionText
        |      }
        |      health {
        |        __typename
        |        disablePayment
        |        message
        |        icon {
        |          __typename
        |          src
        |        }
        |        textColor
        |        backgroundColor
        |      }
        |      viewType
        |      numberOfOptionsToDisplay
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(). The string matches the operation name written after the word query in
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PaymentSections"
    }
  }

  /**
   * Returns the minified text built once in the companion, not a fresh copy per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same variables object on every call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this mapper with a reader over the root data object. Data(it) calls
   * the companion invoke, which starts the descent into the model tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * Delegates to SimpleOperationResponseParser, which reads the JSON from source and builds Data
   * through responseFieldMapper. Read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new Okio Buffer so they can be read as a BufferedSource, then calls the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT and then follows the same path as the two-argument overload.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The full chain is parse(ByteString), then parse(ByteString, DEFAULT), then parse(Buffer,
   * DEFAULT), then ResponseParser.parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Composes a body that includes the full query text (withQueryDocument = true) and has
   * autoPersistQueries turned off, using the given adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above, with ScalarTypeAdapters.DEFAULT in place of a caller-supplied
   * value.
   */
  override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller set both flags that the other two overloads fix at false and true.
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
   * Exposes the fixed id from the companion.
   */
  override fun operationId() = OPERATION_ID

  /**
   * Data is already the wrapped type, so nothing is converted, and a null argument returns null.
   */
  override fun wrapData(data: Data?): Data? = data


  /**
   * Model for each item of the card type's artwork list (AsCardDetails.type.artwork). src is
   * required; height, width and type may be null.
   */
  data class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * writeInt takes the nullable height and width, so an absent size is written as null, not as
     * 0.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      /**
       * Both __typename and src go through !!. A JSON item such as
       * {"__typename":"Artwork","src":"a.png"} yields an Artwork with height, width and type all
       * null.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }

      /**
       * Declared after invoke, but companion property initializers run before any companion
       * function can be called, so invoke always sees the filled array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )
    }
  }

  /**
   * Same five fields as Artwork, but used for AsNetbankingBanks.artwork, which is a single
   * optional object there rather than a list item. The separate type means the two selections can
   * change independently.
   */
  data class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes in table order with the same null handling as Artwork.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork1(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }

      /**
       * The entries must cover every field that the netbanking artwork selection in QUERY_DOCUMENT
       * requests; a field missing here is not read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )
    }
  }

  /**
   * Two-field artwork for wallet options. The wallet selection asks only for __typename and src,
   * so this type has no height, width or type.
   */
  data class Artwork2(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // src is required, so a wallet artwork object without it throws during parsing.
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork2(
          __typename = __typename,
          src = src
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
    }
  }

  /**
   * Same two fields as Artwork2, used for the artwork of UPI options.
   */
  data class Artwork3(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Reads both required strings through !!; the wallet variant uses the same rules.
       */
      operator fun invoke(reader: ResponseReader): Artwork3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork3(
          __typename = __typename,
          src = src
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
    }
  }


  /**
   * Fields of an option whose __typename is CardDetails; it is built only through Option's
   * CardDetails fragment. cardNumber, category, token, expiry and type are required, so a card
   * missing any of them fails with NullPointerException during parsing.
   */
  data class AsCardDetails(
      val __typename: String,
      val cardNumber: String,
      val category: CardCategory,
      val token: String,
      val expiry: Expiry,
      val issuer: String?,
      val type: Type,
      val nickname: String?,
      val nameOnCard: String?,
      val isAvailable: Boolean?,
      val errorMessage: String?,
      val promotionText: String?,
      val health: Health?
  ) {
    companion object {
      /**
       * Indices shared by invoke and marshaller. category is declared as an enum field but is read
       * and written as its raw string.
       */
      private val RESPONSE_FIELDS = arrayOf(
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
       * The required nested objects expiry and type are read through their own companions and then
       * unwrapped with !!. health is optional. The category string is converted with
       * CardCategory.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): AsCardDetails {
        return AsCardDetails(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
            category = reader.readString(RESPONSE_FIELDS[2])!!.let { CardCategory.Companion.safeValueOf(it) },
            token = reader.readString(RESPONSE_FIELDS[3])!!,
            expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[4]) { objectReader ->
              Expiry.invoke(objectReader)
            }!!,
            issuer = reader.readString(RESPONSE_FIELDS[5]),
            type = reader.readObject<Type>(RESPONSE_FIELDS[6]) { objectReader ->
              Type.invoke(objectReader)
            }!!,
            nickname = reader.readString(RESPONSE_FIELDS[7]),
            nameOnCard = reader.readString(RESPONSE_FIELDS[8]),
            isAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
            errorMessage = reader.readString(RESPONSE_FIELDS[10]),
            promotionText = reader.readString(RESPONSE_FIELDS[11]),
            health = reader.readObject<Health>(RESPONSE_FIELDS[12]) { objectReader ->
              Health.invoke(objectReader)
            }
        )
      }
    }

    /**
     * category is written back as its rawValue. expiry and type are written through non-null
     * marshallers because those properties cannot be null; health uses a nullable one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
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
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }
  }

  /**
   * Fields of a NetbankingBanks option. name, code and bankType are required, and artwork uses the
   * five-field Artwork1 and may be null.
   */
  data class AsNetbankingBanks(
      val __typename: String,
      val name: String,
      val code: String,
      val bankType: BankType,
      val artwork: Artwork1?,
      val errorMessage: String?,
      val isAvailable: Boolean?,
      val promotionText: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forEnum("bankType", "bankType", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      /**
       * bankType is read as a string and mapped with BankType.safeValueOf. A null value throws at
       * !! before the mapping is reached.
       */
      operator fun invoke(reader: ResponseReader): AsNetbankingBanks {
        return AsNetbankingBanks(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1])!!,
            code = reader.readString(RESPONSE_FIELDS[2])!!,
            bankType = reader.readString(RESPONSE_FIELDS[3])!!.let { BankType.Companion.safeValueOf(it) },
            artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { objectReader ->
              Artwork1.invoke(objectReader)
            },
            errorMessage = reader.readString(RESPONSE_FIELDS[5]),
            isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
            promotionText = reader.readString(RESPONSE_FIELDS[7])
        )
      }
    }

    /**
     * In this table isAvailable sits at index 6, after errorMessage at 5. This matches the table
     * order, not intuition, so keep the indices paired with the right properties.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }

  }




  /**
 * Wallet Payment Section
 */
  class AsWalletDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork2?,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health1?
  ) {
    /**
     * Indices follow RESPONSE_FIELDS, where isAvailable is at 7, after errorMessage at 6. artwork
     * and health pass a null marshaller when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], isLinkable)
      writer.writeBoolean(RESPONSE_FIELDS[5], isRechargeable)
      writer.writeString(RESPONSE_FIELDS[6], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
      writer.writeString(RESPONSE_FIELDS[8], promotionText)
      writer.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
    }

    /**
     * Hand-written structural equality over all ten properties. artwork compares through
     * Artwork2's data-class equals, and health through Health1's field-by-field override.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsWalletDetails) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (code != other.code) return false
      if (artwork != other.artwork) return false
      if (isLinkable != other.isLinkable) return false
      if (isRechargeable != other.isRechargeable) return false
      if (errorMessage != other.errorMessage) return false
      if (isAvailable != other.isAvailable) return false
      if (promotionText != other.promotionText) return false
      if (health != other.health) return false
      return true
    }

    /**
     * A 31-multiplier hash over the same properties that equals checks, so equal objects hash
     * alike. A nullable Boolean adds Boolean.hashCode (1231 for true, 1237 for false), and null
     * adds 0. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + code.hashCode()
      result = 31 * result + (artwork?.hashCode() ?: 0)
      result = 31 * result + (isLinkable?.hashCode() ?: 0)
      result = 31 * result + (isRechargeable?.hashCode() ?: 0)
      result = 31 * result + (errorMessage?.hashCode() ?: 0)
      result = 31 * result + (isAvailable?.hashCode() ?: 0)
      result = 31 * result + (promotionText?.hashCode() ?: 0)
      result = 31 * result + (health?.hashCode() ?: 0)
      return result
    }

    /**
     * Nested objects are printed through their own toString, so the output includes the artwork
     * and health contents.
     */
    override fun toString(): String {
      return "AsWalletDetails(__typename=$__typename, name=$name, code=$code, artwork=$artwork, isLinkable=$isLinkable, isRechargeable=$isRechargeable, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText, health=$health)"
    }

    companion object {
      /**
       * A ten-entry table in which only __typename, name and code are non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forObject("artwork", "artwork", null, true, null), ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null), ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null), ResponseField.forString("errorMessage", "errorMessage", null, true, null), ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null), ResponseField.forString("promotionText", "promotionText", null, true, null), ResponseField.forObject("health", "health", null, true, null))

      /**
       * The inner lambdas also name their parameter reader, which shadows the outer one, so
       * Artwork2 and Health1 get the reader for their nested object. The constructor call at the
       * end is positional, so its argument order must follow the constructor, not the table.
       */
      operator fun invoke(reader: ResponseReader): AsWalletDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val artwork = readObject<Artwork2>(RESPONSE_FIELDS[3]) { reader ->
          Artwork2.invoke(reader)
        }
        val isLinkable = readBoolean(RESPONSE_FIELDS[4])
        val isRechargeable = readBoolean(RESPONSE_FIELDS[5])
        val errorMessage = readString(RESPONSE_FIELDS[6])
        val isAvailable = readBoolean(RESPONSE_FIELDS[7])
        val promotionText = readString(RESPONSE_FIELDS[8])
        val health = readObject<Health1>(RESPONSE_FIELDS[9]) { reader ->
          Health1.invoke(reader)
        }
        AsWalletDetails(__typename, name, code, artwork, isLinkable, isRechargeable, errorMessage,
            isAvailable, promotionText, health)
      }
    }
  }

  /**
 * UPI Section
 */
  class AsUPIDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork3?,
    val appName: String?,
    val vpa: String?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health2?
  ) {
    /**
     * Same layout as the wallet marshaller, with appName and vpa at indices 4 and 5 where the
     * wallet has its two booleans.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], appName)
      writer.writeString(RESPONSE_FIELDS[5], vpa)
      writer.writeString(RESPONSE_FIELDS[6], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
      writer.writeString(RESPONSE_FIELDS[8], promotionText)
      writer.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
    }

    /**
     * Compares all ten properties, so two UPI options with equal name and code but different vpa
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsUPIDetails) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (code != other.code) return false
      if (artwork != other.artwork) return false
      if (appName != other.appName) return false
      if (vpa != other.vpa) return false
      if (errorMessage != other.errorMessage) return false
      if (isAvailable != other.isAvailable) return false
      if (promotionText != other.promotionText) return false
      if (health != other.health) return false
      return true
    }

    /**
     * As a worked number, for __typename "a" (hash 97) and name "b" (hash 98), the first two steps
     * give 97*31+98 = 3105 before code is folded in.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + code.hashCode()
      result = 31 * result + (artwork?.hashCode() ?: 0)
      result = 31 * result + (appName?.hashCode() ?: 0)
      result = 31 * result + (vpa?.hashCode() ?: 0)
      result = 31 * result + (errorMessage?.hashCode() ?: 0)
      result = 31 * result + (isAvailable?.hashCode() ?: 0)
      result = 31 * result + (promotionText?.hashCode() ?: 0)
      result = 31 * result + (health?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsUPIDetails(__typename=$__typename, name=$name, code=$code, artwork=$artwork, appName=$appName, vpa=$vpa, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText, health=$health)"
    }

    companion object {
      /**
       * Only __typename, name and code are required; appName and vpa are optional strings.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forObject("artwork", "artwork", null, true, null), ResponseField.forString("appName", "appName", null, true, null), ResponseField.forString("vpa", "vpa", null, true, null), ResponseField.forString("errorMessage", "errorMessage", null, true, null), ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null), ResponseField.forString("promotionText", "promotionText", null, true, null), ResponseField.forObject("health", "health", null, true, null))

      /**
       * The constructor call is positional and appName and vpa are both String?, so swapping them
       * would still compile and would exchange the two values.
       */
      operator fun invoke(reader: ResponseReader): AsUPIDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val artwork = readObject<Artwork3>(RESPONSE_FIELDS[3]) { reader ->
          Artwork3.invoke(reader)
        }
        val appName = readString(RESPONSE_FIELDS[4])
        val vpa = readString(RESPONSE_FIELDS[5])
        val errorMessage = readString(RESPONSE_FIELDS[6])
        val isAvailable = readBoolean(RESPONSE_FIELDS[7])
        val promotionText = readString(RESPONSE_FIELDS[8])
        val health = readObject<Health2>(RESPONSE_FIELDS[9]) { reader ->
          Health2.invoke(reader)
        }
        AsUPIDetails(__typename, name, code, artwork, appName, vpa, errorMessage, isAvailable,
            promotionText, health)
      }
    }
  }



  /**
   * Root of the parsed response. paymentSections is null when the field comes back null; otherwise
   * it holds one PaymentSection per list item, in response order.
   */
  class Data(
    val paymentSections: List<PaymentSection>?
  ) : GraphqlOperation.Data {
    /**
     * Writes the list under the same field descriptor used for reading. A null list reaches the
     * lambda as a null value, and the forEach is skipped.
     */
    override fun marshaller(): FieldMarshaller {
      return object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeList(RESPONSE_FIELDS[0], paymentSections) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
        }
      }
    }

    /**
     * Equality depends only on the list, which compares element by element through
     * PaymentSection.equals.
     */
    override fun equals(other: Any?) = this === other
        || other is Data
        && this.paymentSections == other.paymentSections

    /**
     * A null list hashes to 0, while an empty list hashes to 1, because List.hashCode starts from
     * 1.
     */
    override fun hashCode(): Int {
      var result = paymentSections?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "Data(paymentSections=$paymentSections)"
    }

    companion object {
      /**
       * The arguments map mirrors the paymentSections call in QUERY_DOCUMENT. Five entries refer
       * to variables by name, and paymentFlow and version carry the fixed values normal and V2.
       * Keep it in step with the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("paymentSections", "paymentSections",
          mapOf("merchantKey" to mapOf("kind" to "Variable",
                "variableName" to "merchantKey"), "accountKey" to mapOf("kind" to "Variable",
                "variableName" to "accountKey"), "customerId" to mapOf("kind" to "Variable",
                "variableName" to "customerId"), "checksum" to mapOf("kind" to "Variable",
                "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable",
                "variableName" to "base64Request"), "paymentFlow" to "normal", "version" to "V2"), true,
          null))

      /**
       * Each list item is read as an object through PaymentSection's invoke. The ?.let keeps a
       * null list null, and item!! makes a null entry inside the list throw. A two-item list
       * yields two PaymentSection objects, and an empty list yields an empty List.
       */
      operator fun invoke(reader: FieldReader): Data {
        return reader.run {
          Data(
            paymentSections = readList(RESPONSE_FIELDS[0]) { listItemReader ->
              listItemReader.readObject { sectionReader ->
                PaymentSection(sectionReader) }
            }?.let { it ->
              it.map { item -> item!! }
            }
          )
        }
      }
    }
  }

   /**
    * Card expiry for AsCardDetails. year and month are kept as the strings received, isExpired is
    * required, and no date arithmetic is done here.
    */
   class Expiry (
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    /**
     * All four properties are non-null, so none is ever written as null.
     */
    fun marshaller(): FieldMarshaller {
      return object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], year)
          writer.writeString(RESPONSE_FIELDS[2], month)
          writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
        }
      }
    }

    /**
     * Field-by-field equality over all four properties.
     */
    override fun equals(other: Any?) = this === other
        || other is Expiry
        && this.__typename == other.__typename
        && this.year == other.year
        && this.month == other.month
        && this.isExpired == other.isExpired

    /**
     * isExpired adds 1 or 0 instead of Boolean.hashCode. With field hashes t, y and m, the result
     * is ((t*31+y)*31+m)*31, plus 1 when expired.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + year.hashCode()
      result = result * 31 + month.hashCode()
      result = result * 31 + (if (isExpired) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "Expiry(__typename=$__typename, year=$year, month=$month, isExpired=$isExpired)"
    }

    companion object {
      /**
       * All four fields are non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("year", "year", null, false,
          null), ResponseField.forString("month", "month", null, false, null),
          ResponseField.forBoolean("isExpired", "isExpired", null, false, null))

      /**
       * readBoolean returns Boolean?, so isExpired needs !!, and a null flag throws
       * NullPointerException.
       */
      operator fun invoke(reader: FieldReader): Expiry {
        return reader.run {
          Expiry(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              year = readString(RESPONSE_FIELDS[1])!!,
              month = readString(RESPONSE_FIELDS[2])!!,
              isExpired = readBoolean(RESPONSE_FIELDS[3])!!
          )
        }
      }
    }
  }

   /**
    * Health data attached to a card option (AsCardDetails.health), with Icon1 as its icon. Only
    * disablePayment and icon may be null; message, textColor and backgroundColor are required.
    */
   class Health (
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon1?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Writes the six fields by index; icon goes through a nullable marshaller.
     */
    fun marshaller(): FieldMarshaller {
      return object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
          writer.writeString(RESPONSE_FIELDS[2], message)
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }
      }
    }

    /**
     * Structural equality over all six properties, with icon compared through Icon1's data-class
     * equals.
     */
    override fun equals(other: Any?) = this === other
        || other is Health
        && this.__typename == other.__typename
        && this.disablePayment == other.disablePayment
        && this.message == other.message
        && this.icon == other.icon
        && this.textColor == other.textColor
        && this.backgroundColor == other.backgroundColor

    /**
     * A null disablePayment or icon adds 0, and a present disablePayment adds 1231 or 1237 through
     * Boolean.hashCode.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (disablePayment?.hashCode() ?: 0)
      result = result * 31 + message.hashCode()
      result = result * 31 + (icon?.hashCode() ?: 0)
      result = result * 31 + textColor.hashCode()
      result = result * 31 + backgroundColor.hashCode()
      return result
    }

    override fun toString(): String {
      return "Health(__typename=$__typename, disablePayment=$disablePayment, message=$message, " +
          "icon=$icon, textColor=$textColor, backgroundColor=$backgroundColor)"
    }

    companion object {
      /**
       * disablePayment and icon are optional; the other four fields are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor",
          null, false, null))

      /**
       * Builds the icon from the nested reader via Icon1's invoke. A null message, textColor or
       * backgroundColor throws at !!.
       */
      operator fun invoke(reader: FieldReader): Health {
        return reader.run {
          Health(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              disablePayment = readBoolean(RESPONSE_FIELDS[1]),
              message = readString(RESPONSE_FIELDS[2])!!,
              icon = readObject(RESPONSE_FIELDS[3]) { iconReader ->
                Icon1(iconReader) },
              textColor = readString(RESPONSE_FIELDS[4])!!,
              backgroundColor = readString(RESPONSE_FIELDS[5])!!
          )
        }
      }
    }
  }

   /**
    * Same six fields as Health, used for wallet options and paired with Icon2.
    */
   class Health1 (
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon2?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): FieldMarshaller {
      return object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
          writer.writeString(RESPONSE_FIELDS[2], message)
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }
      }
    }

    /**
     * Same structure as Health.equals; icon compares through Icon2's hand-written equals.
     */
    override fun equals(other: Any?) = this === other
        || other is Health1
        && this.__typename == other.__typename
        && this.disablePayment == other.disablePayment
        && this.message == other.message
        && this.icon == other.icon
        && this.textColor == other.textColor
        && this.backgroundColor == other.backgroundColor

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (disablePayment?.hashCode() ?: 0)
      result = result * 31 + message.hashCode()
      result = result * 31 + (icon?.hashCode() ?: 0)
      result = result * 31 + textColor.hashCode()
      result = result * 31 + backgroundColor.hashCode()
      return result
    }

    override fun toString(): String {
      return "Health1(__typename=$__typename, disablePayment=$disablePayment, message=$message, " +
          "icon=$icon, textColor=$textColor, backgroundColor=$backgroundColor)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor",
          null, false, null))

      /**
       * Same reading rules as Health.invoke, with the icon built by Icon2.
       */
      operator fun invoke(reader: FieldReader): Health1 {
        return reader.run {
          Health1(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              disablePayment = readBoolean(RESPONSE_FIELDS[1]),
              message = readString(RESPONSE_FIELDS[2])!!,
              icon = readObject(RESPONSE_FIELDS[3]) { iconReader ->
                Icon2(iconReader) },
              textColor = readString(RESPONSE_FIELDS[4])!!,
              backgroundColor = readString(RESPONSE_FIELDS[5])!!
          )
        }
      }
    }
  }



  /**
   * Health for UPI options, paired with Icon3. As a data class it gets equals, hashCode, toString
   * and copy generated over all six constructor properties.
   */
  data class Health2(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon3?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Same write order as Health's marshaller, written as an anonymous object rather than a
     * lambda.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], textColor)
            writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )

      /**
       * The arguments are positional in constructor order: __typename, disablePayment, message,
       * icon, textColor, backgroundColor. The lambda parameter named reader shadows the outer one,
       * so Icon3 is read from the nested object.
       */
      operator fun invoke(reader: ResponseReader): Health2 = with(reader) {
            Health2(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readBoolean(RESPONSE_FIELDS[1]),
              reader.readString(RESPONSE_FIELDS[2])!!,
              reader.readObject<Icon3>(RESPONSE_FIELDS[3]) { reader ->
                Icon3(reader)
              },
              reader.readString(RESPONSE_FIELDS[4])!!,
              reader.readString(RESPONSE_FIELDS[5])!!
              )
          }
    }
  }

  /**
   * Health for a whole PaymentType (PaymentType.health), paired with Icon5; otherwise it has the
   * same shape as Health2.
   */
  data class Health3(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon5?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], textColor)
            writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )

      /**
       * message, textColor and backgroundColor throw at !! when null, so a present health object
       * must carry all three.
       */
      operator fun invoke(reader: ResponseReader): Health3 = with(reader) {
            Health3(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readBoolean(RESPONSE_FIELDS[1]),
              reader.readString(RESPONSE_FIELDS[2])!!,
              reader.readObject<Icon5>(RESPONSE_FIELDS[3]) { reader ->
                Icon5(reader)
              },
              reader.readString(RESPONSE_FIELDS[4])!!,
              reader.readString(RESPONSE_FIELDS[5])!!
              )
          }
    }
  }

  /**
   * Icon of a PaymentType and the only icon class with size fields. PaymentType requires it, so
   * PaymentType.invoke unwraps it with !!.
   */
  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * height and width are written as nullable ints, and type as a nullable string.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
            writer.writeInt(RESPONSE_FIELDS[2], height)
            writer.writeInt(RESPONSE_FIELDS[3], width)
            writer.writeString(RESPONSE_FIELDS[4], type)
          }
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
       * The arguments are positional: __typename, src, height, width, type.
       */
      operator fun invoke(reader: ResponseReader): Icon = with(reader) {
            Icon(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])!!,
              reader.readInt(RESPONSE_FIELDS[2]),
              reader.readInt(RESPONSE_FIELDS[3]),
              reader.readString(RESPONSE_FIELDS[4])
              )
          }
    }
  }

  /**
   * Two-field icon used inside Health, which belongs to card options.
   */
  data class Icon1(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )

      /**
       * Both strings are required and unwrapped with !!.
       */
      operator fun invoke(reader: ResponseReader): Icon1 = with(reader) {
            Icon1(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])!!
              )
          }
    }
  }


  /**
   * Icon for Health1 (wallet options). Although this is a data class, toString, equals and
   * hashCode are written by hand; those overrides replace the generated ones and use the same two
   * fields.
   */
  data class Icon2(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    override fun toString(): String = "Icon2(__typename=$__typename, src=$src)"

    /**
     * Checks identity first, then the type, then each field.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Icon2) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (src != other.src) {
        return false
      }
      return true
    }

    /**
     * As a worked number, for __typename "x" (hash 120) and src "y" (hash 121) the result is
     * 120*31+121 = 3841.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads both required strings; a null in either throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Icon2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon2(__typename = __typename, src = src)
      }
    }
  }

  /**
   * Icon for Health2 (UPI options), with the same two fields and the same hand-written members as
   * Icon2.
   */
  data class Icon3(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    override fun toString(): String = "Icon3(__typename=$__typename, src=$src)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Icon3) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (src != other.src) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Same reading rules as Icon2.invoke.
       */
      operator fun invoke(reader: ResponseReader): Icon3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon3(__typename = __typename, src = src)
      }
    }
  }

  /**
   * Icon for Action, read from the icon object inside the actions selection.
   */
  data class Icon4(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    override fun toString(): String = "Icon4(__typename=$__typename, src=$src)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Icon4) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (src != other.src) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon4(__typename = __typename, src = src)
      }
    }
  }

  /**
   * Icon for Health3, which is the health of a PaymentType.
   */
  data class Icon5(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    override fun toString(): String = "Icon5(__typename=$__typename, src=$src)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Icon5) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (src != other.src) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon5 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon5(__typename = __typename, src = src)
      }
    }
  }

  /**
   * One entry of PaymentType.options. __typename is always read, and the four as* properties are
   * filled through type-conditioned fragments. For a __typename of WalletDetails only
   * asWalletDetails is set, and for a name not among the four types, all four stay null.
   */
  data class Option(
    val __typename: String,
    val asCardDetails: AsCardDetails?,
    val asNetbankingBanks: AsNetbankingBanks?,
    val asWalletDetails: AsWalletDetails?,
    val asUPIDetails: AsUPIDetails?
  ) {
    /**
     * Writes __typename, then each fragment in turn; absent fragments pass a null marshaller to
     * writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeFragment(asCardDetails?.marshaller())
      it.writeFragment(asNetbankingBanks?.marshaller())
      it.writeFragment(asWalletDetails?.marshaller())
      it.writeFragment(asUPIDetails?.marshaller())
    }

    override fun toString(): String = "Option(__typename=$__typename, asCardDetails=$asCardDetails, asNetbankingBanks=$asNetbankingBanks, asWalletDetails=$asWalletDetails, asUPIDetails=$asUPIDetails)"

    /**
     * Compares __typename and all four fragment views, so two options are equal only if the same
     * view is set and its contents match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Option) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (asCardDetails != other.asCardDetails) {
        return false
      }
      if (asNetbankingBanks != other.asNetbankingBanks) {
        return false
      }
      if (asWalletDetails != other.asWalletDetails) {
        return false
      }
      if (asUPIDetails != other.asUPIDetails) {
        return false
      }
      return true
    }

    /**
     * Each null fragment adds 0, so for a wallet option only the asWalletDetails term adds to the
     * __typename hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (asCardDetails?.hashCode() ?: 0)
      result = result * 31 + (asNetbankingBanks?.hashCode() ?: 0)
      result = result * 31 + (asWalletDetails?.hashCode() ?: 0)
      result = result * 31 + (asUPIDetails?.hashCode() ?: 0)
      return result
    }

    /**
     * Index 0 reads __typename. Indices 1 to 4 are fragment descriptors, each with a typeCondition
     * naming one concrete type, and that condition is what lets readFragment decide whether to
     * build its view.
     */
    companion object {
      // Inline fragments, one per concrete option type
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("CardDetails")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("WalletDetails")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("UPIDetails"))))
      )

      /**
       * Each lambda gets a reader over the same option object, so the as* companions read their
       * fields, including their own __typename, straight from it.
       */
      operator fun invoke(reader: ResponseReader): Option {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCardDetails = reader.readFragment<AsCardDetails>(RESPONSE_FIELDS[1]) {
          AsCardDetails(it)
        }
        val asNetbankingBanks = reader.readFragment<AsNetbankingBanks>(RESPONSE_FIELDS[2]) {
          AsNetbankingBanks(it)
        }
        val asWalletDetails = reader.readFragment<AsWalletDetails>(RESPONSE_FIELDS[3]) {
          AsWalletDetails(it)
        }
        val asUPIDetails = reader.readFragment<AsUPIDetails>(RESPONSE_FIELDS[4]) {
          AsUPIDetails(it)
        }
        return Option(__typename = __typename, asCardDetails = asCardDetails,
            asNetbankingBanks = asNetbankingBanks, asWalletDetails = asWalletDetails,
            asUPIDetails = asUPIDetails)
      }
    }
  }


  /**
   * A titled group of payment types. title is required and paymentTypes may be null.
   */
  class PaymentSection(
    val __typename: String,
    val title: String,
    val paymentTypes: List<PaymentType>?
  ) {
    /**
     * A null list goes to writeList as null; otherwise each PaymentType is written as an object
     * through its marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeList(RESPONSE_FIELDS[2], paymentTypes) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    /**
     * Equality over all three fields; paymentTypes compares as lists, so order matters.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentSection) return false
      if (__typename != other.__typename) return false
      if (title != other.title) return false
      if (paymentTypes != other.paymentTypes) return false
      return true
    }

    /**
     * A null paymentTypes list adds 0, and an empty one adds 1, which is List.hashCode for an
     * empty list.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + (paymentTypes?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "PaymentSection(__typename=$__typename, title=$title, paymentTypes=$paymentTypes)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
      )

      /**
       * A null paymentTypes list stays null through ?.map, while a null element inside it throws
       * at it!!. A section with an empty list gets an empty paymentTypes, not null.
       */
      operator fun invoke(reader: ResponseReader): PaymentSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val title = readString(RESPONSE_FIELDS[1])!!
        val paymentTypes = readList<PaymentType>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<PaymentType> { reader ->
            PaymentType(reader)
          }
        }?.map { it!! }
        PaymentSection(__typename, title, paymentTypes)
      }
    }
  }

  /**
   * One payment method within a section. __typename, type, displayName, icon and isAvailable are
   * required; everything else may be null. options holds card, netbanking, wallet or UPI entries
   * through Option, and actions holds Action entries.
   */
  class PaymentType(
    val __typename: String,
    val type: PaymentInstrumentTypes,
    val displayName: String,
    val description: String?,
    val icon: Icon,
    val isAvailable: Boolean,
    val errorMessage: String?,
    val promotionText: String?,
    val options: List<Option>?,
    val actions: List<Action>?,
    val health: Health3?,
    val viewType: ViewType?,
    val numberOfOptionsToDisplay: Int?
  ) {
    /**
     * type and viewType are written as their rawValue strings. Because viewType is optional,
     * ?.rawValue passes null through when it is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeObject(RESPONSE_FIELDS[4], icon.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[5], isAvailable)
      writer.writeString(RESPONSE_FIELDS[6], errorMessage)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
      // options and actions are written as lists of objects; a null list reaches forEach as null
      // and writes no items.
      writer.writeList(RESPONSE_FIELDS[8], options) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[9], actions) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[10], health?.marshaller())
      writer.writeString(RESPONSE_FIELDS[11], viewType?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[12], numberOfOptionsToDisplay)
    }

    /**
     * Compares all thirteen properties; options and actions compare element by element and in
     * order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentType) return false
      if (__typename != other.__typename) return false
      if (type != other.type) return false
      if (displayName != other.displayName) return false
      if (description != other.description) return false
      if (icon != other.icon) return false
      if (isAvailable != other.isAvailable) return false
      if (errorMessage != other.errorMessage) return false
      if (promotionText != other.promotionText) return false
      if (options != other.options) return false
      if (actions != other.actions) return false
      if (health != other.health) return false
      if (viewType != other.viewType) return false
      if (numberOfOptionsToDisplay != other.numberOfOptionsToDisplay) return false
      return true
    }

    /**
     * isAvailable adds 1 or 0, and numberOfOptionsToDisplay adds its own value or 0. A null count
     * and a count of 0 therefore give the same hash term, though equals still tells them apart.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + displayName.hashCode()
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + icon.hashCode()
      result = 31 * result + (if (isAvailable) 1 else 0)
      result = 31 * result + (errorMessage?.hashCode() ?: 0)
      result = 31 * result + (promotionText?.hashCode() ?: 0)
      result = 31 * result + (options?.hashCode() ?: 0)
      result = 31 * result + (actions?.hashCode() ?: 0)
      result = 31 * result + (health?.hashCode() ?: 0)
      result = 31 * result + (viewType?.hashCode() ?: 0)
      result = 31 * result + (numberOfOptionsToDisplay ?: 0)
      return result
    }

    override fun toString(): String =
        "PaymentType(__typename=$__typename, type=$type, displayName=$displayName, description=$description, icon=$icon, isAvailable=$isAvailable, errorMessage=$errorMessage, promotionText=$promotionText, options=$options, actions=$actions, health=$health, viewType=$viewType, numberOfOptionsToDisplay=$numberOfOptionsToDisplay)"

    companion object {
      /**
       * Thirteen entries in constructor order. type and viewType are declared as enum fields and
       * handled as strings.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forObject("icon", "icon", null, false, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forList("options", "options", null, true, null),
        ResponseField.forList("actions", "actions", null, true, null),
        ResponseField.forObject("health", "health", null, true, null),
        ResponseField.forEnum("viewType", "viewType", null, true, null),
        ResponseField.forInt("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null, true,
            null)
      )

      /**
       * type is required and goes through PaymentInstrumentTypes.safeValueOf. icon and isAvailable
       * are unwrapped with !! and throw when null.
       */
      operator fun invoke(reader: ResponseReader): PaymentType = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val type = PaymentInstrumentTypes.Companion.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        val displayName = readString(RESPONSE_FIELDS[2])!!
        val description = readString(RESPONSE_FIELDS[3])
        val icon =
            readObject<Icon>(RESPONSE_FIELDS[4]) { reader ->
              Icon(reader)
            }!!
        val isAvailable = readBoolean(RESPONSE_FIELDS[5])!!
        val errorMessage = readString(RESPONSE_FIELDS[6])
        val promotionText = readString(RESPONSE_FIELDS[7])
        // A null options list stays null, while a null entry inside it throws at it!!.
        val options = readList<Option>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Option> { reader ->
            Option(reader)
          }
        }?.map { it!! }
        // Actions follow the same list rules as options and are built through Action's invoke.
        val actions = readList<Action>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Action> { reader ->
            Action(reader)
          }
        }?.map { it!! }
        val health = readObject<Health3>(RESPONSE_FIELDS[10]) { reader ->
          Health3(reader)
        }
        // safeValueOf runs only when a viewType string is present; a null field leaves viewType
        // null.
        val viewType =
            readString(RESPONSE_FIELDS[11])?.let { ViewType.Companion.safeValueOf(it) }
        // Read as Int? with no range check, so any value the server sends, including 0 or a
        // negative number, is kept as given.
        val numberOfOptionsToDisplay = readInt(RESPONSE_FIELDS[12])
        // The constructor call is positional, so the argument order must follow the constructor
        // declaration.
        PaymentType(__typename, type, displayName, description, icon, isAvailable, errorMessage,
            promotionText, options, actions, health, viewType, numberOfOptionsToDisplay)
      }
    }
  }


    /**
     * Card type details for AsCardDetails.type: name, pattern, two integer lists validLength and
     * cvvLength, and a list of five-field Artwork items. All six properties are required,
     * including the three lists.
     */
    data class Type(
        val __typename: String,
        val name: String,
        val pattern: String,
        val validLength: List<Int>,
        val cvvLength: List<Int>,
        val artwork: List<Artwork>
    ) {
        companion object {
            /**
             * All six fields are non-optional. validLength and cvvLength are lists of scalars, and
             * artwork is a list of objects.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "name",
                        "name",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "pattern",
                        "pattern",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forList("validLength", "validLength", null, false, null),
                    ResponseField.forList("cvvLength", "cvvLength", null, false, null),
                    ResponseField.forList("artwork", "artwork", null, false, null)
                )

            /**
             * Each list goes through !! and then map { it!! }, so both a missing list and a null
             * element throw, while an empty list is accepted. For example, validLength [16, 19]
             * becomes a List of 16 and 19.
             */
            operator fun invoke(reader: ResponseReader): Type {
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                val pattern = reader.readString(RESPONSE_FIELDS[2])!!
                // Each item is read with the list item reader's readInt.
                val validLength = reader.readList<Int>(RESPONSE_FIELDS[3]) { it.readInt() }!!.map({ it!! })
                val cvvLength = reader.readList<Int>(RESPONSE_FIELDS[4]) { it.readInt() }!!.map({ it!! })
                // Artwork items are read as objects through Artwork's invoke.
                val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[5]) { it.readObject<Artwork> { itemReader ->
                    Artwork(itemReader)
                } }!!.map({ it!! })
                return Type(
                    __typename = typename,
                    name = name,
                    pattern = pattern,
                    validLength = validLength,
                    cvvLength = cvvLength,
                    artwork = artwork
                )
            }
        }

        /**
         * Writes the three lists item by item: validLength and cvvLength as ints, and artwork as
         * objects. The lists are non-null, so the value?. branch always runs.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], pattern)
                writer.writeList(RESPONSE_FIELDS[3], validLength) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeInt(item)
                    }
                }
                writer.writeList(RESPONSE_FIELDS[4], cvvLength) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeInt(item)
                    }
                }
                writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }
    }
}
