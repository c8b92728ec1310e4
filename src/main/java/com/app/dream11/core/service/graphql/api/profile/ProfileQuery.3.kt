/*
 * Defines the GraphQL operation named Profile for the Apollo client: it supplies the query text,
 * the operation name and the two variables, and it hands Apollo a mapper that turns the response
 * into Data. Each nested data class reads its fields from a ResponseReader in the index order of
 * its own RESPONSE_FIELDS array. Its marshaller writes the same fields back through the same
 * indices. Parent objects build children through the child's invoke, so parsing runs top-down from
 * Data.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.StatType

/**
 * Both constructor values travel to the server only through variables(); the query declares both
 * as non-null, so neither may be left out.
 */
class ProfileQuery(val maxConnectors: Int, val viewProfileRequest: ViewProfileRequest) :
        Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

    override fun operationName(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the parsed data unchanged, so the response type and the wrapped type are the same
     * Data class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Builds a new anonymous Variables object on every call, and valueMap re-serializes the
     * request each time it is read.
     */
    override fun variables(): Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val serializedRequest = ViewProfileRequest.Serializer.serialize(viewProfileRequest)
            // These keys must match the $maxConnectors and $viewProfileRequest names declared in
            // QUERY_DOCUMENT, or the server will not bind them.
            return mapOf("maxConnectors" to maxConnectors,
                "viewProfileRequest" to serializedRequest)
        }
    }

    /**
     * Creates a fresh Data mapper on each call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * One entry of the careerStats selection: the stat values for both sides are kept as strings,
     * and only the two display names may be null.
     */
    data class CareerStat(
            val __typename: String = "CareerStat",
            val you: String,
            val opp: String,
            val statName: String,
            val statType: StatType,
            val youDisplayName: String?,
            val oppDisplayName: String?
    ) {
        // Writes each property to the field at the same index the reader uses; statType is written
        // as its rawValue string, not as the enum object.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@CareerStat.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@CareerStat.you)
                writer.writeString(RESPONSE_FIELDS[2], this@CareerStat.opp)
                writer.writeString(RESPONSE_FIELDS[3], this@CareerStat.statName)
                writer.writeString(RESPONSE_FIELDS[4], this@CareerStat.statType.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], this@CareerStat.youDisplayName)
                writer.writeString(RESPONSE_FIELDS[6], this@CareerStat.oppDisplayName)
            }
        }

        companion object {
            /**
             * Reads the fields in RESPONSE_FIELDS order; the !! on each non-optional field throws
             * a NullPointerException if the response left that field null.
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
             * The fourth argument of each entry is the optional flag: only youDisplayName and
             * oppDisplayName (indices 5 and 6) are optional. The reader and the marshaller both
             * depend on this index order, so reordering the array changes which value goes into
             * which field.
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
             * Wraps invoke as a ResponseFieldMapper so that Apollo can build a CareerStat from a
             * reader.
             */
            fun Mapper(): ResponseFieldMapper<CareerStat> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * Holds a channel URL and its custom type; the type arrives as a string and is turned into
     * ChannelCustomType through safeValueOf.
     */
    data class ChannelInfo(
            val __typename: String = "ChannelInfo",
            val channelUrl: String,
            val customType: ChannelCustomType
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
                // Sends the enum as its rawValue, matching the string that invoke reads back.
                writer.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType.rawValue)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ChannelInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val channelUrl = reader.readString(RESPONSE_FIELDS[1])
                val customType = reader.readString(RESPONSE_FIELDS[2])
                // Both channelUrl and customType are non-optional, so a null in either one makes
                // the !! throw before safeValueOf is reached.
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

    /**
     * The default __typename is PaginatedCommonMatches, the GraphQL type name, not the class name.
     */
    data class CommonMatches(
            val __typename: String = "PaginatedCommonMatches",
            val edges: List<Edge>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
        writer.writeString(ProfileQuery.CommonMatches.Companion.RESPONSE_FIELDS[0], this@CommonMatches.__typename)
        // A null edges list is passed through as is; the safe call on values keeps the lambda from
        // failing when there is nothing to write.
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
                // Each list item is read as a nested object and built by Edge.invoke; the whole
                // list is null when the response has no edges field.
                val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Edge> { edgeReader ->
                        Edge.invoke(edgeReader)
                    }
                }
                // A missing list stays null, but a null element inside it throws. For example,
                // edges of [e1, null] fails at the second item instead of being filtered out.
                return CommonMatches(
                        __typename = __typename!!,
                        edges = edges?.map { it!! }
                )
            }

            /**
             * edges is the only optional field here, which is why the property type is
             * List<Edge>?.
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

    companion object {
        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = OperationName { "Profile" }

        /**
         * The ${'$'} pieces produce a literal dollar sign, so Kotlin does not treat $maxConnectors
         * as string interpolation. trimMargin removes everything up to and including each leading
         * pipe. The text passes maxConnectors only to matchSelections and viewProfileRequest only
         * to viewProfile. Every object selection asks for __typename, which the generated classes
         * read as a required field.
         */
        val QUERY_DOCUMENT: String = """
    |query Profile(${'$'}maxConnectors: Int!, ${'$'}viewProfileRequest: ViewProfileRequest!) {
    |  me {
    |    __typename
    |    auth0Id
    |    balances {
    |      __typename
    |      available {
    |        __typename
    |        amount
    |      }
    |      deposited {
    |        __typename
    |        amount
    |      }
    |      winnings {
    |        __typename
    |        amount
    |      }
    |    }
    |    bonus {
    |      __typename
    |      amount
    |      expiryDate
    |      expiryAmount
    |    }
    |    cashTransaction {
    |      __typename
    |      available {
    |        balance
    |      }
    |      years
    |      expiryDate
    |    }
    |    statistic {
    |      __typename
    |      matches
    |      winnings
    |      teams
    |      refers
    |    }
    |    viewProfile(viewProfileRequest:${'$'}viewProfileRequest) {
    |      __typename
    |      player {
    |        __typename
    |        careerStats {
    |          __typename
    |          you
    |          opp
    |          statName
    |          statType
    |          youDisplayName
    |          oppDisplayName
    |        }
    |        commonMatches {
    |          __typename
    |          edges {
    |            __typename
    |            node
    |          }
    |        }
    |        headToHeadStats {
    |          __typename
    |          statName
    |          statType
    |          careerValue
    |          careerDisplayValue
    |          headToHeadValue
    |          headToHeadDisplayValue
    |        }
    |        matchSelections(maxConnectors:${'$'}maxConnectors) {
    |          __typename
    |          pageInfo {
    |            __typename
    |            startCursor
    |            endCursor
    |            hasPreviousPage
    |            hasNextPage
    |          }
    |          edges {
    |            __typename
    |            node {
    |              __typename
    |              statType
    |              subType
    |              rank
    |            }
    |          }
    |        }
    |        seasonStatistics {
    |          __typename
    |          statType
    |          statName
    |          statValue
    |          statRank
    |        }
    |        profileSummary {
    |          __typename
    |          player {
    |            __typename
    |            profileLink
    |            playerId
    |            playerImageUrl
    |            fullName
    |            teamShortName
    |          }
    |          matchStats {
    |            __typename
    |            careerValue
    |            careerDisplayValue
    |            seasonValue
    |            seasonDisplayValue
    |            statName
    |            statType
    |          }
    |        }
    |      }
    |      game {
    |        __typename
    |        mainImageUrl
    |        squareImageUrl
    |        fullName
    |        displayName
    |        shortName
    |        metadata
    |        gameRankingScheme
    |        shareMessage
    |        shareDeeplink
    |      }
    |    }
    |  }
    |}
    """.trimMargin()
    }
}
