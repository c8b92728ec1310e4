/*
 * Builds a GraphQL mutation for the reportMessage field and parses its reply into a small result
 * object. The constructor values feed a variables object that both valueMap and marshaller read,
 * and composeRequestBody uses them to build the request. Replies go from the parse overloads
 * through SimpleOperationResponseParser to responseFieldMapper, then Data.invoke and
 * ReportMessage.invoke, which read fields by index from each RESPONSE_FIELDS array. The data
 * classes' marshallers write the same fields back out, and QUERY_DOCUMENT, the variables and
 * RESPONSE_FIELDS have to agree on argument names and nullability.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The two Input parameters default to absent, so callers set only the four required values. Each
 * parameter matches one variable in QUERY_DOCUMENT.
 */
data class ReportMessageMutation(
  val publisherId: Int,
  val reasonId: Int,
  val reason: Input<String> = Input.absent(),
  val userComments: Input<String> = Input.absent(),
  val channelUrl: String,
  val messageId: String
) : Mutation<ReportMessageMutation.Data, ReportMessageMutation.Data, Operation.Variables> {
  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the parsed value is returned as it is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is copied into a fresh okio Buffer so it can go through the BufferedSource
   * overload. The overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags turn persisted queries off and include the query document, so the full
   * QUERY_DOCUMENT text goes with every request built by the two short overloads.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["publisherId"] = publisherId
      result["reasonId"] = reasonId
      // An absent Input leaves the key out of the map. A defined Input with a null value still
      // adds the key with null.
      if (reason.defined) {
        result["reason"] = reason.value
      }
      if (userComments.defined) {
        result["userComments"] = userComments.value
      }
      result["channelUrl"] = channelUrl
      result["messageId"] = messageId
      return result
    }

    // The writes mirror valueMap field for field, with the same defined checks, so an edit to one
    // must be made in the other too.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeInt("publisherId", publisherId)
        it.writeInt("reasonId", reasonId)
        if (reason.defined) {
          it.writeString("reason", reason.value)
        }
        if (userComments.defined) {
          it.writeString("userComments", userComments.value)
        }
        it.writeString("channelUrl", channelUrl)
        it.writeString("messageId", messageId)
      }
    }
  }

  data class Data(
    val reportMessage: ReportMessage
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], reportMessage.marshaller())
      }}

    companion object {
      /**
       * Each argument is tied to the variable of the same name, so the field's arguments come from
       * variables(). The optional ones are listed even when absent. The false marks reportMessage
       * as non-nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("reportMessage", "reportMessage", mapOf<String, Any>(
            "publisherId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "publisherId"
              ),
            "reasonId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "reasonId"
              ),
            "reason" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "reason"
              ),
            "userComments" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "userComments"
              ),
            "channelUrl" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "channelUrl"
              ),
            "messageId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "messageId"
              )
          ), false, null)
      )

      /**
       * The !! turns a null reportMessage in the reply into a NullPointerException instead of a
       * Data with a missing field.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reportMessage = reader.readObject<ReportMessage>(RESPONSE_FIELDS[0]) { reader ->
          ReportMessage.invoke(reader)
        }!!)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }
     }
  }

  /**
   * __typename defaults to "Result" for objects built in code. Parsed objects take whatever the
   * server sends.
   */
  data class ReportMessage(
    val __typename: String = "Result",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], message)
      }}

    companion object {
      /**
       * Index 0 is the non-nullable __typename and index 1 is the nullable message, and both
       * invoke and marshaller depend on this order.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ReportMessage {
        return ReportMessage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<ReportMessage> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }
     }
  }

  companion object {
    /**
     * Returned by operationId(), and it goes along with the request body.
     */
    const val OPERATION_ID: String =
        "4029d76b17fd522411c27074e731dddc5ad997f7bf947d640844bd30672b7b14"

    /**
     * The \$ escapes stop Kotlin string templating, so a literal $ reaches GraphQL. Minifying
     * removes the newlines and indentation before the text is used. The Int! and String! types
     * match the plain Kotlin parameters, and the nullable String types match the Input parameters.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation ReportMessageMutation(\$publisherId: Int!, \$reasonId: Int!, \$reason: String, \$userComments: String, \$channelUrl: String!, \$messageId: String!) {\n" +
        "  reportMessage(publisherId:\$publisherId, reasonId:\$reasonId, reason:\$reason, userComments:\$userComments, channelUrl:\$channelUrl, messageId:\$messageId) {\n" +
        "    __typename\n" +
        "    message\n" +
        "  }\n" +
        "}")

    /**
     * name() returns this object, and its string is the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportMessageMutation"
    }
  }
}
