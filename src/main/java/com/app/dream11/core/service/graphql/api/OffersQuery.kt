/*
 * Builds one GraphQL query that fetches a site by slug, together with its conditional banner
 * groups and its promotion feed banners, and turns the JSON reply back into immutable Kotlin
 * objects. The constructor arguments become request variables through the variables object, and
 * each optional Input is added only when it is defined; composeRequestBody then pairs those
 * variables with QUERY_DOCUMENT or OPERATION_ID. On the way back, parse hands the body to
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.invoke. From there
 * the read descends through Site, Banner, Data1, MetaData and the artwork classes, and each class
 * reads fields by index from its own RESPONSE_FIELDS array. Each nested class also has a
 * marshaller that writes the same fields in the same order, so the selection in QUERY_DOCUMENT,
 * every RESPONSE_FIELDS array, the constructors and the marshallers must change together.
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
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from the five constructor values only, so two queries with the same
 * slug and inputs compare equal. slug is required, and the four Input values default to absent,
 * which keeps them out of the request entirely rather than sending null.
 */
data class OffersQuery(
    val slug: String,
    val bannerSize: Input<Size> = Input.absent(),
    val types: Input<List<FeedBannerType>> = Input.absent(),
    val utmParams: Input<BannerUtmParams> = Input.absent(),
    val shouldCallPromotionalBanner: Input<Boolean> = Input.absent()
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed identifier from the companion, which does not depend on the variables, so
   * every instance returns the same value.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Returns the text minified once in the companion, so no whitespace compaction runs per request.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Data is both the parsed and the wrapped type here, so the parsed value passes through
   * untouched, null included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Absent inputs add no key at all, while a defined Input holding null adds the key with a
      // null value. For example, OffersQuery(slug = "home") yields a one-entry map with only slug,
      // and adding types = Input.fromNullable(null) makes it two entries, with "types" mapped to
      // null.
      val result = mutableMapOf<String, Any?>()
      // slug is non-null both in the class and in the document's variable list, so it is written
      // unconditionally.
      result["slug"] = slug
      // defined is false only for an absent Input, and this flag is what separates an omitted
      // variable from an explicit null.
      if (bannerSize.defined) {
        result["bannerSize"] = bannerSize.value
      }
      if (types.defined) {
        result["types"] = types.value
      }
      if (utmParams.defined) {
        result["utmParams"] = utmParams.value
      }
      if (shouldCallPromotionalBanner.defined) {
        result["shouldCallPromotionalBanner"] = shouldCallPromotionalBanner.value
      }
      return result
    }

    // Writes the same variables as valueMap but in wire form: enums become their rawValue strings
    // and utmParams uses its own marshaller. The write order follows the variable declaration
    // order in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("slug", slug)
        if (bannerSize.defined) {
          // A defined but null Size writes a null string, so the variable goes out as an explicit
          // null instead of being omitted.
          writer.writeString("bannerSize", bannerSize.value?.rawValue)
        }
        if (types.defined) {
          // When types is defined with a null value, the list writer itself is null and an
          // explicit null is sent. Otherwise each element is written as its rawValue in list
          // order, so a two-item list becomes two strings.
          writer.writeList("types", if (types.value != null) {
            object : InputFieldWriter.ListWriter {
              override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                // The !! relies on the null check made just above on the same Input.
                for (`typesItem` in types.value!!) {
                  listItemWriter.writeString(`typesItem`.rawValue)
                }
              }
            }
           } else null)
        }
        if (utmParams.defined) {
          // A null utmParams passes a null marshaller, which writes an explicit null object.
          writer.writeObject("utmParams", utmParams.value?.marshaller())
        }
        if (shouldCallPromotionalBanner.defined) {
          // The document gives this variable a default of false, so leaving it absent lets the
          // server apply that default.
          writer.writeBoolean("shouldCallPromotionalBanner", shouldCallPromotionalBanner.value)
        }
      }
    }
  }

  /**
   * Always returns the same variables object, so valueMap and marshaller reflect this instance's
   * constructor values.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader for the top-level data object, and the mapper
   * delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Root of the reply, holding the single non-null site field.
   */
  data class Data(
    val site: Site
  ): Operation.Data {
    /**
     * Writes site through its own marshaller, so the whole tree is written by nested marshaller
     * calls.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the site field's slug argument to the request variable slug, so
       * arguments are resolved against the query's variables. The false flag marks the field as
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("site",
          "site", mapOf(
            "slug" to mapOf(
                "kind" to "Variable",
                "variableName" to "slug"
            )
        ), false, null)
      )

      /**
       * Reads site and asserts it with !!, so a reply whose data holds a null site throws
       * NullPointerException here instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { item ->
              Site(item)
            }!!
        )
      }

      /**
       * Behaves the same as responseFieldMapper on the query, and is reachable for callers that
       * only hold the Data type.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val banners: List<Banner>?,
    val promotionFeedBanners: List<PromotionFeedBanner>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Writes fields in RESPONSE_FIELDS order, mirroring invoke, so the written JSON has the same
      // shape that invoke reads back.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], slug)
        // When banners is null the lambda receives null, and the ?. then skips writing any items.
        writer.writeList(RESPONSE_FIELDS[2], banners) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[3], promotionFeedBanners) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forList("banners",
          "banners", mapOf(
            "types" to mapOf(
                "kind" to "Variable",
                "variableName" to "types"
            )
        ), true, listOf(
          ResponseField.Condition.booleanCondition("shouldCallPromotionalBanner", false)
        )),
          ResponseField.forList("promotionFeedBanners",
          "promotionFeedBanners", mapOf(
            "bannerSize" to mapOf(
                "kind" to "Variable",
                "variableName" to "bannerSize"
            ),
            "types" to mapOf(
                "kind" to "Variable",
                "variableName" to "types"
            ),
            "utmParams" to mapOf(
                "kind" to "Variable",
                "variableName" to "utmParams"
            )
        ), false, null)
      )

      /**
       * Reads the four fields by index. A missing banners list stays null, but any null element
       * inside it fails the it!! map. promotionFeedBanners must be present and free of null
       * elements, or a NullPointerException is thrown.
       */
      operator fun invoke(reader: ResponseReader): Site {
        return Site(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            slug = reader.readString(RESPONSE_FIELDS[1])!!,
            banners = reader.readList<Banner>(RESPONSE_FIELDS[2]) { item ->
              item.readObject<Banner> { objectReader ->
                Banner(objectReader)
              }
            }?.map { it!! },
            promotionFeedBanners = reader.readList<PromotionFeedBanner>(RESPONSE_FIELDS[3]) { item ->
              item.readObject<PromotionFeedBanner> { objectReader ->
                PromotionFeedBanner(objectReader)
              }
            }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper {
        Site(it)
      }
    }
  }

  /**
   * One banner group, made of its type plus a non-null list of Data1 entries.
   */
  data class Banner(
    val __typename: String = "Banner",
    val type: FeedBannerType,
    val `data`: List<Data1>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Enums are written back as rawValue, the same string that invoke passed to safeValueOf.
        writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
        writer.writeList(RESPONSE_FIELDS[2], data) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * type is declared with forEnum but is read and written as a plain string, then converted
       * through FeedBannerType.safeValueOf.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forList("data", "data", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Banner {
        // Every field here is non-null, so a missing type or data, or a null item inside data,
        // throws NullPointerException.
        return Banner(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            type = FeedBannerType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
            data = reader.readList<Data1>(RESPONSE_FIELDS[2]) { item ->
              item.readObject<Data1> { objectReader ->
                Data1(objectReader)
              }
            }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<Banner> = ResponseFieldMapper {
        Banner(it)
      }
    }
  }

  /**
   * Element of Banner.data that holds the full banner detail. Its default __typename is
   * PromotionFeedBanner, the same default as the separate PromotionFeedBanner class, yet it
   * carries more fields, such as size, type and metaData.
   */
  data class Data1(
    val __typename: String = "PromotionFeedBanner",
    val id: Int,
    val artwork: List<Artwork>,
    val redirectUrl: String?,
    val title: String?,
    val size: String,
    val type: FeedBannerType,
    val isExternal: Boolean,
    val redirectionType: RedirectionTypes,
    val metaData: MetaData?,
    val companyName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        // redirectUrl, title and companyName are nullable and are written as null when unset,
        // matching the optional flags in RESPONSE_FIELDS.
        writer.writeString(RESPONSE_FIELDS[3], redirectUrl)
        writer.writeString(RESPONSE_FIELDS[4], title)
        writer.writeString(RESPONSE_FIELDS[5], size)
        writer.writeString(RESPONSE_FIELDS[6], type.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[7], isExternal)
        writer.writeString(RESPONSE_FIELDS[8], redirectionType.rawValue)
        // metaData is optional, and a null value passes a null marshaller.
        writer.writeObject(RESPONSE_FIELDS[9], metaData?.marshaller())
        writer.writeString(RESPONSE_FIELDS[10], companyName)
      }
    }

    companion object {
      /**
       * Eleven entries, indexed 0 to 10 in the same order as the document's selection under data.
       * The true flags mark redirectUrl, title, metaData and companyName as the only nullable
       * fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null),
          ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("size", "size", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
          ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
          ResponseField.forObject("metaData", "metaData", null, true, null),
          ResponseField.forString("companyName", "companyName", null, true, null)
      )

      /**
       * Non-null fields are asserted with !!, and both enum fields go through safeValueOf on the
       * raw string. Artwork items are read with the full Artwork class, which keeps height, width
       * and type.
       */
      operator fun invoke(reader: ResponseReader): Data1 {
        return Data1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            artwork = reader.readList<Artwork>(RESPONSE_FIELDS[2]) { item ->
              item.readObject<Artwork> { objectReader ->
                Artwork(objectReader)
              }
            }!!.map { it!! },
            redirectUrl = reader.readString(RESPONSE_FIELDS[3]),
            title = reader.readString(RESPONSE_FIELDS[4]),
            size = reader.readString(RESPONSE_FIELDS[5])!!,
            type = FeedBannerType.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!),
            isExternal = reader.readBoolean(RESPONSE_FIELDS[7])!!,
            redirectionType = RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[8])!!),
            metaData = reader.readObject<MetaData>(RESPONSE_FIELDS[9]) { objectReader ->
              MetaData(objectReader)
            },
            companyName = reader.readString(RESPONSE_FIELDS[10])
        )
      }

      fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper {
        Data1(it)
      }
    }
  }

  /**
   * Holds the abstract metaData object. __typename is always read, and at most one of the two
   * fragment fields is filled, depending on which type condition the concrete typename matches.
   * For a BannerSideNav reply, asBannerSideNav is set and asBannerDSAdsHome is null.
   */
  data class MetaData(
    val __typename: String = "BannerMetaDataDetails",
    val asBannerSideNav: AsBannerSideNav?,
    val asBannerDSAdsHome: AsBannerDSAdsHome?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Fragments are written without a field name of their own, so their fields merge into this
      // object alongside __typename.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeFragment(asBannerSideNav?.marshaller())
        writer.writeFragment(asBannerDSAdsHome?.marshaller())
      }
    }

    companion object {
      // Entries 1 and 2 are inline fragments selected by the concrete type name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("BannerSideNav"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("BannerDSAdsHome"))
          ))
      )

      /**
       * __typename is read first as a plain field, and each readFragment call then returns null
       * unless its type condition matches.
       */
      operator fun invoke(reader: ResponseReader): MetaData {
        return MetaData(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            asBannerSideNav = reader.readFragment<AsBannerSideNav>(RESPONSE_FIELDS[1]) { objectReader ->
              AsBannerSideNav(objectReader)
            },
            asBannerDSAdsHome = reader.readFragment<AsBannerDSAdsHome>(RESPONSE_FIELDS[2]) { objectReader ->
              AsBannerDSAdsHome(objectReader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<MetaData> = ResponseFieldMapper {
        MetaData(it)
      }
    }
  }

  /**
   * Common contract for the two fragment classes, so a caller can marshal whichever one is present
   * without knowing which it is.
   */
  interface MetaDatumBannerMetaDataDetail {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Item of Site.promotionFeedBanners, a lighter shape than Data1: it has no size, type or
   * metaData, and its artwork uses Artwork1, which carries src only.
   */
  data class PromotionFeedBanner(
    val __typename: String = "PromotionFeedBanner",
    val id: Int,
    val redirectUrl: String?,
    val redirectionType: RedirectionTypes,
    val isExternal: Boolean,
    val title: String?,
    val artwork: List<Artwork1>,
    val companyName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], redirectUrl)
        writer.writeString(RESPONSE_FIELDS[3], redirectionType.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[4], isExternal)
        writer.writeString(RESPONSE_FIELDS[5], title)
        writer.writeList(RESPONSE_FIELDS[6], artwork) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[7], companyName)
      }
    }

    companion object {
      /**
       * The order here differs from Data1 and follows the promotionFeedBanners selection in the
       * document. redirectUrl, title and companyName are the nullable entries.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
          ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
          ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forList("artwork", "artwork", null, false, null),
          ResponseField.forString("companyName", "companyName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PromotionFeedBanner {
        // id, redirectionType, isExternal and the artwork list are asserted with !!, and a null
        // item inside artwork also throws.
        return PromotionFeedBanner(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            redirectUrl = reader.readString(RESPONSE_FIELDS[2]),
            redirectionType = RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
            isExternal = reader.readBoolean(RESPONSE_FIELDS[4])!!,
            title = reader.readString(RESPONSE_FIELDS[5]),
            artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[6]) { item ->
              item.readObject<Artwork1> { objectReader ->
                Artwork1(objectReader)
              }
            }!!.map { it!! },
            companyName = reader.readString(RESPONSE_FIELDS[7])
        )
      }

      fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> = ResponseFieldMapper {
        PromotionFeedBanner(it)
      }
    }
  }

  /**
   * Fragment for the BannerDSAdsHome type, with separate large and small artwork lists that must
   * both be present.
   */
  data class AsBannerDSAdsHome(
    val __typename: String = "BannerDSAdsHome",
    val artworkLarge: List<ArtworkLarge>,
    val artworkSmall: List<ArtworkSmall>
  ) : MetaDatumBannerMetaDataDetail {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], artworkLarge) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[2], artworkSmall) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("artworkLarge", "artworkLarge", null, false, null),
          ResponseField.forList("artworkSmall", "artworkSmall", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsBannerDSAdsHome {
        // Both lists and every item in them are required, so a null at any level throws
        // NullPointerException.
        return AsBannerDSAdsHome(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            artworkLarge = reader.readList<ArtworkLarge>(RESPONSE_FIELDS[1]) { item ->
              item.readObject<ArtworkLarge> { objectReader ->
                ArtworkLarge(objectReader)
              }
            }!!.map { it!! },
            artworkSmall = reader.readList<ArtworkSmall>(RESPONSE_FIELDS[2]) { item ->
              item.readObject<ArtworkSmall> { objectReader ->
                ArtworkSmall(objectReader)
              }
            }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<AsBannerDSAdsHome> = ResponseFieldMapper {
        AsBannerDSAdsHome(it)
      }
    }
  }

  /**
   * Artwork inside the large list. Only src is required, while height, width and type may be null.
   */
  data class ArtworkLarge(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ArtworkLarge {
        // readInt returns null for a null height or width, so no !! is applied to them.
        return ArtworkLarge(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            src = reader.readString(RESPONSE_FIELDS[1])!!,
            height = reader.readInt(RESPONSE_FIELDS[2]),
            width = reader.readInt(RESPONSE_FIELDS[3]),
            type = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<ArtworkLarge> = ResponseFieldMapper {
        ArtworkLarge(it)
      }
    }
  }

  /**
   * Same fields and nullability as ArtworkLarge, kept as a separate class for the artworkSmall
   * list.
   */
  data class ArtworkSmall(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ArtworkSmall {
        return ArtworkSmall(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            src = reader.readString(RESPONSE_FIELDS[1])!!,
            height = reader.readInt(RESPONSE_FIELDS[2]),
            width = reader.readInt(RESPONSE_FIELDS[3]),
            type = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<ArtworkSmall> = ResponseFieldMapper {
        ArtworkSmall(it)
      }
    }
  }

  /**
   * Fragment for the BannerSideNav type, where header and subHeader are both optional strings.
   */
  data class AsBannerSideNav(
    val __typename: String = "BannerSideNav",
    val header: String?,
    val subHeader: String?
  ) : MetaDatumBannerMetaDataDetail {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], header)
        writer.writeString(RESPONSE_FIELDS[2], subHeader)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("header", "header", null, true, null),
          ResponseField.forString("subHeader", "subHeader", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsBannerSideNav {
        return AsBannerSideNav(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            header = reader.readString(RESPONSE_FIELDS[1]),
            subHeader = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<AsBannerSideNav> = ResponseFieldMapper {
        AsBannerSideNav(it)
      }
    }
  }

  /**
   * Minimal artwork for promotion feed banners, holding the typename and a required src only.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork1 {
        return Artwork1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper {
        Artwork1(it)
      }
    }
  }

  /**
   * Full artwork used by Data1, with optional dimensions and type alongside the required src.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        return Artwork(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            src = reader.readString(RESPONSE_FIELDS[1])!!,
            height = reader.readInt(RESPONSE_FIELDS[2]),
            width = reader.readInt(RESPONSE_FIELDS[3]),
            type = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper {
        Artwork(it)
      }
    }
  }

  /**
   * Main parse entry. The parser reads the body with this query's response mapper and variables,
   * and returns a Response holding Data and any errors.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters; none of the response fields read in this file use custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document with no persisted-query flag, because autoPersistQueries is false and
   * withQueryDocument is true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags. OperationRequestBodyComposer takes operationId,
   * queryDocument and the variables from this query.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    // Opaque identifier returned by operationId() and passed to the request body composer along
    // with the rest of the operation.
    const val OPERATION_ID: String =
        "015af38eba4d1c6b356f4b96c7b52c49e3c6134d949ab622243259b4e8eccfba"

    // Built once when the companion initializes. ${'$'} yields a literal dollar sign inside the
    // raw string, trimMargin strips everything up to each leading bar, and minify compacts the
    // whitespace. Because shouldCallPromotionalBanner defaults to false, banners is left out
    // unless the variable is sent as true.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
            |query Offers(${'$'}slug: String!, ${'$'}bannerSize: Size, ${'$'}types: [FeedBannerType!], ${'$'}utmParams: BannerUtmParams, ${'$'}shouldCallPromotionalBanner: Boolean = false) {
            |  site(slug: ${'$'}slug) {
            |    __typename
            |    slug
            |    banners(types: ${'$'}types) @include(if: ${'$'}shouldCallPromotionalBanner) {
            |      __typename
            |      type
            |      data {
            |        __typename
            |        id
            |        artwork {
            |          __typename
            |          src
            |          height
            |          width
            |          type
            |        }
            |        redirectUrl
            |        title
            |        size
            |        type
            |        isExternal
            |        redirectionType
            |        metaData {
            |          __typename
            |          ... on BannerSideNav {
            |            header
            |            subHeader
            |          }
            |          ... on BannerDSAdsHome {
            |            artworkLarge {
            |              __typename
            |              src
            |              height
            |              width
            |              type
            |            }
            |            artworkSmall {
            |              __typename
            |              src
            |              height
            |              width
            |              type
            |            }
            |          }
            |        }
            |        companyName
            |      }
            |    }
            |    promotionFeedBanners(bannerSize: ${'$'}bannerSize, types: ${'$'}types, utmParams: ${'$'}utmParams) {
            |      __typename
            |      id
            |      redirectUrl
            |      redirectionType
            |      isExternal
            |      title
            |      artwork {
            |        __typename
            |        src
            |      }
            |      companyName
            |    }
            |  }
            |}
        """.trimMargin()
    )

    // Returns Offers, the same name the query carries in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "Offers"
      }
    }
  }
}
