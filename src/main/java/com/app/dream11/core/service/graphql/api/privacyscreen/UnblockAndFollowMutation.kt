/*
 * Defines a single GraphQL mutation for the Apollo client: it takes one userGuid and reads back an
 * object with a type name, a status and a message. The caller builds an instance, and
 * `composeRequestBody` serializes the query document plus the variables. Every `parse` overload
 * ends in `SimpleOperationResponseParser`, which walks the reply through `responseFieldMapper`
 * into `Data.invoke` and then `UnblockAndFollow.invoke`. Both nested types can also marshal
 * themselves back out, writing their fields in the same order their `RESPONSE_FIELDS` arrays use
 * for reading.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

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

data class UnblockAndFollowMutation(
  val userGuid: String
) : Mutation<UnblockAndFollowMutation.Data, UnblockAndFollowMutation.Data, Operation.Variables>
{
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // `valueMap` and `marshaller` must expose the same single key, `userGuid`, which matches the
    // `$userGuid` variable declared in `QUERY_DOCUMENT`.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["userGuid"] = this@UnblockAndFollowMutation.userGuid
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("userGuid", this@UnblockAndFollowMutation.userGuid)
    }

  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * `Data` is both the raw and the wrapped type here, so it is passed through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * The other parse overloads all end here. The `ByteString` forms first copy into an okio
   * `Buffer`, and the forms without an adapter use `ScalarTypeAdapters.DEFAULT`.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed arguments mean no auto-persist and the full query document included in the body, the
   * same as the third overload called with false and true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val unblockAndFollow: UnblockAndFollow
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unblockAndFollow.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo that this field's `userGuid` argument comes from the
       * operation variable of that name, not from a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unblockAndFollow", "unblockAndFollow", mapOf<String,
              Any?>("userGuid" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
              "userGuid")), false, null)
        )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The field is declared non-nullable, so a missing object throws `NullPointerException` at
        // the `!!` below instead of producing a `Data` holding null.
        val unblockAndFollow = readObject<UnblockAndFollow>(RESPONSE_FIELDS[0]) { reader ->
          UnblockAndFollow.invoke(reader)
        }
        Data(
          unblockAndFollow = unblockAndFollow!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  data class UnblockAndFollow(
    val __typename: String = "ActionResponse",
    val status: MyConnectionStatus,
    val responseMessage: String
  ) {
    /**
     * Fields are written in the same index order used for reading, and `status` goes out as its
     * raw string form.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], responseMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("responseMessage", "responseMessage", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): UnblockAndFollow = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // The enum field is read as a plain string and converted to `MyConnectionStatus` below
        // through `safeValueOf`.
        val status = readString(RESPONSE_FIELDS[1])
        val responseMessage = readString(RESPONSE_FIELDS[2])
        // If any of the three read values is absent, the matching `!!` throws, so a partial reply
        // never yields an instance.
        UnblockAndFollow(
          __typename = __typename!!,
          status = status!!.let {
            MyConnectionStatus.safeValueOf(it)
          },
          responseMessage = responseMessage!!
        )
      }

      fun Mapper(): ResponseFieldMapper<UnblockAndFollow> = ResponseFieldMapper { responseReader ->
        UnblockAndFollow.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "e838933bd7c482d9cfeeb324e3d205053a4c7e558113318d9dad6c0433603e89"

    /**
     * The document is minified once, when the companion loads. Its three selected fields must stay
     * in step with `UnblockAndFollow.RESPONSE_FIELDS` for reading to line up.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UnblockAndFollowMutation(\$userGuid: String!) {\n  unblockAndFollow(userGuid: \$userGuid) {\n    __typename\n    status\n    responseMessage\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnblockAndFollowMutation"
    }
  }
}
