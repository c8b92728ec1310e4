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
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.TierType
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.Operation as GraphqlOperation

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
) : Query<ProfileQuery.Data, ProfileQuery.Data, GraphOperation.Variables> {
  /**
   * The same normalised text is shared by every instance, whatever its variables.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): GraphOperation.Variables  {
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
  private val variables: GraphOperation.Variables = object : GraphOperation.Variables() {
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
    val QUERY_DOCUMENT: String = QueryDocuments.minify("query profileQuery(\$userId: Int!, \$sites: [String!]!, \$limit: Int!, \$after: String!, \$isAwardsEnabled: Boolean!, \$showSkillScore: Boolean!) {\n  user(id: \$userId) {\n    __typename\n    id\n    teamName\n    name\n    coverPicColorCode\n    userType\n    coverPic {\n      __typename\n      src\n    }\n    profilePic {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n    userTeamPrivacy {\n      __typename\n      isPrivacyEnabled\n      message\n    }\n    referralCode\n    isMobileVerified\n    mobileNumber\n    skillScore {\n      __typename\n      totalScore\n      matchesRemaining\n    }\n    userGuid\n    userLocation\n    relationStatus\n    countOfFollowers {\n      __typename\n      count\n    }\n    countOfFollowing {\n      __typename\n      count\n    }\n    careerStats(showSkillScore: \$showSkillScore) {\n      __typename\n      you\n      opp\n      statName\n      statType\n      youDisplayName\n      oppDisplayName\n    }\n    recentPerformance(sites: \$sites) {\n      __typename\n      recentMatches(limit: \$limit, after: \$after) {\n        __typename\n        ...GRecentPerformance\n      }\n    }\n    recentCommonMatches(sites: \$sites) {\n      __typename\n      commonMatchesStats {\n        __typename\n        commonMatchesCount\n        commonStats {\n          __typename\n          you\n          opp\n          statName\n          statType\n          youDisplayName\n          oppDisplayName\n        }\n      }\n      commonMatches(limit: \$limit, after: \$after) {\n        __typename\n        edges {\n          __typename\n          ...GRecentCommonMatch\n        }\n      }\n    }\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n    Badges: awards(status: UNLOCKED) @include(if: \$isAwardsEnabled) {\n      __typename\n      totalAwards\n      AwardEdge: edges {\n        __typename\n        id\n        tag {\n          __typename\n          src\n        }\n        isSeen\n        image {\n          __typename\n          src\n        }\n        awardType\n        labelDisplayName\n        tierType\n      }\n    }\n  }\n}\nfragment GRecentPerformance on PaginatedRecentMatches {\n  __typename\n  edges {\n    __typename\n    id\n    tour {\n      __typename\n      id\n    }\n    name\n    startTime\n    userTeamsCount\n    dreamTeamPoints\n    roundResult\n    slug\n    displayName\n    squads {\n      __typename\n      flag {\n        __typename\n        src\n      }\n      shortName\n    }\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n}\nfragment GRecentCommonMatch on RecentCommonMatch {\n  __typename\n  id\n  name\n  startTime\n  slug\n  displayName\n  squads {\n    __typename\n    flag {\n      __typename\n      src\n    }\n    shortName\n  }\n  roundResult\n  youTeamSummary {\n    __typename\n    displayName\n    teamsCount\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n  oppTeamSummary {\n    __typename\n    displayName\n    teamsCount\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n  tour {\n    __typename\n    id\n  }\n}")

    /**
     * Must stay "profileQuery" to match the operation named in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationLabel = object : OperationLabel {
      override fun name(): String  = "profileQuery"
    }
  }

    /**
     * Each edge carries the AwardsFields fragment fields directly, in the order of its
     * RESPONSE_FIELDS.
     */
    data class AwardEdge(
        val __typename: String = "Award",
        val id: Int,
        val tag: List<Tag>?,
        val isSeen: Boolean?,
        val image: List<Image>,
        val awardType: AwardType,
        val labelDisplayName: String,
        val tierType: TierType
    ) {
        /**
         * Writes in the same field order that invoke reads, so a marshalled edge can be read back
         * by Mapper.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeList(RESPONSE_FIELDS[2], tag
                ) { values, listItemWriter ->
                    values?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeBoolean(RESPONSE_FIELDS[3], isSeen)
                writer.writeList(RESPONSE_FIELDS[4], image
                ) { values, listItemWriter ->
                    values?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                // Enums are written as their raw strings, the same form invoke reads with
                // readString.
                writer.writeString(RESPONSE_FIELDS[5], awardType.rawValue)
                writer.writeString(RESPONSE_FIELDS[6], labelDisplayName)
                writer.writeString(RESPONSE_FIELDS[7], tierType.rawValue)
            }
        }

        companion object {
            /**
             * Indexes are fixed: marshaller and invoke address fields by position, so reordering
             * this array breaks both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ), ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forList("tag", "tag", null, true, null),
                    ResponseField.forBoolean(
                        "isSeen",
                        "isSeen",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forList("image", "image", null, false, null),
                    ResponseField.forEnum(
                        "awardType",
                        "awardType",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "labelDisplayName",
                        "labelDisplayName",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forEnum(
                        "tierType",
                        "tierType",
                        null,
                        false,
                        null
                    )
                )

            /**
             * Throws NullPointerException if any non-null field is absent, including a null item
             * inside tag or image. tag and isSeen alone may be null, and only tag may be a missing
             * list.
             */
            operator fun invoke(reader: ResponseReader): AwardEdge {
                return AwardEdge(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                    reader.readList<Tag>(RESPONSE_FIELDS[2]
                    ) { listItemReader ->
                        listItemReader.readObject<Tag> { tagReader -> Tag(tagReader) }
                    }?.map { it!! },
                    reader.readBoolean(RESPONSE_FIELDS[3]),
                    reader.readList<Image>(RESPONSE_FIELDS[4]
                    ) { listItemReader ->
                        listItemReader.readObject<Image> { imageReader -> Image(imageReader) }
                    }?.map { it!! }!!,
                    AwardType.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!),
                    reader.readString(RESPONSE_FIELDS[6])!!,
                    TierType.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!)
                )
            }

            /**
             * Adapter so Apollo can parse an edge through invoke.
             */
            fun Mapper(): ResponseFieldMapper<AwardEdge> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Top-level profileAwardBadges result: the award count plus the list of award edges.
     */
    data class Badges(
        val __typename: String = "AwardsResponse",
        val totalAwards: Int,
        val awardEdge: List<AwardEdge>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // totalAwards is written from the field, not from the size of awardEdge.
                writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
                writer.writeList(RESPONSE_FIELDS[2], awardEdge
                ) { values, listItemWriter ->
                    values?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Order matches the index use in marshaller and invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
                    ResponseField.forList("AwardEdge", "edges", null, true, null)
                )

            /**
             * A missing edges list gives null, but a null item inside it throws
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Badges {
                return Badges(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                    reader.readList<AwardEdge>(RESPONSE_FIELDS[2]
                    ) { listItemReader ->
                        listItemReader.readObject<AwardEdge> { awardEdgeReader -> AwardEdge(awardEdgeReader) }
                    }?.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Badges> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class CareerStat(
            val __typename: String = "CareerStat",
            val you: String,
            val opp: String,
            val statName: String,
            val statType: StatType,
            val youDisplayName: String?,
            val oppDisplayName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@CareerStat.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@CareerStat.you)
                writer.writeString(RESPONSE_FIELDS[2], this@CareerStat.opp)
                writer.writeString(RESPONSE_FIELDS[3], this@CareerStat.statName)
                // The enum is written as its raw string, the same form invoke reads back and
                // passes to safeValueOf.
                writer.writeString(RESPONSE_FIELDS[4], this@CareerStat.statType.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], this@CareerStat.youDisplayName)
                writer.writeString(RESPONSE_FIELDS[6], this@CareerStat.oppDisplayName)
            }
        }

        companion object {
            /**
             * Reads fields in RESPONSE_FIELDS order. Every field declared non-optional is forced
             * with !!, so a missing you, opp, statName or statType throws. The two display names
             * stay nullable.
             */
            operator fun invoke(reader: ResponseReader): CareerStat {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val you = reader.readString(RESPONSE_FIELDS[1])
                val opp = reader.readString(RESPONSE_FIELDS[2])
                val statName = reader.readString(RESPONSE_FIELDS[3])
                val statType = reader.readString(RESPONSE_FIELDS[4])
                val youDisplayName = reader.readString(RESPONSE_FIELDS[5])
                val oppDisplayName = reader.readString(RESPONSE_FIELDS[6])
                return CareerStat(
                        __typename = __typename!!,
                        you = you!!,
                        opp = opp!!,
                        statName = statName!!,
                        statType = StatType.safeValueOf(statType!!),
                        youDisplayName = youDisplayName,
                        oppDisplayName = oppDisplayName
                )
            }

            /**
             * The fifth argument marks a field optional. It must agree with the nullability of the
             * matching property, because non-optional fields are forced with !! on read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forString("__typename",
                        "__typename", null, false, null),
                            ResponseField.forString("you", "you", null, false, null),
                            ResponseField.forString("opp", "opp", null, false, null),
                            ResponseField.forString("statName", "statName", null, false, null),
                            ResponseField.forEnum("statType", "statType", null, false, null),
                            ResponseField.forString("youDisplayName", "youDisplayName", null, true,
                        null),
                            ResponseField.forString("oppDisplayName", "oppDisplayName", null, true,
                        null))

            /**
             * Wraps the reader-based invoke so Apollo can map a response object into this type.
             */
            fun Mapper(): ResponseFieldMapper<CareerStat> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    data class ChannelInfo(
            val __typename: String = "ChannelInfo",
            val channelUrl: String,
            val customType: ChannelCustomType
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
                // Written as its raw string, so a round trip through safeValueOf gives back the
                // same value.
                writer.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType.rawValue)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ChannelInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val channelUrl = reader.readString(RESPONSE_FIELDS[1])
                val customType = reader.readString(RESPONSE_FIELDS[2])
                // A missing channelUrl or customType throws. customType is mapped from its string
                // through safeValueOf.
                return ChannelInfo(
                        __typename = __typename!!,
                        channelUrl = channelUrl!!,
                        customType = ChannelCustomType.safeValueOf(customType!!)
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forString("__typename",
                        "__typename", null, false, null),
                            ResponseField.forString("channelUrl", "channelUrl", null, false,
                        null),
                            ResponseField.forEnum("customType", "customType", null, false, null))

            fun Mapper(): ResponseFieldMapper<ChannelInfo> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    data class CommonMatches(
            val __typename: String = "PaginatedCommonMatches",
            val edges: List<Edge>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
        writer.writeString(ProfileQuery.CommonMatches.Companion.RESPONSE_FIELDS[0], this@CommonMatches.__typename)
        // A null edges list is passed through unchanged, while each present edge writes itself
        // with its own marshaller.
        writer.writeList(ProfileQuery.CommonMatches.Companion.RESPONSE_FIELDS[1], this@CommonMatches.edges) { values, listItemWriter ->
          values?.forEach { edge ->
            listItemWriter.writeObject(edge.marshaller())
          }
        }
      }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): CommonMatches {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                // Each list item is read as an object and built by Edge.invoke.
                val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Edge> { edgeReader ->
                        Edge.invoke(edgeReader)
                    }
                }
                // A null edges list stays null, but a null element inside the list throws on !!.
                return CommonMatches(
                        __typename = __typename!!,
                        edges = edges?.map { it!! }
                )
            }

            /**
             * edges is optional, matching the nullable property, but its elements are not allowed
             * to be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forString("__typename",
                        "__typename", null, false, null),
                            ResponseField.forList("edges", "edges", null, true, null))

            fun Mapper(): ResponseFieldMapper<CommonMatches> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

  /**
   * The __typename default only applies to direct construction; invoke always passes the value
   * read from the response.
   */
  data class CommonMatchesStats(
    val __typename: String = "CommonMatchesStats",
    val commonMatchesCount: Int,
    val commonStats: List<CommonStat>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CommonMatchesStats.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@CommonMatchesStats.commonMatchesCount)
      // Each element is written through its own marshaller; a null list writes no items.
      writer.writeList(RESPONSE_FIELDS[2], this@CommonMatchesStats.commonStats) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * Order matters: marshaller and invoke address these fields by index, so inserting or
       * reordering entries pairs values with the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("commonMatchesCount", "commonMatchesCount", null, false, null),
        ResponseField.forList("commonStats", "commonStats", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CommonMatchesStats = reader.run {
        // Every field in this type is declared non-nullable, so a missing or null value throws a
        // NullPointerException rather than yielding a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val commonMatchesCount = readInt(RESPONSE_FIELDS[1])!!
        // The list and every element must be non-null; a single null entry makes the whole parse
        // throw instead of being dropped.
        val commonStats = readList<CommonStat>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<CommonStat> { reader ->
            CommonStat(reader)
          }
        }!!.map { it!! }
        CommonMatchesStats(
          __typename = __typename,
          commonMatchesCount = commonMatchesCount,
          commonStats = commonStats
        )
      }

      /**
       * Adapter that lets Apollo build this type from a ResponseFieldMapper by delegating to
       * invoke.
       */
      fun Mapper(): ResponseFieldMapper<CommonMatchesStats> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class CommonStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CommonStat.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CommonStat.you)
      writer.writeString(RESPONSE_FIELDS[2], this@CommonStat.opp)
      writer.writeString(RESPONSE_FIELDS[3], this@CommonStat.statName)
      writer.writeString(RESPONSE_FIELDS[4], this@CommonStat.statType.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], this@CommonStat.youDisplayName)
      writer.writeString(RESPONSE_FIELDS[6], this@CommonStat.oppDisplayName)
    }

    companion object {
      /**
       * Indexes 5 and 6 are the only nullable fields; they are read without !! and feed the
       * nullable display-name properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CommonStat = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val you = readString(RESPONSE_FIELDS[1])!!
        val opp = readString(RESPONSE_FIELDS[2])!!
        val statName = readString(RESPONSE_FIELDS[3])!!
        // The enum arrives as a raw string, and marshaller writes statType.rawValue back, so both
        // directions go through the string form.
        val statType = StatType.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
        val youDisplayName = readString(RESPONSE_FIELDS[5])
        val oppDisplayName = readString(RESPONSE_FIELDS[6])
        CommonStat(
          __typename = __typename,
          you = you,
          opp = opp,
          statName = statName,
          statType = statType,
          youDisplayName = youDisplayName,
          oppDisplayName = oppDisplayName
        )
      }

      fun Mapper(): ResponseFieldMapper<CommonStat> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class CountOfFollowers(
    val __typename: String = "Count",
    val count: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CountOfFollowers.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@CountOfFollowers.count)
    }

    companion object {
      /**
       * The count field is declared as a Double, so forDouble here must stay paired with
       * readDouble and writeDouble below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("count", "count", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CountOfFollowers = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readDouble(RESPONSE_FIELDS[1])!!
        CountOfFollowers(
          __typename = __typename,
          count = count
        )
      }

      fun Mapper(): ResponseFieldMapper<CountOfFollowers> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf<String, Any>("id" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "userId"
        )), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, so the !! throws if the response carries no user
        // object.
        val user = reader.readObject<User>(RESPONSE_FIELDS[0]) { objectReader ->
          User(objectReader)
        }!!
        return Data(user)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  data class CoverPic(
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

      operator fun invoke(reader: ResponseReader): CoverPic {
        // Both fields are required, and either !! throws a NullPointerException when the value is
        // absent.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return CoverPic(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<CoverPic> = ResponseFieldMapper.invoke { CoverPic(it) }
    }
  }

  data class CountOfFollowing(
    val __typename: String = "Count",
    val count: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("count", "count", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CountOfFollowing {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The count is a GraphQL Float, so whole numbers also arrive as Double, for example 12.0.
        val count = reader.readDouble(RESPONSE_FIELDS[1])!!
        return CountOfFollowing(__typename, count)
      }

      fun Mapper(): ResponseFieldMapper<CountOfFollowing> = ResponseFieldMapper.invoke { CountOfFollowing(it) }
    }
  }

  data class Edge(
    val __typename: String = "RecentCommonMatch",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the fragment's fields into this writer, keeping them flat in the edge object to
      // match how they are read back.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragment fields are read from this same reader rather than a nested object, so the
        // fragment's fields sit beside __typename in the edge's JSON.
        val fragments = Fragments(reader)
        return Edge(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { Edge(it) }
    }

    data class Fragments(
      val gRecentCommonMatch: GRecentCommonMatch
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(gRecentCommonMatch.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reading the fragment is keyed on __typename; the !! throws if no fragment data is
          // produced for this edge.
          val gRecentCommonMatch = reader.readFragment<GRecentCommonMatch>(RESPONSE_FIELDS[0]) { fragmentReader ->
            GRecentCommonMatch(fragmentReader)
          }!!
          return Fragments(gRecentCommonMatch)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }
  }

  data class Image(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes fields in the same order and with the same descriptors that invoke reads, so a
     * written object reads back equal.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * The order of entries is part of the contract: the marshaller and invoke read them by
       * index, so [0] must stay __typename and [1] must stay src. Both are declared non-optional
       * (false).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image = reader.run {
        // Both fields are required, so a null from the reader throws NullPointerException here
        // rather than building an Image with a missing src.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Image(__typename, src)
      }

      /**
       * Adapter so Apollo can call invoke through the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { reader -> Image.invoke(reader)
      }
    }
  }

  /**
   * Same shape and null rules as Image: __typename and src are both required.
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
   * Same shape and null rules as Image: __typename and src are both required.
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
   * Only __typename is required. Either nested object may be absent, and it is then held as null.
   */
  data class RecentCommonMatches(
    val __typename: String = "RecentCommonMatches",
    val commonMatchesStats: CommonMatchesStats?,
    val commonMatches: CommonMatches?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null field is passed to writeObject as null through the safe call, so absent objects
      // stay absent on write.
      writer.writeObject(RESPONSE_FIELDS[1], commonMatchesStats?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], commonMatches?.marshaller())
    }

    companion object {
      /**
       * Index order matters here too: [1] is commonMatchesStats and [2] is commonMatches, and both
       * are optional (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null, true, null),
        // commonMatches takes the query's limit and after variables as arguments
        ResponseField.forObject("commonMatches", "commonMatches",
            mapOf("limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
                "after" to mapOf("kind" to "Variable", "variableName" to "after")), true, null)
      )

      operator fun invoke(reader: ResponseReader): RecentCommonMatches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Because the field is optional, readObject can return null and the lambda is then not
        // used.
        val commonMatchesStats = readObject<CommonMatchesStats>(RESPONSE_FIELDS[1]) { reader ->
          CommonMatchesStats.invoke(reader)
        }

        val commonMatches = readObject<CommonMatches>(RESPONSE_FIELDS[2]) { reader ->
          CommonMatches.invoke(reader)
        }

        RecentCommonMatches(__typename, commonMatchesStats, commonMatches)
      }

      fun Mapper(): ResponseFieldMapper<RecentCommonMatches> =
          ResponseFieldMapper { reader -> RecentCommonMatches.invoke(reader) }
    }
  }

  data class RecentMatches(
    val __typename: String = "PaginatedRecentMatches",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // The typename is written before the fragment fields, in the same order that invoke
            // reads them back.
            this.fragments.marshaller().marshal(writer)
          }
    }

    companion object {
      /**
       * Only index 0 is read here; the fragment's own fields are read by Fragments from the same
       * reader.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): RecentMatches {
        // A missing typename throws NullPointerException, because the field is declared non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return RecentMatches(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<RecentMatches> {
        return ResponseFieldMapper { reader ->
          RecentMatches(reader)
        }
      }
    }

    data class Fragments(
      val gRecentPerformance: GRecentPerformance
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
              writer.writeFragment(this.gRecentPerformance.marshaller())
            }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The non-null assertion makes parsing throw if the reader yields no fragment object,
          // since a RecentMatches always carries one.
          val gRecentPerformance = reader.readFragment<GRecentPerformance>(RESPONSE_FIELDS[0])
              { reader ->
          GRecentPerformance.Mapper().map(reader)
              }!!
          return Fragments(gRecentPerformance)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            Fragments(reader)
          }
        }
      }
    }
  }

  data class RecentPerformance(
    val __typename: String = "RecentPerformance",
    val recentMatches: RecentMatches?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // A null recentMatches passes a null marshaller, which writes the field as null.
            writer.writeObject(RESPONSE_FIELDS[1], this.recentMatches?.marshaller())
          }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("recentMatches", "recentMatches", mapOf<String, Any>(
                  "limit" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "limit"
                  ),
                  "after" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "after"
                  )
                ), true, null))

      operator fun invoke(reader: ResponseReader): RecentPerformance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val recentMatches = reader.readObject<RecentMatches>(RESPONSE_FIELDS[1])
            { reader ->
              RecentMatches.Mapper().map(reader)
            }
        return RecentPerformance(__typename, recentMatches)
      }

      fun Mapper(): ResponseFieldMapper<RecentPerformance> {
        return ResponseFieldMapper { reader ->
          RecentPerformance(reader)
        }
      }
    }
  }

  data class SkillScore(
    val __typename: String = "SkillScore",
    val totalScore: Int?,
    val matchesRemaining: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.totalScore)
            writer.writeInt(RESPONSE_FIELDS[2], this.matchesRemaining)
          }
    }

    companion object {
      /**
       * These indices must stay aligned with the ones used in marshaller and invoke. Reordering
       * the array would pair values with the wrong field names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("totalScore", "totalScore", null, true, null),
            ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null))

      operator fun invoke(reader: ResponseReader): SkillScore {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val totalScore = reader.readInt(RESPONSE_FIELDS[1])
        // matchesRemaining is declared non-null, so a missing value throws here, while totalScore
        // may be null.
        val matchesRemaining = reader.readInt(RESPONSE_FIELDS[2])!!
        return SkillScore(__typename, totalScore, matchesRemaining)
      }

      fun Mapper(): ResponseFieldMapper<SkillScore> {
        return ResponseFieldMapper { reader ->
          SkillScore(reader)
        }
      }
    }
  }

  /**
   * The default typename matches the inline fragment on Artwork in the query document.
   */
  data class Tag(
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
            ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): Tag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Tag(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Tag> {
        return ResponseFieldMapper { reader ->
          Tag(reader)
        }
      }
    }
  }

  /**
   * Holds one user's profile. The nested objects are parsed by their own companion invoke()
   * functions.
   * A User built without an explicit __typename reports "Opponent", and the marshaller writes that
   * value back out.
   */
  data class User(
    val __typename: String = "Opponent",
    val id: Int,
    val teamName: String?,
    val name: String?,
    val coverPicColorCode: String?,
    val userType: UserType?,
    val coverPic: List<CoverPic>?,
    val profilePic: List<ProfilePic>?,
    val officialTick: List<OfficialTick>?,
    val userTeamPrivacy: UserTeamPrivacy?,
    val referralCode: String?,
    val isMobileVerified: Boolean,
    val mobileNumber: String?,
    val skillScore: SkillScore?,
    val userGuid: String?,
    val userLocation: String?,
    val relationStatus: MyConnectionStatus?,
    val countOfFollowers: CountOfFollowers?,
    val countOfFollowing: CountOfFollowing?,
    val careerStats: List<CareerStat>?,
    val recentPerformance: RecentPerformance?,
    val recentCommonMatches: RecentCommonMatches?,
    val channelInfo: ChannelInfo?,
    val badges: Badges?
  ) {
    /**
     * Writes the fields back into response shape using the same RESPONSE_FIELDS slots. Nested
     * objects and list items delegate to their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id and isMobileVerified are the only non-optional fields besides __typename, so they are
      // written without a null case.
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], coverPicColorCode)
      // Enums are written by rawValue, so a null enum is written as null.
      writer.writeString(RESPONSE_FIELDS[5], userType?.rawValue)
      // A null list writes null and an empty list writes an empty list. Each item is written as a
      // nested object.
      writer.writeList(RESPONSE_FIELDS[6], coverPic) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[7], profilePic) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[8], officialTick) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
      // A null object leaves the field null rather than writing an empty object.
      writer.writeObject(RESPONSE_FIELDS[9], userTeamPrivacy?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], referralCode)
      writer.writeBoolean(RESPONSE_FIELDS[11], isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[12], mobileNumber)
      writer.writeObject(RESPONSE_FIELDS[13], skillScore?.marshaller())
      writer.writeString(RESPONSE_FIELDS[14], userGuid)
      writer.writeString(RESPONSE_FIELDS[15], userLocation)
      writer.writeString(RESPONSE_FIELDS[16], relationStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[17], countOfFollowers?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[18], countOfFollowing?.marshaller())
      // The careerStats argument comes from the showSkillScore query variable. recentPerformance
      // and recentCommonMatches both read the same sites variable.
      writer.writeList(RESPONSE_FIELDS[19], careerStats) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[20], recentPerformance?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[21], recentCommonMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[22], channelInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[23], badges?.marshaller())
    }

    companion object {
      // Order matches the indices read in invoke()
      /**
       * Each entry's index is the slot the marshaller writes into, so adding, removing or
       * reordering entries means renumbering every writer call to match. The last entry reads the
       * schema field "awards" (with status UNLOCKED) under the response key "Badges". It is
       * fetched only when the isAwardsEnabled variable is true; otherwise badges stays null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forList("coverPic", "coverPic", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy", null, true, null),
        ResponseField.forString("referralCode", "referralCode", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forObject("skillScore", "skillScore", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("userLocation", "userLocation", null, true, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
        ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
        ResponseField.forList("careerStats", "careerStats", mapOf<String, Any>(
          "showSkillScore" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "showSkillScore"
          )
        ), true, null),
        ResponseField.forObject("recentPerformance", "recentPerformance", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sites"
          )
        ), true, null),
        ResponseField.forObject("recentCommonMatches", "recentCommonMatches", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sites"
          )
        ), true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        ResponseField.forObject("Badges", "awards", mapOf<String, Any>(
          "status" to "UNLOCKED"
        ), true, listOf(ResponseField.Condition.booleanCondition("isAwardsEnabled", false)))
      )

      operator fun invoke(reader: ResponseReader): User {
        // The "false" flag on fields 0, 1 and 11 marks them as required, so each of their reads
        // ends in !!. A null from the reader throws there instead of building a User with a
        // missing id or flag.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The reader hands back a general number, and toInt() narrows it to the Int the id
        // property declares.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val teamName = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        val coverPicColorCode = reader.readString(RESPONSE_FIELDS[4])
        // The enum arrives as its string name. A null string leaves userType null without calling
        // safeValueOf.
        val userType = (reader.readString(RESPONSE_FIELDS[5]))?.let {
          UserType.safeValueOf(it)
        }
        // Both the list and each element may be null. Each element is parsed with its own nested
        // reader.
        val coverPic = reader.readList(RESPONSE_FIELDS[6]) { reader1 ->
          reader1.readObject<CoverPic> { reader2 ->
            CoverPic.invoke(reader2)
          }
        }?.map { it!! }
        val profilePic = reader.readList(RESPONSE_FIELDS[7]) { reader1 ->
          reader1.readObject<ProfilePic> { reader2 ->
            ProfilePic.invoke(reader2)
          }
        }?.map { it!! }
        val officialTick = reader.readList(RESPONSE_FIELDS[8]) { reader1 ->
          reader1.readObject<OfficialTick> { reader2 ->
            OfficialTick.invoke(reader2)
          }
        }?.map { it!! }
        val userTeamPrivacy = reader.readObject<UserTeamPrivacy>(RESPONSE_FIELDS[9]) { reader1 ->
          UserTeamPrivacy.invoke(reader1)
        }
        val referralCode = reader.readString(RESPONSE_FIELDS[10])
        // isMobileVerified is non-null in User, so an absent value fails here rather than
        // defaulting to false.
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!
        val mobileNumber = reader.readString(RESPONSE_FIELDS[12])
        val skillScore = reader.readObject<SkillScore>(RESPONSE_FIELDS[13]) { reader1 ->
          SkillScore.invoke(reader1)
        }
        val userGuid = reader.readString(RESPONSE_FIELDS[14])
        val userLocation = reader.readString(RESPONSE_FIELDS[15])
        // Same pattern as userType. Only a non-null string reaches safeValueOf.
        val relationStatus = (reader.readString(RESPONSE_FIELDS[16]))?.let {
          MyConnectionStatus.safeValueOf(it)
        }
        val countOfFollowers = reader.readObject<CountOfFollowers>(RESPONSE_FIELDS[17]) { reader1 ->
          CountOfFollowers.invoke(reader1)
        }
        val countOfFollowing = reader.readObject<CountOfFollowing>(RESPONSE_FIELDS[18]) { reader1 ->
          CountOfFollowing.invoke(reader1)
        }
        val careerStats = reader.readList(RESPONSE_FIELDS[19]) { reader1 ->
          reader1.readObject<CareerStat> { reader2 ->
            CareerStat.invoke(reader2)
          }
        }?.map { it!! }
        val recentPerformance = reader.readObject<RecentPerformance>(RESPONSE_FIELDS[20]) { reader1 ->
          RecentPerformance.invoke(reader1)
        }
        val recentCommonMatches = reader.readObject<RecentCommonMatches>(RESPONSE_FIELDS[21]) { reader1 ->
          RecentCommonMatches.invoke(reader1)
        }
        val channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[22]) { reader1 ->
          ChannelInfo.invoke(reader1)
        }
        val badges = reader.readObject<Badges>(RESPONSE_FIELDS[23]) { reader1 ->
          Badges.invoke(reader1)
        }
        // Named arguments keep this call correct even if the constructor's parameter order drifts
        // from the field order.
        return User(
          __typename = __typename,
          id = id,
          teamName = teamName,
          name = name,
          coverPicColorCode = coverPicColorCode,
          userType = userType,
          coverPic = coverPic,
          profilePic = profilePic,
          officialTick = officialTick,
          userTeamPrivacy = userTeamPrivacy,
          referralCode = referralCode,
          isMobileVerified = isMobileVerified,
          mobileNumber = mobileNumber,
          skillScore = skillScore,
          userGuid = userGuid,
          userLocation = userLocation,
          relationStatus = relationStatus,
          countOfFollowers = countOfFollowers,
          countOfFollowing = countOfFollowing,
          careerStats = careerStats,
          recentPerformance = recentPerformance,
          recentCommonMatches = recentCommonMatches,
          channelInfo = channelInfo,
          badges = badges
        )
      }

      /**
       * Wraps invoke() as a ResponseFieldMapper so the type can be passed wherever a mapper is
       * expected. Each call builds a new mapper.
       */
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke { reader ->
        User.invoke(reader)
      }
    }
  }

  /**
   * __typename defaults to "UserTeamPrivacy", so a caller can build one without supplying it.
   * Parsed instances take whatever the response carries.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {
    /**
     * Writes the three fields in the same index order invoke() reads them. The two nullable fields
     * are passed through even when null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this.isPrivacyEnabled)
      writer.writeString(RESPONSE_FIELDS[2], this.message)
    }

    companion object {
      /**
       * The marshaller writes and invoke() reads by these same indices. Reordering entries changes
       * both sides at once, but any hard-coded index elsewhere must follow.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPrivacyEnabled", "isPrivacyEnabled", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UserTeamPrivacy {
        // __typename is the only required field here. A missing value throws, while
        // isPrivacyEnabled and message stay nullable.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isPrivacyEnabled = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])
        return UserTeamPrivacy(
          __typename = __typename,
          isPrivacyEnabled = isPrivacyEnabled,
          message = message
        )
      }

      fun Mapper(): ResponseFieldMapper<UserTeamPrivacy> = ResponseFieldMapper.invoke { reader ->
        UserTeamPrivacy.invoke(reader)
      }
    }
  }
}
