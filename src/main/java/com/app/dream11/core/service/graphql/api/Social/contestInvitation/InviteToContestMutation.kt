/*
 * Defines one GraphQL mutation for the Apollo runtime. It sends an invite code, a site, and
 * optional lists of group URLs and user ids, and reads back a typed result holding an optional
 * message. The constructor values become request variables through `valueMap` and `marshaller`.
 * `composeRequestBody` pairs them with `QUERY_DOCUMENT`. A response is parsed by
 * `SimpleOperationResponseParser`, which calls `responseFieldMapper`, then `Data.invoke`, then
 * `InviteResult.invoke`. The variable `groupUrlList` reaches the server as argument
 * `channelUrlList`, and `userList` reaches it as `userIdList`.
 */
package com.app.dream11.core.service.graphql.api.Social.contestInvitation

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both lists default to `Input.absent()`, so they are left out of the variables entirely. A list
 * that is defined but holds a null value is still sent, as null.
 */
data class InviteToContestMutation(
  val inviteCode: String,
  val groupUrlList: Input<List<String>> = Input.absent(),
  val userList: Input<List<Int>> = Input.absent(),
  val site: String
) : Mutation<InviteToContestMutation.Data, InviteToContestMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. Because it is not a constructor parameter, it also plays no
   * part in the data class's `equals`, `hashCode` or `copy`.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // `mutableMapOf` keeps insertion order. For example, with only `userList` = [1, 2] defined,
    // the map is {inviteCode, userList=[1, 2], site}, and `groupUrlList` is missing rather than
    // null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["inviteCode"] = inviteCode
      if (groupUrlList.defined) {
        result["groupUrlList"] = groupUrlList.value
      }
      if (userList.defined) {
        result["userList"] = userList.value
      }
      result["site"] = site
      return result
    }

    // Writes the same fields as `valueMap` but with typed writers. The two methods must stay in
    // step when a variable is added or renamed.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("inviteCode", inviteCode)
      if (this@InviteToContestMutation.groupUrlList.defined) {
        // When the input is defined but its value is null, `let` yields null, so `writeList` is
        // given no list writer and the field is written as null.
        writer.writeList("groupUrlList", this@InviteToContestMutation.groupUrlList.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { item ->
                listItemWriter.writeString(item)
              }
            }
          })
      }
      if (this@InviteToContestMutation.userList.defined) {
        // Same pattern as `groupUrlList`, but each element is written as an Int, matching the
        // `[Int]` type in the document.
        writer.writeList("userList", this@InviteToContestMutation.userList.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { item ->
                listItemWriter.writeInt(item)
              }
            }
          })
      }
      writer.writeString("site", site)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data(it) }

  /**
   * The other three `parse` overloads all end here. The ByteString forms first copy the bytes into
   * an okio `Buffer`, and the forms without adapters use `ScalarTypeAdapters.DEFAULT`.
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
   * The flags passed are `autoPersistQueries` = false and `withQueryDocument` = true, so the full
   * query text is sent with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * `Data` is already the type callers receive, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val inviteToContestMutation: InviteResult?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], inviteToContestMutation?.marshaller())
    }

    companion object {
      /**
       * The argument map ties each server argument to a variable by name. If a variable is
       * renamed, both this map and the query text must change. The `true` marks the field as
       * nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("inviteToContestMutation",
        "inviteToContestMutation", mapOf("inviteCode" to mapOf("kind" to "Variable",
        "variableName" to "inviteCode"), "channelUrlList" to mapOf("kind" to "Variable",
        "variableName" to "groupUrlList"), "userIdList" to mapOf("kind" to "Variable", "variableName"
        to "userList"), "site" to mapOf("kind" to "Variable", "variableName" to "site")), true, null)
      )

      /**
       * `readObject` yields null when the field is null in the response; in that case the nested
       * reader is not run.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          inviteToContestMutation =
          reader.readObject<InviteResult>(RESPONSE_FIELDS[0]) { reader ->
                InviteResult(reader)
              }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class InviteResult(
    val __typename: String = "ContestInviteResult",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): InviteResult {
        return InviteResult(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<InviteResult> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "98494229e9478c82dcf32e47fc36316f9e18b98cfb9f6fd4309465f19c111b4e"

    /**
     * `trimMargin` strips everything up to and including each leading `|`, and `${'$'}` produces a
     * literal dollar sign for the GraphQL variable names. The document is minified once, when the
     * companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation InviteToContestMutation(${'$'}inviteCode:String!, ${'$'}groupUrlList:[String], ${'$'}userList:[Int], ${'$'}site:String!) {
        |  inviteToContestMutation(inviteCode:${'$'}inviteCode, channelUrlList: ${'$'}groupUrlList, userIdList: ${'$'}userList, site: ${'$'}site) {
        |    __typename
        |    message
        |  }
        |}
        """.trimMargin())

    /**
     * `name()` returns this value.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InviteToContestMutation"
    }
  }
}
