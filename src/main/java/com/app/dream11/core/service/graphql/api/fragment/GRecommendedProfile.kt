/*
 * Converts one GraphQL fragment over RecommendedUsers between Apollo response readers and Kotlin
 * data classes, and writes it back through marshallers. Each class keeps a private RESPONSE_FIELDS
 * array whose indexes are shared by its invoke(reader), which reads the fields in that order, and
 * its marshaller(), which writes them in the same order. The root reads each edge with
 * Edge(reader), and Edge hands its nested objects to ProfilePic, OfficialTick, SkillScoreTotal and
 * ChannelInfo in the same way. Fields marked non-optional are read with !!, so a missing value
 * throws NullPointerException during parsing instead of producing a partly filled object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * Root result: edges is a non-null list of non-null edges, while index, its items and totalCount
 * may all be null.
 */
data class GRecommendedProfile(
  val __typename: String = "RecommendedUsers",
  val edges: List<Edge>,
  val index: List<Int?>?,
  val totalCount: Int?
) {
  /**
   * Writes the four root fields at the same indexes invoke reads them from, so the written shape
   * can be parsed back by invoke.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The list callback gets the list and an item writer; each edge is written as a nested
      // object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
          value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
          }
      }
      // Index items are passed to writeInt one by one in list order, keeping their positions.
      writer.writeList(RESPONSE_FIELDS[2], index) { value, listItemWriter ->
          value?.forEach { value ->
          listItemWriter.writeInt(value)
          }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }
  }

  /**
   * One recommended user; only __typename and id are non-nullable, and every other field may be
   * absent in the response.
   */
  data class Edge(
    val __typename: String = "RecommendedUser",
    val id: Int,
    val userGuid: String?,
    val teamName: String?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val userType: UserType?,
    val connectionStatus: MyConnectionStatus?,
    val reason: String?,
    val skillScoreTotal: SkillScoreTotal?,
    val channelInfo: ChannelInfo?
  ) {
    /**
     * Writes Edge fields in RESPONSE_FIELDS order; nested objects go through their own
     * marshallers, and ?. passes null when a nested value is absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], userGuid)
        writer.writeString(RESPONSE_FIELDS[3], teamName)
        writer.writeList(RESPONSE_FIELDS[4], profilePic) { value, listItemWriter ->
            value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
            }
        }
        writer.writeList(RESPONSE_FIELDS[5], officialTick) { value, listItemWriter ->
            value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
            }
        }
        // Enums are written as their rawValue strings, which is the form invoke reads back through
        // safeValueOf.
        writer.writeString(RESPONSE_FIELDS[6], userType?.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], connectionStatus?.rawValue)
        writer.writeString(RESPONSE_FIELDS[8], reason)
        writer.writeObject(RESPONSE_FIELDS[9], skillScoreTotal?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[10], channelInfo?.marshaller())
      }
    }

    companion object {
      /**
       * The fourth argument of each ResponseField is the optional flag, so false marks the fields
       * that invoke reads with !!; reordering entries would shift the indexes that both invoke and
       * marshaller rely on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forList("profilePic", "profilePic", null, true, null),
          ResponseField.forList("officialTick", "officialTick", null, true, null),
          ResponseField.forEnum("userType", "userType", null, true, null),
          ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null),
          ResponseField.forString("reason", "reason", null, true, null),
          ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
          ResponseField.forObject("channelInfo", "channelInfo", null, true, null)
      )

      /**
       * Reads an Edge by index from RESPONSE_FIELDS; a null __typename or id throws, while the
       * other fields stay null when absent.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val userGuid = readString(RESPONSE_FIELDS[2])
        val teamName = readString(RESPONSE_FIELDS[3])
        // Each list item is read as an object and built by ProfilePic(reader); the list and its
        // items may be null, matching List<ProfilePic?>?.
        val profilePic = readList<ProfilePic>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<ProfilePic> { reader ->
            ProfilePic(reader)
          }
        }
        val officialTick = readList<OfficialTick>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<OfficialTick> { reader ->
            OfficialTick(reader)
          }
        }
        // The enum string is converted only when present; a null string leaves userType null
        // without calling safeValueOf.
        val userType = readString(RESPONSE_FIELDS[6])?.let { UserType.safeValueOf(it) }
        val connectionStatus = readString(RESPONSE_FIELDS[7])?.let { MyConnectionStatus.safeValueOf(it)
            }
        val reason = readString(RESPONSE_FIELDS[8])
        val skillScoreTotal = readObject<SkillScoreTotal>(RESPONSE_FIELDS[9]) { reader ->
          SkillScoreTotal(reader)
        }
        val channelInfo = readObject<ChannelInfo>(RESPONSE_FIELDS[10]) { reader ->
          ChannelInfo(reader)
        }
        Edge(
          __typename,
          id,
          userGuid,
          teamName,
          profilePic,
          officialTick,
          userType,
          connectionStatus,
          reason,
          skillScoreTotal,
          channelInfo
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper for callers that take a mapper instead of a reader.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
        Edge(reader)
      }
    }
  }

  /**
   * Image reference with a required src, read and written at the same two indexes.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePic = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        ProfilePic(
          __typename,
          src
        )
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { reader ->
        ProfilePic(reader)
      }
    }
  }

  /**
   * Same shape as ProfilePic but kept as its own type with its own field array.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OfficialTick = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        OfficialTick(
          __typename,
          src
        )
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { reader ->
        OfficialTick(reader)
      }
    }
  }

  /**
   * Holds the optional totalScore; only __typename is required here.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScoreTotal",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], totalScore)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SkillScoreTotal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val totalScore = readInt(RESPONSE_FIELDS[1])
        SkillScoreTotal(
          __typename,
          totalScore
        )
      }

      fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper { reader ->
        SkillScoreTotal(reader)
      }
    }
  }

  /**
   * All three fields are required, so the marshaller reads customType.rawValue without a null
   * check.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], channelUrl)
        writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelUrl", "channelUrl", null, false, null),
          ResponseField.forEnum("customType", "customType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ChannelInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val channelUrl = readString(RESPONSE_FIELDS[1])!!
        // The raw enum string is asserted non-null before safeValueOf, so a missing customType
        // throws rather than leaving the field null.
        val customType = ChannelCustomType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        ChannelInfo(
          __typename,
          channelUrl,
          customType
        )
      }

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper { reader ->
        ChannelInfo(reader)
      }
    }
  }

  companion object {
    /**
     * Root field table: edges is required, while index and totalCount are optional and read
     * without !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forList("index", "index", null, true, null),
        ResponseField.forInt("totalCount", "totalCount", null, true, null)
    )

    /**
     * trimMargin strips everything up to each leading |, leaving the fragment text whose selection
     * matches the RESPONSE_FIELDS arrays of these classes.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment GRecommendedProfile on RecommendedUsers {
        |  __typename
        |  edges {
        |    __typename
        |    id
        |    userGuid
        |    teamName
        |    profilePic {
        |      __typename
        |      src
        |    }
        |    officialTick {
        |      __typename
        |      src
        |    }
        |    userType
        |    connectionStatus
        |    reason
        |    skillScoreTotal {
        |      __typename
        |      totalScore
        |    }
        |    channelInfo {
        |      __typename
        |      channelUrl
        |      customType
        |    }
        |  }
        |  index
        |  totalCount
        |}
        """.trimMargin()

    /**
     * Builds the root object from a reader; edges must be present or parsing stops with an
     * exception.
     */
    operator fun invoke(reader: ResponseReader): GRecommendedProfile = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // readList yields List<Edge?>?; !! rejects a missing list and map { it!! } rejects any null
      // item, so a list of three edges with a null second entry throws instead of returning two.
      val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Edge> { reader ->
          Edge(reader)
        }
      }!!.map { it!! }
      // Each index item is read as a plain Int and may be null, and the whole list stays null when
      // the field is absent.
      val index = readList<Int>(RESPONSE_FIELDS[2]) { reader ->
        reader.readInt()
      }
      val totalCount = readInt(RESPONSE_FIELDS[3])
      GRecommendedProfile(
        __typename,
        edges,
        index,
        totalCount
      )
    }

    /**
     * Mapper entry point for the whole fragment, delegating to the invoke above.
     */
    fun Mapper(): ResponseFieldMapper<GRecommendedProfile> = ResponseFieldMapper { reader ->
      GRecommendedProfile(reader)
    }
  }
}
