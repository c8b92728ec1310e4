/*
 * Defines a GraphQL query that fetches the leaderboard band for one chat channel, identified by
 * channelUrl, and turns the response into nested immutable data classes. The query object supplies
 * the minified query text, an operation id, an operation name and a variables object that carries
 * the single channelUrl argument. Parsing runs from parse through Apollo's response parser into
 * responseFieldMapper, then Data.invoke, which reads GlBandForChannel, which reads
 * GlPotAmountInfo, which reads CurrentPot and AmountWon. Each nested class pairs a companion
 * RESPONSE_FIELDS array with an invoke reader and a marshaller writer, and both index that array
 * in the same order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import java.io.IOException
import com.apollographql.apollo.api.Operation as GraphqlOperation
import com.apollographql.apollo.api.OperationName as OperationNameHolder
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters as ScalarAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller as InputMarshaller
import com.apollographql.apollo.api.Response as ParsedResponse
import okio.Buffer as MemoryBuffer
import okio.BufferedSource
import okio.ByteString

/**
 * channelUrl is the only constructor property, so data-class equality, hashCode and copy depend on
 * it alone. The variables object lives in the body, not the constructor.
 */
data class ChannelCardDataQuery(
  val channelUrl: String
) : Query<ChannelCardDataQuery.Data, ChannelCardDataQuery.Data,
    GraphqlOperation.Variables> {
  /**
   * Marked transient so Java serialization skips this anonymous object. It reads channelUrl from
   * the enclosing query on each call instead of storing its own copy.
   */
  @Transient
  private val variables: GraphqlOperation.Variables = object : GraphqlOperation.Variables() {
    // Builds a new map on every call with exactly one entry, keyed by the same name the query
    // document declares as $channelUrl.
    override fun valueMap(): Map<String, Any> =
        mutableMapOf<String, Any>().also {
          it["channelUrl"] = this@ChannelCardDataQuery.channelUrl
        }

    // Writes the value as a string input. channelUrl is a non-null Kotlin String, which matches
    // the String! type in the document.
    override fun marshaller(): InputMarshaller = InputMarshaller { writer ->
      writer.writeString("channelUrl", this@ChannelCardDataQuery.channelUrl)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): GraphqlOperation.Variables = variables

  override fun name(): OperationNameHolder = OPERATION_NAME

  /**
   * This is the entry point for the nested read chain: the root reader goes to Data.invoke, and
   * each level then reads its own child objects.
   */
  override fun responseFieldMapper(): FieldMapper<Data> =
      FieldMapper { responseReader ->
    ChannelCardDataQuery.Data.invoke(responseReader)
  }

  /**
   * These three overloads pass ScalarTypeAdapters.DEFAULT. The query selects only built-in scalars
   * and enums, so it needs no custom adapter.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Hands this operation to the library parser together with the source. Read failures come out as
   * IOException.
   */
  @Throws(IOException::class)
  @JvmOverloads
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarAdapters
  ): ParsedResponse<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer, so that the BufferedSource overload does all the
   * parsing.
   */
  @Throws(IOException::class)
  @JvmOverloads
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarAdapters
  ): ParsedResponse<Data> = parse(MemoryBuffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true. For example, the resulting
   * body carries the full minified query text and does not rely on the server already knowing it.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarAdapters
  ): ByteString = RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the data unchanged, because Data is already the final result type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every field except __typename is nullable, matching the optional flag true in RESPONSE_FIELDS.
   * The __typename default applies only when code builds an instance directly, because invoke
   * always passes the value it read.
   */
  data class GlBandForChannel(
    val __typename: String = "GroupLeaderBoard",
    val rank: Int?,
    val rankChange: RankChange?,
    val tourName: String?,
    val tourId: Int?,
    val rsId: Int?,
    val incentivisationEnabled: Boolean?,
    val rsStatus: GlRsStatus?,
    val glPotAmountInfo: GlPotAmountInfo?
  ) {
    /**
     * The write order follows RESPONSE_FIELDS indices 0 to 8. Enum values are written as their
     * rawValue strings, and a null enum is written as null.
     */
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], rank)
      writer.writeString(RESPONSE_FIELDS[2], rankChange?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], tourName)
      writer.writeInt(RESPONSE_FIELDS[4], tourId)
      writer.writeInt(RESPONSE_FIELDS[5], rsId)
      writer.writeBoolean(RESPONSE_FIELDS[6], incentivisationEnabled)
      writer.writeString(RESPONSE_FIELDS[7], rsStatus?.rawValue)
      // The nested object is written through its own marshaller. If glPotAmountInfo is null, a
      // null is written in its place.
      writer.writeObject(RESPONSE_FIELDS[8], glPotAmountInfo?.marshaller())
    }

    companion object {
      /**
       * The array position is the index that both invoke and marshaller use. Adding or reordering
       * a field means updating both functions and the query document together. The fourth argument
       * marks the field optional, so only __typename is required here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("rank", "rank", null, true, null),
        ResponseField.forEnum("rankChange", "rankChange", null, true, null),
        ResponseField.forString("tourName", "tourName", null, true, null),
        ResponseField.forInt("tourId", "tourId", null, true, null),
        ResponseField.forInt("rsId", "rsId", null, true, null),
        ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null,
            true, null),
        ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
        ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      /**
       * __typename is read with !!, so a response without it throws NullPointerException and the
       * whole parse fails. The other fields accept null.
       */
      operator fun invoke(reader: FieldReader): ChannelCardDataQuery.GlBandForChannel = reader.run {
        GlBandForChannel(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          rank = readInt(RESPONSE_FIELDS[1]),
          rankChange = readString(RESPONSE_FIELDS[2])?.let {
            // The conversion runs only when a string was read, so a missing rankChange stays null
            // and safeValueOf is never called.
            RankChange.Companion.safeValueOf(it)
          },
          tourName = readString(RESPONSE_FIELDS[3]),
          tourId = readInt(RESPONSE_FIELDS[4]),
          rsId = readInt(RESPONSE_FIELDS[5]),
          incentivisationEnabled = readBoolean(RESPONSE_FIELDS[6]),
          rsStatus = readString(RESPONSE_FIELDS[7])?.let {
            GlRsStatus.safeValueOf(it)
          },
          glPotAmountInfo = readObject<GlPotAmountInfo>(RESPONSE_FIELDS[8]) {
            GlPotAmountInfo.invoke(it)
          }
        )
      }

      /**
       * Wraps invoke as a FieldMapper for callers that need that interface rather than the
       * operator.
       */
      fun Mapper(): FieldMapper<GlBandForChannel> = FieldMapper {
        ChannelCardDataQuery.GlBandForChannel.invoke(it)
      }
    }
  }

  /**
   * All three fields are required, so this class has no nullable state.
   */
  data class CurrentPot(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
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

      /**
       * All three reads use !!, so a null or absent amount or symbol aborts the parse with an
       * exception and never yields a partial CurrentPot.
       */
      operator fun invoke(reader: FieldReader): ChannelCardDataQuery.CurrentPot = reader.run {
        CurrentPot(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          amount =
              readDouble(RESPONSE_FIELDS[1])!!,
          symbol = readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): FieldMapper<CurrentPot> = FieldMapper {
        ChannelCardDataQuery.CurrentPot.invoke(it)
      }
    }
  }

  /**
   * Has the same shape and field list as CurrentPot but is a separate class, tied to the amountWon
   * selection.
   */
  data class AmountWon(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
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

      operator fun invoke(reader: FieldReader): ChannelCardDataQuery.AmountWon = reader.run {
        AmountWon(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          amount =
              readDouble(RESPONSE_FIELDS[1])!!,
          symbol = readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): FieldMapper<AmountWon> = FieldMapper {
        ChannelCardDataQuery.AmountWon.invoke(it)
      }
    }
  }

  /**
   * Both children are nullable. For example, a response with currentPot present and amountWon null
   * parses into GlPotAmountInfo(currentPot = CurrentPot(...), amountWon = null).
   */
  data class GlPotAmountInfo(
    val __typename: String = "GlAmountInfo",
    val currentPot: CurrentPot?,
    val amountWon: AmountWon?
  ) {
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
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

      /**
       * Each child is read only through its own field entry, index 1 or 2, and its own invoke.
       */
      operator fun invoke(reader: FieldReader): ChannelCardDataQuery.GlPotAmountInfo = reader.run {
        GlPotAmountInfo(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          currentPot = readObject<CurrentPot>(RESPONSE_FIELDS[1]) {
            CurrentPot.invoke(it)
          },
          amountWon =
              readObject<AmountWon>(RESPONSE_FIELDS[2]) {
            ChannelCardDataQuery.AmountWon.invoke(it)
          }
        )
      }

      fun Mapper(): FieldMapper<GlPotAmountInfo> = FieldMapper {
        ChannelCardDataQuery.GlPotAmountInfo.invoke(it)
      }
    }
  }

  /**
   * The root result type. glBandForChannel is nullable, so a server null gives Data(null) instead
   * of a parse failure.
   */
  data class Data(
    val glBandForChannel: GlBandForChannel?
  ) : GraphqlOperation.Data {
    override fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], glBandForChannel?.marshaller())
    }

    companion object {
      /**
       * The argument map says that the channelUrl argument takes its value from the operation
       * variable named channelUrl, not from a literal. Renaming the variable means changing this
       * map, the document and the variables object together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("glBandForChannel", "glBandForChannel",
            mapOf<String, Any>(
            "channelUrl" to
            mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "channelUrl")
        ), true, null)
      )

      /**
       * Reads the single root field and delegates its contents to GlBandForChannel.invoke.
       */
      operator fun invoke(reader: FieldReader): ChannelCardDataQuery.Data = reader.run {
        Data(
          glBandForChannel = readObject<GlBandForChannel>(RESPONSE_FIELDS[0])
          {
            ChannelCardDataQuery.GlBandForChannel.invoke(it)
          }
        )
      }

      fun Mapper(): FieldMapper<Data> = FieldMapper {
        ChannelCardDataQuery.Data.invoke(it)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String =
        "23d0467a9e76d08ee9ad8ca6f67127830e1f4b4f2600f0b993233ab05ef44ab8"

    /**
     * Minified once, when the companion is initialised. The selection set must list the same
     * fields, nested the same way, as the RESPONSE_FIELDS arrays, or the readers will look for
     * keys the server never sends. The \$ escape keeps Kotlin from treating $channelUrl as a
     * string template, so the literal variable name is sent.
     */
    val QUERY_DOCUMENT: String = QueryMinifier.minify(
        "query ChannelCardDataQuery(\$channelUrl: String!) {\n"
            +
        "  glBandForChannel(channelUrl: \$channelUrl) {\n"
            +
        "    __typename\n"
            +
        "    rank\n"
            +
        "    rankChange\n"
            +
        "    tourName\n"
            +
        "    tourId\n"
            +
        "    rsId\n"
            +
        "    incentivisationEnabled\n"
            +
        "    rsStatus\n"
            +
        "    glPotAmountInfo {\n"
            +
        "      __typename\n"
            +
        "      currentPot {\n"
            +
        "        __typename\n"
            +
        "        amount\n"
            +
        "        symbol\n"
            +
        "      }\n"
            +
        "      amountWon {\n"
            +
        "        __typename\n"
            +
        "        amount\n"
            +
        "        symbol\n"
            +
        "      }\n"
            +
        "    }\n"
            +
        "  }\n"
            +
        "}"
    )

    /**
     * Returns the name ChannelCardDataQuery, which must match the name after the query keyword in
     * the document.
     */
    val OPERATION_NAME: OperationNameHolder = object : OperationNameHolder {
      override fun name(): String = "ChannelCardDataQuery"
    }
  }
}
