package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName as OnBackPressedCallback

// This file shows part of the class ShmeUpcomingMatchesQuery: the accessors of its companion
// and several nested response data types, each with its field list, marshaller, reader and mapper.
// Members used here but declared in other parts of the class:
//   private val QUERY_DOCUMENT: String
//   private val OPERATION_NAME: OnBackPressedCallback
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OnBackPressedCallback = OPERATION_NAME
  }

  /**
   * The __typename default applies only when the object is built directly. invoke() always passes
   * the value read from the response.
   */
  data class NotificationSubscriptionOption2(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    /**
     * Writes the same five fields, in the same index order, that invoke() reads back, so writing
     * then reading yields an equal object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption2.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption2.id)
      writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption2.type)
      writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption2.name)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption2.isSelected)
    }

    companion object {
      /**
       * Index order is shared with marshaller() and invoke(), so reordering, inserting or removing
       * an entry means updating every RESPONSE_FIELDS[n] reference in both. The fourth argument,
       * false, declares the field non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * Each field is read through its RESPONSE_FIELDS entry, and `!!` turns a missing or null
       * value for any of these non-optional fields into a NullPointerException instead of a
       * partial object.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption2(__typename, id, type, name,
            isSelected)
      }

      /**
       * Wraps invoke() so the type can be handed wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption2> = ResponseFieldMapper.invoke {
        NotificationSubscriptionOption2(it)
      }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      // writeInt accepts the nullable value, so a null nextPage is written as null.
      writer.writeInt(RESPONSE_FIELDS[1], this@PageInfo.nextPage)
    }

    companion object {
      /**
       * PageInfo1 has the same field list but a separate array, so editing one leaves the other
       * unchanged.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // nextPage is declared nullable, so it is read without `!!` and null is kept as null.
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        return PageInfo(__typename, nextPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke {
        PageInfo(it)
      }
    }
  }

  data class PageInfo1(
    val __typename: String = "PageInfo",
    val nextPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@PageInfo1.nextPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        return PageInfo1(__typename, nextPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke {
        PageInfo1(it)
      }
    }
  }

  data class Player(
    val __typename: String = "PlayerMarquee",
    val name: String,
    val nameInitial: String,
    val image: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Player.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Player.name)
      writer.writeString(RESPONSE_FIELDS[2], this@Player.nameInitial)
      writer.writeString(RESPONSE_FIELDS[3], this@Player.image)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, false, null),
        ResponseField.forString("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val nameInitial = reader.readString(RESPONSE_FIELDS[2])!!
        // image is the only optional Player field. A null here is passed through, while the other
        // three fields throw on null.
        val image = reader.readString(RESPONSE_FIELDS[3])
        return Player(__typename, name, nameInitial, image)
      }

      fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper.invoke {
        Player(it)
      }
    }
  }
}
