/*
 * Defines the GraphQL mutation loginTwoFactorSendOTP. It takes a required user identifier and an
 * optional mobile number, and its result reports OTP resend state. Variables reach the request in
 * two ways, as a plain map and through a marshaller, and composeRequestBody combines them with the
 * query text and operation id. For parsing, SimpleOperationResponseParser hands the reader to
 * responseFieldMapper, which builds Data, which reads LoginTwoFactorSendOTP, which reads
 * OtpResponse. Each class reads and writes through its own RESPONSE_FIELDS array by index, so the
 * array order must match the indexes used in invoke and marshaller.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Input.absent() leaves mobileNumber out of the request entirely, while an Input that is defined
 * but holds null sends an explicit null; userIdentifier is always sent.
 */
public data class LoginTwoFactorSendOTPMutation(
  public val mobileNumber: Input<String> = Input.absent(),
  public val userIdentifier: String
) : Mutation<LoginTwoFactorSendOTPMutation.Data, LoginTwoFactorSendOTPMutation.Data, Operation.Variables>
{
  /**
   * Built once per instance from the constructor values; valueMap and marshaller both read the
   * same properties, so adding a variable means updating both.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The optional mobile number is only sent when it was given.
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (mobileNumber.defined) {
        this["mobileNumber"] = mobileNumber.value
      }
      this["userIdentifier"] = userIdentifier
    }

    // Writes the same keys, under the same presence rule, as valueMap above; if the two drift
    // apart, the serialized request and the variable map disagree.
    public override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (mobileNumber.defined) {
          writer.writeString("mobileNumber", mobileNumber.value)
        }
        writer.writeString("userIdentifier", userIdentifier)
      }
    }
  }

  /**
   * Returns the text already minified once in the companion, so it is not recomputed per call.
   */
  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it) }

  /**
   * The other three parse overloads all end here: ByteString input is wrapped in an okio Buffer
   * and missing adapters default to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  public override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The overloads without flags pass autoPersistQueries false and withQueryDocument true, so the
   * full query text goes into the body.
   */
  @Suppress("DuplicatedCode", "RemoveRedundantQualifierName")
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  @Suppress("DuplicatedCode", "RemoveRedundantQualifierName")
  public override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  @Suppress("DuplicatedCode", "RemoveRedundantQualifierName")
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data is both the operation's data type and its wrapped type, so no conversion is needed.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun operationId(): String = OPERATION_ID

  public data class Data(
    public val loginTwoFactorSendOTP: LoginTwoFactorSendOTP
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorSendOTP.marshaller()) }

    public companion object {
      /**
       * The argument map uses kind Variable to bind each field argument to the operation variable
       * of the same name; false marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loginTwoFactorSendOTP", "loginTwoFactorSendOTP", mapOf(
              "mobileNumber" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "mobileNumber"),
              "userIdentifier" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "userIdentifier")), false, null)
          )

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The field is declared non-null, so a null here fails at the !! with a
        // NullPointerException instead of producing a Data with a missing result.
        val loginTwoFactorSendOTP = readObject<LoginTwoFactorSendOTP>(RESPONSE_FIELDS[0]) { reader ->
            LoginTwoFactorSendOTP(reader) }!!
        Data(
          loginTwoFactorSendOTP = loginTwoFactorSendOTP
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  public data class LoginTwoFactorSendOTP(
    public val __typename: String = "LoginTwoFactorSendOTPResponseData",
    public val otpResponse: OtpResponse?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // otpResponse may be null; writeObject is then given null, matching the nullable flag in
        // RESPONSE_FIELDS[1].
        writer.writeObject(RESPONSE_FIELDS[1], otpResponse?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
          )

      /**
       * __typename is required and forced with !!, while otpResponse is read with a nested reader
       * and stays null when the server omits it.
       */
      public operator fun invoke(reader: ResponseReader): LoginTwoFactorSendOTP = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val otpResponse = readObject<OtpResponse>(RESPONSE_FIELDS[1]) { reader ->
            OtpResponse(reader) }
        LoginTwoFactorSendOTP(
          __typename = __typename,
          otpResponse = otpResponse
        )
      }

      public fun Mapper(): ResponseFieldMapper<LoginTwoFactorSendOTP> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  /**
   * Only message and successful are nullable, matching the true flags in RESPONSE_FIELDS[4] and
   * [5]; every Int and the other Strings must be present.
   */
  public data class OtpResponse(
    public val __typename: String = "OtpResponse",
    public val userIdentifier: String,
    public val remainingResendCount: Int,
    public val retryAfter: Int,
    public val message: String?,
    public val successful: Boolean?,
    public val otpAttemptCount: Int,
    public val resendButtonActive: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], userIdentifier)
        writer.writeInt(RESPONSE_FIELDS[2], remainingResendCount)
        writer.writeInt(RESPONSE_FIELDS[3], retryAfter)
        writer.writeString(RESPONSE_FIELDS[4], message)
        writer.writeBoolean(RESPONSE_FIELDS[5], successful)
        writer.writeInt(RESPONSE_FIELDS[6], otpAttemptCount)
        writer.writeInt(RESPONSE_FIELDS[7], resendButtonActive)
    }

    public companion object {
      /**
       * Index order is the contract: marshaller and invoke both refer to these by position, so
       * inserting an entry shifts every later index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
          ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
          ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forBoolean("successful", "successful", null, true, null),
          ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
          ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null)
          )

      /**
       * Reads fields in array order. For example, a response with message null and successful null
       * still parses, but a missing retryAfter throws at its !! before the object is built.
       */
      public operator fun invoke(reader: ResponseReader): OtpResponse = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val userIdentifier = readString(RESPONSE_FIELDS[1])!!
        val remainingResendCount = readInt(RESPONSE_FIELDS[2])!!
        val retryAfter = readInt(RESPONSE_FIELDS[3])!!
        val message = readString(RESPONSE_FIELDS[4])
        val successful = readBoolean(RESPONSE_FIELDS[5])
        val otpAttemptCount = readInt(RESPONSE_FIELDS[6])!!
        val resendButtonActive = readInt(RESPONSE_FIELDS[7])!!
        OtpResponse(
          __typename = __typename,
          userIdentifier = userIdentifier,
          remainingResendCount = remainingResendCount,
          retryAfter = retryAfter,
          message = message,
          successful = successful,
          otpAttemptCount = otpAttemptCount,
          resendButtonActive = resendButtonActive
        )
      }

      public fun Mapper(): ResponseFieldMapper<OtpResponse> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  public companion object {
    /**
     * Fixed identifier returned by operationId(); the request composer can send it in place of, or
     * alongside, the query text.
     */
    public const val OPERATION_ID: String =
        "cd589e61bc918de6bd94eb215e1eb7cb46d7e56710d3603377bcab7fee81ed53"

    /**
     * ${'$'} yields a literal dollar sign inside the Kotlin string, so the document declares
     * $mobileNumber as a nullable String and $userIdentifier as String!.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation LoginTwoFactorSendOTPMutation(${'$'}mobileNumber: String, ${'$'}userIdentifier: String!) {\n" +
          "  loginTwoFactorSendOTP(mobileNumber: ${'$'}mobileNumber, userIdentifier: ${'$'}userIdentifier) {\n" +
          "    __typename\n" +
          "    otpResponse {\n" +
          "      __typename\n" +
          "      userIdentifier\n" +
          "      remainingResendCount\n" +
          "      retryAfter\n" +
          "      message\n" +
          "      successful\n" +
          "      otpAttemptCount\n" +
          "      resendButtonActive\n" +
          "    }\n" +
          "  }\n" +
          "}"
        )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "LoginTwoFactorSendOTPMutation"
    }
  }
}
