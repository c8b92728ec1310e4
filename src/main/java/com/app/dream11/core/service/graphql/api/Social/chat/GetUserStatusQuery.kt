/*
 * Defines a GraphQL query that asks for the status of one user in a chat channel, identified by a
 * channel URL and a user id. Apollo's helpers build the request body from the query text, the
 * operation id and the variables object. When a response arrives, they parse it through
 * responseFieldMapper, which hands the reader to Data.invoke. Data reads the single nullable
 * getUserStatus object, and GetUserStatus reads its five fields by index into RESPONSE_FIELDS. The
 * marshallers write the same fields back out in the same order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Response
import okio.Buffer
import kotlin.collections.mapOf
import okio.BufferedSource
import kotlin.Pair
import okio.ByteString

/**
 * As a data class, two queries with equal channelUrl and userId are equal, and both values become
 * the query's variables.
 */
data class GetUserStatusQuery(
  val channelUrl: String,
  val userId: Int
) : Query<GetUserStatusQuery.Data, GetUserStatusQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing goes through Data.invoke, the same path as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload does the real parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = this.parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT is enough because the query uses only built-in scalars: String, Int
   * and Boolean.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = this.parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = this.parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = this.composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $channelUrl and $userId variable names declared in QUERY_DOCUMENT,
    // or the server will not bind them.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("channelUrl", channelUrl)
          put("userId", userId)
        }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("channelUrl", channelUrl)
          writer.writeInt("userId", userId)
        }
  }

  data class Data(
    val getUserStatus: GetUserStatus?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], getUserStatus?.marshaller())
        }

    companion object {
      /**
       * The arguments refer to the operation's variables by name. The field is marked optional, so
       * a null getUserStatus in the response is allowed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("getUserStatus",
              "getUserStatus", mapOf(
              Pair("channelUrl", mapOf(Pair("kind",
                  "Variable"), Pair("variableName",
                  "channelUrl"))),
              Pair("userId", mapOf(Pair("kind",
                  "Variable"), Pair("variableName",
                  "userId")))), true, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
            // A null getUserStatus object in the response gives Data(getUserStatus = null) rather
            // than an error.
            Data(getUserStatus = reader.readObject<GetUserStatus>(RESPONSE_FIELDS[0]) { reader ->
                  GetUserStatus.invoke(reader)
            })
          }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data.invoke(responseReader)
      }
    }
  }

  data class GetUserStatus(
    val __typename: String = "getUserResponse",
    val success: Boolean,
    val status: Boolean,
    val inviterId: Int?,
    val teamName: String?
  ) {
    /**
     * The write order and indexes mirror RESPONSE_FIELDS, so a change to that array must be made
     * here and in invoke as well.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], success)
          writer.writeBoolean(RESPONSE_FIELDS[2], status)
          writer.writeInt(RESPONSE_FIELDS[3], inviterId)
          writer.writeString(RESPONSE_FIELDS[4], teamName)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forBoolean("success", "success", null, false,
              null), ResponseField.forBoolean("status", "status", null, false, null),
              ResponseField.forInt("inviterId", "inviterId", null, true, null),
              ResponseField.forString("teamName", "teamName", null, true, null))

      operator fun invoke(reader: ResponseReader): GetUserStatus = reader.run {
        // The !! on __typename, success and status matches their non-null declarations; if the
        // reader returns null for any of them, a NullPointerException is thrown. inviterId and
        // teamName stay nullable.
        GetUserStatus(__typename = reader.readString(RESPONSE_FIELDS[0])!!, success =
          reader.readBoolean(RESPONSE_FIELDS[1])!!, status = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          inviterId = reader.readInt(RESPONSE_FIELDS[3]), teamName = reader.readString(RESPONSE_FIELDS[4]))
      }

      fun Mapper(): ResponseFieldMapper<GetUserStatus> = ResponseFieldMapper { responseReader ->
          GetUserStatus.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() to identify this operation alongside QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "5c301efcce3c73b7e781b0392ebfe3048f7c297dea9f9c297f4095bee5d2b3b6"

    /**
     * In the raw string, ${'$'} produces a literal $, and trimMargin strips the leading | from
     * each line. minify then compacts the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetUserStatusQuery(${'$'}channelUrl: String!, ${'$'}userId: Int!) {
        |  getUserStatus(channelUrl: ${'$'}channelUrl, userId: ${'$'}userId) {
        |    __typename
        |    success
        |    status
        |    inviterId
        |    teamName
        |  }
        |}
        """.trimMargin())

    /**
     * name() returns this object, and its value matches the operation name written in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUserStatusQuery"
    }
  }
}
