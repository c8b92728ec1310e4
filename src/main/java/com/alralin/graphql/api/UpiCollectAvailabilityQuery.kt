/*
 * Describes one GraphQL query that asks the server whether UPI collect is available for a
 * merchant, account and customer request, and turns the JSON reply into nested Kotlin data
 * classes. The five constructor values feed a variables object; composeRequestBody hands the query
 * to OperationRequestBodyComposer, which writes QUERY_DOCUMENT and those variables into the
 * request body. Every parse overload ends in ResponseParser, which calls responseFieldMapper to
 * build Data; Data then builds UpiCollectAvailability, which builds Health, which builds Icon.
 * Each class reads its fields by index into its own RESPONSE_FIELDS array, and each marshaller
 * writes the same fields back out in the same index order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.alralin.graphql.type.Customer
import java.io.IOException
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpiCollectAvailabilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Query<UpiCollectAvailabilityQuery.Data, UpiCollectAvailabilityQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the dollar-prefixed variable names in QUERY_DOCUMENT and the
    // variableName entries in Data.RESPONSE_FIELDS; a new map is built on each call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = this@UpiCollectAvailabilityQuery.merchantKey
      this["accountKey"] = this@UpiCollectAvailabilityQuery.accountKey
      this["customer"] = this@UpiCollectAvailabilityQuery.customer
      this["base64Request"] = this@UpiCollectAvailabilityQuery.base64Request
      this["checksum"] = this@UpiCollectAvailabilityQuery.checksum
    }

    // All five values are non-null, matching the String! and Customer! declarations in the
    // document; customer is written as a nested object through Customer's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", this@UpiCollectAvailabilityQuery.merchantKey)
      writer.writeString("accountKey", this@UpiCollectAvailabilityQuery.accountKey)
      writer.writeObject("customer", this@UpiCollectAvailabilityQuery.customer.marshaller())
      writer.writeString("base64Request", this@UpiCollectAvailabilityQuery.base64Request)
      writer.writeString("checksum", this@UpiCollectAvailabilityQuery.checksum)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query's raw and wrapped data types are both Data, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Invoked during parsing with a reader over the response's data object; it delegates to
   * Data.invoke, which starts the nested read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { `$reader`,
      ->
    UpiCollectAvailabilityQuery.Data(`$reader`)
  }

  /**
   * The other three parse overloads delegate here: ByteString input is copied into a Buffer, and
   * the overloads without adapters use ScalarTypeAdapters.DEFAULT. Malformed input surfaces as
   * IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = ResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean automatic persisted queries are off and the full query document
   * is included, as the parameter names of the three-argument overload show.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose those flags, for example true and false to send a request without the
   * document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response; upiCollectAvailability is nullable because its field is declared
   * optional, so a null from the server yields Data with a null value rather than an error.
   */
  data class Data(
    val upiCollectAvailability: UpiCollectAvailability?
  ) : Operation.Data {
    // Writes null for the field when upiCollectAvailability is absent, mirroring the read in
    // invoke.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { `$writer` ->
      `$writer`.writeObject(RESPONSE_FIELDS[0], upiCollectAvailability?.marshaller())
    }

    companion object {
      /**
       * Each argument map has kind Variable, which binds the argument to the query variable of the
       * same name rather than to a literal; index 0 is shared by invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "upiCollectAvailability",
          fieldName = "upiCollectAvailability",
          arguments = mapOf<String, Any>(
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
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "base64Request"
            ),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "checksum"
            )
          ),
          optional = true,
          conditions = null
        )
      )

      operator fun invoke(`$reader`: ResponseReader): Data = `$reader`.run {
        // The lambda turns the nested reader into an UpiCollectAvailability; the result stays null
        // when the field is null.
        val upiCollectAvailability = readObject<UpiCollectAvailability>(RESPONSE_FIELDS[0]) { reader
            ->
          UpiCollectAvailability(reader)
        }
        Data(
          upiCollectAvailability = upiCollectAvailability
        )
      }
    }
  }

  /**
   * Availability result: isDisabled is required, while health is optional and may be null.
   */
  data class UpiCollectAvailability(
    val __typename: String,
    val isDisabled: Boolean,
    val health: Health?
  ) {
    /**
     * Write order and indices follow RESPONSE_FIELDS: 0 is __typename, 1 is isDisabled, 2 is
     * health.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { `$writer` ->
      `$writer`.writeString(RESPONSE_FIELDS[0], __typename)
      `$writer`.writeBoolean(RESPONSE_FIELDS[1], isDisabled)
      `$writer`.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forBoolean(
          responseName = "isDisabled",
          fieldName = "isDisabled",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "health",
          fieldName = "health",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * The two !! reads throw NullPointerException if __typename or isDisabled comes back null,
       * matching their optional = false declarations; only health may be missing.
       */
      operator fun invoke(`$reader`: ResponseReader): UpiCollectAvailability = `$reader`.run {
        UpiCollectAvailability(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            isDisabled = readBoolean(RESPONSE_FIELDS[1])!!,
            health = readObject<Health>(RESPONSE_FIELDS[2]) { reader ->
            Health(reader)
          }
            )
      }
    }
  }

  /**
   * Display data for the availability state; disablePayment is the only nullable scalar here, and
   * icon is an optional nested object.
   */
  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val textColor: String,
    val backgroundColor: String,
    val icon: Icon?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { `$writer` ->
      `$writer`.writeString(RESPONSE_FIELDS[0], __typename)
      // disablePayment goes out as given, so a null Boolean is written as a null field.
      `$writer`.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      `$writer`.writeString(RESPONSE_FIELDS[2], message)
      `$writer`.writeString(RESPONSE_FIELDS[3], textColor)
      `$writer`.writeString(RESPONSE_FIELDS[4], backgroundColor)
      `$writer`.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forBoolean(
          responseName = "disablePayment",
          fieldName = "disablePayment",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "message",
          fieldName = "message",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "textColor",
          fieldName = "textColor",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "backgroundColor",
          fieldName = "backgroundColor",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "icon",
          fieldName = "icon",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * Indices 0, 2, 3 and 4 are required strings read with !!, so a null in any of them throws;
       * disablePayment at index 1 passes null through, and icon at index 5 is null when absent.
       */
      operator fun invoke(`$reader`: ResponseReader): Health = `$reader`.run {
        Health(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            disablePayment = readBoolean(RESPONSE_FIELDS[1]),
            message = readString(RESPONSE_FIELDS[2])!!,
            textColor = readString(RESPONSE_FIELDS[3])!!,
            backgroundColor = readString(RESPONSE_FIELDS[4])!!,
            icon = readObject<Icon>(RESPONSE_FIELDS[5]) { reader ->
            Icon(reader)
          }
            )
      }
    }
  }

  /**
   * Leaf of the response tree: both fields are required strings.
   */
  data class Icon(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { `$writer` ->
      `$writer`.writeString(RESPONSE_FIELDS[0], __typename)
      `$writer`.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "src",
          fieldName = "src",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      operator fun invoke(`$reader`: ResponseReader): Icon = `$reader`.run {
        // Both reads use !!, so a null __typename or src throws NullPointerException.
        Icon(__typename = readString(RESPONSE_FIELDS[0])!!, src = readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "f5b008a436e2aec7a1772290ea9f3bf5cd76c1b29fbcecfd74568a7cc869b5b1"

    /**
     * The raw string uses dollar-quote expressions because raw strings have no escapes; trimMargin
     * removes the leading bars and indentation before minify compacts the text once, at class
     * load. Adding a field to this selection set needs a matching RESPONSE_FIELDS entry, property,
     * invoke read and marshaller write in the owning class, at the same index.
     */
    private val QUERY_DOCUMENT: String = minify(
        """
        |query upiCollectAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  upiCollectAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
        |    __typename
        |    isDisabled
        |    health {
        |      __typename
        |      disablePayment
        |      message
        |      textColor
        |      backgroundColor
        |      icon {
        |        __typename
        |        src
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "upiCollectAvailability"
    }
  }
}
