/*
 * Fetches profile details for a list of user IDs through an Apollo GraphQL query, typically for
 * showing who reacted in chat. The query's userIds list is exposed as operation variables and
 * serialized as ID scalars into the request body. A server reply is parsed by reading a nullable
 * list of ReactionUserDetail objects into Data. Data and ReactionUserDetail can also write
 * themselves back out through marshallers that mirror their readers.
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
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "PackageName")
data class ReactionUserDetailsQuery(
  val userIds: List<String>
) : Query<ReactionUserDetailsQuery.Data, ReactionUserDetailsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Transient keeps this anonymous object out of Java serialization of the query; it reads userIds
   * lazily, so each call sees the list the query was built with.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userIds"] = userIds
      return result
    }

    // Each user ID is written as an element of the "userIds" list, so an empty list sends an empty
    // array rather than omitting the variable.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeList("userIds") { listItemWriter ->
         userIds.forEach { 
             // Writing through CustomType.ID lets the supplied ScalarTypeAdapters decide how each
             // ID string is encoded, matching the [ID!]! type declared in the query document.
             listItemWriter.writeCustom(CustomType.ID, it)
  }

        }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  /**
   * Data is both the raw and the wrapped result type, so it passes through unchanged, and null
   * stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The parser uses this query's responseFieldMapper to build Data and wraps it, along with any
   * GraphQL errors, in a Response.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so they can be read through the BufferedSource
   * overload above.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Passing false then true to the three-argument overload means the request body carries both the
   * query document and the persisted-query information.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    withoutAutoPersistQueryInfo: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withoutAutoPersistQueryInfo, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val reactionUserDetails: List<ReactionUserDetail?>?
  ) : Operation.Data {
    // Null list entries are passed to writeObject as null, so their positions are kept in the
    // output.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], reactionUserDetails) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) }  }
    }

    companion object {
      /**
       * The field is marked optional and takes its userIds argument from the operation variable of
       * the same name, not from a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("reactionUserDetails", "reactionUserDetails", mapOf<String, Any>("userIds" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userIds")), true, null))

      /**
       * Each list element is read as an object and turned into a ReactionUserDetail by its invoke
       * reader.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reactionUserDetails = reader.readList(RESPONSE_FIELDS[0]) { reader -> reader.readObject<ReactionUserDetail> {  reader ->
      ReactionUserDetail(reader)        
      } }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      	invoke(reader)
      }
    }
  }

  data class ReactionUserDetail(
    val __typename: String = "ReactedUsersResponse",
    val id: String,
    val teamName: String,
    val profilePicUrl: String?,
    val userFullName: String?,
    val userGuid: String?
  ) {
    /**
     * Fields are written in the same order and at the same indexes as they are read in invoke, so
     * both must change together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
      writer.writeString(RESPONSE_FIELDS[4], userFullName)
      writer.writeString(RESPONSE_FIELDS[5], userGuid)
    }

    companion object {
      /**
       * Only profilePicUrl, userFullName and userGuid are marked optional; __typename, id and
       * teamName must be present.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("teamName", "teamName", null, false, null), ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null), ResponseField.forString("userFullName", "userFullName", null, true, null), ResponseField.forString("userGuid", "userGuid", null, true, null))

      /**
       * The non-null assertions make a reply that lacks __typename, id or teamName throw a
       * NullPointerException instead of producing a detail object.
       */
      operator fun invoke(reader: ResponseReader): ReactionUserDetail = ReactionUserDetail(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        teamName = reader.readString(RESPONSE_FIELDS[2])!!,
        profilePicUrl = reader.readString(RESPONSE_FIELDS[3]),
        userFullName = reader.readString(RESPONSE_FIELDS[4]),
        userGuid = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<ReactionUserDetail> = ResponseFieldMapper { reader ->
      	invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "022491dd801dc364da923236f620a214eda6758d4e7a4b580c62f3e4688e4419"

    /**
     * trimMargin strips the leading | markers and the ${'$'} escapes become literal dollar signs,
     * and then the minifier compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query ReactionUserDetailsQuery(${'$'}userIds: [ID!]!) {
        |  reactionUserDetails(userIds: ${'$'}userIds) {
        |    __typename
        |    id
        |    teamName
        |    profilePicUrl
        |    userFullName
        |    userGuid
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Returned by name() to identify this operation by its GraphQL name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReactionUserDetailsQuery"
    }
  }
}
