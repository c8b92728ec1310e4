/*
 * Converts a GraphQL PlayerRole fragment between Apollo's response readers and writers and an
 * immutable Kotlin value, with a nested Artwork type handled the same way. Reading goes through
 * the companion invoke, which Mapper wraps, and pulls each field by its slot in RESPONSE_FIELDS.
 * marshaller writes the fields back through the same slots, so the array order, the reads and the
 * writes must stay aligned with FRAGMENT_DEFINITION.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Every field is declared non-optional, and invoke applies !! to each read, so a null or absent
 * value throws NullPointerException instead of producing a partial object.
 */
data class GPlayerRole(
  val __typename: String = "PlayerRole",
  val id: Int,
  val pointMultiplier: Double,
  val shortName: String,
  val name: String,
  val artwork: List<Artwork?>,
  val color: String
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeDouble(RESPONSE_FIELDS[2], pointMultiplier)
    writer.writeString(RESPONSE_FIELDS[3], shortName)
    writer.writeString(RESPONSE_FIELDS[4], name)
    // List items are nullable; a null item is written as a null object because it?.marshaller()
    // yields null.
    writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[6], color)
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads __typename and then src by index, and fails on either one being null.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
            __typename = __typename,
            src = src
        )
      }

      /**
       * Wraps invoke so Apollo can use it wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }
  }

  companion object {
    /**
     * Indices form the contract shared by invoke and marshaller; for example, slot 5 is the
     * artwork list, so inserting a field shifts every later index in both places.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
    )

    /**
     * trimMargin strips each line up to and including its leading '|', leaving plain fragment
     * text.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment GPlayerRole on PlayerRole {
        |  __typename
        |  id
        |  pointMultiplier
        |  shortName
        |  name
        |  artwork {
        |    __typename
        |    src
        |  }
        |  color
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): GPlayerRole {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
      val shortName = reader.readString(RESPONSE_FIELDS[3])!!
      val name = reader.readString(RESPONSE_FIELDS[4])!!
      // Each element is read as a nested object through Artwork's invoke; the trailing !! rejects
      // a missing list, while elements keep the nullable Artwork? type.
      val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[5]) { reader ->
        reader.readObject<Artwork> { reader -> Artwork(reader) }
      }!!
      val color = reader.readString(RESPONSE_FIELDS[6])!!
      return GPlayerRole(
          __typename = __typename,
          id = id,
          pointMultiplier = pointMultiplier,
          shortName = shortName,
          name = name,
          artwork = artwork,
          color = color
      )
    }

    fun Mapper(): ResponseFieldMapper<GPlayerRole> = ResponseFieldMapper { invoke(it) }
  }
}
