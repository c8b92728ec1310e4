/*
 * Defines a GraphQL mutation for the Apollo client that sends a mobile number, an OTP and an
 * optional app-info object, then turns the server's reply into typed Kotlin objects. On the way
 * out, composeRequestBody hands this operation to OperationRequestBodyComposer, which reads
 * QUERY_DOCUMENT and the variables marshaller. On the way back, each parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data in turn builds
 * the nested VerifyMobileValidateOTP from the same reader. Both nested types read and write their
 * fields by position in their own RESPONSE_FIELDS arrays.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class VerifyMobileValidateOTPMutation(
  val mobileNumber: kotlin.String,
  val otp: kotlin.String,
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data, Operation.Variables> {
  /**
   * Keeps this field out of Java serialization. The variables object reads the constructor
   * properties each time it is called, so it always reflects mobileNumber, otp and appInfo.
   */
  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<kotlin.String, Any?> {
      val result = mutableMapOf<kotlin.String, Any?>()
      result["mobileNumber"] = mobileNumber
      result["otp"] = otp
      // An absent Input leaves the key out of the map entirely. Input.optional(null) counts as
      // defined, so it yields "appInfo" mapped to null.
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("mobileNumber", mobileNumber)
        writer.writeString("otp", otp)
        // The same defined check applies here, so a defined null appInfo is written as an explicit
        // null object, while an absent one writes nothing.
        if (appInfo.defined) {
          writer.writeObject("appInfo", appInfo.value?.marshaller())
        }
      }
    }
  }

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this mapper to turn the "data" part of the reply into a Data
   * instance.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and reuses the BufferedSource overload, so both input forms
   * share a single parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(`byteString`), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Turning off persisted queries and turning on the query document means the body carries the
   * full minified query text plus variables, not only OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
        `operation` = this,
        `autoPersistQueries` = autoPersistQueries,
        `withQueryDocument` = withQueryDocument,
        `scalarTypeAdapters` = scalarTypeAdapters
      )

  override fun operationId(): kotlin.String = OPERATION_ID

  /**
   * Data is already the value type the caller gets, so it is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  data class VerifyMobileValidateOTP(
    val __typename: kotlin.String = "MobileVerifyOTPResponse",
    val successful: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@VerifyMobileValidateOTP.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@VerifyMobileValidateOTP.successful)
      }
    }

    companion object {
      /**
       * Positions matter: index 0 is __typename and index 1 is successful, and both marshaller and
       * invoke rely on that order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("successful", "successful", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): VerifyMobileValidateOTP {
        // Both fields are declared non-optional, so a missing or null value from the server throws
        // a NullPointerException here instead of producing an object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val successful = reader.readString(RESPONSE_FIELDS[1])!!

        return VerifyMobileValidateOTP(
          __typename = __typename,
          successful = successful
        )
      }

      fun Mapper(): ResponseFieldMapper<VerifyMobileValidateOTP> =
          ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  data class Data(
    val verifyMobileValidateOTP: VerifyMobileValidateOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When the result is null, a null object is written, matching the optional field declared
        // below.
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.verifyMobileValidateOTP?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds each field argument to the operation variable of the same name. The
       * true flag marks the field as optional, so Data can hold null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("verifyMobileValidateOTP", "verifyMobileValidateOTP", mapOf<kotlin.String, Any?>("mobileNumber" to mapOf<kotlin.String, Any?>("kind" to "Variable", "variableName" to "mobileNumber"), "otp" to mapOf<kotlin.String, Any?>("kind" to "Variable", "variableName" to "otp"), "appInfo" to mapOf<kotlin.String, Any?>("kind" to "Variable", "variableName" to "appInfo")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data {
        // Apollo calls this lambda only when the field holds an object; a null field leaves
        // verifyMobileValidateOTP null.
        val verifyMobileValidateOTP = reader.readObject<VerifyMobileValidateOTP>(RESPONSE_FIELDS[0]) { reader ->
          VerifyMobileValidateOTP(reader)
        }

        return Data(
          verifyMobileValidateOTP = verifyMobileValidateOTP
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Identifies the operation when persisted queries are turned on. The request bodies built
     * above send it together with the query text.
     */
    const val OPERATION_ID: kotlin.String =
        "ae8f6f00be41b07d707d7cddbd7e2c27114da91e84dbeb041fb2f00abd3939db"

    /**
     * Minifying collapses the whitespace of the query text once, when the companion object loads,
     * before any request uses it.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
        "mutation verifyMobileValidateOTP(\$mobileNumber: String!, \$otp: String!, \$appInfo: AppInfoRequest) {\n" +
        "  verifyMobileValidateOTP(mobileNumber: \$mobileNumber, otp: \$otp, appInfo: \$appInfo) {\n" +
        "    __typename\n" +
        "    successful\n" +
        "  }\n" +
        "}"
    )

    /**
     * Apollo reports this name as the operation name, and it matches the name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "verifyMobileValidateOTP"
    }
  }
}
