/*
 * Builds and decodes one GraphQL query that fetches a contest's details for a site, match id and
 * contest id, on top of the Apollo runtime. The query object supplies the minified document, the
 * operation name and id, and its three variables, both as a map and through a typed marshaller.
 * OperationRequestBodyComposer turns this object into a request body.
 * SimpleOperationResponseParser decodes the reply through responseFieldMapper, then Data.invoke
 * and each nested type's invoke read fields by index from a companion RESPONSE_FIELDS array. Each
 * marshaller writes the same indices back, so array order, read order and write order must stay in
 * step.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Response
import okio.Buffer
import kotlin.collections.mapOf
import okio.BufferedSource
import kotlin.Pair
import okio.ByteString
import java.io.IOException

/**
 * The three constructor values are the query's variables, and as data class properties they alone
 * decide equals and hashCode, so two queries with the same site, matchId and id compare equal.
 */
data class ContestInfoQuery(
  val site: String,
  val matchId: Int,
  val id: String
) : Query<ContestInfoQuery.Data, ContestInfoQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on every call; its keys must match the $site, $matchId and $id names
    // declared in QUERY_DOCUMENT or the server sees unbound variables.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          this["site"] = site
          this["matchId"] = matchId
          this["id"] = id
        }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
          @Throws(IOException::class)
          override fun marshal(writer: InputFieldWriter) {
            writer.writeString("site", site)
            writer.writeInt("matchId", matchId)
            // id goes out as the custom scalar CustomType.ID to match the `ID!` type in the
            // document, so the ID adapter in the supplied ScalarTypeAdapters decides its wire
            // form, unlike site and matchId, which use plain string and int writers.
            writer.writeCustom("id", CustomType.ID as ScalarType, id)
          }
        }
  }

  /**
   * Returns the companion constant, so the whitespace-minified document is computed once per class
   * load, not per request.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables  = variables

  override fun name(): OperationName  = OPERATION_NAME

  override
  /**
   * This mapper and Data.Mapper() both end in Data.invoke, so the root is read the same way
   * whichever entry point the runtime uses.
   */
  fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
  }

  /**
   * The other three parse overloads funnel into this one; it is the only place that hands the
   * stream to SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * The ByteString is wrapped via Buffer().`$values` and then parsed by the source overload, so both
   * paths share one parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * A ByteString with no adapters takes two hops: first to the ByteString overload with
   * ScalarTypeAdapters.DEFAULT, then into a Buffer for the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed flags mean no automatic persisted query and the full query document included, so a
   * default body always carries QUERY_DOCUMENT text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      this, false, true, scalarTypeAdapters)

  /**
   * As above, but with the default adapters ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both flags through unchanged; the shorter overloads are this call with
   * autoPersistQueries=false and withQueryDocument=true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Hands the runtime the OPERATION_ID constant; nothing in this class derives it from
   * QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the parsed and the wrapped type in Query<Data, Data, ...>, so the parsed
   * value is passed on as is, null included.
   */
  override fun wrapData(data: Data?) : Data?= data

  /**
   * Root of the response, holding only the contestInfo field, which the query selects at top
   * level.
   */
  data class Data(val contestInfo: ContestInfo) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            // The field descriptor at index 0 carries the argument map, so output is keyed exactly
            // as the response was read.
            writer.writeObject(RESPONSE_FIELDS[0], contestInfo.marshaller())
          }
        }

    companion object {
      /**
       * Each argument entry is a map with kind "Variable" and a variableName, binding
       * contestInfo(site, matchId, id) to the operation variables instead of literal values; the
       * false marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("contestInfo", "contestInfo", mapOf(
              Pair("site", mapOf(Pair("kind", "Variable"),
              Pair("variableName", "site"))),
              Pair("matchId", mapOf(Pair("kind", "Variable"),
              Pair("variableName", "matchId"))),
              Pair("id", mapOf(Pair("kind", "Variable"),
              Pair("variableName", "id")))), false,
            null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // contestInfo is declared non-null, so a null or missing object in the response fails here
        // with a NullPointerException instead of yielding a Data with no contest.
        val contestInfo = reader.readObject<ContestInfo>(RESPONSE_FIELDS[0]) { reader ->
          ContestInfo.invoke(
              reader)
        }!!
        return Data(contestInfo)
      }

      fun Mapper(): ResponseFieldMapper<Data>  = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
      }
    }
  }

  /**
   * Contest info
   *
   * @param  contestCategory Category of contest
   * @param  contestType Type of contest
   * @param  parentLeagueId [Optional] parent league id
   */
  data class ContestInfo(
    val __typename: String = "ContestInfo",
    val entryFee: EntryFee,
    val contestCategory: ContestCategory,
    val id: String?,
    val contestSize: Int,
    val contestType: String,
    val parentLeagueId: String?,
    val tour: Tour,
    val isMultipleEntry: Boolean,
    val prizeDistributionTemplateId: Int?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val match: Match,
    val isGuaranteed: Boolean
  ) {
    /**
     * Writes the 14 fields in the same index order invoke reads them, each with the writer
     * matching how its RESPONSE_FIELDS entry was built.
     */
    fun marshaller(): ResponseFieldMarshaller {
      
      return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], entryFee.marshaller())
      
      // The enum is written as its rawValue string, the reverse of safeValueOf in invoke, so a
      // decoded category marshals back to the text it came from.
      writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
      // The casts at indices 3 and 6 hold only because those entries are created with
      // forCustomType; moving either one in the array would turn the cast into a
      // ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[4], contestSize)
      
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, parentLeagueId)
      
      writer.writeObject(RESPONSE_FIELDS[7], tour.marshaller())
      
      writer.writeBoolean(RESPONSE_FIELDS[8], isMultipleEntry)
      writer.writeInt(RESPONSE_FIELDS[9], prizeDistributionTemplateId)
      writer.writeInt(RESPONSE_FIELDS[10], numberOfWinners)
      writer.writeObject(RESPONSE_FIELDS[11], prizeAmount.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], match.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isGuaranteed)
      }
      }
      }

      companion object {
      /**
       * The boolean after the null arguments is the nullable flag: only id, parentLeagueId and
       * prizeDistributionTemplateId pass true, and they are the only fields invoke reads without
       * !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forCustomType( "id", "id", null, true, CustomType.ID, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forCustomType( "parentLeagueId", "parentLeagueId", null, true, CustomType.ID, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forInt("prizeDistributionTemplateId", "prizeDistributionTemplateId", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forObject("match", "match", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null)
      )

      /**
       * Reads each field by its RESPONSE_FIELDS index; every non-null field is forced with !!, so
       * a null or absent value, for example a missing contestSize, throws a NullPointerException
       * and aborts the whole ContestInfo.
       */
      operator fun invoke(reader: ResponseReader): ContestInfo {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[1]) { reader ->
      EntryFee.invoke(reader) 
      }!!
      // The raw string is forced non-null before ContestCategory.safeValueOf converts it, so a
      // null category fails here and never reaches the enum lookup.
      val contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      // Both ID-typed fields are read as String through the ID custom type adapter and stay
      // nullable, matching their RESPONSE_FIELDS flags.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
      val contestSize = reader.readInt(RESPONSE_FIELDS[4])!!
      val contestType = reader.readString(RESPONSE_FIELDS[5])!!
      val parentLeagueId = reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
      val tour = reader.readObject<Tour>(RESPONSE_FIELDS[7]) { reader ->
       Tour.invoke(reader)
      }!!
      val isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[8])!!
      // Only this Int field may be null; numberOfWinners and contestSize next to it are forced.
      val prizeDistributionTemplateId = reader.readInt(RESPONSE_FIELDS[9])
      val numberOfWinners = reader.readInt(RESPONSE_FIELDS[10])!!
      val prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[11]) { reader ->
       PrizeAmount.invoke(reader)
      }!!
      val match = reader.readObject<Match>(RESPONSE_FIELDS[12]) { reader ->
       Match.invoke(reader) 
      }!!
      val isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[13])!!

      return ContestInfo(
      __typename = __typename,
      entryFee = entryFee,
      contestCategory = contestCategory,
      id = id,
      contestSize = contestSize,
      contestType = contestType,
      parentLeagueId = parentLeagueId,
      tour = tour,
      isMultipleEntry = isMultipleEntry,
      prizeDistributionTemplateId = prizeDistributionTemplateId,
      numberOfWinners = numberOfWinners,
      prizeAmount = prizeAmount,
      match = match,
      isGuaranteed = isGuaranteed
      )

      }
      /**
       * The mapper form of invoke; each nested type exposes the same pair, so any of them can be
       * decoded on its own from a ResponseReader.
       */
      fun Mapper(): ResponseFieldMapper<ContestInfo>  = object : ResponseFieldMapper<ContestInfo> {
        override fun map(responseReader: ResponseReader) = ContestInfo.invoke(responseReader)
        }
        }
  }

  /**
   * Currency
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    /**
     * EntryFee and PrizeAmount both have __typename "Currency" and one Double amount, yet stay
     * separate classes, each with its own RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller     {
      
      return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
      }
      }

      companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * The typename read from the response replaces the "Currency" default, which applies only
       * when an EntryFee is built by hand.
       */
      operator fun invoke(reader: ResponseReader): EntryFee {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val amount = reader.readDouble(RESPONSE_FIELDS[1])!!

      return EntryFee(
      __typename = __typename,
      amount = amount
      )

      }
      fun Mapper(): ResponseFieldMapper<EntryFee>  = object : ResponseFieldMapper<EntryFee> {
        override fun map(responseReader: ResponseReader) = EntryFee.invoke(responseReader)
        }
        }
  }

  /**
   * Match
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller     {
      
      return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      }
      }
      }

      companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * A Match holds only the numeric id it was fetched with; a null id throws through the !!.
       */
      operator fun invoke(reader: ResponseReader): Match {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!

      return Match(
      __typename = __typename,
      id = id
      )

      }
      fun Mapper(): ResponseFieldMapper<Match>  = object : ResponseFieldMapper<Match> {
        override fun map(responseReader: ResponseReader) = Match.invoke(responseReader)
        }
        }
  }

  /**
   * Currency
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller     {
      
      return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
      }
      }

      companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Decodes the same two fields as EntryFee.invoke, in the same order.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val amount = reader.readDouble(RESPONSE_FIELDS[1])!!

      return PrizeAmount(
      __typename = __typename,
      amount = amount
      )

      }
      fun Mapper(): ResponseFieldMapper<PrizeAmount>  = object : ResponseFieldMapper<PrizeAmount> {
        override fun map(responseReader: ResponseReader) = PrizeAmount.invoke(responseReader)
        }
        }
  }

  /**
   * Tour info
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller     {
      
      return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      }
      }
      }

      companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Tour carries only its Int id and typename, read in index order like Match.
       */
      operator fun invoke(reader: ResponseReader): Tour {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!

      return Tour(
      __typename = __typename,
      id = id
      )

      }
      fun Mapper(): ResponseFieldMapper<Tour>  = object : ResponseFieldMapper<Tour> {
        override fun map(responseReader: ResponseReader) = Tour.invoke(responseReader)
        }
        }
  }

  companion object {
    /**
     * The fixed operation id returned by operationId().
     */
    const val OPERATION_ID: String =
        "6387ed57a4d52ce3e96bdd606b44dde31a555a31877ca1b3d0e54645ddfa5f4a"

    /**
     * Minified once at class load; the selection set here must list the same fields, in the same
     * nesting, as the RESPONSE_FIELDS arrays, or reads find no values.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query ContestInfo(\$site: String!, \$matchId: Int!, \$id: ID!) {\n  contestInfo(site: \$site, matchId: \$matchId, id: \$id) {\n    __typename\n    entryFee {\n      __typename\n      amount\n    }\n    contestCategory\n    id\n    contestSize\n    contestType\n    parentLeagueId\n    tour {\n      __typename\n      id\n    }\n    isMultipleEntry\n    prizeDistributionTemplateId\n    numberOfWinners\n    prizeAmount {\n      __typename\n      amount\n    }\n    match {\n      __typename\n      id\n    }\n    isGuaranteed\n  }\n}"
        )

    /**
     * The name "ContestInfo" matches the operation name in the query text after "query".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String  = "ContestInfo"
        }
  }
}
