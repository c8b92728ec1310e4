/*
 * Defines a GraphQL query that, given one integer user id, fetches that user's guid, connection
 * status, total skill score and head-to-head score. The query object supplies the minified
 * document, operation id, operation name and a variables object built from userId. Parsing goes
 * through SimpleOperationResponseParser, which calls responseFieldMapper. Data then reads the user
 * object, and User reads its scalars and builds SkillScoreTotal and HeadToHeadScore through their
 * own invoke functions. In each type, the indices used by the reader and the marshaller refer to
 * the same RESPONSE_FIELDS array, so the array order and those calls must change together.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Response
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

/**
 * As a data class, two queries with the same userId compare equal and share a hash code. The
 * userId value is the only input sent with the request.
 */
data class GetOpponentInformationForChatWindowQuery(val userId: Int) :
    Query<GetOpponentInformationForChatWindowQuery.Data, GetOpponentInformationForChatWindowQuery.Data, Operation.Variables>{
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

  /**
   * These single-argument overloads pass ScalarTypeAdapters.DEFAULT, so parsing through them uses
   * no custom scalar adapters.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is written into a fresh okio Buffer, so both input forms end up in the
        // BufferedSource overload and share one parsing path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // This overload and the no-argument one both use autoPersistQueries false and
        // withQueryDocument true, so the request carries the full query text.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data is returned unchanged because this query's wrapped data type is Data itself.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val valueMap = mutableMapOf<String, Any>()

            // The "userId" key must match the $userId variable declared in QUERY_DOCUMENT and the
            // variableName in Data's RESPONSE_FIELDS argument map.
            valueMap["userId"] = userId

            return valueMap
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // The value is written as an Int to match the Int! type of $userId in the
                // document.
                it.writeInt("userId",
                    userId)
            }
        }

    }

    /**
     * Data is the root of the response and holds exactly one User, read from the "user" field.
     */
    data class Data(val user: User) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS [0], user.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the user field's id argument to the userId variable. The
             * optional flag is false, so user is declared non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("user","user", mapOf("id" to mapOf("kind" to "Variable","variableName" to "userId")),false,null)
            )

            operator fun invoke(reader: ResponseReader): Data  {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) {
                        User.invoke(it)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }
        }
    }

    /**
     * __typename defaults to "Opponent" only when a User is built by hand. When a User is read,
     * the reader always supplies the value from the response.
     */
    data class User(
        val __typename: String = "Opponent", val userGuid: String?,
        val relationStatus: MyConnectionStatus?,
        val skillScoreTotal: SkillScoreTotal?,
        val headToHeadScore: HeadToHeadScore?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS [0], __typename)
                it.writeString(RESPONSE_FIELDS [1], userGuid)
                // relationStatus is written back as its rawValue string, or null when the status
                // is null, matching how invoke reads it as a string.
                it.writeString(RESPONSE_FIELDS [2], relationStatus?.rawValue)
                it.writeObject(RESPONSE_FIELDS [3], skillScoreTotal?.marshaller())
                it.writeObject(RESPONSE_FIELDS [4], headToHeadScore?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename","__typename",null,false,null),
                ResponseField.forString("userGuid","userGuid",null,true,null),
                ResponseField.forEnum("relationStatus","relationStatus",null,true,null),
                ResponseField.forObject("skillScoreTotal","skillScoreTotal",null,true,null),
                ResponseField.forObject("headToHeadScore","headToHeadScore",null,true,null)
            )

            /**
             * Each field is read at the same RESPONSE_FIELDS index the marshaller writes. Only
             * __typename is forced non-null. The other four fields stay null when they are
             * missing.
             */
            operator fun invoke(reader: ResponseReader): User {
                return User(
                  __typename = reader.readString(RESPONSE_FIELDS [0])!!,
                  userGuid = reader.readString(RESPONSE_FIELDS [1]),
                  relationStatus = reader.readString(RESPONSE_FIELDS [2])?.let{
                      // The raw string becomes a MyConnectionStatus through safeValueOf. A null
                      // string skips the call, leaving relationStatus null.
                      MyConnectionStatus.safeValueOf(it) },
                    skillScoreTotal = reader.readObject(RESPONSE_FIELDS [3]) {
                        SkillScoreTotal(
                            it
                        )
                    },
                    headToHeadScore = reader.readObject(RESPONSE_FIELDS [4]) {
                        HeadToHeadScore(
                            it
                        )
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<User> {
                return object : ResponseFieldMapper<User> {
                    override fun map(responseReader: ResponseReader): User {
                        return User(responseReader)
                    }
                }
            }
        }
    }

    /**
     * totalScore is nullable both here and in RESPONSE_FIELDS, so a response without a score still
     * parses.
     */
    data class SkillScoreTotal(
        val __typename: String = "SkillScoreTotal",
        val totalScore: Int?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS [0], __typename)
                it.writeInt(RESPONSE_FIELDS [1], totalScore)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename","__typename",null,false,null),
                ResponseField.forInt("totalScore","totalScore",null,true,null)
            )

            operator fun invoke(reader: ResponseReader): SkillScoreTotal {
                return SkillScoreTotal(__typename = reader.readString(RESPONSE_FIELDS [0])!!,
                    totalScore = reader.readInt(RESPONSE_FIELDS [1]))
            }

            fun Mapper(): ResponseFieldMapper<SkillScoreTotal> {
                return object : ResponseFieldMapper<SkillScoreTotal> {
                    override fun map(responseReader: ResponseReader): SkillScoreTotal {
                        return SkillScoreTotal(responseReader)
                    }
                }
            }
        }
    }

    /**
     * self and opponent are non-optional in RESPONSE_FIELDS and non-null here. If either is
     * missing, the !! in invoke throws, whereas the whole headToHeadScore object may be null.
     */
    data class HeadToHeadScore(val __typename: String = "HeadToHeadScore", val self: Int,
                               val opponent: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS [0], __typename)
                it.writeInt(RESPONSE_FIELDS [1], self)
                it.writeInt(RESPONSE_FIELDS [2], opponent)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename","__typename",null,false,null),
                ResponseField.forInt("self","self",null,false,null),
                ResponseField.forInt("opponent","opponent",null,false,null)
            )

            operator fun invoke(reader: ResponseReader): HeadToHeadScore {
                // The reads follow the field order __typename, self, opponent, which is the same
                // order the marshaller writes.
                return HeadToHeadScore(__typename = reader.readString(RESPONSE_FIELDS [0])!!,
                    self = reader.readInt(RESPONSE_FIELDS [1])!!,
                    opponent = reader.readInt(RESPONSE_FIELDS [2])!!)
            }

            fun Mapper(): ResponseFieldMapper<HeadToHeadScore> {
                return object : ResponseFieldMapper<HeadToHeadScore> {
                    override fun map(responseReader: ResponseReader): HeadToHeadScore {
                        return HeadToHeadScore(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This constant is returned by operationId() to identify the operation. It is a fixed
         * string, so it will not update itself if QUERY_DOCUMENT is edited.
         */
        const val OPERATION_ID = "7ebc1e179afb0f3e074c1e3a082414d79368e1ced7ab18537fb238e00902c9a0"
        /**
         * In the raw string, ${'$'} produces a literal $ for the GraphQL variable. trimMargin
         * strips the leading "|" margins before minify compacts the text that is sent.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
          |query GetOpponentInformationForChatWindow(${'$'}userId:Int!) {
          |  user(id: ${'$'}userId) {
          |    __typename
          |    userGuid
          |    relationStatus
          |    skillScoreTotal {
          |      __typename
          |      totalScore
          |    }
          |    headToHeadScore {
          |      __typename
          |      self
          |      opponent
          |    }
          |  }
          |}
          """.trimMargin())
        /**
         * This name must match the operation name declared in QUERY_DOCUMENT,
         * GetOpponentInformationForChatWindow.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetOpponentInformationForChatWindow"
            }
        }
    }
}
