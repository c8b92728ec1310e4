/*
 * Holds a parsed animation: its bounds, frame range, frame rate, layers, precomposition layers,
 * images, fonts, glyphs and markers, all handed in together through setup. Until setup runs these
 * collections are null, so lookups such as getLayerById, getPrecompLayers and getMarker need it
 * first. It also keeps a warning set, a performance monitor, a dirty flag and a running count that
 * callers update. Duration and frame queries are derived from the start frame, end frame and frame
 * rate.
 */
package internal;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AnimationComposition {
    private final PerformanceMonitor performanceTracker = new PerformanceMonitor();
    private SparseArrayCompat<FontGlyph> characters;
    private float endFrame;
    private Rect bounds = null;
    private float startFrame = 0.0f;
    private float frameRate = 0.0f;
    private boolean dirty = false;
    private int count = 0;
    /**
     * A set, so a repeated warning is stored once even though addWarning logs it every time.
     */
    private final HashSet<String> warnings = new HashSet<>();
    private Map<String, List<com.airbnb.lottie.model.layer.Layer>> precomps = null;
    private Map<String, ImageAsset> images = null;
    private Map<String, FontInfo> fonts = null;
    private List<CompositionMarker> markers = null;
    private List<com.airbnb.lottie.model.layer.Layer> layers = null;
    private LongSparseArray<com.airbnb.lottie.model.layer.Layer> layerMap = null;

    /**
     * The maps and lists are stored by reference, so later changes made by the caller show
     * through.
     */
    public void setup(Rect bounds, float startFrame, float endFrame, float frameRate, List<com.airbnb.lottie.model.layer.Layer> layers, LongSparseArray<com.airbnb.lottie.model.layer.Layer> layerMap, Map<String, List<com.airbnb.lottie.model.layer.Layer>> precomps, Map<String, ImageAsset> images, SparseArrayCompat<FontGlyph> characters, Map<String, FontInfo> fonts, List<CompositionMarker> markers) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.characters = characters;
        this.fonts = fonts;
        this.markers = markers;
    }

    public void addWarning(String warning) {
        WarningLogger.warn(warning);
        this.warnings.add(warning);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Adds with no bounds check, so a negative amount lowers the count and int overflow wraps.
     */
    public void addToCount(int amount) {
        this.count += amount;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public int getCount() {
        return this.count;
    }

    public void setPerformanceTrackerEnabled(boolean enabled) {
        this.performanceTracker.setEnabled(enabled);
    }

    public PerformanceMonitor getPerformanceTracker() {
        return this.performanceTracker;
    }

    public com.airbnb.lottie.model.layer.Layer getLayerById(long id) {
        return this.layerMap.get(id);
    }

    public Rect getBounds() {
        return this.bounds;
    }

    /**
     * Frames divided by frames per second, times 1000, truncated to whole milliseconds by the long
     * cast and returned as a float; e.g. frames 0 to 90 at 30 fps give 3000. With frameRate 0 a
     * positive duration becomes infinity, which the cast turns into Long.MAX_VALUE.
     */
    public float getDurationMs() {
        return (long) ((getDurationFrames() / this.frameRate) * 1000.0f);
    }

    public float getStartFrame() {
        return this.startFrame;
    }

    public float getEndFrame() {
        return this.endFrame;
    }

    /**
     * Maps progress onto the frame range through MathUtil.lerp from startFrame to endFrame.
     */
    public float getFrameForProgress(float progress) {
        return MathUtil.lerp(this.startFrame, this.endFrame, progress);
    }

    public float getFrameRate() {
        return this.frameRate;
    }

    public List<com.airbnb.lottie.model.layer.Layer> getLayers() {
        return this.layers;
    }

    /**
     * Returns null for an unknown id.
     */
    public List<com.airbnb.lottie.model.layer.Layer> getPrecompLayers(String id) {
        return this.precomps.get(id);
    }

    public SparseArrayCompat<FontGlyph> getCharacters() {
        return this.characters;
    }

    public Map<String, FontInfo> getFonts() {
        return this.fonts;
    }

    /**
     * Linear scan in list order; the first marker whose matchesName accepts the name is returned,
     * or null if none does.
     */
    public CompositionMarker getMarker(String markerName) {
        int size = this.markers.size();
        for (int i = 0; i < size; i++) {
            CompositionMarker marker = this.markers.get(i);
            if (marker.matchesName(markerName)) {
                return marker;
            }
        }
        return null;
    }

    public Map<String, ImageAsset> getImages() {
        return this.images;
    }

    /**
     * Zero or negative if endFrame is not after startFrame.
     */
    public float getDurationFrames() {
        return this.endFrame - this.startFrame;
    }

    @Override
    public String toString() {
        // Each layer formats itself with a tab prefix.
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (com.airbnb.lottie.model.layer.Layer layer : this.layers) {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }
}
