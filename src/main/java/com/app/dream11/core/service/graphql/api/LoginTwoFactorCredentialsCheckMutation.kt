/*
 * Builds a GraphQL mutation that sends an email, an optional password and two boolean flags to
 * loginTwoFactorCheckCredentials, and turns the reply into typed Kotlin objects. The outer class
 * holds the inputs and exposes them in two ways: as a plain map through valueMap() and as field
 * writes through marshaller(). Both skip the password when it is absent. Every parse overload ends
 * in SimpleOperationResponseParser, which uses responseFieldMapper() to build Data, which then
 * reads LoginTwoFactorCheckCredentials and its nested OtpResponse. Each nested type keeps a
 * RESPONSE_FIELDS array whose positions are shared by its reader and its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both Data type arguments are the same type because wrapData() returns its argument unchanged.
 * password defaults to Input.absent(), so a caller that omits it sends no password key at all, not
 * an explicit null.
 */
data class LoginTwoFactorCredentialsCheckMutation(
    val email: String,
    val password: Input<String?> = Input.absent(),
    val sendOTP: Boolean,
    val skipPasswordValidation: Boolean,
) : Mutation<LoginTwoFactorCredentialsCheckMutation.Data, LoginTwoFactorCredentialsCheckMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["email"] = email
            // The password is only sent when it was explicitly set
            if (password.defined) {
                result["password"] = password.value
            }
            result["sendOTP"] = sendOTP
            result["skipPasswordValidation"] = skipPasswordValidation
            return result
        }

        // Repeats the rule from valueMap() for the request body. The two are separate copies, so a
        // variable added to one must be added to the other.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("email", email)
            if (password.defined) {
                // A defined password whose value is null is passed to the writer as null, not
                // dropped.
                writer.writeString("password", password.value)
            }
            writer.writeBoolean("sendOTP", sendOTP)
            writer.writeBoolean("skipPasswordValidation", skipPasswordValidation)
        }
    }

    /**
     * Returns text that was minified once in the companion object, so repeated calls do no extra
     * work.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single Variables object made with this instance. Its methods read the
     * constructor values each time they run.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Gives the response parser the same reader as Data.Mapper(), so the top-level reply object
     * becomes Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.Data> = ResponseFieldMapper { reader ->
        LoginTwoFactorCredentialsCheckMutation.Data(reader)
    }

    // Parses a response body into Data
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<LoginTwoFactorCredentialsCheckMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes with Buffer() and hands them to the source overload, so both paths share one
     * parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<LoginTwoFactorCredentialsCheckMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<LoginTwoFactorCredentialsCheckMutation.Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Goes to the ByteString overload with default adapters. That overload wraps the bytes and
     * reaches the BufferedSource parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<LoginTwoFactorCredentialsCheckMutation.Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    // Serializes this operation into a request body
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * false and true turn the persisted-query flag off and include the full query document, using
     * default scalar adapters. This matches the adapter-taking overload above.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The two flags are passed straight to the composer in this order. Only this overload lets a
     * caller change them.
     */
    override fun composeRequestBody(
        persistQuery: Boolean,
        sendQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, persistQuery, sendQueryDocument, scalarTypeAdapters)

    /**
     * Returns a constant, so editing QUERY_DOCUMENT does not change the id sent with the request.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Identity mapping: Data is already the final type, so null stays null and any Data is
     * returned as it is.
     */
    override fun wrapData(data: LoginTwoFactorCredentialsCheckMutation.Data?): LoginTwoFactorCredentialsCheckMutation.Data? = data

    /**
     * Root of the result. Its one field is non-null, so a reply without
     * loginTwoFactorCheckCredentials fails in invoke() and produces no Data.
     */
    data class Data(
        val loginTwoFactorCheckCredentials: LoginTwoFactorCheckCredentials,
    ) : Operation.Data {
        /**
         * Writes the child through its own marshaller under index 0, the same entry invoke()
         * reads.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorCheckCredentials.marshaller())
        }

        companion object {
            /**
             * The arguments map points each argument at an input variable, not a literal value.
             * The false marks the field as not optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginTwoFactorCheckCredentials", "loginTwoFactorCheckCredentials", mapOf<String, Any?>(
                        "email" to mapOf("kind" to "Variable", "variableName" to "email"),
                        "password" to mapOf("kind" to "Variable", "variableName" to "password"),
                        "sendOTP" to mapOf("kind" to "Variable", "variableName" to "sendOTP"),
                        "skipPasswordValidation" to mapOf("kind" to "Variable", "variableName" to "skipPasswordValidation")
                    ), false, null),
            )

            /**
             * readObject gives null when the field is null or missing. The !! turns that into a
             * NullPointerException, so parsing fails and no Data is built without a child.
             */
            operator fun invoke(reader: ResponseReader): LoginTwoFactorCredentialsCheckMutation.Data = reader.run {
                val loginTwoFactorCheckCredentials = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    LoginTwoFactorCheckCredentials(reader)
                }!!
                Data(loginTwoFactorCheckCredentials)
            }

            /**
             * Makes a new mapper on each call. It hands off to invoke() just as
             * responseFieldMapper() does.
             */
            fun Mapper(): ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.Data> = ResponseFieldMapper { reader ->
                LoginTwoFactorCredentialsCheckMutation.Data(reader)
            }
        }
    }

    /**
     * The __typename default applies only when code builds an instance directly, since invoke()
     * passes the value read from the reply. Every other field is nullable, matching the true
     * optional flags at indexes 1 to 4.
     */
    data class LoginTwoFactorCheckCredentials(
        val __typename: String = "LoginTwoFactorCheckCredentialsData",
        val isMobileVerified: Boolean?,
        val maskedMobileNumber: String?,
        val userIdentifier: String?,
        val otpResponse: OtpResponse?,
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order. A null otpResponse gives a null marshaller, so
         * the writer receives null for that object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isMobileVerified)
            writer.writeString(RESPONSE_FIELDS[2], maskedMobileNumber)
            writer.writeString(RESPONSE_FIELDS[3], userIdentifier)
            writer.writeObject(RESPONSE_FIELDS[4], otpResponse?.marshaller())
        }

        companion object {
            /**
             * marshaller() and invoke() address these entries by BufferedSource. Reordering or inserting
             * an entry shifts every index that follows it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
                ResponseField.forString("maskedMobileNumber", "maskedMobileNumber", null, true, null),
                ResponseField.forString("userIdentifier", "userIdentifier", null, true, null),
                ResponseField.forObject("otpResponse", "otpResponse", null, true, null),
            )

            /**
             * Only __typename is forced with !!. The other four may be null, and the OtpResponse
             * reader runs only when the otpResponse object is present.
             */
            operator fun invoke(reader: ResponseReader): LoginTwoFactorCheckCredentials = reader.run {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[1])
                val maskedMobileNumber = reader.readString(RESPONSE_FIELDS[2])
                val userIdentifier = reader.readString(RESPONSE_FIELDS[3])
                val otpResponse = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                    OtpResponse(reader)
                }
                LoginTwoFactorCheckCredentials(
                    __typename = __typename,
                    isMobileVerified = isMobileVerified,
                    maskedMobileNumber = maskedMobileNumber,
                    userIdentifier = userIdentifier,
                    otpResponse = otpResponse
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials> = ResponseFieldMapper { reader ->
                LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials(reader)
            }
        }
    }

    /**
     * Only message and successful are nullable here. userIdentifier and all four Int fields are
     * required, matching the false optional flags in RESPONSE_FIELDS.
     */
    data class OtpResponse(
        val __typename: String = "OtpResponse",
        val userIdentifier: String,
        val remainingResendCount: Int,
        val retryAfter: Int,
        val message: String?,
        val successful: Boolean?,
        val otpAttemptCount: Int,
        val resendButtonActive: Int,
    ) {
        /**
         * Index i here and in invoke() refers to the same RESPONSE_FIELDS entry, eight in all.
         * Inserting a field means renumbering both.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], userIdentifier)
            writer.writeInt(RESPONSE_FIELDS[2], remainingResendCount)
            writer.writeInt(RESPONSE_FIELDS[3], retryAfter)
            writer.writeString(RESPONSE_FIELDS[4], message)
            writer.writeBoolean(RESPONSE_FIELDS[5], successful)
            writer.writeInt(RESPONSE_FIELDS[6], otpAttemptCount)
            writer.writeInt(RESPONSE_FIELDS[7], resendButtonActive)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
                ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
                ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forBoolean("successful", "successful", null, true, null),
                ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
                ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null),
            )

            /**
             * Six of the eight reads end in !!. A missing or null __typename, userIdentifier,
             * remainingResendCount, retryAfter, otpAttemptCount or resendButtonActive throws a
             * NullPointerException that travels out through the parent readers.
             */
            operator fun invoke(reader: ResponseReader): OtpResponse = reader.run {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val userIdentifier = reader.readString(RESPONSE_FIELDS[1])!!
                val remainingResendCount = reader.readInt(RESPONSE_FIELDS[2])!!
                val retryAfter = reader.readInt(RESPONSE_FIELDS[3])!!
                val message = reader.readString(RESPONSE_FIELDS[4])
                val successful = reader.readBoolean(RESPONSE_FIELDS[5])
                val otpAttemptCount = reader.readInt(RESPONSE_FIELDS[6])!!
                val resendButtonActive = reader.readInt(RESPONSE_FIELDS[7])!!
                OtpResponse(
                    __typename = __typename,
                    userIdentifier = userIdentifier,
                    remainingResendCount = remainingResendCount,
                    retryAfter = retryAfter,
                    message = message,
                    successful = successful,
                    otpAttemptCount = otpAttemptCount,
                    resendButtonActive = resendButtonActive
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.OtpResponse> = ResponseFieldMapper { reader ->
                LoginTwoFactorCredentialsCheckMutation.OtpResponse(reader)
            }
        }
    }

    companion object {
        /**
         * A fixed string sent as the operation id. It is not computed from QUERY_DOCUMENT at
         * runtime.
         */
        const val OPERATION_ID: String = "529176fe2074142e1390f16cd61db1bfb4262e5af1f6469e0e0fd2da13b9d420"

        /**
         * Built once when the companion loads. trimMargin drops the leading pipes, ${'$'} gives a
         * literal dollar sign for the GraphQL variables, and the minifier shrinks the whitespace.
         * The selection set must list the same fields the RESPONSE_FIELDS arrays read.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation LoginTwoFactorCredentialsCheck(${'$'}email: String!, ${'$'}password: String, ${'$'}sendOTP: Boolean!, ${'$'}skipPasswordValidation: Boolean!) {
            |  loginTwoFactorCheckCredentials(email: ${'$'}email, password: ${'$'}password, sendOTP: ${'$'}sendOTP, skipPasswordValidation:${'$'}skipPasswordValidation) {
            |    __typename
            |    isMobileVerified
            |    maskedMobileNumber
            |    userIdentifier
            |    otpResponse {
            |      __typename
            |      userIdentifier
            |      remainingResendCount
            |      retryAfter
            |      message
            |      successful
            |      otpAttemptCount
            |      resendButtonActive
            |    }
            |  }
            |}
            """.trimMargin()
        )

        /**
         * name() returns the same name as the mutation line in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "LoginTwoFactorCredentialsCheck"
        }
    }
}
