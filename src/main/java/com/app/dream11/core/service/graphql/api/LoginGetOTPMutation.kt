/*
 * Builds the GraphQL mutation that sends a mobile number, a site and optional app info to the
 * server's loginGetOTP field, and turns the reply into typed Kotlin objects. Outgoing, the
 * constructor values feed a variables object, and composeRequestBody serializes it together with
 * the query document. Incoming, the parse overloads hand the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * LoginGetOTP.invoke. Each nested type reads and writes its fields through a positional
 * RESPONSE_FIELDS array, so its marshaller and reader must index that array in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public data class LoginGetOTPMutation(
  public val mobile: String,
  public val site: String,
  public val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginGetOTPMutation.Data, LoginGetOTPMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                        put("mobile", mobile)
                              put("site", site)
                              // With the default Input.absent() the appInfo key is left out of the
                              // map entirely. An Input that is defined but holds null is still
                              // put, with a null value.
                              if (appInfo.defined) {
                            put("appInfo", appInfo.value)
                          }
                          }

    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
                        writer.writeString("mobile", mobile)
                              writer.writeString("site", site)
                              if (appInfo.defined) {
                            // When appInfo is defined but its value is null, the safe call passes
                            // null and the field is written as an explicit null object.
                            writer.writeObject("appInfo", appInfo.value?.marshaller())
                          }
                          }
  }

  /**
   * The shared document is minified once when the companion object is initialized.
   */
  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data(it) }

  /**
   * The wrapped type and the data type are both Data, so the value passes through unchanged.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  /**
   * The parser drives responseFieldMapper over the JSON, so parsing depends on Data.invoke and the
   * RESPONSE_FIELDS tables below.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into an okio Buffer so it can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false, true sends the full query text instead of relying on persisted-query lookup by
   * id. The overload at 81 lets callers choose these flags.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,
      false, true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data from the response after executing this GraphQL operation
   */
  public data class Data(
    public val loginGetOTP: LoginGetOTP
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                                  it.writeObject(RESPONSE_FIELDS[0], loginGetOTP.marshaller())
                                        }

    public companion object {
      /**
       * The argument map binds the server argument mobileNumber to the variable named mobile, so
       * the server-side and Kotlin names differ. The other two arguments map by the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                              "loginGetOTP", "loginGetOTP",
                              mapOf("mobileNumber" to
                              mapOf("kind" to "Variable", "variableName" to "mobile"), "site" to
                              mapOf("kind" to "Variable", "variableName" to "site"), "appInfo" to
                              mapOf("kind" to "Variable", "variableName" to "appInfo")),
                              false, null))

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
                                  // The field is declared non-nullable, so a null loginGetOTP
                                  // object in the response throws a NullPointerException here.
                                  val loginGetOTP = readObject<LoginGetOTP>(RESPONSE_FIELDS[0]) { reader ->
                                          LoginGetOTP(reader)
                                        }!!
                                  Data(loginGetOTP = loginGetOTP)
                                }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data(it) }
    }
  }

  /**
   * __typename defaults to the server type name, and successful arrives as a String, not a
   * Boolean.
   */
  public data class LoginGetOTP(
    public val __typename: String = "LoginGetOTPResponse",
    public val message: String,
    public val successful: String,
    public val otpAttemptCount: Int,
    public val retryAfter: Int,
    public val resendButtonActive: Int,
    public val remainingResendCount: Int
  ) {
    /**
     * Each write uses the same index as the matching read in invoke, so the marshalled output
     * mirrors the parsed input field for field.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeString(RESPONSE_FIELDS[2], successful)
      writer.writeInt(RESPONSE_FIELDS[3], otpAttemptCount)
      writer.writeInt(RESPONSE_FIELDS[4], retryAfter)
      writer.writeInt(RESPONSE_FIELDS[5], resendButtonActive)
      writer.writeInt(RESPONSE_FIELDS[6], remainingResendCount)
    }

    public companion object {
      /**
       * Position in this array is the contract: index 0 is __typename and index 6 is
       * remainingResendCount. Reordering or inserting an entry silently changes which value both
       * invoke and marshaller bind.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),

          ResponseField.forString("message", "message", null, false, null),

          ResponseField.forString("successful", "successful", null, false, null),

          ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),

          ResponseField.forInt("retryAfter", "retryAfter", null, false, null),

          ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null),

          ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null)
          )

      public operator fun invoke(reader: ResponseReader): LoginGetOTP = reader.run {
                                  // Every field is read in array order and forced non-null. One
                                  // missing or null field aborts the whole parse with a
                                  // NullPointerException instead of building a partial object.
                                  val __typename = readString(RESPONSE_FIELDS[0])!!
                                  val message = readString(RESPONSE_FIELDS[1])!!
                                  val successful = readString(RESPONSE_FIELDS[2])!!
                                  val otpAttemptCount = readInt(RESPONSE_FIELDS[3])!!
                                  val retryAfter = readInt(RESPONSE_FIELDS[4])!!
                                  val resendButtonActive = readInt(RESPONSE_FIELDS[5])!!
                                  val remainingResendCount = readInt(RESPONSE_FIELDS[6])!!
                                  LoginGetOTP(__typename = __typename,
                                    message = message,
                                    successful = successful,
                                    otpAttemptCount = otpAttemptCount,
                                    retryAfter = retryAfter,
                                    resendButtonActive = resendButtonActive,
                                    remainingResendCount = remainingResendCount
                                  )
                                }

      /**
       * This gives callers a standalone mapper for this type, built the same way Data.invoke nests
       * it.
       */
      public fun Mapper(): ResponseFieldMapper<LoginGetOTP> =
          ResponseFieldMapper<LoginGetOTP> { LoginGetOTP(it) }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "c3654dd7644ec5cb63dd08fd6829c2f4f51590e376dc8359a012e18e14c83359"

    /**
     * The raw text names the operation loginGetOTP and declares appInfo without a bang, matching
     * the optional Input property. mobile and site are required.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation loginGetOTP(\$mobile: String!, \$site: String!, \$appInfo: AppInfoRequest) {\n" +
        "  loginGetOTP(mobileNumber: \$mobile, site: \$site, appInfo: \$appInfo) {\n" +
        "    __typename\n" +
        "    message\n" + "    successful\n" + "    otpAttemptCount\n" +
        "    retryAfter\n" + "    resendButtonActive\n" + "    remainingResendCount\n" + "  }\n" +
        "}"
    )

    /**
     * This name must match the operation name inside QUERY_DOCUMENT, since both identify the same
     * mutation.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "loginGetOTP"
    }
  }
}
