/*
 * Builds a GraphQL query that fetches, for one site and match id, a video player link record and
 * that match's status, and turns the JSON reply back into typed objects. The outer data class
 * holds the three variables: Apollo reads them through variables(), sends queryDocument() or the
 * operation id in the request body, and then calls parse. Parsing goes through
 * SimpleOperationResponseParser into responseFieldMapper, which builds Data. Each nested type has
 * an invoke operator that reads fields by index from its private RESPONSE_FIELDS array, and a
 * marshaller() that writes them back in the same order. The optional isVideoEnabled flag decides
 * whether urlForFullScreen and bannerUrl are requested at all.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The three constructor values are the only request state, and the variables object below reads
 * them. isVideoEnabled defaults to Input.absent(), so it is left out of the request and the
 * document's default of false applies.
 */
data class WatchAlneRenLiveQuery(
        val site: String,
        val matchId: Int,
        val isVideoEnabled: Input<Boolean> = Input.absent()
) : Query<WatchAlneRenLiveQuery.Data, WatchAlneRenLiveQuery.Data, Operation.Variables>{

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is used as both the raw and the wrapped type, so the parsed value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the JSON variables map. site and matchId are always present. isVideoEnabled is
        // added only when defined, so an absent input sends no key, while Input.optional(null)
        // sends an explicit null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["site"] = site
            result["matchId"] = matchId
            if (isVideoEnabled.defined) {
                result["isVideoEnabled"] = isVideoEnabled.value
            }
            return result
        }

        // Writes the same variables as valueMap, in the same order and under the same defined
        // check, so the serialized request and the map used to evaluate field conditions cannot
        // disagree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("site", site)
                writer.writeInt("matchId", matchId)
                if (isVideoEnabled.defined) {
                    writer.writeBoolean("isVideoEnabled", isVideoEnabled.value)
                }
            }
        }

    }

    /**
     * Every parse overload ends here. The parser reads the JSON envelope, builds Data through
     * responseFieldMapper, and collects any GraphQL errors into the Response.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so that byte input reuses the stream path above.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Falls back to ScalarTypeAdapters.DEFAULT, which has no custom scalar mappings. This
        // query uses none.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing autoPersistQueries false and withQueryDocument true sends the full query text on
        // every request instead of relying on a persisted hash.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Lets the caller choose persisted-query behaviour, for example true and false to send
        // only OPERATION_ID, which the server must already know.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Builds a fresh mapper that routes the top-level reader into Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    companion object {
        /**
         * The id sent in place of the document when persisted queries are used. It must change
         * whenever QUERY_DOCUMENT changes.
         */
        const val OPERATION_ID: String = "f16c469ba8bf1fb898c6f9a364055802bb711cfe72d1b990ad48df886d477fd0"

        /**
         * The alias alneRenVideoPlayerLive is the response key that Data reads. fcVideoPlayerLink
         * is only the server field name. Renaming the alias means updating RESPONSE_FIELDS in Data
         * too.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query watchAlneRenLiveQuery(\$site: String!, \$matchId: Int!, \$isVideoEnabled : Boolean = false) {\n" +
                "  alneRenVideoPlayerLive: fcVideoPlayerLink(matchId: \$matchId) {\n" +
                "    __typename\n" +
                "    icon\n" +
                "    text\n" +
                "    url\n" +
                "    urlForFullScreen @include(if: \$isVideoEnabled)\n" +
                "    bannerUrl @include(if: \$isVideoEnabled)\n" +
                "    isUserEntitled\n" +
                "    fcPaymentUrl\n" +
                "    fcMatchId\n" +
                "    unclaimedSubscription {\n" +
                "      __typename\n" +
                "      id\n" +
                "      imageUrl {\n" +
                "        __typename\n" +
                "        src\n" +
                "      }\n" +
                "      reason\n" +
                "      titleText\n" +
                "      ctaText\n" +
                "      closeCtaText\n" +
                "    }\n" +
                "    watchNowPayLater {\n" +
                "      __typename\n" +
                "      showWatchNowPayLater\n" +
                "      wnplThresholdAmount\n" +
                "      wnplDisplayImg {\n" +
                "        __typename\n" +
                "        src\n" +
                "      }\n" +
                "      wnplTitleText\n" +
                "    }\n" +
                "    entToken\n" +
                "  }\n" +
                "  match(site: \$site, id: \$matchId) {\n" +
                "    __typename\n" +
                "    status\n" +
                "  }\n" +
                "}")

         /**
          * Returned by name() and must match the operation name declared inside QUERY_DOCUMENT.
          */
         val  OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "watchAlneRenLiveQuery"
            }
        }

    }


    /**
     * Both top-level fields are nullable, so a null or missing object in the reply yields null
     * here instead of a parse failure.
     */
    data class Data(val alneRenVideoPlayerLive: AlneRenVideoPlayerLive?, val match: Match?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Writing a null marshaller through writeObject records the field as null, so a
            // partially empty Data round-trips.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], alneRenVideoPlayerLive?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[1], match?.marshaller())
            }
        }

        companion object {
            /**
             * Each entry pairs the response key with the server field name and maps arguments to
             * query variables. For example, the match id argument is named id on the server but is
             * read from the variable matchId.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("alneRenVideoPlayerLive", "fcVideoPlayerLink",
                            mapOf("matchId" to mapOf("kind" to "Variable", "variableName" to "matchId")),
                            true, null),
                    ResponseField.forObject("match", "match",
                            mapOf("site" to mapOf("kind" to "Variable", "variableName" to "site"), "id" to mapOf("kind" to "Variable", "variableName" to "matchId")),
                            true, null))

            /**
             * readObject returns null for a null object and otherwise calls the lambda with a
             * reader scoped to that nested JSON object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<AlneRenVideoPlayerLive>(RESPONSE_FIELDS[0]) { reader1: ResponseReader -> AlneRenVideoPlayerLive(reader1) }, reader.readObject<Match>(RESPONSE_FIELDS[1]) { reader1: ResponseReader -> Match(reader1) })
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }
    }

    /**
     * The __typename default applies only when the class is built directly in code. When parsing,
     * the server's value is always passed in.
     */
    data class AlneRenVideoPlayerLive(val __typename: String = "VideoPlayerLink", val icon: String?, val text: String?, val url: String?,
                                      val urlForFullScreen: String?, val bannerUrl: String?,
                                      val isUserEntitled: Boolean, val fcPaymentUrl: String?,
                                      val fcMatchId: Int?, val unclaimedSubscription: UnclaimedSubscription?,
                                      val watchNowPayLater: WatchNowPayLater?,
                                      val entToken: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            // The index order here must match RESPONSE_FIELDS and the constructor order in invoke,
            // or values are written under the wrong keys.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], icon)
                writer.writeString(RESPONSE_FIELDS[2], text)
                writer.writeString(RESPONSE_FIELDS[3], url)
                writer.writeString(RESPONSE_FIELDS[4], urlForFullScreen)
                writer.writeString(RESPONSE_FIELDS[5], bannerUrl)
                writer.writeBoolean(RESPONSE_FIELDS[6], isUserEntitled)
                writer.writeString(RESPONSE_FIELDS[7], fcPaymentUrl)
                writer.writeInt(RESPONSE_FIELDS[8], fcMatchId)
                writer.writeObject(RESPONSE_FIELDS[9], unclaimedSubscription?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[10], watchNowPayLater?.marshaller())
                writer.writeString(RESPONSE_FIELDS[11], entToken)
            }
        }

        companion object {
            /**
             * The first entry and the isUserEntitled entry are the only non-nullable scalars in
             * this object. Every other scalar and both nested objects accept null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("icon", "icon", null, true, null),
                    ResponseField.forString("text", "text", null, true, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forString("urlForFullScreen", "urlForFullScreen", null, true,
                            listOf(
                                    ResponseField.Condition.booleanCondition(
                                            "isVideoEnabled",
                                            false)
                            )
                    ),
                    ResponseField.forString("bannerUrl", "bannerUrl", null, true,
                            listOf(
                                    ResponseField.Condition.booleanCondition(
                                            "isVideoEnabled",
                                            false)
                            )
                    ),
                    ResponseField.forBoolean("isUserEntitled", "isUserEntitled", null, false, null),
                    ResponseField.forString("fcPaymentUrl", "fcPaymentUrl", null, true, null),
                    ResponseField.forInt("fcMatchId", "fcMatchId", null, true, null),
                    ResponseField.forObject("unclaimedSubscription", "unclaimedSubscription", null, true, null),
                    ResponseField.forObject("watchNowPayLater", "watchNowPayLater", null, true, null),
                    ResponseField.forString("entToken", "entToken", null, true, null))

            operator fun invoke(reader: ResponseReader): AlneRenVideoPlayerLive {
                // Reads all twelve fields positionally into the constructor. The !! on __typename
                // and isUserEntitled throws NullPointerException if the server omits them.
                // fcMatchId stays null when absent, and the two nested objects are parsed by their
                // own invoke operators.
                return AlneRenVideoPlayerLive(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readBoolean(RESPONSE_FIELDS[6])!!, reader.readString(RESPONSE_FIELDS[7]), reader.readInt(RESPONSE_FIELDS[8]), reader.readObject<UnclaimedSubscription>(RESPONSE_FIELDS[9]) { reader1: ResponseReader ->
                    UnclaimedSubscription(
                            reader1)
                }, reader.readObject<WatchNowPayLater>(RESPONSE_FIELDS[10]) { reader1: ResponseReader ->
                    WatchNowPayLater(
                            reader1)
                }, reader.readString(RESPONSE_FIELDS[11]))
            }

            /**
             * Same construction as invoke, wrapped as a mapper for standalone use.
             */
            fun Mapper(): ResponseFieldMapper<AlneRenVideoPlayerLive> = ResponseFieldMapper.invoke { AlneRenVideoPlayerLive(it) }
        }
    }

    /**
     * Both fields are required, and a null src fails in invoke.
     */
    data class ImageUrl(val __typename: String = "Artwork", val src: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null))

            operator fun invoke(reader: ResponseReader): ImageUrl {
                // A missing __typename or src throws NullPointerException here rather than
                // producing a partial object.
                return ImageUrl(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<ImageUrl> = ResponseFieldMapper.invoke { ImageUrl(it) }
        }
    }

    /**
     * status is held as the MatchStatus enum, while the wire format is its string raw value.
     */
    data class Match(val __typename: String = "Match", val status: MatchStatus) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes rawValue back so that marshalled output matches the server's string form,
                // not the Kotlin enum name.
                writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null))

            operator fun invoke(reader: ResponseReader): Match {
                // The raw string is required by the !!. The conversion to an enum constant is left
                // to MatchStatus.safeValueOf.
                return Match(reader.readString(RESPONSE_FIELDS[0])!!, MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!))
            }

            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { Match(it) }
        }
    }

    /**
     * id and the imageUrl list are required. The texts shown to the user are all optional.
     */
    data class UnclaimedSubscription(val __typename: String = "Subscription", val id: Int, val imageUrl: List<ImageUrl>, val reason: String?, val titleText: String?,
                                     val ctaText: String?, val closeCtaText: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // Each ImageUrl is written as a nested object through its own marshaller. The
                // null-safe forEach only matters because the writer's lambda type allows a null
                // list.
                writer.writeList(RESPONSE_FIELDS[2], imageUrl) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeString(RESPONSE_FIELDS[3], reason)
                writer.writeString(RESPONSE_FIELDS[4], titleText)
                writer.writeString(RESPONSE_FIELDS[5], ctaText)
                writer.writeString(RESPONSE_FIELDS[6], closeCtaText)
            }
        }

        companion object {
            /**
             * The list entry is declared non-nullable, matching the !! applied to it in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forList("imageUrl", "imageUrl", null, false, null),
                    ResponseField.forString("reason", "reason", null, true, null),
                    ResponseField.forString("titleText", "titleText", null, true, null),
                    ResponseField.forString("ctaText", "ctaText", null, true, null),
                    ResponseField.forString("closeCtaText", "closeCtaText", null, true, null))

            operator fun invoke(reader: ResponseReader): UnclaimedSubscription {
                return UnclaimedSubscription(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1])!!,
                        reader.readList<ImageUrl>(RESPONSE_FIELDS[2]) { reader1 -> reader1.readObject<ImageUrl> { reader11: ResponseReader -> ImageUrl(reader11) } }!!.map { it!! },
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readString(RESPONSE_FIELDS[4]),
                        reader.readString(RESPONSE_FIELDS[5]),
                        reader.readString(RESPONSE_FIELDS[6]))
            }

            fun Mapper(): ResponseFieldMapper<UnclaimedSubscription> = ResponseFieldMapper.invoke { UnclaimedSubscription(it) }
        }
    }

    /**
     * Every field except __typename is nullable, including the image list, so the whole block can
     * arrive sparsely filled.
     */
    data class WatchNowPayLater(val __typename: String = "WatchNowPayLater", val showWatchNowPayLater: Boolean?, val wnplThresholdAmount: Int?, val wnplDisplayImg: List<WnplDisplayImg>?, val wnplTitleText: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], showWatchNowPayLater)
                writer.writeInt(RESPONSE_FIELDS[2], wnplThresholdAmount)
                // A null wnplDisplayImg writes no items. Otherwise each image is written as a
                // nested object in list order.
                writer.writeList(RESPONSE_FIELDS[3], wnplDisplayImg) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeString(RESPONSE_FIELDS[4], wnplTitleText)
            }
        }

        companion object {
            /**
             * Unlike imageUrl in UnclaimedSubscription, the list entry here is declared nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("showWatchNowPayLater", "showWatchNowPayLater", null, true, null),
                    ResponseField.forInt("wnplThresholdAmount", "wnplThresholdAmount", null, true, null),
                    ResponseField.forList("wnplDisplayImg", "wnplDisplayImg", null, true, null),
                    ResponseField.forString("wnplTitleText", "wnplTitleText", null, true, null))

            operator fun invoke(reader: ResponseReader): WatchNowPayLater {
                return WatchNowPayLater(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1]),
                        reader.readInt(RESPONSE_FIELDS[2]),
                        reader.readList<WnplDisplayImg>(RESPONSE_FIELDS[3]) { reader1 -> reader1.readObject<WnplDisplayImg> { reader11: ResponseReader -> WnplDisplayImg(reader11) } }?.map { it!! },
                        reader.readString(RESPONSE_FIELDS[4]))
            }

            fun Mapper(): ResponseFieldMapper<WatchNowPayLater> = ResponseFieldMapper.invoke { WatchNowPayLater(it) }
        }
    }

    /**
     * Has the same shape as ImageUrl but is a separate type because it comes from a different
     * selection in the query. Both fields are required.
     */
    data class WnplDisplayImg(val __typename: String = "Artwork", val src: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null))

            operator fun invoke(reader: ResponseReader): WnplDisplayImg {
                // As with ImageUrl, a missing __typename or src throws NullPointerException during
                // parsing.
                return WnplDisplayImg(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
            }

            /**
             * Wraps invoke as a mapper so this object can be parsed on its own from a reader
             * positioned on one image entry.
             */
            fun Mapper(): ResponseFieldMapper<WnplDisplayImg> = ResponseFieldMapper.invoke { WnplDisplayImg(it) }
        }
    }

}
