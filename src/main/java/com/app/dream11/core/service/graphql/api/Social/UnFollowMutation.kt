/*
 * Defines a GraphQL mutation that asks the server to unfollow the user given by guuid, and turns
 * the reply into typed objects. The query document binds the $guuid variable to the unFollow
 * field's userGuid argument. The variables object exposes guuid both as a map and through a
 * marshaller that writes it as a string. OperationRequestBodyComposer builds request bodies from
 * this operation. Replies go through SimpleOperationResponseParser, which uses responseFieldMapper
 * to build Data and the UnFollow object nested in it. Both types can be written back out through
 * marshallers that use the same field tables as their readers.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

data class UnFollowMutation(val guuid: String) :
    Mutation<UnFollowMutation.Data, UnFollowMutation.Data, Operation.Variables> {
  /**
   * The backing field is marked transient for JVM serialization; the anonymous Variables object
   * captures guuid and is built once per instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the variable name declared in QUERY_DOCUMENT, which is guuid, not the
    // argument name userGuid.
    override fun valueMap(): Map<String, Any?> = mutableMapOf(
    "guuid" to guuid,
    )

    override fun marshaller() = InputFieldMarshaller { writer ->
          writer.writeString("guuid", guuid)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The parse overloads all lead here: ByteString versions wrap the bytes in an okio Buffer, and
   * versions without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads send the full query document with automatic persisted queries turned off;
   * only the three-argument form lets the caller choose.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is returned unchanged, so the operation's data type and result type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val unFollow: UnFollow) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], unFollow.marshaller())
    }

    companion object {
      /**
       * The argument map says userGuid takes its value from the variable guuid rather than a
       * literal. The false flag marks the field as not optional, which matches the !! in invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("unFollow", "unFollow", mapOf(
              "userGuid" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "guuid"
              )
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! throws a NullPointerException if the reply has no unFollow object, because Data
        // cannot hold a null.
        val unFollow = readObject<UnFollow>(RESPONSE_FIELDS[0]) { reader ->
              UnFollow.invoke(reader)
          }!!
        Data(
            unFollow = unFollow
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  data class UnFollow(
    val __typename: String = "ActionResponse",
    val status: MyConnectionStatus,
    val responseMessage: String
  ) {
    /**
     * The writes use the same descriptors in the same order as invoke reads them, so indexes 0 to
     * 2 must stay aligned with RESPONSE_FIELDS; status is written as its rawValue string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
          writer.writeString(RESPONSE_FIELDS[2], responseMessage)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("responseMessage", "responseMessage", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UnFollow = reader.run {
        // All three fields are required, so a null from the reader fails here instead of producing
        // a partial UnFollow.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The enum arrives as a string and is converted through MyConnectionStatus.safeValueOf.
        val status = MyConnectionStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        val responseMessage = readString(RESPONSE_FIELDS[2])!!
        UnFollow(
            __typename = __typename,
            status = status,
            responseMessage = responseMessage
        )
      }

      fun Mapper(): ResponseFieldMapper<UnFollow> = ResponseFieldMapper { reader ->
        UnFollow.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * This value is returned by operationId().
     */
    const val OPERATION_ID: String =
        "816f90541982fdee5dbd408e1437964fc4f1ea22ccf565919238fa7b0b038d4a"

    /**
     * The text is minified once, when the companion object loads. ${'$'} emits a literal dollar
     * sign so that Kotlin does not interpolate $guuid, and trimMargin strips the leading |
     * margins.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation unFollowMutation(${'$'}guuid: String!) {
          |  unFollow(userGuid: ${'$'}guuid) {
          |    __typename
          |    status
          |    responseMessage
          |  }
          |}
          """.trimMargin()
      )

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "unFollowMutation"
    }
  }
}
