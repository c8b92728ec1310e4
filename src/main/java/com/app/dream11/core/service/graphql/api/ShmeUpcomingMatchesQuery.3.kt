package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    /**
     * The `__typename` default only applies when built by hand; parsing always takes the value the
     * server sent.
     */
    data class Artwork1(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Writes fields in the same positions the reader uses, so marshalling a parsed value
         * yields the same two fields back.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            /**
             * Index order here is the contract: the marshaller writes and the reader reads by
             * position, so reordering or inserting entries shifts every field. Each field is
             * declared non-null (the fourth argument is false).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork1 = reader.run {
                // The `!!` turns a missing or null `__typename` or `src` in the response into a
                // NullPointerException, failing the whole parse instead of producing a partial
                // Artwork1.
                Artwork1(__typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!)
            }

            /**
             * Returns a fresh mapper on each call that parses a single object through `invoke`.
             */
            fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke {
                Artwork1.invoke(it)
            }
        }
    }

    data class Artwork2(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork2 = reader.run {
                Artwork2(__typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke {
                Artwork2.invoke(it)
            }
        }
    }

    companion object {
        /**
         * This name identifies the operation to Apollo, so changing it changes how the query is
         * labelled.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ShmeUpcomingMatches"
        }
    }

    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], tag)
            it.writeString(RESPONSE_FIELDS[2], amountInWords)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("tag", "tag", null, false, null),
              ResponseField.forString("amountInWords", "amountInWords", null, false, null)
            )

            /**
             * All three strings are required. One null, for example a missing `amountInWords`,
             * throws here rather than leaving an empty string.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary = reader.run {
                ContestSummary(__typename = readString(RESPONSE_FIELDS[0])!!,
                        tag = readString(RESPONSE_FIELDS[1])!!, amountInWords =
                        readString(RESPONSE_FIELDS[2])!!)
            }

            fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper.invoke {
                ContestSummary.invoke(it)
            }
        }
    }

    data class ContestSummary1(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], tag)
            it.writeString(RESPONSE_FIELDS[2], amountInWords)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("tag", "tag", null, false, null),
              ResponseField.forString("amountInWords", "amountInWords", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ContestSummary1 = reader.run {
                ContestSummary1(__typename = readString(RESPONSE_FIELDS[0])!!,
                        tag = readString(RESPONSE_FIELDS[1])!!, amountInWords =
                        readString(RESPONSE_FIELDS[2])!!)
            }

            fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper.invoke {
                ContestSummary1.invoke(it)
            }
        }
    }
}
