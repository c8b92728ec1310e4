/*
 * Sends a GraphQL mutation that submits a mobile number and a one-time code, and reads back a
 * message plus refresh and access tokens. The outer class holds the inputs and fulfils Apollo's
 * Mutation contract. The constant document, id and name describe the operation, and the variables
 * object turns the inputs into a value map and a request-body marshaller. Parsing hands the
 * response bytes to SimpleOperationResponseParser, which uses responseFieldMapper to build Data.
 * Data reads one nullable object field, and LoginVerifyOTP reads four required strings from it;
 * each marshaller writes those fields back in the same order they are read.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * mobile and otp are always sent, while the three Input fields default to absent; an Input that is
 * defined with a null value is still sent, carrying null.
 */
data class LoginVerifyOTPMutation(
    val mobile: String,
    val otp: String,
    val site: Input<String> = Input.absent(),
    val utmParams: Input<UTMParamsRequest> = Input.absent(),
    val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginVerifyOTPMutation.Data, LoginVerifyOTPMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single variables object built when this instance is constructed.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * No wrapping is done, so the parsed Data is the operation's result as it stands.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        // Delegates to Data.invoke, which reads the root loginVerifyOTP field.
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that both byte forms go through the same
   * BufferedSource parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT as the scalar adapters when none are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Here autoPersist is false and withQueryDocument is true, so the body carries the full query
   * text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
    // optional inputs are only sent when they were explicitly set
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Keys are the variable names from QUERY_DOCUMENT, not the server argument names; for
      // example, mobile feeds the argument mobileNumber.
      this["mobile"] = mobile
      this["otp"] = otp
      if (site.defined) {
        this["site"] = site.value
      }
      if (utmParams.defined) {
        this["utmParams"] = utmParams.value
      }
      if (appInfo.defined) {
        this["appInfo"] = appInfo.value
      }
    }

    // Writes the same keys in the same order as valueMap. Nested inputs are written through their
    // own marshallers, so a defined but null input passes a null marshaller.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("mobile", mobile)
        writer.writeString("otp", otp)
        if (site.defined) {
          writer.writeString("site", site.value)
        }
        if (utmParams.defined) {
          writer.writeObject("utmParams", utmParams.value?.marshaller())
        }
        if (appInfo.defined) {
          writer.writeObject("appInfo", appInfo.value?.marshaller())
        }
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val loginVerifyOTP: LoginVerifyOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null loginVerifyOTP passes a null marshaller, so the field is written as null.
        writer.writeObject(RESPONSE_FIELDS[0], loginVerifyOTP?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds each server argument to a variable by name. The true flag marks the
       * field as optional, which matches the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loginVerifyOTP", "loginVerifyOTP", mapOf<String, Any>(
            "mobileNumber" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "mobile"
            ),
            "otp" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "otp"
            ),
            "site" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "site"
            ),
            "utmParams" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "utmParams"
            ),
            "appInfo" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "appInfo"
            )
          ), true, null)
      )

      /**
       * When the field is null in the response, readObject returns null without calling the
       * lambda, so Data holds null rather than failing.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            LoginVerifyOTP(reader)
          }
        )
      }

      /**
       * Exposes the same parsing as invoke in ResponseFieldMapper form.
       */
      fun Mapper(): ResponseFieldMapper<Data> =
          object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
          }
    }
  }

  /**
   * The default __typename matches the type name the server reports for this object.
   */
  data class LoginVerifyOTP(
    val __typename: String = "LoginVerifyOTPResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Each index must stay in step with the order of RESPONSE_FIELDS below.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], msg)
        writer.writeString(RESPONSE_FIELDS[2], refreshToken)
        writer.writeString(RESPONSE_FIELDS[3], accessToken)
      }
    }

    companion object {
      /**
       * The false flag declares each string non-null, and that is why invoke applies !! to every
       * read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("msg", "msg", null, false, null),
          ResponseField.forString("refreshToken", "refreshToken", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      /**
       * Any missing or null field throws NullPointerException, so a partial payload fails the
       * whole parse instead of producing empty tokens.
       */
      operator fun invoke(reader: ResponseReader): LoginVerifyOTP {
        return LoginVerifyOTP(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          msg = reader.readString(RESPONSE_FIELDS[1])!!,
          refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
          accessToken = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<LoginVerifyOTP> =
          object : ResponseFieldMapper<LoginVerifyOTP> {
            override fun map(responseReader: ResponseReader): LoginVerifyOTP = invoke(responseReader)
          }
    }
  }

  companion object {
    /**
     * Returned by operationId. Whether it goes alongside or in place of the document depends on
     * the composeRequestBody flags.
     */
    const val OPERATION_ID: String =
        "32484a4c5a9634fa1537fa3258bd7be9503dcaec4327615753bbc2189da540e4"

    /**
     * The ${'$'} form puts a literal dollar sign into the raw string, so GraphQL variables are not
     * read as Kotlin templates. trimMargin strips everything up to each bar, and minify compacts
     * the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation loginVerifyOTP(${'$'}mobile: String!, ${'$'}otp: String!, ${'$'}site: String, ${'$'}utmParams: UTMParamsRequest, ${'$'}appInfo: AppInfoRequest) {
        |  loginVerifyOTP(mobileNumber: ${'$'}mobile, otp: ${'$'}otp, site: ${'$'}site, utmParams: ${'$'}utmParams, appInfo: ${'$'}appInfo) {
        |    __typename
        |    msg
        |    refreshToken
        |    accessToken
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginVerifyOTP"
    }
  }
}
