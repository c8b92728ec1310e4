package shared

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/** A user's new follow status, carried by FollowUnFollowStatus through the message pool. */
data class FollowStatusData(val socialConnectionStatus: MyConnectionStatus, val userGuid: String)
