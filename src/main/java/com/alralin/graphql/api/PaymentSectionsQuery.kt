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
import com.apollographql.apollo.api.internal.InputFieldMarshaller as FieldMarshaller
import okio.ByteString
import java.io.IOException

data class PaymentSectionsQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String
)  : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  /**
   * Kept out of Java serialization. Because it is declared in the body rather than the
   * constructor, it is also left out of the data class equals, hashCode and copy.
   */
  @Transient
  private val variables = object : Operation.Variables() {

    // Keys must match the $-variable names declared in QUERY_DOCUMENT. A misspelled key sends a
    // value the server never binds.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = merchantKey
      this["accountKey"] = accountKey
      this["customerId"] = customerId
      this["checksum"] = checksum
      this["base64Request"] = base64Request
    }

    // Writes the same five names as valueMap. All are declared String! in the query, so each is
    // written as a non-null string.
    override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller.invoke { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
      }
  }

  
  data class Action(
    val __typename: String,
    val type: String,
    val displayName: String?,
    val icon: Icon4?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?
  ) {
    fun marshaller(): FieldMarshaller = FieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      // A null icon is written as a null object rather than being skipped.
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], isAvailable)
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeString(RESPONSE_FIELDS[6], promotionText)
    }

    companion object {
      /**
       * Index order here is shared by invoke and marshaller, so reordering or inserting an entry
       * shifts every positional read and write below. Entries 0 and 1 are declared non-optional;
       * the rest may be absent.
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

      operator fun invoke(reader: ResponseReader): Action = with(reader) {
        // The !! turns a missing __typename or type into a NullPointerException rather than
        // building an Action with a null required field.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val type = readString(RESPONSE_FIELDS[1])!!
        val displayName = readString(RESPONSE_FIELDS[2])
        // Yields null when the response has no icon object, so the nested reader runs only when
        // one is present.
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

  
  companion object {
    /**
     * Identifies this exact query document. If QUERY_DOCUMENT changes, this value no longer
     * matches it, and a server that resolves operations by id would run something else.
     */
    const val OPERATION_ID: String =
        "c98b53fc6f20c18106522bcaceef743d1f3f4b3b624727da2e577c6702d8629c"

    /**
     * paymentFlow and version are fixed literals in the query, not variables, so callers cannot
     * change them. The ${'$'} form emits a literal dollar sign inside the raw string. trimMargin
     * strips the leading bars before minification.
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
     * The name must equal the operation name declared in QUERY_DOCUMENT, which is PaymentSections.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PaymentSections"
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every response is mapped through Data, whose field order must follow the selection set in
   * QUERY_DOCUMENT.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * Parses with the given adapters. Malformed input surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so the source-based overload can consume them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never relies on a persisted-query id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Callers of this overload choose whether to send the id, the document, or both. With
   * withQueryDocument false, the server sees only the variables and OPERATION_ID.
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

  
  override fun operationId() = OPERATION_ID

  /**
   * Returns the parsed data unchanged, because the wrapped type and the data type are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

}
