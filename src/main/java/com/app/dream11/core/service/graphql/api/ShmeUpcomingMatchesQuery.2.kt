package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection

data class ShmeUpcomingMatchesQuery(
  val slug: String,
  val wlsId: Int,
  val pageCount: Int,
  val excludedTourIdsForPromotionalTourMatches: Input<List<Int>>,
  val filterValues: Input<List<FilterValues>>,
  val filterFetch: Input<Boolean>,
  val personalizedVariant: Input<String>,
  val matchSection: MatchSection,
  val page: Int,
  val showCustomMatches: Input<Boolean>,
  val shouldShowMarqueePlayers: Input<Boolean>,
  val pageSize: Input<Int>,
  val excludedTourIdsForSuggestedTourMatches: Input<List<Int>>,
  val shouldShowSuggestedTours: Input<Boolean>
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier the client sends for this operation. It has to change together with the
   * query's fields or variables, or the request and the expected response shape will no longer
   * match.
   */
  override fun operationId(): String = "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

  /**
   * The raw and wrapped data types are both Data, so the parsed result is passed through
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Amount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * Index positions in this array are shared by the marshaller and the reader. Reordering
       * entries means changing every RESPONSE_FIELDS[n] in this class too.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Amount = reader.run {
        // Every field is declared non-optional, so a null from the reader throws
        // NullPointerException here instead of building a partial Amount.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val symbol = readString(RESPONSE_FIELDS[3])!!
        Amount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Artwork(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
}
