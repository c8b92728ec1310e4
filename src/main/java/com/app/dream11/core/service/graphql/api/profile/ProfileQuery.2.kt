/*
 * Defines the Profile GraphQL operation, which fetches the profile's award badges, and converts
 * its response between Apollo reader and writer form and Kotlin objects. Badges holds the award
 * total and a list of AwardEdge entries, and each AwardEdge holds one award's fields along with
 * its Tag and Image objects. Reading goes top-down: Badges.invoke hands each list item's reader to
 * AwardEdge.invoke, which in turn builds Tag and Image from nested readers. Writing mirrors this
 * through nested marshaller calls. In each type, reading and writing share one RESPONSE_FIELDS
 * array, so an index names the same field in both directions.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.TierType

/**
 * Uses ProfileQuery.Data as both the data and the result type, and takes plain Operation.Variables
 * because the query document declares no variables.
 */
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "Profile"
        }

        /**
         * The document selects profileAwardBadges and spreads the AwardsFields fragment over each
         * edge, and the AwardEdge properties below follow that fragment's selection.
         */
        val QUERY_DOCUMENT: String = ApolloUtility.generateQueryDocument(
            """
    query Profile  {
      profileAwardBadges {
        __typename
        totalAwards
        edges {
          __typename
          ...AwardsFields
        }
      }
    }
    fragment AwardsFields on Award {
      __typename
      id
      tag {
        __typename
        edges {
          node {
            __typename
            id
            name
          }
        }
      }
      isSeen
      image {
        __typename
        url
      }
      awardType
      labelDisplayName
      tierType
    }
    """
        )
    }
    /**
     * The default __typename of "Award" only matters when code builds an instance by hand, because
     * invoke always passes the value read from the response.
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
        fun marshaller(): ResponseFieldMarshaller {
            // Writes the fields in RESPONSE_FIELDS order, and each index must match the one invoke
            // reads, or a value would be written under another field's key.
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // A null tag list reaches the writer as null, and the safe call in the lambda then
                // skips the loop.
                writer.writeList(
                    RESPONSE_FIELDS[2], tag
                ) { values, listItemWriter ->
                    values?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeBoolean(RESPONSE_FIELDS[3], isSeen)
                writer.writeList(RESPONSE_FIELDS[4], image
                ) { values, listItemWriter ->
                    values?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                // Both enums are written as their rawValue string, which safeValueOf turns back
                // into an enum when the response is read.
                writer.writeString(RESPONSE_FIELDS[5], awardType.rawValue)
                writer.writeString(RESPONSE_FIELDS[6], labelDisplayName)
                writer.writeString(RESPONSE_FIELDS[7], tierType.rawValue)
            }
        }

        companion object {
            /**
             * The fourth argument of each ResponseField marks whether it may be null. Only tag and
             * isSeen are marked that way, which matches the two nullable properties.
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
             * Builds one AwardEdge from a response object. Each !! turns a missing required value
             * into a NullPointerException, so an award without labelDisplayName fails the whole
             * read. The trailing map with it!! turns the List<Tag?> into a List<Tag>, and it also
             * throws if any item is null. readNumber returns a Number, which toInt narrows.
             */
            operator fun invoke(reader: ResponseReader): AwardEdge {
                return AwardEdge(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readNumber(RESPONSE_FIELDS[1])!!.toInt(),
                    reader.readList<Tag>(
                        RESPONSE_FIELDS[2]
                    ) { listItemReader ->
                        listItemReader.readObject<Tag> { tagReader -> Tag(tagReader) }
                    }?.map { it!! },
                    reader.readBoolean(RESPONSE_FIELDS[3]),
                    reader.readList<Image>(
                        RESPONSE_FIELDS[4]
                    ) { listItemReader ->
                        listItemReader.readObject<Image> { imageReader -> Image(imageReader) }
                    }?.map { it!! }!!,
                    AwardType.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!),
                    reader.readString(RESPONSE_FIELDS[6])!!,
                    TierType.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!)
                )
            }

            /**
             * Wraps invoke so the parser can be passed wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<AwardEdge> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The awardEdge property is filled from the response key "edges", as RESPONSE_FIELDS[2]
     * declares.
     */
    data class Badges(
        val __typename: String = "AwardsResponse",
        val totalAwards: Int,
        val awardEdge: List<AwardEdge>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
                writer.writeList(
                    RESPONSE_FIELDS[2], awardEdge
                ) { values, listItemWriter ->
                    values?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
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
                    ResponseField.forList("edges", "edges", null, true, null)
                )

            /**
             * A missing edges list yields null, but a null item inside the list throws through
             * it!!. Each item's reader goes to AwardEdge.invoke.
             */
            operator fun invoke(reader: ResponseReader): Badges {
                return Badges(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readNumber(RESPONSE_FIELDS[1])!!.toInt(),
                    reader.readList<AwardEdge>(
                        RESPONSE_FIELDS[2]
                    ) { listItemReader ->
                        listItemReader.readObject<AwardEdge> { awardEdgeReader -> AwardEdge(awardEdgeReader) }
                    }?.map { it!! }
                )
            }

            /**
             * The items of the edges list are parsed by calling AwardEdge.invoke directly, not
             * through AwardEdge.Mapper.
             */
            fun Mapper(): ResponseFieldMapper<Badges> = ResponseFieldMapper { invoke(it) }
        }
    }
}
