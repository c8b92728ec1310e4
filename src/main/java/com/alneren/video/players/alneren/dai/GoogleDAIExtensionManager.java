/*
 * Connects the IMA ads SDK to an ExoPlayer-based view in one of two modes. enableClientSideAds
 * builds an ImaAdsLoader, registers a hidden view as a friendly obstruction, binds the loader to
 * the player and plugs it into the media source factory for local ad insertion.
 * enableServerSideAds builds a server-side ads loader and a factory that wraps the given media
 * source factory. In both modes, IMA ad events and errors come back here and are forwarded to the
 * player as events, with ad events tagged by the current pre-roll state. release unbinds and frees
 * both loaders.
 */
package com.alneren.video.players.alneren.dai;

import android.content.Context;
import android.view.View;

import androidx.media3.common.AdViewProvider;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.alneren.video.base.VideoSource;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import common.VideoEvent;
import o.AdEventAnalytics;
import common.PlayerSdk;
import android.util.Log;

public final class GoogleDAIExtensionManager implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    private final FCBaseExoPlayerView player;
    private final AdViewProvider adViewProvider;
    /**
     * When false, the ad view group is hidden as soon as a pre-roll starts.
     */
    private final boolean keepAdViewGroup;
    private DefaultMediaSourceFactory mediaSourceFactory;
    private ImaAdsLoader imaAdsLoader;
    private ImaSdkFactory sdkFactory;
    /**
     * Set when a pre-roll starts and cleared when it ends; added to each ad event forwarded to the
     * player.
     */
    private boolean preRoll;
    private final Context context;
    /**
     * True after either enable method finishes; release sets it back to false.
     */
    private boolean started;
    private ImaServerSideAdInsertionMediaSource.Factory ssaiFactory;
    private ImaServerSideAdInsertionMediaSource.AdsLoader ssaiAdsLoader;
    /**
     * Passed to the analytics mapper so it can tell server-side events from client-side ones.
     */
    private final boolean serverSide;

    public GoogleDAIExtensionManager(Context context, AdViewProvider adViewProvider, FCBaseExoPlayerView player, boolean serverSide, boolean keepAdViewGroup) {
        this.context = context;
        this.adViewProvider = adViewProvider;
        this.player = player;
        this.serverSide = serverSide;
        this.keepAdViewGroup = keepAdViewGroup;
        ImaSdkFactory instance = ImaSdkFactory.getInstance();
        this.sdkFactory = instance;
    }

    public final void enableServerSideAds(DefaultMediaSourceFactory mediaSourceFactory) {
        this.setupServerSide(mediaSourceFactory);
        // Set only after setup returns, so a setup that throws leaves the manager not started.
        this.started = true;
    }

    public final void enableClientSideAds(DefaultMediaSourceFactory mediaSourceFactory) {
        this.setupClientSide(mediaSourceFactory);
        this.started = true;
    }

    private final void setupClientSide(DefaultMediaSourceFactory mediaSourceFactory) {
        ImaAdsLoader.Builder builder = new ImaAdsLoader.Builder(context);
        builder.setFocusSkipButtonWhenAvailable(true);
        builder.setAdEventListener((AdEvent.AdEventListener) this);
        builder.setAdErrorListener((AdErrorEvent.AdErrorListener) this);
        // Timeouts and the bitrate cap come from the SDK-wide ad config; the bitrate is narrowed
        // to int.
        builder.setVastLoadTimeoutMs(PlayerSdk.getInstance().getAdConfig().getVastLoadTimeoutMs());
        builder.setMediaLoadTimeoutMs(PlayerSdk.getInstance().getAdConfig().getMediaLoadTimeoutMs());
        builder.setMaxMediaBitrate((int) PlayerSdk.getInstance().getAdConfig().getMaxMediaBitrate());
        this.imaAdsLoader = builder.build();
        ImaAdsLoader loader;
        AdsLoader adsLoader;
        // Each loaded ads manager is reported to the player as a CSAILoaded event with empty data.
        if ((loader = this.imaAdsLoader) != null && (adsLoader = loader.getAdsLoader()) != null) {
            adsLoader.addAdsLoadedListener(event -> onAdsManagerLoaded(this, event));
        }

        VideoSource videoSource = this.player.getVideoSource();
        Reference reference = videoSource != null ? videoSource.getObsView() : null;
        // The obstruction is registered only when the source has a view reference that still holds
        // a view and the loader has a display container.
        if ((reference != null ? (View) reference.get() : null) != null && (loader = this.imaAdsLoader) != null) {
            AdDisplayContainer adDisplayContainer;
            if ((adDisplayContainer = loader.getAdDisplayContainer()) != null) {
                ImaSdkFactory factory = this.sdkFactory;
                Object obsView = reference.get();
                Objects.requireNonNull(obsView);
                adDisplayContainer.registerFriendlyObstruction(factory.createFriendlyObstruction((View) obsView, FriendlyObstructionPurpose.NOT_VISIBLE, "Hidden view"));
            }
        }

        if ((loader = this.imaAdsLoader) != null) {
            ExoPlayer exoPlayer = this.player.getExoPlayer();
            // Throws if the player view has no ExoPlayer yet, so client-side setup must follow
            // player creation.
            Objects.requireNonNull(exoPlayer);
            loader.setPlayer(exoPlayer);
        }

        // Every ads configuration gets the same loader, read from the field each time the factory
        // asks for it.
        mediaSourceFactory.setLocalAdInsertionComponents(adsConfiguration -> this.imaAdsLoader, this.adViewProvider);
    }

    private static final void onAdsManagerLoaded(GoogleDAIExtensionManager manager, AdsManagerLoadedEvent event) {
        manager.player.sendEvent("CSAILoaded", new HashMap<>());
    }

    private final void setupServerSide(DefaultMediaSourceFactory mediaSourceFactory) {
        Context context = this.context;
        AdViewProvider adViewProvider = this.adViewProvider;
        ImaServerSideAdInsertionMediaSource.AdsLoader.Builder builder = new ImaServerSideAdInsertionMediaSource.AdsLoader.Builder(context, adViewProvider);
        builder.setAdEventListener((AdEvent.AdEventListener) this);
        builder.setAdErrorListener((AdErrorEvent.AdErrorListener) this);
        this.ssaiAdsLoader = builder.build();
        VideoSource videoSource = this.player.getVideoSource();
        if (videoSource != null) {
            videoSource.getObsView();
        }
        ImaServerSideAdInsertionMediaSource.AdsLoader adsLoader = this.ssaiAdsLoader;
        Objects.requireNonNull(adsLoader);
        // The server-side factory wraps the caller's factory, which then builds the content
        // streams that ads are stitched into.
        ImaServerSideAdInsertionMediaSource.Factory factory = new ImaServerSideAdInsertionMediaSource.Factory(adsLoader, mediaSourceFactory);
        this.ssaiFactory = factory;
        // The factory returned here is kept so isServerSideReady and getMediaSourceFactory can
        // expose it.
        this.mediaSourceFactory = mediaSourceFactory.setServerSideAdInsertionMediaSourceFactory(factory);
        ImaServerSideAdInsertionMediaSource.AdsLoader loader;
        if ((loader = this.ssaiAdsLoader) != null) {
            ExoPlayer exoPlayer = this.player.getExoPlayer();
            // As with client-side setup, this throws when the player view has no ExoPlayer yet.
            Objects.requireNonNull(exoPlayer);
            loader.setPlayer(exoPlayer);
        }

    }

    public final boolean isServerSideReady() {
        // True only after server-side setup, since client-side setup never sets these fields.
        return this.ssaiFactory != null && this.mediaSourceFactory != null;
    }

    public final DefaultMediaSourceFactory getMediaSourceFactory() {
        return this.mediaSourceFactory;
    }

    public final boolean isPreRoll() {
        return this.preRoll;
    }

    public final boolean isStarted() {
        return this.started;
    }

    /**
     * Each loader is released only when present and then set to null, so a second call does
     * nothing more; the client loader is unbound from the player before it is released.
     */
    public final void release() {
        this.started = false;
        ImaServerSideAdInsertionMediaSource.AdsLoader adsLoader;
        if ((adsLoader = this.ssaiAdsLoader) != null) {
            adsLoader.release();
        }

        this.ssaiAdsLoader = null;
        ImaAdsLoader loader;
        if ((loader = this.imaAdsLoader) != null) {
            loader.setPlayer(null);
        }

        if ((loader = this.imaAdsLoader) != null) {
            loader.release();
        }

        this.imaAdsLoader = null;
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        log(2, "onAdEvent", "event " + adEvent);
        VideoEvent event;
        // Events that the analytics mapper returns null for are dropped without notifying the
        // player.
        if ((event = AdEventAnalytics.toVideoEvent(adEvent, this.adViewProvider, this.serverSide)) != null) {
            if (AdEventAnalytics.isPrerollStart(event)) {
                this.preRoll = true;
                // Hiding the ad view group happens on pre-roll start only; nothing here makes it
                // visible again.
                if (!this.keepAdViewGroup) {
                    View adViewGroup;
                    if ((adViewGroup = this.adViewProvider.getAdViewGroup()) != null) {
                        adViewGroup.setVisibility(View.GONE);
                    }
                }
            }

            if (AdEventAnalytics.isPrerollEnd(event)) {
                this.preRoll = false;
            }

            // Tagged after the start and end checks, so the pre-roll start event itself carries
            // true and the end event carries false.
            event.put("isPreRoll", this.preRoll);
            this.player.sendEvent(event.getName(), event.getData());
        }

    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Map<String, Object> params = new HashMap<>();
        AdError.AdErrorCode errorCode;
        AdError error = adErrorEvent.getError();
        String errorName;
        // Each field falls back to null when the error or its code is absent, so the player always
        // receives all three keys.
        if (error != null && (errorCode = error.getErrorCode()) != null) {
            errorName = errorCode.name();
        } else {
            errorName = null;
        }

        params.put("errorCode", errorName);
        Throwable messageError = adErrorEvent.getError();
        params.put("errorMessage", messageError != null ? messageError.getLocalizedMessage() : null);
        AdError traceError = adErrorEvent.getError();
        params.put("stackTrace", traceError != null ? Log.getStackTraceString(traceError) : null);
        // Every ad error, whether client-side or server-side, is reported under this one event
        // name.
        this.player.sendEvent("liveStreamAdLoadError", params);
        log(6, "onAdError", "add error event " + adErrorEvent);
    }

    private static void log(int level, String methodName, String extraString) {
        // Builds a line such as " methodName-onAdError extraString- ..." under the
        // GoogleDAIManager tag.
        PlayerSdk.getInstance().getLogger().log(level, "GoogleDAIManager ", " " + "methodName-" + methodName + ' ' + "extraString- " + extraString);
    }

    public enum AdsType {
        CLIENT_SIDE,
        SERVER_SIDE
    }
}
