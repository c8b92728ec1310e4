package com.alneren.video.base;

/**
 * Player options set by the host: adaptive track selection thresholds, ad timeouts and the
 * stream settings the RN config map carries (buffers, live offsets, initial bitrates). Defaults
 * are media3's adaptive selection defaults and unset (-1) ad timeouts.
 */
public class ExoPlayerConfig {
    private int minDurationIncreaseMs = 10_000;
    private int maxDurationDecreaseMs = 25_000;
    private int minDurationRetainMs = 25_000;
    private float bandwidthFraction = 0.7f;
    private float bufferedFraction = 0.75f;
    private int vastLoadTimeoutMs = -1;
    private int mediaLoadTimeoutMs = -1;
    private long maxMediaBitrate = Integer.MAX_VALUE;
    private String configId = null;
    private long initialMaxBitRate4G = 0;
    private long initialMaxBitRateWifi = 0;
    private long initialBitRateReels = 0;
    private int minOffsetToLiveEdge = 0;
    private int maxOffsetToLiveEdge = 0;
    private int minBufferMs = 50_000;
    private int maxBufferMs = 50_000;
    private int bufferForPlaybackMs = 1500;
    private int bufferForPlaybackAfterRebufferMs = 5000;
    private int targetBufferBytes = -1;

    public int getMinDurationIncreaseMs() {
        return minDurationIncreaseMs;
    }

    public int getMaxDurationDecreaseMs() {
        return maxDurationDecreaseMs;
    }

    public int getMinDurationRetainMs() {
        return minDurationRetainMs;
    }

    public float getBandwidthFraction() {
        return bandwidthFraction;
    }

    public float getBufferedFraction() {
        return bufferedFraction;
    }

    public int getVastLoadTimeoutMs() {
        return vastLoadTimeoutMs;
    }

    public int getMediaLoadTimeoutMs() {
        return mediaLoadTimeoutMs;
    }

    public long getMaxMediaBitrate() {
        return maxMediaBitrate;
    }
    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setInitialMaxBitRate4G(long initialMaxBitRate4G) {
        this.initialMaxBitRate4G = initialMaxBitRate4G;
    }

    public void setInitialMaxBitRateWifi(long initialMaxBitRateWifi) {
        this.initialMaxBitRateWifi = initialMaxBitRateWifi;
    }

    public void setInitialBitRateReels(long initialBitRateReels) {
        this.initialBitRateReels = initialBitRateReels;
    }

    public void setMinOffsetToLiveEdge(int minOffsetToLiveEdge) {
        this.minOffsetToLiveEdge = minOffsetToLiveEdge;
    }

    public void setMaxOffsetToLiveEdge(int maxOffsetToLiveEdge) {
        this.maxOffsetToLiveEdge = maxOffsetToLiveEdge;
    }

    public void setMinBufferMs(int minBufferMs) {
        this.minBufferMs = minBufferMs;
    }

    public void setMaxBufferMs(int maxBufferMs) {
        this.maxBufferMs = maxBufferMs;
    }

    public void setBufferForPlaybackMs(int bufferForPlaybackMs) {
        this.bufferForPlaybackMs = bufferForPlaybackMs;
    }

    public void setBufferForPlaybackAfterRebufferMs(int bufferForPlaybackAfterRebufferMs) {
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    public void setTargetBufferBytes(int targetBufferBytes) {
        this.targetBufferBytes = targetBufferBytes;
    }

    public void setMaxBitRatePreRollAds(long maxBitRatePreRollAds) {
        this.maxMediaBitrate = maxBitRatePreRollAds;
    }

    public void setVastLoadTimeout(int vastLoadTimeoutMs) {
        this.vastLoadTimeoutMs = vastLoadTimeoutMs;
    }

    public void setAdMediaLoadTimeout(int mediaLoadTimeoutMs) {
        this.mediaLoadTimeoutMs = mediaLoadTimeoutMs;
    }

    public void setMinDurationForQualityIncreaseMs(int ms) {
        this.minDurationIncreaseMs = ms;
    }

    public void setMaxDurationForQualityDecreaseMs(int ms) {
        this.maxDurationDecreaseMs = ms;
    }

    public void setMinDurationToRetainAfterDiscardMs(int ms) {
        this.minDurationRetainMs = ms;
    }

    public void setBandwidthFraction(float bandwidthFraction) {
        this.bandwidthFraction = bandwidthFraction;
    }

    public void setBufferedFractionToLiveEdgeForQualityIncrease(float bufferedFraction) {
        this.bufferedFraction = bufferedFraction;
    }
}
