/*
 * Defines an Apollo GraphQL query that fetches one contest by site, match id, tour id and contest
 * id. The result includes the contest's entry fee, prize amount, tour banners, and the match with
 * its squads and their flag images. The four constructor values become the request variables.
 * Every composeRequestBody overload funnels into OperationRequestBodyComposer, and every parse
 * overload funnels into SimpleOperationResponseParser. The parser builds the result through
 * responseFieldMapper, then Data, then Contest, and then each nested type, and each type reads its
 * own RESPONSE_FIELDS by index. Each marshaller writes the same fields back at the same indices,
 * so the field arrays, readers, writers and QUERY_DOCUMENT must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * The four constructor properties are the only per-instance input, and being a data class, two
 * queries with the same site, matchId, tourId and contestId compare equal. Data is used as both
 * the raw and the wrapped result type, so no conversion happens between parsing and the caller.
 */
data class ContestShareQuery(
  val site: String,
  val matchId: Int,
  val tourId: Int,
  val contestId: String
) : Query<ContestShareQuery.Data, ContestShareQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID from the companion, the same for every instance regardless of
   * its variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser uses this mapper to turn the response's data object into Data
   * through the companion invoke operator, which reads the contest field and recurses into the
   * nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Returns its input unchanged because the query's raw and wrapped data types are both Data,
   * including when data is null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends here, passing this operation so the parser can reach
   * responseFieldMapper and the caller's scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource and handled by
   * the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT for the ID and DATE custom scalars when the caller supplies no
   * adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Chains through the ByteString overload with default adapters and ends in the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Prepares the request body for this operation.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
   * QUERY_DOCUMENT plus the variables, using default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The other two overloads land here; both flags go straight to OperationRequestBodyComposer,
   * which reads the variables and document through this operation.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the variable names declared in QUERY_DOCUMENT, with contestId under its own
    // name even though the field argument it feeds is called id.
    override fun valueMap(): Map<String, Any> = mapOf(
      "site" to site,
      "matchId" to matchId,
      "tourId" to tourId,
      "contestId" to contestId
    )

    // The writes use the same four names as valueMap, and each writer call matches the declared
    // GraphQL type: String!, Int!, Int! and ID!.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
      writer.writeString("site", site)
      writer.writeInt("matchId", matchId)
      writer.writeInt("tourId", tourId)
      // Written as the ID custom scalar instead of a plain string, so the supplied
      // ScalarTypeAdapters decide how the value is encoded.
      writer.writeCustom("contestId", CustomType.ID, contestId)
    }
  }

  /**
   * Root of the result tree, holding the single non-null contest field.
   */
  data class Data(
    val contest: Contest
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
    }

    companion object {
      /**
       * The argument map binds each contest argument to a query variable by name, for example the
       * id argument to the contestId variable. The false flag marks the field non-optional,
       * matching the non-null contest property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("contest", "contest", mapOf<String, Any>(
                "site" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "site"), 
                "matchId" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "matchId"), 
                "tourId" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "tourId"), 
                "id" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "contestId")), false, null)
      )

      /**
       * The !! makes parsing throw a NullPointerException if the response has no contest object,
       * so Data is never built with a missing contest.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
                contest = reader.readObject(RESPONSE_FIELDS[0]) { reader -> ContestShareQuery.Contest(reader) }!!
      )

      /**
       * Same construction as responseFieldMapper, offered as a standalone mapper for Data.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        ContestShareQuery.Data(it)
      }
    }
  }

  /**
   * The nullable properties here (id, isPartnerContest, contestName, prizeDisplayText and
   * behaviour) are exactly the fields marked optional, with true, in RESPONSE_FIELDS below. Every
   * other property is required and forced non-null when read.
   */
  data class Contest(
    val __typename: String = "Contest",
    val inviteCode: String,
    val contestType: String,
    val id: String?,
    val contestCategory: ContestCategory,
    val entryFee: EntryFee,
    val isPartnerContest: Boolean?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val prizeAmount: PrizeAmount,
    val contestSize: Int,
    val contestName: String?,
    val prizeDisplayText: String?,
    val tour: Tour,
    val behaviour: Behaviour?,
    val match: Match
  ) {
    /**
     * Writes fields in the same index order that invoke reads them, so a parsed Contest written
     * back yields the same field set.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], inviteCode)
      writer.writeString(RESPONSE_FIELDS[2], contestType)
      // The cast is needed because writeCustom takes a CustomTypeField, and index 3 was built with
      // forCustomType and CustomType.ID; reordering the array would make this cast fail.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      // Enums go out as their rawValue string, the form that safeValueOf turns back into an enum
      // when reading.
      writer.writeString(RESPONSE_FIELDS[4], contestCategory.rawValue)
      writer.writeObject(RESPONSE_FIELDS[5], entryFee.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[6], isPartnerContest)
      writer.writeBoolean(RESPONSE_FIELDS[7], isMultipleEntry)
      writer.writeBoolean(RESPONSE_FIELDS[8], isGuaranteed)
      writer.writeObject(RESPONSE_FIELDS[9], prizeAmount.marshaller())
      writer.writeInt(RESPONSE_FIELDS[10], contestSize)
      writer.writeString(RESPONSE_FIELDS[11], contestName)
      writer.writeString(RESPONSE_FIELDS[12], prizeDisplayText)
      writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
      // A null behaviour writes a null string, consistent with the field being optional.
      writer.writeString(RESPONSE_FIELDS[14], behaviour?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[15], match.marshaller())
    }

    companion object {
      /**
       * Index positions here are shared with marshaller and invoke, so inserting a field means
       * shifting every later index in both. The list follows the selection order under contest in
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forObject("match", "match", null, false, null)
      )

      /**
       * Required scalars and objects are forced with !!, so a null in any of them aborts parsing
       * with a NullPointerException. Optional ones are passed through as null, and the nested
       * objects are built by each type's own invoke.
       */
      operator fun invoke(reader: ResponseReader): Contest = Contest(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                inviteCode = reader.readString(RESPONSE_FIELDS[1])!!,
                contestType = reader.readString(RESPONSE_FIELDS[2])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!),
                entryFee = reader.readObject(RESPONSE_FIELDS[5]) { reader -> ContestShareQuery.EntryFee(reader) }!!,
                isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[6]),
                isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[7])!!,
                isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[8])!!,
                prizeAmount = reader.readObject(RESPONSE_FIELDS[9]) { reader -> ContestShareQuery.PrizeAmount(reader) }!!,
                contestSize = reader.readInt(RESPONSE_FIELDS[10])!!,
                contestName = reader.readString(RESPONSE_FIELDS[11]),
                prizeDisplayText = reader.readString(RESPONSE_FIELDS[12]),
                tour = reader.readObject(RESPONSE_FIELDS[13]) { reader -> ContestShareQuery.Tour(reader) }!!,
                behaviour = reader.readString(RESPONSE_FIELDS[14])?.let { Behaviour.safeValueOf(it) },
                match = reader.readObject(RESPONSE_FIELDS[15]) { reader -> ContestShareQuery.Match(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke {
        ContestShareQuery.Contest(it)
      }
    }
  }

  /**
   * Same shape as EntryFee: a Currency object with one required double amount, read and written at
   * indices 0 and 1.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Both fields are required; a missing amount throws instead of defaulting to 0.0.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper.invoke {
        ContestShareQuery.PrizeAmount(it)
      }
    }
  }

  /**
   * Holds the contest's entry fee as a Currency amount, with the same layout and null rules as
   * PrizeAmount.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EntryFee = EntryFee(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper.invoke {
        ContestShareQuery.EntryFee(it)
      }
    }
  }

  /**
   * Tour carries a required id, name and a non-null list of shared banner images.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val sharedBanner: List<SharedBanner>,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // Each banner is written as a nested object through its own marshaller. The null check on
      // list only matters if the writer passes null, since sharedBanner itself is non-null.
      writer.writeList(RESPONSE_FIELDS[2], sharedBanner) { list, listItemWriter -> 
        list?.forEach { item -> 
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[3], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forList("sharedBanner", "sharedBanner", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Tour parsing reads all four fields in index order through RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Tour = Tour(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                sharedBanner = reader.readList<SharedBanner>(RESPONSE_FIELDS[2]) { reader -> reader.readObject<SharedBanner> { reader -> ContestShareQuery.SharedBanner(reader) } }!!.map { it!! },
                name = reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke {
        ContestShareQuery.Tour(it)
      }
    }
  }

  /**
   * One banner image, typed Artwork, with a required src string; FlagWithName and Flag have this
   * same layout.
   */
  data class SharedBanner(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SharedBanner = SharedBanner(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<SharedBanner> = ResponseFieldMapper.invoke {
        ContestShareQuery.SharedBanner(it)
      }
    }
  }

  /**
   * Match carries its start time as a Date and its status as an enum, plus a non-null list of
   * squads.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val startTime: Date,
    val status: MatchStatus,
    val name: String,
    val squads: List<Squad>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // The cast relies on index 2 being the DATE custom-type field, so the scalar adapter
      // converts startTime back to its wire form.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], name)
      writer.writeList(RESPONSE_FIELDS[5], squads) { list, listItemWriter -> 
        list?.forEach { item -> 
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("squads", "squads", null, false, null)
      )

      /**
       * Match parsing reads all six fields in index order through RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Match = Match(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                name = reader.readString(RESPONSE_FIELDS[4])!!,
                squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) { reader -> reader.readObject<Squad> { reader -> ContestShareQuery.Squad(reader) } }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke {
        ContestShareQuery.Match(it)
      }
    }
  }

  /**
   * A squad image with the Artwork type and a required src, parsed from each entry of
   * Squad.flagWithName.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName = FlagWithName(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper.invoke {
        ContestShareQuery.FlagWithName(it)
      }
    }
  }

  /**
   * Squad holds two independent image lists, flagWithName and flag, each parsed and written with
   * the same non-null list rules.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String,
    val flagWithName: List<FlagWithName>,
    val flag: List<Flag>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], shortName)
      // The two lists are written one after the other at indices 3 and 4, the order Squad's invoke
      // reads them.
      writer.writeList(RESPONSE_FIELDS[3], flagWithName) { list, listItemWriter -> 
        list?.forEach { item -> 
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[4], flag) { list, listItemWriter -> 
        list?.forEach { item -> 
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flagWithName", "flagWithName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null)
      )

      /**
       * Squad parsing reads its fields in index order through RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Squad = Squad(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                shortName = reader.readString(RESPONSE_FIELDS[2])!!,
                flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[3]) { reader -> reader.readObject<FlagWithName> { reader -> ContestShareQuery.FlagWithName(reader) } }!!.map { it!! },
                flag = reader.readList<Flag>(RESPONSE_FIELDS[4]) { reader -> reader.readObject<Flag> { reader -> ContestShareQuery.Flag(reader) } }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke {
        ContestShareQuery.Squad(it)
      }
    }
  }

  /**
   * A squad image with the Artwork type and a required src, parsed from each entry of Squad.flag.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag = Flag(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke {
        ContestShareQuery.Flag(it)
      }
    }
  }

  /**
   * Constants shared by every instance: the operation id, the minified document and the operation
   * name.
   */
  companion object {
    /**
     * The fixed identifier returned by operationId(), unchanged for any variables.
     */
    const val OPERATION_ID: String = "7bb4f907c87916229e81e3e53daba0aef08f597d5a517e6ca3af0ef15d8381f0"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a Kotlin
     * template. trimIndent strips the shared indentation, and QueryDocumentMinifier.minify then
     * compacts the text once when the companion is initialized. The selection sets here must match
     * the RESPONSE_FIELDS arrays field for field.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    query ContestShare(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}tourId: Int!, ${'$'}contestId: ID!) {
      contest(site: ${'$'}site, matchId: ${'$'}matchId, tourId: ${'$'}tourId, id: ${'$'}contestId) {
        __typename
        inviteCode
        contestType
        id
        contestCategory
        entryFee {
          __typename
          amount
        }
        isPartnerContest
        isMultipleEntry
        isGuaranteed
        prizeAmount {
          __typename
          amount
        }
        contestSize
        contestName
        prizeDisplayText
        tour {
          __typename
          id
          sharedBanner {
            __typename
            src
          }
          name
        }
        behaviour
        match {
          __typename
          id
          startTime
          status
          name
          squads {
            __typename
            id
            shortName
            flagWithName {
              __typename
              src
            }
            flag {
              __typename
              src
            }
          }
        }
      }
    }
    """.trimIndent())

    /**
     * The name matches the ContestShare operation declared in QUERY_DOCUMENT, and name() returns
     * it for every instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestShare"
    }
  }
}
