package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {

  /**
   * The __typename default applies only when a Filter is built in code; invoke always passes the
   * value it read.
   */
  data class Filter(
    val __typename: String = "MatchesFilter",
    val id: Int,
    val name: String,
    val hasOptions: Boolean,
    val filterOptions: List<FilterOption>?
  ) {
    // Writes this filter's fields to the response writer
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      // The writes go in the same field order as RESPONSE_FIELDS and invoke, so output round-trips
      // through invoke.
      override fun marshal(writer: ResponseWriter) {
        writer.InstrumentAction(RESPONSE_FIELDS[0], this@Filter.__typename)
        writer.Instrument(RESPONSE_FIELDS[1], this@Filter.id)
        writer.InstrumentAction(RESPONSE_FIELDS[2], this@Filter.name)
        writer.InstrumentAction(RESPONSE_FIELDS[3], this@Filter.hasOptions)
        // When filterOptions is null, the lambda writes no items because forEach is skipped.
        writer.values(RESPONSE_FIELDS[4], this@Filter.filterOptions) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The array order is a contract: marshal and invoke both address fields by index, so
       * reordering or inserting an entry here shifts every read and write. Only filterOptions is
       * flagged optional (true); the other four are required.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
          ResponseField.forList("filterOptions", "filterOptions", null, true, null))

      operator fun invoke(reader: OnBackPressedDispatcherOwner): Filter = reader.run {
        // A missing required field throws here rather than building a partial Filter.
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        val id = reader.Instrument(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.`$values`(RESPONSE_FIELDS[2])!!
        val hasOptions = reader.InstrumentAction(RESPONSE_FIELDS[3])!!
        // A missing filterOptions list stays null, but any null element inside a present list
        // throws at the map step.
        val filterOptions = reader.InstrumentAction(RESPONSE_FIELDS[4]) { reader ->
            reader.readObject { reader -> FilterOption.invoke(reader) }
        }?.map { it!! }
        Filter(__typename = __typename, id = id, name = name, hasOptions = hasOptions,
            filterOptions = filterOptions)
      }

      /**
       * The returned mapper delegates to invoke, so it has the same null rules.
       */
      fun Mapper() = ResponseFieldMapper<Filter> { reader -> Filter.invoke(reader) }
    }
  }

  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    // Writes this fee's fields to the response writer
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.InstrumentAction(RESPONSE_FIELDS[0], this@EffectiveEntryFee.__typename)
        writer.values(RESPONSE_FIELDS[1], this@EffectiveEntryFee.amount)
        writer.InstrumentAction(RESPONSE_FIELDS[2], this@EffectiveEntryFee.code)
        writer.InstrumentAction(RESPONSE_FIELDS[3], this@EffectiveEntryFee.symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null))

      operator fun invoke(reader: OnBackPressedDispatcherOwner): EffectiveEntryFee = reader.run {
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        // A missing amount throws before the conversion to Double.
        val amount = reader.valueOf(RESPONSE_FIELDS[1])!!.toDouble()
        val code = reader.`$values`(RESPONSE_FIELDS[2])!!
        val symbol = reader.`$values`(RESPONSE_FIELDS[3])!!
        EffectiveEntryFee(__typename = __typename, amount = amount, code = code, symbol = symbol)
      }

      fun Mapper() = ResponseFieldMapper<EffectiveEntryFee> { reader -> EffectiveEntryFee.invoke(reader) }
    }
  }

  /**
   * This has the same field layout and default typename as EffectiveEntryFee, but keeps its own
   * RESPONSE_FIELDS array, so editing one leaves the other unchanged.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    // Writes this fee's fields to the response writer
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.InstrumentAction(RESPONSE_FIELDS[0], this@EntryFee.__typename)
        writer.values(RESPONSE_FIELDS[1], this@EntryFee.amount)
        writer.InstrumentAction(RESPONSE_FIELDS[2], this@EntryFee.code)
        writer.InstrumentAction(RESPONSE_FIELDS[3], this@EntryFee.symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null))

      operator fun invoke(reader: OnBackPressedDispatcherOwner): EntryFee = reader.run {
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        val amount = reader.valueOf(RESPONSE_FIELDS[1])!!.toDouble()
        val code = reader.`$values`(RESPONSE_FIELDS[2])!!
        val symbol = reader.`$values`(RESPONSE_FIELDS[3])!!
        EntryFee(__typename = __typename, amount = amount, code = code, symbol = symbol)
      }

      fun Mapper() = ResponseFieldMapper<EntryFee> { reader -> EntryFee.invoke(reader) }
    }
  }
}
