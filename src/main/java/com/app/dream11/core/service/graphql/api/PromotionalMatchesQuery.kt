/*
 * Describes one GraphQL query that fetches a site by slug, together with its not-started and
 * upcoming matches, optionally filtered by tour ids, and converts the JSON response into nested
 * Kotlin data classes. The outer class gives the Apollo runtime the operation's text, identifier,
 * name and variables, and the runtime uses them to compose the request body. On parse, the runtime
 * drives Data.Mapper through a ResponseReader: Data reads Site, Site reads its TourMatch list,
 * each TourMatch reads its Match objects, and each Match reads its own child objects. Each nested
 * class reads and writes its fields through one shared RESPONSE_FIELDS table, by index, so reading
 * and writing stay in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.io.IOException
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the variable values for one request. tourIds defaults to Input.absent(), so unless the
 * caller sets it, no tourIds entry is sent at all. As a data class, two queries with equal slug
 * and tourIds compare equal.
 */
data class PromotionalMatchesQuery(
  val slug: String,
  val tourIds: Input<List<Int>> = Input.absent()
) : Query<PromotionalMatchesQuery.Data, PromotionalMatchesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. slug is always present, and tourIds is present only when it
    // is defined. For example, tourIds = Input.fromNullable(listOf(3, 7)) gives {slug=…,
    // tourIds=[3, 7]}, while the default absent input gives only {slug=…}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["slug"] = slug
      // defined separates a value the caller set, which may itself be null, from an absent one.
      // Input.fromNullable(null) is defined, so it puts a null tourIds entry in the map, which is
      // not the same as leaving the key out.
      if (tourIds.defined) {
        result["tourIds"] = tourIds.value
      }
      return result
    }

    // Writes the same variables as valueMap, but into the request JSON through the library's
    // writer. Both methods must apply the same rule for including tourIds, or the map and the
    // serialized body would disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("slug", slug)
      if (tourIds.defined) {
        // When tourIds is defined but its value is null, the let yields null and writeList gets
        // null instead of a list writer. Otherwise each Int is written in list order, so [3, 7]
        // stays [3, 7].
        writer.writeList("tourIds", tourIds.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach {
              listItemWriter.writeInt(it)
            }
          }
        })
      }
    }
  }

  /**
   * Returns the fixed identifier from the companion, which OperationRequestBodyComposer receives
   * through this operation object.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Each call builds a new mapper object that forwards to Data.Mapper, so every response walk
   * starts at the root Data type.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data.Mapper().map(reader)
  }

  /**
   * Data is both the raw and the wrapped type in the Query signature, so the parsed data is
   * returned unchanged.
   */
  override fun wrapData(data: Data?) = data

  /**
   * Default body: autoPersistQueries is false and withQueryDocument is true, so the full
   * QUERY_DOCUMENT text goes with the variables. The next two overloads change only the scalar
   * adapters or these two flags.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Passes the caller's flags and adapters straight to the composer, with no checks here on the
   * combination chosen.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Every parse overload ends in the BufferedSource-plus-adapters form below, and
   * ScalarTypeAdapters.DEFAULT fills in when no adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Hands this operation to SimpleOperationResponseParser, which builds Data through
   * responseFieldMapper(). An IOException from reading the source propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer, so the ByteString form can reuse the BufferedSource
   * parser instead of a separate path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString)
      , scalarTypeAdapters)

  /**
   * Root of the response: the single required site object, selected with the slug variable.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    // Writes site under RESPONSE_FIELDS[0]. That index must match the field table below, because
    // reading and writing share it.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      /**
       * The arguments map binds site's slug argument to the query variable named slug rather than
       * to a literal. The nullable flag is false, which marks site as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("site", "site", mapOf<String, Any>(
        "slug" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "slug"
                )
        ), false, null)
      )

      /**
       * Reads the site object and builds it with Site's invoke. The !! makes a null or missing
       * site throw NullPointerException instead of producing a Data without a site.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) {
          Site(it)
        }!!
        return Data(site)
      }

      /**
       * The capitalized name lets callers write Data.Mapper(). Each call returns a new mapper that
       * only calls invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The site that matched the slug. tourMatches is null when the response carries no list.
   * __typename has a default, but invoke always passes in the value read from the response.
   */
  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val tourMatches: List<TourMatch>?
  ) {
    /**
     * Writes the fields in table order: the two strings, then the tourMatches list, with each
     * element written through its own TourMatch marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
      writer.writeList(RESPONSE_FIELDS[2], tourMatches) { item, listItemWriter ->
        item!!.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * The tourMatches arguments fix statuses to the two enum literals NOT_STARTED and UP_COMING,
       * and bind tourIds to the query variable of the same name. These arguments must match the
       * text in QUERY_DOCUMENT. Only this field is nullable (true); __typename and slug are
       * required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forList("tourMatches", "tourMatches", mapOf<String, Any>(
        "statuses" to listOf(
                "NOT_STARTED",
                "UP_COMING"
                ),
        "tourIds" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "tourIds"
                )
        ), true, null)
      )

      /**
       * Reads in table order, and __typename and slug must be present or !! throws.
       */
      operator fun invoke(reader: ResponseReader): Site {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val slug = reader.readString(RESPONSE_FIELDS[1])!!
        // A missing tourMatches stays null, but a present list has every element forced non-null,
        // so a null entry throws. An empty JSON array gives an empty list.
        val tourMatches = reader.readList<TourMatch>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<TourMatch> { TourMatch(it) }
        }?.map { it!! }
        return Site(__typename, slug, tourMatches)
      }

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One group of matches as returned by tourMatches. matches is required, so it is never null
   * after reading.
   */
  data class TourMatch(
    val __typename: String = "MatchesInTour",
    val matches: List<Match>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], matches) { item, listItemWriter ->
        item!!.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("matches", "matches", null, false, null)
      )

      /**
       * Both fields are required. The !! after readList throws when matches is missing, and map {
       * it!! } throws on any null element. A JSON [] gives an empty list.
       */
      operator fun invoke(reader: ResponseReader): TourMatch {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val matches = reader.readList<Match>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Match> { Match(it) }
        }!!.map { it!! }
        return TourMatch(__typename, matches)
      }

      fun Mapper(): ResponseFieldMapper<TourMatch> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One fixture with its schedule, status and display data. The nullable properties match the
   * entries marked nullable (true) in RESPONSE_FIELDS below, and the non-null ones are checked
   * with !! when reading.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val contestSummary: ContestSummary?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription>?
  ) {
    /**
     * Writes all fifteen fields in the same index order as RESPONSE_FIELDS. Enums are written as
     * their rawValue strings. Nullable objects pass through a safe call, so a null contestSummary
     * writes null under its key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // startTime is declared as the DATE custom scalar, so its field is cast to CustomTypeField.
      // The Date is then converted by the adapter that the active ScalarTypeAdapters holds for
      // CustomType.DATE.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      writer.writeString(RESPONSE_FIELDS[5], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[6], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[7], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
      writer.writeList(RESPONSE_FIELDS[10], squads) { item, listItemWriter ->
        item!!.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
      writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { item, listItemWriter ->
        item!!.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * The table's order is the contract shared by invoke and marshaller. Index 3 is the DATE
       * custom field, indices 5 and 6 are enums carried as strings, and indices 4, 6, 7, 8, 9, 12,
       * 13 and 14 are nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
      )

      /**
       * Reads each field by its index. A missing id, name, startTime, status, squads or tour
       * throws NullPointerException through !!, while the optional fields stay null.
       */
      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // The cast matches the forCustomType entry at index 3. Changing that entry to another
        // factory would make this cast fail.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        // The raw status string is required and is converted by MatchStatus.safeValueOf.
        // lineupStatus on the next line calls its converter only when its string is present, so a
        // missing lineupStatus stays null.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!)
        val lineupStatus = reader.readString(RESPONSE_FIELDS[6])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[7])
        // For the optional nested objects, readObject's result is kept as is, with no !!, so an
        // absent contestSummary, matchHighlight or liveBroadcast becomes null.
        val contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[8]) {
          ContestSummary(it)
        }
        val matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[9]) {
          MatchHighlight(it)
        }
        // squads must be present and must hold no null entries, but an empty list is accepted.
        val squads = reader.readList<Squad>(RESPONSE_FIELDS[10]) { listItemReader ->
          listItemReader.readObject<Squad> { Squad(it) }
        }!!.map { it!! }
        // tour is required, so a null tour object throws here.
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[11]) {
          Tour(it)
        }!!
        val liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[12]) {
          LiveBroadcast(it)
        }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        // notificationSubscriptions may be missing (null), but a list that is present may not hold
        // nulls.
        val notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[14]) { listItemReader ->
          listItemReader.readObject<NotificationSubscription> { NotificationSubscription(it) }
        }?.map { it!! }
        // The arguments follow the constructor's parameter order. __typename is passed from the
        // response instead of being left at its default.
        return Match(__typename, id, name, startTime, matchDetail, status, lineupStatus,
            isFantasyLiveMatchAvailable, contestSummary, matchHighlight, squads, tour, liveBroadcast,
            isNotificationSubscribed, notificationSubscriptions)
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Contest display block on a match. Once the object itself is present, all three strings are
   * required.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("amountInWords", "amountInWords", null, false, null)
      )

      /**
       * A missing tag or amountInWords throws NullPointerException through !!. Nothing is
       * defaulted to an empty string.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tag = reader.readString(RESPONSE_FIELDS[1])!!
        val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
        return ContestSummary(__typename, tag, amountInWords)
      }

      fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Highlight text with a color. Both are required strings, and color is stored exactly as
   * received, with no parsing.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * Each field is forced non-null, so a partial highlight object fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight(__typename, text, color)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One side in a match. squadColorPalette and fullName are optional, while flag and flagWithName
   * are required lists of image objects read through the Flag and FlagWithName types.
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag>,
    val flagWithName: List<FlagWithName>,
    val fullName: String?
  ) {
    /**
     * Writes the two image lists element by element through each item's own marshaller, keeping
     * the index order of RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      writer.writeList(RESPONSE_FIELDS[5], flag) { item, listItemWriter ->
        item!!.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[6], flagWithName) { item, listItemWriter ->
        item!!.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[7], fullName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forList("flagWithName", "flagWithName", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null)
      )

      /**
       * id, name, shortName and both image lists are forced non-null, while squadColorPalette and
       * fullName may come back null.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        val flag = reader.readList<Flag>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<Flag> { Flag(it) }
        }!!.map { it!! }
        val flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<FlagWithName> { FlagWithName(it) }
        }!!.map { it!! }
        val fullName = reader.readString(RESPONSE_FIELDS[7])
        return Squad(__typename, squadColorPalette, id, name, shortName, flag, flagWithName,
            fullName)
      }

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The tour a match belongs to. All four fields are required.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * Any missing field throws NullPointerException through !!.
       */
      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour(__typename, id, name, slug)
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Optional broadcast block on a match. When it is present, its artwork list must exist and hold
   * no null entries.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { item, listItemWriter ->
        item!!.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * The !! after readList rejects a missing artwork list, and map { it!! } rejects null
       * elements.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork> { Artwork(it) }
        }!!.map { it!! }
        return LiveBroadcast(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One named group of notification options for a match. The options list is required.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) { item, listItemWriter ->
        item!!.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null)
      )

      /**
       * name and the options list are both forced non-null, and each option is built by
       * NotificationSubscriptionOption's invoke.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val notificationSubscriptionOptions = reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<NotificationSubscriptionOption> {
            NotificationSubscriptionOption(it)
          }
        }!!.map { it!! }
        return NotificationSubscription(__typename, name, notificationSubscriptionOptions)
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Image reference that holds only a src string.
   */
  data class Artwork(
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

      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Selectable notification option with an id, a type, a name and a selection flag.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        // isSelected is required, so a missing value throws here rather than defaulting to false.
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption(__typename, id, type, name, isSelected)
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as Artwork, filled from a Squad's flag list. Its default __typename is "Artwork".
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

      operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as Flag, filled from a Squad's flagWithName list. It also defaults __typename to
   * "Artwork".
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

      operator fun invoke(reader: ResponseReader): FlagWithName {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Opaque identifier returned by operationId().
     */
    const val OPERATION_ID: String =
        "628c8244dac692098c6ab0fc948c5b1ef51e5620d77330bf8c4d2600cdd703e9"

    /**
     * Kotlin ${'$'} escapes keep $slug and $tourIds from being read as string templates, and
     * trimMargin strips the leading bars. QueryDocumentMinifier.minify then compacts the text
     * once, when the companion object loads. Every selected field must have a matching
     * RESPONSE_FIELDS entry, a reader and a writer in the class for its level, or the response
     * walk will not line up.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """query PromotionalMatchesQuery(${'$'}slug: String!, ${'$'}tourIds: [Int!]) {
      |  site(slug: ${'$'}slug) {
      |    __typename
      |    slug
      |    tourMatches(statuses: [NOT_STARTED, UP_COMING], tourIds: ${'$'}tourIds) {
      |      __typename
      |      matches: matches {
      |        __typename
      |        id
      |        name
      |        startTime
      |        matchDetail
      |        status
      |        lineupStatus
      |        isFantasyLiveMatchAvailable
      |        contestSummary {
      |          __typename
      |          tag
      |          amountInWords
      |        }
      |        matchHighlight {
      |          __typename
      |          text
      |          color
      |        }
      |        squads {
      |          __typename
      |          squadColorPalette
      |          id
      |          name
      |          shortName
      |          flag {
      |            __typename
      |            src
      |          }
      |          flagWithName {
      |            __typename
      |            src
      |          }
      |          fullName
      |        }
      |        tour {
      |          __typename
      |          id
      |          name
      |          slug
      |        }
      |        liveBroadcast {
      |          __typename
      |          artwork {
      |            __typename
      |            src
      |          }
      |        }
      |        isNotificationSubscribed
      |        notificationSubscriptions {
      |          __typename
      |          name
      |          notificationSubscriptionOptions {
      |            __typename
      |            id
      |            type
      |            name
      |            isSelected
      |          }
      |        }
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned by name(). It matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PromotionalMatchesQuery"
    }
  }
}
