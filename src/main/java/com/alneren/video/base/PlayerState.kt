package com.alneren.video.base

import com.alneren.video.models.PlayerType

/**
 * What a player view reports about its playback. Player views are written in Kotlin against these
 * properties; the Java base [PlayerView] implements it.
 */
interface PlayerState {
    val playerRef: Any?
    val videoSource: VideoSource?
    val contentDuration: Long
    val isSeekable: Boolean
    val isLiveStream: Boolean
    val isPlaying: Boolean
    val isPlayWhenReady: Boolean
    var volume: Float
    val playerType: PlayerType
    val orCreatePlayer: Any?
}
