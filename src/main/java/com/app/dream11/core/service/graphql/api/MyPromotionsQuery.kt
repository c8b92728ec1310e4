/*
 * Runs a GraphQL query through the Apollo runtime that fetches a site's promotion feed banners by
 * slug, with optional filters for banner size, banner types, a date window, a tour id and UTM
 * parameters. Only the inputs that are defined go into the request. Absent inputs are left out of
 * both the variable map and the marshalled JSON. A reply flows from parse() through
 * SimpleOperationResponseParser into Data.Mapper, which reads Site, then each PromotionFeedBanner,
 * then each Artwork. Each of these four types pairs a reader-based invoke with a marshaller that
 * writes the same fields back, indexing its own private RESPONSE_FIELDS array.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.util.Date

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "MemberVisibilityCanBePrivate", "UNUSED_VARIABLE")
/**
 * Only slug is required. Every other parameter defaults to Input.absent(), so leaving it out omits
 * the variable entirely. An Input that is defined with a null value is still written, as null.
 */
data class MyPromotionsQuery (
    val slug: String,
    val bannerSize:Input<Size> = Input.absent(),
    val type:Input<List<FeedBannerType>> = Input.absent(),
    val startDate:Input<Date> = Input.absent(),
    val endDate:Input<Date> = Input.absent(),
    val tourId:Input<Int> = Input.absent(),
    val utmParams:Input<BannerUtmParams> = Input.absent()
) : Query<MyPromotionsQuery.Data, MyPromotionsQuery.Data, Operation.Variables> {

    /**
     * QUERY_DOCUMENT binds variables to arguments with different names: $type feeds types,
     * $startDate feeds startTime and $endDate feeds endTime. The keys written by valueMap and
     * marshaller must therefore match the $ names, not the argument names.
     */
    companion object {
        /**
         * Opaque fixed identifier returned by operationId(). It is kept alongside QUERY_DOCUMENT
         * as another handle on the same operation.
         */
        const val OPERATION_ID = "20e9d930478d07596c03ef9a900d5b6f823b037c2016f91f63b8f4c573112243"

        /**
         * The query document to be used for call server.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MyPromotionsQuery(\$slug: String!, \$bannerSize: Size, \$type: [FeedBannerType!], \$startDate: Date, \$endDate: Date, \$tourId: Int, \$utmParams: BannerUtmParams) {\n"  + "  site(slug: \$slug) {\n"  + "    __typename\n"  + "    promotionFeedBanners(bannerSize: \$bannerSize, types: \$type, startTime: \$startDate, endTime: \$endDate, tourId: \$tourId, utmParams: \$utmParams) {\n"  + "      __typename\n"  + "      id\n"  + "      title\n"  + "      isExternal\n"  + "      redirectionType\n"  + "      redirectUrl\n"  + "      artwork {\n"  + "        __typename\n"  + "        src\n"  + "      }\n"  + "    }\n"  + "  }\n"  + "}")

        /**
         * The Operation name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
          // Matches the name declared after the query keyword in QUERY_DOCUMENT.
          override fun name(): String = "MyPromotionsQuery"
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        /**
         *  Build a Map<String, Object> with all the variable names and their values.
         */
        override fun valueMap(): Map<String, Any?> {
            // Example: MyPromotionsQuery("abc", tourId = Input.fromNullable(5)) yields {slug=abc,
            // tourId=5}. The five absent inputs get no keys at all.
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug

            // The defined flag is what separates "not sent" from "sent as null". Testing value
            // against null instead would drop explicit nulls.
            if (bannerSize.defined) {
                result["bannerSize"] = bannerSize.value
              }
            if (type.defined) {
                result["type"] = type.value
              }
            if (startDate.defined) {
                result["startDate"] = startDate.value
              }
            if (endDate.defined) {
                result["endDate"] = endDate.value
              }
            if (tourId.defined) {
                result["tourId"] = tourId.value
              }
            if (utmParams.defined) {
                result["utmParams"] = utmParams.value
              }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same keys as valueMap, but in wire form: enums become their rawValue
            // strings, dates go through a custom scalar, and utmParams is written as a nested
            // object.
            return InputFieldMarshaller { writer ->
            writer.writeString("slug", this@MyPromotionsQuery.slug)
            if (this@MyPromotionsQuery.bannerSize.defined) {
              // The safe call passes null when bannerSize was defined with a null value, so the
              // key is still written, as null.
              writer.writeString("bannerSize", this@MyPromotionsQuery.bannerSize.value?.rawValue)
            }
            if (this@MyPromotionsQuery.type.defined) {
              // A null list is written as a null list. Otherwise, a list of two FeedBannerType
              // values becomes a JSON array of their two rawValue strings, in list order.
              writer.writeList("type", this@MyPromotionsQuery.type.value.let { list ->
                if (list != null) {InputFieldWriter.ListWriter { listItemWriter ->
                list.forEach { listItemWriter.writeString(it.rawValue) }
              }} else null })
            }
            if (this@MyPromotionsQuery.startDate.defined) {
              // How the Date turns into JSON depends on the adapter for CustomType.DATE in the
              // ScalarTypeAdapters that composeRequestBody was given.
              writer.writeCustom("startDate", CustomType.DATE, this@MyPromotionsQuery.startDate.value)
            }
            if (this@MyPromotionsQuery.endDate.defined) {
              writer.writeCustom("endDate", CustomType.DATE, this@MyPromotionsQuery.endDate.value)
            }
            if (this@MyPromotionsQuery.tourId.defined) {
              writer.writeInt("tourId", this@MyPromotionsQuery.tourId.value)
            }
            if (this@MyPromotionsQuery.utmParams.defined) {
              // The nested object is produced by BannerUtmParams' own marshaller. A defined null
              // value writes a null object.
              writer.writeObject("utmParams", this@MyPromotionsQuery.utmParams.value?.marshaller())
            }
          }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    override fun name(): OperationName = OPERATION_NAME

    /**
     * All four parse overloads end in the last one. The ByteString forms write the bytes into an
     * okio Buffer first, and the forms without an adapters argument use
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The parser reads the JSON reply and builds Data through responseFieldMapper(), that is,
     * through Data.Mapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * By default the full query document is sent and persisted-query mode is off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Lets the caller choose persisted-query mode and whether the document text is included, for
     * example sending only the operation id.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Root of the reply. site is declared non-null, so a missing site fails parsing rather than
     * producing an empty Data.
     */
    data class Data(
        val site: Site
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
          }

        companion object {
            /**
             * The site field's slug argument is bound to the slug variable. Index 0 is shared by
             * invoke and marshaller, so the two must change together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("site", "site", mapOf("slug" to mapOf("kind" to "Variable", "variableName"
                    to "slug")), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data = with(reader) {
                // The !! throws a NullPointerException if the reply has no site or a null site.
                val _site = readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
                Site.invoke(reader) }!!
                Data(
                    site = _site
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
        }
    }

    /**
     * site
     */
    data class Site(
        val __typename: String = "Site",
        val promotionFeedBanners: List<PromotionFeedBanner>
    ) {
        /**
         * The write order and indexes follow RESPONSE_FIELDS. Each banner is written through its
         * own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeList(RESPONSE_FIELDS[1], promotionFeedBanners) { value, listItemWriter ->
            value?.forEach {
                    listItemWriter.writeObject(it.marshaller())
                }
            }
          }

        companion object {
            /**
             * Each argument entry names the query variable that supplies it; for example, "types"
             * reads variable "type" and "startTime" reads "startDate".
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("promotionFeedBanners", "promotionFeedBanners", mapOf("bannerSize" to
                    mapOf("kind" to "Variable", "variableName" to "bannerSize"), "types" to
                    mapOf("kind" to "Variable", "variableName" to "type"), "startTime" to
                    mapOf("kind" to "Variable", "variableName" to "startDate"), "endTime" to
                    mapOf("kind" to "Variable", "variableName" to "endDate"), "tourId" to
                    mapOf("kind" to "Variable", "variableName" to "tourId"), "utmParams" to
                    mapOf("kind" to "Variable", "variableName" to "utmParams")), false, null)
            )

            operator fun invoke(reader: ResponseReader): Site = with(reader) {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Both the list and every element are required. A null list fails at the first !!,
                // and a list of three banners with one null element fails inside map.
                val _promotionFeedBanners = readList<PromotionFeedBanner>(RESPONSE_FIELDS[1]) { reader
                  ->
                reader.readObject<PromotionFeedBanner> {
                        reader ->
                    PromotionFeedBanner.invoke(reader)
                } }!!.map { it!! }
                Site(
                    __typename = __typename,
                    promotionFeedBanners = _promotionFeedBanners
                )
            }

            fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke { Site.invoke(it) }
        }
    }

    /**
     * promotionFeedBanners
     */
    data class PromotionFeedBanner(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val title: String?,
        val isExternal: Boolean,
        val redirectionType: RedirectionTypes,
        val redirectUrl: String?,
        val artwork: List<Artwork>
    ) {
        /**
         * Fields are written in the order of RESPONSE_FIELDS indexes 0 to 6. title and redirectUrl
         * may be written as null, and redirectionType is written as its rawValue string.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], title)
                writer.writeBoolean(RESPONSE_FIELDS[3], isExternal)
                writer.writeString(RESPONSE_FIELDS[4], redirectionType.rawValue)
          writer.writeString(RESPONSE_FIELDS[5], redirectUrl)
          writer.writeList(RESPONSE_FIELDS[6], artwork) { value, listItemWriter ->
            value?.forEach {
                    listItemWriter.writeObject(it.marshaller())
                }
            }
          }

        companion object {
            /**
             * The fifth constructor argument marks optionality: only title and redirectUrl are
             * nullable. Every other field is required, and invoke asserts that with !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PromotionFeedBanner = with(reader) {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readInt(RESPONSE_FIELDS[1])!!
                // title is nullable, so no assertion is made.
                val title = readString(RESPONSE_FIELDS[2])
                val isExternal = readBoolean(RESPONSE_FIELDS[3])!!
                // The enum arrives as a string. A missing value throws at the !!, and otherwise
                // the conversion is left to RedirectionTypes.safeValueOf.
                val redirectionType = RedirectionTypes.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
                val redirectUrl = readString(RESPONSE_FIELDS[5])
                // Read the same way as the banner list in Site: the list and each Artwork must be
                // present, or a NullPointerException is thrown.
                val artwork = readList<Artwork>(RESPONSE_FIELDS[6]) { reader -> reader.readObject<Artwork> {
                  reader -> Artwork.invoke(reader) } }!!.map { it!! }
                PromotionFeedBanner(
                    __typename = __typename,
                    id = id,
                    title = title,
                    isExternal = isExternal,
                    redirectionType = redirectionType,
                    redirectUrl = redirectUrl,
                    artwork = artwork
                )
            }

            fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> =
                ResponseFieldMapper.invoke { PromotionFeedBanner.invoke(it) }
        }
    }

    /**
     * artwork
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Writes __typename and src in the same order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
          }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required. A reply whose artwork lacks src throws a
             * NullPointerException at the !!.
             */
            operator fun invoke(reader: ResponseReader): Artwork = with(reader) {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val src = readString(RESPONSE_FIELDS[1])!!
                Artwork(
                    __typename = __typename,
                    src = src
                )
            }

            fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { Artwork.invoke(it) }
        }
    }
}
