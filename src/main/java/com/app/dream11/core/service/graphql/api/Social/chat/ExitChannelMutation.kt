/*
 * Defines a GraphQL mutation that sends one required userGuid and reads back a single nullable
 * boolean, exitChannel. The variables object supplies userGuid twice: as a map and through an
 * input marshaller that writes it into the request. The composeRequestBody overloads pass the
 * mutation, with its query document and variables, to OperationRequestBodyComposer. Every parse
 * overload ends in SimpleOperationResponseParser, which uses responseFieldMapper and so
 * Data.invoke to build Data from RESPONSE_FIELDS. Data's marshaller writes the value back through
 * the same field descriptor.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

data class ExitChannelMutation(val userGuid: kotlin.String) : Mutation<ExitChannelMutation.Data,
    ExitChannelMutation.Data,
    Operation.Variables> {
  /**
   * The variables field is JVM-transient, so Java serialization of the mutation skips it. The data
   * class's equals and hashCode use only userGuid.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<kotlin.String, Any?> {
      val result = mutableMapOf<kotlin.String, Any?>()
      result["userGuid"] = userGuid
      return result
    }

    // userGuid is non-null here, which matches the String! type declared in the query document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer->
      writer.writeString("userGuid", userGuid)
    }
  }

  override fun operationId(): kotlin.String = OPERATION_ID

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      reader ->
    Data.invoke(reader)
  }

  /**
   * Data is both the response type and the wrapped type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and hands it to the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument parse overloads use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags map to autoPersistQueries = false and withQueryDocument = true, following the
   * three-argument overload, so the full query text goes into the body.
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

  data class Data(
    val exitChannel: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer->
      writer.writeBoolean(RESPONSE_FIELDS[0], exitChannel)
    }

    companion object {
      /**
       * This is the only field. It is marked nullable (true), and its argument map binds the
       * userGuid argument to the operation variable of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("exitChannel", "exitChannel", mapOf<kotlin.String,
          kotlin.Any>("userGuid" to mapOf<kotlin.String, kotlin.Any>("kind" to
          "Variable", "variableName" to "userGuid")), true, null)
          )

      operator fun invoke(reader: ResponseReader): ExitChannelMutation.Data =
          reader.run {
        // A missing or null field gives a null exitChannel.
        val exitChannel = readBoolean(RESPONSE_FIELDS[0])

        ExitChannelMutation.Data(
          
          
          exitChannel
        )
      }

      /**
       * Builds the same mapper as the outer responseFieldMapper, for callers that hold only Data.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: kotlin.String =
        "8d288d60294320dfe749285756c60bc5abd69ed607734b1b52aba6deaff2d2e3"

    /**
     * The query text is minified once, when the companion object is initialised.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
        "mutation ExitChannel(\$userGuid: String!) {\n  exitChannel(userGuid: \$userGuid)\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "ExitChannel"
    }
  }
}
