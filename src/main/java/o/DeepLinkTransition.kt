package o

import org.json.JSONObject

/** A link the app was sent to while running: its URL (may be empty), the attribution data that came with it, and its query values. */
class DeepLinkTransition(
    val deepLinkUrl: String?,
    val attributionData: JSONObject?,
    val queryData: JSONObject = JSONObject(),
)
