/*
 * Turns IMA ad events into VideoEvent records for analytics. toVideoEvent maps each handled event
 * type to an event name, merges in the ad fields built by adFields, and may hide the ad view group
 * when an ad starts. adFields reads the Ad's properties and its trafficking parameters.
 * parseTraffickingData splits those from comma-separated key=value pairs, URL-decodes them and
 * turns actionData JSON into nested maps. isPrerollStart and isPrerollEnd read the adBreakPosition
 * field merged into the event data. Failures are caught and logged, so callers get null or partial
 * results instead of exceptions.
 */
package o

import android.util.Log
import android.view.View
import androidx.media3.common.AdViewProvider
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.impl.data.c as zzc
import common.VideoEvent
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder

// Converts IMA DAI SDK ad events to analytics video events.

internal object AdEventAnalytics {
  @JvmStatic
  fun toVideoEvent(
    event: AdEvent?,
    adViewProvider: AdViewProvider,
    checkOverlayFlag: Boolean
  ): VideoEvent? {
    log(Log.VERBOSE, "onAdEvent", "event $event")
    var videoEvent: VideoEvent? = null
    try {
      if (event != null) {
        // Unhandled types and null events leave videoEvent null. Content pause and resume requests
        // report the same names as ad break start and end, so receiving both pairs yields each
        // name twice.
        when (event.getType()) {
          AdEvent.AdEventType.AD_BREAK_STARTED -> videoEvent = VideoEvent("adBreakStarted")
          AdEvent.AdEventType.AD_BREAK_ENDED -> videoEvent = VideoEvent("adBreakEnded")
          AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
            event.getAd()?.isUiDisabled()
            videoEvent = VideoEvent("adBreakStarted")
          }

          AdEvent.AdEventType.STARTED -> {
            videoEvent = VideoEvent("adStarted")
            val adFields = adFields(event.getAd())
            // With the flag set, the ad view is only hidden when the ad asks for it
            if (!checkOverlayFlag || (adFields.containsKey("nativeOverlayVisible") &&
                adFields.get("nativeOverlayVisible") as Boolean)
            ) {
              // nativeOverlayVisible comes from adFields and is true only when the click-through
              // URL contains hideDAIOverlay.
              adViewProvider.adViewGroup?.setVisibility(View.GONE)
            }
          }

          AdEvent.AdEventType.COMPLETED -> videoEvent = VideoEvent("adEnded")
          AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
            videoEvent = VideoEvent("adBreakEnded")
          }

          AdEvent.AdEventType.TAPPED -> videoEvent = VideoEvent("adTapped")
          AdEvent.AdEventType.SKIPPED -> videoEvent = VideoEvent("adSkipped")
          AdEvent.AdEventType.CLICKED -> videoEvent = VideoEvent("adClicked")
          else -> {}
        }
        if (videoEvent != null) {
          // The ad's fields are built again here and merged into the event data, which supplies
          // the adBreakPosition that the preroll checks read.
          videoEvent!!.putAll(adFields(event.getAd()))
        }
      }
    } catch (e: Exception) {
      // After a failure, the event is returned as far as it was built, possibly null or without ad
      // fields.
      log(Log.ERROR, "onAdEvent", "exception in firing ads ")
    }

    return videoEvent
  }

  @JvmStatic
  fun isPrerollStart(videoEvent: VideoEvent): Boolean {
    // Example: an adStarted event for an ad with pod index 0 carries adBreakPosition preroll, so
    // this returns true.
    return "adStarted" == videoEvent.name && "preroll" == videoEvent.data.get("adBreakPosition")
  }

  @JvmStatic
  fun isPrerollEnd(videoEvent: VideoEvent): Boolean {
    return "adEnded" == videoEvent.name && "preroll" == videoEvent.data.get("adBreakPosition")
  }

  /**
   * A null ad gives an empty map, and an exception stops the filling, so the caller gets whatever
   * entries were put before it.
   */
  private fun adFields(ad: Ad?): HashMap<String, @JvmWildcard Any?> {
    val map = HashMap<String, Any?>()
    if (ad != null) {
      try {
        val trafficParameters = parseTraffickingData(ad.getTraffickingParameters())
        map.put("adId", ad.getAdId())
        map.put("adDuration", ad.getDuration())
        map.put("adBreakDuration", ad.getDuration())
        map.put("adRemainingTime", ad.getDuration())
        map.put("adBreakRemainingTime", ad.getDuration())
        map.put("adIsSkippable", ad.isSkippable())
        map.put("adPodTimeOffset", ad.getAdPodInfo().getTimeOffset())
        map.put("adSkipTimeOffset", ad.getSkipTimeOffset())
        map.put("adBreakLinear", ad.isLinear())
        map.put("adType", ad.getContentType())
        map.put("adTitle", ad.getTitle())
        map.put("height", ad.getHeight())
        map.put("width", ad.getWidth())
        map.put("streamUrl", ad.getSurveyUrl())
        // Pod index 0 gives preroll, -1 gives postroll, and any other value, such as 2, gives
        // midroll.
        map.put("adBreakPosition", if ((ad.getAdPodInfo().getPodIndex() == 0)) "preroll"
        else (if ((ad.getAdPodInfo().getPodIndex() == -1)) "postroll" else "midroll"))

        var adSystem: String
        var adId: String
        var creativeId: String
        val adWrapperIds: Array<String?> = ad.getAdWrapperIds()
        // With wrapper ids, the last entry of each wrapper array is used, for example index 2 of
        // three ids. The system and creative id arrays must hold a non-null value at that index,
        // or the !! throws into the catch.
        if (adWrapperIds.isNotEmpty()) {
          val wrapperLength = ad.getAdWrapperIds().size - 1
          adSystem = ad.getAdWrapperSystems()[wrapperLength]!!
          adId = ad.getAdWrapperIds()[wrapperLength]!!
          creativeId = ad.getAdWrapperCreativeIds()[wrapperLength]!!
        } else {
          adSystem = ad.getAdSystem()
          adId = ad.getAdId()
          creativeId = ad.getCreativeId()
        }

        map.put("firstAdSystem", adSystem)
        map.put("firstAdId", adId)
        map.put("firstCreativeId", creativeId)
        map.put("creativeId", ad.getCreativeId())
        map.put("adDescription", ad.getDescription())

        val companionAds = ad.getCompanionAds()
        if (companionAds != null && companionAds.isNotEmpty()) {
          // A companion ad's resource takes precedence over an iconUrl from the trafficking
          // parameters.
          val companionAd = pickCompanionAd(ad.getCompanionAds())

          map.put("adIconUrl", companionAd.getResourceValue())
        } else if (trafficParameters != null && trafficParameters.get("iconUrl") is String) {
          map.put("adIconUrl", trafficParameters.get("iconUrl") as String)
        }

        // Only a zzc ad adds adClickUrl and can have nativeOverlayVisible true; any other ad gets
        // false.
        if (ad is zzc) {
          map.put("adClickUrl", ad.getClickThruUrl())
          map.put("nativeOverlayVisible", ad.getClickThruUrl().contains("hideDAIOverlay"))
        } else {
          map.put("nativeOverlayVisible", false)
        }

        // actionData is a map here only if the JSON conversion succeeded; otherwise the cast
        // throws and the catch logs it.
        if (trafficParameters.get("actionData") != null) {
          map.put(
            "customCTAData",
            trafficParameters.get("actionData") as HashMap<String, @JvmWildcard Any?>
          )
        }
      } catch (e: Exception) {
        log(Log.ERROR, "dai_sdk", "exception in creating analytics map ${e.message}")
      }
    }
    return map
  }

  /**
   * Example: "iconUrl=a%2Fb,skip" maps iconUrl to a/b and drops skip, which has no '='. A pair
   * with a second '=' splits into three parts and is dropped too. A later duplicate key overwrites
   * an earlier one.
   */
  private fun parseTraffickingData(trafficParams: String?): HashMap<String?, @JvmWildcard Any?> {
    val trafficParameters = HashMap<String?, Any?>()
    if (trafficParams != null) {
      try {
        val splitData = trafficParams.split(",")
        if (splitData.isNotEmpty()) {
          for (params in splitData) {
            val keyValue = params.split("=")
            if (keyValue.size == 2) {
              var responseValue: Any? = URLDecoder.decode(keyValue.get(1), "UTF-8")
              if (keyValue.get(0) == "actionData") {
                try {
                  // On invalid JSON the catch logs it and actionData keeps the decoded string.
                  responseValue = (responseValue as String?)?.let { JSONObject(it) }?.jsonToMap()
                } catch (e: Exception) {
                  log(
                    Log.ERROR,
                    "dai_sdk",
                    "exception in parsing trafficking data action data JSON String ${e.message}"
                  )
                }
              }

              trafficParameters.put(keyValue.get(0), responseValue)
            }
          }
        }
      } catch (e: Exception) {
        log(Log.ERROR, "dai_sdk", "exception in parsing trafficking data ${e.message}")
      }
    }
    return trafficParameters
  }

  private fun JSONObject.jsonToMap(): Map<String, Any?> {
    // Nested objects recurse, and arrays are rebuilt as an object keyed by index so their elements
    // go through the same conversion.
    return keys().asSequence().associateWith { key ->
      get(key).let {
        when (it) {
          // Arrays become the list of their converted elements
          is JSONArray -> JSONObject((0 until it.length()).associate { index ->
            index.toString() to it.get(index)
          }).jsonToMap().values.toList()
          is JSONObject -> it.jsonToMap()
          // The JSON null marker becomes Kotlin null.
          JSONObject.NULL -> null
          else -> it
        }
      }
    }
  }

  private fun log(priority: Int, tag: String, message: String) {
    common.LogManager.getInstance().getLogger().log(priority, "GoogleDAIV3Manager", "$tag $message")
  }
}
