package o

import com.app.dream11.model.FeatureUpdate
import common.ProfileResponse
import common.SocialFeature
import io.reactivex.Observable

/** Another user's profile, as the chat windows ask for it (user type; unblock-and-follow). */
class ProfileFeature(private val api: ApiService, private val socialFeature: SocialFeature) {
    /** Profile changes other screens post (a message request sent from a profile...). */
    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = socialFeature.subscribeFeatureUpdate()

    fun fetchUserProfile(userId: Int, isInvokedFromProfileScreen: Boolean): Observable<ProfileResponse> =
        api.miniProfile(userId, isInvokedFromProfileScreen).map { ProfileResponse(it.user) }

    fun unblockAndFollow(userGuid: String): Observable<FollowFollowerAction> = socialFeature.unblockAndFollowUser(userGuid)
}
