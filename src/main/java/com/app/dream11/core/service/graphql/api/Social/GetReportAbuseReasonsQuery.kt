/*
 * Defines a GraphQL query that asks for report-abuse reasons for one EntityType, sends that type
 * as its only variable, and turns the JSON reply into a Data object holding a list of
 * ReportAbuseReason values. A caller builds the query with an entity type, and composeRequestBody
 * puts the query document and variables into a request body. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data builds
 * each list item. Reading and marshalling both use each class's RESPONSE_FIELDS array by position,
 * so a field's index must mean the same thing in both places.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Response
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import java.io.IOException

public data class GetReportAbuseReasonsQuery(
  public val entityType: EntityType
) : Query<GetReportAbuseReasonsQuery.Data, GetReportAbuseReasonsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any> {
      val map = LinkedHashMap<String, Any>()
      // The value map holds the enum object itself, while the marshaller below writes its rawValue
      // string. Callers that read the map therefore see an EntityType, not its wire form.
      map["entityType"] = this@GetReportAbuseReasonsQuery.entityType
      return map
    }

    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter): Unit {
        writer.writeString("entityType", this@GetReportAbuseReasonsQuery.entityType.rawValue)
      }
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun variables(): Operation.Variables = variables

  /**
   * Both single-argument parse overloads use ScalarTypeAdapters.DEFAULT, so no custom scalar
   * mapping applies unless the caller passes adapters.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer, and parsing then goes through the BufferedSource
   * overload above.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full query text is always sent in their request bodies.
   */
  public override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The response data type and the wrapped data type are the same class here, so the data is
   * returned without any change.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data =
        Data(responseReader)
  }

  public companion object {
    public const val OPERATION_ID: String =
        "5d5b4bd24357f93cd30763e877167ee0a52a53f29fac4912fd43e083d6f6df93"

    /**
     * In the raw string, ${'$'}entityType becomes $entityType, the GraphQL variable reference.
     * trimMargin removes everything up to and including each leading "|" before the text is
     * minified.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetReportAbuseReasons(${'$'}entityType: EntityType!) {
        |  reportAbuseReasons(entityType: ${'$'}entityType) {
        |    __typename
        |    reason
        |    id
        |    entityType
        |    shortDescription
        |    descriptionHeader
        |    descriptionContent
        |  }
        |}
        """.trimMargin())

    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "GetReportAbuseReasons"
    }
  }

  public data class Data(
    public val reportAbuseReasons: List<ReportAbuseReason>?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter): Unit {
        // If reportAbuseReasons is null, the lambda does nothing with the list. Otherwise each
        // item is written through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[0], reportAbuseReasons) { value, listItemWriter ->
          value?.forEach { value ->listItemWriter.writeObject(value.marshaller()) }
        }
      }
    }

    public companion object {
      /**
       * The argument map binds the field's entityType argument to the operation variable named
       * entityType. The final true marks the list as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forList("reportAbuseReasons", "reportAbuseReasons",
          mapOf("entityType" to mapOf("kind" to "Variable", "variableName" to "entityType")),
          true, null))

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // An absent or null list gives a null reportAbuseReasons. A list that contains a null
        // element throws NullPointerException at the !! in the map call.
        val reportAbuseReasons = readList(RESPONSE_FIELDS[0]) { listItemReader ->
              listItemReader.readObject<ReportAbuseReason> { reader ->
                ReportAbuseReason(reader)
              }
            }?.map { it!! }
        Data(reportAbuseReasons)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        public override fun map(responseReader: ResponseReader): Data =
            Data(responseReader)
      }
    }
  }

  /**
   * __typename defaults to "ReportReason" only when the class is built in code. The reader passes
   * in whatever value the server sent.
   */
  public data class ReportAbuseReason(
    public val __typename: String = "ReportReason",
    public val reason: String?,
    public val id: Int?,
    public val entityType: EntityType?,
    public val shortDescription: String?,
    public val descriptionHeader: String?,
    public val descriptionContent: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter): Unit {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], reason)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeString(RESPONSE_FIELDS[3], entityType?.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], shortDescription)
        writer.writeString(RESPONSE_FIELDS[5], descriptionHeader)
        writer.writeString(RESPONSE_FIELDS[6], descriptionContent)
      }
    }

    public companion object {
      /**
       * Only __typename is declared non-nullable. The other six fields may be null in the
       * response. The marshaller and invoke rely on this index order: 0 __typename, 1 reason, 2
       * id, 3 entityType, 4 shortDescription, 5 descriptionHeader, 6 descriptionContent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("reason", "reason", null, true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forEnum("entityType", "entityType", null, true, null),
          ResponseField.forString("shortDescription", "shortDescription", null, true, null),
          ResponseField.forString("descriptionHeader", "descriptionHeader", null, true, null),
          ResponseField.forString("descriptionContent", "descriptionContent", null, true, null))

      public operator fun invoke(reader: ResponseReader): ReportAbuseReason =
          reader.run {
        // __typename is required, so a null value here throws NullPointerException rather than
        // building a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val reason = readString(RESPONSE_FIELDS[1])
        val id = readInt(RESPONSE_FIELDS[2])
        val entityType_ = readString(RESPONSE_FIELDS[3])
        // entityType arrives as a plain string. It goes through EntityType.Companion.safeValueOf
        // only when that string is present, so a missing value stays null.
        val entityType_safeValueOf = entityType_?.let{EntityType.Companion.safeValueOf(it)}
        val shortDescription = readString(RESPONSE_FIELDS[4])
        val descriptionHeader = readString(RESPONSE_FIELDS[5])
        val descriptionContent = readString(RESPONSE_FIELDS[6])
        ReportAbuseReason(__typename, reason, id, entityType_safeValueOf, shortDescription,
            descriptionHeader, descriptionContent)
      }

      /**
       * Mapper gives a ResponseFieldMapper that delegates to the invoke reader above, for code
       * that needs a mapper object rather than a function.
       */
      public fun Mapper(): ResponseFieldMapper<ReportAbuseReason> =
          object : ResponseFieldMapper<ReportAbuseReason> {
        public override fun map(responseReader: ResponseReader): ReportAbuseReason =
            ReportAbuseReason(responseReader)
      }
    }
  }
}
