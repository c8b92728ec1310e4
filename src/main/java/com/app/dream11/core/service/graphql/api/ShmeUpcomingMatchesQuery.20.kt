package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import com.apollographql.apollo.api.internal.ResponseWriter
import o.TextViewOnReceiveContentListener
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

// This file shows part 21 of 25 of the class ShmeUpcomingMatchesQuery. This part holds the
// Squad data class with its field table, marshaller, and reader.
// Members used here and declared in other parts:
// class Data
// class Flag
// class FlagWithName
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    data class Squad(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag>,
        val flagWithName: List<FlagWithName>,
        val fullName: String?
    ) {
        companion object {
            /**
             * Indexes 0 to 7 are shared by invoke and marshaller, so reordering or inserting a
             * field here means updating both. requireNoNulls throws while the companion
             * initialises if any of the 8 slots is left unset.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOfNulls<ResponseField>(8).also { arr ->
                arr[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                // squadColorPalette and fullName (index 7) are the only fields declared nullable
                // here. invoke reads them without !!.
                arr[1] = ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
                arr[2] = ResponseField.forInt("id", "id", null, false, null)
                arr[3] = ResponseField.forString("name", "name", null, false, null)
                arr[4] = ResponseField.forString("shortName", "shortName", null, false, null)
                arr[5] = ResponseField.forList("flag", "flag", null, false, null)
                arr[6] = ResponseField.forList("flagWithName", "flagWithName", null, false, null)
                arr[7] = ResponseField.forString("fullName", "fullName", null, true, null)
            }.requireNoNulls()

            fun invoke(reader: OnBackPressedDispatcherOwner): Squad {
                // !! on the non-nullable fields makes a missing __typename, id, name, shortName,
                // flag or flagWithName throw a NullPointerException instead of producing a Squad.
                val s = reader.`$values`(RESPONSE_FIELDS[0])!!
                val s1 = reader.`$values`(RESPONSE_FIELDS[1])
                val number = reader.Instrument(RESPONSE_FIELDS[2])!!
                // Narrowed to Int to match the id property.
                val intValue = number.toInt()
                val s2 = reader.`$values`(RESPONSE_FIELDS[3])!!
                val s3 = reader.`$values`(RESPONSE_FIELDS[4])!!
                val list = reader.InstrumentAction(RESPONSE_FIELDS[5]) { listItemReader -> listItemReader.Instrument.InstrumentAction(Flag.Mapper()) }!!
                val iterable: Iterable<Flag?> = list
                val collection = ArrayList<Flag>(TextViewOnReceiveContentListener.InstrumentAction(iterable, 10))
                for (flag1 in iterable) {
                    // A null list element throws here, so one null flag fails the whole Squad read
                    // rather than being skipped.
                    collection.add(flag1!!)
                }
                val list1: List<Flag> = collection
                val list2 = reader.InstrumentAction(RESPONSE_FIELDS[6]) { listItemReader -> listItemReader.Instrument.InstrumentAction(FlagWithName.Mapper()) }!!
                val iterable1: Iterable<FlagWithName?> = list2
                val collection1 = ArrayList<FlagWithName>(TextViewOnReceiveContentListener.InstrumentAction(iterable1, 10))
                for (name in iterable1) {
                    collection1.add(name!!)
                }
                val list3: List<FlagWithName> = collection1
                val s4 = reader.`$values`(RESPONSE_FIELDS[7])
                // Arguments follow constructor order. __typename comes from the response, not the
                // "Squad" default.
                return Squad(s, s1, intValue, s2, s3, list1, list3, s4)
            }

            fun Mapper(): ResponseFieldMapper<Squad> {
                return ResponseFieldMapper<Squad> { reader -> invoke(reader) }
            }
        }
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes go in the same index order invoke reads.
                    writer.InstrumentAction(RESPONSE_FIELDS[0], this@Squad.__typename)
                    writer.InstrumentAction(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
                    writer.Instrument(RESPONSE_FIELDS[2], this@Squad.id)
                    writer.InstrumentAction(RESPONSE_FIELDS[3], this@Squad.name)
                    writer.InstrumentAction(RESPONSE_FIELDS[4], this@Squad.shortName)
                    writer.values(RESPONSE_FIELDS[5], this@Squad.flag) { value, listItemWriter -> value?.forEach { flag -> listItemWriter.Instrument(flag.marshaller()) } }
                    writer.values(RESPONSE_FIELDS[6], this@Squad.flagWithName) { value, listItemWriter -> value?.forEach { flagWithName -> listItemWriter.Instrument(flagWithName.marshaller()) } }
                    writer.InstrumentAction(RESPONSE_FIELDS[7], this@Squad.fullName)
                }
            }
        }
    }
}
