/*
 * Converts a GraphQL fragment on MyNetworkInfo to and from Apollo response readers and writers.
 * The companion invoke reads the typename, then a list of team objects, then totalCount. Each team
 * reads its own typename and then passes the same reader to Fragments, which parses the standalone
 * NetworkMemberTeam fragment. The marshaller functions write the same fields in the same nesting.
 * Each class reads and writes by index into its own RESPONSE_FIELDS array, so entry order there
 * must match those calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkInfoFragment(
  val __typename: String = "MyNetworkInfo",
  val networkMemberTeams: List<NetworkMemberTeam?>?,
  val totalCount: Int?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list goes to writeList as null, so the lambda's null check skips the loop; null
      // items inside the list are written as null objects through item?.marshaller().
      writer.writeList(RESPONSE_FIELDS[1], networkMemberTeams) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], totalCount)
    }

  data class NetworkMemberTeam(
    val __typename: String = "TeamsInNetwork",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into this same writer rather than a nested object, matching how
        // invoke reads them from the same reader.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      // The standalone NetworkMemberTeam fragment, not the enclosing nested type.
      val networkMemberTeam: com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(networkMemberTeam.marshaller())
        }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws a NullPointerException if readFragment yields null for this object.
          val networkMemberTeam = reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam>(RESPONSE_FIELDS[0]) {
            com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam.invoke(it)
          }!!
          return Fragments(networkMemberTeam)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
            invoke(responseReader)
          }

        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): NetworkMemberTeam {
        // The !! makes a missing typename fail immediately, consistent with this field being
        // declared non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return NetworkMemberTeam(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }

      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): NetworkInfoFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The field is declared optional, so the whole list may be null; each element is read as an
      // object through NetworkMemberTeam.invoke.
      val networkMemberTeams = reader.readList<NetworkMemberTeam>(RESPONSE_FIELDS[1]) {
        it.readObject<NetworkMemberTeam> {
          NetworkMemberTeam.invoke(it)
        }
      }
      val totalCount = reader.readInt(RESPONSE_FIELDS[2])
      return NetworkInfoFragment(__typename, networkMemberTeams, totalCount)
    }

    fun Mapper(): ResponseFieldMapper<NetworkInfoFragment> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

    /**
     * trimMargin removes each line's leading whitespace up to the bar. The ...NetworkMemberTeam
     * spread is what Fragments reads.
     */
    val FRAGMENT_DEFINITION: String = """fragment NetworkInfoFragment on MyNetworkInfo {
        |  __typename
        |  networkMemberTeams {
        |    __typename
        |    ...NetworkMemberTeam
        |  }
        |  totalCount
        |}""".trimMargin()

    /**
     * Index 0 (typename) is non-optional; the list at 1 and totalCount at 2 are optional, matching
     * the nullable properties.
     */
    private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
        null, false, null), ResponseField.forList("networkMemberTeams", "networkMemberTeams",
        null, true, null), ResponseField.forInt("totalCount", "totalCount", null, true, null))
  }
}
