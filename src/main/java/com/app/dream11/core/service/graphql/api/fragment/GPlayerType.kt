/*
 * Maps a GraphQL PlayerType fragment to and from a Kotlin data class holding a player type's id,
 * names and per-team minimum and maximum. The companion's RESPONSE_FIELDS array is shared by
 * reading and writing: invoke and Mapper build an instance from a ResponseReader, and marshaller
 * writes the same six fields back in the same order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GPlayerType(
  val __typename: String = "PlayerType",
  val id: Int,
  val shortName: String,
  val name: String,
  val minPerTeam: Int,
  val maxPerTeam: Int
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], shortName)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeInt(RESPONSE_FIELDS[4], minPerTeam)
      writer.writeInt(RESPONSE_FIELDS[5], maxPerTeam)
    }
  }

  companion object {
    /**
     * Both marshaller and invoke address fields by index, so reordering or inserting an entry here
     * shifts every index used in both places.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("minPerTeam", "minPerTeam", null, false, null),
        ResponseField.forInt("maxPerTeam", "maxPerTeam", null, false, null)
        )

    operator fun invoke(reader: ResponseReader): GPlayerType {
      // Each !! throws NullPointerException when the reader returns null, so a response missing
      // any of these six fields fails parsing.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val shortName = reader.readString(RESPONSE_FIELDS[2])!!
      val name = reader.readString(RESPONSE_FIELDS[3])!!
      val minPerTeam = reader.readInt(RESPONSE_FIELDS[4])!!
      val maxPerTeam = reader.readInt(RESPONSE_FIELDS[5])!!
      return GPlayerType(
        __typename = __typename,
        id = id,
        shortName = shortName,
        name = name,
        minPerTeam = minPerTeam,
        maxPerTeam = maxPerTeam
      )
    }

    val FRAGMENT_DEFINITION: String =
        "fragment GPlayerType on PlayerType {\n  __typename\n  id\n  shortName\n  name\n  minPerTeam\n  maxPerTeam\n  shortName\n}"

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that expect a mapper rather than a
     * function.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerType> = ResponseFieldMapper.invoke { responseReader ->
      invoke(responseReader)
    }
  }
}
