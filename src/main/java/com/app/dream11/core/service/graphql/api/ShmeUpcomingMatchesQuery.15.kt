package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

@Suppress("NAME_SHADOWING", "unused")
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {

  /**
   * Same shape as MatchHighlight2 but a distinct type, so equal values of the two are never
   * interchangeable.
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.readString(RESPONSE_FIELDS[0], __typename)
        it.readString(RESPONSE_FIELDS[1], text)
        it.readString(RESPONSE_FIELDS[2], color)
      }

    companion object {
      /**
       * Order matters: marshaller and invoke address these entries by index (0 = __typename, 1 =
       * text, 2 = color), so reordering or inserting one shifts every read and write.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
            )

      operator fun invoke(reader: OnBackPressedDispatcherOwner): MatchHighlight1 = with(reader) {
        // Each `!!` throws NullPointerException when the reader yields null, so a response missing
        // any field fails the whole parse rather than giving a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        // invoke always passes the __typename it read, so the constructor default applies only to
        // direct construction.
        MatchHighlight1(__typename = __typename, text = text, color = color)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight1> = ResponseFieldMapper { MatchHighlight1(it) }
    }
  }

  data class MatchHighlight2(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.readString(RESPONSE_FIELDS[0], __typename)
        it.readString(RESPONSE_FIELDS[1], text)
        it.readString(RESPONSE_FIELDS[2], color)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
            )

      operator fun invoke(reader: OnBackPressedDispatcherOwner): MatchHighlight2 = with(reader) {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        MatchHighlight2(__typename = __typename, text = text, color = color)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight2> = ResponseFieldMapper { MatchHighlight2(it) }
    }
  }

  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.readString(RESPONSE_FIELDS[0], __typename)
        // A null edges value writes no items; otherwise each Edge is written through its own
        // marshaller, keeping list order.
        it.readList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
        it.readObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

      operator fun invoke(reader: OnBackPressedDispatcherOwner): Matches = with(reader) {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is built with Edge; a null list throws here.
        val edges = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { Edge(it) } }!!
        // pageInfo is read as a nested object via PageInfo and is required, so null throws.
        val pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { PageInfo(it) }!!
        Matches(__typename = __typename, edges = edges, pageInfo = pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper { Matches(it) }
    }
  }
}
