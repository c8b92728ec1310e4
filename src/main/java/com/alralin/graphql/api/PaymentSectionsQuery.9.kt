package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
    companion object

    data class Type(
        val __typename: String,
        val name: String,
        val pattern: String,
        val validLength: List<Int>,
        val cvvLength: List<Int>,
        val artwork: List<Artwork>
    ) {
        companion object {
            /**
             * Both invoke and marshaller pick fields by their position in this array, so
             * reordering or inserting an entry shifts every index after it. All six fields are
             * declared non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "name",
                        "name",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "pattern",
                        "pattern",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forList("validLength", "validLength", null, false, null),
                    ResponseField.forList("cvvLength", "cvvLength", null, false, null),
                    ResponseField.forList("artwork", "artwork", null, false, null)
                )

            /**
             * Builds a Type from one response object. A missing or null field throws
             * NullPointerException at its !! instead of yielding a partial Type.
             */
            operator fun invoke(reader: ResponseReader): Type {
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                val pattern = reader.readString(RESPONSE_FIELDS[2])!!
                // The outer !! rejects a null list, and map({ it!! }) throws on any null element,
                // so the result holds no nulls. An empty list passes through as empty.
                val validLength = reader.readList<Int>(RESPONSE_FIELDS[3]) { it.readInt() }!!.map({ it!! })
                val cvvLength = reader.readList<Int>(RESPONSE_FIELDS[4]) { it.readInt() }!!.map({ it!! })
                val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[5]) { it.readObject<Artwork> { itemReader ->
                    Artwork(itemReader)
                } }!!.map({ it!! })
                return Type(
                    __typename = typename,
                    name = name,
                    pattern = pattern,
                    validLength = validLength,
                    cvvLength = cvvLength,
                    artwork = artwork
                )
            }
        }

        /**
         * Writes each field at the same index that invoke reads it from, so this output can be
         * read back by invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], pattern)
                // Elements are written in list order, matching the order readList returns them.
                writer.writeList(RESPONSE_FIELDS[3], validLength) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeInt(item)
                    }
                }
                writer.writeList(RESPONSE_FIELDS[4], cvvLength) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeInt(item)
                    }
                }
                writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }
    }
}
