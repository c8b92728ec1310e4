/*
 * Defines a GraphQL mutation for the Apollo client that sends a channel URL and a guid, then reads
 * back a nullable Boolean named declineMessageRequestV2. The outer class supplies the query text,
 * operation id and name, and serializes its two constructor values as variables. Every parse
 * overload ends in SimpleOperationResponseParser, which builds Data through responseFieldMapper.
 * Data reads and writes its single field through RESPONSE_FIELDS[0], whose argument map binds the
 * userGuid argument to the guid variable.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeclineMessageRequestMutation(public val channelUrl: String, public val guid: String) :
    Mutation<DeclineMessageRequestMutation.Data, DeclineMessageRequestMutation.Data,
    Operation.Variables> {
  /**
   * Keeps this anonymous object out of Java serialization of the mutation; only the two
   * constructor properties hold state.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $channelUrl and $guid names in QUERY_DOCUMENT, and a new map is
    // built on every call.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = channelUrl
      result["guid"] = guid
      return result
    }

    // Both values are non-null Kotlin Strings, which fits the String! types declared in the query.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("channelUrl", channelUrl)
        writer.writeString("guid", guid)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing goes through Data.invoke, so the response reader reads exactly the one declared field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and hands it to the BufferedSource overload; the
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * From the parameter order of the three-argument overload, false and true mean no automatic
   * persisted query, and the full query document is included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the value unchanged, because Data is used both as the raw type and the wrapped type.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * The Boolean can be null because the field is declared optional, as the true argument to
   * forBoolean shows.
   */
  data class Data(
    public val declineMessageRequestV2: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.declineMessageRequestV2)
      }
    }

    companion object {
      // The field's arguments refer to the operation's variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("declineMessageRequestV2",
            "declineMessageRequestV2", mapOf<String, Any>(
            "channelUrl" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "channelUrl"
            ),
            "userGuid" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "guid"
            )
        ), true, null)
        )

      /**
       * Uses the same RESPONSE_FIELDS[0] as the marshaller, so reading and writing stay symmetric.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readBoolean(RESPONSE_FIELDS[0])
        )
      }

      /**
       * Builds a new mapper on each call, the same way responseFieldMapper does.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        val instance = ResponseFieldMapper.invoke { Data.invoke(it) }
        return instance
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b9a56c0d42f7ee2974a35a3c49daa135c166841f884d40efaedfd4c9159d2e36"

    /**
     * ${'$'} gives a literal dollar sign in the Kotlin string, and the text is minified once, when
     * the companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeclineMessageRequestMutation(${'$'}channelUrl:String!, ${'$'}guid:String!) {\n  declineMessageRequestV2(channelUrl:${'$'}channelUrl, userGuid: ${'$'}guid)\n}")

    /**
     * This name is returned by name() and must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeclineMessageRequestMutation"
    }
  }
}
