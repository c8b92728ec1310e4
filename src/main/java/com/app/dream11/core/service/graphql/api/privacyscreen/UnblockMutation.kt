/*
 * Sends a GraphQL mutation that unblocks one user, identified by an integer id, and turns the
 * reply into typed objects. UnblockMutation holds the id and exposes it through its variables. The
 * composeRequestBody overloads pass this operation to OperationRequestBodyComposer. Every parse
 * overload ends in SimpleOperationResponseParser, which is given this operation, so
 * responseFieldMapper builds Data. Data reads the optional unblock object, and Unblock reads its
 * three fields. Each RESPONSE_FIELDS array is used for both reading and writing, so its order must
 * match the indexes used in invoke and marshaller.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import kotlin.jvm.Transient

/**
 * Because this is a data class, two instances with the same secondUserId are equal. Data is both
 * the parsed type and the wrapped type, which is why wrapData returns its argument unchanged.
 */
data class UnblockMutation(val secondUserId: Int) : Mutation<UnblockMutation.Data, UnblockMutation.Data, Variables> {
    /**
     * Transient keeps this object out of Java serialization. Both members read secondUserId from
     * the enclosing instance, so the map and the written input always carry the same id.
     */
    @Transient
    private val variables: Variables = object : Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf("secondUserId" to secondUserId)
        // Writes the id as an Int under the same name the query document declares as
        // $secondUserId, so the server can bind it.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeInt("secondUserId", secondUserId)
        }
    }

    override fun name(): OperationName = OPERATION_NAME
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables(): Variables = variables
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    override fun wrapData(data: Data?): Data? = data

    /**
     * Sets autoPersistQueries to false and withQueryDocument to true, so the full minified query
     * text goes into every body built here or by the overload below.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The only overload that lets the caller drop the query document or turn on persisted queries.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters):
            ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in an okio Buffer so that all parsing goes through the BufferedSource
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    data class Data(
        val unblock: Unblock?
    ) : Operation.Data {
        // When unblock is null, a null marshaller is passed, so the field is written as null.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], unblock?.marshaller())
        }

        companion object {
            /**
             * The unblock field takes its secondUserId argument from the operation variable of
             * that name. The true flag marks the field as optional, which matches the nullable
             * unblock property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("unblock", "unblock", mapOf(
                        "secondUserId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "secondUserId"
                )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = Data(
                unblock = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Unblock.invoke(reader) }
            )

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data(responseReader)
            }
        }
    }

    /**
     * __typename defaults to the type name of the query's result, so objects built by hand need
     * not supply it.
     */
    data class Unblock(
        val __typename: String = "GeneralResponse",
        val message: String,
        val status: MyConnectionStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
            // The enum is written as its raw string, which is the same form that invoke reads
            // back.
            writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )

            /**
             * Each field is read in RESPONSE_FIELDS order. The !! operators throw
             * NullPointerException if the reply omits any of the three non-null fields.
             */
            operator fun invoke(reader: ResponseReader): Unblock = Unblock(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                message = reader.readString(RESPONSE_FIELDS[1])!!,
                status = reader.readString(RESPONSE_FIELDS[2])!!.let { MyConnectionStatus.safeValueOf(it) }
            )

            fun Mapper(): ResponseFieldMapper<Unblock> = object : ResponseFieldMapper<Unblock> {
                override fun map(responseReader: ResponseReader): Unblock = Unblock(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "ba6e0b452ea52a18997593cb20756da97d8032cec01de9d43b368b1c6c42e1cd"
        /**
         * The backslash-dollar sequences keep Kotlin from treating $secondUserId as a string
         * template, so the query text contains the GraphQL variable name literally.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UnblockMutation(\$secondUserId: Int!) {\n  unblock(secondUserId: \$secondUserId) {\n    __typename\n    message\n    status\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // The name used when the operation's name is sent in the request.
            override fun name(): String = "UnblockMutation"
        }
    }
}
