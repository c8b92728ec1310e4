/*
 * Builds and runs a GraphQL login that sends an email, a password and optional UTM parameters, and
 * reads back a message plus an access token and a refresh token. The outer class holds the
 * variables and builds request bodies through OperationRequestBodyComposer using the minified
 * QUERY_DOCUMENT. Responses go through SimpleOperationResponseParser, which reaches Data through
 * responseFieldMapper(). Data reads the single login object and hands a nested reader to Login,
 * which reads four strings. Each marshaller writes the same fields back by the same array indexes
 * as its reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class LoginWithEmailMutation(
  val email: String,
  val password: String,
  val utmParams: Input<UTMParamsRequest> = Input.absent()
) : Mutation<LoginWithEmailMutation.Data, LoginWithEmailMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap() and the marshaller below must list the same keys, since one gives the variables
    // as a map and the other writes them into the request body. An Input made with a null value is
    // still defined, so "utmParams" is added with a null value rather than left out.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("email", email)
      put("password", password)
      // utmParams is only sent when it was explicitly set
      if (utmParams.defined) {
        put("utmParams", this@LoginWithEmailMutation.utmParams.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("email", this@LoginWithEmailMutation.email)
        writer.writeString("password", this@LoginWithEmailMutation.password)
        if (utmParams.defined) {
          // When the defined input holds null, value?.marshaller() passes null, so writeObject
          // writes an explicit null for utmParams instead of skipping it.
          writer.writeObject("utmParams", this@LoginWithEmailMutation.utmParams.value?.marshaller())
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The parser is given this operation so it can use responseFieldMapper() and wrapData(); the
   * ByteString overload and both single-argument overloads all end here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> = ResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource):
      com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString):
      com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * These two overloads never use persisted queries and always embed the full query text; only the
   * three-argument overload lets a caller change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so it is passed through unchanged, including
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val login: Login
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], this@Data.login.marshaller())
    }

    companion object {
      /**
       * Each argument of login is bound to the variable of the same name, and the library resolves
       * it against valueMap(). The false flag marks login as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("login", "login", mapOf<String, Any>(
          "email" to mapOf<String, Any>(
            "kind" to "Variable",
                    "variableName" to "email"
                    ),
          "password" to mapOf<String, Any>(
            "kind" to "Variable",
                    "variableName" to "password"
                    ),
          "utmParams" to mapOf<String, Any>(
            "kind" to "Variable",
                    "variableName" to "utmParams"
                    )
        ), false, null)
      )

      /**
       * readObject yields null when login is absent or null, and !! turns that into a
       * NullPointerException. For example, a body of {"data":{"login":null}} fails parsing instead
       * of producing a Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(login =
              reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              Login(reader) }!!
            )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  data class Login(
    val __typename: String = "LoginResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Login.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Login.msg)
      it.writeString(RESPONSE_FIELDS[2], this@Login.refreshToken)
      it.writeString(RESPONSE_FIELDS[3], this@Login.accessToken)
    }

    companion object {
      /**
       * This order fixes indexes 0 to 3, which invoke and marshaller both depend on. Adding or
       * reordering a field means updating every index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("msg", "msg", null, false, null),
            ResponseField.forString("refreshToken", "refreshToken", null, false, null),
            ResponseField.forString("accessToken", "accessToken", null, false, null)
          )

      /**
       * Because each field uses !!, a null in any one of the four strings aborts the whole parse.
       */
      operator fun invoke(reader: ResponseReader): Login = Login(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              msg = reader.readString(RESPONSE_FIELDS[1])!!,
              refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
              accessToken = reader.readString(RESPONSE_FIELDS[3])!!
            )

      fun Mapper(): ResponseFieldMapper<Login> = object : ResponseFieldMapper<Login> {
        override fun map(responseReader: ResponseReader): Login = invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4267934617d5eff398f1c8fe0cb5f394abdb84c007852bcb2db28b4f5b8260a0"

    /**
     * ${'$'} puts a literal dollar sign in the raw string so Kotlin does not treat $email as a
     * template. The variable names written here must match the keys used by the marshaller and by
     * the argument maps in Data.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    """
    |mutation loginWithEmail(${'$'}email: String!, ${'$'}password: String!, ${'$'}utmParams: UTMParamsRequest) {
    |  login(email:${'$'}email, password:${'$'}password, utmParams:${'$'}utmParams) {
    |    __typename
    |    msg
    |    refreshToken
    |    accessToken
    |  }
    |}
    """.trimMargin()
    )

    /**
     * The name returned here matches the operation name declared after the mutation keyword in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginWithEmail"
    }
  }
}
