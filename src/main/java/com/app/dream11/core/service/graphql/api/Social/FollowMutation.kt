/*
 * Sends a GraphQL follow mutation for one user id and turns the reply into typed objects. The
 * constructor's guuid feeds the variables object, which the request-body composer reads, and the
 * follow field's userGuid argument is bound to that same variable. Responses pass from the parse
 * overloads through SimpleOperationResponseParser into responseFieldMapper, which builds Data and
 * then its nested Follow from one reader. The marshallers work the other way, writing each
 * object's fields in RESPONSE_FIELDS order.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class FollowMutation(
  val guuid: String
) : Mutation<FollowMutation.Data, FollowMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["guuid"] = guuid
      return result
    }

    // Writes guuid as a string, which matches the String! type declared for $guuid in
    // QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("guuid", guuid)
      }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<FollowMutation.Data> = object : ResponseFieldMapper<FollowMutation.Data> {
      override fun map(responseReader: ResponseReader): FollowMutation.Data = FollowMutation.Data.invoke(responseReader)
    }

  /**
   * Every other parse overload ends here, and SimpleOperationResponseParser uses this operation's
   * responseFieldMapper to read the data object.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<FollowMutation.Data> = SimpleOperationResponseParser.parse(source,this,scalarTypeAdapters)

  /**
   * The ByteString is written into an okio Buffer so it can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<FollowMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<FollowMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<FollowMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * These defaults send the full query text and turn off persisted queries; the three-argument
   * overload below lets the caller change either setting.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the wrapped type, so it is returned unchanged, including when it is null.
   */
  override fun wrapData(data: FollowMutation.Data?): FollowMutation.Data? = data

  data class Data(
    val follow: Follow
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], follow.marshaller())
      }

    companion object {
      /**
       * The follow field takes one argument, userGuid, whose value is read at request time from
       * the operation variable guuid; the false flag marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("follow", "follow", mapOf<String, Any>(
          "userGuid" to mapOf(
            "kind" to "Variable",
            "variableName" to "guuid"
          )
        ), false, null)
      )

      /**
       * If the follow object is missing, the !! throws NullPointerException rather than building
       * Data with a null field.
       */
      operator fun invoke(reader: ResponseReader): FollowMutation.Data = reader.run {
        val follow = readObject<Follow>(RESPONSE_FIELDS[0]) { reader
        ->
        Follow.invoke(reader)
        }
        FollowMutation.Data(
          follow = follow!!
        )
      }

      fun Mapper(): ResponseFieldMapper<FollowMutation.Data> = object : ResponseFieldMapper<FollowMutation.Data> {
          override fun map(responseReader: ResponseReader): FollowMutation.Data = FollowMutation.Data.invoke(responseReader)
        }
    }
  }

  data class Follow(
    val __typename: String = "ActionResponse",
    val status: MyConnectionStatus,
    val responseMessage: String
  ) {
    /**
     * Writes the fields by index 0, 1 and 2, so this order must match RESPONSE_FIELDS and invoke
     * below. The enum is written as its rawValue string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Follow.__typename)
        writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], this@Follow.responseMessage)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("responseMessage", "responseMessage", null, false, null)
      )

      /**
       * Each field is read as a string and asserted non-null, so a reply with any of them null
       * throws. The status text is turned into the enum through MyConnectionStatus.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Follow = reader.run {
        Follow(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          status = readString(RESPONSE_FIELDS[1])!!.let {
            MyConnectionStatus.safeValueOf(it)
          },
          responseMessage = readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Follow> = object : ResponseFieldMapper<Follow> {
          override fun map(responseReader: ResponseReader): Follow = Follow.invoke(responseReader)
        }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b8d63a3f79d7915c391e85d0d1314c19e541525cbefb9835b4962be6f2f0af25"

    /**
     * ${'$'} puts a literal dollar sign into the raw string so Kotlin does not treat $guuid as a
     * template. trimMargin removes the leading pipes before the text is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation followMutation(${'$'}guuid: String!) {
          |  follow(userGuid: ${'$'}guuid) {
          |    __typename
          |    status
          |    responseMessage
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The returned name must match the operation name written inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "followMutation"
    }
  }
}
