package core

/** Host-set switches of the video player: SSAI event logging, start bitrates and start muted. */
class FeatureFlags private constructor() {
    val settings = Settings()
    var ssaiEnabled: Boolean = false

    fun isSsaiEnabled(): Boolean = ssaiEnabled

    class Settings {
        /** Initial bandwidth estimate on Wi-Fi, in bits per second. */
        var videoBitrate: Long = 2_000_000
        /** Initial bandwidth estimate on every other network type. */
        var defaultBitrate: Long = 1_000_000
        var isMuted: Boolean = false
    }

    companion object {
        private val INSTANCE = FeatureFlags()

        @JvmStatic
        fun get(): FeatureFlags = INSTANCE
    }
}
