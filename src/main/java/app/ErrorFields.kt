package app

/** The session fields an HTTP load error of a video carries (VideoAnalyticsSession.reportHttpLoadError). */
object ErrorFields {
    fun keys(): List<String> = listOf(
        "fcVideoSessionId", "contentId", "contentName", "contentType", "streamUrl", "streamCompleteUrl",
        "playerName", "viewerId", "userId", "cslSessionId", "networkLibrary", "exoPlayerConfigId"
    )
}
