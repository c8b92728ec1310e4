/*
 * Static helpers for view geometry, display metrics, file paths, codec limits, Glide image loading
 * and user-attribute templates, with no state shared between calls. The geometry methods combine a
 * view's on-screen or in-window origin with its measured size, and ensureLaidOut can run first so
 * that size is not zero. isRectVisible turns dp margins into pixels and compares a rectangle
 * against getContentWidth and getContentHeight. Those two fall back to full-screen display metrics
 * when the activity's root view cannot be reached. extractUserKeys and replaceUserPlaceholders
 * share one regex for tokens of the form {{ user.key | default: value }}.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public final class ViewUtils {

    /**
     * Uses the measured size, not the laid-out size, so a 100x40 view at screen point (10, 200)
     * gives RectF(10, 200, 110, 240), and an unmeasured view gives a zero-size rect at its origin.
     */
    public static RectF getScreenRect(View view) {
        int[] coordinates = new int[2];
        view.getLocationOnScreen(coordinates);
        return new RectF(coordinates[0], coordinates[1],
                coordinates[0] + view.getMeasuredWidth(), coordinates[1] + view.getMeasuredHeight());
    }

    /**
     * Written for its caller o/ElementFinderImpl, which calls it before reading a
     * view's bounds with getScreenRect: a view that has had no measure pass yet (measured size
     * zero) is measured to its content size, so getScreenRect has a size to read.
     */
    public static void ensureLaidOut(View view) {
        if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
            // UNSPECIFIED with size 0 lets the view take its content size, and this runs only when
            // both measured sides are zero, so a view with one nonzero side is left unchanged.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
        }
    }

    /**
     * Same rectangle as getScreenRect, but relative to the view's window rather than the whole
     * screen.
     */
    public static RectF getWindowRect(View view) {
        int[] coordinates = new int[2];
        view.getLocationInWindow(coordinates);
        return new RectF(coordinates[0], coordinates[1],
                coordinates[0] + view.getMeasuredWidth(), coordinates[1] + view.getMeasuredHeight());
    }

    /**
     * Uses the system display density rather than a context's, so at density 2.0, 300 px becomes
     * 150 dp.
     */
    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setViewWidth(View view, float width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // With no existing params, the height is the current laid-out height, which is 0
            // before the first layout, and the width is truncated by the cast, so 120.7 becomes
            // 120.
            lp = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            lp.width = (int) width;
        }
        view.setLayoutParams(lp);
    }

    public static void setViewX(View view, int x) {
        view.setX(x);
    }


    public static void setViewY(View view, int y) {
        view.setY(y);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Accepts only the five single Gravity constants and maps each to a fixed code; a combined
     * value such as TOP | START matches no case and throws.
     */
    public static int convertGravity(int gravity) {
        switch (gravity) {
            case Gravity.CENTER:
                return 4;
            case Gravity.TOP:
                return 3;
            case Gravity.BOTTOM:
                return 1;
            case Gravity.START:
                return 2;
            case Gravity.END:
                return 0;

            default:
                throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
        }
    }

    public static int getContentWidth(Context context) {
        try {
            // Any exception on this chain, such as a null activity, window or content view, falls
            // back to the display width; a root view not yet laid out returns 0 rather than the
            // fallback.
            return ((context instanceof Activity) ? (Activity) context : ContextUtils.getActivity(context)).
                    getWindow().getDecorView().
                    findViewById(android.R.id.content).
                    getRootView().getWidth();

        } catch (Exception e) {
            return getScreenWidth();
        }
    }

    public static int getContentHeight(Context context) {
        try {
            // Height counterpart of getContentWidth, with the same fallback rules applied to the
            // display height.
            return ((context instanceof Activity) ? (Activity) context : ContextUtils.getActivity(context)).
                    getWindow().getDecorView().
                    findViewById(android.R.id.content).
                    getRootView().getHeight();

        } catch (Exception e) {
            return getScreenHeight();
        }
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static android.util.Pair<String, String> parseNameAndExtension(String fileName) {
        // split drops trailing empty tokens, so "file." gives one token and returns null, and
        // "my.photo.v2.png" keeps only the last two parts, giving ("v2", "png").
        String[] tokens = fileName.split("\\.");
        if (tokens.length < 2) {
            return null;
        }
        String name = tokens[tokens.length - 2];
        String ext = tokens[tokens.length - 1];
        int maxSize = 64;
        // Keeps the tail of the name, so a 70-character name loses its first 6 characters before
        // trimming and the removal of slashes, hyphens and colons.
        if (name.length() > maxSize) {
            name = name.substring(name.length() - maxSize);
        }
        //remove restricted characters from the file name
        name = name.trim().replaceAll("[/\\-:]", "");
        return android.util.Pair.create(name, ext);
    }

    public static String buildPrimaryFilePath(Context context, String remoteUrl) {
        if (remoteUrl == null) {
            return null;
        }
        if (remoteUrl.split("\\.").length < 2) {
            return null;
        }
        String fileExtension = remoteUrl.split("\\.")[remoteUrl.split("\\.").length - 1];

        // The base name is fixed, so every URL with the same extension maps to the same path under
        // the app's files directory and overwrites the earlier file.
        return context.getFilesDir() + "/" + "FCD9AHG11" + "." + fileExtension;
    }

    /**
     * Same rules as buildPrimaryFilePath, differing only in the fixed base name, so the primary
     * and secondary paths for one URL are distinct.
     */
    public static String buildSecondaryFilePath(Context context, String remoteUrl) {
        if (remoteUrl == null) {
            return null;
        }
        if (remoteUrl.split("\\.").length < 2) {
            return null;
        }
        String fileExtension = remoteUrl.split("\\.")[remoteUrl.split("\\.").length - 1];

        return context.getFilesDir() + "/" + "DBC6AF5D1" + "." + fileExtension;
    }

    public static boolean isRectVisible(Activity activity, RectF viewRect, JSONArray margins) {
        int marginLeft = 0;
        int marginTop = 0;
        int marginRight = 0;
        int marginBottom = 0;
        // Margins must be a four-element array of dp values ordered top, right, bottom, left; any
        // other length leaves all four at 0.
        if (margins != null && margins.length() == 4) {
            try {
                marginTop = (int) dpToPx(margins.getInt(0));
                marginRight = (int) dpToPx(margins.getInt(1));
                marginBottom = (int) dpToPx(margins.getInt(2));
                marginLeft = (int) dpToPx(margins.getInt(3));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The rect counts as visible if it overlaps the margin-shrunk content area even partly;
        // with content width 1080, a 16 dp right margin at density 3 (48 px) and rect left 1040,
        // 1040 > 1032 returns false.
        if (viewRect.right < marginLeft) {
            return false;
        }
        if (viewRect.bottom < marginTop) {
            return false;
        }
        if (viewRect.left > getContentWidth(activity) - marginRight) {
            return false;
        }
        if (viewRect.top > getContentHeight(activity) - marginBottom) {
            return false;
        }
        return true;
    }

    public static android.util.Pair<Integer, Integer> getMaxVideoSize() {
        // These values are a floor: each dimension is only raised, independently, to the largest
        // upper bound reported by any AVC decoder, so width and height may come from different
        // decoders.
        int maxWidth = 1280;
        int maxHeight = 720;
        MediaCodecInfo.CodecCapabilities codecCapabilities;
        try {
            MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            for (MediaCodecInfo codecInfo : codecList.getCodecInfos()) {
                if (!codecInfo.isEncoder()) {
                    for (String type : codecInfo.getSupportedTypes()) {
                        if (type.equalsIgnoreCase("video/avc")) {
                            codecCapabilities = codecInfo.getCapabilitiesForType(type);
                            MediaCodecInfo.VideoCapabilities videoCaps = codecCapabilities.getVideoCapabilities();
                            if (videoCaps.getSupportedWidths().getUpper() > maxWidth) {
                                maxWidth = videoCaps.getSupportedWidths().getUpper();
                            }
                            if (videoCaps.getSupportedHeights().getUpper() > maxHeight) {
                                maxHeight = videoCaps.getSupportedHeights().getUpper();
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new android.util.Pair<>(maxWidth, maxHeight);
    }

    public static void loadImage(String imageUrl, Context context, ImageView imageView) {
        try {
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image loads at its source
            // dimensions; lock() makes these options immutable.
            RequestOptions requestOptions = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).lock();

            Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request has no target view and is started with submit(); callbacks may arrive off the
     * main thread, so each is reposted to the main looper, and a null listener is allowed.
     */
    public static void loadImageWithListener(String imageUrl, Context context, final ImageLoadListener listener) {
        try {
            RequestOptions requestOptions = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).lock();

            Glide.with(context).load(imageUrl).apply(requestOptions).
                    priority(Priority.HIGH).
                    listener(new ImageRequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Target<?> target) {
                            if (listener != null) {
                                android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                                handler.post(() -> listener.onFailure());
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Target<?> target, boolean isFirstResource) {
                            return postSuccess();
                        }

                        public boolean postSuccess() {
                            if (listener != null) {
                                android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                                handler.post(() -> listener.onSuccess());
                            }
                            return false;
                        }

                    }).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getColorCompat(Context context, int id) {
        // From API 23, Context.getColor resolves the color against the context's theme; older
        // releases use the resources form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            //noinspection deprecation
            return context.getResources().getColor(id);
        }
    }

    /**
     * Returns null for a null or empty URL; position is a FrameLayout gravity, and the image loads
     * asynchronously into a square of the given size, stretched with FIT_XY.
     */
    public static ImageView createImageView(Context context, String imageUrl, int size, int position, int upMargin, int rightMargin, int bottomMargin, int leftMargin) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);

        params.gravity = position;
        // The parameters arrive in up, right, bottom, left order, but setMargins takes left, top,
        // right, bottom, so they are reordered here.
        params.setMargins(leftMargin, upMargin, rightMargin, bottomMargin);
        imageView.setLayoutParams(params);
        loadImage(imageUrl, context, imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    public static void setSizeAndMargins(View imageView, int size, int upMargin, int rightMargin, int bottomMargin, int leftMargin) {
        // Requires existing FrameLayout.LayoutParams; other params throw ClassCastException, and
        // null params throw NullPointerException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(leftMargin, upMargin, rightMargin, bottomMargin);
        imageView.setLayoutParams(params);
    }

    /**
     * Returns keys in order of appearance, with duplicates kept; "Hi {{ user.name | default:
     * \"there\" }}" gives ["name"], and null text is caught, returning an empty list.
     */
    public static List<String> extractUserKeys(String text) {
        List<String> keys = new ArrayList<>();
        try {
            // Regex pattern to match {{ user.key }}
            String regex = "\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);

            while (matcher.find()) {
                // The lazy key group stops at the optional default or the closing braces, so
                // spaces inside a key such as "first name" remain after trim.
                keys.add(matcher.group(1).trim()); // Extract the key
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keys;
    }

    /**
     * Returns null on any exception or failed lookup; with map {name: "Ann"}, "Hi {{ user.name }},
     * age {{ user.age | default: 30 }}" becomes "Hi Ann, age 30".
     */
    public static String replaceUserPlaceholders(String text, Map<String, String> userAttributesMap) {
        try {
            String regex = "\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);

            StringBuffer result = new StringBuffer();
            while (matcher.find()) {
                String key = matcher.group(1).trim(); // Key after "user."
                String defaultValue = matcher.group(3);

                // Only a default wrapped in double quotes is unquoted; numeric defaults such as
                // -1.5 are kept exactly as written.
                if (defaultValue != null && defaultValue.startsWith("\"") && defaultValue.endsWith("\"")) {
                    defaultValue = defaultValue.substring(1, defaultValue.length() - 1);
                }
                // If no default is given and no value in map, return null (invalid)
                if (defaultValue == null && (!userAttributesMap.containsKey(key) || (userAttributesMap.get(key) == null))) {
                    return null;
                }

                // If key is present in map, use it; else, use default
                String replacement;
                // A key mapped to null that also has a default reaches here with replacement null,
                // so the else branch below substitutes the default.
                if (userAttributesMap.containsKey(key)) {
                    replacement = userAttributesMap.get(key);
                } else {
                    replacement = defaultValue;
                }
                if (replacement != null) {
                    // quoteReplacement keeps any $ or \ in the value literal instead of reading
                    // them as group references.
                    matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
                } else {
                    if (userAttributesMap.containsKey(key) && (userAttributesMap.get(key) != null)) {
                        matcher.appendReplacement(result, "");
                    } else if (defaultValue != null) {
                        matcher.appendReplacement(result, Matcher.quoteReplacement(defaultValue));
                    }
                }
            }
            // Copies the text after the last token; text with no tokens is returned unchanged.
            matcher.appendTail(result);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both callbacks are invoked on the main thread by loadImageWithListener.
     */
    public interface ImageLoadListener {
        void onSuccess();

        void onFailure();
    }
}
