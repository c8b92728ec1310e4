/*
 * Converts a GraphQL fragment on a player, with an optional nested lineup status, between Apollo
 * response readers and writers and Kotlin data classes. Reading goes through the companion invoke
 * or Mapper, which reads fields by index from RESPONSE_FIELDS and hands the nested object to
 * LineupStatus.invoke. Writing goes through marshaller, which emits the same fields by the same
 * indices, so each RESPONSE_FIELDS array drives both directions.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.LineupStatusEnum
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PlayerLineupStatus(
  val __typename: String = "Player",
  val lineupStatus: LineupStatus?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PlayerLineupStatus.__typename)
      // A null lineupStatus passes a null marshaller, which matches this field being declared
      // optional in RESPONSE_FIELDS[1].
      writer.writeObject(RESPONSE_FIELDS[1], this.lineupStatus?.marshaller())
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("lineupStatus", "lineupStatus", null, true, null)
    )

    /**
     * This query text names the same fields that the RESPONSE_FIELDS arrays read and write, so the
     * two must be changed together.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment PlayerLineupStatus on Player {\n" +
        "  __typename\n" +
        "  lineupStatus {\n" +
        "    __typename\n" +
        "    text\n" +
        "    color\n" +
        "    status\n" +
        "  }\n" +
        "}"

    operator fun invoke(reader: ResponseReader): PlayerLineupStatus {
      // The __typename field is declared non-optional, so a null here throws NullPointerException
      // instead of building a partial object.
      val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
      // The nested reader is passed to LineupStatus.invoke, which applies the inner
      // RESPONSE_FIELDS.
      val lineupStatus: LineupStatus? = reader.readObject<LineupStatus> (RESPONSE_FIELDS[1]) { reader2 ->
        LineupStatus.invoke(reader2)
      }
      return PlayerLineupStatus(
        __typename = __typename,lineupStatus = lineupStatus)
    }

    fun Mapper(): ResponseFieldMapper<PlayerLineupStatus> {
      return ResponseFieldMapper { reader -> PlayerLineupStatus.invoke(reader) }
    }
  }

  data class LineupStatus(
    val __typename: String = "LineupStatusTag",
    val text: String,
    val color: String,
    val status: LineupStatusEnum
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LineupStatus.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@LineupStatus.text)
        writer.writeString(RESPONSE_FIELDS[2], this@LineupStatus.color)
        // The enum is written as its rawValue string, which invoke turns back into an enum through
        // safeValueOf.
        writer.writeString(RESPONSE_FIELDS[3], this@LineupStatus.status.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LineupStatus {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Text, color and status are all non-optional, so any null from the reader fails at its
        // !!.
        val text: String = reader.readString(RESPONSE_FIELDS[1])!!
        val color: String = reader.readString(RESPONSE_FIELDS[2])!!
        val status: LineupStatusEnum = LineupStatusEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
        return LineupStatus(
          __typename = __typename,text = text,color = color,status = status)
      }

      fun Mapper(): ResponseFieldMapper<LineupStatus> {
        return ResponseFieldMapper { reader -> LineupStatus.invoke(reader) }
      }
    }
  }
}
