package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.StatType

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "profileQuery"
    }
  }

  /**
   * The __typename default only applies to direct construction; invoke always passes the value
   * read from the response.
   */
  data class CommonMatchesStats(
    val __typename: String = "CommonMatchesStats",
    val commonMatchesCount: Int,
    val commonStats: List<CommonStat>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CommonMatchesStats.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@CommonMatchesStats.commonMatchesCount)
      // Each element is written through its own marshaller; a null list writes no items.
      writer.writeList(RESPONSE_FIELDS[2], this@CommonMatchesStats.commonStats) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * Order matters: marshaller and invoke address these fields by index, so inserting or
       * reordering entries pairs values with the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("commonMatchesCount", "commonMatchesCount", null, false, null),
        ResponseField.forList("commonStats", "commonStats", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CommonMatchesStats = reader.run {
        // Every field in this type is declared non-nullable, so a missing or null value throws a
        // NullPointerException rather than yielding a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val commonMatchesCount = readInt(RESPONSE_FIELDS[1])!!
        // The list and every element must be non-null; a single null entry makes the whole parse
        // throw instead of being dropped.
        val commonStats = readList<CommonStat>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<CommonStat> { reader ->
            CommonStat(reader)
          }
        }!!.map { it!! }
        CommonMatchesStats(
          __typename = __typename,
          commonMatchesCount = commonMatchesCount,
          commonStats = commonStats
        )
      }

      /**
       * Adapter that lets Apollo build this type from a ResponseFieldMapper by delegating to
       * invoke.
       */
      fun Mapper(): ResponseFieldMapper<CommonMatchesStats> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class CommonStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CommonStat.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CommonStat.you)
      writer.writeString(RESPONSE_FIELDS[2], this@CommonStat.opp)
      writer.writeString(RESPONSE_FIELDS[3], this@CommonStat.statName)
      writer.writeString(RESPONSE_FIELDS[4], this@CommonStat.statType.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], this@CommonStat.youDisplayName)
      writer.writeString(RESPONSE_FIELDS[6], this@CommonStat.oppDisplayName)
    }

    companion object {
      /**
       * Indexes 5 and 6 are the only nullable fields; they are read without !! and feed the
       * nullable display-name properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CommonStat = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val you = readString(RESPONSE_FIELDS[1])!!
        val opp = readString(RESPONSE_FIELDS[2])!!
        val statName = readString(RESPONSE_FIELDS[3])!!
        // The enum arrives as a raw string, and marshaller writes statType.rawValue back, so both
        // directions go through the string form.
        val statType = StatType.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
        val youDisplayName = readString(RESPONSE_FIELDS[5])
        val oppDisplayName = readString(RESPONSE_FIELDS[6])
        CommonStat(
          __typename = __typename,
          you = you,
          opp = opp,
          statName = statName,
          statType = statType,
          youDisplayName = youDisplayName,
          oppDisplayName = oppDisplayName
        )
      }

      fun Mapper(): ResponseFieldMapper<CommonStat> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class CountOfFollowers(
    val __typename: String = "Count",
    val count: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CountOfFollowers.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@CountOfFollowers.count)
    }

    companion object {
      /**
       * The count field is declared as a Double, so forDouble here must stay paired with
       * readDouble and writeDouble below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("count", "count", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CountOfFollowers = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readDouble(RESPONSE_FIELDS[1])!!
        CountOfFollowers(
          __typename = __typename,
          count = count
        )
      }

      fun Mapper(): ResponseFieldMapper<CountOfFollowers> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
