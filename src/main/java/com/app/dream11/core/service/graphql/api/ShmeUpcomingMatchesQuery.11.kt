package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import runtime.ComponentActivity
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, ComponentActivity.NonConfigurationInstances.OperationVariables> {

  /**
   * The __typename default applies only when this is built directly, since invoke always passes
   * the value read from the response.
   */
  data class FlagWithName1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller  = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }
      }

    companion object {
      /**
       * marshal and invoke look up these entries by position. The array order must match the index
       * used for each field, or reordering would swap which value is written or read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )

      /**
       * Builds an instance from a response. Both fields are required, so a missing or null value
       * throws NullPointerException at !! and no partial object is returned.
       */
      operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName1  {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ShmeUpcomingMatchesQuery.FlagWithName1(
          __typename = __typename,
          src = src
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so this type can be read wherever a mapper is
       * expected.
       */
      fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName1>  = ResponseFieldMapper.invoke { responseReader ->
          ShmeUpcomingMatchesQuery.FlagWithName1(responseReader)
        }
    }
  }

  /**
   * This has the same two string fields, in the same order, as FlagWithName1, so both read and
   * write identical responses.
   */
  data class FlagWithName2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller  = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName2  {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ShmeUpcomingMatchesQuery.FlagWithName2(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName2>  = ResponseFieldMapper.invoke { responseReader ->
          ShmeUpcomingMatchesQuery.FlagWithName2(responseReader)
        }
    }
  }

  data class ForyouContests(
    val __typename: String = "ContestSection",
    val id: Int,
    val name: String,
    val description: String,
    val totalContestCount: Int,
    val displayContestCount: Int,
    val displayContests: List<DisplayContest>
  ) {
    fun marshaller(): ResponseFieldMarshaller  = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], name)
          writer.writeString(RESPONSE_FIELDS[3], description)
          writer.writeInt(RESPONSE_FIELDS[4], totalContestCount)
          writer.writeInt(RESPONSE_FIELDS[5], displayContestCount)
          // Each item is written as a nested object through its own marshaller, in list order.
          writer.writeList(RESPONSE_FIELDS[6], displayContests) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        }
      }

    companion object {
      /**
       * The same positional rule applies here. Index 6 is the list whose items are read and
       * written as DisplayContest objects.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forInt("totalContestCount", "totalContestCount", null, false, null),
        ResponseField.forInt("displayContestCount", "displayContestCount", null, false, null),
        ResponseField.forList("displayContests", "displayContests", null, false, null)
        )

      /**
       * Fields are read in array order, and every one of them is required.
       */
      operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ForyouContests  {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id and both counts are read as numbers and converted with toInt(). A null in any of them
        // throws.
        val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val description = reader.readString(RESPONSE_FIELDS[3])!!
        val totalContestCount = reader.readNumber(RESPONSE_FIELDS[4])!!.toInt()
        val displayContestCount = reader.readNumber(RESPONSE_FIELDS[5])!!.toInt()
        // The list and each of its items must be present
        val displayContests = reader.readList<ShmeUpcomingMatchesQuery.DisplayContest>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<ShmeUpcomingMatchesQuery.DisplayContest> { DisplayContest(it) }
        }!!.map { it!! }
        return ShmeUpcomingMatchesQuery.ForyouContests(
          __typename = __typename,
          id = id,
          name = name,
          description = description,
          totalContestCount = totalContestCount,
          displayContestCount = displayContestCount,
          displayContests = displayContests
        )
      }

      fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.ForyouContests>  = ResponseFieldMapper.invoke { responseReader ->
          ShmeUpcomingMatchesQuery.ForyouContests(responseReader)
        }
    }
  }
}
