package internal

/**
 * How a playback error is recovered, by media3 error code: AUTO_RETRY re-prepares in place
 * (behind the live window, network drops), AUTO_RESTART reloads the source (decoder and audio
 * output failures), SOURCE_ERROR gives up (bad HTTP status, missing file, unparsable media, DRM),
 * PLAYER_ERROR reloads a few times before giving up (anything else).
 */
class RetryPolicy {
    companion object {
        fun getRetryType(errorCode: Int): String = when (errorCode) {
            1002, 2001, 2002 -> "AUTO_RETRY"
            in 4001..4005, 5001, 5002 -> "AUTO_RESTART"
            2004, 2005, 2006, 2007, 2008, in 3001..3004, in 6000..6008 -> "SOURCE_ERROR"
            else -> "PLAYER_ERROR"
        }
    }
}
