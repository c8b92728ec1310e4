package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {

  companion object {
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

  /**
   * The default __typename applies only when this is built in code. Invoke always passes the value
   * read from the response.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      /**
       * Index 0 is __typename and 1 is artwork. Invoke and marshaller use these positions, so
       * reordering breaks both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        // Throws NullPointerException if the response lacks __typename, instead of building a
        // partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list and each of its items are required
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork> { Artwork(it) }
        }!!.map { it!! }
        return LiveBroadcast(__typename, artwork)
      }

      /**
       * Wraps invoke so a ResponseFieldMapper can parse this object from a reader.
       */
      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as LiveBroadcast, but it holds Artwork1 items, so it is kept as its own type.
   */
  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list and each of its items are required
        val artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork1> { Artwork1(it) }
        }!!.map { it!! }
        return LiveBroadcast1(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape again, holding Artwork2 items.
   */
  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list and each of its items are required
        val artwork = reader.readList<Artwork2>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork2> { Artwork2(it) }
        }!!.map { it!! }
        return LiveBroadcast2(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Null entries are written as null objects, so a list with gaps keeps the same length and
      // positions.
      it.writeList(RESPONSE_FIELDS[1], players) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      it.writeString(RESPONSE_FIELDS[2], tooltipText)
    }

    companion object {
      /**
       * Invoke and marshaller address these fields by index, so this order must match both. The
       * fourth argument marks players and tooltipText as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      /**
       * Unlike the broadcast readers, nothing here is forced non-null. A missing players list,
       * null entries inside it, or a missing tooltipText all pass through as null.
       */
      operator fun invoke(reader: ResponseReader): MarqueePlayers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val players = reader.readList<Player>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Player> { Player(it) }
        }
        val tooltipText = reader.readString(RESPONSE_FIELDS[2])
        return MarqueePlayers(__typename, players, tooltipText)
      }

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper { invoke(it) }
    }
  }
}
