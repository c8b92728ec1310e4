/*
 * Builds one GraphQL query that asks for the netbankingBanks field twice: once under the alias
 * popularBanks with bankType POPULAR, and once as otherBanks with bankType OTHERS, both with
 * version V2 and the same five variables. The query object holds the variable values and gives
 * Apollo the minified document, the operation name and the operation id, and it composes request
 * bodies from itself. A response comes back through parse, which hands the work to
 * SimpleOperationResponseParser. The parser drives responseFieldMapper, so Data.invoke reads both
 * lists and builds each item with PopularBank or OtherBank, and those read artwork through Artwork
 * or Artwork1. Every nested type also has a marshaller that writes its fields back in the order of
 * its own RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import okio.Buffer as MemoryBuffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input as OptionalInput
import com.apollographql.apollo.api.Response as ParsedResponse
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.BufferedSource as ResponseSource
import com.apollographql.apollo.api.ScalarTypeAdapters as ScalarAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller as VariablesMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify as minifyQuery
import okio.ByteString

/**
 * The four String parameters are required query variables, and base64Request defaults to absent so
 * it can be left out of the request. equals and hashCode cover only these five constructor values,
 * not the variables object declared in the body.
 */
data class GetAllNetBankingBanksQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: OptionalInput<String> = OptionalInput.absent()
) : Query<GetAllNetBankingBanksQuery.Data, GetAllNetBankingBanksQuery.Data,
    Operation.Variables> {

  /**
   * Returns the text built once in the companion, so each call gives the same minified string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables  = variables

  override fun name(): OperationName  = OPERATION_NAME

  /**
   * Makes a new mapper on each call, and its map hands the reader straight to Data.invoke, so all
   * response parsing starts there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data>  = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data  =
        Data.invoke(responseReader)
  }

  /**
   * The other three parse overloads all end up here, and any IOException from reading the source
   * passes through to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource,
      scalarTypeAdapters: ScalarAdapters): ParsedResponse<Data>  = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarAdapters): ParsedResponse<Data>  = parse(MemoryBuffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarAdapters.DEFAULT, since the fields here are read as strings, booleans, objects,
   * lists and an enum taken from its string value.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource): ParsedResponse<Data>  = parse(source, ScalarAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): ParsedResponse<Data>  = parse(byteString, ScalarAdapters.DEFAULT)

  /**
   * Passes withDefaultValues false and compact true, the same flags the no-argument overload below
   * uses.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarAdapters): ByteString  = RequestBodyComposer.compose(this,
  false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString  = RequestBodyComposer.compose(this, false, true, ScalarAdapters.DEFAULT)

  /**
   * The only overload that lets the caller pick both flags, and the other two are fixed cases of
   * it.
   */
  override fun composeRequestBody(
    withDefaultValues: Boolean,
    compact: Boolean,
    scalarTypeAdapters: ScalarAdapters
  ): ByteString  = RequestBodyComposer.compose(this, withDefaultValues, compact, scalarTypeAdapters)

  /**
   * Marked transient so it is left out of Java serialization. It is created once per query
   * instance and reads the enclosing query's properties each time it is used.
   */
  @Transient
  private val variables: Operation.Variables  = object :
      Operation.Variables() {
    // Builds a new map on every call, so changes to it never reach the query. Example: with
    // base64Request absent the map has four keys, and with a defined value that is null it has
    // five, the last holding null.
    override fun valueMap(): Map<String, Any?>  = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = merchantKey
      this["accountKey"] = accountKey
      this["customerId"] = customerId
      this["checksum"] = checksum
      // base64Request is only included once it has been set
      if (base64Request.defined) {
        this["base64Request"] = base64Request.value
      }
    }

    // Writes the variables in the same order and under the same rule as valueMap, so the two views
    // of the variables stay in step when a variable is added.
    override fun marshaller(): VariablesMarshaller  = VariablesMarshaller {
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      it.writeString("customerId", customerId)
      it.writeString("checksum", checksum)
      if (base64Request.defined) {
        it.writeString("base64Request", base64Request.value)
      }
    }
  }

  /**
   * Returns the same literal as OPERATION_ID in the companion, and if only one of them is edited
   * the two will no longer match.
   */
  override fun operationId(): String  =
      "708e028cb5c569b98a801059c2f63ad147cbc8c2d27d84225950dc3e23f60481"

  /**
   * Hands the data back unchanged, so the query's result type is the same as its data type.
   */
  override fun wrapData(data: Data?): Data?  = data

  /**
   * Holds both aliased lists, and neither the lists nor their elements may be null once built.
   */
  data class Data(
    val popularBanks: List<PopularBank>,
    val otherBanks: List<OtherBank>
  ) : Operation.Data {
      /**
       * Writes the two lists under RESPONSE_FIELDS indexes 0 and 1, so the array order must match
       * the order of the properties. The null-safe forEach writes nothing for a null list,
       * although Data's own lists are non-null.
       */
      override fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], popularBanks) { value, listItemWriter -> value?.forEach { 
          listItemWriter.writeObject(it.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[1], otherBanks) { value, listItemWriter -> value?.forEach {
          listItemWriter.writeObject(it.marshaller()) } }
            }

        companion object {
                /**
                 * Index 0 is the popularBanks alias and index 1 the otherBanks alias, and both
                 * point at the server field netbankingBanks. Each argument map matches the query
                 * text: five variable references plus the literal bankType and version. The false
                 * flag marks each list as non-null, so this array, the Data constructor and
                 * QUERY_DOCUMENT have to change together.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forList("popularBanks", "netbankingBanks", mapOf(
                          "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                          ),
                          "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                          ),
                          "customerId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customerId"
                          ),
                          "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                          ),
                          "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                          ),
                          "bankType" to "POPULAR",
                          "version" to "V2"
                        )
                        , false, null),
                        ResponseField.forList("otherBanks", "netbankingBanks", mapOf(
                          "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                          ),
                          "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                          ),
                          "customerId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customerId"
                          ),
                          "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                          ),
                          "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                          ),
                          "bankType" to "OTHERS",
                          "version" to "V2"
                        )
                        , false, null)
                )

                /**
                 * The !! after readList throws NullPointerException if a list is missing or null,
                 * and map { it!! } throws on any null element. Example: popularBanks read as [A,
                 * null] fails on the second element instead of giving a one-element list.
                 */
                operator fun invoke(reader: ResponseReader): Data  {
                    return Data(
                            popularBanks = reader.readList<PopularBank>(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject<PopularBank> { PopularBank.invoke(it) } }!!.map { it!! },
                            otherBanks = reader.readList<OtherBank>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject<OtherBank> { OtherBank.invoke(it) } }!!.map { it!! }
                    )
                }
            }
        }

    /**
     * One entry of the popularBanks alias. The first four properties are always present, and the
     * last four may be null.
     */
    data class PopularBank(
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
             * Writes bankType as its rawValue, the reverse of the safeValueOf lookup done in
             * invoke, so a write followed by a read gives back the same enum constant.
             */
            fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
        writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], errorMessage)
        writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
        writer.writeString(RESPONSE_FIELDS[7], promotionText)
      }

            companion object {
                /**
                 * The nullable flags follow the constructor: false for the first four fields and
                 * true for artwork, errorMessage, isAvailable and promotionText. invoke and
                 * marshaller both find fields by these indexes.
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

                /**
                 * The required strings use !!, so a null name, code, typename or bankType throws.
                 * The four optional fields are kept as the reader returns them, null included, and
                 * artwork is built only through the Artwork.invoke callback.
                 */
                operator fun invoke(reader: ResponseReader): PopularBank  {
                    return PopularBank(
                            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            name = reader.readString(RESPONSE_FIELDS[1])!!,
                            code = reader.readString(RESPONSE_FIELDS[2])!!,
                            bankType = BankType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                            artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[4]) { Artwork.invoke(it) },
                            errorMessage = reader.readString(RESPONSE_FIELDS[5]),
                            isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
                            promotionText = reader.readString(RESPONSE_FIELDS[7])
                    )
                }
            }
        }

    /**
     * Same fields and read and write rules as PopularBank, but it belongs to the otherBanks alias
     * and uses Artwork1, so each alias has its own artwork type.
     */
    data class OtherBank(
      val __typename: String,
      val name: String,
      val code: String,
      val bankType: BankType,
      val artwork: Artwork1?,
      val errorMessage: String?,
      val isAvailable: Boolean?,
      val promotionText: String?
    ) {
            /**
             * Same write order and enum handling as PopularBank's marshaller, using the indexes of
             * the array below.
             */
            fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
        writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], errorMessage)
        writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
        writer.writeString(RESPONSE_FIELDS[7], promotionText)
      }

            companion object {
                /**
                 * Same field list and nullable flags as PopularBank, and it is kept apart from
                 * PopularBank's array.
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

                /**
                 * Throws on a null required field in the same way as PopularBank.invoke, and it
                 * reads artwork through Artwork1.invoke.
                 */
                operator fun invoke(reader: ResponseReader): OtherBank  {
                    return OtherBank(
                            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            name = reader.readString(RESPONSE_FIELDS[1])!!,
                            code = reader.readString(RESPONSE_FIELDS[2])!!,
                            bankType = BankType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                            artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { Artwork1.invoke(it) },
                            errorMessage = reader.readString(RESPONSE_FIELDS[5]),
                            isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
                            promotionText = reader.readString(RESPONSE_FIELDS[7])
                    )
                }
            }
        }

    /**
     * Artwork on a popular bank entry. Both properties are required and are read with !!.
     */
    data class Artwork(
      val __typename: String,
      val src: String
    ) {
            fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forString("src", "src", null, false, null)
                )

                /**
                 * A null typename or src from the reader throws NullPointerException here instead
                 * of giving a partly filled Artwork.
                 */
                operator fun invoke(reader: ResponseReader): Artwork  {
                    return Artwork(
                            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            src = reader.readString(RESPONSE_FIELDS[1])!!
                    )
                }
            }
        }

    /**
     * Artwork on an other-bank entry, with the same two required properties as Artwork.
     */
    data class Artwork1(
      val __typename: String,
      val src: String
    ) {
            fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forString("src", "src", null, false, null)
                )

                /**
                 * Fails in the same way as Artwork.invoke when either string is null.
                 */
                operator fun invoke(reader: ResponseReader): Artwork1  {
                    return Artwork1(
                            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            src = reader.readString(RESPONSE_FIELDS[1])!!
                    )
                }
            }
        }

    companion object {
    const val OPERATION_ID: String =
          "708e028cb5c569b98a801059c2f63ad147cbc8c2d27d84225950dc3e23f60481"

        /**
         * Built once when the companion is first used. Each ${'$'} produces a literal dollar sign,
         * because a bare $ would start a Kotlin string template. trimMargin removes everything up
         * to each leading |, and the result is then minified. Aliases, arguments and selected
         * fields here must match the RESPONSE_FIELDS arrays, or the reader looks up names the
         * response does not have.
         */
        val QUERY_DOCUMENT: String = minifyQuery(
                """
        |query getAllNetBankingBanks(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String) {
        |  popularBanks: netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: POPULAR, version: V2) {
        |    __typename
        |    name
        |    code
        |    bankType
        |    artwork {
        |      __typename
        |      src
        |    }
        |    errorMessage
        |    isAvailable
        |    promotionText
        |  }
        |  otherBanks: netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: OTHERS, version: V2) {
        |    __typename
        |    name
        |    code
        |    bankType
        |    artwork {
        |      __typename
        |      src
        |    }
        |    errorMessage
        |    isAvailable
        |    promotionText
        |  }
        |}
        """.trimMargin()
        )

        /**
         * Returns getAllNetBankingBanks, the same name the query declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getAllNetBankingBanks"
        }
    }
}
