/*
 * Holds one video track's values; bitrate is an Int here.
 */
package com.alneren.video.models

data class VideoTrackInfo(
    val trackId: Int,
    val codecs: String,
    val width: Int,
    val bitrate: Int,
    val height: Int
)
