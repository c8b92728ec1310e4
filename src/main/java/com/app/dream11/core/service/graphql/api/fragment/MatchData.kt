/*
 * Converts one GraphQL Match object from a response into Kotlin values and back again. Each class
 * reads its fields from a ResponseReader in its companion's invoke and writes them through
 * marshaller(). Both methods address the fields by position in a private RESPONSE_FIELDS array.
 * MatchData holds the scalar fields and owns nested holder classes for the tour, the squads with
 * their flag lists, the highlight, the broadcast artwork and the network info. Fragment spreads
 * live in Fragments holders that share their parent's reader or writer, so their fields sit in the
 * same JSON object. FRAGMENT_DEFINITION is the query text that the field arrays and nested classes
 * mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date

/**
 * Immutable result of the MatchData fragment. Non-null properties are required by invoke. Nullable
 * ones are either nullable in the schema or only selected when a query flag includes them. For
 * example, joinedContestsCount, winningsAmount and noOfTeams are only selected when showJoinCount
 * is true.
 */
data class MatchData(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val joinedContestsCount: Int?,
        val winningsAmount: Double?,
        val noOfTeams: Int?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?,
        val myNetworkInfo: MyNetworkInfo?,
        val fragments: Fragments
) {
    /**
     * Writes each property under the RESPONSE_FIELDS entry with the same index that invoke reads.
     * Adding or moving a field means changing the array, this method and invoke together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeString(RESPONSE_FIELDS[2], name)
        // The cast is needed because writeCustom takes only a CustomTypeField. The Date is
        // converted to its wire form by the adapter registered for CustomType.DATE.
        it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        it.writeString(RESPONSE_FIELDS[4], matchDetail)
        it.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
        it.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
        it.writeInt(RESPONSE_FIELDS[7], noOfTeams)
        // Enums are written as their rawValue string, which is the same text invoke passes to
        // safeValueOf when reading.
        it.writeString(RESPONSE_FIELDS[8], status.rawValue)
        it.writeString(RESPONSE_FIELDS[9], lineupStatus?.rawValue)
        it.writeBoolean(RESPONSE_FIELDS[10], isFantasyLiveMatchAvailable)
        it.writeObject(RESPONSE_FIELDS[11], matchHighlight?.marshaller())
        // Each Squad is written as a nested object by its own marshaller, keeping list order.
        it.writeList(RESPONSE_FIELDS[12], squads) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        it.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
        it.writeObject(RESPONSE_FIELDS[14], liveBroadcast?.marshaller())
        it.writeObject(RESPONSE_FIELDS[15], myNetworkInfo?.marshaller())
        // The spread's fields go into this same writer rather than under a key of their own, so
        // they land in the Match object beside the fields above.
        fragments.marshaller().marshal(it)
    }

    companion object {
        /**
         * Builds a MatchData from a reader positioned on a Match object. Each !! turns a missing
         * required field into a NullPointerException instead of a half-filled object.
         */
        operator fun invoke(reader: ResponseReader): MatchData = reader.run {
            // Nullable properties take the reader's value as is. status must be present before it
            // is mapped through MatchStatus.safeValueOf, while a null lineupStatus skips the
            // mapping. squads uses !!.map { it!! }, so a null list or any null element throws.
            // tour is required, but matchHighlight, liveBroadcast and myNetworkInfo may be null.
            MatchData(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1])!!,
                    name = readString(RESPONSE_FIELDS[2])!!,
                    startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    matchDetail = readString(RESPONSE_FIELDS[4]),
                    joinedContestsCount = readInt(RESPONSE_FIELDS[5]),
                    winningsAmount = readDouble(RESPONSE_FIELDS[6]),
                    noOfTeams = readInt(RESPONSE_FIELDS[7]),
                    status = readString(RESPONSE_FIELDS[8])!!.let { MatchStatus.safeValueOf(it) },
                    lineupStatus = readString(RESPONSE_FIELDS[9])?.let { RoundLineupStatus.safeValueOf(it) },
                    isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[10]),
                    matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[11]) { reader ->
                        MatchHighlight(reader)
                    },
                    squads = readList<Squad>(RESPONSE_FIELDS[12]) { reader ->
                        reader.readObject<Squad> { reader ->
                            Squad(reader)
                        }
                    }!!.map { it!! },
                    tour = readObject<Tour>(RESPONSE_FIELDS[13]) { reader ->
                        Tour(reader)
                    }!!,
                    liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[14]) { reader ->
                        LiveBroadcast(reader)
                    },
                    myNetworkInfo = readObject<MyNetworkInfo>(RESPONSE_FIELDS[15]) { reader ->
                        MyNetworkInfo(reader)
                    },
                    fragments = Fragments(reader)
            )
        }

        /**
         * GraphQL text for this fragment, spread into the operations that use it. Those operations
         * must declare showJoinCount, fetchNetworkInMatchData and fetchNotificationData. The
         * ${'$'} form puts a literal dollar sign into the raw string, and trimIndent strips the
         * shared leading spaces. The selections here must stay in step with RESPONSE_FIELDS and
         * with the nested classes.
         */
        val FRAGMENT_DEFINITION: String = """
                fragment MatchData on Match {
                  __typename
                  id
                  name
                  startTime
                  matchDetail
                  joinedContestsCount @include(if: ${'$'}showJoinCount)
                  winningsAmount @include(if: ${'$'}showJoinCount)
                  noOfTeams @include(if: ${'$'}showJoinCount)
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
                  myNetworkInfo @include(if: ${'$'}fetchNetworkInMatchData) {
                    __typename
                    ...NetworkInfoFragment
                  }
                  ...GUserSubscribedNotification @include(if: ${'$'}fetchNotificationData)
                }
        """.trimIndent()

        /**
         * Wraps invoke as a ResponseFieldMapper for callers that take the mapper interface rather
         * than a reader.
         */
        fun Mapper(): ResponseFieldMapper<MatchData> = ResponseFieldMapper { invoke(it) }

        private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.forString("matchDetail", "matchDetail", null, true, null), ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))), ResponseField.forDouble("winningsAmount", "winningsAmount", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))), ResponseField.forInt("noOfTeams", "noOfTeams", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null), ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null), ResponseField.forList("squads", "squads", null, false, null), ResponseField.forObject("tour", "tour", null, false, null), ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null), ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true, listOf(ResponseField.Condition.booleanCondition("fetchNetworkInMatchData", false))), ResponseField.forString("__typename", "__typename", null, false, null))
    }

    /**
     * Holds the GUserSubscribedNotification spread, which is only selected when
     * fetchNotificationData is true, so it is nullable.
     */
    data class Fragments(
            val gUserSubscribedNotification: GUserSubscribedNotification?
    ) {
        /**
         * Passes the spread's marshaller to the writer, or null when the spread was not read.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(gUserSubscribedNotification?.marshaller())
        }

        companion object {
            /**
             * Reads from the parent Match reader rather than a nested one, because a spread's
             * fields belong to the same object.
             */
            operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                Fragments(
                        gUserSubscribedNotification = readFragment<GUserSubscribedNotification>(RESPONSE_FIELDS[0]) { reader ->
                            GUserSubscribedNotification(reader)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.booleanCondition("fetchNotificationData", false))))
        }
    }

    /**
     * Tour selection whose four fields are all required. invoke throws a NullPointerException if
     * any of them is null in the response.
     */
    data class Tour(
            val __typename: String = "Tour",
            val id: Int,
            val name: String,
            val slug: String
    ) {
        /**
         * Writes in the same index order that invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeInt(RESPONSE_FIELDS[1], id)
            it.writeString(RESPONSE_FIELDS[2], name)
            it.writeString(RESPONSE_FIELDS[3], slug)
        }

        companion object {
            /**
             * The __typename is taken from the response, so the "Tour" default only applies when a
             * Tour is built by hand.
             */
            operator fun invoke(reader: ResponseReader): Tour = reader.run {
                Tour(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readInt(RESPONSE_FIELDS[1])!!,
                        name = readString(RESPONSE_FIELDS[2])!!,
                        slug = readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }

            /**
             * Every descriptor has optional set to false, matching the !! on each read.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("slug", "slug", null, false, null))
        }
    }

    /**
     * Highlight text and colour, both required once the highlight is present. The highlight object
     * itself is optional on MatchData.
     */
    data class MatchHighlight(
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
            /**
             * Reads the three fields by index. A null text or color throws rather than producing
             * an empty highlight.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight = reader.run {
                MatchHighlight(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        text = readString(RESPONSE_FIELDS[1])!!,
                        color = readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("text", "text", null, false, null), ResponseField.forString("color", "color", null, false, null))
        }
    }

    /**
     * Carries only the typename plus the NetworkInfoFragment spread. The whole object is selected
     * only when fetchNetworkInMatchData is true, which is why MatchData holds it as nullable.
     */
    data class MyNetworkInfo(
            val __typename: String = "MyNetworkInfo",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The spread's fields are written into the same object right after __typename.
            fragments.marshaller().marshal(it)
        }

        companion object {
            /**
             * Fragments is built from the same reader as this object, so the NetworkInfoFragment
             * fields are read from the myNetworkInfo object itself.
             */
            operator fun invoke(reader: ResponseReader): MyNetworkInfo = reader.run {
                MyNetworkInfo(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }

        /**
         * Unlike the outer Fragments, this spread has no condition, so networkInfoFragment is
         * non-null and invoke requires it with !!.
         */
        data class Fragments(
                val networkInfoFragment: NetworkInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(networkInfoFragment.marshaller())
            }

            companion object {
                /**
                 * A response where myNetworkInfo is present but the spread reads as null stops
                 * here with a NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            networkInfoFragment = readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
                                NetworkInfoFragment(reader)
                            }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

                /**
                 * No condition list, so the spread is always expected inside myNetworkInfo.
                 */
                private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forFragment("__typename", "__typename", null))
            }
        }
    }

    /**
     * One team of the match. squadColorPalette and fullName may be null. flag and flagWithName are
     * required lists whose elements must all be non-null.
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
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], squadColorPalette)
            it.writeInt(RESPONSE_FIELDS[2], id)
            it.writeString(RESPONSE_FIELDS[3], name)
            it.writeString(RESPONSE_FIELDS[4], shortName)
            // Each Flag, and on the next line each FlagWithName, is written as its own nested
            // object in list order.
            it.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            it.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            it.writeString(RESPONSE_FIELDS[7], fullName)
        }

        companion object {
            /**
             * Nested lists are read element by element, with each element read as an object. For
             * example, a squad whose flag list is [null] throws at it!!, and so does a squad with
             * a missing flagWithName list.
             */
            operator fun invoke(reader: ResponseReader): Squad = reader.run {
                Squad(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        squadColorPalette = readString(RESPONSE_FIELDS[1]),
                        id = readInt(RESPONSE_FIELDS[2])!!,
                        name = readString(RESPONSE_FIELDS[3])!!,
                        shortName = readString(RESPONSE_FIELDS[4])!!,
                        flag = readList<Flag>(RESPONSE_FIELDS[5]) { reader ->
                            reader.readObject<Flag> { reader ->
                                Flag(reader)
                            }
                        }!!.map { it!! },
                        flagWithName = readList<FlagWithName>(RESPONSE_FIELDS[6]) { reader ->
                            reader.readObject<FlagWithName> { reader ->
                                FlagWithName(reader)
                            }
                        }!!.map { it!! },
                        fullName = readString(RESPONSE_FIELDS[7])
                )
            }

            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }

            /**
             * The two optional descriptors, squadColorPalette and fullName, are exactly the two
             * properties read without !!.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("shortName", "shortName", null, false, null), ResponseField.forList("flag", "flag", null, false, null), ResponseField.forList("flagWithName", "flagWithName", null, false, null), ResponseField.forString("fullName", "fullName", null, true, null))
        }
    }

    /**
     * Broadcast details: optional on the match, but when present its artwork list and every entry
     * in it are required.
     */
    data class LiveBroadcast(
            val __typename: String = "BroadcastChannel",
            val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
                // __typename comes from the response, so the "BroadcastChannel" default only
                // applies when this is constructed directly.
                LiveBroadcast(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        artwork = readList<Artwork>(RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<Artwork> { reader ->
                                Artwork(reader)
                            }
                        }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { invoke(it) }

            /**
             * The artwork list is marked non-optional, matching the !! after readList in invoke.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("artwork", "artwork", null, false, null))
        }
    }

    /**
     * Flag, Artwork and FlagWithName have the same shape and the same "Artwork" typename default.
     * They are still separate classes, one per selection path: squads.flag, liveBroadcast.artwork
     * and squads.flagWithName.
     */
    data class Flag(
            val __typename: String = "Artwork",
            val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            /**
             * src is required, so an image entry without a source throws instead of being dropped
             * from the list.
             */
            operator fun invoke(reader: ResponseReader): Flag = reader.run {
                Flag(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }
    }

    /**
     * Entry of liveBroadcast.artwork with a required src. It is read and written exactly like
     * Flag.
     */
    data class Artwork(
            val __typename: String = "Artwork",
            val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            /**
             * Like the other readers, the typename from the response replaces the default.
             */
            operator fun invoke(reader: ResponseReader): Artwork = reader.run {
                Artwork(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }
    }

    /**
     * Entry of squads.flagWithName. It uses the same two-field layout and the same required src as
     * Flag.
     */
    data class FlagWithName(
            val __typename: String = "Artwork",
            val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            /**
             * A null src here fails the whole Squad read, and with it the MatchData read, because
             * the list elements are unwrapped with !!.
             */
            operator fun invoke(reader: ResponseReader): FlagWithName = reader.run {
                FlagWithName(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { invoke(it) }

            /**
             * Descriptor order must stay __typename then src, matching both marshaller and invoke.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }
    }
}
