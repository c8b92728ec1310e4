package common

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery

/** A user's profile as ProfileFeature fetches it. */
class ProfileResponse(val profile: MiniProfileQuery.User)
