/*
 * Defines a GraphQL query that fetches one user's mini profile by numeric id, and the typed model
 * its response is mapped into; the user's awards are fetched only when isAwardsEnabled is true.
 * The query object hands the Apollo runtime three things: the minified query text, the two
 * variables and a fixed operation id. Parsing runs the response bytes through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data reads
 * User and then each nested type in turn. Every nested type keeps a private RESPONSE_FIELDS array
 * whose indexes are shared by its invoke reader and its marshaller, so all three must list fields
 * in the same order.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Carries the two query variables. The variables object is declared in the body, so as a data
 * class its equality, hashCode and copy depend only on id and isAwardsEnabled.
 */
data class MiniProfileQuery(
    val id: Int,
    val isAwardsEnabled: Boolean
) : Query<MiniProfileQuery.Data, MiniProfileQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      // Returns a fresh map keyed by the GraphQL variable names, which must match $id and
      // $isAwardsEnabled in QUERY_DOCUMENT; for example MiniProfileQuery(7, true) yields {id=7,
      // isAwardsEnabled=true}.
      override fun valueMap(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["id"] = id
        result["isAwardsEnabled"] = isAwardsEnabled
        return result
      }

      // Writes the same two variables, under the same names as valueMap, into the variables part
      // of the request body.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeInt("id", this@MiniProfileQuery.id)
        writer.writeBoolean("isAwardsEnabled", this@MiniProfileQuery.isAwardsEnabled)
      }
    }

    /**
     * Returns the text already minified in the companion, so the whitespace is not stripped again
     * on each request.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The runtime calls this mapper with a reader placed on the response's data object, and it
     * delegates to Data.invoke, which builds the whole tree below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
    }

    /**
     * Data serves as both the raw and the wrapped result type, so the parsed value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * SimpleOperationResponseParser reads the response JSON, maps its data through
     * responseFieldMapper and converts custom scalars with the given adapters; an IOException from
     * the source propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer, which is itself a BufferedSource, so that the
     * source overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short overloads send the full query text and switch off automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
        ByteString = composeRequestBody(autoPersistQueries = false, withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(autoPersistQueries = false,
        withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * The caller chooses the request shape here. With autoPersistQueries true the composer
     * attaches OPERATION_ID as the persisted-query hash, and with withQueryDocument false it
     * leaves the query text out of the body.
     */
    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)
    }

    /**
     * Returns the fixed identifier from the companion, which the composer uses for persisted-query
     * requests.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Prints only the two variables and leaves out the variables object.
     */
    override fun toString(): String = "MiniProfileQuery(id=$id, isAwardsEnabled=$isAwardsEnabled)"

    /**
     * Root of the response. It holds a single user that may not be null.
     */
    data class Data(
        val user: User
    ) : Operation.Data {
        /**
         * Delegates the whole user subtree to User.marshaller under the one field entry.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeObject(RESPONSE_FIELDS[0], this.user.marshaller())
        }

        companion object {
            /**
             * The user field's argument map refers to the query variable by name (kind Variable,
             * variableName id) rather than holding a value, and the false flag marks the field
             * non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("user", "user", mapOf<String, Any>(
                  "id" to mapOf<String, Any>( "kind" to "Variable",
              "variableName" to "id") ), false, null)
            )

            /**
             * readObject yields null when user is absent or null, and the !! then throws
             * NullPointerException, so such a response fails to map instead of producing a Data
             * without a user.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val user = readObject<User>(RESPONSE_FIELDS[0]) { reader -> User(reader) }!!
                Data(user)
            }

            /**
             * Wraps the same construction in a ResponseFieldMapper for callers that need one.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                    Data(reader)
            }
        }
    }

    /**
     * One career statistic. All four fields are required, matching the false nullability flags in
     * RESPONSE_FIELDS.
     */
    data class CareerStat(
        val __typename: String = "CareerStat",
        val statName: String,
        val statType: StatType,
        val opp: String
    ) {
        /**
         * Writes statType as its rawValue string, the reverse of the safeValueOf conversion in
         * invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.statName)
                writer.writeString(RESPONSE_FIELDS[2], this.statType.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this.opp)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("statName", "statName", null, false, null),
              ResponseField.forEnum("statType", "statType", null, false, null),
              ResponseField.forString("opp", "opp", null, false, null)
            )

            /**
             * Each read is forced with !!, so one missing field throws NullPointerException and
             * the whole user fails to map.
             */
            operator fun invoke(reader: ResponseReader): CareerStat = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val statName = readString(RESPONSE_FIELDS[1])!!
                // On the wire the enum is a plain string, and it is turned into StatType only
                // after the null check.
                val statType =
                    readString(RESPONSE_FIELDS[2])!!.let { StatType.safeValueOf(it) }
                val opp = readString(RESPONSE_FIELDS[3])!!
                CareerStat(__typename, statName, statType, opp)
            }

            fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper { reader ->
                    CareerStat(reader)
            }
        }
    }

    /**
     * Channel details for the user. All three fields are required.
     */
    data class ChannelInfo(
        val __typename: String = "ChannelInfo",
        val channelUrl: String,
        val customType: ChannelCustomType
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.channelUrl)
                // customType goes out as its raw string, the same form invoke reads it from.
                writer.writeString(RESPONSE_FIELDS[2], this.customType.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("channelUrl", "channelUrl", null, false, null),
              ResponseField.forEnum("customType", "customType", null, false, null)
            )

            /**
             * Same strict pattern as CareerStat: any null field throws, and customType is
             * converted through ChannelCustomType.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): ChannelInfo = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val channelUrl = readString(RESPONSE_FIELDS[1])!!
                val customType =
                    readString(RESPONSE_FIELDS[2])!!.let { ChannelCustomType.safeValueOf(it) }
                ChannelInfo(__typename, channelUrl, customType)
            }

            fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper { reader ->
                    ChannelInfo(reader)
            }
        }
    }

    /**
     * Only __typename, id and isMobileVerified are required here; every other field may be null,
     * matching the true flags in RESPONSE_FIELDS. The __typename default applies only when the
     * class is built directly, because invoke always passes the value it read.
     */
    data class User(
        val __typename: String = "Opponent",
        val id: Int,
        val userGuid: String?,
        val userType: UserType?,
        val userFullName: String?,
        val userLocation: String?,
        val teamName: String?,
        val name: String?,
        val profilePic: List<ProfilePic?>?,
        val officialTick: List<OfficialTick?>?,
        val skillScoreTotal: SkillScoreTotal?,
        val isMobileVerified: Boolean,
        val relationStatus: MyConnectionStatus?,
        val careerStats: List<CareerStat?>?,
        val channelInfo: ChannelInfo?,
        val awards: Awards?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS index order. Nullable enums go out as null through
         * ?.rawValue, and null list entries go out as null objects through item?.marshaller().
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.userGuid)
                writer.writeString(RESPONSE_FIELDS[3], this.userType?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], this.userFullName)
                writer.writeString(RESPONSE_FIELDS[5], this.userLocation)
                writer.writeString(RESPONSE_FIELDS[6], this.teamName)
                writer.writeString(RESPONSE_FIELDS[7], this.name)
                // When a list is null the forEach is skipped, so nothing is written for its items.
                writer.writeList(RESPONSE_FIELDS[8], this.profilePic) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[9], this.officialTick) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
                writer.writeObject(RESPONSE_FIELDS[10], this.skillScoreTotal?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[11], this.isMobileVerified)
                writer.writeString(RESPONSE_FIELDS[12], this.relationStatus?.rawValue)
                writer.writeList(RESPONSE_FIELDS[13], this.careerStats) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
                writer.writeObject(RESPONSE_FIELDS[14], this.channelInfo?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[15], this.awards?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("id", "id", null, false, null),
              ResponseField.forString("userGuid", "userGuid", null, true, null),
              ResponseField.forEnum("userType", "userType", null, true, null),
              ResponseField.forString("userFullName", "userFullName", null, true, null),
              ResponseField.forString("userLocation", "userLocation", null, true, null),
              ResponseField.forString("teamName", "teamName", null, true, null),
              ResponseField.forString("name", "name", null, true, null),
              ResponseField.forList("profilePic", "profilePic", null, true, null),
              ResponseField.forList("officialTick", "officialTick", null, true, null),
              ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
              ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
              ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
              ResponseField.forList("careerStats", "careerStats", null, true, null),
              ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
              ResponseField.forObject("awards", "awards", mapOf<String, Any>(
                  "status" to "UNLOCKED" ), true, listOf(ResponseField.Condition.booleanCondition(
                  "isAwardsEnabled", false)))
            )

            /**
             * Reads every field by its index. Only the three required fields are forced with !!,
             * and the rest keep null when the response omits them.
             */
            operator fun invoke(reader: ResponseReader): User = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readInt(RESPONSE_FIELDS[1])!!
                val userGuid = readString(RESPONSE_FIELDS[2])
                // A null userType skips safeValueOf entirely, so the enum stays null instead of
                // being converted.
                val userType = readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) }
                val userFullName = readString(RESPONSE_FIELDS[4])
                val userLocation = readString(RESPONSE_FIELDS[5])
                val teamName = readString(RESPONSE_FIELDS[6])
                val name = readString(RESPONSE_FIELDS[7])
                // Unlike Edge and Awards, these lists keep any null entries: a response of [null,
                // {src}] maps to a two-element list whose first item is null.
                val profilePic = readList<ProfilePic>(RESPONSE_FIELDS[8]) { reader ->
                        reader.readObject<ProfilePic> { reader -> ProfilePic(reader) } }
                val officialTick = readList<OfficialTick>(RESPONSE_FIELDS[9]) { reader ->
                        reader.readObject<OfficialTick> { reader -> OfficialTick(reader) } }
                val skillScoreTotal =
                    readObject<SkillScoreTotal>(RESPONSE_FIELDS[10]) { reader ->
                        SkillScoreTotal(reader) }
                // isMobileVerified is required, so a null here throws NullPointerException.
                val isMobileVerified = readBoolean(RESPONSE_FIELDS[11])!!
                val relationStatus =
                    readString(RESPONSE_FIELDS[12])?.let { MyConnectionStatus.safeValueOf(it) }
                val careerStats = readList<CareerStat>(RESPONSE_FIELDS[13]) { reader ->
                        reader.readObject<CareerStat> { reader -> CareerStat(reader) } }
                val channelInfo = readObject<ChannelInfo>(RESPONSE_FIELDS[14]) { reader ->
                        ChannelInfo(reader) }
                // When isAwardsEnabled is false the reader skips this conditional field and awards
                // comes back null, as it does when the server returns null.
                val awards = readObject<Awards>(RESPONSE_FIELDS[15]) { reader ->
                        Awards(reader) }
                User(__typename, id, userGuid, userType, userFullName, userLocation, teamName, name,
                        profilePic, officialTick, skillScoreTotal, isMobileVerified, relationStatus,
                        careerStats, channelInfo, awards)
            }

            fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
                    User(reader)
            }
        }
    }

    /**
     * Holds a single image source. Both fields are required.
     */
    data class OfficialTick(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Throws NullPointerException if either string is missing.
             */
            operator fun invoke(reader: ResponseReader): OfficialTick = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val src = readString(RESPONSE_FIELDS[1])!!
                OfficialTick(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { reader ->
                    OfficialTick(reader)
            }
        }
    }

    /**
     * Has the same shape as OfficialTick and Image but is a separate type, so the three cannot be
     * used in place of one another.
     */
    data class ProfilePic(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Throws NullPointerException if either string is missing.
             */
            operator fun invoke(reader: ResponseReader): ProfilePic = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val src = readString(RESPONSE_FIELDS[1])!!
                ProfilePic(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { reader ->
                    ProfilePic(reader)
            }
        }
    }

    /**
     * One award entry. Its image list and every element in it must be non-null.
     */
    data class Edge(
        val __typename: String = "Award",
        val image: List<Image>
    ) {
        /**
         * Calls item.marshaller() without ?. because invoke has already ruled out null images.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeList(RESPONSE_FIELDS[1], this.image) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("image", "image", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Edge = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The !! rejects a missing list, and map { it!! } rejects any null element, so [
                // {src}, null ] makes the whole Edge fail with NullPointerException.
                val image = readList<Image>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Image> { reader -> Image(reader) } }!!.map { it!! }
                Edge(__typename, image)
            }

            fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
                    Edge(reader)
            }
        }
    }

    /**
     * The image of an award edge. Both fields are required.
     */
    data class Image(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Throws NullPointerException if either string is missing.
             */
            operator fun invoke(reader: ResponseReader): Image = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val src = readString(RESPONSE_FIELDS[1])!!
                Image(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { reader ->
                    Image(reader)
            }
        }
    }

    /**
     * totalAwards is required. edges may be null as a whole, but once present it holds no null
     * entries.
     */
    data class Awards(
        val __typename: String = "AwardsResponse",
        val totalAwards: Int,
        val edges: List<Edge>?
    ) {
        /**
         * Writes edges element by element without null checks, which relies on the guarantee
         * invoke gives about its entries.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.totalAwards)
                writer.writeList(RESPONSE_FIELDS[2], this.edges) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
              ResponseField.forList("edges", "edges", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Awards = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val totalAwards = readInt(RESPONSE_FIELDS[1])!!
                // The ?. keeps a null list as null, while map { it!! } still throws on any null
                // entry inside a list that is present.
                val edges = readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject<Edge> { reader -> Edge(reader) } }?.map { it!! }
                Awards(__typename, totalAwards, edges)
            }

            fun Mapper(): ResponseFieldMapper<Awards> = ResponseFieldMapper { reader ->
                    Awards(reader)
            }
        }
    }

    /**
     * Wraps the user's total skill score, which the schema allows to be null.
     */
    data class SkillScoreTotal(
        val __typename: String = "SkillScoreTotal",
        val totalScore: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // writeInt is given a nullable Int, so a missing score is written back out as
                // null.
                writer.writeInt(RESPONSE_FIELDS[1], this.totalScore)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("totalScore", "totalScore", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): SkillScoreTotal = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Read without !!, so a null score maps to a SkillScoreTotal with totalScore null
                // rather than failing.
                val totalScore = readInt(RESPONSE_FIELDS[1])
                SkillScoreTotal(__typename, totalScore)
            }

            fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper { reader ->
                    SkillScoreTotal(reader)
            }
        }
    }

    companion object {
        /**
         * The fixed identifier returned by operationId and attached by the composer to
         * persisted-query requests.
         */
        const val OPERATION_ID: String =
                "bb3243d12533d3d31d30d666f359b045dc33f2b7866ad1f6286fd339d904946a"

        /**
         * ${'$'} puts a literal dollar sign in the Kotlin string, so $id and $isAwardsEnabled
         * remain GraphQL variables instead of Kotlin templates. The text is minified once, when
         * the companion is initialised. The selections must match the RESPONSE_FIELDS arrays,
         * since every field selected here is read by the matching invoke.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query MiniProfileQuery(${'$'}id: Int!, ${'$'}isAwardsEnabled: Boolean!) {\n" +
                "  user(id: ${'$'}id) {\n" + "    __typename\n" + "    id\n" +
                "    userGuid\n" + "    userType\n" + "    userFullName\n" +
                "    userLocation\n" + "    teamName\n" + "    name\n" + "    profilePic {\n" +
                "      __typename\n" + "      src\n" + "    }\n" + "    officialTick {\n" +
                "      __typename\n" + "      src\n" + "    }\n" + "    skillScoreTotal {\n" +
                "      __typename\n" + "      totalScore\n" + "    }\n" +
                "    isMobileVerified\n" + "    relationStatus\n" +
                "    careerStats {\n" + "      __typename\n" + "      statName\n" +
                "      statType\n" + "      opp\n" + "    }\n" + "    channelInfo {\n" +
                "      __typename\n" + "      channelUrl\n" + "      customType\n" +
                "    }\n" + "    awards(status: UNLOCKED) @include(if: ${'$'}isAwardsEnabled) {\n" +
                "      __typename\n" + "      totalAwards\n" + "      edges {\n" +
                "        __typename\n" + "        image {\n" + "          __typename\n" +
                "          src\n" + "        }\n" + "      }\n" + "    }\n" + "  }\n" + "}"
        )

        /**
         * The name returned here must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MiniProfileQuery"
        }
    }
}
