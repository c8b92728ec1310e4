package o

import com.google.ads.interactivemedia.v3.api.CompanionAd

/*
 * Written for o/AdEventAnalytics (its adFields reads the icon of an ad's
 * companion through pickCompanionAd, only after checking that the ad has companions). Which
 * companion the caller wants is not told by it, so this returns the ad's first one.
 */
internal fun pickCompanionAd(companionAds: List<CompanionAd>): CompanionAd = companionAds.first()
