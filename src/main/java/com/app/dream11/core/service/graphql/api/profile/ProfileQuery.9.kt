package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.Operation as GraphqlOperation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// GraphQL query for a user's profile, with the User and UserTeamPrivacy response types.
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, GraphqlOperation.Variables> {

  /**
   * Holds one user's profile. The nested objects are parsed by their own companion invoke()
   * functions.
   */
  data class User(
    val __typename: String,
    val id: Int,
    val teamName: String?,
    val name: String?,
    val coverPicColorCode: String?,
    val userType: UserType?,
    val coverPic: List<CoverPic?>?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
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
    val careerStats: List<CareerStat?>?,
    val recentPerformance: RecentPerformance?,
    val recentCommonMatches: RecentCommonMatches?,
    val channelInfo: ChannelInfo?,
    val badges: Badges?
  ) {
    companion object {
      // Order matches the indices read in invoke()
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
          ResponseField.forList("careerStats", "careerStats", null, true, null),
          ResponseField.forObject("recentPerformance", "recentPerformance", null, true, null),
          ResponseField.forObject("recentCommonMatches", "recentCommonMatches", null, true, null),
          ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
          ResponseField.forObject("badges", "badges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        // The "false" flag on fields 0, 1 and 11 marks them as required, so each of their reads
        // ends in !!. A null from the reader throws there instead of building a User with a
        // missing id or flag.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The reader hands back a general number, and toInt() narrows it to the Int the id
        // property declares.
        val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()
        val teamName = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        val coverPicColorCode = reader.readString(RESPONSE_FIELDS[4])
        // The enum arrives as its string name. A null string leaves userType null without calling
        // safeValueOf.
        val userType = (reader.readString(RESPONSE_FIELDS[5]))?.let {
          UserType.safeValueOf(it)
        }
        // Both the list and each element may be null. Each element is parsed with its own nested
        // reader.
        val coverPic = reader.readList(RESPONSE_FIELDS[6]) { reader1 ->
          reader1.readObject<CoverPic> { reader2 ->
            CoverPic.invoke(reader2)
          }
        }
        val profilePic = reader.readList(RESPONSE_FIELDS[7]) { reader1 ->
          reader1.readObject<ProfilePic> { reader2 ->
            ProfilePic.invoke(reader2)
          }
        }
        val officialTick = reader.readList(RESPONSE_FIELDS[8]) { reader1 ->
          reader1.readObject<OfficialTick> { reader2 ->
            OfficialTick.invoke(reader2)
          }
        }
        val userTeamPrivacy = reader.readObject<UserTeamPrivacy>(RESPONSE_FIELDS[9]) { reader1 ->
          UserTeamPrivacy.invoke(reader1)
        }
        val referralCode = reader.readString(RESPONSE_FIELDS[10])
        // isMobileVerified is non-null in User, so an absent value fails here rather than
        // defaulting to false.
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!
        val mobileNumber = reader.readString(RESPONSE_FIELDS[12])
        val skillScore = reader.readObject<SkillScore>(RESPONSE_FIELDS[13]) { reader1 ->
          SkillScore.invoke(reader1)
        }
        val userGuid = reader.readString(RESPONSE_FIELDS[14])
        val userLocation = reader.readString(RESPONSE_FIELDS[15])
        // Same pattern as userType. Only a non-null string reaches safeValueOf.
        val relationStatus = (reader.readString(RESPONSE_FIELDS[16]))?.let {
          MyConnectionStatus.safeValueOf(it)
        }
        val countOfFollowers = reader.readObject<CountOfFollowers>(RESPONSE_FIELDS[17]) { reader1 ->
          CountOfFollowers.invoke(reader1)
        }
        val countOfFollowing = reader.readObject<CountOfFollowing>(RESPONSE_FIELDS[18]) { reader1 ->
          CountOfFollowing.invoke(reader1)
        }
        val careerStats = reader.readList(RESPONSE_FIELDS[19]) { reader1 ->
          reader1.readObject<CareerStat> { reader2 ->
            CareerStat.invoke(reader2)
          }
        }
        val recentPerformance = reader.readObject<RecentPerformance>(RESPONSE_FIELDS[20]) { reader1 ->
          RecentPerformance.invoke(reader1)
        }
        val recentCommonMatches = reader.readObject<RecentCommonMatches>(RESPONSE_FIELDS[21]) { reader1 ->
          RecentCommonMatches.invoke(reader1)
        }
        val channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[22]) { reader1 ->
          ChannelInfo.invoke(reader1)
        }
        val badges = reader.readObject<Badges>(RESPONSE_FIELDS[23]) { reader1 ->
          Badges.invoke(reader1)
        }
        // Named arguments keep this call correct even if the constructor's parameter order drifts
        // from the field order.
        return User(
          __typename = __typename,
          id = id,
          teamName = teamName,
          name = name,
          coverPicColorCode = coverPicColorCode,
          userType = userType,
          coverPic = coverPic,
          profilePic = profilePic,
          officialTick = officialTick,
          userTeamPrivacy = userTeamPrivacy,
          referralCode = referralCode,
          isMobileVerified = isMobileVerified,
          mobileNumber = mobileNumber,
          skillScore = skillScore,
          userGuid = userGuid,
          userLocation = userLocation,
          relationStatus = relationStatus,
          countOfFollowers = countOfFollowers,
          countOfFollowing = countOfFollowing,
          careerStats = careerStats,
          recentPerformance = recentPerformance,
          recentCommonMatches = recentCommonMatches,
          channelInfo = channelInfo,
          badges = badges
        )
      }

      /**
       * Wraps invoke() as a ResponseFieldMapper so the type can be passed wherever a mapper is
       * expected. Each call builds a new mapper.
       */
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke { reader ->
        User.invoke(reader)
      }
    }
  }

  /**
   * __typename defaults to "UserTeamPrivacy", so a caller can build one without supplying it.
   * Parsed instances take whatever the response carries.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {
    /**
     * Writes the three fields in the same index order invoke() reads them. The two nullable fields
     * are passed through even when null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this.isPrivacyEnabled)
      writer.writeString(RESPONSE_FIELDS[2], this.message)
    }

    companion object {
      /**
       * The marshaller writes and invoke() reads by these same indices. Reordering entries changes
       * both sides at once, but any hard-coded index elsewhere must follow.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPrivacyEnabled", "isPrivacyEnabled", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UserTeamPrivacy {
        // __typename is the only required field here. A missing value throws, while
        // isPrivacyEnabled and message stay nullable.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isPrivacyEnabled = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])
        return UserTeamPrivacy(
          __typename = __typename,
          isPrivacyEnabled = isPrivacyEnabled,
          message = message
        )
      }

      fun Mapper(): ResponseFieldMapper<UserTeamPrivacy> = ResponseFieldMapper.invoke { reader ->
        UserTeamPrivacy.invoke(reader)
      }
    }
  }
}
