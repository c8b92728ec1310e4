/*
 * Defines one GraphQL query that looks up league details from an invite code, a site and a round
 * id, and turns the server's JSON reply into Kotlin objects. The outer class holds the three
 * arguments and exposes them through a private variables object. It also hands the query text,
 * operation name and operation id to the Apollo runtime. Parsing passes a source or bytes to
 * SimpleOperationResponseParser, which starts from Data.Mapper and walks down through each nested
 * class's invoke. Each invoke reads fields by index from its RESPONSE_FIELDS array, and each
 * marshaller writes them back at the same indexes, so the arrays, constructors and query text must
 * stay in step.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.ByteString

/**
 * Each instance fixes the three variable values for one request, and the private variables object
 * reads them from these properties.
 */
data class JoinWithInviteCodeQuery(
    val inviteCode: String,
    val site: String,
    val roundId: Int
) : Query<JoinWithInviteCodeQuery.Data, JoinWithInviteCodeQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Builds the request body with OperationRequestBodyComposer and passes the two flags straight
     * through under the composer's own parameter names.
     */
    override fun composeRequestBody(
        shouldAutoPersist: Boolean,
        shouldIncludeOperationId: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
	    
        operation = this,
	    
        autoPersistQueries = shouldAutoPersist,
	    
        withQueryDocument = shouldIncludeOperationId,
	    
        scalarTypeAdapters = scalarTypeAdapters
) 
  /**
   * These shorthand overloads use ScalarTypeAdapters.DEFAULT, so the ID-typed leagueId is handled
   * by the default adapters unless a caller passes its own.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
 /**
  * SimpleOperationResponseParser reads the JSON and builds Data through responseFieldMapper, and
  * it can throw IOException on unreadable input.
  */
 @JvmOverloads
 @Throws(IOException::class)
 override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =  SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters) 
 /**
  * Copies the bytes into a new okio Buffer so that byte input takes the same BufferedSource path
  * as stream input.
  */
 @JvmOverloads
 @Throws(IOException::class)
 override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =  parse(okio.Buffer().write(byteString), scalarTypeAdapters) 
 /**
  * Passes false for auto-persist and true for the second flag, so the default body carries the
  * full query text.
  */
 @JvmOverloads
 override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters) 
 override fun operationId(): String = OPERATION_ID 
 /**
  * Returns the parsed value unchanged because this query uses Data as both its data type and its
  * output type.
  */
 override fun wrapData(data: JoinWithInviteCodeQuery.Data?): JoinWithInviteCodeQuery.Data? = data
 /**
  * Root of the reply, whose single field is null when the server returns null for
  * leagueDetailsFromInviteCode.
  */
 data class Data(val leagueDetailsFromInviteCode: LeagueDetailsFromInviteCode?) : Operation.Data {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], leagueDetailsFromInviteCode?.marshaller())
    }

  companion object {
      /**
       * The argument map binds each server argument to the variable of the same name, so these
       * names must match the variables object and QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("leagueDetailsFromInviteCode", "leagueDetailsFromInviteCode",
          mutableMapOf<String, Any>( "inviteCode" to mutableMapOf<String, Any>( "kind" to
          "Variable", "variableName" to "inviteCode" ), "site" to mutableMapOf<String, Any>( "kind" to
          "Variable", "variableName" to "site" ), "roundId" to mutableMapOf<String, Any>( "kind" to
          "Variable", "variableName" to "roundId" )), true, null)
        )

      /**
       * Reads the one object field through a nested reader; a null field yields Data(null) instead
       * of failing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<LeagueDetailsFromInviteCode>(RESPONSE_FIELDS[0]) { reader ->
            LeagueDetailsFromInviteCode(reader) 
        } 
        )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    } 
  } 

 /**
  * Holds the league reply. Only __typename is required, and every other field may be null.
  */
 data class LeagueDetailsFromInviteCode(
    val __typename: String = "leagueDetailsFromInviteCode",
    val squads: List<Squad?>?,
    val tour: Tour?,
    val leagueId: String?,
    val round: Round?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null squads list is passed through as null, and a null item inside a present list is
      // written as a null object.
      writer.writeList(RESPONSE_FIELDS[1], squads) { value, listItemWriter -> value?.forEach {
          listItemWriter.writeObject(it?.marshaller()) }
        }
      writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
      // The cast is needed because writeCustom takes a CustomTypeField, and it holds only while
      // index 3 stays the forCustomType entry.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, leagueId)
      writer.writeObject(RESPONSE_FIELDS[4], round?.marshaller())
    }

  companion object {
      /**
       * Index order matters: invoke and marshaller address entries by position, so inserting an
       * entry shifts every later index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("squads", "squads", null, true, null),
          ResponseField.forObject("tour", "tour", null, true, null),
          ResponseField.forCustomType("leagueId", "leagueId", null, true, CustomType.ID, null),
          ResponseField.forObject("round", "round", null, true, null)
        )

      /**
       * Arguments are read in constructor order. The !! on __typename throws if the reply omits
       * it, and each squads item is read as a Squad object.
       */
      operator fun invoke(reader: ResponseReader): LeagueDetailsFromInviteCode =
          LeagueDetailsFromInviteCode(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<Squad>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Squad> {
          reader -> Squad(reader) } }, reader.readObject<Tour>(RESPONSE_FIELDS[2]) { reader ->
          Tour(reader) } , reader.readCustomType<String>(RESPONSE_FIELDS[3] as
          ResponseField.CustomTypeField), reader.readObject<Round>(RESPONSE_FIELDS[4]) { reader ->
          Round(reader) } )

      fun Mapper(): ResponseFieldMapper<LeagueDetailsFromInviteCode> = ResponseFieldMapper { reader
          -> invoke(reader) } 
    } 
  } 

 /**
  * All three fields are required, so the !! in invoke throws if the reply lacks id or shortName,
  * and that fails the whole parse.
  */
 data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], shortName)
    }

  companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Squad = Squad(reader.readString(RESPONSE_FIELDS
          [0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { reader -> invoke(reader) } 
    } 
  } 

 /**
  * Same pattern as Squad: a missing id or slug makes invoke throw.
  */
 data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val slug: String
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], slug)
    }

  companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Tour = Tour(reader.readString(RESPONSE_FIELDS[0])
          !!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader -> invoke(reader) } 
    } 
  } 

 /**
  * Only __typename and id are required. roundStartTime is read as a Double, so a JSON number such
  * as 1700000000 arrives as 1.7E9.
  */
 data class Round(
    val __typename: String = "Round",
    val id: Int,
    val roundStartTime: Double?,
    val roundStatus: String?,
    val displayStatus: Int?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeDouble(RESPONSE_FIELDS[2], roundStartTime)
      writer.writeString(RESPONSE_FIELDS[3], roundStatus)
      writer.writeInt(RESPONSE_FIELDS[4], displayStatus)
    }

  companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("roundStartTime", "roundStartTime", null, true, null),
          ResponseField.forString("roundStatus", "roundStatus", null, true, null),
          ResponseField.forInt("displayStatus", "displayStatus", null, true, null)
        )

      /**
       * The nullable fields are read without !!, so missing values simply become null.
       */
      operator fun invoke(reader: ResponseReader): Round = Round(reader.readString(RESPONSE_FIELDS[0
          ])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readDouble(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]), reader.readInt(RESPONSE_FIELDS[4]))

      fun Mapper(): ResponseFieldMapper<Round> = ResponseFieldMapper { reader -> invoke(reader) }
    } 
  } 

 /**
  * valueMap and marshaller list the same three keys, and both must match the variable names
  * declared in QUERY_DOCUMENT.
  */
 private val variables: Operation.Variables = object : Operation.Variables() {
  override fun valueMap(): Map<String, Any> = mapOf(
      "inviteCode" to inviteCode,
      "site" to site,
      "roundId" to roundId
    )

  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("inviteCode", inviteCode)
      writer.writeString("site", site)
      // roundId is written as an Int to match its Int! declaration in the query text.
      writer.writeInt("roundId", roundId)
    }
  }

 companion object {
  /**
   * Returned by operationId() as the fixed identifier for this query.
   */
  const val OPERATION_ID: String =
      "e6815397b7e7f1890a81ca79055d6463c6e629b25b6bb5cdfaac9b41bb5e94ab"

  /**
   * Minified once, when the companion object is initialised. The ${'$'} escapes produce literal
   * dollar signs so Kotlin does not read them as string templates.
   */
  val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query joinWithInviteCode(${'$'}inviteCode: String!, ${'$'}site: String!, ${'$'}roundId: Int!) {\n  leagueDetailsFromInviteCode(inviteCode: ${'$'}inviteCode, site: ${'$'}site, roundId: ${'$'}roundId) {\n    __typename\n    squads {\n      __typename\n      id\n      shortName\n    }\n    tour {\n      __typename\n      id\n      slug\n    }\n    leagueId\n    round {\n      __typename\n      id\n      roundStartTime\n      roundStatus\n      displayStatus\n    }\n  }\n}")

  /**
   * This name matches the operation name written inside QUERY_DOCUMENT.
   */
  val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "joinWithInviteCode"
    }
  }
}
