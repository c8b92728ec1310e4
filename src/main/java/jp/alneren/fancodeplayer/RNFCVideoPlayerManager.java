package jp.alneren.fancodeplayer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import o.VideoSourceConverters;

/**
 * React Native view manager of the video player: JS sets the source map (converted to a
 * VideoSource, which starts a session) and the paused flag; the view sends the player's events
 * back as direct events of the same names.
 */
public class RNFCVideoPlayerManager extends SimpleViewManager<RNFCVideoPlayer> {
    private static final String[] EVENTS = {"UrlPrepareStart", "UrlPrepared", "didSetVideo", "video_loaded", "ready", "play",
            "pause", "progress", "end", "buffering_started", "buffering_completed", "onError", "onFirstFrameRendered",
            "videoInfoKnown", "onTrackSelected", "timedMetadata", "seek", "httpLoadError"};

    private final ReactApplicationContext reactContext;

    public RNFCVideoPlayerManager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNFCVideoPlayer";
    }

    @Override
    protected RNFCVideoPlayer createViewInstance(ThemedReactContext themedContext) {
        return new RNFCVideoPlayer(themedContext, reactContext);
    }

    @ReactProp(name = "source")
    public void setSource(RNFCVideoPlayer view, ReadableMap source) {
        if (source == null) {
            return;
        }
        try {
            view.setVideoSource(VideoSourceConverters.toVideoSource(source, reactContext.getPackageName()));
        } catch (java.net.MalformedURLException e) {
            view.getLogger().log(6, "RNFCVideoPlayerManager", "bad source url: " + e.getMessage());
        }
    }

    @ReactProp(name = "paused", defaultBoolean = true)
    public void setPaused(RNFCVideoPlayer view, boolean paused) {
        view.setPlay(!paused);
    }

    @Override
    public void onDropViewInstance(RNFCVideoPlayer view) {
        view.unregisterForAudibleContent();
        view.releaseSession();
        super.onDropViewInstance(view);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        for (String event : EVENTS) {
            builder.put(event, MapBuilder.of("registrationName", event));
        }
        return builder.build();
    }
}
