/*
 * Models the client side of a GraphQL query that loads one site by slug, with its lists of
 * not-started and upcoming matches and optional filters, custom matches and suggested tours. The
 * companion object holds the query text and the operation name, and the nested data classes mirror
 * the objects in the response. Each nested class pairs a private RESPONSE_FIELDS array with an
 * invoke(reader) that reads fields by array index and a marshaller() that writes them back by the
 * same indices. The array, the reader and the writer must therefore stay index-aligned. Nullable
 * properties match the fields that the query guards with @include.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typed as a Query over Data. The constructor takes only slug, which the document passes to
 * site(slug:) as the $slug variable.
 */
class ShmeUpcomingMatchesQuery(
  val slug: kotlin.String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  companion object {
    /**
     * The GraphQL document sent for this query, including its fragment definitions.
     */
    val QUERY_DOCUMENT: String =
        "query (\$excludedTourIdsForSuggestedTourMatches: [BigInt!], \$showCustomMatches: Boolean!, \$slug: ID!, \$wlsId: BigInt!, \$excludedTourIdsForPromotionalTourMatches: [BigInt!]!, \$pageCount: Int!, \$pageSize: Int!, \$filterValues: [FilterValueInput!]!, \$personalizedVariant: BigInt, \$matchSection: MatchSection, \$page: PageInput, \$filterFetch: Boolean!, \$shouldShowSuggestedTours: Boolean!) { site(slug: \$slug) { __typename ...siteFields } }  fragment siteFields on Site { __typename slug name filter(wlsId: \$wlsId) @include(if: \$filterFetch) {  __typename ...filterFields } matches(excludeTourIds: \$excludedTourIdsForPromotionalTourMatches page: \$pageCount statuses: [NOT_STARTED, UP_COMING] filters: \$filterValues personalizedVariant: \$personalizedVariant pageSize: \$pageSize) {  __typename ...matchListFields } customMatches(excludeTourIds: \$excludedTourIdsForPromotionalTourMatches matchSection: \$matchSection page: \$page) @include(if: \$showCustomMatches) { __typename ...matchListFields } suggestedTours(excludedTourIdsForSuggestedTourMatches: \$excludedTourIdsForSuggestedTourMatches statuses: [NOT_STARTED, UP_COMING] wlsId: \$wlsId) @include(if: \$shouldShowSuggestedTours) { __typename ...matchListFields suggestedTours { __typename ...suggestedTourFields } } }  fragment matchListFields on MatchList { __typename hasNextPage matches { __typename ...matchFields } }  fragment filterFields on Filter { __typename name options { __typename ...optionFields } }  fragment optionFields on Option { __typename name value }  fragment suggestedTourFields on SuggestedTour { __typename matches tours { __typename ...upcomingTourFields } }  fragment upcomingTourFields on UncompletedTour { __typename cricMatchId entryFee guaranteedLeaderboard  leaderboardHtml leaderboardRank leaderboardWinPrice matchKey matchName matchStatus myTeamsWithContext { __typename ...matchTeamFields } name spotsRemaining totalSpots tourId tourStatus tourType namePrefix nameSuffix nameCode betStatus tourSubType  equivalentRealMoneyTour {  __typename ...equivalentRealMoneyTourFields } prize { __typename ...amountFields } currency { __typename ...currencyFields } cricMatchTeams { __typename ...matchTeamFields } }  fragment matchFields on Match { __typename cricMatchId teamA teamB status seriesMatchNo matchNo seriesName matchFormat scheduledStart cricMatchName teams { __typename ... on Team { __typename name } } meta { __typename ... on SoccerMatchMeta { __typename  games  roundNumber  } ... on HorseRacingMatchMeta { __typename  sportsId  season  sortOrder  round  } } }  fragment matchTeamFields on StartedMatchTeam { __typename team { __typename account alive name opponentCode shortName  teamCode } status statusText }  fragment equivalentRealMoneyTourFields on EquivalentRealMoneyTour { __typename convertedPrize { __typename ...amountFields } cricMatchId guaranteedLeaderboard  rates { __typename ...equivalentRealMoneyExchangeRateFields } sourceCurrency { __typename ...currencyFields } targetCurrency { __typename ...currencyFields } status sourceTourLegInfo { __typename ...sourceTourLegInfoFields } targetTourLegInfo { __typename ...targetTourLegInfoFields } }  fragment sourceTourLegInfoFields on SourceTourLegInfo { __typename password status tourId tourLegId }  fragment targetTourLegInfoFields on TargetTourLegInfo { __typename status tourId tourLegId myTeamsWithContext { __typename ...matchTeamFields } }  fragment currencyFields on Currency { __typename code }  fragment equivalentRealMoneyExchangeRateFields on EquivalentRealMoneyExchangeRate { __typename leagueId rate }  fragment amountFields on Amount { ... on Currency { amount code symbol } }"

    /**
     * Name of this GraphQL operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // Returns the name that the client uses to identify this operation.
      override fun name(): String = "ShmeUpcomingMatchesQuery"
    }
  }

  /**
   * Mirrors the siteFields fragment. The filter, customMatches and suggestedTours properties are
   * nullable because the query includes them only when filterFetch, showCustomMatches and
   * shouldShowSuggestedTours are true. The matches property is always selected, so it is non-null.
   */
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
     * Writes each property to the descriptor at the same index that invoke reads from. A null
     * customMatches or suggestedTours reaches writeObject as null through the safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], slug)
      it.writeString(RESPONSE_FIELDS[2], name)
      // When filter is null, the forEach is skipped. Otherwise each Filter is written through its
      // own marshaller.
      it.writeList(RESPONSE_FIELDS[3], filter) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      it.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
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
       * Reads the fields in RESPONSE_FIELDS order. The !! on __typename, slug and name throws a
       * NullPointerException if the response lacks any of them, instead of building a partial
       * Site.
       */
      operator fun invoke(reader: ResponseReader): Site {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val slug = reader.readString(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // readList yields null when the field is absent, and the whole filter stays null. A
        // present list with a null element, such as [f1, null], throws at the !! inside map.
        val filter = reader.readList<Filter>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readObject<Filter> { objectReader ->
            Filter(objectReader)
          }
        }?.map { it!! }
        // matches is required, so a null object here throws rather than leaving Site without a
        // match list.
        val matches = reader.readObject<Matches>(RESPONSE_FIELDS[4]) { objectReader ->
          Matches(objectReader)
        }!!
        // These two reads have no !!, so an object excluded by its @include condition stays null.
        val customMatches = reader.readObject<CustomMatches>(RESPONSE_FIELDS[5]) { objectReader ->
          CustomMatches(objectReader)
        }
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
       * Wraps invoke as a ResponseFieldMapper so that Apollo can parse a Site from a reader. The
       * suppression covers the capitalised function name.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Mirrors the amountFields fragment. That fragment selects fields only on Currency, which is why
   * __typename defaults to "Currency". amount is read and written as a Double.
   */
  data class PrizeAmount(
    val __typename: kotlin.String = "Currency",
    val amount: kotlin.Double,
    val code: kotlin.String,
    val symbol: kotlin.String
  ) {
    /**
     * The write order follows RESPONSE_FIELDS index by index, the same indices that invoke reads.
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
       * All four fields are non-null. If the server returns null for any of them, such as a null
       * symbol, the !! throws before a PrizeAmount is built.
       */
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

      /**
       * Exposes invoke as a ResponseFieldMapper for PrizeAmount. The suppression covers the
       * capitalised name, as in Site.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }
}
