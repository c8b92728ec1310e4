package core

import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType

/** Builds the events a session sends to its player view's container. */
class PlayerEventFactory {

    fun seekEvent(): PlayerEvent = PlayerEvent("seek")

    fun finishedEvent(hostType: VideoHostType): PlayerEvent =
        PlayerEvent("end").withPayload(mapOf("hostType" to hostType.name))

    fun pausedEvent(hostType: VideoHostType): PlayerEvent =
        PlayerEvent("pause").withPayload(mapOf("hostType" to hostType.name))

    fun startedEvent(hostType: VideoHostType, streamUrl: String?, isLive: Boolean, playerState: Int): PlayerEvent =
        PlayerEvent("play").withPayload(
            mapOf("hostType" to hostType.name, "streamUrl" to streamUrl, "isLive" to isLive, "playerState" to playerState)
        )

    companion object {
        @JvmStatic
        fun errorEvent(data: Map<String, Any?>): PlayerEvent = PlayerEvent("onError").withPayload(data)

        @JvmStatic
        fun progressEvent(
            playheadPosition: Long,
            duration: Long,
            contentDuration: Long,
            bufferPosition: Long,
            isBuffering: Boolean,
            playerType: PlayerType
        ): PlayerEvent = PlayerEvent("progress").withPayload(
            mapOf(
                "playheadPosition" to playheadPosition,
                "duration" to duration,
                "contentDuration" to contentDuration,
                "bufferPosition" to bufferPosition,
                "isBuffering" to isBuffering,
                "playerType" to playerType.name
            )
        )
    }
}
