/*
 * Defines a GraphQL query, with no variables, that fetches a `me` object holding profile fields, a
 * nested `state` object and a nested `firebaseKey` object. Parsing runs from `parse` through
 * `Data.Mapper` into `Data.invoke`, then `Me.invoke`, `State.invoke` and `FirebaseKey.invoke`,
 * each reading from its own `RESPONSE_FIELDS` array. The `marshaller` methods walk the same arrays
 * to write the objects back out. `composeRequestBody` builds the request from `OPERATION_ID`,
 * `QUERY_DOCUMENT` and the empty variables. The query text, the field arrays, the `invoke` readers
 * and the marshallers must name the same fields, because readers and writers pair values with
 * fields only by array index.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The class takes no constructor arguments and `variables()` always returns
 * `Operation.EMPTY_VARIABLES`, so every instance describes the same request.
 */
class MeQuery : Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw data type and the wrapped type are both `Data`, so wrapping returns its argument
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * All four `parse` overloads end here. ByteString input is first written into an okio Buffer,
   * and overloads without adapters use `ScalarTypeAdapters.DEFAULT`. The parser receives this
   * query and maps the data through `responseFieldMapper`, which is `Data.Mapper`.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass `autoPersist` false and `withQueryDocument` true, so the body
   * includes the full query text. Only the three-argument overload lets a caller choose other
   * values.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * This is the root of a parsed response. `me` is non-null, so a response without `me` cannot
   * produce a `Data`.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
      }
    }

    companion object {
      /**
       * The fourth argument, false, marks `me` as non-optional, which matches the non-null
       * property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("me", "me", null, false, null))

      /**
       * `readObject` hands the nested reader to `Me.invoke`. If the response has no `me` object,
       * `!!` throws NullPointerException instead of building a `Data`.
       */
      fun invoke(reader: ResponseReader): Data = Data(
        me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          reader as ResponseReader
          Me.invoke(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * `__typename` defaults to `"User"` only when a `Me` is constructed directly. `invoke` always
   * passes the value it read from the response. Each nullable property lines up with a field
   * marked optional (true) in `RESPONSE_FIELDS`.
   */
  data class Me(
    val __typename: String = "User",
    val id: Int,
    val emailId: String?,
    val teamName: String?,
    val showOnboarding: Boolean,
    val verified: VerificationStatus,
    val name: String?,
    val isMobileVerified: Boolean?,
    val userSegment: Int?,
    val mobileNumber: String?,
    val referralCode: String?,
    val firstNameV1: String?,
    val utmRef: String?,
    val utmSource: String?,
    val state: State?,
    val firebaseKey: FirebaseKey?
  ) {
    /**
     * Each field is written at the same index that `invoke` reads it from. Nullable properties
     * that are null are passed to the writer as null.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], emailId)
        writer.writeString(RESPONSE_FIELDS[3], teamName)
        writer.writeBoolean(RESPONSE_FIELDS[4], showOnboarding)
        // The enum is written as its `rawValue` string, because `invoke` reads this field back as
        // a string and passes it to `VerificationStatus.safeValueOf`.
        writer.writeString(RESPONSE_FIELDS[5], verified.rawValue)
        writer.writeString(RESPONSE_FIELDS[6], name)
        writer.writeBoolean(RESPONSE_FIELDS[7], isMobileVerified)
        writer.writeInt(RESPONSE_FIELDS[8], userSegment)
        writer.writeString(RESPONSE_FIELDS[9], mobileNumber)
        writer.writeString(RESPONSE_FIELDS[10], referralCode)
        writer.writeString(RESPONSE_FIELDS[11], firstNameV1)
        writer.writeString(RESPONSE_FIELDS[12], utmRef)
        writer.writeString(RESPONSE_FIELDS[13], utmSource)
        // `state` and `firebaseKey` are optional. When either is null, a null marshaller is passed
        // instead of a nested write.
        writer.writeObject(RESPONSE_FIELDS[14], state?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[15], firebaseKey?.marshaller())
      }
    }

    companion object {
      /**
       * The fourth argument of each entry is the optional flag. It is false for `__typename`,
       * `id`, `showOnboarding` and `verified`, which `invoke` reads with `!!`, and true for the
       * other twelve fields. The order here binds both `invoke` and `marshaller`; for example,
       * index 5 is `verified` in all three places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("emailId", "emailId", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forBoolean("showOnboarding", "showOnboarding", null, false, null),
        ResponseField.forEnum("verified", "verified", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
        ResponseField.forInt("userSegment", "userSegment", null, true, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forString("referralCode", "referralCode", null, true, null),
        ResponseField.forString("firstNameV1", "firstNameV1", null, true, null),
        ResponseField.forString("utmRef", "utmRef", null, true, null),
        ResponseField.forString("utmSource", "utmSource", null, true, null),
        ResponseField.forObject("state", "state", null, true, null),
        ResponseField.forObject("firebaseKey", "firebaseKey", null, true, null)
      )

      /**
       * A missing `__typename`, `id`, `showOnboarding` or `verified` throws NullPointerException
       * through `!!`. Optional fields simply become null.
       */
      fun invoke(reader: ResponseReader): Me = Me(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        emailId = reader.readString(RESPONSE_FIELDS[2]),
        teamName = reader.readString(RESPONSE_FIELDS[3]),
        showOnboarding = reader.readBoolean(RESPONSE_FIELDS[4])!!,
        verified = VerificationStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!),
        name = reader.readString(RESPONSE_FIELDS[6]),
        isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[7]),
        userSegment = reader.readInt(RESPONSE_FIELDS[8]),
        mobileNumber = reader.readString(RESPONSE_FIELDS[9]),
        referralCode = reader.readString(RESPONSE_FIELDS[10]),
        firstNameV1 = reader.readString(RESPONSE_FIELDS[11]),
        utmRef = reader.readString(RESPONSE_FIELDS[12]),
        utmSource = reader.readString(RESPONSE_FIELDS[13]),
        state = reader.readObject<State>(RESPONSE_FIELDS[14]) { reader ->
          reader as ResponseReader
          // The block receives the reader for the nested `state` object. `State.invoke` then
          // requires all three of that object's fields.
          State.invoke(reader)
        },
        firebaseKey = reader.readObject<FirebaseKey>(RESPONSE_FIELDS[15]) { reader ->
          reader as ResponseReader
          // The same pattern as `state` applies here. The nested reader goes to
          // `FirebaseKey.invoke`, and a missing object leaves `firebaseKey` nullable.
          FirebaseKey.invoke(reader)
        }
      )

      /**
       * `Mapper` wraps `invoke` for callers that need a `ResponseFieldMapper`. `Data.invoke` does
       * not use it; it calls `Me.invoke` directly.
       */
      fun Mapper(): ResponseFieldMapper<Me> = object : ResponseFieldMapper<Me> {
        override fun map(responseReader: ResponseReader): Me = Me.invoke(responseReader)
      }
    }
  }

  /**
   * Every field of this nested object is required. `invoke` applies `!!` to each one, and the
   * marshaller writes all three without null checks.
   */
  data class State(
    val __typename: String = "State",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * A response whose state has a null `id` or `name` throws here rather than producing a
       * partial `State`.
       */
      fun invoke(reader: ResponseReader): State = State(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<State> = object : ResponseFieldMapper<State> {
        override fun map(responseReader: ResponseReader): State = State.invoke(responseReader)
      }
    }
  }

  /**
   * Only `__typename` is required. Each of the three project fields may be null on its own.
   */
  data class FirebaseKey(
    val __typename: String = "FirebaseData",
    val firebaseProjectName: String?,
    val firebaseProjectApiKey: String?,
    val firebaseProjectDbUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], firebaseProjectName)
        writer.writeString(RESPONSE_FIELDS[2], firebaseProjectApiKey)
        writer.writeString(RESPONSE_FIELDS[3], firebaseProjectDbUrl)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firebaseProjectName", "firebaseProjectName", null, true, null),
        ResponseField.forString("firebaseProjectApiKey", "firebaseProjectApiKey", null, true, null),
        ResponseField.forString("firebaseProjectDbUrl", "firebaseProjectDbUrl", null, true, null)
      )

      /**
       * `__typename` is read with `!!`. The three project fields pass through unchanged as
       * nullable strings.
       */
      fun invoke(reader: ResponseReader): FirebaseKey = FirebaseKey(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        firebaseProjectName = reader.readString(RESPONSE_FIELDS[1]),
        firebaseProjectApiKey = reader.readString(RESPONSE_FIELDS[2]),
        firebaseProjectDbUrl = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<FirebaseKey> = object : ResponseFieldMapper<FirebaseKey> {
        override fun map(responseReader: ResponseReader): FirebaseKey = FirebaseKey.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * `operationId()` returns this value, and `composeRequestBody` then hands it to
     * `OperationRequestBodyComposer` along with the rest of the operation.
     */
    const val OPERATION_ID: String =
        "56af398733970abc69ef536471ab62fa8db175ec7eca38e2169e381b7980af76"

    /**
     * `trimMargin` strips the leading `|` margins, then `QueryDocumentMinifier` compacts the text.
     * The selection set must stay in step with the `RESPONSE_FIELDS` arrays. A field added here
     * without a matching entry there is never read into the data classes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify( """
        |query MeQuery {
        |  me {
        |    __typename
        |    id
        |    emailId
        |    teamName
        |    showOnboarding
        |    verified
        |    name
        |    isMobileVerified
        |    userSegment
        |    mobileNumber
        |    referralCode
        |    firstNameV1
        |    utmRef
        |    utmSource
        |    state {
        |      __typename
        |      id
        |      name
        |    }
        |    firebaseKey {
        |      __typename
        |      firebaseProjectName
        |      firebaseProjectApiKey
        |      firebaseProjectDbUrl
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * `name()` returns `"MeQuery"`, which is the same name the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MeQuery"
    }
  }
}
