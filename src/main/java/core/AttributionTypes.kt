package core

/** A link to open from attribution data, and whether the user's onboarding state is checked first (DeepLinkManager.setDeepLink). */
class DeepLinkTransition(val url: String, val shouldCheckOnboardingStatus: Boolean)

/** Where a conversion's deep link is: AppsFlyer's ad set "redirectUrl_<url>" (the invite links'), else its deep-link value. */
class DeepLinkUrlExtractor {
    fun isSupportedDeepLink(url: String): Boolean = url.isNotBlank()

    /** A link naming a game ("..._gameid_<id>"). */
    fun isGameDeepLink(identifier: String): Boolean = identifier.contains("gameid_")

    companion object {
        @JvmStatic
        fun getDeepLinkUrlFromAppsFlyer(data: Map<String, String>): String {
            val adSet = data["af_adset"].orEmpty()
            return when {
                adSet.startsWith("redirectUrl_") -> adSet.removePrefix("redirectUrl_")
                else -> data["af_dp"] ?: data["deep_link_value"] ?: ""
            }
        }
    }
}
