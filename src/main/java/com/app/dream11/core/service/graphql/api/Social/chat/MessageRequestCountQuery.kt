/*
 * Defines an argument-free GraphQL query that fetches a message request count and plugs it into
 * Apollo's Query contract. Requests are built by OperationRequestBodyComposer from this operation,
 * its minified document and empty variables. Responses go through SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data from the single nullable messageRequestCount field.
 * Data can be written back through its marshaller, which reuses the same RESPONSE_FIELDS entry so
 * that reading and writing agree on the field's name and type. The companion object holds the
 * constant id, document and name that every instance returns.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.ByteString
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as normalizeDocument

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveExplicitSuperQualifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "CanBeVal", "EXPERIMENTAL_API_USAGE")
public class MessageRequestCountQuery : Query<MessageRequestCountQuery.Data,
    MessageRequestCountQuery.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the operation data and the wrapped result type, so it is passed through
   * unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * The query declares no arguments, so the shared empty variables are used.
   */
  public override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      MessageRequestCountQueryResponseFieldMapper()

  public override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer and hands it to the BufferedSource overload, so that
   * overload does all the parsing.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which is enough here
   * because the only field is a built-in Int.
   */
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query document and never uses automatic persisted queries. The
   * three-argument overload below lets the caller choose both.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Message Request Count
   */
  public data class Data(
    public val messageRequestCount: Int?,
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        public override fun marshal(writer: ResponseWriter) {
          // Index 0 must be the same entry that invoke reads. A null count is written as null.
          writer.writeInt(RESPONSE_FIELDS[0], messageRequestCount)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forInt("messageRequestCount", "messageRequestCount", null, true, null)
          )

      public operator fun invoke(reader: ResponseReader): Data =
          Data(
              messageRequestCount = reader.readInt(RESPONSE_FIELDS[0])
          )

      /**
       * Returns a separate mapper class that also delegates to invoke, so it gives the same result
       * as responseFieldMapper().
       */
      public fun Mapper(): ResponseFieldMapper<Data> = MessageRequestCountQueryDataMapper()
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "d5abca21e42c7ec6e3b189b7b29e77632251c9bb3cdae39f5fab509bc3248e1e"

    /**
     * Minified once, when the companion is initialised, and the request body carries exactly this
     * text.
     */
    public val QUERY_DOCUMENT: String = normalizeDocument(
          "query MessageRequestCountQuery {\n"
          + "  messageRequestCount\n"
          + "}"
          )

    public val OPERATION_NAME: OperationName = object : OperationName {
          public override fun name(): String = "MessageRequestCountQuery"
        }
  }
}
