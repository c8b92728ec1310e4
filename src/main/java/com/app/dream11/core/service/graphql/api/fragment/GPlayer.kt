/*
 * Maps a GraphQL player fragment between Apollo response readers and Kotlin data classes, in both
 * directions. Each class keeps a private RESPONSE_FIELDS array in its companion; its companion
 * invoke reads fields from a ResponseReader in that order, and its marshaller writes them back in
 * the same order. GPlayer builds its nested objects (squad, role, type, artwork) by handing the
 * reader to their own invoke methods. The spread PlayerLineupStatus fragment is read and written
 * through the Fragments holder from the same reader and writer as the player's own fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds one player as returned by the fragment; every property except role must be present in the
 * response, and __typename defaults to "Player" only when the class is built directly rather than
 * read.
 */
data class GPlayer(
  val __typename: String = "Player",
  val id: Int,
  val name: String,
  val nameInitial: String,
  val playerProfileDisplay: String,
  val points: Double,
  val credits: Double,
  val artwork: List<Artwork>,
  val squad: Squad,
  val isSelected: Boolean,
  val role: Role?,
  val type: Type,
  val fragments: Fragments
) {
  /**
   * Writes the fields using the same RESPONSE_FIELDS indices that invoke reads, so adding a field
   * means keeping both index lists and the array in step.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], nameInitial)
    writer.writeString(RESPONSE_FIELDS[4], playerProfileDisplay)
    writer.writeDouble(RESPONSE_FIELDS[5], points)
    writer.writeDouble(RESPONSE_FIELDS[6], credits)
    // Each artwork item is written as an object through its own marshaller; the null check on the
    // list value comes from the writer callback type, since the property itself is non-null.
    writer.writeList(RESPONSE_FIELDS[7], artwork) { value, listItemWriter -> value?.forEach {
        listItemWriter.writeObject(it.marshaller()) } }
    writer.writeObject(RESPONSE_FIELDS[8], squad.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[9], isSelected)
    // When role is null, a null object is passed, which matches the optional flag set on the role
    // field in RESPONSE_FIELDS.
    writer.writeObject(RESPONSE_FIELDS[10], role?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], type.marshaller())
    // The fragment fields are written last, straight into the same writer, rather than under a
    // field of their own.
    fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * GraphQL text of the fragment, including the PlayerLineupStatus spread that the Fragments
     * class below reads and writes; changing the selection here means changing the field arrays
     * and classes to match.
     */
    val FRAGMENT_DEFINITION: String = """fragment GPlayer on Player {
  __typename
  id
  name
  nameInitial
  playerProfileDisplay
  points
  credits
  artwork {
    __typename
    src
  }
  squad {
    __typename
    id
    name
    shortName
  }
  isSelected
  role {
    __typename
    id
    pointMultiplier
    name
    shortName
    artwork {
      __typename
      src
    }
  }
  ...PlayerLineupStatus
  type {
    __typename
    id
    name
    shortName
  }
}"""

    /**
     * The fourth argument of each ResponseField factory is the optional flag: only role is
     * declared true, which is why it alone is read without a not-null assertion.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, false, null),
        ResponseField.forString("playerProfileDisplay", "playerProfileDisplay", null, false, null),
        ResponseField.forDouble("points", "points", null, false, null),
        ResponseField.forDouble("credits", "credits", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null),
        ResponseField.forObject("squad", "squad", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null),
        ResponseField.forObject("role", "role", null, true, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

    /**
     * Reads the fragment from a response, failing with a NullPointerException through the not-null
     * assertions if any required field is missing or null.
     */
    operator fun invoke(reader: ResponseReader): GPlayer {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      val nameInitial = reader.readString(RESPONSE_FIELDS[3])!!
      val playerProfileDisplay = reader.readString(RESPONSE_FIELDS[4])!!
      val points = reader.readDouble(RESPONSE_FIELDS[5])!!
      val credits = reader.readDouble(RESPONSE_FIELDS[6])!!
      // Reads the list of artwork objects, then asserts both the list and each element: a response
      // with artwork [a, null] throws here, unlike the role artwork list, which keeps null items.
      val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Artwork> { reader -> Artwork(reader) } }!!.map { it!! }
      val squad = reader.readObject<Squad>(RESPONSE_FIELDS[8]) { reader ->
          Squad(reader) }!!
      val isSelected = reader.readBoolean(RESPONSE_FIELDS[9])!!
      // No assertion here, so a null or absent role becomes a null property.
      val role = reader.readObject<Role>(RESPONSE_FIELDS[10]) { reader ->
          Role(reader) }
      val type = reader.readObject<Type>(RESPONSE_FIELDS[11]) { reader ->
          Type(reader) }!!
      // The whole reader is passed on so the spread fragment can read its own fields from the same
      // response object.
      val fragments = Fragments(reader)
      return GPlayer(
        __typename = __typename,
        id = id,
        name = name,
        nameInitial = nameInitial,
        playerProfileDisplay = playerProfileDisplay,
        points = points,
        credits = credits,
        artwork = artwork,
        squad = squad,
        isSelected = isSelected,
        role = role,
        type = type,
        fragments = fragments
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that expect a mapper object rather than a
     * function.
     */
    fun Mapper(): ResponseFieldMapper<GPlayer> = ResponseFieldMapper<GPlayer> { reader ->
        invoke(reader) }
  }

  /**
   * Image entry of the player's artwork list; it has the same shape as Artwork1 but is a separate
   * type, and its items are never null.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes __typename and src in the order of its own RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Index positions here are local to Artwork and separate from GPlayer's array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )

        /**
         * Both fields are required; a null src throws.
         */
        operator fun invoke(reader: ResponseReader): Artwork {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val src = reader.readString(RESPONSE_FIELDS[1])!!
          return Artwork(
            __typename = __typename,
            src = src
          )
        }

        fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper<Artwork> { reader ->
            invoke(reader) }
      }
    }

    /**
     * The player's squad, with all four fields required on read.
     */
    data class Squad(
      val __typename: String = "Squad",
      val id: Int,
      val name: String,
      val shortName: String
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], shortName)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("shortName", "shortName", null, false, null)
          )

          /**
           * Reads in array order and asserts each value, so a missing id or name fails the whole
           * player read.
           */
          operator fun invoke(reader: ResponseReader): Squad {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readInt(RESPONSE_FIELDS[1])!!
            val name = reader.readString(RESPONSE_FIELDS[2])!!
            val shortName = reader.readString(RESPONSE_FIELDS[3])!!
            return Squad(
              __typename = __typename,
              id = id,
              name = name,
              shortName = shortName
            )
          }

          fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper<Squad> { reader ->
              invoke(reader) }
        }
      }

      /**
       * Optional role of the player; its artwork list type allows null entries, unlike the
       * player's own artwork.
       */
      data class Role(
        val __typename: String = "PlayerRole",
        val id: Int,
        val pointMultiplier: Double,
        val name: String,
        val shortName: String,
        val artwork: List<Artwork1?>
      ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeDouble(RESPONSE_FIELDS[2], pointMultiplier)
          writer.writeString(RESPONSE_FIELDS[3], name)
          writer.writeString(RESPONSE_FIELDS[4], shortName)
          // Null entries in the list are written as null objects through the safe call on each
          // item.
          writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter -> value?.forEach {
              listItemWriter.writeObject(it?.marshaller()) } }
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("id", "id", null, false, null),
              ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
              ResponseField.forString("name", "name", null, false, null),
              ResponseField.forString("shortName", "shortName", null, false, null),
              ResponseField.forList("artwork", "artwork", null, false, null)
            )

            /**
             * Everything except the artwork items must be present; the list itself is asserted
             * below when the Role is built.
             */
            operator fun invoke(reader: ResponseReader): Role {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val id = reader.readInt(RESPONSE_FIELDS[1])!!
              val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
              val name = reader.readString(RESPONSE_FIELDS[3])!!
              val shortName = reader.readString(RESPONSE_FIELDS[4])!!
              // Elements are read without an assertion, so a list [a, null] is kept as two entries
              // with the second null.
              val artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[5]) { reader ->
                  reader.readObject<Artwork1> { reader -> Artwork1(reader) } }
              return Role(
                __typename = __typename,
                id = id,
                pointMultiplier = pointMultiplier,
                name = name,
                shortName = shortName,
                artwork = artwork!!
              )
            }

            fun Mapper(): ResponseFieldMapper<Role> = ResponseFieldMapper<Role> { reader ->
                invoke(reader) }
          }
        }

        /**
         * Artwork attached to a role, kept separate from Artwork because the role list may contain
         * nulls.
         */
        data class Artwork1(
          val __typename: String = "Artwork",
          val src: String
        ) {
          fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
          }

          companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
              )

              operator fun invoke(reader: ResponseReader): Artwork1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Artwork1(
                  __typename = __typename,
                  src = src
                )
              }

              /**
               * Mapper form of invoke, as for the other nested classes.
               */
              fun Mapper(): ResponseFieldMapper<Artwork1> =
                  ResponseFieldMapper<Artwork1> { reader ->
                  invoke(reader) }
            }
          }

          /**
           * The player's type, read and written with the same four fields as Squad but under the
           * "PlayerType" default type name.
           */
          data class Type(
            val __typename: String = "PlayerType",
            val id: Int,
            val name: String,
            val shortName: String
          ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeInt(RESPONSE_FIELDS[1], id)
              writer.writeString(RESPONSE_FIELDS[2], name)
              writer.writeString(RESPONSE_FIELDS[3], shortName)
            }

            companion object {
              private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forInt("id", "id", null, false, null),
                  ResponseField.forString("name", "name", null, false, null),
                  ResponseField.forString("shortName", "shortName", null, false, null)
                )

                operator fun invoke(reader: ResponseReader): Type {
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  val id = reader.readInt(RESPONSE_FIELDS[1])!!
                  val name = reader.readString(RESPONSE_FIELDS[2])!!
                  val shortName = reader.readString(RESPONSE_FIELDS[3])!!
                  return Type(
                    __typename = __typename,
                    id = id,
                    name = name,
                    shortName = shortName
                  )
                }

                fun Mapper(): ResponseFieldMapper<Type> = ResponseFieldMapper<Type> { reader ->
                    invoke(reader) }
              }
            }

            /**
             * Holder for the spread fragment; it has no response field of its own and reads from,
             * and writes to, the parent object.
             */
            data class Fragments(
              val playerLineupStatus: PlayerLineupStatus
            ) {
              /**
               * writeFragment merges PlayerLineupStatus's fields into the enclosing object instead
               * of nesting them.
               */
              fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                  writer.writeFragment(playerLineupStatus.marshaller()) }

              companion object {
                /**
                 * A fragment field keyed on __typename, which readFragment uses to reach the
                 * fragment's data within the parent response.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                  )

                  operator fun invoke(reader: ResponseReader): Fragments {
                    // The result is asserted not-null, so the player read fails if the reader
                    // returns no PlayerLineupStatus for this object.
                    val playerLineupStatus = reader.readFragment<PlayerLineupStatus>(RESPONSE_FIELDS[0]) { reader ->
                        PlayerLineupStatus(reader) }
                    return Fragments(
                      playerLineupStatus = playerLineupStatus!!
                    )
                  }

                  fun Mapper(): ResponseFieldMapper<Fragments> =
                      ResponseFieldMapper<Fragments> { reader ->
                      invoke(reader) }
                }
              }
            }
