/*
 * Converts between Apollo response data and a GraphQL fragment holding a team's typename, optional
 * name and optional list of profile pictures. Reading starts at the companion invoke, which reads
 * each field by its index in RESPONSE_FIELDS and builds each picture through ProfilePic's own
 * invoke. marshaller writes the same fields back by the same indices, so both directions depend on
 * the array order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkMemberTeam(
  val __typename: String = "TeamsInNetwork",
  val name: String?,
  val profilePic: List<ProfilePic?>?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], name)
    // A null list is handed to writeList as null, and a null item inside the list passes null to
    // writeObject, because value?.marshaller() yields null.
    writer.writeList(RESPONSE_FIELDS[2], profilePic) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  data class ProfilePic(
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

      operator fun invoke(reader: ResponseReader): ProfilePic = reader.run {
        // The !! throws if either field comes back null, matching their non-nullable declarations
        // in RESPONSE_FIELDS.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        ProfilePic(__typename = __typename, src = src)
      }

      /**
       * Wraps invoke in a ResponseFieldMapper so Apollo can decode a ProfilePic from a reader.
       */
      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper<ProfilePic> { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String = """
        |fragment NetworkMemberTeam on TeamsInNetwork {
        |  __typename
        |  name
        |  profilePic {
        |    __typename
        |    src
        |  }
        |}
        """.trimMargin()

    /**
     * invoke and marshaller address these entries by position 0 to 2, so reordering them would
     * misread fields. Only name and profilePic are marked nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forList("profilePic", "profilePic", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): NetworkMemberTeam = reader.run {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val name = reader.readString(RESPONSE_FIELDS[1])
      // Each list element is read as a nested object and decoded by ProfilePic's invoke.
      val profilePic = reader.readList(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<ProfilePic> { reader ->
          ProfilePic(reader)
        }
      }
      NetworkMemberTeam(__typename = __typename, name = name, profilePic = profilePic)
    }

    fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> =
        ResponseFieldMapper<NetworkMemberTeam> { reader ->
      invoke(reader)
    }
  }
}
