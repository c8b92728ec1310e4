/*
 * Holds one session replay screenshot: the bitmap plus its screen, orientation and timestamp
 * metadata. Instances come only from ScreenshotLogBuilder, which returns null unless the bitmap,
 * screen name and orientation are set and the timestamp is nonzero. The builder derives the
 * identifier from the timestamp and the short screen name from the text before the first dot. The
 * bitmap is the only mutable state: scaleBitmap replaces it, and clearBitmap drops it.
 */
package com.instabug.library.sessionreplay.model;

import android.graphics.Bitmap;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.library.sessionreplay.bitmap.BitmapScaler;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ScreenshotLog implements SessionReplayLog {

    private final String screenshotIdentifier;
    private final String screenName;
    private final String screenLongName;
    private final String orientation;
    private final long timestamp;
    private final String logType;

    /**
     * This field is not final so scaleBitmap can swap it and clearBitmap can null it. getBitmap
     * may therefore return null after clearing.
     */
    private Bitmap bitmap;

    private ScreenshotLog(final Bitmap bitmap,
                          final String screenshotIdentifier,
                          final String screenName,
                          final String screenLongName,
                          final String orientation,
                          final long timestamp) {
        this.screenshotIdentifier = screenshotIdentifier;
        this.screenName = screenName;
        this.screenLongName = screenLongName;
        this.orientation = orientation;
        this.timestamp = timestamp;
        this.bitmap = bitmap;
        // Fixed for every instance; LogTypeHelper.getLogTypeCode maps this string to an integer
        // code.
        this.logType = "SCREENSHOT";
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final String getScreenshotIdentifier() {
        return screenshotIdentifier;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public final void clearBitmap() {
        bitmap = null;
    }

    @Override
    public String getLogType() {
        return logType;
    }

    @Override
    public JSONObject getSrJsonRep() throws JSONException {
        final JSONObject logJson = new JSONObject();

        logJson.put("timestamp", getTimestamp());
        logJson.put("log_type", getLogType());
        logJson.put("screenshot_identifier", screenshotIdentifier);
        logJson.put("screen_name", screenName);
        logJson.put("screen_long_name", screenLongName);
        logJson.put("orientation", orientation);

        return logJson;
    }

    public final void scaleBitmap(final BitmapScaler scaler) {
        // Once the bitmap has been cleared it stays null, and the scaler is not called.
        bitmap = bitmap != null ? scaler.scale(bitmap) : null;
    }

    public static final class ScreenshotLogBuilder {
        private final Bitmap bitmap;
        private String screenName;
        private String viewOrientation;
        /**
         * The default of 0 means unset, which isValid rejects, so a timestamp that really is 0
         * cannot be built.
         */
        private long timestamp;

        public ScreenshotLogBuilder(final Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public final ScreenshotLogBuilder setScreenName(final String screenName) {
            this.screenName = screenName;
            return this;
        }

        public final ScreenshotLogBuilder setViewOrientation(final String viewOrientation) {
            this.viewOrientation = viewOrientation;
            return this;
        }

        private boolean isValid() {
            return bitmap != null && screenName != null && viewOrientation != null && timestamp != 0;
        }

        public final ScreenshotLogBuilder setTimestamp(final long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public final ScreenshotLog build() {
            final ScreenshotLogBuilder builder = this;
            // An incomplete builder yields null rather than an exception, so callers must check
            // the result.
            return !builder.isValid() ? null : new ScreenshotLog(bitmap, getIdentifier(timestamp),
                getShortNameOrUnknown(screenName), getLongNameOrUnknown(screenName),
                viewOrientation, timestamp
            );
        }

        private String getIdentifier(final long timestamp) {
            // The single timestamp goes through %s, so 12345 becomes "sr_12345.jpeg".
            final String identifier = String.format("sr_%s.jpeg", Arrays.copyOf(new Object[]{timestamp}, 1));
            return identifier;
        }

        private String getShortNameOrUnknown(final String name) {
            // The name is split on every "." and the first piece is kept, so "com.app.Main" gives
            // "com" and a name without dots is kept whole.
            final String shortName = (String) CollectionsKt.firstOrNull(
                StringsKt.split(name,
                    new String[]{"."}, false, 0));
            return shortName != null ? shortName : "NA";
        }

        private String getLongNameOrUnknown(final String screenName) {
            return screenName != null ? screenName : "NA";
        }
    }
}
