/*
 * Builds and decodes one GraphQL query that asks the server for install attribution fields
 * (campaign, content, medium, source) selected by an id, an event type and a device. The three
 * constructor values feed the variables object, which exposes them as a map and writes them as
 * string inputs into the request body built by OperationRequestBodyComposer.
 * SimpleOperationResponseParser reads responses through responseFieldMapper into Data, then
 * Appflyer, then Install, and each type reads its own RESPONSE_FIELDS by index. Each type's
 * marshaller writes the same fields back out, so those arrays must stay in step with
 * QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FetchAppsFlyerDataQuery(
  val id: String,
  val eventType: String,
  val device: String
) : Query<FetchAppsFlyerDataQuery.Data, FetchAppsFlyerDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $id, $eventType and $device names declared in QUERY_DOCUMENT, or the
    // server sees unbound variables.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      result["eventType"] = eventType
      result["device"] = device
      return result
    }

    // Writes the same three values as GraphQL String inputs when the request body is composed.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("id", id)
        writer.writeString("eventType", eventType)
        writer.writeString("device", device)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with the root reader to build Data, which then reads the nested objects.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so byte input goes through the same parsing path as a
   * stream.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and turns automatic persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose whether the query text is sent and whether persisted queries are used,
   * for example sending only the operation id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val appflyer: Appflyer?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], appflyer?.marshaller())
    }

    companion object {
      /**
       * The arguments are variable references, so the server fills them from the variables map
       * rather than from literal values; the true flag marks appflyer as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("appflyer", "appflyer",
          mapOf<String, Any>(
          "device" to mapOf("kind" to "Variable", "variableName" to "device"),
            "eventType" to mapOf("kind" to "Variable", "variableName" to "eventType"),
            "id" to mapOf("kind" to "Variable", "variableName" to "id")
        )
          , true, null))

      operator fun invoke(reader: ResponseReader): Data {
        // readObject yields null when the field is null in the response, and only then is no
        // Appflyer built.
        val appflyer = reader.readObject<Appflyer>(RESPONSE_FIELDS[0]) { reader ->
          Appflyer(reader)
        }
        return Data(appflyer = appflyer)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Appflyer(
    val __typename: String = "DeviceEventData",
    val install: Install?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(Appflyer.RESPONSE_FIELDS[0], this.__typename)
      it.writeObject(Appflyer.RESPONSE_FIELDS[1], this.install?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forObject("install", "install", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Appflyer {
        // The field is declared non-null, so a response missing __typename throws
        // NullPointerException here instead of producing an Appflyer.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val install = reader.readObject<Install>(RESPONSE_FIELDS[1]) { reader ->
          Install(reader)
        }
        return Appflyer(__typename, install)
      }

      fun Mapper(): ResponseFieldMapper<Appflyer> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Install(
    val __typename: String = "Install",
    val campaign: String?,
    val content: String?,
    val medium: String?,
    val source: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(Install.RESPONSE_FIELDS[0], this.__typename)
      it.writeString(Install.RESPONSE_FIELDS[1], this.campaign)
      it.writeString(Install.RESPONSE_FIELDS[2], this.content)
      it.writeString(Install.RESPONSE_FIELDS[3], this.medium)
      it.writeString(Install.RESPONSE_FIELDS[4], this.source)
    }

    companion object {
      /**
       * Indexes 0 through 4 are used by both invoke and marshaller, so reordering this array
       * changes which value lands in which field.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("campaign", "campaign", null, true, null), 
          ResponseField.forString("content", "content", null, true, null), 
          ResponseField.forString("medium", "medium", null, true, null), 
          ResponseField.forString("source", "source", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Install {
        // Only __typename is forced non-null; the four attribution strings may each come back
        // null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val campaign = reader.readString(RESPONSE_FIELDS[1])
        val content = reader.readString(RESPONSE_FIELDS[2])
        val medium = reader.readString(RESPONSE_FIELDS[3])
        val source = reader.readString(RESPONSE_FIELDS[4])
        return Install(__typename, campaign, content, medium, source)
      }

      fun Mapper(): ResponseFieldMapper<Install> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9a0f8b1e1acfb9abe60916b94eb62027834eb935b5b759e143ced71c9a70a733"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign for GraphQL variables, trimMargin
     * drops the leading bars, and minify compacts the whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query FetchAppsFlyerData(${'$'}id: String!, ${'$'}eventType: String!, ${'$'}device:String!) {
    |  appflyer(device : ${'$'}device, eventType : ${'$'}eventType, id: ${'$'}id) {
    |    __typename
    |    install {
    |      __typename
    |      campaign
    |      content
    |      medium
    |      source
    |    }
    |  }
    |}
    """.trimMargin())

    /**
     * The name matches the query name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchAppsFlyerData"
    }
  }
}
