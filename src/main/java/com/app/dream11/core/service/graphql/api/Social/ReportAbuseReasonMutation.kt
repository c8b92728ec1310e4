/*
 * Defines a GraphQL mutation that reports a publisher, identified by entity type and publisher ID,
 * for a chosen reason ID, and reads back a result message. The constructor values feed the
 * `variables` object, which the request body composer serializes together with `QUERY_DOCUMENT`.
 * On the way back, the `parse` overloads hand the JSON to the Apollo response parser. That parser
 * uses `responseFieldMapper` to build `Data`, which builds `ReportUser` through each companion's
 * `invoke`.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.EntityType
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

data class ReportAbuseReasonMutation(
  val entityType: EntityType,
  val publisherId: Int,
  val reasonId: Int
) : Mutation<ReportAbuseReasonMutation.Data, ReportAbuseReasonMutation.Data, Operation.Variables> {
  /**
   * Keeps the anonymous variables object out of Java serialization; as a body property it is also
   * outside the data class's `equals` and `hashCode`.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the raw `EntityType` enum, while `marshaller` below writes its `rawValue` string, so
    // the two views of `entityType` differ in type.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("entityType", entityType)
      put("publisherId", publisherId)
      put("reasonId", reasonId)
    }

    // Writes the three variables into the request JSON under the same names the query document
    // declares; a renamed key would leave that query variable unbound.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("entityType", entityType.rawValue)
      writer.writeInt("publisherId", publisherId)
      writer.writeInt("reasonId", reasonId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Parses the response JSON from the source and builds `Data` through `responseFieldMapper`; the
   * other three overloads all end up here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the `ByteString` into a fresh okio `Buffer` so it can be read as a `BufferedSource`.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the parameter order of the three-argument overload, `false, true` means no automatic
   * persisted query and the full query document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  override fun operationId(): String = "0e7b0e016beba28808b87c6cff25588dd14c70a8061384756663a4fbd5deb46a"

  /**
   * Returns the data unchanged, since both type parameters of this mutation are `Data`.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val reportUser: ReportUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], reportUser.marshaller())
    }

    companion object {
      /**
       * Each argument of `reportUser` is a `Variable` reference naming an operation variable, so
       * its value is taken from `variables` when the field is resolved; `false` marks the field as
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "reportUser",
              "reportUser",
              mapOf<String, Any>(
              "entityType" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "entityType"
              ),
              "publisherId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "publisherId"
              ),
              "reasonId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "reasonId"
              )
                  ),
                  false,
                  null
              )
      )

      /**
       * Reads the `reportUser` object and builds it with `ReportUser.invoke`; a null object makes
       * `!!` throw `NullPointerException`.
       */
      operator fun invoke(reader: ResponseReader): ReportAbuseReasonMutation.Data =
          ReportAbuseReasonMutation.Data(
              reportUser = reader.readObject<ReportUser>(RESPONSE_FIELDS[0]) {
            ReportUser(it)
          }!!
          )

      fun Mapper(): ResponseFieldMapper<ReportAbuseReasonMutation.Data> = object :
          ResponseFieldMapper<ReportAbuseReasonMutation.Data> {
        override fun map(responseReader: ResponseReader): ReportAbuseReasonMutation.Data =
            Data(responseReader)
      }
    }
  }

  /**
   * `__typename` defaults to "Result" when built by hand; `message` may be null.
   */
  data class ReportUser(
    val __typename: String = "Result",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      /**
       * `__typename` is declared non-optional (`false`) and `message` optional (`true`), matching
       * the nullability of the constructor parameters.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * A missing `__typename` throws at `!!`, while a missing message just yields null.
       */
      operator fun invoke(reader: ResponseReader): ReportAbuseReasonMutation.ReportUser =
          ReportAbuseReasonMutation.ReportUser(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              message = reader.readString(RESPONSE_FIELDS[1])
          )

      fun Mapper(): ResponseFieldMapper<ReportAbuseReasonMutation.ReportUser> = object :
          ResponseFieldMapper<ReportAbuseReasonMutation.ReportUser> {
        override fun map(responseReader: ResponseReader):
            ReportAbuseReasonMutation.ReportUser = ReportUser(responseReader)
      }
    }
  }

  companion object {
    /**
     * Holds the same string that `operationId()` returns.
     */
    const val OPERATION_ID: String =
        "0e7b0e016beba28808b87c6cff25588dd14c70a8061384756663a4fbd5deb46a"

    /**
     * The `${'$'}` templates insert literal dollar signs into the raw string, `trimMargin` strips
     * everything up to each `|`, and the minifier then compacts the whitespace before the text is
     * sent.
     */
    val QUERY_DOCUMENT: String = """mutation ReportAbuseReason(${'$'}entityType:EntityType!, ${'$'}publisherId:Int!, ${'$'}reasonId:Int!) {
        |  reportUser(entityType: ${'$'}entityType, publisherId: ${'$'}publisherId, reasonId: ${'$'}reasonId) {
        |    __typename
        |    message
        |  }
        |}
    """.trimMargin().let { QueryDocumentMinifier.minify(it) }

    /**
     * Supplies the operation name "ReportAbuseReason", which matches the name in the query
     * document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportAbuseReason"
    }
  }
}
