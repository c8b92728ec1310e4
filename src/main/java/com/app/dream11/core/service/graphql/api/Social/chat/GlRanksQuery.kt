/*
 * Defines a GraphQL query that asks for the glBand of one channel URL and turns the JSON answer
 * into nested immutable Kotlin data classes. To send it, the query supplies QUERY_DOCUMENT, its
 * single variable and OPERATION_ID to OperationRequestBodyComposer. To read the answer,
 * SimpleOperationResponseParser calls responseFieldMapper, which goes down through Data.invoke,
 * GlBand.invoke, GlRank.invoke and GlPotAmountInfo.invoke, and ends at CurrentPot and AmountWon.
 * Each nested type keeps a private RESPONSE_FIELDS array that both its invoke and its marshaller
 * index by position, so the two must stay in the same order. Required values are read with !!, so
 * a response missing one throws NullPointerException instead of building a partial object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import java.io.IOException
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Response
import okio.Buffer
import kotlin.collections.mapOf
import okio.BufferedSource
import kotlin.Pair

/**
 * channelUrl is the only constructor property, so data-class equality, hashCode and copy depend on
 * it alone; the variables object declared in the body takes no part.
 */
data class GlRanksQuery(
  val channelUrl: String
) : Query<GlRanksQuery.Data, GlRanksQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The anonymous object captures channelUrl, so both its value map and its marshaller always
   * reflect the value this query was built with.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new mutable map is built on each call, with one entry keyed "channelUrl". That key matches
    // the $channelUrl declared in QUERY_DOCUMENT and the variableName used in Data's
    // RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
       this["channelUrl"] = channelUrl
    }

    // Writes the same variable as a string when the request body is composed.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
       writer.writeString("channelUrl", channelUrl)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for response mapping: the reader it receives is positioned on the top-level data
   * object, and Data.invoke builds the whole tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
     Data.invoke(responseReader)
  }

  /**
   * Delegates to SimpleOperationResponseParser, which reads the source and builds Data through
   * responseFieldMapper. The result comes back wrapped in a Response.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped by Buffer().`$values` and passed to the BufferedSource overload. An IOException
   * from parsing propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT as the default scalar adapters. The ByteString overload below
   * does the same.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The two flags match the parameters named in the three-argument overload: autoPersistQueries is
   * false and withQueryDocument is true. The default body therefore carries the full query
   * document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose both flags, for example turning on automatic persisted queries or leaving
   * the document out.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Identity, because this query uses Data both as its raw data type and as its wrapped data type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * glBand is null when the response holds null for it.
   */
  data class Data(
    val glBand: GlBand?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
       writer.writeObject(RESPONSE_FIELDS[0], glBand?.marshaller())
    }

    companion object {
      /**
       * The argument map binds glBand's channelUrl argument to the operation variable of that name
       * ("kind" is "Variable"), not to a literal. The fourth argument, true, marks the field as
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("glBand", "glBand",
              mapOf(Pair("channelUrl", mapOf(
              Pair("kind", "Variable"),
              Pair("variableName",
              "channelUrl")))), true, null)
      )

      /**
       * The lambda gets a reader scoped to the nested glBand object and hands it to GlBand.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val glBand = reader.readObject<GlBand>(RESPONSE_FIELDS[0]) { reader ->
           GlBand.invoke(reader)
        }
        return GlRanksQuery.Data(glBand)
      }

      fun Mapper(): ResponseFieldMapper<GlRanksQuery.Data> = ResponseFieldMapper { responseReader ->
         invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only when the class is built by hand; invoke always passes the
   * value read from the response.
   */
  data class GlBand(
    val __typename: String = "GlBandResponse",
    val glRanks: List<GlRank>?,
    val glCount: Int?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. To add a field, the array, invoke, this marshaller
     * and QUERY_DOCUMENT must all change together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
       writer.writeString(RESPONSE_FIELDS[0], __typename)
       // A null glRanks gives the writer a null value, so forEach runs nothing. Otherwise each
       // GlRank is written through its own marshaller.
       writer.writeList(RESPONSE_FIELDS[1], glRanks) { value, listItemWriter ->
          value?.forEach { value ->
             listItemWriter.writeObject(value.marshaller())
          }
       }
       writer.writeInt(RESPONSE_FIELDS[2], glCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("glRanks", "glRanks", null, true, null),
          ResponseField.forInt("glCount", "glCount", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlBand {
        // __typename is declared non-optional, so a missing value fails here with
        // NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList yields a list of nullable items, or null when the field is null. A null glRanks
        // therefore stays distinct from an empty list.
        val glRanks = reader.readList<GlRank>(RESPONSE_FIELDS[1]) { reader ->
           reader.readObject<GlRank> { reader ->
             GlRank.invoke(reader)
          }
        }?.map { item ->
           // every item of a present list is required
           item!!
        }
        val glCount = reader.readInt(RESPONSE_FIELDS[2])
        return GlRanksQuery.GlBand(__typename, glRanks, glCount)
      }

      fun Mapper(): ResponseFieldMapper<GlRanksQuery.GlBand> = ResponseFieldMapper { responseReader ->
         invoke(responseReader)
      }
    }
  }

  /**
   * tourId, tourName and incentivisationEnabled are non-null properties because their
   * RESPONSE_FIELDS entries are marked not optional. Every other field may be null.
   */
  data class GlRank(
    val __typename: String = "UserGLRank",
    val tourId: Int,
    val tourName: String,
    val rank: Int?,
    val rankChange: RankChange?,
    val wlsId: Int?,
    val incentivisationEnabled: Boolean,
    val rsId: Int?,
    val rsStatus: GlRsStatus?,
    val glPotAmountInfo: GlPotAmountInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
       writer.writeString(RESPONSE_FIELDS[0], __typename)
       writer.writeInt(RESPONSE_FIELDS[1], tourId)
       writer.writeString(RESPONSE_FIELDS[2], tourName)
       writer.writeInt(RESPONSE_FIELDS[3], rank)
       // Enums are written as their rawValue string. A null enum writes null.
       writer.writeString(RESPONSE_FIELDS[4], rankChange?.rawValue)
       writer.writeInt(RESPONSE_FIELDS[5], wlsId)
       writer.writeBoolean(RESPONSE_FIELDS[6], incentivisationEnabled)
       writer.writeInt(RESPONSE_FIELDS[7], rsId)
       writer.writeString(RESPONSE_FIELDS[8], rsStatus?.rawValue)
       writer.writeObject(RESPONSE_FIELDS[9], glPotAmountInfo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("tourId", "tourId", null, false, null),
          ResponseField.forString("tourName", "tourName", null, false, null),
          ResponseField.forInt("rank", "rank", null, true, null),
          ResponseField.forEnum("rankChange", "rankChange", null, true, null),
          ResponseField.forInt("wlsId", "wlsId", null, true, null),
          ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null,
              false, null),
          ResponseField.forInt("rsId", "rsId", null, true, null),
          ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
          ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      /**
       * Reads follow RESPONSE_FIELDS order: indexes 0, 1, 2 and 6 are required and forced with !!,
       * and the rest keep null.
       */
      operator fun invoke(reader: ResponseReader): GlRank {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tourId = reader.readInt(RESPONSE_FIELDS[1])!!
        val tourName = reader.readString(RESPONSE_FIELDS[2])!!
        val rank = reader.readInt(RESPONSE_FIELDS[3])
        // The enum arrives as a string and goes through safeValueOf only when it is non-null, so
        // an absent rankChange stays null. rsStatus is handled the same way below.
        val rankChange = reader.readString(RESPONSE_FIELDS[4])?.let{ RankChange.Companion.safeValueOf(it) }
        val wlsId = reader.readInt(RESPONSE_FIELDS[5])
        val incentivisationEnabled = reader.readBoolean(RESPONSE_FIELDS[6])!!
        val rsId = reader.readInt(RESPONSE_FIELDS[7])
        val rsStatus = reader.readString(RESPONSE_FIELDS[8])?.let{ GlRsStatus.safeValueOf(it) }
        // glPotAmountInfo is optional; when it is present, its nested reader builds CurrentPot and
        // AmountWon through GlPotAmountInfo.invoke.
        val glPotAmountInfo = reader.readObject<GlPotAmountInfo>(RESPONSE_FIELDS[9]) { reader ->
           GlPotAmountInfo.invoke(reader)
        }
        return GlRanksQuery.GlRank(__typename, tourId, tourName, rank, rankChange, wlsId,
            incentivisationEnabled, rsId, rsStatus, glPotAmountInfo)
      }

      fun Mapper(): ResponseFieldMapper<GlRanksQuery.GlRank> = ResponseFieldMapper { responseReader ->
         invoke(responseReader)
      }
    }
  }

  /**
   * Either pot object may be null on its own, because both entries are marked optional.
   */
  data class GlPotAmountInfo(
    val __typename: String = "GlAmountInfo",
    val currentPot: CurrentPot?,
    val amountWon: AmountWon?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
       writer.writeString(RESPONSE_FIELDS[0], __typename)
       writer.writeObject(RESPONSE_FIELDS[1], currentPot?.marshaller())
       writer.writeObject(RESPONSE_FIELDS[2], amountWon?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("currentPot", "currentPot", null, true, null),
          ResponseField.forObject("amountWon", "amountWon", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlPotAmountInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currentPot = reader.readObject<CurrentPot>(RESPONSE_FIELDS[1]) { reader ->
           CurrentPot.invoke(reader)
        }
        val amountWon = reader.readObject<AmountWon>(RESPONSE_FIELDS[2]) { reader ->
           AmountWon.invoke(reader)
        }
        return GlRanksQuery.GlPotAmountInfo(__typename, currentPot, amountWon)
      }

      fun Mapper(): ResponseFieldMapper<GlRanksQuery.GlPotAmountInfo> = ResponseFieldMapper { responseReader ->
         invoke(responseReader)
      }
    }
  }

  /**
   * CurrentPot and AmountWon have the same shape but are separate classes, one for each selection
   * in QUERY_DOCUMENT. In both, amount and symbol are required.
   */
  data class CurrentPot(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
       writer.writeString(RESPONSE_FIELDS[0], __typename)
       writer.writeDouble(RESPONSE_FIELDS[1], amount)
       writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentPot {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // amount is parsed as a Double. A missing value throws here and does not default to zero.
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return GlRanksQuery.CurrentPot(__typename, amount, symbol)
      }

      fun Mapper(): ResponseFieldMapper<GlRanksQuery.CurrentPot> = ResponseFieldMapper { responseReader ->
         invoke(responseReader)
      }
    }
  }

  /**
   * Mirrors CurrentPot field for field, reading the amountWon selection instead.
   */
  data class AmountWon(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
       writer.writeString(RESPONSE_FIELDS[0], __typename)
       writer.writeDouble(RESPONSE_FIELDS[1], amount)
       writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AmountWon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return GlRanksQuery.AmountWon(__typename, amount, symbol)
      }

      fun Mapper(): ResponseFieldMapper<GlRanksQuery.AmountWon> = ResponseFieldMapper { responseReader ->
         invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(), so every composed request carries this same fixed
     * identifier.
     */
    const val OPERATION_ID: String = "949a2283a108a01dc1641d467cb003d1554237bcd8ecd79e6017babd31997048"

    /**
     * Minified once, when the companion is initialised. Inside the raw string, ${'$'} produces a
     * literal dollar sign, because a bare $ would start a Kotlin template; ${'$'}channelUrl
     * becomes $channelUrl. trimMargin then strips everything up to and including each leading |.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GlRanks(${'$'}channelUrl: String!) {
        |  glBand(channelUrl: ${'$'}channelUrl) {
        |    __typename
        |    glRanks {
        |      __typename
        |      tourId
        |      tourName
        |      rank
        |      rankChange
        |      wlsId
        |      incentivisationEnabled
        |      rsId
        |      rsStatus
        |      glPotAmountInfo {
        |        __typename
        |        currentPot {
        |          __typename
        |          amount
        |          symbol
        |        }
        |        amountWon {
        |          __typename
        |          amount
        |          symbol
        |        }
        |      }
        |    }
        |    glCount
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name "GlRanks" matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GlRanks"
    }
  }
}
