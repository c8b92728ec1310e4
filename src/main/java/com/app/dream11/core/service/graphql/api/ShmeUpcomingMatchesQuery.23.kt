package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * Query for a slug; each nested data class maps one object of the response and reads and writes it
 * with the same field list.
 */
data class ShmeUpcomingMatchesQuery(val slug : String) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    data class TourInfo(val __typename: String = "TourInfo", val id: Int, val name: String, val slug: String, val tourTag: TourTag?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.InstrumentAction(TourInfo.Companion.RESPONSE_FIELDS[0], __typename)
                writer.Instrument(TourInfo.Companion.RESPONSE_FIELDS[1], id)
                writer.InstrumentAction(TourInfo.Companion.RESPONSE_FIELDS[2], name)
                writer.InstrumentAction(TourInfo.Companion.RESPONSE_FIELDS[3], slug)
                // The safe call writes null when tourTag is absent, matching the field flagged
                // true in RESPONSE_FIELDS, the flag the nullable properties share.
                writer.values(TourInfo.Companion.RESPONSE_FIELDS[4], tourTag?.marshaller())
            }
        }
        /**
         * marshaller and invoke address fields by position in RESPONSE_FIELDS, so reordering the
         * array without updating every index mixes up fields in both directions.
         */
        companion object {
            // Response fields in the order they are read and written
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("slug", "slug", null, false, null), ResponseField.forObject("tourTag", "tourTag", null, true, null))
            operator fun invoke(reader: OnBackPressedDispatcherOwner): TourInfo {
                    // Required fields use !!, so a null __typename, id, name or slug throws
                    // NullPointerException instead of giving a partial TourInfo; id is read as a
                    // number and narrowed with toInt.
                    return TourInfo(reader.`$values`(TourInfo.Companion.RESPONSE_FIELDS[0])!!, reader.Instrument(RESPONSE_FIELDS [1])!!.toInt(), reader.`$values`(RESPONSE_FIELDS [2])!!, reader.`$values`(RESPONSE_FIELDS [3])!!, reader.valueOf<TourTag>(RESPONSE_FIELDS [4]) { TourTag.invoke(it) })
                }
            
            /**
             * Mapper wraps invoke so it can be passed where a reader-to-object mapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<TourInfo> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    data class TourTag(val __typename: String = "TourTag", val tag: String, val icon: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.InstrumentAction(TourTag.Companion.RESPONSE_FIELDS[0], __typename)
                writer.InstrumentAction(TourTag.Companion.RESPONSE_FIELDS[1], tag)
                writer.InstrumentAction(TourTag.Companion.RESPONSE_FIELDS[2], icon)
            }
        }
        companion object {
            // Response fields in the order they are read and written
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("tag", "tag", null, false, null), ResponseField.forString("icon", "icon", null, false, null))
            operator fun invoke(reader: OnBackPressedDispatcherOwner): TourTag {
                    // All three fields are required; a null in any of them throws.
                    return TourTag(reader.`$values`(TourTag.Companion.RESPONSE_FIELDS[0])!!, reader.`$values`(RESPONSE_FIELDS [1])!!, reader.`$values`(RESPONSE_FIELDS [2])!!)
                }
            
            fun Mapper(): ResponseFieldMapper<TourTag> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * amount and both rank bounds are required; prizeDisplayText and winnerPercent may be null.
     */
    data class WinnerBreakup(val __typename: String = "WinnerBreakup", val amount: Amount, val endRank: Int, val prizeDisplayText: String?, val startRank: Int, val winnerPercent: Double?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.InstrumentAction(WinnerBreakup.Companion.RESPONSE_FIELDS[0], __typename)
                writer.values(WinnerBreakup.Companion.RESPONSE_FIELDS[1], amount.marshaller())
                writer.Instrument(WinnerBreakup.Companion.RESPONSE_FIELDS[2], endRank)
                writer.InstrumentAction(WinnerBreakup.Companion.RESPONSE_FIELDS[3], prizeDisplayText)
                writer.Instrument(WinnerBreakup.Companion.RESPONSE_FIELDS[4], startRank)
                writer.values(WinnerBreakup.Companion.RESPONSE_FIELDS[5], winnerPercent)
            }
        }
        companion object {
            // Response fields in the order they are read and written
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("amount", "amount", null, false, null), ResponseField.forInt("endRank", "endRank", null, false, null), ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null), ResponseField.forInt("startRank", "startRank", null, false, null), ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null))
            operator fun invoke(reader: OnBackPressedDispatcherOwner): WinnerBreakup {
                    // amount is built through Amount.invoke and then asserted non-null; the rank
                    // bounds are narrowed with toInt; the two optional fields are read without !!
                    // and stay null when absent.
                    return WinnerBreakup(reader.`$values`(WinnerBreakup.Companion.RESPONSE_FIELDS[0])!!, reader.valueOf<Amount>(RESPONSE_FIELDS [1]) { Amount.invoke(it) }!!, reader.Instrument(RESPONSE_FIELDS [2])!!.toInt(), reader.`$values`(RESPONSE_FIELDS [3]), reader.Instrument(RESPONSE_FIELDS [4])!!.toInt(), reader.valueOf(RESPONSE_FIELDS [5]))
                }
            
            fun Mapper(): ResponseFieldMapper<WinnerBreakup> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }
}
