/*
 * Turns the GraphQL response for a tour's upcoming matches into typed Kotlin objects and writes
 * them back out. Each nested type pairs a RESPONSE_FIELDS array with a marshaller and a
 * reader-based invoke that walk that array by the same indexes, and Mapper wraps invoke for
 * Apollo. Tour2 builds its nested TourInfo and Match1 values by calling their own invoke with a
 * nested reader, so data flows from the response root down the tree. The query text in the outer
 * companion fixes the response shape these readers expect.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.Operation as GraphqlOperation
import com.apollographql.apollo.api.OperationName as QueryOperationName

// Part 24 of 25 of the ShmeUpcomingMatchesQuery class: the nested Tour1, Tour2 and Tour3
// types, with their response fields, marshallers, readers and mappers. Data, TourInfo,
// Match1 and the other members are declared in the other parts.
class ShmeUpcomingMatchesQuery(
    val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, GraphqlOperation.OperationVariables> {

  /**
   * Holds the id, name and slug of a tour; Tour3 below has the same four fields and the same read
   * and write logic.
   */
  data class Tour1(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    /**
     * Each write uses the index of the matching RESPONSE_FIELDS entry, so reordering that array
     * without changing these indexes would write values under the wrong field names.
     */
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour1.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Tour1.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Tour1.slug)
    }

    companion object {
      /**
       * All four fields are declared non-optional (the false argument), which is why invoke
       * unwraps every read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: FieldReader): Tour1 = reader.run {
        // If the response omits this field or has null for it, !! throws NullPointerException and
        // the whole Tour1 read fails.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour1(__typename = __typename, id = id, name = name, slug = slug)
      }

      /**
       * Builds each Tour1 by calling the companion invoke on the reader Apollo supplies.
       */
      fun Mapper(): FieldMapper<Tour1> = FieldMapper {
        Tour1(it)
      }
    }
  }

  data class Tour2(
    val __typename: String = "Tours",
    val tourInfo: TourInfo?,
    val matches: List<Match1>?
  ) {
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour2.__typename)
      // A null tourInfo gets no marshaller through the safe call, so a null object is written for
      // this field.
      writer.writeObject(RESPONSE_FIELDS[1], this@Tour2.tourInfo?.marshaller())
      // When matches is null, value?.forEach writes no items; each non-null item writes itself
      // through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[2], this@Tour2.matches) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      /**
       * tourInfo and matches are declared optional (true), so their reads may return null and are
       * not unwrapped.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
          ResponseField.forList("matches", "matches", null, true, null)
      )

      operator fun invoke(reader: FieldReader): Tour2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tourInfo = readObject<TourInfo>(RESPONSE_FIELDS[1]) { reader ->
          TourInfo(reader)
        }
        // Each list element gets its own reader, and Match1's invoke builds the element from it.
        val matches = readList<Match1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Match1> { reader ->
            Match1(reader)
          }
        }
        Tour2(__typename = __typename, tourInfo = tourInfo, matches = matches)
      }

      fun Mapper(): FieldMapper<Tour2> = FieldMapper {
        Tour2(it)
      }
    }
  }

  data class Tour3(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): FieldMarshaller = FieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour3.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour3.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Tour3.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Tour3.slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: FieldReader): Tour3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour3(__typename = __typename, id = id, name = name, slug = slug)
      }

      fun Mapper(): FieldMapper<Tour3> = FieldMapper {
        Tour3(it)
      }
    }
  }

  companion object {
    /**
     * Only slug is a variable; skip 0 and first 5 are fixed. The ${'$'} form puts a literal dollar
     * sign in the const string, because a bare $slug would be taken as a Kotlin string template.
     */
    const val OPERATION_DEFINITION: String =
        "query ShmeUpcomingMatchesQuery(${'$'}slug: String!) {\n" +
        "  upcomingMatches(skip: 0, first: 5, slug: ${'$'}slug) {\n" +
        "    __typename\n" +
        "    tourInfo {\n" +
        "      __typename\n" +
        "      tour {\n" +
        "        __typename\n" +
        "        id\n" +
        "        name\n" +
        "        slug\n" +
        "      }\n" +
        "    }\n" +
        "    matches {\n" +
        "      __typename\n" +
        "      ...MatchFragment\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The fragment text is appended because matches spreads ...MatchFragment; sending
     * OPERATION_DEFINITION alone would reference a fragment the server never receives.
     */
    val QUERY_DOCUMENT: String =
        "${OPERATION_DEFINITION}\n" +
        "fragment MatchFragment on Match {\n" +
        "  __typename\n" +
        "  additionalInfo {\n" +
        "    __typename\n" +
        "    description\n" +
        "  }\n" +
        "}"

    /**
     * The name returned here is the same as the operation name declared at the start of
     * OPERATION_DEFINITION.
     */
    val OPERATION_NAME: QueryOperationName = object : QueryOperationName {
      override fun name(): String = "ShmeUpcomingMatchesQuery"
    }
  }
}
