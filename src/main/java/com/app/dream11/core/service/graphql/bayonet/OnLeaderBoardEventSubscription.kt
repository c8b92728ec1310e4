/*
 * Describes one GraphQL subscription that watches a single match's leaderboard through Apollo and
 * maps each event to a typed result. The matchId given to the constructor becomes the operation's
 * only variable, and it is sent alongside the minified query document whenever a request body is
 * composed. Incoming bytes go through the parse overloads to ResponseParser, which calls
 * responseFieldMapper. That mapper builds Data, and Data in turn builds the nested LeaderBoard
 * from the same reader. The marshaller methods run the reverse path and write a Data back out
 * through the same field tables.
 */
package com.app.dream11.core.service.graphql.bayonet

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Subscription
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class OnLeaderBoardEventSubscription(
  val matchId: String
) : Subscription<OnLeaderBoardEventSubscription.Data, OnLeaderBoardEventSubscription.Data, Operation.Variables> {
  /**
   * The JVM field is transient, so Java serialization skips it. It is assigned once in init, from
   * matchId.
   */
  @Transient
  private val variables: Operation.Variables
  
  init{
    variables = object : Operation.Variables() {
      // valueMap and marshaller expose the same single matchId entry, so the map view and the
      // written request stay consistent.
      override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("matchId", matchId)
      }
      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
          writer.writeString("matchId", matchId)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
  }

  /**
   * Each no-argument overload here delegates to its counterpart with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> {
    return ResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> {
    // The ByteString is written into a new Buffer, so byte input and stream input share one
    // parsing path.
    return parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)
  }

  /**
   * The default body carries the full query text and turns off automatic persisted queries. The
   * overload below lets callers choose both options.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  data class Data(
    val leaderBoard: LeaderBoard?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], leaderBoard?.marshaller())
      }

    companion object {
      /**
       * leaderBoard is marked nullable. Its argument is a variable reference to matchId rather
       * than a literal, so the value comes from variables() at request time.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("leaderBoard",
          "leaderBoard", mapOf("matchId" to mapOf("kind" to "Variable", "variableName" to
          "matchId")), true, null))

      /**
       * A nested reader for the leaderBoard object is passed to LeaderBoard(reader), so
       * LeaderBoard's field table drives the inner read.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run { Data(
          leaderBoard = reader.readObject<LeaderBoard>(RESPONSE_FIELDS[0]) { reader ->
            LeaderBoard(reader)
          }
      ) }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data(responseReader)
      }
    }
  }

  data class LeaderBoard(
    val __typename: String = "LeaderBoardEventId",
    val eventId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The writes follow the index order of RESPONSE_FIELDS: index 0 is __typename and index 1
        // is eventId.
        writer.writeString(RESPONSE_FIELDS[1], eventId)
      }

    companion object {
      /**
       * Both fields are declared non-null, and invoke enforces this with !!. A missing __typename
       * or eventId therefore throws a NullPointerException while parsing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("eventId", "eventId", null,
          false, null))

      operator fun invoke(reader: ResponseReader): LeaderBoard = reader.run { LeaderBoard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          eventId = reader.readString(RESPONSE_FIELDS[1])!!
      ) }

      fun Mapper(): ResponseFieldMapper<LeaderBoard> = ResponseFieldMapper { responseReader ->
          LeaderBoard(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d9e0f86d89bc4306304391eeeacde187adca95d169dbf4c81213be083e2335b8"

    /**
     * The document is minified once, when the companion is initialized. ${'$'} puts a literal
     * dollar sign into the raw string, and trimMargin removes the leading bars.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |subscription onLeaderBoardEvent(${'$'}matchId: String!) {
          |  leaderBoard(matchId: ${'$'}matchId) {
          |    __typename
          |    eventId
          |  }
          |}""".trimMargin()
        )

    /**
     * The name returned here is the same one the query document declares for the subscription.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "onLeaderBoardEvent"
    }
  }
}
