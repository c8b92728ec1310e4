/*
 * Defines an Apollo GraphQL query that fetches one user's profile by username, along with Kotlin
 * models for parts of its response. The query's limit and after variables page through mutual
 * follows, mutual followers and common matches. Each nested data class keeps a RESPONSE_FIELDS
 * array. Its invoke(reader) reads fields by index from that array, and its marshaller() writes
 * them back by the same indices, so the array order, the read order and the write order must stay
 * aligned. Mapper() wraps invoke so Apollo can build the model from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The class takes no constructor arguments, and Data serves as both the raw and the wrapped result
 * type.
 */
class ProfileQuery() : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  companion object {
    /**
     * The ${'$'} template emits a literal dollar sign, so the string holds GraphQL variables such
     * as $limit. One limit and after pair is shared by mutualFollows, mutualFollowers and
     * commonMatches, so a single page size and cursor apply to all three. videoTemplates and
     * contributedVideos are fixed at 20 items.
     */
    val QUERY_DOCUMENT: String =
        "query dream11Profile(${'$'}username: String, ${'$'}limit: Int, ${'$'}after: String) {\n  user(username: ${'$'}username) {\n    __typename\n    userPrivateData {\n      __typename\n      ... userPrivateAttrs\n      mutualFollows(limit: ${'$'}limit, after: ${'$'}after) {\n        __typename\n        ... collectionLinkList\n      }\n      mutualFollowers(limit: ${'$'}limit, after: ${'$'}after) {\n        __typename\n        ... collectionLinkList\n      }\n    }\n    id\n    fullName\n    username\n    isVerified\n    profilePhoto {\n      __typename\n      src\n    }\n    profileCoverImage {\n      __typename\n      src\n    }\n    location {\n      __typename\n      name\n    }\n    bio\n    isFollowed\n    isFollowedBy\n    videoTemplates(limit: 20, templateStatus: PUBLISHED) {\n      __typename\n      totalCount\n      ... videoTemplatesListData\n    }\n    contributedVideos: videos(limit: 20, options: {bucket: {eq: true}}) {\n      __typename\n      totalCount\n      ... videoLinkList\n    }\n    collections {\n      __typename\n      ... collectionLinkList\n    }\n    followerCount\n    followingCount\n    muteUserPrivileges\n    allowedSessionPrivileges\n    activeFortune {\n      __typename\n      id\n      resourceUrl\n    }\n    userAffiliatedBadges {\n      __typename\n      id\n      name\n      image {\n        __typename\n        src\n      }\n    }\n    authorAffiliatedBadges {\n      __typename\n      ... userAffiliatedBadgeInfo\n    }\n    officialTick {\n      __typename\n      src\n    }\n    commonMatchesStats {\n      __typename\n      totalMatches\n      totalMatchesWon\n    }\n    commonMatches(limit: ${'$'}limit, after: ${'$'}after) {\n      __typename\n      edges {\n        __typename\n        cursor\n        node {\n          __typename\n          ... on Event {\n            id\n            name\n            type\n            sport\n            isLive\n            isUpcoming\n            isResult\n            stats\n            startTime\n            resources {\n              __typename\n              avatar { __typename src }\n              cricketJerseyA { __typename title src }\n              cricketJerseyB { __typename title src }\n            }\n            competitors { __typename displayNames { __typename sex name sourceName isPrimary type languageCode } id name shortName mapping gender countryCode captainPlayer }\n            selectedPlayer {\n              __typename\n              player { __typename id name image{ __typename src }}\n            }\n            m11MatchUserPortfolio {\n              __typename\n              id\n              selectedCaptainPlayer {\n                __typename\n                player { __typename name }\n              }\n              selectedViceCaptainPlayer {\n                __typename\n                player { __typename name }\n              }\n            }\n          }\n        }\n      }\n      pageInfo {\n        __typename\n        endCursor\n        hasNextPage\n      }\n    }\n  }\n}"

    /**
     * The returned name equals the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "dream11Profile"
    }
  }

  override fun operationName(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both properties are non-null, and __typename defaults to "Artwork" when the constructor is
   * called without it.
   */
  data class Image(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes __typename at index 0 and src at index 1, the same positions that invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * In each forString call the fourth argument is false, which marks the field as
       * non-optional. This matches the non-null properties and the !! reads below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image = reader.run {
        // The !! throws a NullPointerException if the reader yields no value, so a response
        // missing either field fails to parse instead of producing a partial Image.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Image(__typename, src)
      }

      /**
       * Lets callers pass this model's parser where Apollo expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { reader -> Image.invoke(reader)
      }
    }
  }

  /**
   * Has the same two-field layout and parsing rules as Image. It matches the officialTick
   * selection in the query, which asks only for src.
   */
  data class OfficialTick(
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

      operator fun invoke(reader: ResponseReader): OfficialTick = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        OfficialTick(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { reader ->
          OfficialTick.invoke(reader)
      }
    }
  }

  /**
   * Has the same two-field layout as Image and OfficialTick, with the same non-null rule for both
   * fields.
   */
  data class ProfilePic(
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

      operator fun invoke(reader: ResponseReader): ProfilePic = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        ProfilePic(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { reader ->
          ProfilePic.invoke(reader)
      }
    }
  }

  /**
   * Groups the commonMatchesStats and commonMatches selections; either may be null.
   */
  data class RecentCommonMatches(
    val __typename: String = "RecentCommonMatches",
    val commonMatchesStats: CommonMatchesStats?,
    val commonMatches: CommonMatches?
  ) {
    /**
     * For a null nested object, the safe call passes null to writeObject in place of a marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], commonMatchesStats?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], commonMatches?.marshaller())
    }

    companion object {
      /**
       * The nested objects are declared optional (true), in line with their nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null, true, null),
        // commonMatches takes the query's limit and after variables as arguments
        ResponseField.forObject("commonMatches", "commonMatches",
            mapOf("limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
                "after" to mapOf("kind" to "Variable", "variableName" to "after")), true, null)
      )

      /**
       * Reads __typename strictly with !!, but reads the two nested objects without !!, so only
       * __typename is required.
       */
      operator fun invoke(reader: ResponseReader): RecentCommonMatches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Parsing of the stats object is handed to CommonMatchesStats.invoke, which reads
        // totalMatches and totalMatchesWon as selected in the query.
        val commonMatchesStats = readObject<CommonMatchesStats>(RESPONSE_FIELDS[1]) { reader ->
          CommonMatchesStats.invoke(reader)
        }

        // CommonMatches.invoke parses the paged edges and pageInfo. The after cursor for the next
        // page comes from that endCursor.
        val commonMatches = readObject<CommonMatches>(RESPONSE_FIELDS[2]) { reader ->
          CommonMatches.invoke(reader)
        }

        // Arguments go in constructor order: typename, stats, then matches.
        RecentCommonMatches(__typename, commonMatchesStats, commonMatches)
      }

      /**
       * Wraps invoke so this model can be used as an Apollo field mapper.
       */
      fun Mapper(): ResponseFieldMapper<RecentCommonMatches> =
          ResponseFieldMapper { reader -> RecentCommonMatches.invoke(reader) }
    }
  }
}
