package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

// The User data type with its response fields and marshaller.
// Members used here but declared elsewhere in this class:
//   companion object with QUERY_DOCUMENT: String and OPERATION_NAME: OperationName
//   class Badges
//   class CareerStat
//   class ChannelInfo
//   class CountOfFollowers
//   class CountOfFollowing
//   class CoverPic
//   class OfficialTick
//   class ProfilePic
//   class RecentCommonMatches
//   class RecentPerformance
//   class SkillScore
//   class UserTeamPrivacy
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  /**
   * A User built without an explicit __typename reports "Opponent", and the marshaller writes that
   * value back out.
   */
  data class User(
    val __typename: String = "Opponent",
    val id: Int,
    val teamName: String?,
    val name: String?,
    val coverPicColorCode: String?,
    val userType: UserType?,
    val coverPic: List<CoverPic>?,
    val profilePic: List<ProfilePic>?,
    val officialTick: List<OfficialTick>?,
    val userTeamPrivacy: UserTeamPrivacy?,
    val referralCode: String?,
    val isMobileVerified: Boolean,
    val mobileNumber: String?,
    val skillScore: SkillScore?,
    val userGuid: String?,
    val userLocation: String?,
    val relationStatus: MyConnectionStatus?,
    val countOfFollowers: CountOfFollowers?,
    val countOfFollowing: CountOfFollowing?,
    val careerStats: List<CareerStat>?,
    val recentPerformance: RecentPerformance?,
    val recentCommonMatches: RecentCommonMatches?,
    val channelInfo: ChannelInfo?,
    val badges: Badges?
  ) {
    /**
     * Writes the fields back into response shape using the same RESPONSE_FIELDS slots. Nested
     * objects and list items delegate to their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id and isMobileVerified are the only non-optional fields besides __typename, so they are
      // written without a null case.
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], coverPicColorCode)
      // Enums are written by rawValue, so a null enum is written as null.
      writer.writeString(RESPONSE_FIELDS[5], userType?.rawValue)
      // A null list writes null and an empty list writes an empty list. Each item is written as a
      // nested object.
      writer.writeList(RESPONSE_FIELDS[6], coverPic) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[7], profilePic) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[8], officialTick) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
      // A null object leaves the field null rather than writing an empty object.
      writer.writeObject(RESPONSE_FIELDS[9], userTeamPrivacy?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], referralCode)
      writer.writeBoolean(RESPONSE_FIELDS[11], isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[12], mobileNumber)
      writer.writeObject(RESPONSE_FIELDS[13], skillScore?.marshaller())
      writer.writeString(RESPONSE_FIELDS[14], userGuid)
      writer.writeString(RESPONSE_FIELDS[15], userLocation)
      writer.writeString(RESPONSE_FIELDS[16], relationStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[17], countOfFollowers?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[18], countOfFollowing?.marshaller())
      // The careerStats argument comes from the showSkillScore query variable. recentPerformance
      // and recentCommonMatches both read the same sites variable.
      writer.writeList(RESPONSE_FIELDS[19], careerStats) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[20], recentPerformance?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[21], recentCommonMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[22], channelInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[23], badges?.marshaller())
    }

    companion object {
      /**
       * Each entry's index is the slot the marshaller writes into, so adding, removing or
       * reordering entries means renumbering every writer call to match. The last entry reads the
       * schema field "awards" (with status UNLOCKED) under the response key "Badges". It is
       * fetched only when the isAwardsEnabled variable is true; otherwise badges stays null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forList("coverPic", "coverPic", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy", null, true, null),
        ResponseField.forString("referralCode", "referralCode", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forObject("skillScore", "skillScore", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("userLocation", "userLocation", null, true, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
        ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
        ResponseField.forList("careerStats", "careerStats", mapOf<String, Any>(
          "showSkillScore" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "showSkillScore"
          )
        ), true, null),
        ResponseField.forObject("recentPerformance", "recentPerformance", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sites"
          )
        ), true, null),
        ResponseField.forObject("recentCommonMatches", "recentCommonMatches", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sites"
          )
        ), true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        ResponseField.forObject("Badges", "awards", mapOf<String, Any>(
          "status" to "UNLOCKED"
        ), true, listOf(ResponseField.Condition.booleanCondition("isAwardsEnabled", false)))
      )
    }
  }
}
