/*
 * Builds a GraphQL mutation that sends a mobile number, with an optional site and optional app
 * info, and turns the reply into typed objects. The outer class gives the Apollo runtime the query
 * text, variables, operation name and id. Replies go through SimpleOperationResponseParser, which
 * calls responseFieldMapper to build Data. Data in turn reads the nested VerifyMobileSendOTP
 * object through its RESPONSE_FIELDS table. The marshallers work in the other direction and write
 * the same fields in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import kotlin.jvm.Transient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class VerifyMobileSendOTPMutation(
  val mobileNumber: String,
  val site: Input<String> = Input.absent(),
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileSendOTPMutation.Data, VerifyMobileSendOTPMutation.Data, Operation.Variables>
    {
  /**
   * Marked transient so JVM serialization skips this anonymous object; it reads the constructor
   * properties only when called and holds no state of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNumber"] = mobileNumber
      // An absent Input leaves the key out entirely, while a defined Input holding null still adds
      // the key with a null value.
      if (site.defined) {
        result["site"] = site.value
      }
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same keys under the same defined checks as valueMap, so the two must be changed
      // together.
      return InputFieldMarshaller { writer ->
        writer.writeString("mobileNumber", mobileNumber)
        if (site.defined) {
          writer.writeString("site", site.value as String?)
        }
        if (appInfo.defined) {
          // A nested input is written by AppInfoRequest's own marshaller; a defined null writes a
          // null object.
          writer.writeObject("appInfo", (appInfo.value as AppInfoRequest?)?.marshaller())
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data(it) }

  public override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads wrap the bytes in a Buffer and defer to the BufferedSource form; the
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  public override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true turn off automatic persisted queries and include the full query
   * document in the body.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  data class VerifyMobileSendOTP(
    val __typename: String = "LoginVerifyMobileResponse",
    val successful: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], successful)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("successful", "successful", null, false, null)
      )

      /**
       * Both fields are non-null in RESPONSE_FIELDS, so a missing value fails with
       * NullPointerException here rather than giving a partial object.
       */
      operator fun invoke(reader: ResponseReader): VerifyMobileSendOTP = reader.run {
        VerifyMobileSendOTP(__typename = readString(RESPONSE_FIELDS[0])!!,
            successful = readString(RESPONSE_FIELDS[1])!!)
      }

      fun Mapper(): ResponseFieldMapper<VerifyMobileSendOTP> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Data(
    val verifyMobileSendOTP: VerifyMobileSendOTP?
  ) : Operation.Data {
    /**
     * A null verifyMobileSendOTP writes the field as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyMobileSendOTP?.marshaller())
    }

    companion object {
      /**
       * Each argument refers to a variable by name, so these names must match the valueMap keys
       * and the dollar-prefixed names in QUERY_DOCUMENT; the true flag marks the field nullable,
       * which matches the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forObject("verifyMobileSendOTP", "verifyMobileSendOTP", mapOf(
              "mobileNumber" to mapOf(
              "kind" to "Variable", "variableName" to "mobileNumber"),
              "site" to mapOf("kind" to "Variable", "variableName" to "site"),
              "appInfo" to mapOf("kind" to "Variable", "variableName" to "appInfo")), true, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // When the field is null, readObject returns null without running the lambda.
        Data(verifyMobileSendOTP = readObject(RESPONSE_FIELDS[0]) {
          VerifyMobileSendOTP(it)
        })
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() as this operation's identifier.
     */
    const val OPERATION_ID: String =
        "ce155a144b8765af74ef8803307a1ca3fdf95ab70a0d2392922e524b42b78a60"

    /**
     * The dollar expression produces a literal dollar sign, since a bare one would start a Kotlin
     * template, and minify collapses the whitespace before sending.
     */
    val QUERY_DOCUMENT: String = minify(
        """
        |mutation verifyMobileSendOTP(${'$'}mobileNumber: String!, ${'$'}site: String, ${'$'}appInfo: AppInfoRequest) {
        |  verifyMobileSendOTP(mobileNumber: ${'$'}mobileNumber, site: ${'$'}site, appInfo: ${'$'}appInfo) {
        |    __typename
        |    successful
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyMobileSendOTP"
    }
  }
}
