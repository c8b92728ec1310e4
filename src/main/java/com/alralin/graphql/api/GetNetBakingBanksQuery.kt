/*
 * Builds a GraphQL query that asks the netbankingBanks field, fixed at version V2, for a list of
 * banks, and turns the reply into typed objects. On the way out, the constructor values become
 * variables through variables(), whose valueMap and marshaller expose the same keys to the
 * request-body composer. On the way in, parse hands the source to SimpleOperationResponseParser,
 * which calls responseFieldMapper, so Data.invoke reads the list, each NetbankingBank.invoke reads
 * one bank and Artwork.invoke reads its image. Each level reads and writes its fields by index
 * into its own RESPONSE_FIELDS, so indexes, reads and writes must stay in step.
 */
package com.alralin.graphql.api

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
import com.alralin.graphql.type.BankType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor properties are the query variables. bankType and base64Request default to absent
 * and are left out of the variables unless the caller passes a defined Input. A defined Input that
 * holds null is still sent, with a null value.
 */
data class GetNetBakingBanksQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val bankType: Input<BankType?> = Input.absent(),
  val checksum: String,
  val base64Request: Input<String?> = Input.absent()
) : Query<GetNetBakingBanksQuery.Data, GetNetBakingBanksQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query's raw data type and its wrapped type are both Data, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variablesHolder

  @Transient
  private val variablesHolder: Operation.Variables = object : Operation.Variables() {
    // The map always holds the four required strings and holds each optional key only when its
    // Input is defined. For example, with bankType absent and base64Request defined as "abc", it
    // has five entries and no bankType key.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = this@GetNetBakingBanksQuery.merchantKey
      result["accountKey"] = this@GetNetBakingBanksQuery.accountKey
      result["customerId"] = this@GetNetBakingBanksQuery.customerId
      if (bankType.defined) {
        result["bankType"] = this@GetNetBakingBanksQuery.bankType.value
      }
      result["checksum"] = this@GetNetBakingBanksQuery.checksum
      if (base64Request.defined) {
        result["base64Request"] = this@GetNetBakingBanksQuery.base64Request.value
      }
      return result
    }

    // Writes the same keys in the same order as valueMap. The enum is sent as its rawValue string,
    // because a GraphQL enum travels over the wire as its name.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", this@GetNetBakingBanksQuery.merchantKey)
        writer.writeString("accountKey", this@GetNetBakingBanksQuery.accountKey)
        writer.writeString("customerId", this@GetNetBakingBanksQuery.customerId)
        if (bankType.defined) {
          writer.writeString("bankType", this@GetNetBakingBanksQuery.bankType.value?.rawValue)
        }
        writer.writeString("checksum", this@GetNetBakingBanksQuery.checksum)
        if (base64Request.defined) {
          writer.writeString("base64Request", this@GetNetBakingBanksQuery.base64Request.value)
        }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This mapper is the entry point the parser uses to build the root Data from a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Parses a [BufferedSource] into a [Response].
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Parses a [ByteString] into a [Response].
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Parses a [BufferedSource] into a [Response].
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parses a [ByteString] into a [Response].
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Composes a request body for the given [GetNetBakingBanksQuery] operation.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Composes a request body for the given [GetNetBakingBanksQuery] operation.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Composes a request body for the given [GetNetBakingBanksQuery] operation.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val netbankingBanks: List<NetbankingBank>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null list writes no items. Each bank is written as a nested object through its own
      // marshaller.
      it.writeList(RESPONSE_FIELDS[0], netbankingBanks) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // The first !! throws if the list is missing, and map { it!! } throws on any null element,
        // so netbankingBanks never contains null.
        val netbankingBanks = reader.readList<NetbankingBank>(RESPONSE_FIELDS[0]) {
          it.readObject<NetbankingBank> { reader -> NetbankingBank(reader) }}!!.map { it!! }

            return Data(
                netbankingBanks = netbankingBanks
            )
      }

      /**
       * Each argument entry names the query variable whose value fills it, while version is the
       * literal V2. The false flag marks the list as non-nullable, which matches the !! in invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("netbankingBanks", "netbankingBanks", mapOf<String, Any?>(
          Pair("merchantKey", mapOf(
          "kind" to "Variable",
          "variableName" to "merchantKey"
       )),
          Pair("accountKey", mapOf(
          "kind" to "Variable",
          "variableName" to "accountKey"
       )),
          Pair("customerId", mapOf(
          "kind" to "Variable",
          "variableName" to "customerId"
       )),
          Pair("checksum", mapOf(
          "kind" to "Variable",
          "variableName" to "checksum"
       )),
          Pair("base64Request", mapOf(
          "kind" to "Variable",
          "variableName" to "base64Request"
       )),
          Pair("bankType", mapOf(
          "kind" to "Variable",
          "variableName" to "bankType"
       )),
          Pair("version", "V2")), false, null)
      )
    }
  }

  /**
   * Properties are non-null exactly where RESPONSE_FIELDS marks the field as not optional. That
   * covers __typename, name, code and bankType.
   */
  data class NetbankingBank(
    val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?
  ) {
    /**
     * Write indexes 0 to 7 follow RESPONSE_FIELDS. A null artwork passes a null marshaller, so the
     * object is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeString(RESPONSE_FIELDS[2], code)
      it.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      it.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      it.writeString(RESPONSE_FIELDS[5], errorMessage)
      it.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      it.writeString(RESPONSE_FIELDS[7], promotionText)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): NetbankingBank {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val name = reader.readString(RESPONSE_FIELDS[1])
        val code = reader.readString(RESPONSE_FIELDS[2])
        // A missing bankType throws at !! before the conversion runs. Otherwise the raw string is
        // turned into a BankType by safeValueOf.
        var bankType = reader.readString(RESPONSE_FIELDS[3])!!.let { BankType.Companion.safeValueOf(it) }
        // The nested object is read by Artwork.invoke with a reader scoped to that object. The
        // result is null when the response has no artwork, which matches the optional flag at
        // index 4.
        val artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[4]) { reader -> Artwork(reader) }
        val errorMessage = reader.readString(RESPONSE_FIELDS[5])
        val isAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
        val promotionText = reader.readString(RESPONSE_FIELDS[7])

            // The !! on __typename, name and code throws if the server left them out. The four
            // optional fields pass through as they were read.
            return NetbankingBank(
                __typename = __typename!!,
                name = name!!,
                code = code!!,
                bankType = bankType,
                artwork = artwork,
                errorMessage = errorMessage,
                isAvailable = isAvailable,
                promotionText = promotionText
            )
      }

      /**
       * The booleans say which fields may be null and must agree with the property types above.
       * Reordering this array without also changing invoke and marshaller would send values to the
       * wrong fields.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )
    }
  }

  /**
   * Both fields are required. A response that lacks either one fails in invoke.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val src = reader.readString(RESPONSE_FIELDS[1])

            // Both !! throw when the response omits __typename or src, even though the enclosing
            // artwork object is itself optional.
            return Artwork(
                __typename = __typename!!,
                src = src!!
            )
      }

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "2472eb1c14573e7e58d4e9f1379bf99b1572755fa02bcffa5e15d0dc7cf0efea"

    /**
     * The $ signs are escaped so Kotlin does not read $merchantKey and the others as string
     * templates. The document is minified once, when the companion object is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query getNetBakingBanks(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$bankType: BankType, \$checksum: String!, \$base64Request: String) {\n" +
        "  netbankingBanks(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, bankType: \$bankType, version: V2) {\n" +
        "    __typename\n" +
        "    name\n" +
        "    code\n" +
        "    bankType\n" +
        "    artwork {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    errorMessage\n" +
        "    isAvailable\n" +
        "    promotionText\n" +
        "  }\n" +
        "}"
    )

    /**
     * The name returned here matches the operation name declared after query in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getNetBakingBanks"
    }
  }
}
