/*
 * Defines a GraphQL mutation for the Apollo Android runtime that sends an OTP and a user
 * identifier, then reads back a typed result. The runtime calls variables() and
 * composeRequestBody() to build the request. It then calls one of the parse overloads, which hand
 * the body to SimpleOperationResponseParser; that parser uses responseFieldMapper() to build Data,
 * and Data builds the nested LoginTwoFactorVerifyOTP from the same reader. Each response class has
 * a RESPONSE_FIELDS array whose indices are shared by its reader and its marshaller, so the order
 * of entries must stay in step across both.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class LoginTwoFactorVerifyOTPMutation(val otp: String, val userId: String) :
    Mutation<LoginTwoFactorVerifyOTPMutation.Data, LoginTwoFactorVerifyOTPMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys here must match the $otp and $userId names declared in QUERY_DOCUMENT and
    // referenced by the field arguments in Data's RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["otp"] = otp
      result["userId"] = userId
      return result
    }

    // Writes the same two values as valueMap() when the request body is serialized; both are
    // non-null strings, matching String! in the query.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("otp", otp)
        writer.writeString("userId", userId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Data serves as both the raw and the wrapped type, so it is returned unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All the other parse overloads end here: the byte-string forms wrap the bytes in an okio
   * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueryDocument: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueryDocument,
        withQueryDocument,
        scalarTypeAdapters
    )

  /**
   * By default the full query text is sent, without the automatic persisted query flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  data class Data(
    val loginTwoFactorVerifyOTP: LoginTwoFactorVerifyOTP
  ) : Operation.Data {
    // Writes the nested object back through its own marshaller, under the single field at index 0.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorVerifyOTP.marshaller())
    }

    companion object {
      /**
       * The argument map ties the server argument userIdentifier to the variable userId, and otp
       * to otp; the false flag marks the field as non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject(
              "loginTwoFactorVerifyOTP",
              "loginTwoFactorVerifyOTP",
              mapOf<String, Any>(
                  "otp" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "otp"
                  ),
                  "userIdentifier" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "userId"
                  )
              ), false, null)
      )

      /**
       * Because of the non-null assertion, a response whose loginTwoFactorVerifyOTP is null throws
       * NullPointerException instead of yielding Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          loginTwoFactorVerifyOTP = reader.readObject<LoginTwoFactorVerifyOTP>(RESPONSE_FIELDS[0]) { reader ->
            LoginTwoFactorVerifyOTP(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * Only __typename is required; the two tokens and the message may each be null in a response.
   */
  data class LoginTwoFactorVerifyOTP(
    val __typename: String = "LoginTwoFactorVerifyOTPResponseData",
    val accessToken: String?,
    val refreshToken: String?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accessToken)
      writer.writeString(RESPONSE_FIELDS[2], refreshToken)
      writer.writeString(RESPONSE_FIELDS[3], message)
    }

    companion object {
      /**
       * The index order here is the order used by marshaller() and invoke(); the true flags mark
       * the last three fields as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, true, null),
          ResponseField.forString("refreshToken", "refreshToken", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * __typename is asserted non-null, so a missing typename throws, while null tokens or a null
       * message pass through as null.
       */
      operator fun invoke(reader: ResponseReader): LoginTwoFactorVerifyOTP = LoginTwoFactorVerifyOTP(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              accessToken = reader.readString(RESPONSE_FIELDS[1]),
              refreshToken = reader.readString(RESPONSE_FIELDS[2]),
              message = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorVerifyOTP> = ResponseFieldMapper { responseReader ->
        LoginTwoFactorVerifyOTP(responseReader)
      }
    }
  }

  companion object {
    /**
     * Constant identifier that operationId() returns for this operation.
     */
    const val OPERATION_ID: String =
        "af666927844308b516a117c76c2137080e6a81d60b770e1a7a90519663b9d207"

    /**
     * Minified once, when the companion is initialized, so the layout whitespace in the literal is
     * reduced before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation LoginTwoFactorVerifyOTPMutation(\$otp: String!, \$userId: String!)" +
        " {\n" +
        "  loginTwoFactorVerifyOTP(otp: \$otp, userIdentifier: \$userId) {\n" +
        "    __typename\n" +
        "    accessToken\n" +
        "    refreshToken\n" +
        "    message\n" +
        "  }\n" +
        "}"
    )

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginTwoFactorVerifyOTPMutation"
    }
  }
}
