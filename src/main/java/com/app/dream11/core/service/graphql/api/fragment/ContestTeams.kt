/*
 * Converts a team's ContestTeams GraphQL fragment between Apollo response readers and writers and
 * Kotlin data classes. Each class pairs a RESPONSE_FIELDS array with a reading invoke and a
 * writing marshaller that address fields by the same index, so array order, read order and write
 * order must stay aligned. Reading the outer type descends into the nested User and WinningAmount
 * readers, and writing nests their marshallers as objects.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as ResponseMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Required fields id, name and user are forced non-null on read with !!, so a response lacking one
 * throws; rank and winningAmount may be null.
 */
data class ContestTeams(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val user: User,
  val rank: Int?,
  val winningAmount: WinningAmount?
) {
  fun marshaller() = ResponseMarshaller { writer ->
    val `$responseFields` = RESPONSE_FIELDS
    writer.writeString(`$responseFields`[0], this@ContestTeams.__typename)
    writer.writeInt(`$responseFields`[1], this@ContestTeams.id)
    writer.writeString(`$responseFields`[2], this@ContestTeams.name)
    writer.writeObject(`$responseFields`[3], this@ContestTeams.user.marshaller())
    writer.writeInt(`$responseFields`[4], this@ContestTeams.rank)
    // A null winningAmount passes null to writeObject, matching the nullable flag on index 5 of
    // RESPONSE_FIELDS.
    writer.writeObject(`$responseFields`[5], winningAmount?.marshaller())
  }

  data class User(
    val __typename: String = "UserInternal",
    val id: Int
  ) {
    fun marshaller() = ResponseMarshaller { writer ->
      val `$responseFields` = RESPONSE_FIELDS
      writer.writeString(`$responseFields`[0], this@User.__typename)
      writer.writeInt(`$responseFields`[1], this@User.id)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): User {
        val `$fields` = RESPONSE_FIELDS
        // Both fields are declared non-nullable, so !! throws if either is absent.
        val __typename = reader.readString(`$fields`[0])!!
        val id = reader.readInt(`$fields`[1])!!
        return User(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseMapper<User> = ResponseMapper { reader ->
        User.invoke(reader)
      }
    }
  }

  data class WinningAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller() = ResponseMarshaller { writer ->
      val `$responseFields` = RESPONSE_FIELDS
      writer.writeString(`$responseFields`[0], this@WinningAmount.__typename)
      writer.writeDouble(`$responseFields`[1], this@WinningAmount.amount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
        )

      /**
       * Reads __typename and then amount at indexes 0 and 1; a missing value throws via !!.
       */
      operator fun invoke(reader: ResponseReader): WinningAmount {
        val `$fields` = RESPONSE_FIELDS
        val __typename = reader.readString(`$fields`[0])!!
        val amount = reader.readDouble(`$fields`[1])!!
        return WinningAmount(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseMapper<WinningAmount> = ResponseMapper { reader ->
        WinningAmount.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Index order here is the contract for marshaller and invoke. For example, index 4 is rank,
     * and its fourth argument true marks it nullable, so invoke reads it without !!.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("user", "user", null, false, null),
        ResponseField.forInt("rank", "rank", null, true, null),
        ResponseField.forObject("winningAmount", "winningAmount", null, true, null)
      )

    /**
     * The selection text lists the same fields as the RESPONSE_FIELDS arrays, so adding a field
     * means changing both, plus the read and write code.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ContestTeams on UserTeam {\n  __typename\n  id\n  name\n  user {\n    __typename\n    id\n  }\n  rank\n  winningAmount {\n    __typename\n    amount\n  }\n}"

    operator fun invoke(reader: ResponseReader): ContestTeams {
      val `$fields` = RESPONSE_FIELDS
      val __typename = reader.readString(`$fields`[0])!!
      val id = reader.readInt(`$fields`[1])!!
      val name = reader.readString(`$fields`[2])!!
      // The lambda gets a reader scoped to the nested user object, and !! rejects a null user.
      val user = reader.readObject<User>(`$fields`[3]) { reader ->
        User.invoke(reader)
      }!!
      val rank = reader.readInt(`$fields`[4])
      val winningAmount = reader.readObject<WinningAmount>(`$fields`[5]) { reader ->
        WinningAmount.invoke(reader)
      }
      return ContestTeams(
        __typename = __typename,
        id = id,
        name = name,
        user = user,
        rank = rank,
        winningAmount = winningAmount
      )
    }

    /**
     * Wraps invoke so that callers expecting a ResponseFieldMapper can parse this fragment.
     */
    fun Mapper(): ResponseMapper<ContestTeams> = ResponseMapper { reader ->
      ContestTeams.invoke(reader)
    }
  }
}
