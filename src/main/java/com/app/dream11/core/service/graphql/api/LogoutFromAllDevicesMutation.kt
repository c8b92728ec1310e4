/*
 * Builds and reads a GraphQL mutation that logs the user out of all devices, optionally passing an
 * AppInfoRequest, and returns a server message. The constructor's appInfo input feeds a variables
 * object, which serves both as a plain map and as a marshaller for the request body.
 * composeRequestBody hands the whole operation to OperationRequestBodyComposer. Every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, then LogoutFromAllDevices.invoke. The companion's document text, name and hash
 * describe the operation to the server.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException

import okio.ByteString

import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

data class LogoutFromAllDevicesMutation(
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LogoutFromAllDevicesMutation.Data, LogoutFromAllDevicesMutation.Data, Operation.Variables> {
  // Only an explicitly defined appInfo is sent as a variable
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller apply the same defined check, so the map and the serialized body
    // always list the same variables; a defined appInfo whose value is null still appears as
    // appInfo with null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (this@LogoutFromAllDevicesMutation.appInfo.defined) {
        result["appInfo"] = this@LogoutFromAllDevicesMutation.appInfo.value
      }
      return result}

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      if (this@LogoutFromAllDevicesMutation.appInfo.defined) {
        // A null value makes value?.marshaller() null, so writeObject receives null instead of
        // nested fields.
        it.writeObject("appInfo", this@LogoutFromAllDevicesMutation.appInfo.value?.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun responseFieldMapper():
      ResponseFieldMapper<LogoutFromAllDevicesMutation.Data> = ResponseFieldMapper.invoke {
    LogoutFromAllDevicesMutation.Data.invoke(it)
  }

  override fun wrapData(data: LogoutFromAllDevicesMutation.Data?): LogoutFromAllDevicesMutation.Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<LogoutFromAllDevicesMutation.Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<LogoutFromAllDevicesMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<LogoutFromAllDevicesMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<LogoutFromAllDevicesMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With sendQueryDocument false and autoPersist true, the body is composed without the full query
   * text, leaving OPERATION_ID to identify the operation.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(sendQueryDocument: Boolean, autoPersist: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      sendQueryDocument, autoPersist, scalarTypeAdapters)

  data class Data(
    val logoutFromAllDevices: LogoutFromAllDevices?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.logoutFromAllDevices?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's appInfo argument to the appInfo variable, and the true
       * flag marks logoutFromAllDevices as nullable, so Data may hold null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("logoutFromAllDevices", "logoutFromAllDevices", mapOf("appInfo" to mapOf("kind" to "Variable",
              "variableName" to "appInfo")), true, null)
      )

      operator fun invoke(reader: ResponseReader): LogoutFromAllDevicesMutation.Data {
        // The nested reader lambda runs only when the response has an object for this field, and a
        // null field yields a null logoutFromAllDevices.
        val logoutFromAllDevices = reader.readObject<LogoutFromAllDevicesMutation.LogoutFromAllDevices>(RESPONSE_FIELDS[0]) { reader ->
            LogoutFromAllDevicesMutation.LogoutFromAllDevices.invoke(reader) }
        return LogoutFromAllDevicesMutation.Data(logoutFromAllDevices)
      }

      fun Mapper(): ResponseFieldMapper<LogoutFromAllDevicesMutation.Data> = ResponseFieldMapper.invoke {
        LogoutFromAllDevicesMutation.Data.invoke(it)
      }
    }
  }

  data class LogoutFromAllDevices(
    val __typename: String = "LogoutFromAllDevicesResponse",
    val msg: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.msg)
    }

    companion object {
      /**
       * The array order is fixed because the marshaller and invoke both refer to entries by index,
       * 0 for __typename and 1 for msg.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("msg", "msg", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LogoutFromAllDevicesMutation.LogoutFromAllDevices {
        // Both fields are declared non-null, so a missing or null value fails here with a
        // NullPointerException instead of producing a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val msg = reader.readString(RESPONSE_FIELDS[1])!!
        return LogoutFromAllDevicesMutation.LogoutFromAllDevices(__typename, msg)
      }

      fun Mapper(): ResponseFieldMapper<LogoutFromAllDevicesMutation.LogoutFromAllDevices> = ResponseFieldMapper.invoke {
        LogoutFromAllDevicesMutation.LogoutFromAllDevices.invoke(it)
      }
    }
  }

  companion object {
    /**
     * This hash identifies the operation when the request body leaves out the document text.
     */
    const val OPERATION_ID: String =
        "a5ff9588afc3726e8180f8c6cfc721e200c5ccda933219feb8c46815f549cea8"

    /**
     * ${'$'} puts a literal dollar sign into the text so Kotlin does not read $appInfo as a
     * template, trimMargin removes the leading | margins, and minify then shrinks the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation logoutFromAllDevices(${'$'}appInfo: AppInfoRequest) {
        |  logoutFromAllDevices(appInfo:${'$'}appInfo) {
        |    __typename
        |    msg
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "logoutFromAllDevices"
    }
  }
}
