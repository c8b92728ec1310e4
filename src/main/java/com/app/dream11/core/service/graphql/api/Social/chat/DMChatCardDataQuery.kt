/*
 * Defines a GraphQL query that fetches one user by integer id, with its team name and an optional
 * head-to-head score, and turns the JSON reply into typed Kotlin objects. The query supplies its
 * variables, the minified document text and the operation name, and composeRequestBody builds the
 * request bytes from these. Replies go through parse to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data; Data reads User, and User reads HeadToHeadScore, each from a
 * nested reader. Each nested type also has a marshaller that writes its fields back in the order
 * of its RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DMChatCardDataQuery(
  val userId: Int
) : Query<DMChatCardDataQuery.Data, DMChatCardDataQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the private object declared below, which reads userId from this instance on every
   * call.
   */
  override fun variables(): Operation.Variables = variables

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DMChatCardDataQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that parsing always runs through the
   * BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DMChatCardDataQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The query reads only String, Int and object fields, so the default scalar adapters are enough.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<DMChatCardDataQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<DMChatCardDataQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always send the full query text and never use
   * auto-persisted queries; only the three-argument overload lets the caller choose.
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
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: DMChatCardDataQuery.Data?): DMChatCardDataQuery.Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<DMChatCardDataQuery.Data> =
      object : ResponseFieldMapper<DMChatCardDataQuery.Data> {
    override fun map(responseReader: ResponseReader) = Data(responseReader)
  }

  @Transient
  private val variables = object : Operation.Variables() {
    // The key "userId" must match both the marshaller below and $userId in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
          this["userId"] = this@DMChatCardDataQuery.userId
        }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeInt("userId", this@DMChatCardDataQuery.userId)
      }
    }
  }

  data class Data(
    val user: DMChatCardDataQuery.User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.user.marshaller())
      }
    }

    companion object {
      /**
       * The "id" argument refers to the variable userId rather than a fixed value, so it is
       * resolved from this operation's variables.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("user", "user",
            mapOf<String, Any>(
              "id" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "userId")
              ), false, null)
              )

      /**
       * user is declared non-optional, so a null user in the reply makes the !! throw a
       * NullPointerException and fails the parse.
       */
      operator fun invoke(reader: ResponseReader): DMChatCardDataQuery.Data {
        return Data(
            user = reader.readObject<DMChatCardDataQuery.User>(RESPONSE_FIELDS[0]) {
              reader -> DMChatCardDataQuery.User.invoke(reader) }!!)
      }

      /**
       * Builds the same mapper that responseFieldMapper returns.
       */
      fun Mapper(): ResponseFieldMapper<DMChatCardDataQuery.Data> = object : ResponseFieldMapper<DMChatCardDataQuery.Data> {
        override fun map(responseReader: ResponseReader) = Data(responseReader)
      }
    }
  }

  /**
   * The "Opponent" default applies only when a User is built by hand; invoke always passes the
   * typename read from the reply.
   */
  data class User(
    val __typename: String = "Opponent",
    val teamName: String?,
    val headToHeadScore: DMChatCardDataQuery.HeadToHeadScore?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@User.teamName)
        // A null score passes a null marshaller, which writes the field as null.
        writer.writeObject(RESPONSE_FIELDS[2], this@User.headToHeadScore?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("teamName", "teamName", null, true, null), 
          ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null)
              )

      /**
       * The arguments follow the RESPONSE_FIELDS indexes. A null teamName or headToHeadScore
       * yields null, but a null __typename makes the !! throw.
       */
      operator fun invoke(reader: ResponseReader): DMChatCardDataQuery.User {
        return User(
            reader.readString(RESPONSE_FIELDS[0])!!, 
            reader.readString(RESPONSE_FIELDS[1]), 

            headToHeadScore = reader.readObject<DMChatCardDataQuery.HeadToHeadScore>(RESPONSE_FIELDS[2]) {
              reader -> DMChatCardDataQuery.HeadToHeadScore.invoke(reader) })
      }

      fun Mapper(): ResponseFieldMapper<DMChatCardDataQuery.User> = object : ResponseFieldMapper<DMChatCardDataQuery.User> {
        override fun map(responseReader: ResponseReader) = User(responseReader)
      }
    }
  }

  /**
   * Both score fields are required integers, so a score object exists only when both values are
   * present.
   */
  data class HeadToHeadScore(
    val __typename: String = "HeadToHeadScore",
    val opponent: Int,
    val self: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@HeadToHeadScore.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@HeadToHeadScore.opponent)
        writer.writeInt(RESPONSE_FIELDS[2], this@HeadToHeadScore.self)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forInt("opponent", "opponent", null, false, null), 
          ResponseField.forInt("self", "self", null, false, null)
              )

      /**
       * A null in any of the three fields makes its !! throw, which fails the whole reply rather
       * than just dropping the score.
       */
      operator fun invoke(reader: ResponseReader): DMChatCardDataQuery.HeadToHeadScore {
        return HeadToHeadScore(
            reader.readString(RESPONSE_FIELDS[0])!!, 
            reader.readInt(RESPONSE_FIELDS[1])!!, 
            reader.readInt(RESPONSE_FIELDS[2])!!)
      }

      fun Mapper(): ResponseFieldMapper<DMChatCardDataQuery.HeadToHeadScore> = object : ResponseFieldMapper<DMChatCardDataQuery.HeadToHeadScore> {
        override fun map(responseReader: ResponseReader) = HeadToHeadScore(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "1fe1b5f833b3127db0fb4e408c85afcd9c21b2be0ad921989e21e77f7225058c"

    /**
     * Minifies the document once, when the companion is initialised, so every request sends the
     * same compacted text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query DMChatCardDataQuery(\$userId: Int!) {\n  user(id: \$userId) {\n    __typename\n    teamName\n    headToHeadScore {\n      __typename\n      opponent\n      self\n    }\n  }\n}"
    )

    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "DMChatCardDataQuery"
      }
    }
  }
}
