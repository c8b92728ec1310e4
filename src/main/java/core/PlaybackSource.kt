package core

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoType
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager
import o.GoogleSsaiManager
import o.HttpErrorTracker

/**
 * Builds the media source a player view prepares for a video source: plain (with its request
 * headers and DRM licence), IMA DAI (stream URI built from the asset key), SSAI through the stream
 * manager (URL handed back asynchronously), or with client-side ads from the CSAI ad tag.
 */
class PlaybackSource(
    private val context: Context,
    private val daiManager: GoogleDAIExtensionManager,
    private val adsManager: GoogleSsaiManager
) {
    interface Callbacks {
        fun onUrlPrepareStart()
        fun onUrlPrepared()
        fun onError()
    }

    private var mediaSource: MediaSource? = null

    fun getMediaSource(): MediaSource? = mediaSource

    fun load(videoSource: VideoSource, callbacks: Callbacks) {
        callbacks.onUrlPrepareStart()
        val http = DefaultHttpDataSource.Factory().setDefaultRequestProperties(videoSource.getRequestHeaders())
        val factory = DefaultMediaSourceFactory(DefaultDataSource.Factory(context, http))
            .setLoadErrorHandlingPolicy(HttpErrorRecorder())
        val ssai = videoSource.getSsai()
        if (ssai.isEnabled() && ssai.getDaiSdkType() == DAISDKType.IMA_DAI_EXTENSION) {
            videoSource.startSsai()
            if (!ssai.hasValidSsaiUri()) {
                callbacks.onError()
                return
            }
            daiManager.enableServerSideAds(factory)
            mediaSource = factory.createMediaSource(mediaItem(videoSource, ssai.getSsaiUri()))
            callbacks.onUrlPrepared()
        } else if (ssai.isEnabled() && ssai.getProvider() != SSAI.getTag()) {
            adsManager.requestStream(videoSource, object : GoogleSsaiManager.SsaiCallback {
                override fun setUrl(str: String) {
                    mediaSource = factory.createMediaSource(mediaItem(videoSource, Uri.parse(str)))
                    callbacks.onUrlPrepared()
                }

                override fun onAdLoadError() {
                    callbacks.onError()
                }
            })
        } else {
            if (videoSource.getCsai().isEnabled()) {
                daiManager.enableClientSideAds(factory)
            }
            mediaSource = factory.createMediaSource(mediaItem(videoSource, Uri.parse(videoSource.getUrlString())))
            callbacks.onUrlPrepared()
        }
    }

    /** Records HTTP status failures for the load-error report, then retries as media3 does. */
    private class HttpErrorRecorder : DefaultLoadErrorHandlingPolicy() {
        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            val error = loadErrorInfo.exception
            if (error is HttpDataSource.InvalidResponseCodeException) {
                HttpErrorTracker.record(loadErrorInfo.loadEventInfo.uri.toString(), error.responseCode, error.headerFields)
            }
            return super.getRetryDelayMsFor(loadErrorInfo)
        }
    }

    private fun mediaItem(videoSource: VideoSource, uri: Uri): MediaItem {
        val builder = MediaItem.Builder().setUri(uri).setMediaId(videoSource.getIdentityKey())
        when (videoSource.getVideoType()) {
            VideoType.HLS -> builder.setMimeType(MimeTypes.APPLICATION_M3U8)
            VideoType.DASH -> builder.setMimeType(MimeTypes.APPLICATION_MPD)
            else -> {}
        }
        videoSource.getDrmDetails()?.let { drm ->
            builder.setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(drm.getLicenceUrl())
                    .setLicenseRequestHeaders(drm.getHeaders() ?: emptyMap())
                    .build()
            )
        }
        val csai = videoSource.getCsai()
        if (csai.isEnabled() && !csai.getAdTagUrl().isNullOrEmpty()) {
            builder.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(csai.getAdTagUrl())).build())
        }
        return builder.build()
    }
}
