/*
 * Defines a GraphQL query that fetches one user's guid, id, user type and team name, taking an
 * optional integer userId that feeds the user field's id argument. The query instance supplies the
 * request side: its variables, the minified document text, the operation name and the request body
 * composed through OperationRequestBodyComposer. On the response side, each parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data builds its
 * nested User. Each companion RESPONSE_FIELDS array is indexed by position, so reading and
 * marshalling must keep the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.UserType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * userId defaults to Input.absent(), so a query built without arguments sends no userId variable
 * at all, rather than sending an explicit null.
 */
data class UserTypeQuery(
    val userId: Input<Int?> = Input.absent()
) : Query<UserTypeQuery.Data, UserTypeQuery.Data, Operation.Variables> {
    /**
     * This returns the same literal as OPERATION_ID in the companion, so the two must be changed
     * together.
     */
    override fun operationId(): String =
        "81069053c00250161cbf40f4cbeedced56190d7332c395ed1d4fa3fe764b454d"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is used both as the operation's data type and as its wrapped type, so wrapping returns
     * the argument unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Only a defined Input produces a key. Input.absent() gives an empty map, while a
            // defined null gives the entry userId with a null value.
            if (userId.defined) {
                result["userId"] = userId.value
            }
            return result
        }

        // This mirrors valueMap. The writer is called only when userId is defined, so the JSON
        // variables and the map stay consistent.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (userId.defined) {
                    writer.writeInt("userId", userId.value)
                }
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * The parser calls this mapper for the root object, which routes into Data.invoke and from
     * there into User.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data(responseReader) }

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The bytes are copied into a fresh okio Buffer and handed to the BufferedSource overload, so
     * both input forms share one parsing path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * The default request body sends the full query text and does not use automatic persisted
     * queries, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this@UserTypeQuery,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Callers choose here whether to send the document text and whether to use automatic persisted
     * queries, for example sending only the operation id.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this@UserTypeQuery,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * user is non-null, matching the field being declared non-optional in RESPONSE_FIELDS.
     */
    data class Data(
        val user: User
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's id argument to the operation variable userId,
             * instead of giving it a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "user",
                    "user",
                    mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "userId"
                            )
                        ),
                    false,
                    null
                )
            )

            /**
             * A null user read fails here with a NullPointerException from the not-null assertion.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> User(reader) }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
    }

    /**
     * The "Opponent" default for __typename only applies when User is constructed directly.
     * Parsing always passes the value read from the response.
     */
    data class User(
        val __typename: String = "Opponent",
        val userGuid: String?,
        val id: Int,
        val userType: UserType?,
        val teamName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], userGuid)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            // Writing rawValue lets the userType read back through UserType.safeValueOf in invoke.
            writer.writeString(RESPONSE_FIELDS[3], userType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], teamName)
        }

        companion object {
            /**
             * The order is __typename, userGuid, id, userType, teamName. Both marshaller and
             * invoke index this array by those positions. Only __typename and id are declared
             * non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "userGuid",
                    "userGuid",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "userType",
                    "userType",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "teamName",
                    "teamName",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): User {
                // The not-null assertions on __typename and id throw if those values are missing.
                // The nullable userGuid, userType and teamName pass through as null.
                return User(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readInt(RESPONSE_FIELDS[2])!!.toInt(), reader.readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) }, reader.readString(RESPONSE_FIELDS[4]))
            }

            fun Mapper(): ResponseFieldMapper<User> =
                ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "81069053c00250161cbf40f4cbeedced56190d7332c395ed1d4fa3fe764b454d"

        /**
         * The document is minified once, when the companion is initialized, and queryDocument
         * returns that same string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query UserTypeQuery(\$userId: Int) {\n" +
                "  user(id: \$userId) {\n" +
                "    __typename\n" +
                "    userGuid\n" +
                "    id\n" +
                "    userType\n" +
                "    teamName\n" +
                "  }\n" +
                "}"
            )

        /**
         * Identifies the operation by the same name that appears in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UserTypeQuery"
            }
        }
    }
}
