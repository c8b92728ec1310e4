/*
 * Maps a GraphQL TopReactions object to and from Apollo responses. Reading starts in the companion
 * invoke, which reads __typename, a list of TopReaction objects, count, and one UserReaction. Each
 * nested type reads its own __typename and then hands the same reader to a Fragments holder, which
 * reads the shared UserReaction fragment. Writing runs the same path in reverse through
 * marshaller(). Indexes into each RESPONSE_FIELDS array must stay aligned across the array, invoke
 * and marshal.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * The nullable properties match the fields declared optional in RESPONSE_FIELDS. Only __typename
 * is required.
 */
data class ReactionData(
  val __typename: String = "TopReactions",
  val topReaction: List<TopReaction?>?,
  val count: Int?,
  val userReaction: UserReaction?
) {
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is passed through as-is. Each item is written through its own marshaller, so a
      // null item writes a null object.
      writer.writeList(RESPONSE_FIELDS[1], topReaction) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], count)
      // When userReaction is null, a null object is written for the field.
      writer.writeObject(RESPONSE_FIELDS[3], userReaction?.marshaller())
    }
  }

  /**
   * An item of topReaction: a Reactions object whose contents come from the UserReaction fragment.
   */
  data class TopReaction(
    val __typename: String = "Reactions",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields are written into the same writer, not a nested object. They sit beside
        // __typename in one JSON object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(userReaction.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the fragment from the parent's reader. The !! throws NullPointerException if
         * readFragment returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          userReaction = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.UserReaction(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> =
            object : ResponseFieldMapper<Fragments> {
              override fun map(responseReader: ResponseReader): Fragments =
                  Fragments(responseReader)
            }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The order is __typename first, then the fragment from the same reader. A missing
       * __typename throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): TopReaction = TopReaction(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<TopReaction> =
          object : ResponseFieldMapper<TopReaction> {
            override fun map(responseReader: ResponseReader): TopReaction =
                TopReaction(responseReader)
          }
    }
  }

  /**
   * Same shape as TopReaction, used for the single userReaction field.
   */
  data class UserReaction(
    val __typename: String = "Reactions",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(userReaction.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Same as the TopReaction.Fragments reader: a null fragment result throws at the !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          userReaction = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.UserReaction(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> =
            object : ResponseFieldMapper<Fragments> {
              override fun map(responseReader: ResponseReader): Fragments =
                  Fragments(responseReader)
            }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the same way as TopReaction, so both types accept identical response objects.
       */
      operator fun invoke(reader: ResponseReader): UserReaction = UserReaction(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<UserReaction> =
          object : ResponseFieldMapper<UserReaction> {
            override fun map(responseReader: ResponseReader): UserReaction =
                UserReaction(responseReader)
          }
    }
  }

  companion object {
    /**
     * The GraphQL source of this fragment. Its top-level selections match the four RESPONSE_FIELDS
     * entries below, in the same order.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ReactionData on TopReactions {\n  __typename\n  topReaction {\n    __typename\n    ... on Reactions {\n      ...UserReaction\n    }\n  }\n  count\n  userReaction {\n    __typename\n    ... on Reactions {\n      ...UserReaction\n    }\n  }\n}"

    /**
     * The positions here are the indexes used by invoke and marshal: 0 __typename, 1 topReaction,
     * 2 count, 3 userReaction.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("topReaction", "topReaction", null, true, null),
      ResponseField.forInt("count", "count", null, true, null),
      ResponseField.forObject("userReaction", "userReaction", null, true, null)
    )

    /**
     * For example, a response with topReaction absent, count 5 and userReaction absent yields
     * ReactionData(topReaction = null, count = 5, userReaction = null). A list item is built by
     * TopReaction(reader) through readObject.
     */
    operator fun invoke(reader: ResponseReader): ReactionData = ReactionData(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      topReaction = reader.readList(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject { reader ->
          TopReaction(reader)
        }
      },
      count = reader.readInt(RESPONSE_FIELDS[2]),
      userReaction = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
        UserReaction(reader)
      }
    )

    /**
     * Wraps invoke in a ResponseFieldMapper for Apollo calls that take a mapper instead of a
     * function.
     */
    fun Mapper(): ResponseFieldMapper<ReactionData> =
        object : ResponseFieldMapper<ReactionData> {
          override fun map(responseReader: ResponseReader): ReactionData =
              ReactionData(responseReader)
        }
  }
}
