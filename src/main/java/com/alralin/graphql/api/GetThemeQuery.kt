/*
 * Defines a GraphQL query that fetches a theme for a merchant, account and customer, using
 * Apollo's operation interfaces. Outgoing, composeRequestBody hands this object to the request
 * body composer, which takes the query document, operation id and variables from it. Incoming,
 * every parse overload ends in the simple response parser, which calls responseFieldMapper to
 * build Data, then Theme, then Logo through their companion invoke functions. Each nested class
 * reads and writes the same RESPONSE_FIELDS array, so a field's index means the same thing in both
 * directions.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as ResponseMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParsing
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as normalize
import okio.ByteString

/**
 * base64Request defaults to absent, which leaves it out of both the variable map and the written
 * JSON; a defined Input whose value is null is still written.
 */
data class GetThemeQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val base64Request: Input<String?> = Input.absent(),
  val checksum: String
) : Query<GetThemeQuery.Data, GetThemeQuery.Data, Operation.Variables> {
  /**
   * Marks the backing field transient, so Java serialization skips the anonymous Variables object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Rebuilt on every call from the current properties, so it always reflects this instance.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customerId", customerId)
      // Skipping the key, rather than putting null, lets the server tell an omitted variable from
      // an explicit null.
      if (base64Request.defined) {
        put("base64Request", base64Request.value)
      }
      put("checksum", checksum)
    }

    // Writes the same keys under the same absent-skipping rule as valueMap; change both together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("customerId", customerId)
      if (base64Request.defined) {
        writer.writeString("base64Request", base64Request.value)
      }
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * Returned as is; the body composer may send it in place of the document when persisted queries
   * are requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Identity, because the query's data type and wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other parse overloads all delegate here: ByteString input is wrapped in an okio Buffer,
   * and calls without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = ResponseParsing.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the full query text goes
   * in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val theme: Theme?
  ) : Operation.Data {
    // A null theme writes a null object under the theme field.
    override fun marshaller(): ResponseMarshaller  = ResponseMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], theme?.marshaller())
    }
    companion object {
      /**
       * Each argument refers to the operation variable of the same name, while version is the
       * fixed literal V2; the true flag marks theme as nullable, matching Theme?.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("theme", "theme", mapOf("merchantKey"
          to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
          "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "customerId"
          to mapOf("kind" to "Variable", "variableName" to "customerId"), "base64Request" to
          mapOf("kind" to "Variable", "variableName" to "base64Request"), "checksum" to
          mapOf("kind" to "Variable", "variableName" to "checksum"), "version" to "V2"), true, null))
      operator fun invoke(reader: ResponseReader): Data {
        // The reader yields null when the response has a null theme, so Data(theme = null) is a
        // normal result.
        val theme = reader.readObject<Theme>(RESPONSE_FIELDS[0]) { reader ->
          Theme(reader)
        }

        return Data(
        theme = theme
      )
      }
    }
  }

  data class Theme(
    val __typename: String,
    val logo: Logo?,
    val headerColor: String?,
    val headerTextColor: String?,
    val brandName: String?,
    val buttonPrimaryColor: String?,
    val buttonPrimaryTextColor: String?
  ) {
    fun marshaller(): ResponseMarshaller  = ResponseMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], logo?.marshaller())
      it.writeString(RESPONSE_FIELDS[2], headerColor)
      it.writeString(RESPONSE_FIELDS[3], headerTextColor)
      it.writeString(RESPONSE_FIELDS[4], brandName)
      it.writeString(RESPONSE_FIELDS[5], buttonPrimaryColor)
      it.writeString(RESPONSE_FIELDS[6], buttonPrimaryTextColor)
    }
    companion object {
      /**
       * Entry order sets the indices used by marshaller and invoke: __typename is 0 and non-null,
       * while logo and the five colour and name strings, 1 to 6, are nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("logo", "logo", null, true, null), ResponseField.forString("headerColor",
          "headerColor", null, true, null), ResponseField.forString("headerTextColor",
          "headerTextColor", null, true, null), ResponseField.forString("brandName",
          "brandName", null, true, null), ResponseField.forString("buttonPrimaryColor",
          "buttonPrimaryColor", null, true, null), ResponseField.forString("buttonPrimaryTextColor",
          "buttonPrimaryTextColor", null, true, null))
      operator fun invoke(reader: ResponseReader): Theme {
        // The !! throws NullPointerException if __typename comes back null, since the constructor
        // requires a String.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val logo = reader.readObject<Logo>(RESPONSE_FIELDS[1]) { reader ->
          Logo(reader)
        }

        // Nullable string fields pass through as null when missing or null.
        val headerColor = reader.readString(RESPONSE_FIELDS[2])
        val headerTextColor = reader.readString(RESPONSE_FIELDS[3])
        val brandName = reader.readString(RESPONSE_FIELDS[4])
        val buttonPrimaryColor = reader.readString(RESPONSE_FIELDS[5])
        val buttonPrimaryTextColor = reader.readString(RESPONSE_FIELDS[6])

        return Theme(
        __typename = __typename,
        logo = logo,
        headerColor = headerColor,
        headerTextColor = headerTextColor,
        brandName = brandName,
        buttonPrimaryColor = buttonPrimaryColor,
        buttonPrimaryTextColor = buttonPrimaryTextColor
      )
      }
    }
  }

  data class Logo(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseMarshaller  = ResponseMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }
    companion object {
      /**
       * Both fields are declared non-null, so invoke asserts each with !! and fails on a null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null))
      operator fun invoke(reader: ResponseReader): Logo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return Logo(
        __typename = __typename,
        src = src
      )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "f1f9858c90b585b565e1df8aba3835bfb39c43245a4695844a1aeefe7214733e"

    /**
     * Built once. ${'$'} puts a literal dollar sign inside the raw string, trimMargin drops the
     * leading bars, and the minifier then compacts the text. base64Request is the only variable
     * without !, which matches its Input wrapper.
     */
    val QUERY_DOCUMENT: String = normalize(
      """
        |query getTheme(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}base64Request: String, ${'$'}checksum: String!) {
        |  theme(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
        |    logo {
        |      __typename
        |      src
        |    }
        |    headerColor
        |    headerTextColor
        |    brandName
        |    buttonPrimaryColor
        |    buttonPrimaryTextColor
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns getTheme, the same name the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getTheme"
    }
  }
}
