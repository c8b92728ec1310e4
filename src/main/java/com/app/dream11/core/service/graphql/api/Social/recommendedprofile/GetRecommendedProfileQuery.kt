/*
 * Builds the GraphQL request for recommended user profiles and turns the reply back into Kotlin
 * objects, using the Apollo runtime. The query object carries two optional inputs, limit and
 * screen. Its variables object adds each input to the request only when that input is defined.
 * Request bodies come from OperationRequestBodyComposer. Replies go through Apollo's simple
 * parser, which uses responseFieldMapper to build Data, then RecommendedUsers, then its Fragments
 * that hold a GRecommendedProfile. The marshaller methods walk the same tree the other way to
 * write a parsed result back out.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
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

/**
 * Both inputs default to Input.absent(), so GetRecommendedProfileQuery() produces an empty
 * variables map. Data class equality covers only limit and screen, because variables is a body
 * property.
 */
data class GetRecommendedProfileQuery(
  val limit: Input<Int> = Input.absent(), 
  val screen: Input<ScreenEnum> = Input.absent()
) : Query<GetRecommendedProfileQuery.Data, GetRecommendedProfileQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands back the same Data, since both the raw and the wrapped data types of this query are
   * Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
   * parsing. The overloads without adapters fall through to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body passes autoPersist false and withQueryDocument true, so the minified
   * QUERY_DOCUMENT text is included. The three-argument overload below lets a caller set both
   * flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument,
      scalarTypeAdapters)

  /**
   * recommendedUsers is nullable because its ResponseField is declared optional by the true
   * argument, so a null in the reply yields Data(null) rather than an error.
   */
  data class Data(
    val recommendedUsers: RecommendedUsers?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], recommendedUsers?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's limit and screen arguments to the operation variables
       * of those names, not to fixed values.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("recommendedUsers", "recommendedUsers", 
            mapOf("limit" to mapOf("kind" to "Variable", "variableName" to "limit"), "screen" to mapOf("kind" to "Variable", "variableName" to "screen")), 
            true, null)
      )

      fun invoke(reader: ResponseReader): Data = with(reader) {
          val recommendedUsers: RecommendedUsers? = readObject<RecommendedUsers>(RESPONSE_FIELDS[0]) { reader ->
            RecommendedUsers.invoke(reader)
          }

          Data(
              recommendedUsers = recommendedUsers
          )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
        Data.invoke(it)
      }
    }
  }

  data class RecommendedUsers(
    val __typename: String = "RecommendedUsers",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then has the fragment write into the same writer, matching the
     * flat JSON object that the fragment spread produces.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(it)
    }

    companion object {
      /**
       * The two entries are identical, and invoke and marshaller only read index 0.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun invoke(reader: ResponseReader): RecommendedUsers = with(reader) {
          // The !! throws if __typename is missing, because that field is declared non-null.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // The fragment is read from the same reader as its parent, because the fragment's fields
          // sit beside __typename in one JSON object.
          val fragments = Fragments.invoke(reader)

          RecommendedUsers(
              __typename = __typename,
              fragments = fragments
          )
      }

      fun Mapper(): ResponseFieldMapper<RecommendedUsers> = ResponseFieldMapper<RecommendedUsers> {
        RecommendedUsers.invoke(it)
      }
    }

    data class Fragments(
      val gRecommendedProfile: GRecommendedProfile
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(gRecommendedProfile.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun invoke(reader: ResponseReader): Fragments = with(reader) {
            // The !! turns a null fragment result into a NullPointerException, so RecommendedUsers
            // never holds a missing profile.
            val gRecommendedProfile = readFragment<GRecommendedProfile>(RESPONSE_FIELDS[0]) { reader ->
              GRecommendedProfile.invoke(reader)
            }!!

            Fragments(
                gRecommendedProfile = gRecommendedProfile
            )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> {
          Fragments.invoke(it)
        }
      }
    }
  }

  companion object {
    /**
     * Fixed identifier that operationId() returns and the body composer uses.
     */
    const val OPERATION_ID: String =
        "2278cb75045e305d21023da57dc5cc7faf849dece6ef0ceb8c99db71c3addf59"

    /**
     * Minified once, when the companion is initialised. The ${'$'} escapes stop Kotlin from
     * reading $limit and $screen as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query GetRecommendedProfileQuery(${'$'}limit: Int, ${'$'}screen: screenEnum) {
            recommendedUsers(limit: ${'$'}limit, screen: ${'$'}screen) {
              __typename
              ...GRecommendedProfile
            }
          }
          fragment GRecommendedProfile on RecommendedUsers {
            __typename
            edges {
              __typename
              id
              userGuid
              teamName
              profilePic {
                __typename
                src
              }
              officialTick {
                __typename
                src
              }
              userType
              connectionStatus
              reason
              skillScoreTotal {
                __typename
                totalScore
              }
              channelInfo {
                __typename
                channelUrl
                customType
              }
            }
            index
            totalCount
          }
          """
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetRecommendedProfileQuery"
    }
  }

  /**
   * Marked transient so that Java serialization skips the anonymous variables object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A key is added only for defined inputs. An input that is defined but holds null still
    // appears, with a null value, which differs from leaving it absent.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (this@GetRecommendedProfileQuery.limit.defined) {
        put("limit", this@GetRecommendedProfileQuery.limit.value)
      }
      if (this@GetRecommendedProfileQuery.screen.defined) {
        put("screen", this@GetRecommendedProfileQuery.screen.value)
      }
    }

    // Mirrors valueMap. limit is written as an Int and screen as its rawValue string, so a null
    // screen value writes null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          if (this@GetRecommendedProfileQuery.limit.defined) {
            it.writeInt("limit", this@GetRecommendedProfileQuery.limit.value)
          }
          if (this@GetRecommendedProfileQuery.screen.defined) {
            it.writeString("screen", this@GetRecommendedProfileQuery.screen.value?.rawValue)
          }
    }
  }
}
