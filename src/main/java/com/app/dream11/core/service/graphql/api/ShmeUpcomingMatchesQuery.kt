/*
 * Builds and decodes one GraphQL query for the Apollo client runtime: it fetches a site's matches
 * with statuses NOT_STARTED and UP_COMING, plus optional filters, custom matches with contest
 * sections, and suggested tours. The outer query class holds the variables, and its anonymous
 * Variables object turns them into a value map and an input marshaller. The composeRequestBody
 * overloads pass the class to the library composer together with the minified document. On the way
 * back, parse turns bytes into an okio source for SimpleOperationResponseParser, which calls
 * responseFieldMapper() to build Data; Data then walks down through Site into the nested data
 * classes through each companion's invoke(reader). Each nested class pairs a RESPONSE_FIELDS table
 * with a marshaller and a reader that use the same indices, and classes with numeric suffixes
 * share a shape but sit at different points of the tree.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.Operation as GraphqlOperation
import com.apollographql.apollo.api.OperationName as QueryOperationName

/**
 * The five non-Input parameters (slug, wlsId, pageCount, matchSection, page) are non-null in the
 * document and are always sent. The Input ones default to absent and are then left out, so the
 * document's own defaults apply. Mind which value feeds which field: pageCount is the page
 * argument of matches, page is the page argument of customMatches, and
 * excludedTourIdsForPromotionalTourMatches is passed to both. For example, pageCount = 2 and page
 * = 5 send 2 as matches(page:) and 5 as customMatches(page:).
 */
