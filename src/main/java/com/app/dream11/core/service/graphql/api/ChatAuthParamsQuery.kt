package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

public class ChatAuthParamsQuery : Query<ChatAuthParamsQuery.Data, ChatAuthParamsQuery.Data,
        Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no variables, so every instance returns the same shared value.
   */
  public override fun variables(): Operation.Variables =
      Operation.EMPTY_VARIABLES

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  /**
   * Data is both the operation data and the returned type, so it is passed through unchanged, null
   * included.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Parses an instance of [Data] from the [BufferedSource].
   *
   * @param source `BufferedSource` to parse
   *
   * @param scalarTypeAdapters A custom scalar type adapter to parse customs scalars
   *
   * @return [Response] of parsed object
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parses an instance of [Data] from the [ByteString].
   *
   * @param byteString `ByteString` to parse
   *
   * @param scalarTypeAdapters A custom scalar type adapter to parse customs scalars
   *
   * @return [Response] of parsed object
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(source = Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Parses an instance of [Data] from the [BufferedSource] using [ScalarTypeAdapters.DEFAULT]
   * as default scalar type adapter.
   *
   * @param source `BufferedSource` to parse
   *
   * @return [Response] of parsed object
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Parses an instance of [Data] from the [ByteString] using [ScalarTypeAdapters.DEFAULT]
   * as default scalar type adapter.
   *
   * @param byteString `ByteString` to parse
   *
   * @return [Response] of parsed object
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Composes the request body of this query
   *
   * @param scalarTypeAdapters A custom scalar type adapter to serialize customs scalars
   *
   * @return `okio.ByteString` containing the request body
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  /**
   * Composes the request body of this query using
   * [ScalarTypeAdapters.DEFAULT] as default scalar type adapter.
   *
   * @return `okio.ByteString` containing the request body
   */
  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The no-argument and single-argument overloads call this with autoPersistQueries false and
   * withQueryDocument true, so the full document is always included.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  public data class Data(
    public val me: Me,
  ) : Operation.Data {
    // Nests the marshaller of "me" under RESPONSE_FIELDS[0], mirroring how invoke() reads it.
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())    }

    public companion object {
      /**
       * The index of each entry is how invoke() and marshaller() refer to it, so reordering or
       * inserting fields means updating every RESPONSE_FIELDS[n] use in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * Throws a NullPointerException when the reader yields no value for "me", so a response with
       * a null or missing "me" fails the whole parse instead of producing a Data.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        return Data(
          me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
            Me.invoke(reader)
          }!!
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  public data class Me(
    public val __typename: String = "User",
    public val sendBirdToken: SendBirdToken,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], sendBirdToken.marshaller())    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("sendBirdToken", "sendBirdToken", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Me {
        // The "User" default is never used on this path, because __typename is always taken from
        // the response and must be non-null.
        return Me(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          sendBirdToken = reader.readObject<SendBirdToken>(RESPONSE_FIELDS[1]) { reader ->
            SendBirdToken.invoke(reader)
          }!!
        )
      }

      public fun Mapper(): ResponseFieldMapper<Me> =
          ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  public data class SendBirdToken(
    public val __typename: String = "SendBirdUserToken",
    public val userId: String,
    public val token: String,
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order, __typename first, matching the selection order
     * in QUERY_DOCUMENT.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userId)
      writer.writeString(RESPONSE_FIELDS[2], token)    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userId", "userId", null, false, null),
        ResponseField.forString("token", "token", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): SendBirdToken {
        // All three fields are required: a null userId, token or __typename throws, and an empty
        // string passes unchanged.
        return SendBirdToken(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          userId = reader.readString(RESPONSE_FIELDS[1])!!,
          token = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      public fun Mapper(): ResponseFieldMapper<SendBirdToken> =
          ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  public companion object {
    /**
     * A fixed constant returned by operationId(); it is not computed from QUERY_DOCUMENT, so
     * editing the document leaves this value unchanged.
     */
    public const val OPERATION_ID: String =
        "74a5d7b4f4c5d47e555c736b0820b5ca16ea987419d126a1b8f74988d9d192cb"

    /**
     * The field names here must match the names in each RESPONSE_FIELDS array, since those names
     * are the keys used to read and write the response.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query ChatAuthParams {\n"
        + "  me {\n"
        + "    __typename\n"
        + "    sendBirdToken {\n"
        + "      __typename\n"
        + "      userId\n"
        + "      token\n"
        + "    }\n"
        + "  }\n"
        + "}"
    )

    public val OPERATION_NAME: OperationName = object : OperationName {
      // This is the literal operation name in QUERY_DOCUMENT and should be changed together with
      // it.
      public override fun name(): String = "ChatAuthParams"
    }
  }
}
