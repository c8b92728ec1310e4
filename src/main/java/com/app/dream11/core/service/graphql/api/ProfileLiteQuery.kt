/*
 * Defines an Apollo GraphQL query that takes no variables and asks for the current user's
 * __typename and showOnboarding flag, then maps the reply into typed Data and Me objects.
 * composeRequestBody builds the outgoing request from the minified QUERY_DOCUMENT. The raw reply
 * goes to parse, and all four parse overloads end in SimpleOperationResponseParser, which reads
 * fields back through responseFieldMapper into the Data and Me readers. The marshallers write the
 * same objects back out using the same RESPONSE_FIELDS arrays, so the array order must match the
 * indices used for both reading and writing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

class ProfileLiteQuery : Query<ProfileLiteQuery.Data, ProfileLiteQuery.Data, Operation.Variables> {

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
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
     * The ByteString overloads and the no-adapter overloads all end up here, and
     * ScalarTypeAdapters.DEFAULT is used when the caller passes no adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so that byte input reuses the BufferedSource parsing
        // path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // false turns off auto-persisting and true keeps the full query text in the body, the same
        // choice the no-argument overload makes.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(
        shouldAutoPersist: Boolean,
        shouldIncludeQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            shouldAutoPersist,
            shouldIncludeQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data is both the raw and the wrapped result type of this query, so the parsed value is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * me must be present, because invoke asserts the nested object with !! and a null me in the
     * reply throws a NullPointerException during mapping.
     */
    data class Data(val me: Me) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes me under its "me" field and hands the nested fields to Me's own
                    // marshaller, which mirrors the nesting used when reading.
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        this@Data.me.marshaller()
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
                    Me(reader)
                }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    data class Me(
        val __typename: String = "User",
        val showOnboarding: Boolean
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], this@Me.showOnboarding)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null
                ),
                ResponseField.forBoolean(
                    "showOnboarding",
                    "showOnboarding",
                    null,
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Me {
                // Index 0 holds __typename and index 1 holds showOnboarding. Both are declared
                // non-optional, so a null for either one throws here instead of producing a
                // partial Me.
                return Me(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Me> {
                return object : ResponseFieldMapper<Me> {
                    override fun map(responseReader: ResponseReader): Me {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID =
            "4398d23fca3932dc83085b98e3ad0a7abe9faf3614775ce359c481f712df63bf"

        /**
         * Minifying collapses the whitespace of the readable query text, and queryDocument returns
         * this minified form for the request body.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            ("query ProfileLiteQuery {\n"
            + "  me {\n"
            + "    __typename\n"
            + "    showOnboarding\n"
            + "  }\n"
            + "}")
        )

        /**
         * Returns the same name that the query document declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ProfileLiteQuery"
            }
        }
    }
}
