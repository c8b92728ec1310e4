/*
 * Defines a GraphQL mutation for the Apollo client that sends one reward id and reads back whether
 * the claim succeeded. The mutation instance holds rewardId and exposes it as variables. Request
 * composition pairs those variables with the minified query document. When a response arrives,
 * every parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper to
 * build Data, and Data in turn builds the nested ClaimLoyaltyReward. The marshallers write the
 * same fields back in the same index order the readers use.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * rewardId is the only input, and as a data class, two mutations with the same rewardId compare
 * equal.
 */
data class ClaimRewardMutation(
    val rewardId: String,
) : Mutation<ClaimRewardMutation.Data, ClaimRewardMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key must match the $rewardId variable declared in QUERY_DOCUMENT and the
            // variableName in Data's RESPONSE_FIELDS argument map.
            result["rewardId"] = rewardId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Written as a string to match the String! type in the document; rewardId is
                    // non-null in Kotlin, so a null value can never reach the writer.
                    writer.writeString("rewardId", rewardId)
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds a new mapper on each call that delegates to Data.invoke, so it behaves the same as
     * Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(
        source: okio.BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): com.apollographql.apollo.api.Response<Data> {
        // Every other parse overload ends up here; the parser reads the response JSON and uses
        // responseFieldMapper for its data part.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): com.apollographql.apollo.api.Response<Data> {
        // Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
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

    /**
     * This overload and the no-argument one always send the full document with autoPersistQueries
     * false; only the three-argument overload lets the caller change those flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Data needs no wrapping, so it is returned as given, including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(
        val claimLoyaltyReward: ClaimLoyaltyReward,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Index 0 is the only field, so the write order matches the single read in
                    // invoke.
                    writer.writeObject(RESPONSE_FIELDS[0], claimLoyaltyReward.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map records that the field's id argument comes from the rewardId
             * variable, mirroring claimLoyaltyReward(id: $rewardId) in the document; false marks
             * the field as not optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "claimLoyaltyReward",
                    "claimLoyaltyReward",
                    mapOf(
                        "id" to (mapOf(
                            "kind" to "Variable",
                            "variableName" to "rewardId"
                        ))
                    ),
                    false,
                    null
                )
            )

            /**
             * The nested object is read with ClaimLoyaltyReward.invoke; if the field is missing or
             * null, !! throws a NullPointerException instead of yielding a null Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    claimLoyaltyReward = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        ClaimLoyaltyReward.invoke(reader = reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.invoke(reader = responseReader)
                    }
                }
            }
        }
    }

    data class ClaimLoyaltyReward(
        val __typename: String = "ClaimLoyaltyRewardResult",
        val success: Boolean,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes index 0 and then index 1, the same order in which invoke reads them.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], success)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ClaimLoyaltyReward {
                return ClaimLoyaltyReward(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    success = reader.readBoolean(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<ClaimLoyaltyReward> {
                return object : ResponseFieldMapper<ClaimLoyaltyReward> {
                    override fun map(responseReader: ResponseReader): ClaimLoyaltyReward {
                        return ClaimLoyaltyReward.invoke(reader = responseReader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A fixed id returned unchanged by operationId(), kept next to the document text.
         */
        const val OPERATION_ID: String = "1df0031463ec1e125681d34bdc0c6dc98928f0f58765e2dfa8115ddb3e07b64b"

        /**
         * Minified once when the companion is initialised; \$ escapes the dollar sign so Kotlin
         * does not treat $rewardId as a string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation claimReward(\$rewardId: String!) {\n  claimLoyaltyReward(id: \$rewardId) {\n    __typename\n    success\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name claimReward written in the query document.
            override fun name(): String = "claimReward"
        }
    }
}
