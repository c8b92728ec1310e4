/*
 * Defines a GraphQL mutation for the Apollo client that sends a channel URL, a status type and an
 * optional second user id, then reads back a success flag and a message. Outgoing, the constructor
 * values are exposed through the variables object, and composeRequestBody joins them with
 * QUERY_DOCUMENT. Incoming, every parse overload ends in SimpleOperationResponseParser, which
 * calls responseFieldMapper, which builds Data, which in turn builds the nested UpdateUserStatus.
 * Each step reads only immutable values, so nothing is shared or changed between calls.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.StatusType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as toQueryDocument
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, equality covers all three arguments. When secondUserId is left at
 * Input.absent(), the variable is omitted from the request instead of being sent as null.
 */
public data class UpdateUserStatusMutation(
  public val channelUrl: String,
  public val statusType: StatusType,
  public val secondUserId: Input<Int> = Input.absent()
) : Mutation<UpdateUserStatusMutation.Data, UpdateUserStatusMutation.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The mutation's raw data type and its wrapped type are both Data, so the value passes through
   * unchanged.
   */
  public override fun wrapData(data: UpdateUserStatusMutation.Data?): UpdateUserStatusMutation.Data? = data

  public override fun variables(): Operation.Variables = variables

  public override fun responseFieldMapper(): ResponseFieldMapper<UpdateUserStatusMutation.Data> =
      object : ResponseFieldMapper<UpdateUserStatusMutation.Data> {
    public override fun map(responseReader: ResponseReader): UpdateUserStatusMutation.Data =
        Data.invoke(responseReader)
  }

  /**
   * The field is excluded from Java serialization. It is rebuilt from the constructor values
   * whenever the object is created.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("channelUrl", channelUrl)
          put("statusType", statusType)
          // Only a defined Input adds the key. A defined Input that holds null is put with a null
          // value, while an absent one leaves the key out entirely.
          if (secondUserId.defined) {
            put("secondUserId", secondUserId.value)
          }
    }

    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("channelUrl", channelUrl)
        // valueMap stores the StatusType object itself, but the marshaller writes its rawValue
        // string, which is the form the server receives.
        writer.writeString("statusType", statusType.rawValue)

        // This repeats the check in valueMap, so both views of the variables agree on whether
        // secondUserId is present.
        if (this@UpdateUserStatusMutation.secondUserId.defined) {
        writer.writeInt("secondUserId", secondUserId.value)
        }
    }
  }

  public override fun name(): OperationName = UpdateUserStatusMutation.Companion.OPERATION_NAME

  /**
   * The parser reads the JSON response and builds Data through responseFieldMapper. The other
   * parse overloads all route here.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<UpdateUserStatusMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a fresh Buffer so it can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<UpdateUserStatusMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<UpdateUserStatusMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<UpdateUserStatusMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The request body always carries the full query text and never uses automatic persisted
   * queries.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The caller chooses these flags. If withQueryDocument is false, the body carries no query text,
   * so the operation is known only by its id.
   */
  public override fun composeRequestBody(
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
   * Holds the payload of the updateUserStatus field. All three values are non-null here.
   */
  public data class UpdateUserStatus(
    public val __typename: String = "updateUserResponse",
    public val success: Boolean,
    public val message: String
  ) {
    // Writes the fields back in the same order as RESPONSE_FIELDS.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    public companion object {
      /**
       * The marshaller and invoke both refer to these entries by index, so reordering them means
       * updating both in step.
       */
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename", "__typename", null, false, null),
        ResponseField.forBoolean(
          "success", "success", null, false, null),
        ResponseField.forString(
          "message", "message", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): UpdateUserStatusMutation.UpdateUserStatus
          = reader.run {
        // Each field is declared non-optional, so a missing or null value in the response throws a
        // NullPointerException here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val success = readBoolean(RESPONSE_FIELDS[1])!!
        val message = readString(RESPONSE_FIELDS[2])!!
        UpdateUserStatusMutation.UpdateUserStatus(__typename, success, message)
      }

      public fun Mapper(): ResponseFieldMapper<UpdateUserStatusMutation.UpdateUserStatus> =
          ResponseFieldMapper { reader: ResponseReader ->
        UpdateUserStatusMutation.UpdateUserStatus.invoke(reader)
      }
    }
  }

  /**
   * updateUserStatus is nullable because its ResponseField is declared optional.
   */
  public data class Data(
    public val updateUserStatus: UpdateUserStatusMutation.UpdateUserStatus?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateUserStatus?.marshaller())
    }

    public companion object {
      /**
       * Each argument of updateUserStatus is bound by name to a variable. These names must match
       * the keys that valueMap produces.
       */
      private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
        ResponseField.forObject(
          "updateUserStatus", "updateUserStatus", mapOf<String, Any>(
            "channelUrl" to mapOf(
                "kind" to "Variable",
                "variableName" to "channelUrl"
              ),
            "statusType" to mapOf(
                "kind" to "Variable",
                "variableName" to "statusType"
              ),
            "secondUserId" to mapOf(
                "kind" to "Variable",
                "variableName" to "secondUserId"
              )
        ), true, null)
      )

      public operator fun invoke(reader: ResponseReader): UpdateUserStatusMutation.Data = reader.run {
        // readObject returns null when the response field is null. Otherwise it passes a nested
        // reader to UpdateUserStatus.invoke.
        val updateUserStatus = readObject<UpdateUserStatusMutation.UpdateUserStatus>(RESPONSE_FIELDS[0])
            { reader -> UpdateUserStatusMutation.UpdateUserStatus.invoke(reader) }
        UpdateUserStatusMutation.Data(updateUserStatus)
      }

      public fun Mapper(): ResponseFieldMapper<UpdateUserStatusMutation.Data> =
          ResponseFieldMapper { reader: ResponseReader ->
        UpdateUserStatusMutation.Data.invoke(reader)
      }
    }
  }

  public companion object {
    /**
     * operationId() returns this fixed string.
     */
    public const val OPERATION_ID: String =
        "be5379abe978482da0dc8dea973b0c5b253e3f53492f152a046cdca55dadb7b7"

    /**
     * The text is minified once, when the companion is initialised. $secondUserId has no "!",
     * which makes it nullable and lets the Input<Int> be omitted.
     */
    public val QUERY_DOCUMENT: String = toQueryDocument(
        "mutation UpdateUserStatusMutation(\$channelUrl: String!, \$statusType: StatusType!, \$secondUserId: Int) {\n  updateUserStatus(channelUrl: \$channelUrl, statusType: \$statusType, secondUserId: \$secondUserId) {\n    __typename\n    success\n    message\n  }\n}"
    )

    /**
     * name() returns this operation name.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "UpdateUserStatusMutation"
    }
  }
}
