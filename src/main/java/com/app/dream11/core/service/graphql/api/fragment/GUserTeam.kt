/*
 * Maps one user team object between a GraphQL response and Kotlin values, in both directions. Each
 * companion invoke pulls fields out of a ResponseReader by index into its RESPONSE_FIELDS array
 * and builds the data class. Each marshaller pushes the same fields back through a ResponseWriter
 * using the same indexes, so the array order is a contract shared by both sides. The top-level
 * reader and writer descend into the nested list and object types, and each of these repeats the
 * pattern with its own private field array. Player type, player and player role entries hold
 * nothing of their own beyond __typename and hand the rest to the GPlayerType, GPlayer and
 * GPlayerRole fragment readers and writers.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.internal.ResponseWriter as FieldWriter

/**
 * Each property's nullability mirrors the optional flag of its RESPONSE_FIELDS entry. Only points,
 * match, playerType and site may be null, and invoke throws when any other value is missing. The
 * __typename default applies only when an instance is built by hand, because invoke always passes
 * the value it read.
 */
data class GUserTeam(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val points: Double?,
  val totalPoints: Double,
  val squads: List<Squad>,
  val match: Match?,
  val teamCardBackground: List<TeamCardBackground>,
  val newTeamCardBackground: List<NewTeamCardBackground>,
  val playerType: List<PlayerType>?,
  val players: List<Player>,
  val playerRoles: List<PlayerRole>,
  val teamPreviewArtwork: List<TeamPreviewArtwork>,
  val site: String?
) {
  /**
   * Writes properties in the same index order that the companion invoke reads them. A new field
   * has to take the same position in RESPONSE_FIELDS, in this marshaller and in invoke.
   */
  fun marshaller(): FieldMarshaller = object : FieldMarshaller {
    override fun marshal(writer: FieldWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1] as ResponseField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // points may be null, and the null goes to the writer as is, which the optional flag at
      // index 3 allows.
      writer.writeDouble(RESPONSE_FIELDS[3], points)
      writer.writeDouble(RESPONSE_FIELDS[4], totalPoints)
      // Each element is written as a nested object through its own marshaller. The value?. guard
      // only changes the outcome for the nullable playerType list, since the other list properties
      // are non-null.
      writer.writeList(RESPONSE_FIELDS[5], squads) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }

      // A team without a match passes a null marshaller, so the match object is written as null,
      // which is allowed because index 6 is optional.
      writer.writeObject(RESPONSE_FIELDS[6], match?.marshaller())
      writer.writeList(RESPONSE_FIELDS[7], teamCardBackground) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }

      writer.writeList(RESPONSE_FIELDS[8], newTeamCardBackground) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }

      // playerType is nullable; when it is null the lambda receives a null value and writes no
      // items.
      writer.writeList(RESPONSE_FIELDS[9], playerType) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }

      writer.writeList(RESPONSE_FIELDS[10], players) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }

      writer.writeList(RESPONSE_FIELDS[11], playerRoles) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }

      writer.writeList(RESPONSE_FIELDS[12], teamPreviewArtwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }

      // site is optional at index 13, so a null site is written through without a check.
      writer.writeString(RESPONSE_FIELDS[13], site)
    }
  }

  /**
   * All four fields are required. A squad whose shortName, or any other field, comes back null
   * throws at the !! in invoke and fails the whole GUserTeam read.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): FieldMarshaller = object : FieldMarshaller {
      override fun marshal(writer: FieldWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1] as ResponseField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], shortName)
      }
    }

    companion object {
      /**
       * Fixes the indexes that marshal and invoke share: 0 is __typename, 1 is id, 2 is name and 3
       * is shortName, and the false flag marks each as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false,
          null)
          )

      operator fun invoke(reader: FieldReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readInt already yields Int?, so after the !! the toInt call leaves the number unchanged;
        // for example, 7 stays 7.
        val id = reader.readInt(RESPONSE_FIELDS[1] as ResponseField)!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Squad(__typename = __typename, id = id, name = name, shortName =
            shortName)
      }

      /**
       * Wraps invoke as a FieldMapper, so Squad can be passed to reader APIs that expect a mapper
       * object rather than a function.
       */
      fun Mapper(): FieldMapper<Squad> = FieldMapper.invoke { reader -> Squad(reader) }
    }
  }

  /**
   * startTime travels as the custom scalar CustomType.DATE and status as an enum string. Both are
   * converted at read and write time, so the class holds a Date and a MatchStatus.
   */
  data class Match(
    val __typename: String = "BasicMatch",
    val startTime: Date,
    val id: Int,
    val status: MatchStatus,
    val name: String
  ) {
    fun marshaller(): FieldMarshaller = object : FieldMarshaller {
      override fun marshal(writer: FieldWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast to CustomTypeField is needed because writeCustom uses the scalar type carried
        // by the field to choose how the Date is serialized.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startTime)
        writer.writeInt(RESPONSE_FIELDS[2] as ResponseField, id)
        // The enum goes out as its rawValue string, the reverse of the safeValueOf call in invoke.
        writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false,
          CustomType.DATE, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
          )

      /**
       * Reads indexes 0 to 4 in the same order the marshaller writes them.
       */
      operator fun invoke(reader: FieldReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType turns the scalar into a Date using the conversion the reader has for
        // CustomType.DATE, and the !! rejects a missing start time.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val id = reader.readInt(RESPONSE_FIELDS[2] as ResponseField)!!.toInt()
        // A null status throws at the !! before safeValueOf is reached; a present string is handed
        // to MatchStatus.safeValueOf to become the enum.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
        val name = reader.readString(RESPONSE_FIELDS[4])!!
        return Match(__typename = __typename, startTime = startTime, id = id, status =
            status, name = name)
      }

      fun Mapper(): FieldMapper<Match> = FieldMapper.invoke { reader -> Match(reader) }
    }
  }

  /**
   * Has the same shape as NewTeamCardBackground and TeamPreviewArtwork: a __typename plus a
   * required src string. The three types share no code, so a change to one does not carry over to
   * the others.
   */
  data class TeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): FieldMarshaller = object : FieldMarshaller {
      override fun marshal(writer: FieldWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: FieldReader): TeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamCardBackground(__typename = __typename, src = src)
      }

      fun Mapper(): FieldMapper<TeamCardBackground> =
          FieldMapper.invoke { reader -> TeamCardBackground(reader) }
    }
  }

  data class NewTeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): FieldMarshaller = object : FieldMarshaller {
      override fun marshal(writer: FieldWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: FieldReader): NewTeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return NewTeamCardBackground(__typename = __typename, src = src)
      }

      fun Mapper(): FieldMapper<NewTeamCardBackground> =
          FieldMapper.invoke { reader -> NewTeamCardBackground(reader) }
    }
  }

  /**
   * Holds only its __typename. All other data lives in the nested Fragments, which reads from and
   * writes to this same response object rather than a child object.
   */
  data class PlayerType(
    val __typename: String = "PlayerType",
    val fragments: Fragments
  ) {
    fun marshaller(): FieldMarshaller = object : FieldMarshaller {
      override fun marshal(writer: FieldWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Delegates to the fragment marshaller on the same writer, so the GPlayerType fields land
        // next to __typename in one object instead of under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Wraps exactly one fragment. Because gPlayerType is non-null, a read that yields no fragment
     * throws.
     */
    data class Fragments(
      val gPlayerType: GPlayerType
    ) {
      fun marshaller(): FieldMarshaller = object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeFragment(gPlayerType.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: FieldReader): Fragments {
          // readFragment runs the GPlayerType reader against the current object. The !! makes a
          // null fragment result fatal for the whole playerType entry and for the team that
          // contains it.
          val gPlayerType = reader.readFragment<GPlayerType>(RESPONSE_FIELDS[0]) { reader ->
            GPlayerType(reader)
          }!!
          return Fragments(gPlayerType = gPlayerType)
        }

        fun Mapper(): FieldMapper<Fragments> = FieldMapper.invoke { reader -> Fragments(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename first, then passes the same reader to Fragments, so the fragment fields
       * come from this object.
       */
      operator fun invoke(reader: FieldReader): PlayerType {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)
        return PlayerType(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): FieldMapper<PlayerType> = FieldMapper.invoke { reader -> PlayerType(reader) }
    }
  }

  /**
   * Follows the same pattern as PlayerType, with GPlayer carrying all of the player's fields
   * through the same writer and reader.
   */
  data class Player(
    val __typename: String = "Player",
    val fragments: Fragments
  ) {
    fun marshaller(): FieldMarshaller = object : FieldMarshaller {
      override fun marshal(writer: FieldWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val gPlayer: GPlayer
    ) {
      fun marshaller(): FieldMarshaller = object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeFragment(gPlayer.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: FieldReader): Fragments {
          // The lambda parameter shadows the outer reader, and GPlayer is built from the reader
          // that readFragment supplies.
          val gPlayer = reader.readFragment<GPlayer>(RESPONSE_FIELDS[0]) { reader ->
            GPlayer(reader)
          }!!
          return Fragments(gPlayer = gPlayer)
        }

        fun Mapper(): FieldMapper<Fragments> = FieldMapper.invoke { reader -> Fragments(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: FieldReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)
        return Player(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): FieldMapper<Player> = FieldMapper.invoke { reader -> Player(reader) }
    }
  }

  /**
   * Follows the same pattern as PlayerType and Player, with GPlayerRole carrying the role data.
   */
  data class PlayerRole(
    val __typename: String = "PlayerRole",
    val fragments: Fragments
  ) {
    fun marshaller(): FieldMarshaller = object : FieldMarshaller {
      override fun marshal(writer: FieldWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val gPlayerRole: GPlayerRole
    ) {
      fun marshaller(): FieldMarshaller = object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeFragment(gPlayerRole.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: FieldReader): Fragments {
          // Any null result from the GPlayerRole read throws here and aborts the enclosing
          // GUserTeam read.
          val gPlayerRole = reader.readFragment<GPlayerRole>(RESPONSE_FIELDS[0]) { reader ->
            GPlayerRole(reader)
          }!!
          return Fragments(gPlayerRole = gPlayerRole)
        }

        fun Mapper(): FieldMapper<Fragments> = FieldMapper.invoke { reader -> Fragments(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: FieldReader): PlayerRole {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)
        return PlayerRole(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): FieldMapper<PlayerRole> = FieldMapper.invoke { reader -> PlayerRole(reader) }
    }
  }

  /**
   * Artwork entry used for the team preview list; like the two card background types, its src is
   * required.
   */
  data class TeamPreviewArtwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): FieldMarshaller = object : FieldMarshaller {
      override fun marshal(writer: FieldWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: FieldReader): TeamPreviewArtwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamPreviewArtwork(__typename = __typename, src = src)
      }

      fun Mapper(): FieldMapper<TeamPreviewArtwork> =
          FieldMapper.invoke { reader -> TeamPreviewArtwork(reader) }
    }
  }

  companion object {
    /**
     * The fourth argument of each entry is the optional flag. It is true only at index 3 points, 6
     * match, 9 playerType and 13 site, which are exactly the positions that invoke reads without a
     * !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forDouble("points", "points", null, true, null),
        ResponseField.forDouble("totalPoints", "totalPoints", null, false, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("match", "match", null, true, null),
        ResponseField.forList("teamCardBackground",
        "teamCardBackground", null, false, null),
        ResponseField.forList("newTeamCardBackground",
        "newTeamCardBackground", null, false, null),
        ResponseField.forList("playerType", "playerType", null, true, null),
        ResponseField.forList("players", "players", null, false, null),
        ResponseField.forList("playerRoles", "playerRoles", null, false, null),
        ResponseField.forList("teamPreviewArtwork",
        "teamPreviewArtwork", null, false, null),
        ResponseField.forString("site", "site", null, true, null)
        )

    /**
     * Query text for this fragment. It spreads GPlayerType, GPlayer and GPlayerRole, so an
     * operation that includes this text must also include those three fragment definitions for the
     * server to accept it.
     */
    private const val FRAGMENT_DEFINITION: String =
        "fragment GUserTeam on UserTeam {\n  __typename\n  id\n  name\n  points\n  totalPoints\n  squads {\n    __typename\n    id\n    name\n    shortName\n  }\n  match {\n    __typename\n    startTime\n    id\n    status\n    name\n  }\n  teamCardBackground {\n    __typename\n    src\n  }\n  newTeamCardBackground {\n    __typename\n    src\n  }\n  playerType {\n    __typename\n    ...GPlayerType\n  }\n  players {\n    __typename\n    ...GPlayer\n  }\n  playerRoles {\n    __typename\n    ...GPlayerRole\n  }\n  squads {\n    __typename\n    id\n    name\n    shortName\n  }\n  teamPreviewArtwork {\n    __typename\n    src\n  }\n  site\n}"

    /**
     * Reads every field by its RESPONSE_FIELDS index and fails fast: any required value that comes
     * back null throws at its !!, so no partly filled team is returned.
     */
    operator fun invoke(reader: FieldReader): GUserTeam {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1] as ResponseField)!!.toInt()
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      val points = reader.readDouble(RESPONSE_FIELDS[3])
      // totalPoints is required, unlike points. A response with totalPoints null throws here,
      // while points null is simply stored as null.
      val totalPoints = reader.readDouble(RESPONSE_FIELDS[4])!!.toDouble()
      // Reads each element through the nested type's invoke. The first !! rejects an absent list,
      // and map { it!! } rejects null elements; for example, squads of [squadA, null] throws
      // instead of dropping the null.
      val squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) { listItemReader ->
        listItemReader.readObject<Squad> { reader -> Squad(reader) }
      }!!.map { it!! }

      // match is optional, so there is no !!, and the Match reader only runs when an object is
      // present.
      val match = reader.readObject<Match>(RESPONSE_FIELDS[6]) { reader -> Match(reader) }
      val teamCardBackground = reader.readList<TeamCardBackground>(RESPONSE_FIELDS[7]) { listItemReader ->
        listItemReader.readObject<TeamCardBackground> { reader ->
          TeamCardBackground(reader)
        }
      }!!.map { it!! }

      val newTeamCardBackground = reader.readList<NewTeamCardBackground>(RESPONSE_FIELDS[8]) { listItemReader ->
        listItemReader.readObject<NewTeamCardBackground> { reader ->
          NewTeamCardBackground(reader)
        }
      }!!.map { it!! }

      // The only list read with ?.map: a null playerType stays null, but a null element inside a
      // present list still throws.
      val playerType =
        reader.readList<PlayerType>(RESPONSE_FIELDS[9]) { listItemReader ->
          listItemReader.readObject<PlayerType> { reader -> PlayerType(reader) }
        }?.map { it!! }

      val players = reader.readList<Player>(RESPONSE_FIELDS[10]) { listItemReader ->
        listItemReader.readObject<Player> { reader -> Player(reader) }
      }!!.map { it!! }

      val playerRoles = reader.readList<PlayerRole>(RESPONSE_FIELDS[11]) { listItemReader ->
        listItemReader.readObject<PlayerRole> { reader -> PlayerRole(reader) }
      }!!.map { it!! }

      val teamPreviewArtwork = reader.readList<TeamPreviewArtwork>(RESPONSE_FIELDS[12]) { listItemReader ->
        listItemReader.readObject<TeamPreviewArtwork> { reader ->
          TeamPreviewArtwork(reader)
        }
      }!!.map { it!! }
      // site is read without a !!, matching its optional flag, so a missing site becomes null.
      val site = reader.readString(RESPONSE_FIELDS[13])
      return GUserTeam(__typename = __typename, id = id, name = name, points = points,
          totalPoints = totalPoints, squads = squads, match = match, teamCardBackground =
          teamCardBackground, newTeamCardBackground = newTeamCardBackground, playerType =
          playerType, players = players, playerRoles = playerRoles, teamPreviewArtwork =
          teamPreviewArtwork, site = site)
    }

    /**
     * Gives callers outside the companion read access to the private fragment text.
     */
    fun getFRAGMENT_DEFINITION(): String = FRAGMENT_DEFINITION

    /**
     * Reads a GUserTeam through the library's mapper interface by forwarding each reader to invoke
     * above.
     */
    fun Mapper(): FieldMapper<GUserTeam> = FieldMapper.invoke { reader -> GUserTeam(reader) }
  }
}
