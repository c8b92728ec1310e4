/*
 * Defines a GraphQL query that fetches tier data for the user returned under the me field: a tier
 * state change value, the current tier with its image assets, and the next tier. The caller builds
 * the query with one Boolean flag, which is the only request variable and decides whether two
 * benefit fields of the current tier are requested. Parsing goes top-down: Data reads me, Me reads
 * myTier, MyTier reads currentTier and nextTier, and CurrentTier reads assets, each through its
 * own RESPONSE_FIELDS array. Each nested marshaller writes the same fields back in the same index
 * order, so reading and writing stay symmetric.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.TierStateChangeEnum
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller as VariablesMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as documentText
import okio.ByteString

/**
 * The single constructor flag is the query's only input, and being a data class, two queries built
 * with the same flag compare equal.
 */
data class TierInitInfoQuery(
  val isCbFlowEnabled: Boolean
) : Query<TierInitInfoQuery.Data, TierInitInfoQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed companion constant; it does not change with isCbFlowEnabled, because the
   * flag is sent as a variable and the document text stays the same.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands out the variables object built once per instance, whose valueMap and marshaller both
   * read isCbFlowEnabled from the enclosing query.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Nothing is wrapped: the parsed Data is passed through unchanged, which is why Data fills both
   * type parameters of Query.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for response mapping: the root reader goes to Data.invoke, which then reads each
   * nested object in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * The byte-string and default-adapter overloads all end up here, and the library parser receives
   * this operation so that responseFieldMapper drives the mapping.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload above can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same fixed pair of flags as the no-argument overload below, so both yield the same
   * body shape; only the three-argument overload lets the caller choose them.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(z: Boolean, z1: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestBodyComposer.compose(this, z, z1,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match $isCbFlowEnabled in QUERY_DOCUMENT and the variable named in the
    // CurrentTier conditions, since all three refer to the one value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["isCbFlowEnabled"] = this@TierInitInfoQuery.isCbFlowEnabled
      return result
    }

    override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writes the flag under the same key as valueMap, so a query built with true sends the
        // variables as {"isCbFlowEnabled": true}.
        writer.writeBoolean("isCbFlowEnabled", this@TierInitInfoQuery.isCbFlowEnabled)
      }
    }
  }

  /**
   * Root of the response; me is not nullable, so a response without it fails during mapping
   * instead of producing a Data.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // RESPONSE_FIELDS has a single entry, and reader and writer both use index 0.
        writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! turns a null me into a NullPointerException, in line with the field being marked
        // non-optional (false) in RESPONSE_FIELDS.
        val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          Me.invoke(reader)
        }!!
        return Data(
           me = me
        )
      }

      /**
       * Each call returns a new mapper object that behaves like the query's responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * The "User" default only applies when the class is built directly; invoke always passes the
   * __typename read from the response.
   */
  data class Me(
    val __typename: String = "User",
    val myTier: MyTier
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], myTier.marshaller())
      }
    }

    companion object {
      /**
       * The myTier entry stores the call arguments as literal strings, holding the same values as
       * isProgressRequired: false and isStateChangeRequired: true in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("myTier", "myTier", mapOf(
          "isProgressRequired" to "false",
          "isStateChangeRequired" to "true"
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        // Both reads are forced non-null, so a missing __typename or myTier throws before Me is
        // built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val myTier = reader.readObject<MyTier>(RESPONSE_FIELDS[1]) { reader ->
          MyTier.invoke(reader)
        }!!
        return Me(
           __typename = __typename,
           myTier = myTier
        )
      }

      fun Mapper(): ResponseFieldMapper<Me> = object : ResponseFieldMapper<Me> {
        override fun map(responseReader: ResponseReader): Me = Me.invoke(responseReader)
      }
    }
  }

  /**
   * Apart from __typename, every field may be null: entries 1 to 3 in RESPONSE_FIELDS are marked
   * optional (true), and invoke keeps their nulls instead of asserting.
   */
  data class MyTier(
    val __typename: String = "MyTier",
    val tierStateChange: TierStateChangeEnum?,
    val currentTier: CurrentTier?,
    val nextTier: NextTier?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written back as its rawValue, the same string form invoke reads before
        // converting; a null enum writes null.
        writer.writeString(RESPONSE_FIELDS[1], tierStateChange?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[2], currentTier?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], nextTier?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("tierStateChange", "tierStateChange", null, true, null),
        ResponseField.forObject("currentTier", "currentTier", null, true, null),
        ResponseField.forObject("nextTier", "nextTier", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MyTier {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The raw string is converted only when present; what an unrecognized value turns into is
        // up to TierStateChangeEnum.safeValueOf.
        val tierStateChange = reader.readString(RESPONSE_FIELDS[1])?.let { TierStateChangeEnum.safeValueOf(it) }
        // No !! here or on nextTier: both stay null when the response has them null, so users of
        // MyTier must handle that.
        val currentTier = reader.readObject<CurrentTier>(RESPONSE_FIELDS[2]) { reader ->
          CurrentTier.invoke(reader)
        }
        val nextTier = reader.readObject<NextTier>(RESPONSE_FIELDS[3]) { reader ->
          NextTier.invoke(reader)
        }
        return MyTier(
           __typename = __typename,
           tierStateChange = tierStateChange,
           currentTier = currentTier,
           nextTier = nextTier
        )
      }

      fun Mapper(): ResponseFieldMapper<MyTier> = object : ResponseFieldMapper<MyTier> {
        override fun map(responseReader: ResponseReader): MyTier = MyTier.invoke(responseReader)
      }
    }
  }

  /**
   * name, id, rank and assets are required and asserted in invoke; paletteCode and the two benefit
   * fields may be null.
   */
  data class CurrentTier(
    val __typename: String = "TierDetails",
    val name: String,
    val id: Int,
    val rank: Int,
    val paletteCode: String?,
    val assets: Assets,
    val isAllBenefitsClaimed: Boolean?,
    val numOfBenefitsInCurrentLevel: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeInt(RESPONSE_FIELDS[3], rank)
        writer.writeString(RESPONSE_FIELDS[4], paletteCode)
        writer.writeObject(RESPONSE_FIELDS[5], assets.marshaller())
        // The two conditional values are passed as they are, so a CurrentTier read with the flag
        // off writes them back as null.
        writer.writeBoolean(RESPONSE_FIELDS[6], isAllBenefitsClaimed)
        writer.writeInt(RESPONSE_FIELDS[7], numOfBenefitsInCurrentLevel)
      }
    }

    companion object {
      // The last two fields are only requested when isCbFlowEnabled is true
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forInt("rank", "rank", null, false, null),
        ResponseField.forString("paletteCode", "paletteCode", null, true, null),
        ResponseField.forObject("assets", "assets", null, false, null),
        ResponseField.forBoolean("isAllBenefitsClaimed", "isAllBenefitsClaimed", null, true,
            listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))),
        ResponseField.forInt("numOfBenefitsInCurrentLevel", "numOfBenefitsInCurrentLevel", null, true,
            listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false)))
      )

      operator fun invoke(reader: ResponseReader): CurrentTier {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // id and rank are asserted non-null, so a null from the reader for either throws before
        // the object is built.
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val rank = reader.readInt(RESPONSE_FIELDS[3])!!
        val paletteCode = reader.readString(RESPONSE_FIELDS[4])
        val assets = reader.readObject<Assets>(RESPONSE_FIELDS[5]) { reader ->
          Assets.invoke(reader)
        }!!
        // These two are left unasserted because the document leaves them out when isCbFlowEnabled
        // is false; for example, a query built with false yields a CurrentTier where both are
        // expected to be null.
        val isAllBenefitsClaimed = reader.readBoolean(RESPONSE_FIELDS[6])
        val numOfBenefitsInCurrentLevel = reader.readInt(RESPONSE_FIELDS[7])
        return CurrentTier(
           __typename = __typename,
           name = name,
           id = id,
           rank = rank,
           paletteCode = paletteCode,
           assets = assets,
           isAllBenefitsClaimed = isAllBenefitsClaimed,
           numOfBenefitsInCurrentLevel = numOfBenefitsInCurrentLevel
        )
      }

      fun Mapper(): ResponseFieldMapper<CurrentTier> = object : ResponseFieldMapper<CurrentTier> {
        override fun map(responseReader: ResponseReader): CurrentTier = CurrentTier.invoke(responseReader)
      }
    }
  }

  /**
   * All three image fields are optional strings, so invoke reads them without assertions; only
   * __typename is required.
   */
  data class Assets(
    val __typename: String = "TierAssets",
    val upgradeImgUrl: String?,
    val downgradeImgUrl: String?,
    val unlockBenefitsImgUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], upgradeImgUrl)
        writer.writeString(RESPONSE_FIELDS[2], downgradeImgUrl)
        writer.writeString(RESPONSE_FIELDS[3], unlockBenefitsImgUrl)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("upgradeImgUrl", "upgradeImgUrl", null, true, null),
        ResponseField.forString("downgradeImgUrl", "downgradeImgUrl", null, true, null),
        ResponseField.forString("unlockBenefitsImgUrl", "unlockBenefitsImgUrl", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Assets {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val upgradeImgUrl = reader.readString(RESPONSE_FIELDS[1])
        val downgradeImgUrl = reader.readString(RESPONSE_FIELDS[2])
        val unlockBenefitsImgUrl = reader.readString(RESPONSE_FIELDS[3])
        return Assets(
           __typename = __typename,
           upgradeImgUrl = upgradeImgUrl,
           downgradeImgUrl = downgradeImgUrl,
           unlockBenefitsImgUrl = unlockBenefitsImgUrl
        )
      }

      fun Mapper(): ResponseFieldMapper<Assets> = object : ResponseFieldMapper<Assets> {
        override fun map(responseReader: ResponseReader): Assets = Assets.invoke(responseReader)
      }
    }
  }

  /**
   * Holds less than CurrentTier: just name and id besides __typename, all of them required.
   */
  data class NextTier(
    val __typename: String = "TierMiniDetail",
    val name: String,
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeInt(RESPONSE_FIELDS[2], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NextTier {
        // A nextTier object that lacks name or id throws here, even though nextTier itself may be
        // null inside MyTier.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        return NextTier(
           __typename = __typename,
           name = name,
           id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<NextTier> = object : ResponseFieldMapper<NextTier> {
        override fun map(responseReader: ResponseReader): NextTier = NextTier.invoke(responseReader)
      }
    }
  }

  /**
   * Shared constants returned by operationId, queryDocument and name; they are the same for every
   * instance whatever the flag.
   */
  companion object {
    const val OPERATION_ID: String =
        "c6b4b451ce68955103237ecf4e521b290efc9f41d95bccc50cf5286114b81d2e"

    /**
     * The text goes through the library's minify step when the companion is initialized, so
     * queryDocument returns that processed form rather than this indented layout. Field names and
     * nesting here must line up with the RESPONSE_FIELDS arrays, since each invoke reads by those
     * names. The \$ escape keeps Kotlin from reading $isCbFlowEnabled as a string template.
     */
    val QUERY_DOCUMENT: String = documentText("query TierInitInfoQuery(\$isCbFlowEnabled: Boolean!) {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    myTier(isProgressRequired: false, isStateChangeRequired: true) {\n" +
        "      __typename\n" +
        "      tierStateChange\n" +
        "      currentTier {\n" +
        "        __typename\n" +
        "        name\n" +
        "        id\n" +
        "        rank\n" +
        "        paletteCode\n" +
        "        assets {\n" +
        "          __typename\n" +
        "          upgradeImgUrl\n" +
        "          downgradeImgUrl\n" +
        "          unlockBenefitsImgUrl\n" +
        "        }\n" +
        "        isAllBenefitsClaimed @include(if: \$isCbFlowEnabled)\n" +
        "        numOfBenefitsInCurrentLevel @include(if: \$isCbFlowEnabled)\n" +
        "      }\n" +
        "      nextTier {\n" +
        "        __typename\n" +
        "        name\n" +
        "        id\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * The returned name is the same string as the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TierInitInfoQuery"
    }
  }
}
