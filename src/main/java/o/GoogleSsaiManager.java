/*
 * Connects the IMA DAI SDK to an ExoPlayer-backed view for live streams with server-side inserted
 * ads. The constructor wraps the ad view group in a stream display container, registers the
 * provider's overlays as friendly obstructions, hooks a metadata listener that forwards ID3 TXXX
 * text and emsg payloads to the SDK's player callbacks, and creates the AdsLoader. requestStream
 * then registers this object as error and loaded listener and sends a live request. The SDK
 * answers through the VideoStreamPlayer adapter, whose loadUrl hands the stream URL to the
 * SsaiCallback, and through onAdsManagerLoaded, which starts the StreamManager. release tears down
 * the loader, the stream manager and the metadata listener.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import common.LogManager;
import common.VideoEvent;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.AdOverlayInfo;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GoogleSsaiManager implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    private final Context context;
    /**
     * Set in the constructor and nulled by release; every later use checks for null, so calls
     * after release reach no loader.
     */
    private AdsLoader adsLoader;
    private StreamManager streamManager;
    private StreamDisplayContainer displayContainer;
    private VideoSource currentSource;
    private final AdViewProvider adViewProvider;
    private final boolean isDebug;
    private final FCBaseExoPlayerView player;
    /**
     * Replaced on each requestStream; read by loadUrl and onAdError, and null until the first
     * request.
     */
    private SsaiCallback callback;
    /**
     * Filled and emptied by the SDK through the adapter's addCallback and removeCallback; read by
     * the metadata listener and by pauseCallbacks and resumeCallbacks.
     */
    private final ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;
    /**
     * Taken from the player view once; it may be null, and every use guards against that.
     */
    private final ExoPlayer exoPlayer;
    private final ImaSdkFactory sdkFactory;
    /**
     * True only after a StreamManager has been received and initialised; release sets it back to
     * false.
     */
    private boolean active;
    /**
     * Kept so release can remove the same listener instance; it stays null when there is no
     * ExoPlayer.
     */
    private Player.Listener metadataListener;

    /**
     * These static accessors let the anonymous adapter and listener classes below reach private
     * state through the manager they were given.
     */
    public static final ExoPlayer getExoPlayer(GoogleSsaiManager manager) {
        return manager.exoPlayer;
    }

    public static final SsaiCallback getCallback(GoogleSsaiManager manager) {
        return manager.callback;
    }

    public static final FCBaseExoPlayerView getPlayer(GoogleSsaiManager manager) {
        return manager.player;
    }

    public static final ArrayList getCallbacks(GoogleSsaiManager manager) {
        return manager.callbacks;
    }

    /**
     * setUrl receives the stream URL the SDK passes to loadUrl; onAdLoadError is called after an
     * ad error has been reported to the player.
     */
    public interface SsaiCallback {
        void setUrl(String str);
        void onAdLoadError();
    }

    /**
     * The flag z is kept as isDebug and passed to the analytics conversion in onAdEvent.
     */
    public GoogleSsaiManager(Context context, AdViewProvider adViewProvider, FCBaseExoPlayerView player, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adViewProvider, "adViewProvider");
        Intrinsics.checkNotNullParameter(player, "player");
        this.context = context;
        this.adViewProvider = adViewProvider;
        this.player = player;
        this.isDebug = z;
        this.callbacks = new ArrayList<>();
        ImaSdkFactory instance = ImaSdkFactory.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.sdkFactory = instance;
        this.exoPlayer = this.player.getExoPlayer();
        ImaSdkSettings createImaSdkSettings = this.sdkFactory.createImaSdkSettings();
        Intrinsics.checkNotNullExpressionValue(createImaSdkSettings, "sdkFactory.createImaSdkSettings()");
        // The player type string is reported to the SDK through the settings used for the loader.
        createImaSdkSettings.setPlayerType("FCVideoPlayer");
        // The adapter must exist before the container, which wraps it together with the ad view
        // group.
        VideoStreamPlayer videoStreamPlayer = createVideoStreamPlayer();
        ViewGroup adViewGroup = adViewProvider.getAdViewGroup();
        // The ad view group is required; a null group throws here and no manager is built.
        Intrinsics.checkNotNull(adViewGroup);
        this.displayContainer = ImaSdkFactory.createStreamDisplayContainer(adViewGroup, videoStreamPlayer);
        // The size is read once and each overlay is fetched again by index. Each overlay becomes a
        // friendly obstruction whose purpose code is mapped by toObstructionPurpose. A missing
        // reason is reported as "Unknown reason".
        int size = adViewProvider.getAdOverlayInfos().size();
        for (int i = 0; i < size; i++) {
            AdOverlayInfo adOverlayInfo = this.adViewProvider.getAdOverlayInfos().get(i);
            Intrinsics.checkNotNullExpressionValue(adOverlayInfo, "adViewProvider.adOverlayInfos[i]");
            AdOverlayInfo adOverlayInfo2 = adOverlayInfo;
            StreamDisplayContainer streamDisplayContainer = this.displayContainer;
            if (streamDisplayContainer != null) {
                streamDisplayContainer.registerFriendlyObstruction(this.sdkFactory.createFriendlyObstruction(adOverlayInfo2.view, toObstructionPurpose(adOverlayInfo2.purpose), adOverlayInfo2.reasonDetail != null ? adOverlayInfo2.reasonDetail : "Unknown reason"));
            }
        }
        ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            // Each metadata entry is logged; TXXX text frames and emsg event messages are passed
            // on, and all other entry types are only logged.
            this.metadataListener = new Player.Listener() {

                @Override // androidx.media3.common.Player.Listener
                public final void onMetadata(Metadata metadata) {
                    Intrinsics.checkNotNullParameter(metadata, "metadata");
                    int length = metadata.length();
                    for (int i = 0; i < length; i++) {
                        Metadata.Entry entry = metadata.get(i);
                        Intrinsics.checkNotNullExpressionValue(entry, "metadata[i]");
                        GoogleSsaiManager.log(Log.INFO, "onMetadata", entry.toString());
                        if (entry instanceof TextInformationFrame) {
                            TextInformationFrame textInformationFrame = (TextInformationFrame) entry;
                            // Only user-defined TXXX frames are forwarded, as their value text.
                            if (Intrinsics.areEqual((Object) "TXXX", (Object) textInformationFrame.id)) {
                                Iterator it = GoogleSsaiManager.getCallbacks(GoogleSsaiManager.this).iterator();
                                while (it.hasNext()) {
                                    ((VideoStreamPlayer.VideoStreamPlayerCallback) it.next()).onUserTextReceived(textInformationFrame.value);
                                }
                            }
                        } else if (entry instanceof EventMessage) {
                            // The emsg payload bytes are decoded as UTF-8 before being forwarded.
                            byte[] messageData = ((EventMessage) entry).messageData;
                            Intrinsics.checkNotNullExpressionValue(messageData, "eventMessage.messageData");
                            String str = new String(messageData, kotlin.text.Charsets.UTF_8);
                            Iterator it2 = GoogleSsaiManager.getCallbacks(GoogleSsaiManager.this).iterator();
                            while (it2.hasNext()) {
                                ((VideoStreamPlayer.VideoStreamPlayerCallback) it2.next()).onUserTextReceived(str);
                            }
                        }
                    }
                }
            };
            exoPlayer.addListener(this.metadataListener);
        }
        ImaSdkFactory imaSdkFactory = this.sdkFactory;
        Context context2 = this.context;
        StreamDisplayContainer streamDisplayContainer2 = this.displayContainer;
        Intrinsics.checkNotNull(streamDisplayContainer2);
        // The loader is built last because it needs both the settings and the finished display
        // container.
        this.adsLoader = imaSdkFactory.createAdsLoader(context2, createImaSdkSettings, streamDisplayContainer2);
    }

    /**
     * Registers the source's obstruction view, stores the callback, re-registers the listeners and
     * sends a live stream request. After release the adsLoader is null, so the source and callback
     * are still stored but no request goes out.
     */
    public final void requestStream(VideoSource videoSource, SsaiCallback ssaiCallback) {
        Intrinsics.checkNotNullParameter(videoSource, "vSource");
        Intrinsics.checkNotNullParameter(ssaiCallback, "callback");
        this.currentSource = videoSource;
        View view = null;
        Reference sourceView;
        View obstructionView;
        // The obstruction view is held through a Reference, whose get() returns null once it is
        // cleared; a cleared or missing view skips registration.
        if (videoSource != null && (sourceView = videoSource.getObsView()) != null) {
            obstructionView = (View) sourceView.get();
        } else {
            obstructionView = null;
        }
        if (obstructionView != null) {
            ImaSdkFactory imaSdkFactory = this.sdkFactory;
            FriendlyObstruction friendlyObstruction = null;
            if (imaSdkFactory != null) {
                VideoSource videoSource2 = this.currentSource;
                if (videoSource2 != null) {
                    // The view is read again through currentSource, which was just set to
                    // videoSource, so it is the same view checked above.
                    Reference obsView = videoSource2.getObsView();
                    if (obsView != null) {
                        view = (View) obsView.get();
                    }
                }
                Intrinsics.checkNotNull(view);
                // Code 4 maps to NOT_VISIBLE in toObstructionPurpose.
                friendlyObstruction = imaSdkFactory.createFriendlyObstruction(view, toObstructionPurpose(4), "Hidden view");
            }
            StreamDisplayContainer streamDisplayContainer = this.displayContainer;
            if (streamDisplayContainer != null) {
                Intrinsics.checkNotNull(friendlyObstruction);
                streamDisplayContainer.registerFriendlyObstruction(friendlyObstruction);
            }
        }
        // Stored before the request is sent so loadUrl and onAdError can reach it when the SDK
        // calls back.
        this.callback = ssaiCallback;
        AdsLoader adsLoader2 = this.adsLoader;
        if (adsLoader2 != null) {
            // Any earlier registration is dropped first, so each listener is registered once.
            adsLoader2.removeAdErrorListener(this);
            adsLoader2.addAdErrorListener(this);
        }
        AdsLoader adsLoader3 = this.adsLoader;
        if (adsLoader3 != null) {
            adsLoader3.removeAdsLoadedListener(this);
            adsLoader3.addAdsLoadedListener(this);
        }
        AdsLoader adsLoader4 = this.adsLoader;
        if (adsLoader4 != null) {
            VideoSource videoSource3 = this.currentSource;
            // Never null here, since videoSource was checked for null above and then stored.
            Intrinsics.checkNotNull(videoSource3);
            adsLoader4.requestStream(createStreamRequest(videoSource3));
        }
    }

    /**
     * Builds a live request from the asset key, with a null API key. A missing asset key throws.
     * Of the ad tag parameters, only a String cust_params is passed on. For example,
     * {"cust_params":"a=1", "x":"y"} sends just {"cust_params":"a=1"}, and a non-String
     * cust_params sends none.
     */
    private StreamRequest createStreamRequest(VideoSource videoSource) {
        ImaSdkFactory imaSdkFactory = this.sdkFactory;
        String assetKey = videoSource.getAssetKey();
        Intrinsics.checkNotNull(assetKey);
        StreamRequest createLiveStreamRequest = imaSdkFactory.createLiveStreamRequest(assetKey, null);
        Intrinsics.checkNotNullExpressionValue(createLiveStreamRequest, "sdkFactory.createLiveStr\u2026istItem.assetKey!!, null)");
        if (videoSource.getSsai().getAdTagParams().containsKey("cust_params")) {
            Object customParams = kotlin.collections.MapsKt.getValue(videoSource.getSsai().getAdTagParams(), "cust_params");
            if ((customParams != null) && (customParams instanceof String)) {
                createLiveStreamRequest.setAdTagParameters(java.util.Collections.singletonMap("cust_params", (String) customParams));
            }
        }
        // The format follows the source's video type.
        if (videoSource.getVideoType() == VideoType.HLS) {
            createLiveStreamRequest.setFormat(StreamRequest.StreamFormat.HLS);
        } else {
            // Every type other than HLS, including null, is requested as DASH.
            createLiveStreamRequest.setFormat(StreamRequest.StreamFormat.DASH);
        }
        return createLiveStreamRequest;
    }

    /**
     * The adapter the SDK drives. Play, pause and seek go to ExoPlayer, loadUrl goes to the
     * SsaiCallback, and callback registration edits the shared callbacks list.
     */
    private VideoStreamPlayer createVideoStreamPlayer() {
        final GoogleSsaiManager manager = this;
        return new VideoStreamPlayer() {

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void loadUrl(String str, List<HashMap<String, String>> list) {
                Intrinsics.checkNotNullParameter(str, "url");
                Intrinsics.checkNotNullParameter(list, "subtitles");
                GoogleSsaiManager.log(Log.INFO, "loadUrl", "");
                SsaiCallback callback = GoogleSsaiManager.getCallback(manager);
                if (callback != null) {
                    callback.setUrl(str);
                }
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void pause() {
                // Does nothing when there is no ExoPlayer; resume does the same.
                ExoPlayer exoPlayer = GoogleSsaiManager.getExoPlayer(manager);
                if (exoPlayer != null) {
                    exoPlayer.pause();
                }
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void resume() {
                ExoPlayer exoPlayer = GoogleSsaiManager.getExoPlayer(manager);
                if (exoPlayer != null) {
                    exoPlayer.play();
                }
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
                Intrinsics.checkNotNullParameter(videoStreamPlayerCallback, "videoStreamPlayerCallback");
                GoogleSsaiManager.getCallbacks(manager).add(videoStreamPlayerCallback);
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
                Intrinsics.checkNotNullParameter(videoStreamPlayerCallback, "videoStreamPlayerCallback");
                GoogleSsaiManager.getCallbacks(manager).remove(videoStreamPlayerCallback);
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void onAdBreakStarted() {
                GoogleSsaiManager.log(Log.INFO, "onAdBreakStarted", "");
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void onAdBreakEnded() {
                if (GoogleSsaiManager.getExoPlayer(manager) != null) {
                    GoogleSsaiManager.log(Log.INFO, "onAdBreakEnded", "");
                }
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void onAdPeriodStarted() {
                GoogleSsaiManager.log(Log.INFO, "onAdPeriodStarted", "");
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void onAdPeriodEnded() {
                GoogleSsaiManager.log(Log.INFO, "onAdPeriodEnded", "");
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final void seek(long j) {
                GoogleSsaiManager.log(Log.INFO, "seek", "");
                ExoPlayer exoPlayer = GoogleSsaiManager.getExoPlayer(manager);
                if (exoPlayer != null) {
                    exoPlayer.seekTo(j);
                }
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final VideoProgressUpdate getContentProgress() {
                // Without an ExoPlayer the SDK is told the time is not ready. Otherwise position
                // and duration come from the player view rather than from ExoPlayer directly.
                if (GoogleSsaiManager.getExoPlayer(manager) == null) {
                    VideoProgressUpdate videoProgressUpdate = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    Intrinsics.checkNotNullExpressionValue(videoProgressUpdate, "{\n                    Vi\u2026T_READY\n                }");
                    return videoProgressUpdate;
                }
                long currentPosition = GoogleSsaiManager.getPlayer(manager).getCurrentPosition();
                long duration = GoogleSsaiManager.getPlayer(manager).getDuration();
                return new VideoProgressUpdate(currentPosition, duration
                        );
            }

            @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
            public final int getVolume() {
                // The volume is reported as a fixed 100, whatever the player's real volume is.
                return 100;
            }
        };
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        Intrinsics.checkNotNullParameter(adEvent, "adEvent");
        boolean debug = this.isDebug;
        log(Log.INFO, "onAdEvent", "event " + adEvent);
        VideoEvent analyticsEvent = AdEventAnalytics.toVideoEvent(adEvent, this.adViewProvider, debug);
        if (analyticsEvent != null) {
            this.player.sendEvent(analyticsEvent.getName(), analyticsEvent.getData());
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEvent adErrorEvent) {
        Intrinsics.checkNotNullParameter(adErrorEvent, "adError");
        Throwable error = adErrorEvent.getError();
        log(Log.INFO, "onAdError", adErrorEvent + " \\n " + (error != null ? error.getMessage() : null) + '"');
        Map<String, Object> properties = new HashMap<>();
        AdError error1 = adErrorEvent.getError();
        AdError.AdErrorCode errorCode = error1 != null ? error1.getErrorCode() : null;
        properties.put("errorCode", errorCode != null ? errorCode.name() : null);
        Throwable error2 = adErrorEvent.getError();
        properties.put("errorMessage", error2 != null ? error2.getLocalizedMessage() : null);
        AdError error3 = adErrorEvent.getError();
        properties.put("stackTrace", error3 != null ? Log.getStackTraceString((Throwable) error3) : null);
        this.player.sendEvent("liveStreamAdLoadError", properties);
        SsaiCallback ssaiCallback = this.callback;
        if (ssaiCallback != null) {
            ssaiCallback.onAdLoadError();
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        Intrinsics.checkNotNullParameter(adsManagerLoadedEvent, "event");
        this.player.sendEvent("SSAILoaded", new HashMap<>());
        StreamManager streamManager2 = adsManagerLoadedEvent.getStreamManager();
        this.streamManager = streamManager2;
        if (streamManager2 != null) {
            streamManager2.addAdErrorListener(this);
            streamManager2.addAdEventListener(this);
            streamManager2.init();
            this.active = true;
        }
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Clears active first, then releases the loader and destroys the stream manager, nulling both
     * so later calls skip them. The display container and the callbacks list are kept.
     */
    public final void release() {
        this.active = false;
        AdsLoader adsLoader3 = this.adsLoader;
        if (adsLoader3 != null) {
            adsLoader3.release();
        }
        this.adsLoader = null;
        StreamManager streamManager3 = this.streamManager;
        if (streamManager3 != null) {
            streamManager3.destroy();
        }
        this.streamManager = null;
        if (this.exoPlayer != null && this.metadataListener != null) {
            this.exoPlayer.removeListener(this.metadataListener);
        }
    }

    /**
     * Calls onPause on every callback the SDK added through addCallback; resumeCallbacks does the
     * same with onResume.
     */
    public final void pauseCallbacks() {
        Iterator<VideoStreamPlayer.VideoStreamPlayerCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onPause();
        }
    }

    public final void resumeCallbacks() {
        Iterator<VideoStreamPlayer.VideoStreamPlayerCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onResume();
        }
    }

    /**
     * Every message uses the tag GoogleSSAIV3Manager and joins the method name and detail with a
     * space; log(Log.INFO, "seek", "") writes "seek ".
     */
    public static void log(int i, String methodName, String str2) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        LogManager.getInstance().getLogger().log(i, "GoogleSSAIV3Manager", methodName + ' ' + str2);
    }

    /**
     * Maps the purpose codes passed from AdOverlayInfo and requestStream. 1 is VIDEO_CONTROLS, 2
     * is CLOSE_AD and 4 is NOT_VISIBLE; 3 and every other value give OTHER.
     */
    public static FriendlyObstructionPurpose toObstructionPurpose(int i) {
        if (i == 1) {
            return FriendlyObstructionPurpose.VIDEO_CONTROLS;
        }
        if (i == 2) {
            return FriendlyObstructionPurpose.CLOSE_AD;
        }
        if (i == 3) {
            return FriendlyObstructionPurpose.OTHER;
        }
        if (i != 4) {
            return FriendlyObstructionPurpose.OTHER;
        }
        return FriendlyObstructionPurpose.NOT_VISIBLE;
    }
}
