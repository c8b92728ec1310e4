/*
 * Fetches the `me` user's profile and balance fields with one GraphQL query that takes no
 * arguments, and maps the JSON reply onto three nested data classes. A request goes through
 * composeRequestBody, which packs QUERY_DOCUMENT, OPERATION_NAME and the empty variables. A reply
 * goes through parse, which hands the stream to the Apollo parser. That parser asks
 * responseFieldMapper for a mapper that builds Data, which reads Me, which reads UserProperties.
 * Each class keeps a private RESPONSE_FIELDS array whose positions are shared by its invoke reader
 * and its marshaller writer, so array order, the indices in both methods and the field list in
 * QUERY_DOCUMENT have to change together.
 */
package com.app.dream11.core.service.graphql.api.profile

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data fills both the parsed-data and the wrapped-result type parameters, so callers get exactly
 * what the mapper builds with no conversion step.
 */
class UserPropertiesQuery : Query<UserPropertiesQuery.Data, UserPropertiesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no variables, so the request body is composed with an empty variables set.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Returns its argument untouched because both result type parameters are Data; a null input
   * yields null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A new mapper is made on each call; it delegates to Data.invoke, the entry point for reading
   * the whole result tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The other three parse overloads funnel into this one; the Apollo parser reads the response
   * envelope and uses responseFieldMapper for the data object, with scalarTypeAdapters available
   * for custom scalars, though this query selects none.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can go through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
   * query text instead of relying on a persisted-query entry.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Leaves both flags to the caller; with autoPersistQueries true the composer adds the
   * persisted-query extension built from operationId(), and withQueryDocument false leaves the
   * query text out of the body.
   */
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

  /**
   * Root of the result tree; `me` is non-null here, which matches the required flag on its
   * descriptor at index 0.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    // Writes `me` back under the same descriptor, delegating the nested fields to Me's own
    // marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      /**
       * Arguments are response name, field name, arguments, optional flag and conditions; false in
       * the fourth slot marks `me` as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * Reads `me` and wraps it; for example {"me":{"__typename":"User","userProperties":null}}
       * becomes Data(Me("User", null)).
       */
      operator fun invoke(reader: ResponseReader): Data {
          // If the reply has "me": null, readObject returns null and `!!` throws a
          // NullPointerException, so a null `me` ends in an exception rather than a Data.
          val me = reader.readObject<com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery.Me>(RESPONSE_FIELDS[0]) {
              Me(it)
          }!!

        return Data(
            me = me
        )
      }

      /**
       * Returns a mapper that forwards the reader to invoke; the Me and UserProperties companions
       * follow the same pattern.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * The default "User" for __typename applies only when Me is built by hand; invoke always passes
   * the value read from the reply.
   */
  data class Me(
    val __typename: String = "User",
    val userProperties: UserProperties?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order, and the indices here must stay aligned with those
     * used in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The safe call passes a null marshaller when userProperties is null, which matches the
      // optional flag on the descriptor at index 1.
      it.writeObject(RESPONSE_FIELDS[1], userProperties?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("userProperties", "userProperties", null, true, null)
      )

      /**
       * __typename is required and read with `!!`, while userProperties is optional, so
       * {"__typename":"User","userProperties":null} produces Me("User", null) without error.
       */
      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val userProperties = reader.readObject<UserProperties>(RESPONSE_FIELDS[1]) {
              UserProperties(it)
          }

        return Me(
                  __typename,
                  userProperties
            )
      }

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Every field except __typename is nullable and flagged optional in RESPONSE_FIELDS, so a partly
   * filled profile parses with nulls in the empty slots.
   */
  data class UserProperties(
    val __typename: String = "UserProperties",
    val allowSmsNotification: Int?,
    val commEmailId: String?,
    val country: String?,
    val currentAccountBalance: Double?,
    val currentCashBonusBalance: Double?,
    val currentDepositBalance: Double?,
    val currentWinningsBalance: Double?,
    val dateOfBirth: String?,
    val firstName: String?,
    val email: String?,
    val familyId: Int?,
    val fpvScore: Double?,
    val isCommEmailVerified: Int?,
    val isMobileVerified: Int?,
    val phone: String?,
    val refId: Int?,
    val regFromWlsId: Int?,
    val registrationSource: String?,
    val state: String?,
    val teamName: String?,
    val userId: Int?,
    val userSegment: Int?,
    val utmFullString: String?
  ) {
    /**
     * Twenty-four writes, one per RESPONSE_FIELDS entry in the same order; each uses writeInt,
     * writeDouble or writeString to match the kind of descriptor at that index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Changing a field's kind, say from Int to String, means changing its descriptor, this
      // writer call and the matching reader call together.
      it.writeInt(RESPONSE_FIELDS[1], allowSmsNotification)
      it.writeString(RESPONSE_FIELDS[2], commEmailId)
      it.writeString(RESPONSE_FIELDS[3], country)
      it.writeDouble(RESPONSE_FIELDS[4], currentAccountBalance)
      it.writeDouble(RESPONSE_FIELDS[5], currentCashBonusBalance)
      it.writeDouble(RESPONSE_FIELDS[6], currentDepositBalance)
      it.writeDouble(RESPONSE_FIELDS[7], currentWinningsBalance)
      it.writeString(RESPONSE_FIELDS[8], dateOfBirth)
      it.writeString(RESPONSE_FIELDS[9], firstName)
      it.writeString(RESPONSE_FIELDS[10], email)
      it.writeInt(RESPONSE_FIELDS[11], familyId)
      it.writeDouble(RESPONSE_FIELDS[12], fpvScore)
      it.writeInt(RESPONSE_FIELDS[13], isCommEmailVerified)
      it.writeInt(RESPONSE_FIELDS[14], isMobileVerified)
      it.writeString(RESPONSE_FIELDS[15], phone)
      it.writeInt(RESPONSE_FIELDS[16], refId)
      it.writeInt(RESPONSE_FIELDS[17], regFromWlsId)
      it.writeString(RESPONSE_FIELDS[18], registrationSource)
      it.writeString(RESPONSE_FIELDS[19], state)
      it.writeString(RESPONSE_FIELDS[20], teamName)
      it.writeInt(RESPONSE_FIELDS[21], userId)
      it.writeInt(RESPONSE_FIELDS[22], userSegment)
      it.writeString(RESPONSE_FIELDS[23], utmFullString)
    }

    companion object {
      /**
       * Position is the contract: index 0 is __typename, then the 23 data fields in the same order
       * as the constructor and QUERY_DOCUMENT. Both invoke and marshaller look fields up only by
       * these indices.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("allowSmsNotification", "allowSmsNotification", null, true, null),
          ResponseField.forString("commEmailId", "commEmailId", null, true, null),
          ResponseField.forString("country", "country", null, true, null),
          ResponseField.forDouble("currentAccountBalance", "currentAccountBalance", null, true, null),
          ResponseField.forDouble("currentCashBonusBalance", "currentCashBonusBalance", null, true, null),
          ResponseField.forDouble("currentDepositBalance", "currentDepositBalance", null, true, null),
          ResponseField.forDouble("currentWinningsBalance", "currentWinningsBalance", null, true, null),
          ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("email", "email", null, true, null),
          ResponseField.forInt("familyId", "familyId", null, true, null),
          ResponseField.forDouble("fpvScore", "fpvScore", null, true, null),
          ResponseField.forInt("isCommEmailVerified", "isCommEmailVerified", null, true, null),
          ResponseField.forInt("isMobileVerified", "isMobileVerified", null, true, null),
          ResponseField.forString("phone", "phone", null, true, null),
          ResponseField.forInt("refId", "refId", null, true, null),
          ResponseField.forInt("regFromWlsId", "regFromWlsId", null, true, null),
          ResponseField.forString("registrationSource", "registrationSource", null, true, null),
          ResponseField.forString("state", "state", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forInt("userId", "userId", null, true, null),
          ResponseField.forInt("userSegment", "userSegment", null, true, null),
          ResponseField.forString("utmFullString", "utmFullString", null, true, null)
      )

      /**
       * Reads each field by index and passes the values positionally to the constructor, so the
       * argument order must follow the parameter order. The compiler would not catch two
       * neighbours of the same type being swapped, for example two Double balances.
       */
      operator fun invoke(reader: ResponseReader): UserProperties  {
        // The only required field in this class; a null __typename throws here through `!!`.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A JSON null gives a null Int here rather than 0, and the same holds for every nullable
        // read below.
        val allowSmsNotification = reader.readInt(RESPONSE_FIELDS[1])
        val commEmailId = reader.readString(RESPONSE_FIELDS[2])
        val country = reader.readString(RESPONSE_FIELDS[3])
        val currentAccountBalance = reader.readDouble(RESPONSE_FIELDS[4])
        val currentCashBonusBalance = reader.readDouble(RESPONSE_FIELDS[5])
        val currentDepositBalance = reader.readDouble(RESPONSE_FIELDS[6])
        val currentWinningsBalance = reader.readDouble(RESPONSE_FIELDS[7])
        val dateOfBirth = reader.readString(RESPONSE_FIELDS[8])
        val firstName = reader.readString(RESPONSE_FIELDS[9])
        val email = reader.readString(RESPONSE_FIELDS[10])
        val familyId = reader.readInt(RESPONSE_FIELDS[11])
        val fpvScore = reader.readDouble(RESPONSE_FIELDS[12])
        val isCommEmailVerified = reader.readInt(RESPONSE_FIELDS[13])
        val isMobileVerified = reader.readInt(RESPONSE_FIELDS[14])
        val phone = reader.readString(RESPONSE_FIELDS[15])
        val refId = reader.readInt(RESPONSE_FIELDS[16])
        val regFromWlsId = reader.readInt(RESPONSE_FIELDS[17])
        val registrationSource = reader.readString(RESPONSE_FIELDS[18])
        val state = reader.readString(RESPONSE_FIELDS[19])
        val teamName = reader.readString(RESPONSE_FIELDS[20])
        val userId = reader.readInt(RESPONSE_FIELDS[21])
        val userSegment = reader.readInt(RESPONSE_FIELDS[22])
        val utmFullString = reader.readString(RESPONSE_FIELDS[23])

        return UserProperties(
            __typename,
            allowSmsNotification,
            commEmailId,
            country,
            currentAccountBalance,
            currentCashBonusBalance,
            currentDepositBalance,
            currentWinningsBalance,
            dateOfBirth,
            firstName,
            email,
            familyId,
            fpvScore,
            isCommEmailVerified,
            isMobileVerified,
            phone,
            refId,
            regFromWlsId,
            registrationSource,
            state,
            teamName,
            userId,
            userSegment,
            utmFullString
        )
      }

      /**
       * Same forwarding mapper as in Data and Me, exposed for reading a UserProperties object on
       * its own.
       */
      fun Mapper(): ResponseFieldMapper<UserProperties> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Operation name sent with the request; it must match the name given to the operation inside
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "UserPropertiesQuery"
    }

    /**
     * Fixed identifier returned by operationId(); nothing in this class computes it, so edits to
     * QUERY_DOCUMENT leave it unchanged.
     */
    const val OPERATION_ID: String = "0d4887c6c588bd23f5a85b8cae2a298980e9e7e28138bc2c7546a9f43747885c"

    /**
     * The query document to be used for execution.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |query UserPropertiesQuery {
      |  me {
      |    __typename
      |    userProperties {
      |      __typename
      |      allowSmsNotification
      |      commEmailId
      |      country
      |      currentAccountBalance
      |      currentCashBonusBalance
      |      currentDepositBalance
      |      currentWinningsBalance
      |      dateOfBirth
      |      firstName
      |      email
      |      familyId
      |      fpvScore
      |      isCommEmailVerified
      |      isMobileVerified
      |      phone
      |      refId
      |      regFromWlsId
      |      registrationSource
      |      state
      |      teamName
      |      userId
      |      userSegment
      |      utmFullString
      |    }
      |  }
      |}
    """.trimMargin())
  }
}
