package o

import com.app.dream11.model.FeatureUpdate
import o.ChatViewModel as SocialFeature
import io.reactivex.Observable

/** Another user's profile, as the chat windows ask for it (user type; unblock-and-follow). */
class ProfileFeature(private val api: ApiService, private val socialFeature: SocialFeature) {
    /** Profile changes other screens post (a message request sent from a profile...). */
    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = socialFeature.subscribeFeatureUpdate()

    fun fetchUserProfile(userId: Int, isInvokedFromProfileScreen: Boolean): Observable<MiniProfileResponse> =
        api.miniProfile(userId, isInvokedFromProfileScreen).map { MiniProfileMapper().map(it) }

    fun unblockAndFollow(userGuid: String): Observable<social.FollowResult> = socialFeature.unblockAndFollowUser(userGuid)
}
