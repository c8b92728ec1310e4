/*
 * Converts the UserReaction GraphQL fragment between Apollo responses and Kotlin objects, with a
 * nested Artwork type for each artwork entry. Reading goes through the companion invoke functions
 * or their Mapper wrappers, which take fields by position from RESPONSE_FIELDS. Writing goes
 * through marshaller, which emits the same fields in the same order. Each class's RESPONSE_FIELDS
 * order must match both its reader and its marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

public data class UserReaction(
  public val __typename: String = "Reactions",
  public val id: Int,
  public val displayName: String,
  public val artwork: List<Artwork>
) {
  public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@UserReaction.__typename)
            // id is written with writeInt to match the forInt field at index 1.
            writer.writeInt(RESPONSE_FIELDS[1], this@UserReaction.id)
            writer.writeString(RESPONSE_FIELDS[2], this@UserReaction.displayName)
            // Each Artwork is written by its own marshaller, so the nested object uses Artwork's
            // field table rather than this one.
            writer.writeList(RESPONSE_FIELDS[3], this@UserReaction.artwork) { value, listItemWriter ->
              value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
              }
            }
          }

  public data class Artwork(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
        }

    public companion object {
      /**
       * Index 0 is __typename and index 1 is src, and both marshaller and invoke rely on this
       * order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        // These fields are declared non-optional, so a missing value throws here instead of
        // producing a partial Artwork.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Artwork(__typename = __typename,src = src)
      }

      public fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { responseReader ->
               invoke(responseReader)
            }
    }
  }

  public companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forList("artwork", "artwork", null, false, null)
    )

    /**
     * trimMargin removes everything up to and including each leading pipe, leaving the plain
     * fragment text.
     */
    public val FRAGMENT_DEFINITION: String = """
        |fragment UserReaction on Reactions {
        |  __typename
        |  id
        |  displayName
        |  artwork {
        |    __typename
        |    src
        |  }
        |}
        """.trimMargin()

    public operator fun invoke(reader: ResponseReader): UserReaction = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readInt(RESPONSE_FIELDS[1])!!
      val displayName = readString(RESPONSE_FIELDS[2])!!
      // Each element is read as an Artwork object. The !! after readList and the it!! map make a
      // null list or null element throw, so the result never holds nulls; a two-element array
      // gives two Artworks in the same order.
      val artwork = readList(RESPONSE_FIELDS[3]) { listReader ->
              listReader.readObject { readerObject0 -> Artwork(readerObject0) }
            }!!.map { it!! }
      UserReaction(__typename = __typename,id = id,displayName = displayName,artwork = artwork)
    }

    /**
     * Wraps invoke so Apollo can use it as a ResponseFieldMapper.
     */
    public fun Mapper(): ResponseFieldMapper<UserReaction> = ResponseFieldMapper { responseReader ->
               invoke(responseReader)
            }
  }
}