data class ShmeUpcomingMatchesQuery(
    val slug: String,
    val wlsId: Int,
    val pageCount: Int,
    val excludedTourIdsForPromotionalTourMatches: Input<List<Int>> = Input.absent(),
    val filterValues: Input<List<FilterValues>> = Input.absent(),
    val filterFetch: Input<Boolean> = Input.absent(),
    val personalizedVariant: Input<String> = Input.absent(),
    val matchSection: MatchSection,
    val page: Int,
    val showCustomMatches: Input<Boolean> = Input.absent(),
    val shouldShowMarqueePlayers: Input<Boolean> = Input.absent(),
    val pageSize: Input<Int> = Input.absent(),
    val excludedTourIdsForSuggestedTourMatches: Input<List<Int>> = Input.absent(),
    val shouldShowSuggestedTours: Input<Boolean> = Input.absent()
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    /**
     * Holds values shared by every instance. The document is minified and the operation name
     * object is created once, when the companion is first initialized, not per query.
     */
    companion object {
        /**
         * operationId() returns this same literal, but as a separate copy rather than a reference
         * to this constant, so a change to one has to be repeated in the other.
         */
        const val OPERATION_ID: String =
            "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

        /**
         * ${'$'} is how Kotlin puts a literal dollar sign into a raw string, which has no escape
         * sequences, so each one becomes a GraphQL variable marker. The declared defaults matter
         * because absent optional variables are not sent: filterFetch then counts as true, the
         * three show flags as false, and filterValues, personalizedVariant and pageSize as null.
         * The statuses list [NOT_STARTED, UP_COMING] is fixed in the text for both matches and
         * suggestedTours, so no variable can change it.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query ShmeUpcomingMatches(${'$'}slug: String!, ${'$'}wlsId: Int!, ${'$'}pageCount: Int!, ${'$'}excludedTourIdsForPromotionalTourMatches: [Int!], ${'$'}filterValues: [FilterValues!] = null, ${'$'}filterFetch: Boolean = true, ${'$'}personalizedVariant: String = null, ${'$'}matchSection: MatchSection!, ${'$'}page: Int!, ${'$'}showCustomMatches: Boolean = false, ${'$'}shouldShowMarqueePlayers: Boolean = false, ${'$'}pageSize: Int = null, ${'$'}excludedTourIdsForSuggestedTourMatches: [Int!], ${'$'}shouldShowSuggestedTours: Boolean = false) {
              site(slug: ${'$'}slug) {
                __typename
                slug
                name
                filter(wlsId: ${'$'}wlsId) @include(if: ${'$'}filterFetch) {
                  __typename
                  id
                  name
                  hasOptions
                  filterOptions {
                    __typename
                    id
                    name
                  }
                }
                matches: matches(excludeTourIds: ${'$'}excludedTourIdsForPromotionalTourMatches, page: ${'$'}pageCount, statuses: [NOT_STARTED, UP_COMING], filters: ${'$'}filterValues, personalizedVariant: ${'$'}personalizedVariant, pageSize: ${'$'}pageSize) {
                  __typename
                  edges {
                    __typename
                    marqueePlayers @include(if: ${'$'}shouldShowMarqueePlayers) {
                      __typename
                      players {
                        __typename
                        name
                        nameInitial
                        image
                      }
                      tooltipText
                    }
                    id
                    name
                    startTime
                    matchDetail
                    contestSummary {
                      __typename
                      tag
                      amountInWords
                    }
                    status
                    lineupStatus
                    isFantasyLiveMatchAvailable
                    matchHighlight {
                      __typename
                      text
                      color
                    }
                    squads {
                      __typename
                      squadColorPalette
                      id
                      name
                      shortName
                      flag {
                        __typename
                        src
                      }
                      flagWithName {
                        __typename
                        src
                      }
                      fullName
                    }
                    tour {
                      __typename
                      id
                      name
                      slug
                    }
                    liveBroadcast {
                      __typename
                      artwork {
                        __typename
                        src
                      }
                    }
                    isNotificationSubscribed
                    notificationSubscriptions {
                      __typename
                      name
                      notificationSubscriptionOptions {
                        __typename
                        id
                        type
                        name
                        isSelected
                      }
                    }
                  }
                  pageInfo {
                    __typename
                    nextPage
                  }
                }
                customMatches(excludeTourIds: ${'$'}excludedTourIdsForPromotionalTourMatches, matchSection: ${'$'}matchSection, page: ${'$'}page) @include(if: ${'$'}showCustomMatches) {
                  __typename
                  edges {
                    __typename
                    id
                    name
                    startTime
                    matchDetail
                    contestSummary {
                      __typename
                      tag
                      amountInWords
                    }
                    status
                    lineupStatus
                    isFantasyLiveMatchAvailable
                    matchHighlight {
                      __typename
                      text
                      color
                    }
                    squads {
                      __typename
                      squadColorPalette
                      id
                      name
                      shortName
                      flag {
                        __typename
                        src
                      }
                      flagWithName {
                        __typename
                        src
                      }
                      fullName
                    }
                    tour {
                      __typename
                      id
                      name
                      slug
                    }
                    liveBroadcast {
                      __typename
                      artwork {
                        __typename
                        src
                      }
                    }
                    isNotificationSubscribed
                    notificationSubscriptions {
                      __typename
                      name
                      notificationSubscriptionOptions {
                        __typename
                        id
                        type
                        name
                        isSelected
                      }
                    }
                    foryouContests {
                      __typename
                      id
                      name
                      description
                      totalContestCount
                      displayContestCount
                      displayContests {
                        __typename
                        _id
                        isInfiniteEntry
                        currentPrizeDisplayText
                        isBulkJoinEnabled
                        contestType
                        contestName
                        numberOfWinners
                        prizeAmount {
                          __typename
                          amount
                          code
                          symbol
                        }
                        winnerBreakup {
                          __typename
                          amount {
                            __typename
                            amount
                            code
                            symbol
                          }
                          endRank
                          prizeDisplayText
                          startRank
                          winnerPercent
                        }
                        currentPrizeAmount {
                          __typename
                          amount
                          symbol
                          code
                        }
                        hasJoined
                        contestSize
                        currentSize
                        entryFee {
                          __typename
                          amount
                          code
                          symbol
                        }
                        id
                        isFreeEntry
                        site
                        contestCategory
                        teamName
                        prizeDisplayText
                        behaviour
                        isPartnerContest
                        effectiveEntryFee {
                          __typename
                          amount
                          code
                          symbol
                        }
                        winnerPercent
                        inviteCode
                        explanation
                        joinedTeamsCount
                        maxAllowedTeams
                        isMultipleEntry
                        isGuaranteed
                        match {
                          __typename
                          id
                          status
                          name
                          startTime
                          isFantasyLiveMatchAvailable
                          isFantasyCommentaryAvailable
                        }
                      }
                    }
                  }
                  pageInfo {
                    __typename
                    nextPage
                  }
                }
                suggestedTours(excludedTourIdsForSuggestedTourMatches: ${'$'}excludedTourIdsForSuggestedTourMatches, statuses: [NOT_STARTED, UP_COMING], wlsId: ${'$'}wlsId) @include(if: ${'$'}shouldShowSuggestedTours) {
                  __typename
                  tours {
                    __typename
                    tourInfo {
                      __typename
                      id
                      name
                      slug
                      tourTag {
                        __typename
                        tag
                        icon
                      }
                    }
                    matches {
                      __typename
                      id
                      name
                      startTime
                      matchDetail
                      contestSummary {
                        __typename
                        tag
                        amountInWords
                      }
                      status
                      lineupStatus
                      isFantasyLiveMatchAvailable
                      matchHighlight {
                        __typename
                        text
                        color
                      }
                      squads {
                        __typename
                        squadColorPalette
                        id
                        name
                        shortName
                        flag {
                          __typename
                          src
                        }
                        flagWithName {
                          __typename
                          src
                        }
                        fullName
                      }
                      tour {
                        __typename
                        id
                        name
                        slug
                      }
                      liveBroadcast {
                        __typename
                        artwork {
                          __typename
                          src
                        }
                      }
                      isNotificationSubscribed
                      notificationSubscriptions {
                        __typename
                        name
                        notificationSubscriptionOptions {
                          __typename
                          id
                          type
                          name
                          isSelected
                        }
                      }
                    }
                  }
                }
              }
            }
            """.trimIndent()
        )

        /**
         * The returned name is the one written after the query keyword in QUERY_DOCUMENT, and the
         * two must stay equal if the document is renamed.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ShmeUpcomingMatches"
        }

        /**
         * Plain function accessors for the two private companion values, so code outside the class
         * can read the document and the name without reaching the private properties.
         */
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): OperationName = OPERATION_NAME
    }

  /**
   * Returns the same string as OPERATION_ID, written out again as a literal.
   */
  override fun operationId(): String = "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

  /**
   * Both the parsed data type and the wrapped type are Data, so the value is handed back
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Optional inputs are only sent when they were explicitly defined.
        override fun valueMap(): Map<String, Any?> {
            // mutableMapOf returns an insertion-ordered map, so keys come out in the order they
            // are added below. With only the required arguments the map holds five entries: slug,
            // wlsId, pageCount, matchSection and page. Defining pageSize as 20 makes it six, with
            // pageSize placed after page and before the suggested-tour keys.
            val result = mutableMapOf<String, Any?>()
            // Required variables go in unconditionally. The document marks them non-null (String!,
            // Int!, MatchSection!), so they have no absent case.
            result["slug"] = slug
            result["wlsId"] = wlsId
            result["pageCount"] = pageCount
            // The defined flag separates "not given" from "given as null". An absent Input leaves
            // the key out. A defined Input holding null adds the key with a null value, which the
            // server receives as an explicit null instead of falling back to the document default.
            if (excludedTourIdsForPromotionalTourMatches.defined) {
                result["excludedTourIdsForPromotionalTourMatches"] = excludedTourIdsForPromotionalTourMatches.value
            }
            // The FilterValues objects go into the map as they are. Only marshaller() below
            // converts them into input objects, through their own marshallers.
            if (filterValues.defined) {
                result["filterValues"] = filterValues.value
            }
            // Leaving filterFetch absent lets the document default true apply, so the filter list
            // is fetched unless the caller explicitly defines it as false.
            if (filterFetch.defined) {
                result["filterFetch"] = filterFetch.value
            }
            // personalizedVariant is only an argument of matches; its document default is null.
            if (personalizedVariant.defined) {
                result["personalizedVariant"] = personalizedVariant.value
            }
            // matchSection goes into the map as the enum object itself, while marshaller() writes
            // its rawValue string. Code that reads valueMap() therefore gets the Kotlin enum, not
            // the string sent over the wire.
            result["matchSection"] = matchSection
            result["page"] = page
            // When showCustomMatches is not defined, the document default false applies, and the
            // @include on customMatches drops that whole selection from the response, so
            // Site.customMatches reads as null.
            if (showCustomMatches.defined) {
                result["showCustomMatches"] = showCustomMatches.value
            }
            // This flag controls the @include on marqueePlayers inside each regular match edge.
            // Left absent, it falls back to false and Edge.marqueePlayers reads as null.
            if (shouldShowMarqueePlayers.defined) {
                result["shouldShowMarqueePlayers"] = shouldShowMarqueePlayers.value
            }
            // pageSize has a document default of null and is used only by the matches field, not
            // by customMatches or suggestedTours.
            if (pageSize.defined) {
                result["pageSize"] = pageSize.value
            }
            // This list is separate from the promotional one and only reaches suggestedTours.
            // Excluding a tour from regular and custom matches does not exclude it from
            // suggestions, and the reverse also holds.
            if (excludedTourIdsForSuggestedTourMatches.defined) {
                result["excludedTourIdsForSuggestedTourMatches"] = excludedTourIdsForSuggestedTourMatches.value
            }
            // Gates the suggestedTours selection. Absent means false, so Site.suggestedTours reads
            // as null.
            if (shouldShowSuggestedTours.defined) {
                result["shouldShowSuggestedTours"] = shouldShowSuggestedTours.value
            }
            return result
        }

        // Writes the same variables as valueMap(), in the same order and behind the same defined
        // checks, into the request body. A variable added to only one of the two methods would
        // make the map and the body disagree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("slug", slug)
                writer.writeInt("wlsId", wlsId)
                writer.writeInt("pageCount", pageCount)
                // If the Input is defined but holds null, the let yields null and writeList
                // receives a null list writer, which writes an explicit null rather than an empty
                // list.
                if (excludedTourIdsForPromotionalTourMatches.defined) {
                    writer.writeList(
                        "excludedTourIdsForPromotionalTourMatches",
                        excludedTourIdsForPromotionalTourMatches.value?.let { ids ->
                            object : InputFieldWriter.ListWriter {
                                // Each id is written as one Int item. An empty list writes an
                                // empty array, which differs from both the absent case and the
                                // null case.
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    ids.forEach { listItemWriter.writeInt(it) }
                                }
                            }
                        }
                    )
                }
                // Filter values are GraphQL input objects, so each item is written through its own
                // marshaller() rather than as a scalar.
                if (filterValues.defined) {
                    writer.writeList(
                        "filterValues",
                        filterValues.value?.let { values ->
                            object : InputFieldWriter.ListWriter {
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    // A filterValues list with three entries produces three nested
                                    // input objects, in list order.
                                    values.forEach { listItemWriter.writeObject(it.marshaller()) }
                                }
                            }
                        }
                    )
                }
                if (filterFetch.defined) {
                    // writeBoolean accepts the nullable value, so a defined null is written as
                    // null.
                    writer.writeBoolean("filterFetch", filterFetch.value)
                }
                if (personalizedVariant.defined) {
                    // A defined personalizedVariant is written as a plain string; a defined null
                    // is written as null.
                    writer.writeString("personalizedVariant", personalizedVariant.value)
                }
                // Unlike valueMap(), the request body carries the enum's rawValue string.
                writer.writeString("matchSection", matchSection.rawValue)
                // This is the custom matches page; the regular matches page was written above
                // under pageCount.
                writer.writeInt("page", page)
                if (showCustomMatches.defined) {
                    writer.writeBoolean("showCustomMatches", showCustomMatches.value)
                }
                if (shouldShowMarqueePlayers.defined) {
                    writer.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
                }
                if (pageSize.defined) {
                    // A defined pageSize, for example 20, is written as an Int; a defined null is
                    // written as null.
                    writer.writeInt("pageSize", pageSize.value)
                }
                if (excludedTourIdsForSuggestedTourMatches.defined) {
                    // Same ListWriter pattern as the promotional list, written under its own key.
                    writer.writeList(
                        "excludedTourIdsForSuggestedTourMatches",
                        excludedTourIdsForSuggestedTourMatches.value?.let { ids ->
                            object : InputFieldWriter.ListWriter {
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    ids.forEach { listItemWriter.writeInt(it) }
                                }
                            }
                        }
                    )
                }
                if (shouldShowSuggestedTours.defined) {
                    // Written last, matching the position of this key at the end of valueMap().
                    writer.writeBoolean("shouldShowSuggestedTours", shouldShowSuggestedTours.value)
                }
            }
        }
    }

    /**
     * Returns the minified text built in the companion, not the indented literal.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the one variables object created with this instance, so repeated calls get the same
     * object.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Response parsing enters the data classes through this mapper. It builds Data from the root
     * reader, and Data in turn reads Site and everything below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
    }

    /**
     * Uses autoPersistQueries false and withQueryDocument true, so the body carries the full
     * minified document together with the variables, and custom scalars are encoded with the
     * default adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Same two flags as the overload above, but custom scalar values are encoded with the adapters
     * the caller passes.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // All three choices are passed straight through, so the caller decides whether
        // persisted-query mode is used and whether the document text is included.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Convenience overload that parses with ScalarTypeAdapters.DEFAULT. The startTime fields are
     * CustomType.DATE, so the adapters in use decide how the response value becomes a Date.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new okio Buffer, so the ByteString path can reuse the
        // BufferedSource overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Source overload with the default adapters; it delegates to the two-argument version below.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // All four parse overloads end here. The library parser reads the JSON from the source and
        // builds Data through this operation's responseFieldMapper(), returning it inside a
        // Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

  /**
   * Currency value used as WinnerBreakup.amount. PrizeAmount, CurrentPrizeAmount, EntryFee and
   * EffectiveEntryFee have the same four required fields, but each position in the tree gets its
   * own type.
   */
  data class Amount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * Writes the fields in table order. amount goes out as a Double, for example 1500.0, while
     * code and symbol are plain strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * Each entry has false as its fourth argument, marking the field non-null, which is why
       * invoke applies !! to each read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * reader.run makes the ResponseReader the receiver, so readString and readDouble are called
       * on it directly. A missing or null value in any of the four fields throws
       * NullPointerException, and the parse fails instead of returning a partial Amount.
       */
      operator fun invoke(reader: ResponseReader): Amount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val symbol = readString(RESPONSE_FIELDS[3])!!
        Amount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper for callers that need a mapper object rather than
       * the operator function.
       */
      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One artwork entry of LiveBroadcast, the broadcast channel of a regular match edge (Edge).
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * __typename is written first, matching index 0 in RESPONSE_FIELDS, and the two reads in
     * invoke use the same indices.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required; a null src throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Artwork(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

    /**
     * Same two fields as Artwork, but reached through LiveBroadcast1 under custom match edges
     * (Edge1), so that branch has its own type.
     */
    data class Artwork1(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Reads both fields inline in the constructor call. Named arguments are evaluated in
             * the order written, so __typename is read before src, as in the table.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 = reader.run {
                Artwork1(__typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke {
                Artwork1.invoke(it)
            }
        }
    }

    /**
     * Artwork for LiveBroadcast2, the broadcast of a match inside a suggested tour (Match1).
     */
    data class Artwork2(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork2 = reader.run {
                Artwork2(__typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke {
                Artwork2.invoke(it)
            }
        }
    }

    /**
     * Contest summary of a regular match edge. tag and amountInWords are both required, so a
     * summary object is either complete or absent as a whole; the field itself is optional on
     * Edge.
     */
    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], tag)
            it.writeString(RESPONSE_FIELDS[2], amountInWords)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("tag", "tag", null, false, null),
              ResponseField.forString("amountInWords", "amountInWords", null, false, null)
            )

            /**
             * Reads and builds in one expression; a null tag or amountInWords throws
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary = reader.run {
                ContestSummary(__typename = readString(RESPONSE_FIELDS[0])!!,
                        tag = readString(RESPONSE_FIELDS[1])!!, amountInWords =
                        readString(RESPONSE_FIELDS[2])!!)
            }

            fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper.invoke {
                ContestSummary.invoke(it)
            }
        }
    }

    /**
     * Same selection as ContestSummary, but read for custom match edges (Edge1.contestSummary).
     */
    data class ContestSummary1(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], tag)
            it.writeString(RESPONSE_FIELDS[2], amountInWords)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("tag", "tag", null, false, null),
              ResponseField.forString("amountInWords", "amountInWords", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ContestSummary1 = reader.run {
                ContestSummary1(__typename = readString(RESPONSE_FIELDS[0])!!,
                        tag = readString(RESPONSE_FIELDS[1])!!, amountInWords =
                        readString(RESPONSE_FIELDS[2])!!)
            }

            fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper.invoke {
                ContestSummary1.invoke(it)
            }
        }
    }

  /**
   * Each nullable property lines up with a field marked optional (fourth argument true) in
   * RESPONSE_FIELDS, and each non-null property with one marked required.
   * Kotlin requires the non-null properties such as prizeAmount, entryFee and match when building
   * this. Nullable ones like winnerBreakup, effectiveEntryFee or joinedTeamsCount may be null, so
   * readers must handle that.
   */
  data class DisplayContest(
    val __typename: String = "Contest",
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val id: String?,
    val isFreeEntry: Boolean,
    val site: String,
    val contestCategory: ContestCategory,
    val teamName: String?,
    val prizeDisplayText: String?,
    val behaviour: Behaviour?,
    val isPartnerContest: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val winnerPercent: Int,
    val inviteCode: String,
    val explanation: String?,
    val joinedTeamsCount: Int?,
    val maxAllowedTeams: Int?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val match: Match
  ) {
    /**
     * Writes all 32 fields in table order, indices 0 through 31. Nullable properties are passed as
     * they are, so a null teamName or effectiveEntryFee is written as null, and enum properties
     * become their rawValue strings.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(DisplayContest.RESPONSE_FIELDS[0], this.__typename)
        // _id is a CustomType.ID field, so it goes through writeCustom. The cast to
        // CustomTypeField holds because index 1 is built with forCustomType.
        it.writeCustom(DisplayContest.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            this._id)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[2], this.isInfiniteEntry)
        it.writeString(DisplayContest.RESPONSE_FIELDS[3], this.currentPrizeDisplayText)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[4], this.isBulkJoinEnabled)
        it.writeString(DisplayContest.RESPONSE_FIELDS[5], this.contestType)
        it.writeString(DisplayContest.RESPONSE_FIELDS[6], this.contestName)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[7], this.numberOfWinners)
        it.writeObject(DisplayContest.RESPONSE_FIELDS[8], this.prizeAmount.marshaller())
        // A null winnerBreakup reaches the lambda as a null list and writes no items; otherwise
        // each entry is written through its own marshaller.
        it.writeList(DisplayContest.RESPONSE_FIELDS[9], this.winnerBreakup, {
          list, listItemWriter ->
          list?.forEach {
            it?.run { listItemWriter.writeObject(this.marshaller()) }
          }
        })
        // currentPrizeAmount is optional, so ?. turns a missing amount into a null object write.
        it.writeObject(DisplayContest.RESPONSE_FIELDS[10], this.currentPrizeAmount?.marshaller())
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[11], this.hasJoined)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[12], this.contestSize)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[13], this.currentSize)
        it.writeObject(DisplayContest.RESPONSE_FIELDS[14], this.entryFee.marshaller())
        // id is the second custom ID field, at index 15, alongside _id at index 1, and both are
        // nullable strings.
        it.writeCustom(DisplayContest.RESPONSE_FIELDS[15] as ResponseField.CustomTypeField,
            this.id)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[16], this.isFreeEntry)
        it.writeString(DisplayContest.RESPONSE_FIELDS[17], this.site)
        // contestCategory is required and written as rawValue. behaviour at index 21 is optional,
        // so its rawValue is taken only when present.
        it.writeString(DisplayContest.RESPONSE_FIELDS[18], this.contestCategory.rawValue)
        it.writeString(DisplayContest.RESPONSE_FIELDS[19], this.teamName)
        it.writeString(DisplayContest.RESPONSE_FIELDS[20], this.prizeDisplayText)
        it.writeString(DisplayContest.RESPONSE_FIELDS[21], this.behaviour?.rawValue)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[22], this.isPartnerContest)
        it.writeObject(DisplayContest.RESPONSE_FIELDS[23], this.effectiveEntryFee?.marshaller())
        it.writeInt(DisplayContest.RESPONSE_FIELDS[24], this.winnerPercent)
        it.writeString(DisplayContest.RESPONSE_FIELDS[25], this.inviteCode)
        it.writeString(DisplayContest.RESPONSE_FIELDS[26], this.explanation)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[27], this.joinedTeamsCount)
        it.writeInt(DisplayContest.RESPONSE_FIELDS[28], this.maxAllowedTeams)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[29], this.isMultipleEntry)
        it.writeBoolean(DisplayContest.RESPONSE_FIELDS[30], this.isGuaranteed)
        // match is required and written last, matching the final table entry.
        it.writeObject(DisplayContest.RESPONSE_FIELDS[31], this.match.marshaller())
      }
    }

    companion object {
      /**
       * The table has 32 entries. Adding or removing one shifts every later index used by
       * marshaller() and invoke, so the table and both methods have to change together.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true,
            null),
        ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )

      // Written to match RESPONSE_FIELDS' order (the piece held no reader for this type).
      operator fun invoke(reader: ResponseReader): DisplayContest = DisplayContest(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        _id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        isInfiniteEntry = reader.readBoolean(RESPONSE_FIELDS[2])!!,
        currentPrizeDisplayText = reader.readString(RESPONSE_FIELDS[3]),
        isBulkJoinEnabled = reader.readBoolean(RESPONSE_FIELDS[4]),
        contestType = reader.readString(RESPONSE_FIELDS[5])!!,
        contestName = reader.readString(RESPONSE_FIELDS[6]),
        numberOfWinners = reader.readInt(RESPONSE_FIELDS[7])!!,
        prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { PrizeAmount(it) }!!,
        winnerBreakup = reader.readList<WinnerBreakup>(RESPONSE_FIELDS[9]) { item -> item.readObject<WinnerBreakup> { WinnerBreakup(it) } }?.map { it!! },
        currentPrizeAmount = reader.readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) { CurrentPrizeAmount(it) },
        hasJoined = reader.readBoolean(RESPONSE_FIELDS[11])!!,
        contestSize = reader.readInt(RESPONSE_FIELDS[12])!!,
        currentSize = reader.readInt(RESPONSE_FIELDS[13])!!,
        entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[14]) { EntryFee(it) }!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField),
        isFreeEntry = reader.readBoolean(RESPONSE_FIELDS[16])!!,
        site = reader.readString(RESPONSE_FIELDS[17])!!,
        contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!),
        teamName = reader.readString(RESPONSE_FIELDS[19]),
        prizeDisplayText = reader.readString(RESPONSE_FIELDS[20]),
        behaviour = reader.readString(RESPONSE_FIELDS[21])?.let { Behaviour.safeValueOf(it) },
        isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[22]),
        effectiveEntryFee = reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) { EffectiveEntryFee(it) },
        winnerPercent = reader.readInt(RESPONSE_FIELDS[24])!!,
        inviteCode = reader.readString(RESPONSE_FIELDS[25])!!,
        explanation = reader.readString(RESPONSE_FIELDS[26]),
        joinedTeamsCount = reader.readInt(RESPONSE_FIELDS[27]),
        maxAllowedTeams = reader.readInt(RESPONSE_FIELDS[28]),
        isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[29])!!,
        isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[30])!!,
        match = reader.readObject<Match>(RESPONSE_FIELDS[31]) { Match(it) }!!
      )
    }
  }

  /**
   * One regular match from site.matches.edges, and the only one of the three match shapes here
   * that carries marqueePlayers. That field reads as null when the server leaves it out, which
   * happens when shouldShowMarqueePlayers is false.
   */
  data class Edge(
    val __typename: String = "Match",
    /**
     * marquee players
     */
    val marqueePlayers: MarqueePlayers?,
    /**
     * match id
     */
    val id: Int,
    /**
     * match name
     */
    val name: String,
    /**
     * start time
     */
    val startTime: Date,
    /**
     * match detail
     */
    val matchDetail: String?,
    /**
     * Contest summary for match
     */
    val contestSummary: ContestSummary?,
    /**
     * Match status
     */
    val status: MatchStatus,
    /**
     * Lineup status for match
     */
    val lineupStatus: RoundLineupStatus?,
    /**
     * Has Fantasy Live Match
     */
    val isFantasyLiveMatchAvailable: Boolean?,
    /**
     * Match highlight
     */
    val matchHighlight: MatchHighlight?,
    /**
     * Squads
     */
    val squads: List<Squad>,
    /**
     * Tour details
     */
    val tour: Tour,
    /**
     * Live Broadcast
     */
    val liveBroadcast: LiveBroadcast?,
    /**
     * Check if user is subscribed for match notifications
     */
    val isNotificationSubscribed: Boolean?,
    /**
     * notification subscriptions
     */
    val notificationSubscriptions: List<NotificationSubscription?>?
  ) {
    /**
     * Writes the 16 fields in table order. Properties are named through this@Edge so they cannot
     * be confused with names inside the lambda.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      // marqueePlayers is optional; ?. writes a null object when it is missing.
      writer.writeObject(RESPONSE_FIELDS[1], this@Edge.marqueePlayers?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], this@Edge.id)
      writer.writeString(RESPONSE_FIELDS[3], this@Edge.name)
      // startTime is a Date custom scalar, and writeCustom hands it to the adapter registered for
      // CustomType.DATE.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Edge.startTime)
      writer.writeString(RESPONSE_FIELDS[5], this@Edge.matchDetail)
      writer.writeObject(RESPONSE_FIELDS[6], this@Edge.contestSummary?.marshaller())
      // status is required, so rawValue is read directly; lineupStatus on the next line is
      // optional and uses ?.
      writer.writeString(RESPONSE_FIELDS[7], this@Edge.status.rawValue)
      writer.writeString(RESPONSE_FIELDS[8], this@Edge.lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[9], this@Edge.isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[10], this@Edge.matchHighlight?.marshaller())
      // squads is a required list, and each squad writes itself through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[11], this@Edge.squads) {
        value, listItemWriter ->
        value?.forEach { squad -> listItemWriter.writeObject(squad.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[12], this@Edge.tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], this@Edge.liveBroadcast?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[14], this@Edge.isNotificationSubscribed)
      // On this type both the list and its items are nullable, so a null subscription is written
      // as a null object.
      writer.writeList(RESPONSE_FIELDS[15], this@Edge.notificationSubscriptions) {
        value, listItemWriter ->
        value?.forEach { subscription -> listItemWriter.writeObject(subscription?.marshaller()) }
      }
    }

    companion object {
      /**
       * Sixteen entries. marqueePlayers, matchDetail, contestSummary, lineupStatus,
       * isFantasyLiveMatchAvailable, matchHighlight, liveBroadcast, isNotificationSubscribed and
       * notificationSubscriptions are marked optional; __typename, id, name, startTime, status,
       * squads and tour are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forObject("marqueePlayers",
          "marqueePlayers",
          null,
          true,
          null),
        ResponseField.forInt(
          "id",
          "id",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "name",
          "name",
          null,
          false,
          null
        ),
        ResponseField.forCustomType(
          "startTime",
          "startTime",
          null,
          false,
          CustomType.DATE as ScalarType,
          null
        ),
        ResponseField.forString(
          "matchDetail",
          "matchDetail",
          null,
          true,
          null
        ),
        ResponseField.forObject("contestSummary",
          "contestSummary",
          null,
          true,
          null),
        ResponseField.forEnum(
          "status",
          "status",
          null,
          false,
          null
        ),
        ResponseField.forEnum(
          "lineupStatus",
          "lineupStatus",
          null,
          true,
          null
        ),
        ResponseField.forBoolean(
          "isFantasyLiveMatchAvailable",
          "isFantasyLiveMatchAvailable",
          null,
          true,
          null
        ),
        ResponseField.forObject("matchHighlight",
          "matchHighlight",
          null,
          true,
          null),
        ResponseField.forList("squads", "squads", null, false,
          null),
        ResponseField.forObject(
          "tour",
          "tour",
          null,
          false,
          null
        ),
        ResponseField.forObject("liveBroadcast",
          "liveBroadcast", null, true, null),
        ResponseField.forBoolean(
          "isNotificationSubscribed",
          "isNotificationSubscribed",
          null,
          true,
          null
        ),
        ResponseField.forList(
          "notificationSubscriptions",
          "notificationSubscriptions",
          null,
          true,
          null
        )
      )

      /**
       * Reads each field once, in table order, passing each nested reader to the matching type's
       * invoke. The inner lambdas reuse the name reader for the nested reader, shadowing the outer
       * one.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader ->
            MarqueePlayers(reader)
          },
          id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt(),
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
          matchDetail = reader.readString(RESPONSE_FIELDS[5]),
          contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader ->
            ContestSummary(reader)
          },
          status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!),
          lineupStatus =
              reader.readString(RESPONSE_FIELDS[8])?.let { RoundLineupStatus.safeValueOf(it) },
          isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
          matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader ->
            MatchHighlight(reader)
          },
          squads = reader.readList<Squad>(RESPONSE_FIELDS[11]) { reader ->
            reader.readObject<Squad> { reader ->
              Squad(reader)
            }!!
          }!!.map {
            // Both the inner readObject and this map apply !!. A squads list with a null entry
            // throws NullPointerException, and a missing squads list throws at the !! before map.
            it!!
          },
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[12]) { reader ->
            Tour(reader)
          }!!,
          liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader ->
            LiveBroadcast(reader)
          },
          isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
          notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15]) {
              reader ->
            reader.readObject<NotificationSubscription> { reader ->
              NotificationSubscription(reader)
            }!!
          }?.map {
            // The property type allows null items, but this map applies !!, so a null subscription
            // in the response throws. Only the whole list may be null, in which case ?. skips the
            // map.
            it!!
          }
        )
      }

      /**
       * Mapper form of invoke for code that needs a ResponseFieldMapper<Edge>.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One match from site.customMatches.edges. It has Edge's match fields except marqueePlayers,
   * plus foryouContests. __typename has no default here, so it must be passed when one is built by
   * hand.
   */
  data class Edge1(
    val __typename: String,
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary1?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight1?,
    val squads: List<Squad1>,
    val tour: Tour1,
    val liveBroadcast: LiveBroadcast1?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription1>?,
    val foryouContests: ForyouContests?
  ) {
    /**
     * Writes 16 fields at indices 0 to 15. Unlike in Edge, index 1 is id, because there is no
     * marqueePlayers slot.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // The field is built with forCustomType, so this cast holds. The DATE adapter must
        // turn startTime into a Date.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[4], matchDetail)
        writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
        // status is converted with rawValue, while the nullable lineupStatus below is written as
        // null when missing.
        writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
        // Each Squad1 writes itself, including its flag and flagWithName lists.
        writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
        // Items are non-null in this type, so each is written through its own marshaller with no
        // null check.
        writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        // foryouContests is optional and written last, after the notification fields.
        writer.writeObject(RESPONSE_FIELDS[15], foryouContests?.marshaller())
      }

    companion object {
      /**
       * These entries pass emptyList() as the condition list where the other tables pass null;
       * neither adds a condition. status and lineupStatus are declared with forString, and invoke
       * reads them with readString and converts them with safeValueOf.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forInt("id", "id", null, false, emptyList()),
        ResponseField.forString("name", "name", null, false, emptyList()),
        ResponseField.forCustomType("startTime", "startTime", null, false,
            CustomType.DATE, emptyList()),
        ResponseField.forString("matchDetail", "matchDetail", null, true, emptyList()),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, emptyList()),
        ResponseField.forString("status", "status", null, false, emptyList()),
        ResponseField.forString("lineupStatus", "lineupStatus", null, true, emptyList()),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
            true, emptyList()),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, emptyList()),
        ResponseField.forList("squads", "squads", null, false, emptyList()),
        ResponseField.forObject("tour", "tour", null, false, emptyList()),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, emptyList()),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true,
            emptyList()),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            emptyList()),
        ResponseField.forObject("foryouContests", "foryouContests", null, true, emptyList())
      )

      /**
       * Builds Edge1 in one constructor call with named arguments. Kotlin evaluates them in the
       * order written, which matches the table order.
       */
      operator fun invoke(reader: ResponseReader): Edge1 = Edge1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
        matchDetail = reader.readString(RESPONSE_FIELDS[4]),
        contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5]) { objectReader ->
          ContestSummary1(objectReader) },
        status = reader.readString(RESPONSE_FIELDS[6])!!.let {
          // The !! on the read runs before the let, so a missing status throws before safeValueOf
          // is reached.
          MatchStatus.safeValueOf(it) },
        lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let {
          // A null lineupStatus skips safeValueOf and stays null.
          RoundLineupStatus.safeValueOf(it) },
        isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
        matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9]) { objectReader ->
          MatchHighlight1(objectReader) },
        squads = reader.readList<Squad1>(RESPONSE_FIELDS[10]) { listItemReader ->
          listItemReader.readObject<Squad1> { objectReader -> Squad1(objectReader) }
        }!!.map { it!! },
        tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11]) { objectReader ->
          Tour1(objectReader) }!!,
        liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12]) { objectReader ->
          LiveBroadcast1(objectReader) },
        isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
        notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14]) {
            // A null list stays null, while a null item inside it throws at it!! in the map below.
            listItemReader ->
          listItemReader.readObject<NotificationSubscription1> { objectReader ->
            NotificationSubscription1(objectReader) }
        }?.map { it!! },
        foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15]) { objectReader ->
          ForyouContests(objectReader) }
      )

      /**
       * Mapper form of invoke for code that needs a ResponseFieldMapper<Edge1>.
       */
      fun Mapper(): ResponseFieldMapper<Edge1> = ResponseFieldMapper.invoke {
        Edge1(it)
      }
    }
  }

  /**
   * One filter group of the site, present only when the filter selection was included (filterFetch
   * true). filterOptions may be null, for example for a group whose hasOptions is false, though
   * nothing here enforces that pairing.
   */
  data class Filter(
    val __typename: String = "MatchesFilter",
    val id: Int,
    val name: String,
    val hasOptions: Boolean,
    val filterOptions: List<FilterOption>?
  ) {
    // Writes this filter's fields to the response writer
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      // Writes five fields in table order. filterOptions uses the lambda's value?., so a null list
      // writes no items.
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Filter.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Filter.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Filter.name)
        writer.writeBoolean(RESPONSE_FIELDS[3], this@Filter.hasOptions)
        writer.writeList(RESPONSE_FIELDS[4], this@Filter.filterOptions) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Every field is required except filterOptions, whose fourth argument is true.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
          ResponseField.forList("filterOptions", "filterOptions", null, true, null))

      operator fun invoke(reader: ResponseReader): Filter = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val hasOptions = reader.readBoolean(RESPONSE_FIELDS[3])!!
        // The options list is optional but its items are not: a null list gives null, and a null
        // option throws at it!!.
        val filterOptions = reader.readList(RESPONSE_FIELDS[4]) { reader ->
            reader.readObject { reader -> FilterOption.invoke(reader) }
        }?.map { it!! }
        Filter(__typename = __typename, id = id, name = name, hasOptions = hasOptions,
            filterOptions = filterOptions)
      }

      /**
       * Mapper form of invoke for code that needs a ResponseFieldMapper<Filter>.
       */
      fun Mapper() = ResponseFieldMapper<Filter> { reader -> Filter.invoke(reader) }
    }
  }

  /**
   * Currency value for DisplayContest.effectiveEntryFee. That field is optional on the contest,
   * but the four fields here are required.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    // Writes this fee's fields to the response writer
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      // Writes the four currency fields in table order.
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@EffectiveEntryFee.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@EffectiveEntryFee.amount)
        writer.writeString(RESPONSE_FIELDS[2], this@EffectiveEntryFee.code)
        writer.writeString(RESPONSE_FIELDS[3], this@EffectiveEntryFee.symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null))

      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        EffectiveEntryFee(__typename = __typename, amount = amount, code = code, symbol = symbol)
      }

      fun Mapper() = ResponseFieldMapper<EffectiveEntryFee> { reader -> EffectiveEntryFee.invoke(reader) }
    }
  }

  /**
   * Currency value for DisplayContest.entryFee, which is required on the contest, so a contest
   * without one fails to parse.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    // Writes this fee's fields to the response writer
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@EntryFee.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@EntryFee.amount)
        writer.writeString(RESPONSE_FIELDS[2], this@EntryFee.code)
        writer.writeString(RESPONSE_FIELDS[3], this@EntryFee.symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null))

      /**
       * Same required reads as EffectiveEntryFee; any null field throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        EntryFee(__typename = __typename, amount = amount, code = code, symbol = symbol)
      }

      fun Mapper() = ResponseFieldMapper<EntryFee> { reader -> EntryFee.invoke(reader) }
    }
  }

  /**
   * One option inside a Filter, with a required id and name.
   */
  data class FilterOption(
    val __typename: String = "FilterOptionValues",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Arguments are positional and follow constructor order: __typename, id, name.
       */
      operator fun invoke(reader: ResponseReader): FilterOption = FilterOption(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<FilterOption> = ResponseFieldMapper { reader -> FilterOption.invoke(reader)
        }
    }
  }

  /**
   * Flag image of a squad from a regular match edge (Squad.flag).
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Positional read of __typename then src; either one missing throws.
       */
      operator fun invoke(reader: ResponseReader): Flag = Flag(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { reader -> Flag.invoke(reader)
        }
    }
  }

  /**
   * Flag image for Squad1, the squad type of custom match edges.
   */
  data class Flag1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag1 = Flag1(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag1> = ResponseFieldMapper { reader -> Flag1.invoke(reader)
        }
    }
  }

  /**
   * Flag image for Squad2, the squad type of matches inside suggested tours.
   */
  data class Flag2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag2 = Flag2(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag2> = ResponseFieldMapper { reader -> Flag2.invoke(reader)
        }
    }
  }

  /**
   * Flag-with-name image for Squad, parsed and written the same way as Flag.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName = FlagWithName(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { reader -> FlagWithName.invoke(reader)
        }
    }
  }

  /**
   * Flag-with-name image for Squad1 under custom match edges.
   */
  data class FlagWithName1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller  = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName1  {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ShmeUpcomingMatchesQuery.FlagWithName1(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName1>  = ResponseFieldMapper.invoke { responseReader ->
          ShmeUpcomingMatchesQuery.FlagWithName1(responseReader)
        }
    }
  }

  /**
   * Flag-with-name image for Squad2 under matches inside suggested tours.
   */
  data class FlagWithName2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller  = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName2  {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ShmeUpcomingMatchesQuery.FlagWithName2(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName2>  = ResponseFieldMapper.invoke { responseReader ->
          ShmeUpcomingMatchesQuery.FlagWithName2(responseReader)
        }
    }
  }

  /**
   * Contest section attached to a custom match edge (Edge1.foryouContests). totalContestCount and
   * displayContestCount are stored as the server sends them, separate from the displayContests
   * list, whose length is not compared with either count.
   */
  data class ForyouContests(
    val __typename: String = "ContestSection",
    val id: Int,
    val name: String,
    val description: String,
    val totalContestCount: Int,
    val displayContestCount: Int,
    val displayContests: List<DisplayContest>
  ) {
    /**
     * Writes seven fields in table order, ending with the contest list.
     */
    fun marshaller(): ResponseFieldMarshaller  = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], name)
          writer.writeString(RESPONSE_FIELDS[3], description)
          writer.writeInt(RESPONSE_FIELDS[4], totalContestCount)
          writer.writeInt(RESPONSE_FIELDS[5], displayContestCount)
          // Each DisplayContest writes its 32 fields through its own marshaller.
          writer.writeList(RESPONSE_FIELDS[6], displayContests) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forInt("totalContestCount", "totalContestCount", null, false, null),
        ResponseField.forInt("displayContestCount", "displayContestCount", null, false, null),
        ResponseField.forList("displayContests", "displayContests", null, false, null)
        )

      /**
       * Reads the six scalar fields first and the list last, in table order.
       */
      operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ForyouContests  {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val description = reader.readString(RESPONSE_FIELDS[3])!!
        val totalContestCount = reader.readInt(RESPONSE_FIELDS[4])!!.toInt()
        val displayContestCount = reader.readInt(RESPONSE_FIELDS[5])!!.toInt()
        // The list and each of its items must be present
        val displayContests = reader.readList<ShmeUpcomingMatchesQuery.DisplayContest>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<ShmeUpcomingMatchesQuery.DisplayContest> { DisplayContest(it) }
        }!!.map { it!! }
        return ShmeUpcomingMatchesQuery.ForyouContests(
          __typename = __typename,
          id = id,
          name = name,
          description = description,
          totalContestCount = totalContestCount,
          displayContestCount = displayContestCount,
          displayContests = displayContests
        )
      }

      /**
       * Mapper form of invoke for code that needs a ResponseFieldMapper<ForyouContests>.
       */
      fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.ForyouContests>  = ResponseFieldMapper.invoke { responseReader ->
          ShmeUpcomingMatchesQuery.ForyouContests(responseReader)
        }
    }
  }

  /**
   * Broadcast channel on a regular match edge; artwork is a required list of Artwork.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * The result is built positionally as __typename, then artwork.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list and each of its items are required
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork> { Artwork(it) }
        }!!.map { it!! }
        return LiveBroadcast(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Broadcast channel on a custom match edge (Edge1), with Artwork1 items.
   */
  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list and each of its items are required
        val artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork1> { Artwork1(it) }
        }!!.map { it!! }
        return LiveBroadcast1(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Broadcast channel on a match inside a suggested tour (Match1), with Artwork2 items.
   */
  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list and each of its items are required
        val artwork = reader.readList<Artwork2>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork2> { Artwork2(it) }
        }!!.map { it!! }
        return LiveBroadcast2(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Marquee players of a regular match edge. Unlike most lists here, players may be null and may
   * contain null entries, and tooltipText is optional.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null Player item is written as a null object through ?.
      it.writeList(RESPONSE_FIELDS[1], players) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      it.writeString(RESPONSE_FIELDS[2], tooltipText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MarqueePlayers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No map { it!! } follows, so null players stay in the list as nulls and a missing list
        // stays null, matching List<Player?>?.
        val players = reader.readList<Player>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Player> { Player(it) }
        }
        val tooltipText = reader.readString(RESPONSE_FIELDS[2])
        return MarqueePlayers(__typename, players, tooltipText)
      }

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One match inside a suggested tour (Tour2.matches). It has Edge1's fields without
   * foryouContests and uses its own nested types: ContestSummary2, MatchHighlight2, Squad2, Tour3,
   * LiveBroadcast2 and NotificationSubscription2.
   */
  data class Match1(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary2?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight2?,
    val squads: List<Squad2>,
    val tour: Tour3,
    val liveBroadcast: LiveBroadcast2?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription2>?
  ) {
    /**
     * Writes the 15 fields in table order, with enums as rawValue and nullable objects through ?.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
      writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
      writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
      writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * Fifteen entries on one line, in the order used by marshaller() and by the f0 to f14 reads
       * in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.forString("matchDetail", "matchDetail", null, true, null), ResponseField.forObject("contestSummary", "contestSummary", null, true, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null), ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null), ResponseField.forList("squads", "squads", null, false, null), ResponseField.forObject("tour", "tour", null, false, null), ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null), ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null), ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null))

      /**
       * Reads into locals f0 to f14, one per table index, then builds Match1 positionally. Each
       * local's number is both its table index and its constructor position.
       */
      operator fun invoke(reader: ResponseReader): Match1 {
        val f0 = reader.readString(RESPONSE_FIELDS[0])!!
        val f1 = reader.readInt(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        val f3 = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val f4 = reader.readString(RESPONSE_FIELDS[4])
        // Nested objects are read through each type's Mapper().map, which ends in the same invoke
        // a direct call would use.
        val f5 = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { ShmeUpcomingMatchesQuery.ContestSummary2.Mapper().map(it) }
        val f6 = reader.readString(RESPONSE_FIELDS[6])!!
        val f7 = reader.readString(RESPONSE_FIELDS[7])
        val f8 = reader.readBoolean(RESPONSE_FIELDS[8])
        val f9 = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { ShmeUpcomingMatchesQuery.MatchHighlight2.Mapper().map(it) }
        // A missing squads list or a null squad item throws, as in Edge1.
        val f10 = reader.readList<Squad2>(RESPONSE_FIELDS[10]) { item -> item.readObject { ShmeUpcomingMatchesQuery.Squad2.Mapper().map(it) } }!!.map { it!! }
        val f11 = reader.readObject<Tour3>(RESPONSE_FIELDS[11]) { ShmeUpcomingMatchesQuery.Tour3.Mapper().map(it) }!!
        val f12 = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { ShmeUpcomingMatchesQuery.LiveBroadcast2.Mapper().map(it) }
        val f13 = reader.readBoolean(RESPONSE_FIELDS[13])
        val f14 = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14]) { item -> item.readObject { ShmeUpcomingMatchesQuery.NotificationSubscription2.Mapper().map(it) } }?.map { it!! }
        // status and lineupStatus are read as strings (f6, f7) and only converted to enums here.
        // f6 was already checked with !!, and f7 is converted only when it is not null.
        return Match1(f0, f1, f2, f3, f4, f5, MatchStatus.safeValueOf(f6), f7?.let { RoundLineupStatus.safeValueOf(it) }, f8, f9, f10, f11, f12, f13, f14)
      }
    }
  }

  /**
   * The match a DisplayContest belongs to. Its field order differs from the other match types:
   * status comes before name, and the table, marshaller and invoke all follow that order.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus,
    val name: String,
    val startTime: Date,
    val isFantasyLiveMatchAvailable: Boolean?,
    val isFantasyCommentaryAvailable: Boolean?
  ) {
    /**
     * Writes seven fields, with status as rawValue at index 2 and the two optional flags last.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
      writer.writeBoolean(RESPONSE_FIELDS[5], isFantasyLiveMatchAvailable)
      writer.writeBoolean(RESPONSE_FIELDS[6], isFantasyCommentaryAvailable)
    }

    companion object {
      /**
       * Seven entries; only the two availability flags are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null))

      operator fun invoke(reader: ResponseReader): Match {
        val f0 = reader.readString(RESPONSE_FIELDS[0])!!
        val f1 = reader.readInt(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        val f3 = reader.readString(RESPONSE_FIELDS[3])!!
        val f4 = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val f5 = reader.readBoolean(RESPONSE_FIELDS[5])
        val f6 = reader.readBoolean(RESPONSE_FIELDS[6])
        // f2 is the status string, converted here. Positional order is __typename, id, status,
        // name, startTime, then the two flags.
        return Match(f0, f1, MatchStatus.safeValueOf(f2), f3, f4, f5, f6)
      }

      /**
       * Mapper form of invoke for code that needs a ResponseFieldMapper<Match>.
       */
      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { Match(it) }
    }
  }

  /**
   * Highlight of a regular match edge. FieldMarshaller, FieldReader and FieldMapper are import
   * aliases of ResponseFieldMarshaller, ResponseReader and ResponseFieldMapper, so this type works
   * like the others, and kotlin.String is the ordinary String.
   */
  data class MatchHighlight(
    val __typename: kotlin.String = "MatchHighlight",
    val text: kotlin.String,
    val color: kotlin.String
  ) {
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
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
       * All three fields are required; a null text or color throws NullPointerException.
       */
      operator fun invoke(reader: FieldReader): MatchHighlight = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val text = readString(RESPONSE_FIELDS[1])!!
          val color = readString(RESPONSE_FIELDS[2])!!
          MatchHighlight(
              __typename = __typename,
              text = text,
              color = color
          )
      }

      fun Mapper(): FieldMapper<MatchHighlight> = FieldMapper { reader ->
          MatchHighlight(reader)
      }
    }
  }

  /**
   * Highlight of a custom match edge (Edge1).
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], text)
        it.writeString(RESPONSE_FIELDS[2], color)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
            )

      /**
       * with(reader) makes reader the receiver, although the calls also name reader explicitly;
       * the last expression is the result.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight1 = with(reader) {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        MatchHighlight1(__typename = __typename, text = text, color = color)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight1> = ResponseFieldMapper { MatchHighlight1(it) }
    }
  }

  /**
   * Highlight of a match inside a suggested tour (Match1).
   */
  data class MatchHighlight2(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], text)
        it.writeString(RESPONSE_FIELDS[2], color)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
            )

      operator fun invoke(reader: ResponseReader): MatchHighlight2 = with(reader) {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        MatchHighlight2(__typename = __typename, text = text, color = color)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight2> = ResponseFieldMapper { MatchHighlight2(it) }
    }
  }

  /**
   * Regular paginated matches of the site, read from site.matches; both edges and pageInfo are
   * required.
   */
  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    /**
     * Writes __typename, then each Edge, then the pageInfo object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
        it.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

      operator fun invoke(reader: ResponseReader): Matches = with(reader) {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing edges list or a null edge throws. An empty list is accepted and yields no
        // edges.
        val edges = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { Edge(it) } }!!.map { it!! }
        // pageInfo is required, so a response without it fails the parse.
        val pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { PageInfo(it) }!!
        Matches(__typename = __typename, edges = edges, pageInfo = pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper { Matches(it) }
    }
  }

    /**
     * Notification group on a regular match edge, with a required list of options.
     */
    data class NotificationSubscription(
      val __typename: String = "NotificationSubscription",
      val name: String,
      val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        /**
         * Writes the name and then each option through its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
                    writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions
                    ) { items, listItemWriter ->
                        items?.forEach { option -> listItemWriter.writeObject(option.marshaller()) }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false
                            , null)
            )

            operator fun invoke(reader: ResponseReader): NotificationSubscription {
                // The local is named typename rather than __typename and is passed first,
                // positionally.
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val name: String = reader.readString(RESPONSE_FIELDS[1])!!
                // The options list is required, and a null option inside it throws at it!!.
                val notificationSubscriptionOptions: List<NotificationSubscriptionOption> =
                        reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) { listItemReader ->
                            listItemReader.readObject<NotificationSubscriptionOption> { optionReader ->
                                NotificationSubscriptionOption(optionReader)
                            }
                        }!!.map { it!! }
                return NotificationSubscription(typename, name, notificationSubscriptionOptions)
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscription> {
                return ResponseFieldMapper.invoke { responseReader -> NotificationSubscription(responseReader) }
            }
        }
    }

    /**
     * Notification group on a custom match edge (Edge1), with NotificationSubscriptionOption1
     * items.
     */
    data class NotificationSubscription1(
      val __typename: String = "NotificationSubscription",
      val name: String,
      val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription1.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription1.name)
                    writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription1.notificationSubscriptionOptions
                    ) { items, listItemWriter ->
                        items?.forEach { option -> listItemWriter.writeObject(option.marshaller()) }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false
                            , null)
            )

            operator fun invoke(reader: ResponseReader): NotificationSubscription1 {
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val name: String = reader.readString(RESPONSE_FIELDS[1])!!
                val notificationSubscriptionOptions: List<NotificationSubscriptionOption1> =
                        reader.readList<NotificationSubscriptionOption1>(RESPONSE_FIELDS[2]) { listItemReader ->
                            listItemReader.readObject<NotificationSubscriptionOption1> { optionReader ->
                                NotificationSubscriptionOption1(optionReader)
                            }
                        }!!.map { it!! }
                return NotificationSubscription1(typename, name, notificationSubscriptionOptions)
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscription1> {
                return ResponseFieldMapper.invoke { responseReader -> NotificationSubscription1(responseReader) }
            }
        }
    }

    /**
     * Notification group on a match inside a suggested tour (Match1), with
     * NotificationSubscriptionOption2 items.
     */
    data class NotificationSubscription2(
      val __typename: String = "NotificationSubscription",
      val name: String,
      val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription2.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription2.name)
                    writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription2.notificationSubscriptionOptions
                    ) { items, listItemWriter ->
                        items?.forEach { option -> listItemWriter.writeObject(option.marshaller()) }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false
                            , null)
            )

            operator fun invoke(reader: ResponseReader): NotificationSubscription2 {
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val name: String = reader.readString(RESPONSE_FIELDS[1])!!
                val notificationSubscriptionOptions: List<NotificationSubscriptionOption2> =
                        reader.readList<NotificationSubscriptionOption2>(RESPONSE_FIELDS[2]) { listItemReader ->
                            listItemReader.readObject<NotificationSubscriptionOption2> { optionReader ->
                                NotificationSubscriptionOption2(optionReader)
                            }
                        }!!.map { it!! }
                return NotificationSubscription2(typename, name, notificationSubscriptionOptions)
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscription2> {
                return ResponseFieldMapper.invoke { responseReader -> NotificationSubscription2(responseReader) }
            }
        }
    }

  /**
   * One selectable option of a NotificationSubscription. All five fields are required, isSelected
   * included.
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

      /**
       * Reads the five fields in table order; any null throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> =
          ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * Option type for NotificationSubscription1 under custom match edges.
   */
  data class NotificationSubscriptionOption1(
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

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption1(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> =
          ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * Option type for NotificationSubscription2 under matches inside suggested tours.
   */
  data class NotificationSubscriptionOption2(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption2.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption2.id)
      writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption2.type)
      writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption2.name)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption2.isSelected)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        // Positional construction in the order __typename, id, type, name, isSelected.
        return NotificationSubscriptionOption2(__typename, id, type, name,
            isSelected)
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption2> = ResponseFieldMapper.invoke {
        NotificationSubscriptionOption2(it)
      }
    }
  }

  /**
   * Pagination info of site.matches.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      // nextPage is written as a nullable Int, so a null value is written as null.
      writer.writeInt(RESPONSE_FIELDS[1], this@PageInfo.nextPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // nextPage is optional, and a null value is passed on unchanged.
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        return PageInfo(__typename, nextPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke {
        PageInfo(it)
      }
    }
  }

  /**
   * Pagination info of site.customMatches, kept as its own type apart from PageInfo.
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val nextPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@PageInfo1.nextPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        return PageInfo1(__typename, nextPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke {
        PageInfo1(it)
      }
    }
  }

  /**
   * One marquee player: name and nameInitial are required, image is optional.
   */
  data class Player(
    val __typename: String = "PlayerMarquee",
    val name: String,
    val nameInitial: String,
    val image: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Player.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Player.name)
      writer.writeString(RESPONSE_FIELDS[2], this@Player.nameInitial)
      writer.writeString(RESPONSE_FIELDS[3], this@Player.image)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, false, null),
        ResponseField.forString("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val nameInitial = reader.readString(RESPONSE_FIELDS[2])!!
        // A null image is kept as null.
        val image = reader.readString(RESPONSE_FIELDS[3])
        return Player(__typename, name, nameInitial, image)
      }

      fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper.invoke {
        Player(it)
      }
    }
  }

  data class Site(
    val __typename: kotlin.String = "Site",
    val slug: kotlin.String,
    val name: kotlin.String,
    val filter: List<Filter>?,
    val matches: Matches,
    val customMatches: CustomMatches?,
    val suggestedTours: SuggestedTours?
  ) {
    /**
     * Writes the seven fields in table order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], slug)
      it.writeString(RESPONSE_FIELDS[2], name)
      // filter is a list of Filter objects; a null list writes no items.
      it.writeList(RESPONSE_FIELDS[3], filter) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      it.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
      // Optional selections are written as null objects when missing.
      it.writeObject(RESPONSE_FIELDS[5], customMatches?.marshaller())
      it.writeObject(RESPONSE_FIELDS[6], suggestedTours?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("filter", "filter", mapOf(
          "wlsId" to mapOf(
            "kind" to "Variable",
            "variableName" to "wlsId"
          )
        ), true, listOf(ResponseField.Condition.booleanCondition("filterFetch", false))),
        ResponseField.forObject("matches", "matches", mapOf(
          "excludeTourIds" to mapOf(
            "kind" to "Variable",
            "variableName" to "excludedTourIdsForPromotionalTourMatches"
          ),
          "page" to mapOf(
            "kind" to "Variable",
            "variableName" to "pageCount"
          ),
          "statuses" to listOf("NOT_STARTED","UP_COMING"),
          "filters" to mapOf(
            "kind" to "Variable",
            "variableName" to "filterValues"
          ),
          "personalizedVariant" to mapOf(
            "kind" to "Variable",
            "variableName" to "personalizedVariant"
          ),
          "pageSize" to mapOf(
            "kind" to "Variable",
            "variableName" to "pageSize"
          )
        ), false, null),
        ResponseField.forObject("customMatches", "customMatches", mapOf(
          "excludeTourIds" to mapOf(
            "kind" to "Variable",
            "variableName" to "excludedTourIdsForPromotionalTourMatches"
          ),
          "matchSection" to mapOf(
            "kind" to "Variable",
            "variableName" to "matchSection"
          ),
          "page" to mapOf(
            "kind" to "Variable",
            "variableName" to "page"
          )
        ), true, listOf(ResponseField.Condition.booleanCondition("showCustomMatches", false))),
        ResponseField.forObject("suggestedTours", "suggestedTours", mapOf(
          "excludedTourIdsForSuggestedTourMatches" to mapOf(
            "kind" to "Variable",
            "variableName" to "excludedTourIdsForSuggestedTourMatches"
          ),
          "statuses" to listOf("NOT_STARTED","UP_COMING"),
          "wlsId" to mapOf(
            "kind" to "Variable",
            "variableName" to "wlsId"
          )
        ), true, listOf(ResponseField.Condition.booleanCondition("shouldShowSuggestedTours",
            false)))
      )

      /**
       * Reads seven fields in table order and builds Site with named arguments.
       */
      operator fun invoke(reader: ResponseReader): Site {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val slug = reader.readString(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // filter may be missing as a whole (a null list), but each entry that is present must be
        // non-null.
        val filter = reader.readList<Filter>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readObject<Filter> { objectReader ->
            Filter(objectReader)
          }
        }?.map { it!! }
        // matches has no condition and is required, so a response without it throws here.
        val matches = reader.readObject<Matches>(RESPONSE_FIELDS[4]) { objectReader ->
          Matches(objectReader)
        }!!
        // customMatches is null when showCustomMatches was false or when the server sent null.
        val customMatches = reader.readObject<CustomMatches>(RESPONSE_FIELDS[5]) { objectReader ->
          CustomMatches(objectReader)
        }
        // suggestedTours depends on shouldShowSuggestedTours in the same way.
        val suggestedTours = reader.readObject<SuggestedTours>(RESPONSE_FIELDS[6]) { objectReader ->
          SuggestedTours(objectReader)
        }
        return Site(
          __typename = __typename,
          slug = slug,
          name = name,
          filter = filter,
          matches = matches,
          customMatches = customMatches,
          suggestedTours = suggestedTours
        )
      }

      /**
       * Mapper starts with a capital letter, which goes against Kotlin function naming style; the
       * annotation silences that warning.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Currency value for DisplayContest.prizeAmount, which is required on the contest.
   */
  data class PrizeAmount(
    val __typename: kotlin.String = "Currency",
    val amount: kotlin.Double,
    val code: kotlin.String,
    val symbol: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], amount)
      it.writeString(RESPONSE_FIELDS[2], code)
      it.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PrizeAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return PrizeAmount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

    /**
     * Squad of a regular match edge. Unlike the other squad types, its companion comes before
     * marshaller() and its reader copies lists by hand, but its table, fields and order match
     * Squad1 and Squad2.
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
        companion object {
            /**
             * The table is filled slot by slot into an array of eight nulls. requireNoNulls() then
             * turns Array<ResponseField?> into Array<ResponseField> and throws
             * IllegalArgumentException if any slot was left unset, so a new field needs both a
             * larger size and a new slot.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOfNulls<ResponseField>(8).also { arr ->
                arr[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                arr[1] = ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
                arr[2] = ResponseField.forInt("id", "id", null, false, null)
                arr[3] = ResponseField.forString("name", "name", null, false, null)
                arr[4] = ResponseField.forString("shortName", "shortName", null, false, null)
                arr[5] = ResponseField.forList("flag", "flag", null, false, null)
                arr[6] = ResponseField.forList("flagWithName", "flagWithName", null, false, null)
                arr[7] = ResponseField.forString("fullName", "fullName", null, true, null)
            }.requireNoNulls()

            /**
             * Reads in table order into short-named locals, then builds Squad positionally: s is
             * __typename, s1 squadColorPalette, intValue id, s2 name, s3 shortName, list1 flag,
             * list3 flagWithName, s4 fullName.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                val s = reader.readString(RESPONSE_FIELDS[0])!!
                val s1 = reader.readString(RESPONSE_FIELDS[1])
                val number = reader.readInt(RESPONSE_FIELDS[2])!!
                // readInt already yields an Int, so toInt() returns the same value.
                val intValue = number.toInt()
                val s2 = reader.readString(RESPONSE_FIELDS[3])!!
                val s3 = reader.readString(RESPONSE_FIELDS[4])!!
                // The outer !! rejects a missing flag list; null items are rejected in the loop
                // below.
                val list = reader.readList(RESPONSE_FIELDS[5]) { listItemReader -> listItemReader.readObject { Flag.Mapper().map(it) } }!!
                val iterable: Iterable<Flag?> = list
                // Pre-sizes the copy: a list of three flags gets capacity 3, and an iterable that
                // is not a Collection would start at 10.
                val collection = ArrayList<Flag>(if (iterable is Collection<*>) iterable.size else 10)
                for (flag1 in iterable) {
                    // A null flag item throws NullPointerException here, so the result holds only
                    // non-null flags.
                    collection.add(flag1!!)
                }
                val list1: List<Flag> = collection
                // flagWithName uses the same two steps: !! on the list, then a copying loop that
                // rejects null items.
                val list2 = reader.readList(RESPONSE_FIELDS[6]) { listItemReader -> listItemReader.readObject { FlagWithName.Mapper().map(it) } }!!
                val iterable1: Iterable<FlagWithName?> = list2
                val collection1 = ArrayList<FlagWithName>(if (iterable1 is Collection<*>) iterable1.size else 10)
                for (name in iterable1) {
                    collection1.add(name!!)
                }
                val list3: List<FlagWithName> = collection1
                // fullName is optional and may be null.
                val s4 = reader.readString(RESPONSE_FIELDS[7])
                return Squad(s, s1, intValue, s2, s3, list1, list3, s4)
            }

            /**
             * Mapper form of invoke for code that needs a ResponseFieldMapper<Squad>.
             */
            fun Mapper(): ResponseFieldMapper<Squad> {
                return ResponseFieldMapper<Squad> { reader -> invoke(reader) }
            }
        }
        /**
         * Writes the eight fields in table order. It is declared after the companion, which Kotlin
         * allows.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
                    writer.writeInt(RESPONSE_FIELDS[2], this@Squad.id)
                    writer.writeString(RESPONSE_FIELDS[3], this@Squad.name)
                    writer.writeString(RESPONSE_FIELDS[4], this@Squad.shortName)
                    writer.writeList(RESPONSE_FIELDS[5], this@Squad.flag) { value, listItemWriter -> value?.forEach { flag -> listItemWriter.writeObject(flag.marshaller()) } }
                    writer.writeList(RESPONSE_FIELDS[6], this@Squad.flagWithName) { value, listItemWriter -> value?.forEach { flagWithName -> listItemWriter.writeObject(flagWithName.marshaller()) } }
                    writer.writeString(RESPONSE_FIELDS[7], this@Squad.fullName)
                }
            }
        }
    }

	// One squad's fields, how they are marshalled to a writer, and how they are read back.
	data class Squad1(
		val __typename: String = "Squad",
		val squadColorPalette: String?,
		val id: Int,
		val name: String,
		val shortName: String,
		val flag: List<Flag1>,
		val flagWithName: List<FlagWithName1>,
		val fullName: String?
	) {
		/**
		 * Writes eight fields in table order; the two image lists write each item through its own
		 * marshaller.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
			writer.writeInt(RESPONSE_FIELDS[2], id)
			writer.writeString(RESPONSE_FIELDS[3], name)
			writer.writeString(RESPONSE_FIELDS[4], shortName)
			writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
			writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
			writer.writeString(RESPONSE_FIELDS[7], fullName)
		}

		companion object {
			/**
			 * Same eight entries as Squad's table; squadColorPalette and fullName are the optional
			 * ones.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
				ResponseField.forInt("id", "id", null, false, null),
				ResponseField.forString("name", "name", null, false, null),
				ResponseField.forString("shortName", "shortName", null, false, null),
				ResponseField.forList("flag", "flag", null, false, null),
				ResponseField.forList("flagWithName", "flagWithName", null, false, null),
				ResponseField.forString("fullName", "fullName", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Squad1 {
				// One constructor call whose arguments follow constructor order and are evaluated
				// left to right, matching the table order. Missing required values, missing lists
				// or null list items throw.
				return Squad1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readInt(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!, reader.readList(RESPONSE_FIELDS[5]) {
					listItemReader -> listItemReader.readObject<Flag1> { reader ->
						Flag1.invoke(reader) 
					}
				}!!.map { it!! }, reader.readList(RESPONSE_FIELDS[6]) {
					listItemReader -> listItemReader.readObject<FlagWithName1> { reader ->
						FlagWithName1.invoke(reader) 
					}
				}!!.map { it!! }, reader.readString(RESPONSE_FIELDS[7]))
			}

			/**
			 * Mapper form of invoke for code that needs a ResponseFieldMapper<Squad1>.
			 */
			fun Mapper(): ResponseFieldMapper<Squad1> {
				return ResponseFieldMapper { reader ->
					Squad1.invoke(reader)
				}
			}
		}
	}

  /**
   * Tour of a custom match edge (Edge1.tour).
   */
  data class Tour1(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour1.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Tour1.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Tour1.slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * All four fields are required; any null throws NullPointerException.
       */
      operator fun invoke(reader: FieldReader): Tour1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour1(__typename = __typename, id = id, name = name, slug = slug)
      }

      fun Mapper(): FieldMapper<Tour1> = FieldMapper {
        Tour1(it)
      }
    }
  }

  /**
   * One entry of suggestedTours.tours: optional tour info plus an optional list of matches in that
   * tour.
   */
  data class Tour2(
    val __typename: String = "Tours",
    val tourInfo: TourInfo?,
    val matches: List<Match1>?
  ) {
    /**
     * Writes tourInfo as a null object when missing and each Match1 through its own marshaller.
     */
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour2.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Tour2.tourInfo?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], this@Tour2.matches) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
          ResponseField.forList("matches", "matches", null, true, null)
      )

      operator fun invoke(reader: FieldReader): Tour2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tourInfo = readObject<TourInfo>(RESPONSE_FIELDS[1]) { reader ->
          TourInfo(reader)
        }
        // A null matches list stays null; a null match inside it throws at it!!.
        val matches = readList<Match1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Match1> { reader ->
            Match1(reader)
          }
        }?.map { it!! }
        Tour2(__typename = __typename, tourInfo = tourInfo, matches = matches)
      }

      fun Mapper(): FieldMapper<Tour2> = FieldMapper {
        Tour2(it)
      }
    }
  }

  /**
   * Tour of a match inside a suggested tour (Match1.tour). It is separate from Tour2, which is the
   * suggested tour entry itself.
   */
  data class Tour3(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour3.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour3.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Tour3.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Tour3.slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: FieldReader): Tour3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour3(__typename = __typename, id = id, name = name, slug = slug)
      }

      fun Mapper(): FieldMapper<Tour3> = FieldMapper {
        Tour3(it)
      }
    }
  }

    /**
     * Identity of a suggested tour with an optional tag. TourInfo.Companion.RESPONSE_FIELDS and
     * RESPONSE_FIELDS refer to the same array.
     */
    data class TourInfo(val __typename: String = "TourInfo", val id: Int, val name: String, val slug: String, val tourTag: TourTag?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(TourInfo.Companion.RESPONSE_FIELDS[0], __typename)
                writer.writeInt(TourInfo.Companion.RESPONSE_FIELDS[1], id)
                writer.writeString(TourInfo.Companion.RESPONSE_FIELDS[2], name)
                writer.writeString(TourInfo.Companion.RESPONSE_FIELDS[3], slug)
                writer.writeObject(TourInfo.Companion.RESPONSE_FIELDS[4], tourTag?.marshaller())
            }
        }
        companion object {
            // Response fields in the order they are read and written
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("slug", "slug", null, false, null), ResponseField.forObject("tourTag", "tourTag", null, true, null))
            operator fun invoke(reader: ResponseReader): TourInfo {
                    // Reads five fields positionally: __typename, id, name, slug, then tourTag,
                    // which is null when absent.
                    return TourInfo(reader.readString(TourInfo.Companion.RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS [1])!!.toInt(), reader.readString(RESPONSE_FIELDS [2])!!, reader.readString(RESPONSE_FIELDS [3])!!, reader.readObject<TourTag>(RESPONSE_FIELDS [4]) { TourTag.invoke(it) })
                }
            
            fun Mapper(): ResponseFieldMapper<TourInfo> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Tag shown with a suggested tour; tag and icon are both required.
     */
    data class TourTag(val __typename: String = "TourTag", val tag: String, val icon: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(TourTag.Companion.RESPONSE_FIELDS[0], __typename)
                writer.writeString(TourTag.Companion.RESPONSE_FIELDS[1], tag)
                writer.writeString(TourTag.Companion.RESPONSE_FIELDS[2], icon)
            }
        }
        companion object {
            // Response fields in the order they are read and written
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("tag", "tag", null, false, null), ResponseField.forString("icon", "icon", null, false, null))
            operator fun invoke(reader: ResponseReader): TourTag {
                    // Reads three fields positionally; either a null tag or a null icon throws.
                    return TourTag(reader.readString(TourTag.Companion.RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS [1])!!, reader.readString(RESPONSE_FIELDS [2])!!)
                }
            
            fun Mapper(): ResponseFieldMapper<TourTag> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * One prize band of a contest. endRank and startRank are required ints, while prizeDisplayText
     * and winnerPercent are optional; winnerPercent here is a Double, whereas
     * DisplayContest.winnerPercent is an Int.
     */
    data class WinnerBreakup(val __typename: String = "WinnerBreakup", val amount: Amount, val endRank: Int, val prizeDisplayText: String?, val startRank: Int, val winnerPercent: Double?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(WinnerBreakup.Companion.RESPONSE_FIELDS[0], __typename)
                // amount is a required nested Amount written through its own marshaller.
                writer.writeObject(WinnerBreakup.Companion.RESPONSE_FIELDS[1], amount.marshaller())
                writer.writeInt(WinnerBreakup.Companion.RESPONSE_FIELDS[2], endRank)
                writer.writeString(WinnerBreakup.Companion.RESPONSE_FIELDS[3], prizeDisplayText)
                writer.writeInt(WinnerBreakup.Companion.RESPONSE_FIELDS[4], startRank)
                writer.writeDouble(WinnerBreakup.Companion.RESPONSE_FIELDS[5], winnerPercent)
            }
        }
        companion object {
            // Response fields in the order they are read and written
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("amount", "amount", null, false, null), ResponseField.forInt("endRank", "endRank", null, false, null), ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null), ResponseField.forInt("startRank", "startRank", null, false, null), ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null))
            operator fun invoke(reader: ResponseReader): WinnerBreakup {
                    // Positional read of six fields in table order. amount must be present, while
                    // prizeDisplayText and winnerPercent may be null.
                    return WinnerBreakup(reader.readString(WinnerBreakup.Companion.RESPONSE_FIELDS[0])!!, reader.readObject<Amount>(RESPONSE_FIELDS [1]) { Amount.invoke(it) }!!, reader.readInt(RESPONSE_FIELDS [2])!!.toInt(), reader.readString(RESPONSE_FIELDS [3]), reader.readInt(RESPONSE_FIELDS [4])!!.toInt(), reader.readDouble(RESPONSE_FIELDS [5]))
                }
            
            fun Mapper(): ResponseFieldMapper<WinnerBreakup> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

  // Written from Tour1 (Apollo codegen gives matches.edges.tour the same shape).
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    /**
     * Tour of a regular match edge (Edge.tour), written in table order.
     */
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Tour.slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: FieldReader): Tour = reader.run {
        // These fields are declared non-null, so a response missing any of them throws a
        // NullPointerException here instead of producing a partial Tour.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour(__typename = __typename, id = id, name = name, slug = slug)
      }

      /**
       * Mapper form of invoke for code that needs a FieldMapper<Tour>.
       */
      fun Mapper(): FieldMapper<Tour> = FieldMapper {
        Tour(it)
      }
    }
  }

  // Written from ContestSummary1 (same selection under suggestedTours.tours.matches).
    data class ContestSummary2(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        /**
         * Writes tag and amountInWords after __typename, in table order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], tag)
            it.writeString(RESPONSE_FIELDS[2], amountInWords)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("tag", "tag", null, false, null),
              ResponseField.forString("amountInWords", "amountInWords", null, false, null)
            )

            /**
             * A null tag or amountInWords throws NullPointerException while reading.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary2 = reader.run {
                ContestSummary2(__typename = readString(RESPONSE_FIELDS[0])!!,
                        tag = readString(RESPONSE_FIELDS[1])!!, amountInWords =
                        readString(RESPONSE_FIELDS[2])!!)
            }

            fun Mapper(): ResponseFieldMapper<ContestSummary2> = ResponseFieldMapper.invoke {
                ContestSummary2.invoke(it)
            }
        }
    }

  // Written from Squad1 (same selection under suggestedTours.tours.matches).
	data class Squad2(
		val __typename: String = "Squad",
		val squadColorPalette: String?,
		val id: Int,
		val name: String,
		val shortName: String,
		val flag: List<Flag2>,
		val flagWithName: List<FlagWithName2>,
		val fullName: String?
	) {
		/**
		 * Writes eight fields in table order, with Flag2 and FlagWithName2 items in the two image
		 * lists.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
			writer.writeInt(RESPONSE_FIELDS[2], id)
			writer.writeString(RESPONSE_FIELDS[3], name)
			writer.writeString(RESPONSE_FIELDS[4], shortName)
			writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
			writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
			writer.writeString(RESPONSE_FIELDS[7], fullName)
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
				ResponseField.forInt("id", "id", null, false, null),
				ResponseField.forString("name", "name", null, false, null),
				ResponseField.forString("shortName", "shortName", null, false, null),
				ResponseField.forList("flag", "flag", null, false, null),
				ResponseField.forList("flagWithName", "flagWithName", null, false, null),
				ResponseField.forString("fullName", "fullName", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Squad2 {
				// Arguments follow constructor order. Required fields use !!, so a missing value,
				// a missing list or a null list item throws NullPointerException rather than
				// building a partial Squad2.
				return Squad2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readInt(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!, reader.readList(RESPONSE_FIELDS[5]) {
					listItemReader -> listItemReader.readObject<Flag2> { reader ->
						Flag2.invoke(reader) 
					}
				}!!.map { it!! }, reader.readList(RESPONSE_FIELDS[6]) {
					listItemReader -> listItemReader.readObject<FlagWithName2> { reader ->
						FlagWithName2.invoke(reader) 
					}
				}!!.map { it!! }, reader.readString(RESPONSE_FIELDS[7]))
			}

			/**
			 * Mapper form of invoke for code that needs a ResponseFieldMapper<Squad2>.
			 */
			fun Mapper(): ResponseFieldMapper<Squad2> {
				return ResponseFieldMapper { reader ->
					Squad2.invoke(reader)
				}
			}
		}
	}

  // Written from PrizeAmount (displayContests.currentPrizeAmount selects the same currency fields).
  data class CurrentPrizeAmount(
    val __typename: kotlin.String = "Currency",
    val amount: kotlin.Double,
    val code: kotlin.String,
    val symbol: kotlin.String
  ) {
    /**
     * Written in table order, with amount as a Double.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], amount)
      it.writeString(RESPONSE_FIELDS[2], code)
      it.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * currentPrizeAmount is optional on DisplayContest, but once present, all four of its fields
       * are required.
       */
      operator fun invoke(reader: ResponseReader): CurrentPrizeAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return CurrentPrizeAmount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  // Written from Matches (site.customMatches has the same edges/pageInfo shape over Edge1).
  data class CustomMatches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge1>,
    val pageInfo: PageInfo1
  ) {
    /**
     * Writes __typename, each Edge1, and then pageInfo, in table order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
        it.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

      operator fun invoke(reader: ResponseReader): CustomMatches = with(reader) {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Edges are Edge1 items; a missing list or a null edge throws.
        val edges = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { Edge1(it) } }!!.map { it!! }
        // pageInfo is read as a nested object via PageInfo1 and is required, so null throws.
        val pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { PageInfo1(it) }!!
        CustomMatches(__typename = __typename, edges = edges, pageInfo = pageInfo)
      }

      /**
       * Mapper form of invoke for code that needs a ResponseFieldMapper<CustomMatches>.
       */
      fun Mapper(): ResponseFieldMapper<CustomMatches> = ResponseFieldMapper { CustomMatches(it) }
    }
  }

  // Written from the query document: site.suggestedTours { tours { tourInfo matches } }.
  data class SuggestedTours(
    val __typename: String = "SuggestedTours",
    val tours: List<Tour2>
  ) {
    /**
     * Writes each suggested tour through Tour2's marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], tours) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tours", "tours", null, false, null)
      )

      /**
       * tours is required, and null items throw. Site reads this type by calling this invoke
       * directly.
       */
      operator fun invoke(reader: ResponseReader): SuggestedTours = SuggestedTours(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tours = reader.readList(RESPONSE_FIELDS[1]) { item -> item.readObject<Tour2> { Tour2(it) } }!!.map { it!! }
      )
    }
  }

  // Written from the query document: the root selection is site(slug: $slug).
  data class Data(
    val site: Site?
  ) : Operation.Data {
    /**
     * Writes only site, as an optional object; a null site is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site?.marshaller())
    }

    companion object {
      /**
       * The single root field: site, with its slug argument taken from the slug variable, marked
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("site", "site", mapOf("slug" to mapOf("kind" to "Variable", "variableName" to "slug")), true, null)
      )

      /**
       * Top of the read path. responseFieldMapper() calls this with the root reader, and a null
       * site leaves Data.site null instead of throwing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { Site(it) }
      )
    }
  }
}
