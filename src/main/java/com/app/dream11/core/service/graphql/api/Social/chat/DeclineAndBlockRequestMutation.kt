/*
 * Defines an Apollo GraphQL mutation that sends a channel URL and a user guid to the server's
 * declineAndBlockV2 field and reads back a message and a connection status. The mutation supplies
 * its variables, query document and id to Apollo's request body composer. Every parse overload
 * ends in the BufferedSource overload, which hands the response to Data's invoke. Data reads the
 * nested object through DeclineAndBlockV2's invoke, and each marshaller writes fields back in the
 * order of its RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as OperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Equality and hashing come from the two constructor values, so two instances with the same
 * channelUrl and guid compare equal.
 */
data class DeclineAndBlockRequestMutation(
  val channelUrl: String,
  val guid: String
) : Mutation<DeclineAndBlockRequestMutation.Data, DeclineAndBlockRequestMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped result type, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data.invoke(reader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      OperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writing the bytes into a fresh Buffer lets the ByteString form reuse the stream parser above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body leaves out the operation id and includes the full query document; the
   * three-argument overload lets callers choose either.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    withOperationId: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(this, withOperationId, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The keys written by valueMap and marshaller must match the $channelUrl and $guid variables
   * declared in QUERY_DOCUMENT, or the server sees unbound variables.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
          val result = mutableMapOf<String, Any?>()
          result.put("channelUrl", channelUrl)
          // The guid value travels under the variable name guid; the document binds it to the
          // server argument userGuid.
          result.put("guid", guid)
          return result
      }

      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("channelUrl", channelUrl)
          writer.writeString("guid", guid)
      }
  }

  data class Data(val declineAndBlockV2: DeclineAndBlockV2?) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], declineAndBlockV2?.marshaller())
      }

      companion object {
          /**
           * The argument map ties the field's channelUrl and userGuid arguments to the operation
           * variables, so userGuid reads from the variable named guid. The true flag marks the
           * field optional, matching the nullable declineAndBlockV2.
           */
          private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject(
                  "declineAndBlockV2", "declineAndBlockV2", mapOf(
                      "channelUrl" to mapOf(
                          "kind" to "Variable", "variableName" to "channelUrl"
                      ), "userGuid" to mapOf(
                          "kind" to "Variable", "variableName" to "guid"
                      )
                  ), true, null
              )
          )

          /**
           * When the server returns null for the field, readObject skips the nested reader and
           * declineAndBlockV2 stays null.
           */
          operator fun invoke(reader: ResponseReader) = Data(
              reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                  DeclineAndBlockV2.invoke(reader)
              }
          )

          fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
              invoke(reader)
          }
      }
  }

  /**
   * The "GeneralResponse" default only applies when building the object directly; invoke always
   * passes the value read from the response.
   */
  data class DeclineAndBlockV2(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: MyConnectionStatus
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], message)
          // The enum is written as its raw string, the same form invoke reads back with
          // readString.
          writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString(
                  "message", "message", null, false, null
              ), ResponseField.forEnum("status", "status", null, false, null)
          )

          /**
           * The non-null assertions match the false optional flags in RESPONSE_FIELDS: a missing
           * __typename, message or status throws a NullPointerException instead of building a
           * partial object.
           */
          operator fun invoke(reader: ResponseReader) = DeclineAndBlockV2(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!, message = reader.readString(RESPONSE_FIELDS[1])!!,
              status = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
          )

          fun Mapper(): ResponseFieldMapper<DeclineAndBlockV2> = ResponseFieldMapper { reader ->
              invoke(reader)
          }
      }
  }

  companion object {
      /**
       * Sent only when a caller passes withOperationId as true; both default composeRequestBody
       * overloads omit it.
       */
      const val OPERATION_ID: String =
          "066d931a1659efab6fa0173d694490974a070072758b355a1bc25f43df52efd6"

      /**
       * Minified once, when the companion is initialised; the escaped dollar signs keep Kotlin
       * from treating the variable names as string templates.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation DeclineAndBlockRequest(\$channelUrl:String!, \$guid:String!) {\n" +
          "  declineAndBlockV2(channelUrl: \$channelUrl, userGuid: \$guid) {\n" +
          "    __typename\n" +
          "    message\n" +
          "    status\n" +
          "  }\n" +
          "}"
      )

      val OPERATION_NAME: OperationName = object : OperationName {
          // Matches the operation name in the mutation header of QUERY_DOCUMENT.
          override fun name(): String = "DeclineAndBlockRequest"
      }
  }
}
