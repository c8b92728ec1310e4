/*
 * Describes a GraphQL mutation that removes admin rights from a list of users in a chat channel,
 * and turns the server's reply into typed objects. The constructor values feed a variables object,
 * which writes them into the request body built by composeRequestBody. The parse overloads all
 * lead to SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data reads
 * the optional removeAdminFromGroup object, and RemoveAdminFromGroup reads __typename and success.
 * Each RESPONSE_FIELDS array is indexed by position, so its order must match the order of reads
 * and writes.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Equality and hashCode come only from channelUrl and users, because variables is declared in the
 * body rather than the constructor.
 */
public data class RemoveAdminFromGroupMutation(
  public val channelUrl: String,
  public val users: List<String?>
) : Mutation<RemoveAdminFromGroupMutation.Data, RemoveAdminFromGroupMutation.Data, Operation.Variables> {
  // Built once per instance; writes the channel url and the user ids as the mutation's variables.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns the raw values untouched, so null entries inside users stay in the map as they are.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = channelUrl
      result["users"] = users
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("channelUrl", channelUrl)
      writer.writeList("users") { listItemWriter ->
        for (item in users) {
          // Each id goes through the scalar adapter registered for CustomType.ID, so the adapters
          // passed to composeRequestBody decide how ids are encoded.
          listItemWriter.writeCustom(CustomType.ID, item)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is used unchanged as the result type, so no wrapping step runs.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends here, and this method delegates to the shared parser with this
   * operation as its mapper source.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT, so a custom ID adapter applies
   * only when passed in.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * False and true mean the body carries the full query document and does not use automatic
   * persisted queries.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  public data class Data(
    public val removeAdminFromGroup: RemoveAdminFromGroup?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], removeAdminFromGroup?.marshaller())
    }

    public companion object {
      /**
       * The arguments refer to variables by name, so the server fills them from the variables map.
       * The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
          ResponseField.forObject("removeAdminFromGroup", "removeAdminFromGroup", mapOf(
            "channelUrl" to mapOf(
                "kind" to "Variable",
                "variableName" to "channelUrl"), "users" to
            mapOf(
                "kind" to "Variable",
                "variableName" to "users")), true, null
        )
      )

      // Reads the mutation result from the response.
      public operator fun invoke(reader: ResponseReader): Data {
        // If the field is null in the response, readObject returns null, so Data holds a null
        // removeAdminFromGroup and the nested reader never runs.
        val removeAdminFromGroup = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          RemoveAdminFromGroup(reader) }
        return Data(removeAdminFromGroup)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
      }
    }
  }

  public data class RemoveAdminFromGroup(
    public val __typename: String = "SuccessResponse",
    public val success: Boolean
  ) {
    /**
     * Writes fields in the same order as RESPONSE_FIELDS, index 0 then 1, so reordering the array
     * without changing these indexes would mislabel the values.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null)
      )

      // Both fields are required, so a missing value fails fast.
      public operator fun invoke(reader: ResponseReader): RemoveAdminFromGroup {
          return RemoveAdminFromGroup(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          success = reader.readBoolean(RESPONSE_FIELDS[1])!!
          )
      }

      public fun Mapper(): ResponseFieldMapper<RemoveAdminFromGroup> =
          ResponseFieldMapper { responseReader ->
          invoke(responseReader)
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "1f38d535db5e2f8d8981d89134e7d56bff896b4f54b7e8ea1900ecbd706080d1"

    /**
     * Minifying strips the extra whitespace before the text is sent, and ${'$'} puts a literal
     * dollar sign before each variable name.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation RemoveAdminFromGroupMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {\n"
            + "  removeAdminFromGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {\n"
            + "    __typename\n"
            + "    success\n"
            + "  }\n"
            + "}"
        )

    /**
     * The name matches the operation name inside QUERY_DOCUMENT, and it is what name() returns for
     * this mutation.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveAdminFromGroupMutation"
    }
  }
}
