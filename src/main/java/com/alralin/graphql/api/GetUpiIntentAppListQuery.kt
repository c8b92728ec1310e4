/*
 * Defines a GraphQL query operation for the Apollo runtime: it sends five required variables and
 * reads back a nullable list of apps, each with a nested health object and icon. The variables
 * object gives both a map view and a marshaller over the same five constructor values. The
 * composeRequestBody overloads hand the operation itself to the request composer, which pulls the
 * document, name and variables from it. The parse overloads funnel bytes into one BufferedSource
 * path that reaches responseFieldMapper, so Data, UpiIntentApp, Health and Icon each build
 * themselves from a ResponseReader through their RESPONSE_FIELDS array. Each marshaller writes the
 * same fields by the same indexes, so a type's reader, writer and array must stay aligned.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.ByteString
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer as SourceBuffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as toDocument

/**
 * An immutable operation value. Data class equality and hashing cover only these five constructor
 * values, not the variables field declared in the body.
 */
data class GetUpiIntentAppListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Query<GetUpiIntentAppListQuery.Data, GetUpiIntentAppListQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed data unchanged, which is why the wrapped type parameter is Data itself.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    // Each key must match a $ variable in QUERY_DOCUMENT and a variableName entry in
    // Data.RESPONSE_FIELDS, or the argument will not resolve.
    override fun valueMap(): Map<String, Any> = mapOf<String, Any>(
          "merchantKey" to merchantKey,
          "accountKey" to accountKey,
          "customer" to customer,
          "base64Request" to base64Request,
          "checksum" to checksum
        )

    override fun marshaller(): InputFieldMarshaller  {
      return InputFieldMarshaller() {
          writer: InputFieldWriter ->
          writer.writeString("merchantKey", merchantKey)
    
          writer.writeString("accountKey", accountKey)
    
          // The customer value is written as a nested input object through its own marshaller,
          // unlike the four plain strings.
          writer.writeObject("customer", customer.marshaller())
    
          writer.writeString("base64Request", base64Request)
    
          writer.writeString("checksum", checksum)
      }
    }
  }


  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this for the top-level object, and it delegates to the Data companion invoke
   * operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper() {
          responseReader: ResponseReader ->
          Data(responseReader)
      }


  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * Okio's write returns the same buffer, so the freshly filled buffer goes straight to the
   * BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(SourceBuffer().write(byteString), scalarTypeAdapters)
  /**
   * Falls back to the default adapters because the operation declares no custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)


  /**
   * Only this overload passes the caller's flags through. The two below fix autoPersistQueries to
   * false and withQueryDocument to true, so they always send the full document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )
  override fun composeRequestBody(): ByteString =
      RequestComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Both the list and its items are nullable, which matches the optional flag true on the field
   * below.
   */
  data class Data(
    val upiIntentApps: List<UpiIntentApp?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller  {
      return ResponseFieldMarshaller() {
          writer: ResponseWriter ->
          writer.writeList(RESPONSE_FIELDS[0],
          upiIntentApps) {
              // A null list leaves this lambda writing nothing. A null item is still written as a
              // null object, so list positions are kept.
              value: List<UpiIntentApp?>?, listItemWriter: ResponseWriter.ListItemWriter ->
              value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
      } 
    }

    companion object {
      /**
       * Each argument is a Variable reference by name rather than a literal. The field's arguments
       * are therefore taken from the current operation variables, so renaming a variable means
       * changing valueMap and this map together.
       */
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forList("upiIntentApps", "upiIntentApps", mapOf<String, Any>(
      "merchantKey" to mapOf<String, Any>(
      "kind" to "Variable", 
      "variableName" to "merchantKey"), 
      "accountKey" to mapOf<String, Any>(
      "kind" to "Variable", 
      "variableName" to "accountKey"), 
      "customer" to mapOf<String, Any>(
      "kind" to "Variable", 
      "variableName" to "customer"), 
      "base64Request" to mapOf<String, Any>(
      "kind" to "Variable", 
      "variableName" to "base64Request"), 
      "checksum" to mapOf<String, Any>(
      "kind" to "Variable", 
      "variableName" to "checksum")), true, null)
      )
      operator fun invoke(reader: ResponseReader): Data {
        // Inside the lambdas the name reader shadows the outer one. Each list item yields its own
        // object reader, and each non-null item becomes an UpiIntentApp.
        val upiIntentApps = reader.readList<UpiIntentApp>(RESPONSE_FIELDS[0]) { reader: ResponseReader.ListItemReader ->
          reader.readObject<UpiIntentApp> {
              reader: ResponseReader ->
              UpiIntentApp(reader)
          }
        }
        return Data(
          upiIntentApps = upiIntentApps
        )
      }
  }

  }

  /**
   * One app entry. Every field except health is declared non-null in RESPONSE_FIELDS.
   */
  data class UpiIntentApp(
    val __typename: String,
    val isBlacklisted: Boolean,
    val name: String,
    val health: Health?
  ) {
    fun marshaller(): ResponseFieldMarshaller  {
      return ResponseFieldMarshaller() {
          writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], isBlacklisted)
          writer.writeString(RESPONSE_FIELDS[2], name)
          writer.writeObject(RESPONSE_FIELDS[3], health?.marshaller())
      } 
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isBlacklisted", "isBlacklisted", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("health", "health", null, true, null)
      )
      operator fun invoke(reader: ResponseReader): UpiIntentApp {
        // The !! turns a missing required value into a NullPointerException during parsing,
        // instead of a half-built object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isBlacklisted = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // Health is optional, so it has no !! and stays null when the response omits it.
        val health = reader.readObject<Health>(RESPONSE_FIELDS[3]) { reader: ResponseReader ->
          Health(reader)
        }
        return UpiIntentApp(
          __typename = __typename, 
          isBlacklisted = isBlacklisted, 
          name = name, 
          health = health
        )
      }
  }

  }

  /**
   * Among its scalars only disablePayment is nullable. Icon is the only nested object.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller  {
      return ResponseFieldMarshaller() {
          writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], message)
          writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      } 
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): Health {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        // No !! here, because disablePayment is flagged optional, so a missing value stays null.
        val disablePayment = reader.readBoolean(RESPONSE_FIELDS[2])
        // Icon is nested one level below health and is parsed by the same pattern, through its own
        // invoke operator.
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader: ResponseReader ->
          Icon(reader)
        }
        val textColor = reader.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        return Health(
          __typename = __typename, 
          message = message, 
          disablePayment = disablePayment, 
          icon = icon, 
          textColor = textColor, 
          backgroundColor = backgroundColor
        )
      }
  }

  }

  /**
   * Icon data. Only src is required besides __typename, while the size and type fields may be
   * absent.
   */
  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller  {
      return ResponseFieldMarshaller() {
          writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
          // writeInt accepts a nullable value, so a missing height or width is written back as
          // null.
          writer.writeInt(RESPONSE_FIELDS[2], height)
          writer.writeInt(RESPONSE_FIELDS[3], width)
          writer.writeString(RESPONSE_FIELDS[4], type)
      } 
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )
      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        // Height and width are read without !! because both fields are flagged optional.
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Icon(
          __typename = __typename, 
          src = src, 
          height = height, 
          width = width, 
          type = type
        )
      }
  }

  }

  companion object {
    /**
     * The escaped \$ keeps Kotlin from treating $merchantKey and the others as string templates,
     * so the literal GraphQL variable names survive. minify strips the layout whitespace before
     * the text is stored.
     */
    val QUERY_DOCUMENT: String = toDocument("query GetUpiIntentAppList(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!) {\n  upiIntentApps(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, base64Request: \$base64Request, checksum: \$checksum) {\n    __typename\n    isBlacklisted\n    name\n    health {\n      __typename\n      message\n      disablePayment\n      icon {\n        __typename\n        src\n        height\n        width\n        type\n      }\n      textColor\n      backgroundColor\n    }\n  }\n}")

    /**
     * A fixed constant returned by operationId(). It is not computed from QUERY_DOCUMENT here, so
     * editing the document text leaves this value unchanged.
     */
    const val OPERATION_ID = "4ed846ff9e57da2835b93ee70b75b736a547820fedbd44448ee9196d3e01296b"
    /**
     * The name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUpiIntentAppList"
    }
  }
}
