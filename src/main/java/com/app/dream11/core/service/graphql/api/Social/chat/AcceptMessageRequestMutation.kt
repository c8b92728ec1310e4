/*
 * Defines a GraphQL mutation that sends a channel URL and a guid and reads back one nullable
 * boolean. The two constructor values feed both the variable map and the input marshaller, under
 * the names channelUrl and guid that the query document declares. Request bodies are built by the
 * Apollo request body composer from this operation. Responses are parsed by the simple response
 * parser, which calls back through responseFieldMapper into Data.invoke. Data reads and writes its
 * single field through the shared RESPONSE_FIELDS entry.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as parseDocument
import okio.ByteString

data class AcceptMessageRequestMutation(
    val channelUrl: String,
    val guid: String
) : Mutation<AcceptMessageRequestMutation.Data, AcceptMessageRequestMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization of this data class; the anonymous object reads channelUrl and
   * guid from the enclosing instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // Builds a new map on each call; its keys must match the $channelUrl and $guid variables in
      // QUERY_DOCUMENT.
      val result = mutableMapOf<String, Any>()
      result["channelUrl"] = channelUrl
      result["guid"] = guid
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("channelUrl", channelUrl)
        writer.writeString("guid", guid)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that this overload reuses the BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  false,
      withQueryDocument =  true,
      scalarTypeAdapters =  scalarTypeAdapters
  )

  /**
   * With autoPersistQueries false and withQueryDocument true, this overload and the one above
   * always send the full minified query text rather than only the operation id.
   */
  override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  false,
      withQueryDocument =  true,
      scalarTypeAdapters =  ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  autoPersistQueries,
      withQueryDocument =  withQueryDocument,
      scalarTypeAdapters =  scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data needs no wrapping, so the parsed value, null included, is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val acceptMessageRequestV2: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeBoolean(RESPONSE_FIELDS[0], acceptMessageRequestV2)
      }

    companion object {
      /**
       * Both the marshaller and invoke use index 0 here. The argument map binds the server
       * argument userGuid to the variable guid, so the server's name differs from the Kotlin
       * property name. The true marks the field as optional, and null means it has no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean(
          "acceptMessageRequestV2", "acceptMessageRequestV2", mutableMapOf<String, Any>(
              "channelUrl" to mutableMapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "channelUrl"
            ),
              "userGuid" to mutableMapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "guid"
            )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Nullable because the field is declared optional in RESPONSE_FIELDS.
        val acceptMessageRequestV2 = reader.readBoolean(RESPONSE_FIELDS[0])


        return Data(
        acceptMessageRequestV2 = acceptMessageRequestV2
      )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3b9b6893592d5553ef87d34c0f0960dbfe178e084570a2f789675518198f8638"

    /**
     * The ${'$'} escapes yield literal dollar signs for the GraphQL variables, and trimMargin
     * strips the leading bars before the text is minified once, when the class is initialized.
     */
    val QUERY_DOCUMENT: String = parseDocument("""mutation AcceptMessageRequest(${'$'}channelUrl:String!, ${'$'}guid:String!) {
        |  acceptMessageRequestV2(channelUrl: ${'$'}channelUrl, userGuid: ${'$'}guid)
        |}
        |""".trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name in QUERY_DOCUMENT.
      override fun name(): String = "AcceptMessageRequest"
    }
  }
}
