/*
 * Sends a GraphQL mutation that passes one integer user id to the blockV2 field and reads back a
 * typename, a message and a status. The anonymous Variables object captures secondUserId, so the
 * value map and the input marshaller always send the same id. composeRequestBody pairs those
 * variables with the minified QUERY_DOCUMENT. Every parse overload ends in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper; Data then reads
 * the nested BlockV2. The marshallers write fields in the same index order as each RESPONSE_FIELDS
 * array.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.BufferedSource
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.ByteString
import java.io.IOException

data class BlockMutation(
  val secondUserId: Int
) : Mutation<BlockMutation.Data, BlockMutation.Data, Operation.Variables> {
  /**
   * Transient, so serializing this data class leaves the variables object out; only secondUserId
   * is the real state.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $secondUserId variable in QUERY_DOCUMENT and the name written by
      // the marshaller below, or the server will not bind the argument.
      result["secondUserId"] = secondUserId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer -> writer.writeInt("secondUserId", secondUserId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  @Throws(IOException::class)
  override
      /**
       * The other three parse overloads funnel here: ByteString input is wrapped in a Buffer, and
       * ScalarTypeAdapters.DEFAULT is used when no adapters are given.
       */
      fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the parameter names of the three-argument overload, false turns off automatic
   * persisted queries and true includes the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override
      fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data already serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader -> Data.invoke(responseReader) }

  data class Data(
    val blockV2: BlockV2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeObject(RESPONSE_FIELDS[0], blockV2?.marshaller())
    }

    companion object {
      /**
       * The argument map makes secondUserId refer to the operation variable rather than a literal
       * value. The true marks blockV2 as nullable in the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "blockV2",
            "blockV2",
            mapOf(
                      	"kind" to "Variable",
                      	"variableName" to "secondUserId"
            ).let { kotlin.collections.mapOf("secondUserId" to it) },
            true,
            null
          )
      )

      operator fun invoke(reader: ResponseReader): Data =
          reader.run {
            val blockV2 = reader.readObject<BlockV2>(RESPONSE_FIELDS[0]) { reader -> BlockV2.invoke(reader) }
            Data(
              blockV2 = blockV2
            )
          }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          invoke(responseReader) }
    }
  }

  data class BlockV2(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BlockV2 = reader.run {
        // All three fields are non-nullable. If any of them is null, !! throws a
        // NullPointerException, so parsing fails instead of producing a partial BlockV2.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        val status = reader.readString(RESPONSE_FIELDS[2])!!.let { MyConnectionStatus.safeValueOf(it) }
        BlockV2(
          __typename = __typename,
          message = message,
          status = status
        )
      }

      fun Mapper(): ResponseFieldMapper<BlockV2> = ResponseFieldMapper { responseReader ->
          invoke(responseReader) }
    }
  }

  companion object {
    /**
     * This fixed id is returned by operationId() and is separate from the query text.
     */
    const val OPERATION_ID: String =
        "3870d59ac9ccb30a58c9cdb217b5d5a862206ce83768337bd9bdad349784a347"

    /**
     * trimMargin strips the leading "|" margins and minify compacts the whitespace. ${'$'}
     * produces a literal $ so that $secondUserId is not read as Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation BlockMutation(${'$'}secondUserId: Int!) {
          |  blockV2(secondUserId:${'$'}secondUserId) {
          |    __typename
          |    message
          |    status
          |  }
          |}
          """.trimMargin()
        )

    /**
     * This name must stay equal to the operation name "BlockMutation" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BlockMutation"
    }
  }
}
