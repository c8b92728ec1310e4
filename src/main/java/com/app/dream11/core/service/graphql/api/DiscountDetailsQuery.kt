/*
 * Defines an Apollo GraphQL query that asks the server for the discount details of one integer
 * discount id and turns the reply into typed Kotlin objects. The id is the query's only variable.
 * It is exposed as a map and also written by a marshaller into the request body that
 * OperationRequestBodyComposer builds. On the way back, the parse overloads pass the reply to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data builds
 * each DiscountDetail from its RESPONSE_FIELDS. The marshallers take the reverse path and write
 * the same fields in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DiscountDetailsQuery(
  val discountId: Int
) : Query<DiscountDetailsQuery.Data, DiscountDetailsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["discountId"] = discountId
      return result
    }

    // The written name "discountId" must match the $discountId variable declared in
    // QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("discountId", discountId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses no automatic persisted queries and includes the full query text in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is returned unchanged, since both type parameters of this query are Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val discountDetails: List<DiscountDetail>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], discountDetails) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The argument map makes the discountId argument come from the operation variable of that
       * name rather than a literal; false marks the list itself as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("discountDetails", "discountDetails", mapOf<String, Any>(
              "discountId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "discountId"
              )
          ), false, null)
      )

      /**
       * A null list or a null entry in the reply makes a !! throw NullPointerException rather than
       * give a partial result. An empty list is accepted and yields an empty discountDetails.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            discountDetails = reader.readList<DiscountDetail>(RESPONSE_FIELDS[0]) { reader ->
              reader.readObject<DiscountDetail> { DiscountDetail(it) }
            }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default applies only when the object is built directly in Kotlin; the reader
   * path always takes the value from the response.
   */
  data class DiscountDetail(
    val __typename: String = "DiscountDetails",
    val globalAmountLimit: Int,
    val discountPercent: Int,
    val endTime: String
  ) {
    /**
     * Values are written by index into RESPONSE_FIELDS, so reordering that array without updating
     * these indices would put values under the wrong names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], globalAmountLimit)
      writer.writeInt(RESPONSE_FIELDS[2], discountPercent)
      writer.writeString(RESPONSE_FIELDS[3], endTime)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("globalAmountLimit", "globalAmountLimit", null, false, null),
          ResponseField.forInt("discountPercent", "discountPercent", null, false, null),
          ResponseField.forString("endTime", "endTime", null, false, null)
      )

      /**
       * Every field is declared non-null, so any missing or null value makes the matching !!
       * throw.
       */
      operator fun invoke(reader: ResponseReader): DiscountDetail {
        return DiscountDetail(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            globalAmountLimit = reader.readInt(RESPONSE_FIELDS[1])!!,
            discountPercent = reader.readInt(RESPONSE_FIELDS[2])!!,
            endTime = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<DiscountDetail> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String = "ba99f2f3225bc928f3bc9ed96c308dcdf76bb6b2ae98b99b1b2af0220b41a1f1"

    /**
     * The text is minified once, when the companion object initializes. ${'$'} yields a literal
     * dollar sign inside the template, and trimMargin strips the leading bars.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query DiscountDetailsQuery(${'$'}discountId:Int!) {
        |  discountDetails(discountId: ${'$'}discountId) {
        |    __typename
        |    globalAmountLimit
        |    discountPercent
        |    endTime
        |  }
        |}
        """.trimMargin()
    )

    /**
     * name() on this object gives "DiscountDetailsQuery", the same name the query document
     * declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DiscountDetailsQuery"
    }
  }
}
