/*
 * Defines a GraphQL query operation for the Apollo runtime that sends a refreshToken variable and
 * reads back a loginWithAuthCode object with accessToken and refreshToken. The variables object
 * supplies the token both as a map and through a marshaller, and composeRequestBody combines it
 * with the query text or the operation ID. On the way back, parse hands the payload to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data in turn
 * builds LoginWithAuthCode. Each marshaller writes fields back out in the order of its
 * RESPONSE_FIELDS.
 */
package com.app.dream11.core.service.graphql.api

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

data class LoginWithAuthCodeQuery(
  val refreshToken: String
) : Query<LoginWithAuthCodeQuery.Data, LoginWithAuthCodeQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this anonymous object; it is built from
   * refreshToken when the query is constructed.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call with the single key "refreshToken", which must match the
    // $refreshToken name declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
          val result = mutableMapOf<String, Any?>()
          result["refreshToken"] = refreshToken
          return result
        }

    // Writes the same token as a String input field under the same name the map uses.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller{
          writer->
            writer.writeString("refreshToken", refreshToken)
        }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the wrapped type, so wrapping returns its argument unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Builds Data from the reader positioned on the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        responseReader -> Data(responseReader)
  }

  /**
   * These single-argument overloads fill in ScalarTypeAdapters.DEFAULT; the query selects only
   * String fields, so no custom adapters are used.
   */
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  // Parses a response body for this operation
  @Throws(IOException::class)
  @JvmOverloads
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so parsing goes through the BufferedSource overload.
   */
  @Throws(IOException::class)
  @JvmOverloads
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  // Builds the request body for this operation
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  /**
   * The default overload passes autoPersistQueries=false and withQueryDocument=true, so the full
   * text is sent; this one lets a caller omit the text and send only the operation ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val loginWithAuthCode: LoginWithAuthCode
  ) : Operation.Data {
    // Nests the child's marshaller so loginWithAuthCode is written as an object under the field
    // defined below.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeObject(RESPONSE_FIELDS[0], loginWithAuthCode.marshaller())
      }

    companion object {
      /**
       * The argument map points the refreshToken argument at the operation variable instead of a
       * literal, and false marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("loginWithAuthCode", "loginWithAuthCode", mapOf<String, Any>(
          "refreshToken" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "refreshToken"
          )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException if the server returns null or leaves out the
        // object, in line with the non-nullable field.
        val loginWithAuthCode = reader.readObject<LoginWithAuthCode>(RESPONSE_FIELDS[0]){
              reader ->
                LoginWithAuthCode(reader)
        }!!
        return Data(
          loginWithAuthCode = loginWithAuthCode
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
            responseReader -> invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only to instances built in code; parsed instances take the
   * server's value.
   */
  data class LoginWithAuthCode(
    val `__typename`: String = "LoginWithAuthCode",
    val accessToken: String,
    val refreshToken: String
  ) {
    /**
     * Indices 0, 1 and 2 follow the order of RESPONSE_FIELDS below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
        writer.writeString(RESPONSE_FIELDS[1], this.accessToken)
        writer.writeString(RESPONSE_FIELDS[2], this.refreshToken)
      }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, false, null),
        ResponseField.forString("refreshToken", "refreshToken", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LoginWithAuthCode {
        // Each !! makes the parse fail with a NullPointerException if that string is null or
        // missing.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val accessToken = reader.readString(RESPONSE_FIELDS[1])!!
        val refreshToken = reader.readString(RESPONSE_FIELDS[2])!!
        return LoginWithAuthCode(
          `__typename` = __typename,
          accessToken = accessToken,
          refreshToken = refreshToken
        )
      }

      fun Mapper(): ResponseFieldMapper<LoginWithAuthCode> = ResponseFieldMapper {
            responseReader -> invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(), so the server can identify the operation when the request body
     * leaves out the query text.
     */
    const val OPERATION_ID: String = "00e0635bdb7bbdb658a6223d4c8761a2d13c6928212ae12913774ccef6a5c2c9"

    // Query text as returned by queryDocument()
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query LoginWithAuthCodeQuery(\$refreshToken:String!) {\n" +
        "  loginWithAuthCode(refreshToken: \$refreshToken) {\n" +
        "    __typename\n" +
        "    accessToken\n" +
        "    refreshToken\n" +
        "  }\n" +
        "}")

    /**
     * Supplies the operation's name through name().
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginWithAuthCodeQuery"
    }
  }
}
