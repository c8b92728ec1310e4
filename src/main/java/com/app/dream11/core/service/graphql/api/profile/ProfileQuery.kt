package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation as GraphOperation
import com.apollographql.apollo.api.OperationName as OperationLabel
import com.apollographql.apollo.api.Response as ParsedResponse
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocuments
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseDataMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import okio.BufferedSource as ResponseSource
import com.apollographql.apollo.api.ScalarTypeAdapters as ScalarAdapters
import okio.Buffer as SourceBuffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller as VariablesMarshaller
import okio.ByteString
import java.io.IOException

// Holds the query's constants, its variables, its constructor and its parsing and serialising
// entry points. The nested class Data : GraphOperation.ResultData is declared elsewhere.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "PrivatePropertyName", "MayBeConstant", "RedundantModalityModifier", "FoldInitializerAndIfToElvis",
    "Destructure", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
/**
 * As a data class, equality and hashCode cover only these six constructor values, so two queries
 * with the same arguments compare equal.
 */
data class ProfileQuery(
  val userId: Int,
  val sites: List<String>,
  val limit: Int,
  val after: String,
  val isAwardsEnabled: Boolean,
  val showSkillScore: Boolean
) : Query<ProfileQuery.Data, ProfileQuery.Data, GraphOperation.InputVariables> {
  /**
   * The same normalised text is shared by every instance, whatever its variables.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): GraphOperation.InputVariables  {
    return variables
  }

  override fun name(): OperationLabel  {
    return OPERATION_NAME
  }

  /**
   * Each response is mapped by building Data from the field reader.
   */
  override fun responseFieldMapper(): ResponseDataMapper<Data>  = ResponseDataMapper.invoke {
    Data(it)
  }

  /**
   * Data is both the parsed and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data?  = data

  /**
   * Marked transient so Java serialisation skips this anonymous object, which captures the
   * enclosing query.
   */
  @Transient
  private val variables: GraphOperation.InputVariables = object : GraphOperation.InputVariables {
    override fun valueMap(): Map<String, Any>  {
      // A new map is built on each call, so changes to it never reach the query's own values.
      val result = mutableMapOf<String, Any>()
      // Keys must match the $-names declared in QUERY_DOCUMENT, or the server will not bind them.
      result["userId"] = userId
      result["sites"] = sites
      result["limit"] = limit
      result["after"] = after
      result["isAwardsEnabled"] = isAwardsEnabled
      result["showSkillScore"] = showSkillScore
      return result
    }

    // Writes each query variable under the name the query document declares for it.
    override fun marshaller(): VariablesMarshaller  = VariablesMarshaller.invoke { writer ->
      writer.writeInt("userId", this@ProfileQuery.userId)
      // An empty sites list is still written, as an empty array.
      writer.writeList("sites") { listItemWriter ->
        this@ProfileQuery.sites.forEach { value -> listItemWriter.writeString(value) }
      }
      // limit and after page both recentMatches and commonMatches.
      writer.writeInt("limit", this@ProfileQuery.limit)
      writer.writeString("after", this@ProfileQuery.after)
      // With false, the server drops the Badges block, so Data then has no awards.
      writer.writeBoolean("isAwardsEnabled", this@ProfileQuery.isAwardsEnabled)
      writer.writeBoolean("showSkillScore", this@ProfileQuery.showSkillScore)
    }
  }

  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarAdapters): ParsedResponse<Data>  = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Buffers the bytes so the stream-based overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarAdapters): ParsedResponse<Data>  = parse(SourceBuffer().write(byteString), scalarTypeAdapters)

  /**
   * Callers with no custom scalars get ScalarAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource): ParsedResponse<Data>  = parse(source, ScalarAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): ParsedResponse<Data>  = parse(byteString, ScalarAdapters.DEFAULT)

  /**
   * By default the body omits the query text and asks for a persisted query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarAdapters): ByteString  = RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString  = RequestBodyComposer.compose(this, false, true, ScalarAdapters.DEFAULT)

  override fun composeRequestBody(
    withQueryDocument: Boolean,
    autoPersistQuery: Boolean,
    scalarTypeAdapters: ScalarAdapters
  ): ByteString  = RequestBodyComposer.compose(this, withQueryDocument, autoPersistQuery, scalarTypeAdapters)

  /**
   * Returns the fixed OPERATION_ID, whatever the variables.
   */
  override fun operationId(): String  = OPERATION_ID

  companion object {
    const val OPERATION_ID: String =
        "60f3b0d2d6fa0d2d8ae71b3c278c8ab62e1039caff8ac3a3cd67de69241eabc8"

    /**
     * $sites feeds both recentPerformance and recentCommonMatches. The two fragments must stay
     * defined in this string for their spreads to resolve.
     */
    val QUERY_DOCUMENT: String = QueryDocuments.normalize("query profileQuery(\$userId: Int!, \$sites: [String!]!, \$limit: Int!, \$after: String!, \$isAwardsEnabled: Boolean!, \$showSkillScore: Boolean!) {\n  user(id: \$userId) {\n    __typename\n    id\n    teamName\n    name\n    coverPicColorCode\n    userType\n    coverPic {\n      __typename\n      src\n    }\n    profilePic {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n    userTeamPrivacy {\n      __typename\n      isPrivacyEnabled\n      message\n    }\n    referralCode\n    isMobileVerified\n    mobileNumber\n    skillScore {\n      __typename\n      totalScore\n      matchesRemaining\n    }\n    userGuid\n    userLocation\n    relationStatus\n    countOfFollowers {\n      __typename\n      count\n    }\n    countOfFollowing {\n      __typename\n      count\n    }\n    careerStats(showSkillScore: \$showSkillScore) {\n      __typename\n      you\n      opp\n      statName\n      statType\n      youDisplayName\n      oppDisplayName\n    }\n    recentPerformance(sites: \$sites) {\n      __typename\n      recentMatches(limit: \$limit, after: \$after) {\n        __typename\n        ...GRecentPerformance\n      }\n    }\n    recentCommonMatches(sites: \$sites) {\n      __typename\n      commonMatchesStats {\n        __typename\n        commonMatchesCount\n        commonStats {\n          __typename\n          you\n          opp\n          statName\n          statType\n          youDisplayName\n          oppDisplayName\n        }\n      }\n      commonMatches(limit: \$limit, after: \$after) {\n        __typename\n        edges {\n          __typename\n          ...GRecentCommonMatch\n        }\n      }\n    }\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n    Badges: awards(status: UNLOCKED) @include(if: \$isAwardsEnabled) {\n      __typename\n      totalAwards\n      AwardEdge: edges {\n        __typename\n        id\n        tag {\n          __typename\n          src\n        }\n        isSeen\n        image {\n          __typename\n          src\n        }\n        awardType\n        labelDisplayName\n        tierType\n      }\n    }\n  }\n}\nfragment GRecentPerformance on PaginatedRecentMatches {\n  __typename\n  edges {\n    __typename\n    id\n    tour {\n      __typename\n      id\n    }\n    name\n    startTime\n    userTeamsCount\n    dreamTeamPoints\n    roundResult\n    slug\n    displayName\n    squads {\n      __typename\n      flag {\n        __typename\n        src\n      }\n      shortName\n    }\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n}\nfragment GRecentCommonMatch on RecentCommonMatch {\n  __typename\n  id\n  name\n  startTime\n  slug\n  displayName\n  squads {\n    __typename\n    flag {\n      __typename\n      src\n    }\n    shortName\n  }\n  roundResult\n  youTeamSummary {\n    __typename\n    displayName\n    teamsCount\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n  oppTeamSummary {\n    __typename\n    displayName\n    teamsCount\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n  tour {\n    __typename\n    id\n  }\n}")

    /**
     * Must stay "profileQuery" to match the operation named in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationLabel = object : OperationLabel {
      override fun name(): String  = "profileQuery"
    }
  }

}
