package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import java.io.IOException
import o.`ComponentActivity$NonConfigurationInstances`
import o.OnBackPressedCallback
import o.OnBackPressedDispatcher
import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherKt
import o.`OnBackPressedDispatcherKt$addCallback$callback$1`
import o.OnBackPressedDispatcherOwner
import o.`R$color`
import o.`R$dimen`
import o.`addCallback$default`
import o.addCancellable
import o.hasEnabledCallbacks
import o.initializeReflectiveFields
import o.isEnabled
import o.mark
import o.position
import okio.ByteString

/**
 * Only mobile and otp are required; the other three default to an unset value and are left out of
 * the variables and request body unless set.
 */
data class LoginVerifyOTPMutation(
    val mobile: String,
    val otp: String,
    val site: initializeReflectiveFields<String> = initializeReflectiveFields.valueOf.Instrument(),
    val utmParams: initializeReflectiveFields<UTMParamsRequest> = initializeReflectiveFields.valueOf.Instrument(),
    val appInfo: initializeReflectiveFields<AppInfoRequest> = initializeReflectiveFields.valueOf.Instrument()
) : Mutation<LoginVerifyOTPMutation.Data, LoginVerifyOTPMutation.Data, `ComponentActivity$NonConfigurationInstances`.values_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OnBackPressedCallback = OPERATION_NAME

  override fun variables(): `ComponentActivity$NonConfigurationInstances`.values_2 = variables

  /**
   * Data is both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data): Data = data

  override fun responseFieldMapper(): `OnBackPressedDispatcher$OnBackPressedCancellable`<Data> =
      object : `OnBackPressedDispatcher$OnBackPressedCancellable`<Data> {
        override fun map(responseReader: OnBackPressedDispatcherOwner): Data = Data(responseReader)
      }

  @Throws(IOException::class)
  fun parse(source: position, scalarTypeAdapters: addCancellable): isEnabled<Data> =
      `R$color`.Instrument(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes as a source and delegates to the overload above.
   */
  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: addCancellable): isEnabled<Data> =
      parse(mark().`$values`(byteString), scalarTypeAdapters)

  /**
   * Uses addCancellable.valueOf_3 as the scalar adapters when none are given.
   */
  @Throws(IOException::class)
  fun parse(source: position): isEnabled<Data> = parse(source, addCancellable.valueOf_3)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): isEnabled<Data> = parse(byteString, addCancellable.valueOf_3)

  /**
   * Defaults to autoPersist = false and withQueryDocument = true, so the full document text is
   * included in the body.
   */
  fun composeRequestBody(scalarTypeAdapters: addCancellable): ByteString =
      `OnBackPressedDispatcherKt$addCallback$callback$1`.InstrumentAction(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): ByteString =
      `OnBackPressedDispatcherKt$addCallback$callback$1`.InstrumentAction(this, false, true, addCancellable.valueOf_3)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: addCancellable
  ): ByteString =
      `OnBackPressedDispatcherKt$addCallback$callback$1`.InstrumentAction(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * valueMap builds a new map from the current properties on each call.
   */
  @Transient
  private val variables: `ComponentActivity$NonConfigurationInstances`.values_2 =
      object : `ComponentActivity$NonConfigurationInstances`.values_2() {
    // optional inputs are only sent when they were explicitly set
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["mobile"] = mobile
      this["otp"] = otp
      if (site.InstrumentAction) {
        this["site"] = site.Instrument
      }
      if (utmParams.InstrumentAction) {
        this["utmParams"] = utmParams.Instrument
      }
      if (appInfo.InstrumentAction) {
        this["appInfo"] = appInfo.Instrument
      }
    }

    override fun marshaller(): hasEnabledCallbacks = object : hasEnabledCallbacks {
      @Throws(IOException::class)
      override fun marshal(writer: OnBackPressedDispatcher) {
        // Writes the same fields under the same conditions as valueMap; the two must be changed
        // together or the sent variables will differ between paths.
        writer.`$values`("mobile", mobile)
        writer.`$values`("otp", otp)
        if (site.InstrumentAction) {
          writer.`$values`("site", site.Instrument)
        }
        if (utmParams.InstrumentAction) {
          // Nested inputs are written through their own marshaller; a value that was set but is
          // null is passed on as null.
          writer.Instrument("utmParams", utmParams.Instrument?.marshaller())
        }
        if (appInfo.InstrumentAction) {
          writer.Instrument("appInfo", appInfo.Instrument?.marshaller())
        }
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val loginVerifyOTP: LoginVerifyOTP?
  ) : `ComponentActivity$NonConfigurationInstances`.values {
    override fun marshaller(): `addCallback$default` = object : `addCallback$default` {
      override fun marshal(writer: `R$dimen`) {
        // A null loginVerifyOTP is written as null rather than skipped.
        writer.values(RESPONSE_FIELDS[0], loginVerifyOTP?.marshaller())
      }
    }

    companion object {
      /**
       * Keys are the server argument names and variableName the operation variables, so mobile is
       * sent as mobileNumber; this must match the call in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.InstrumentAction.`HaptikSDK$a`("loginVerifyOTP", "loginVerifyOTP", mapOf<String, Any>(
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

      operator fun invoke(reader: OnBackPressedDispatcherOwner): Data {
        return Data(
          reader.valueOf(RESPONSE_FIELDS[0]) { reader ->
            LoginVerifyOTP(reader)
          }
        )
      }

      fun Mapper(): `OnBackPressedDispatcher$OnBackPressedCancellable`<Data> =
          object : `OnBackPressedDispatcher$OnBackPressedCancellable`<Data> {
            override fun map(responseReader: OnBackPressedDispatcherOwner): Data = invoke(responseReader)
          }
    }
  }

  /**
   * __typename defaults to the type this mutation's response is declared as.
   */
  data class LoginVerifyOTP(
    val __typename: String = "LoginVerifyOTPResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    fun marshaller(): `addCallback$default` = object : `addCallback$default` {
      override fun marshal(writer: `R$dimen`) {
        // Indices follow the order of RESPONSE_FIELDS below, so reordering that array means
        // renumbering these writes.
        writer.InstrumentAction(RESPONSE_FIELDS[0], __typename)
        writer.InstrumentAction(RESPONSE_FIELDS[1], msg)
        writer.InstrumentAction(RESPONSE_FIELDS[2], refreshToken)
        writer.InstrumentAction(RESPONSE_FIELDS[3], accessToken)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.InstrumentAction.`ah$b`("__typename", "__typename", null, false, null),
          ResponseField.InstrumentAction.`ah$b`("msg", "msg", null, false, null),
          ResponseField.InstrumentAction.`ah$b`("refreshToken", "refreshToken", null, false, null),
          ResponseField.InstrumentAction.`ah$b`("accessToken", "accessToken", null, false, null)
      )

      operator fun invoke(reader: OnBackPressedDispatcherOwner): LoginVerifyOTP {
        // Each field is forced non-null, so a response missing msg or either token throws rather
        // than yielding a partial LoginVerifyOTP.
        return LoginVerifyOTP(
          __typename = reader.`$values`(RESPONSE_FIELDS[0])!!,
          msg = reader.`$values`(RESPONSE_FIELDS[1])!!,
          refreshToken = reader.`$values`(RESPONSE_FIELDS[2])!!,
          accessToken = reader.`$values`(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): `OnBackPressedDispatcher$OnBackPressedCancellable`<LoginVerifyOTP> =
          object : `OnBackPressedDispatcher$OnBackPressedCancellable`<LoginVerifyOTP> {
            override fun map(responseReader: OnBackPressedDispatcherOwner): LoginVerifyOTP = invoke(responseReader)
          }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is kept alongside QUERY_DOCUMENT, so editing one without the
     * other leaves them out of step.
     */
    const val OPERATION_ID: String =
        "32484a4c5a9634fa1537fa3258bd7be9503dcaec4327615753bbc2189da540e4"

    /**
     * The declared types match the constructor: mobile and otp are String! and the three optional
     * inputs are nullable.
     */
    val QUERY_DOCUMENT: String = OnBackPressedDispatcherKt.valueOf(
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

    val OPERATION_NAME: OnBackPressedCallback = object : OnBackPressedCallback {
      override fun name(): String = "loginVerifyOTP"
    }
  }
}
