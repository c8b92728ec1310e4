/*
 * Wraps a Media3 DefaultTrackSelector to list the audio, video and text tracks of the current
 * media and to force a choice among them. Track lists, overrides and bitrate changes all go
 * through findRendererIndex, which maps a track type (1 audio, 2 video, 3 text) to the first
 * renderer of that type that has tracks. They also read the selector's current mapped track info,
 * so they do nothing until setPlayer has been called and tracks have been mapped. Each override
 * request is stored so reapplyOverrides can replay it later. updateBitrate either bounds the video
 * bitrate for adaptive choice or pins the video track closest to a target.
 */
package app

import android.content.Context
import android.text.TextUtils
import android.view.accessibility.CaptioningManager
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.alneren.video.base.ExoPlayerConfig
import common.Logger
import o.ReportingTrackSelection
import java.util.Locale

class ExoTrackSelectionManager(private val context: Context, trackListener: ReportingTrackSelection.Listener,
    config: ExoPlayerConfig,
    private val logger: Logger
) {
    val trackSelector: DefaultTrackSelector
    private val trackSelectionFactory: ReportingTrackSelection.ReportingFactory
    private var player: ExoPlayer? = null
    /**
     * Last override mode and parameter per track type, kept so reapplyOverrides can replay them;
     * an empty type is treated as "default" by applyOverride.
     */
    private var audioType: String
    private var audioValue: Any
    private var videoType: String
    private var videoValue: Any
    private var textType: String
    private var textValue: Any
    /**
     * A bound of 0 means unbounded in adaptive mode, see updateBitrate.
     */
    private var minBitrate: Int = 0
    var maxBitrate: Int = 0
        private set

    // 0 selects adaptively within the min/max range; any other value is the target bitrate.
    private var bitrateMode: Int = 0
    /**
     * One entry per audio track group, built from the group's first format only; the list is empty
     * when no audio renderer or mapping is available yet.
     */
    val audioTracks: ArrayList<Map<String, Any?>>
        get() {
            val list: ArrayList<Map<String, Any?>> = ArrayList()
            val trackGroups: TrackGroupArray = getTrackGroups(1) ?: return list
            for (i in 0 until trackGroups.length) {
                list.add(audioFormatToMap(trackGroups[i].getFormat(0)))
            }
            return list
        }

    /**
     * Lists every video track of every group, keyed by height, so a later track with the same
     * height replaces an earlier one (two 720-high tracks give one entry); the order follows the
     * HashMap, not the source.
     */
    val videoTracks: List<Map<String, Any?>>
        get() {
            val tracksByHeight: HashMap<Int, Map<String, Any?>> = HashMap()
            val trackGroups: TrackGroupArray? = getTrackGroups(2)
            if (trackGroups != null) {
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup: TrackGroup = trackGroups[groupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        val trackMap: Map<String, Any?> = videoFormatToMap(trackGroup.getFormat(trackIndex))
                        // videoFormatToMap always stores height as an Int (unknown -1 becomes 0),
                        // so this cast does not fail.
                        tracksByHeight.put(trackMap["height"] as Int, trackMap)
                    }
                }
            }
            return tracksByHeight.values.toList()
        }

    /**
     * One entry per text track group from its first format, empty when nothing is mapped.
     */
    val textTracks: ArrayList<Map<String, Any?>>
        get() {
            val list: ArrayList<Map<String, Any?>> = ArrayList()
            val trackGroups: TrackGroupArray = getTrackGroups(3) ?: return list
            for (i in 0 until trackGroups.length) {
                list.add(textFormatToMap(trackGroups[i].getFormat(0)))
            }
            return list
        }

    init {
        this.audioType = ""
        this.audioValue = ""
        this.videoType = ""
        this.videoValue = ""
        this.textType = ""
        this.textValue = ""
        ArrayList<Any>()
        val factory: ReportingTrackSelection.ReportingFactory = ReportingTrackSelection.ReportingFactory(config, trackListener)
        this.trackSelectionFactory = factory
        // The selector is built with the reporting factory, so adaptive selections it creates
        // report to trackListener.
        this.trackSelector = DefaultTrackSelector(context.applicationContext, factory)
        setBitrateRange(minBitrate, maxBitrate)
    }

    /**
     * Stores the request, then tries to apply it now; if tracks are not mapped yet applyOverride
     * returns early and the stored values wait for reapplyOverrides.
     */
    fun setAudioOverride(type: String, value: Any) {
        audioType = type
        audioValue = value
        applyOverride(1, type, value)
    }

    fun setVideoOverride(type: String, value: Any) {
        videoType = type
        videoValue = value
        applyOverride(2, type, value)
    }

    fun setTextOverride(type: String, value: Any) {
        textType = type
        textValue = value
        applyOverride(3, type, value)
    }

    /**
     * Only a real change triggers updateBitrate, so repeating the same range does not reset video
     * overrides.
     */
    fun setBitrateRange(minBitrate: Int, maxBitrate: Int) {
        if (this.maxBitrate != maxBitrate || this.minBitrate != minBitrate) {
            this.maxBitrate = maxBitrate
            this.minBitrate = minBitrate
            updateBitrate()
        }
    }

    fun setBitrateMode(mode: Int) {
        if (bitrateMode != mode) {
            bitrateMode = mode
            updateBitrate()
        }
    }

    /**
     * Only the first player is kept; later calls are ignored.
     */
    fun setPlayer(exoPlayer: ExoPlayer) {
        if (player == null) {
            player = exoPlayer
            updateBitrate()
        }
    }

    /**
     * Returns null when there is no mapping yet or no renderer of that type has tracks.
     */
    private fun getTrackGroups(trackType: Int): TrackGroupArray? {
        val currentMappedTrackInfo: MappingTrackSelector.MappedTrackInfo? =
            trackSelector.currentMappedTrackInfo
        val rendererIndex: Int = findRendererIndex(trackType)
        return if (currentMappedTrackInfo != null && rendererIndex != -1) currentMappedTrackInfo.getTrackGroups(
            rendererIndex
        ) else null
    }

    /**
     * Returns the first renderer whose type equals trackType and whose mapped track groups are
     * non-empty, or -1 if there is no player, no mapping or no such renderer.
     */
    private fun findRendererIndex(trackType: Int): Int {
        val exoPlayer: ExoPlayer = player ?: return -1
        val currentMappedTrackInfo: MappingTrackSelector.MappedTrackInfo =
            trackSelector.currentMappedTrackInfo ?: return -1
        for (rendererIndex in 0 until exoPlayer.rendererCount) {
            if (currentMappedTrackInfo.getTrackGroups(rendererIndex)
                    .length == 0
            ) {
                continue
            }
            if (exoPlayer.getRendererType(rendererIndex) != trackType) {
                continue
            }
            return rendererIndex
        }
        return -1
    }

    /**
     * Turns a mode and parameter into selector parameters for one renderer: "disabled" turns it
     * off, "language" and "title" match the first group's format language or id, "index" takes a
     * group directly, "resolution" takes a track by height, and any other mode picks a default. A
     * video request that matches nothing falls back to every track of the first group; any other
     * non-match disables the renderer. "language" and "title" need a String parameter and "index"
     * and "resolution" an Int, or the cast throws.
     */
    private fun applyOverride(trackType: Int, mode: String?, parameter: Any) {
        val currentMappedTrackInfo: MappingTrackSelector.MappedTrackInfo =
            trackSelector.currentMappedTrackInfo ?: return
        val rendererIndex: Int = findRendererIndex(trackType)
        if (rendererIndex == -1) {
            return
        }
        val trackGroups: TrackGroupArray = currentMappedTrackInfo.getTrackGroups(rendererIndex)
        // Track indices inside the chosen group; the default single 0 selects the group's first
        // track.
        var trackGroupIndexRef: IntArray = intArrayOf(0)
        var mode: String? = mode
        if (TextUtils.isEmpty(mode)) {
            mode = "default"
        }
        // Built up front because both the "disabled" mode and the no-match path apply it.
        val disabledParameters: DefaultTrackSelector.Parameters =
            this.trackSelector.parameters.buildUpon()
                .setRendererDisabled(rendererIndex, true)
                .build()
        if (mode == "disabled") {
            this.trackSelector.setParameters(disabledParameters)
            return
        }
        var trackGroupIndex: Int = -1
        if (mode == "language") {
            for (groupIndex in 0 until trackGroups.length) {
                val format: Format = trackGroups[groupIndex].getFormat(0)
                val language: String? = format.language
                if (language != null) {
                    if (language.compareTo(parameter as String) == 0) {
                        trackGroupIndex = groupIndex
                        break
                    }
                }
            }
        } else if (mode == "title") {
            for (groupIndex in 0 until trackGroups.length) {
                val format: Format = trackGroups[groupIndex].getFormat(0)
                val id: String? = format.id
                if (id != null) {
                    if (id.compareTo(parameter as String) == 0) {
                        trackGroupIndex = groupIndex
                        break
                    }
                }
            }
        } else if (mode == "index") {
            // Only the upper end is checked: with 3 groups, index 3 gives -1 and index 2 is used.
            val index: Int = parameter as Int
            trackGroupIndex = if (index < trackGroups.length) index else -1
        } else if (mode == "resolution") {
            val height: Int = parameter as Int
            var groupIndex: Int = 0
            // The break leaves only the inner loop, so if several groups hold a track of that
            // height, the last such group and its track index win.
            while (groupIndex < trackGroups.length) {
                val trackGroup: TrackGroup = trackGroups[groupIndex]
                var trackIndex: Int = 0
                while (trackIndex < trackGroup.length) {
                    if (trackGroup.getFormat(trackIndex).height == height) {
                        trackGroupIndex = groupIndex
                        trackGroupIndexRef[0] = trackIndex
                        break
                    }
                    trackIndex += 1
                }
                groupIndex += 1
            }
        } else if (trackType == 3) {
            val captioningManager: CaptioningManager =
                context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
            trackGroupIndex =
                if (captioningManager.isEnabled()) defaultTrackIndex(
                    trackGroups
                ) else -1
        } else {
            // Default mode for audio and video picks the default track only when the renderer
            // index is 1; otherwise the result is -1.
            trackGroupIndex = if (rendererIndex == 1) defaultTrackIndex(
                trackGroups
            ) else -1
        }
        // Video fallback: select all tracks of group 0, for example indices 0, 1, 2 for a
        // three-track group, leaving the choice among them to the adaptive selection.
        if (trackGroupIndex == -1 && trackType == 2 && trackGroups.length != 0) {
            val firstGroup: TrackGroup = trackGroups[0]
            trackGroupIndexRef = IntArray(firstGroup.length) { it }
            trackGroupIndex = 0
        }
        if (trackGroupIndex == -1) {
            this.trackSelector.setParameters(disabledParameters)
            return
        }
        val selectionOverride: DefaultTrackSelector.SelectionOverride = DefaultTrackSelector.SelectionOverride(
            trackGroupIndex,
            *trackGroupIndexRef
        )
        // Re-enables the renderer in case an earlier call disabled it, then pins the chosen group
        // and tracks.
        val overrideParameters: DefaultTrackSelector.Parameters =
            this.trackSelector.parameters.buildUpon()
                .setRendererDisabled(rendererIndex, false)
                .setSelectionOverride(rendererIndex, trackGroups, selectionOverride)
                .build()
        this.trackSelector.setParameters(overrideParameters)
    }

    /**
     * Replays the stored requests against the current mapped track info; before any setter call
     * the stored modes are empty, which applyOverride treats as "default".
     */
    fun reapplyOverrides() {
        setAudioOverride(audioType, audioValue)
        setVideoOverride(videoType, videoValue)
        setTextOverride(textType, textValue)
    }

    fun logCall(level: Int, methodName: String, message: String) {
        val eventLogger: Logger = this.logger
        eventLogger.log(level, "ExoTrackHandler", "$methodName $message")
    }

    companion object {
        @JvmStatic
        fun addTrackInfo(trackGroup: TrackGroup, trackFormat: Format, eventData: MutableMap<String, Any>) {
            eventData.put("trackGroupId", trackGroup.id)
            eventData.put("trackGroupType", trackGroup.type)
            val type: Int = trackGroup.type
            if (type == 1) {
                eventData.put("selectedAudioTrack", audioFormatToMap(trackFormat))
            } else if (type == 2) {
                eventData.put("selectedVideoTrack", videoFormatToMap(trackFormat))
            } else if (type == 3) {
                eventData.put("selectedTextTrack", textFormatToMap(trackFormat))
            }
        }

        @JvmStatic
        fun validateTracks(tracks: ArrayList<Map<String, Any?>>) {
        }

        /**
         * Missing id or language become empty strings; a known bitrate becomes a two-decimal Mbps
         * string, e.g. 128000 gives "0.13Mbps", with Locale.US keeping the decimal point a dot.
         */
        private fun audioFormatToMap(format: Format): Map<String, Any?> {
            val map: HashMap<String, Any?> = HashMap()
            val id: String? = format.id
            val title: String? = if (id != null) format.id else ""
            map.put("title", title)
            val trackType: String? = format.sampleMimeType
            map.put("type", trackType)
            map.put("language", if (format.language != null) format.language else "")
            val bitrate: String =
                if ((format.bitrate != -1)) String.format(
                    Locale.US,
                    "%.2fMbps",
                    format.bitrate / 1000000.0f
                ) else ""
            map.put("bitrate", bitrate)
            return map
        }

        /**
         * Unset numeric fields (-1 in Media3) become 0 and empty codecs or id become "", so
         * callers can read every key without null checks.
         */
        private fun videoFormatToMap(format: Format): Map<String, Any?> {
            val map: HashMap<String, Any?> = HashMap()
            map.put("width", if ((format.width == -1)) 0 else format.width)
            map.put("height", if ((format.height == -1)) 0 else format.height)
            map.put("bitrate", if ((format.bitrate == -1)) 0 else format.bitrate)
            val codecs: String?
            codecs = if ((TextUtils.isEmpty(format.codecs))) "" else format.codecs!!
            map.put("codecs", codecs)
            map.put("trackId", if ((TextUtils.isEmpty(format.id))) "" else format.id!!)
            return map
        }

        private fun textFormatToMap(format: Format): Map<String, Any?> {
            val map: HashMap<String, Any?> = HashMap()
            map.put("title", if ((TextUtils.isEmpty(format.id))) "" else format.id!!)
            map.put(
                "type",
                if ((TextUtils.isEmpty(format.sampleMimeType))) "" else format.sampleMimeType!!
            )
            map.put("language", if ((TextUtils.isEmpty(format.language))) "" else format.language!!)
            return map
        }

        /**
         * Picks the first group whose first format's language equals the device language in its
         * two-letter or three-letter form (for a German locale "de" or "deu"). Falls back to group
         * 0, or returns -1 when there are no groups.
         */
        private fun defaultTrackIndex(trackGroups: TrackGroupArray): Int {
            if (trackGroups.length == 0) {
                return -1
            }
            val language: String = Locale.getDefault().getLanguage()
            val iso3Language: String = Locale.getDefault().getISO3Language()
            for (i in 0 until trackGroups.length) {
                val format: Format = trackGroups[i].getFormat(0)
                val trackLanguage: String? = format.language
                if (trackLanguage != null) {
                    if (trackLanguage == language) {
                        return i
                    } else if (trackLanguage == iso3Language) {
                        return i
                    }
                }
            }
            return 0
        }
    }

    /**
     * In adaptive mode (bitrateMode 0) it sets min/max video bitrate limits and clears video
     * overrides. Otherwise it lifts the limits and pins the single handled video track nearest the
     * target. It returns silently until a player, a mapping and a video renderer exist.
     */
    fun updateBitrate() {
        logCall(
            2,
            "updateBitRate",
            "bitRate " + bitrateMode + " minBitrate " + minBitrate + " maxBitrate " + maxBitrate
        )
        val currentMappedTrackInfo: MappingTrackSelector.MappedTrackInfo =
            trackSelector.currentMappedTrackInfo ?: return
        if (player == null) {
            return
        }
        val rendererIndex: Int = findRendererIndex(2)
        if (rendererIndex == -1) {
            return
        }
        if (bitrateMode == 0) {
            // Each bound is widened by one so a track exactly at the limit stays eligible: min
            // 500000 becomes 499999, and 0 means no limit on that side.
            this.trackSelector.setParameters(
                this.trackSelector.buildUponParameters().setMinVideoBitrate(
                    if ((minBitrate != 0)) minBitrate - 1 else Int.MIN_VALUE
                ).setMaxVideoBitrate(
                    if ((maxBitrate != 0)) maxBitrate + 1 else Int.MAX_VALUE
                ).clearSelectionOverrides(rendererIndex)
            )
            return
        }
        // Limits are lifted first so they cannot filter out the track pinned below.
        this.trackSelector.setParameters(
            this.trackSelector.buildUponParameters().setMinVideoBitrate(Int.MIN_VALUE)
                .setMaxVideoBitrate(Int.MAX_VALUE)
        )
        var bestGroup: Int = -1
        var bestTrack: Int = -1
        var bestBitrate: Int = -1
        val trackGroups: TrackGroupArray = currentMappedTrackInfo.getTrackGroups(rendererIndex)
        var groupIndex: Int = 0
        while (groupIndex < trackGroups.length) {
            val trackGroup: TrackGroup = trackGroups[groupIndex]
            var trackIndex: Int = 0
            while (trackIndex < trackGroup.length) {
                val format: Format = trackGroup.getFormat(trackIndex)
                // Only tracks whose support level is 4, the library's fully handled level, are
                // considered.
                if (currentMappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == 4) {
                    // Prefer the highest supported bitrate not above the target, else the lowest one.
                    val accept: Boolean = bestBitrate == -1 ||
                        (if (bestBitrate > bitrateMode) format.bitrate < bestBitrate
                        else format.bitrate in (bestBitrate + 1)..bitrateMode)
                    if (accept) {
                        bestBitrate = format.bitrate
                        bestGroup = groupIndex
                        bestTrack = trackIndex
                    }
                }
                trackIndex += 1
            }
            groupIndex += 1
        }
        // No handled video track was found, so the limits stay lifted and no override is set.
        if (bestGroup == -1 || bestTrack == -1) {
            return
        }
        val trackGroupIndexRef: IntArray = intArrayOf(bestTrack)
        val selectionOverride: DefaultTrackSelector.SelectionOverride =
            DefaultTrackSelector.SelectionOverride(bestGroup, *trackGroupIndexRef)
        this.trackSelector.setParameters(
            this.trackSelector.buildUponParameters()
                .setSelectionOverride(rendererIndex, trackGroups, selectionOverride)
        )
    }
}
