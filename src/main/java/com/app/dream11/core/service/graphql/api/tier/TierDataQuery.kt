/*
 * Defines the GraphQL query that fetches tiers and their benefits, either for one tier id or with
 * no id argument at all. It carries the query text and the variables sent with it, and maps the
 * JSON response into Data, Tier and TierBenefit objects. A caller builds a TierDataQuery; the
 * client composes the request body from the query document and variables, and then the response is
 * parsed through the parse overloads into Data. Each nested type has a RESPONSE_FIELDS table that
 * both its reader and its marshaller index by position, so each table's order must match the order
 * in which the type reads and writes its fields. The isCbFlowEnabled flag is sent as a variable
 * and also gates two benefit fields through @include.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * tierId defaults to absent, so a query built without it omits the variable entirely rather than
 * sending null, while isCbFlowEnabled is required and always sent.
 */
data class TierDataQuery(val tierId: Input<Int> = Input.absent(), val isCbFlowEnabled: Boolean) :
    Query<TierDataQuery.Data, TierDataQuery.Data, Operation.Variables> {
    /**
     * Kept out of Java serialization; it is derived from the constructor values, so data class
     * equality and copies are unaffected.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // For example, TierDataQuery(isCbFlowEnabled = false) yields only {isCbFlowEnabled=false},
        // while Input.fromNullable(null) for tierId is defined and adds tierId=null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // An absent Input is skipped here and in the marshaller, which keeps the map and the
            // written variables in agreement.
            if (tierId.defined) {
                result["tierId"] = tierId.value
            }
            result["isCbFlowEnabled"] = isCbFlowEnabled
            return result
        }

        // Writes the same keys as valueMap, in the same conditional way, for the request body
        // writer.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (tierId.defined) {
                    writer.writeInt("tierId", tierId.value)
                }
                writer.writeBoolean("isCbFlowEnabled", isCbFlowEnabled)
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data and the wrapped type are the same class here, so the response data passes through
     * unchanged.
     */
    override fun wrapData(data: Data?) : Data?= data

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * Both shorter overloads delegate here with autoPersistQueries false and withQueryDocument
     * true, so by default the full query text is sent.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody() =
        composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The bytes are copied into an okio Buffer so that all parsing ends in the BufferedSource
     * overload below.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Every parse overload ends here, and the parser uses responseFieldMapper to build Data from
     * the JSON.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Entries in tiers may be null, although the list itself may not.
     */
    data class Data(val tiers: List<Tier?>) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // A null entry in tiers is written as a null object, because value?.marshaller()
            // yields null for it.
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], tiers) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * tiers takes its tierId argument from the query variable of the same name, not from a
             * literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "tiers",
                    "tiers",
                    mapOf(
                        "tierId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "tierId"
                        )
                    ),
                    false, null
                )
            )

            /**
             * The !! makes parsing fail with a NullPointerException when the response has no tiers
             * list, matching the non-null field declared above.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    tiers = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                        listItemReader.readObject { responseReader ->
                            TierDataQuery.Tier.invoke(responseReader)
                        }
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke<Data> { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * The __typename default is only used when a Tier is built by hand; a parsed Tier takes the
     * value from the response.
     */
    data class Tier(
        val __typename: String = "Tier",
        val name: String,
        val id: Int,
        val rank: Int,
        val tierBenefits: List<TierBenefit>
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order, with each benefit delegating to its own
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeInt(RESPONSE_FIELDS[3], rank)
                writer.writeList(RESPONSE_FIELDS[4], tierBenefits) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * Index positions here are shared by invoke and marshaller, so adding or reordering a
             * field means updating both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forInt("rank", "rank", null, false, null),
                ResponseField.forList(
                    "tierBenefits",
                    "tierBenefits",
                    null,
                    false,
                    null
                )
            )

            /**
             * Every scalar is forced non-null, and each benefit is forced non-null by map { it!!
             * }, so a null anywhere in a tier fails the whole parse with a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Tier {
                return Tier(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    id = reader.readInt(RESPONSE_FIELDS[2])!!,
                    rank = reader.readInt(RESPONSE_FIELDS[3])!!,
                    tierBenefits = reader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
                        listItemReader.readObject { responseReader ->
                            TierDataQuery.TierBenefit.invoke(responseReader)
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Tier> {
                return ResponseFieldMapper.invoke<Tier> { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * bucketBenefitId and isClaimed are nullable because they are only requested when
     * isCbFlowEnabled is true, and subTitle is nullable in the schema mapping.
     */
    data class TierBenefit(
        val __typename: String = "TierBenefits",
        val title: String,
        val subTitle: String?,
        val isHighlighted: Boolean,
        val iconUrl: String,
        val bucketBenefitId: Int?,
        val isClaimed: Boolean?
    ) {
        /**
         * The nullable fields are written as they are, so null values appear as nulls in the
         * written output.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                writer.writeString(RESPONSE_FIELDS[2], subTitle)
                writer.writeBoolean(RESPONSE_FIELDS[3], isHighlighted)
                writer.writeString(RESPONSE_FIELDS[4], iconUrl)
                writer.writeInt(RESPONSE_FIELDS[5], bucketBenefitId)
                writer.writeBoolean(RESPONSE_FIELDS[6], isClaimed)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subTitle", "subTitle", null, true, null),
                ResponseField.forBoolean("isHighlighted", "isHighlighted", null, false, null),
                ResponseField.forString("iconUrl", "iconUrl", null, false, null),
                ResponseField.forInt(
                    "bucketBenefitId",
                    "bucketBenefitId",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))
                ),
                ResponseField.forBoolean(
                    "isClaimed",
                    "isClaimed",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))
                )
            )

            /**
             * Only title, isHighlighted, iconUrl and __typename are forced non-null; with
             * isCbFlowEnabled false, bucketBenefitId and isClaimed come out null.
             */
            operator fun invoke(reader: ResponseReader): TierBenefit {
                return TierBenefit(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    title = reader.readString(RESPONSE_FIELDS[1])!!,
                    subTitle = reader.readString(RESPONSE_FIELDS[2]),
                    isHighlighted = reader.readBoolean(RESPONSE_FIELDS[3])!!,
                    iconUrl = reader.readString(RESPONSE_FIELDS[4])!!,
                    bucketBenefitId = reader.readInt(RESPONSE_FIELDS[5]),
                    isClaimed = reader.readBoolean(RESPONSE_FIELDS[6])
                )
            }

            fun Mapper(): ResponseFieldMapper<TierBenefit> {
                return ResponseFieldMapper.invoke<TierBenefit> { responseReader -> invoke(responseReader) }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() as the fixed identifier of this operation.
         */
        const val OPERATION_ID: String =
            "5365c6f501641b0b9c86917b121c09b0acf983886ac063f03db5e8ada5392da3"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query TierData(\$tierId: Int, \$isCbFlowEnabled: Boolean!) {\n" +
                    "  tiers(tierId: \$tierId) {\n" +
                    "    __typename\n" +
                    "    name\n" +
                    "    id\n" +
                    "    rank\n" +
                    "    tierBenefits {\n" +
                    "      __typename\n" +
                    "      title\n" +
                    "      subTitle\n" +
                    "      isHighlighted\n" +
                    "      iconUrl\n" +
                    "      bucketBenefitId @include(if: \$isCbFlowEnabled)\n" +
                    "      isClaimed @include(if: \$isCbFlowEnabled)\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Returned by name() and matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "TierData"
            }
        }
    }
}
