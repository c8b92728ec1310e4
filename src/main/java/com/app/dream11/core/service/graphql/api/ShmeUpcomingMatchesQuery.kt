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

/**
 * Fetches one site's upcoming matches, plus an optional filter, custom matches and suggested tours
 * that are switched on by boolean flags. slug, wlsId, pageCount, matchSection and page are always
 * required. Every Input left absent is omitted from the request.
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

    companion object {
        /**
         * Identifies this document to the server when the request body is composed without the
         * query text. Keep it in step with QUERY_DOCUMENT whenever the document changes.
         */
        const val OPERATION_ID: String =
            "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

        /**
         * Both match lists exclude tours by excludedTourIdsForPromotionalTourMatches, but they
         * page differently. matches pages by pageCount, while customMatches pages by page and
         * matchSection, so advancing one list does not move the other. matches and suggestedTours
         * always ask for NOT_STARTED and UP_COMING; customMatches passes no statuses. Defaults
         * written here, such as filterFetch = true and showCustomMatches = false, apply only when
         * a variable is left out entirely.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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
         * This must match the operation name inside QUERY_DOCUMENT, ShmeUpcomingMatches.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ShmeUpcomingMatches"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Optional inputs are only sent when they were explicitly defined.
        override fun valueMap(): Map<String, Any?> {
            // An absent Input is left out, so the document default applies. An Input defined with
            // a null value goes in as a null entry, and GraphQL then uses null instead of the
            // default. For example, an absent filterFetch means the filter is fetched, but a
            // defined null does not fall back to true.
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            result["wlsId"] = wlsId
            result["pageCount"] = pageCount
            if (excludedTourIdsForPromotionalTourMatches.defined) {
                result["excludedTourIdsForPromotionalTourMatches"] = excludedTourIdsForPromotionalTourMatches.value
            }
            if (filterValues.defined) {
                result["filterValues"] = filterValues.value
            }
            if (filterFetch.defined) {
                result["filterFetch"] = filterFetch.value
            }
            if (personalizedVariant.defined) {
                result["personalizedVariant"] = personalizedVariant.value
            }
            // The map holds the MatchSection value itself, while the marshaller writes its
            // rawValue string.
            result["matchSection"] = matchSection
            result["page"] = page
            if (showCustomMatches.defined) {
                result["showCustomMatches"] = showCustomMatches.value
            }
            if (shouldShowMarqueePlayers.defined) {
                result["shouldShowMarqueePlayers"] = shouldShowMarqueePlayers.value
            }
            if (pageSize.defined) {
                result["pageSize"] = pageSize.value
            }
            if (excludedTourIdsForSuggestedTourMatches.defined) {
                result["excludedTourIdsForSuggestedTourMatches"] = excludedTourIdsForSuggestedTourMatches.value
            }
            if (shouldShowSuggestedTours.defined) {
                result["shouldShowSuggestedTours"] = shouldShowSuggestedTours.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("slug", slug)
                writer.writeInt("wlsId", wlsId)
                writer.writeInt("pageCount", pageCount)
                if (excludedTourIdsForPromotionalTourMatches.defined) {
                    // A defined null list reaches writeList as a null writer instead of being
                    // skipped, so the field is still written.
                    writer.writeList(
                        "excludedTourIdsForPromotionalTourMatches",
                        excludedTourIdsForPromotionalTourMatches.value?.let { ids ->
                            object : InputFieldWriter.ListWriter {
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    // Ids are written in list order, and duplicates pass through
                                    // unchanged. An empty list is still written, as an empty list
                                    // rather than an omitted field.
                                    ids.forEach { listItemWriter.writeInt(it) }
                                }
                            }
                        }
                    )
                }
                if (filterValues.defined) {
                    writer.writeList(
                        "filterValues",
                        filterValues.value?.let { values ->
                            object : InputFieldWriter.ListWriter {
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    // Each FilterValues item writes itself as a nested input
                                    // object through its own marshaller, in list order.
                                    values.forEach { listItemWriter.writeObject(it.marshaller()) }
                                }
                            }
                        }
                    )
                }
                if (filterFetch.defined) {
                    writer.writeBoolean("filterFetch", filterFetch.value)
                }
                if (personalizedVariant.defined) {
                    writer.writeString("personalizedVariant", personalizedVariant.value)
                }
                // matchSection is required, so it is always written, as its rawValue string rather
                // than the enum value.
                writer.writeString("matchSection", matchSection.rawValue)
                writer.writeInt("page", page)
                if (showCustomMatches.defined) {
                    writer.writeBoolean("showCustomMatches", showCustomMatches.value)
                }
                if (shouldShowMarqueePlayers.defined) {
                    writer.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
                }
                if (pageSize.defined) {
                    writer.writeInt("pageSize", pageSize.value)
                }
                if (excludedTourIdsForSuggestedTourMatches.defined) {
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
                    writer.writeBoolean("shouldShowSuggestedTours", shouldShowSuggestedTours.value)
                }
            }
        }
    }

    /**
     * This is the companion's minified document, built once and shared by every instance.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
    }

    override fun composeRequestBody(): ByteString {
        // Sends the full document text and no persisted-query form (autoPersistQueries false,
        // withQueryDocument true), using the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * This is the same full-document body, but with caller-supplied scalar adapters for custom
     * scalar types.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * The caller chooses both flags. With withQueryDocument false, only OPERATION_ID and the
     * variables identify the request.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so that byte input shares the BufferedSource path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Reads the response against this operation's field mapper and variables. Malformed input
        // surfaces as IOException, as declared.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

}
