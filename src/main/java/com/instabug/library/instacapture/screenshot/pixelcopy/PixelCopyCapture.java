/*
 * Captures an activity's window into a bitmap with PixelCopy and exposes it as an RxJava
 * Observable. A bitmap is allocated on an io thread. Then, on the main thread, the views whose ids
 * are given are set to GONE and their previous visibility is recorded. The PixelCopy request is
 * made from an io thread, and its callback restores those views through a main-thread task and
 * emits the bitmap or an error. The visibility map travels with the bitmap in a Pair so the
 * callback can undo the hiding.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;
import io.reactivex.ObservableOnSubscribe;

public abstract class PixelCopyCapture {
    /**
     * Nothing runs until subscription, and each subscriber gets its own bitmap and hiding pass.
     */
    public static Observable captureScreenshot(Activity activity, int[] views) {
        return Observable.create(new ObservableOnSubscribe(){

            @Override
            public void subscribe(ObservableEmitter emitter) {
                android.graphics.Rect screenSize = com.instabug.library.instacapture.utility.b.a(activity);
                // ARGB_8888 takes 4 bytes per pixel and RGB_565 takes 2. A 1080×1920 rect gives
                // 8,294,400 bytes, which is compared with the value a.a(activity) returns.
                try {
                    // Use the smaller RGB_565 format when a full ARGB_8888 bitmap would not fit in memory
                    Bitmap bitmap = (long)screenSize.width() * (long)screenSize.height() * 4L < com.instabug.library.instacapture.utility.a.a(activity) ? Bitmap.createBitmap(screenSize.width(), screenSize.height(), Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(screenSize.width(), screenSize.height(), Bitmap.Config.RGB_565);
                    emitter.onNext(bitmap);
                }
                catch (IllegalArgumentException | OutOfMemoryError throwable) {
                    InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing " + throwable.getMessage(), throwable);
                    // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative
                    // width or height, so an empty rect ends the stream here.
                    emitter.onError(throwable);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(value -> {
            // This step runs on the main thread because of the preceding observeOn, and the views
            // it hides are touched there.
            Bitmap bitmap = (Bitmap)value;
            try {
                HashMap<View, Integer> viewsVisibility = PixelCopyCapture.hideIgnoredViews(activity, views);
                return new Pair<Bitmap, HashMap<View, Integer>>(bitmap, viewsVisibility);
            }
            catch (OutOfMemoryError | Exception throwable) {
                // The label is empty when the throwable carries no message.
                IBGDiagnostics.reportNonFatal(throwable, throwable.getMessage() != null ? "Something went wrong while hide Ignored Views " : "");
                // The capture still goes ahead with an empty map, so no visibility is restored
                // later.
                return new Pair<Bitmap, HashMap<View, Integer>>(bitmap, new HashMap<View, Integer>());
            }
        }).observeOn(Schedulers.io()).flatMap(PixelCopyCapture.createPixelCopyTask(activity));
    }

    /**
     * Posts to the main thread and sets each recorded view back to the visibility it had before
     * hiding; a null or empty map does nothing.
     */
    private static void restoreViewVisibility(final HashMap<View, Integer> restoredViewsVisibilityMap) {
        PoolProvider.postMainThreadTask(new Runnable(){

            @Override
            public void run() {
                if (restoredViewsVisibilityMap == null || restoredViewsVisibilityMap.size() == 0) {
                    return;
                }
                for (Map.Entry entry : restoredViewsVisibilityMap.entrySet()) {
                    ((View)entry.getKey()).setVisibility(((Integer)entry.getValue()).intValue());
                }
            }
        });
    }

    /**
     * Returns the flatMap step. Each Pair becomes an inner Observable that emits once, when
     * PixelCopy reports its result.
     */
    private static Function createPixelCopyTask(final Activity activity) {
        return value -> {
            final Pair pair = (Pair)value;
            return Observable.create(emitter -> {
                final Bitmap bitmap = (Bitmap)pair.first;
                final HashMap viewHashMap = (HashMap)pair.second;
                try {
                    PixelCopy.request(activity.getWindow(), bitmap, new PixelCopy.OnPixelCopyFinishedListener(){

                        @Override
                        public void onPixelCopyFinished(int i) {
                            // Result 0 is PixelCopy.SUCCESS. Only then is the bitmap stored and
                            // emitted; any other code recycles it first, so the bitmap must not be
                            // used after the error.
                            if (i == 0) {
                                PixelCopyCapture.storeBitmap(activity, i, bitmap);
                                // The callback runs on the handler passed to PixelCopy.request, so
                                // restoration is posted to the main thread rather than done
                                // inline.
                                PixelCopyCapture.restoreViewVisibility(viewHashMap);
                                emitter.onNext(bitmap);
                            } else {
                                bitmap.recycle();
                                String logMessage = "Something went wrong while capturing screenshot using PixelCopy.request resultCode: " + i;
                                InstabugSDKLogger.e("IBG-Core", logMessage);
                                emitter.onError(new Exception(logMessage));
                                PixelCopyCapture.restoreViewVisibility(viewHashMap);
                            }
                        }
                    }, c.a());
                }
                catch (OutOfMemoryError | Exception throwable) {
                    // Exceptions thrown by the request call itself are reported as non-fatal and
                    // end the inner stream with that error.
                    IBGDiagnostics.reportNonFatal(throwable, throwable.getMessage() != null ? "Something went wrong while capturing " : "");
                    emitter.onError(throwable);
                }
            });
        };
    }

    /**
     * Called only after a successful copy, with the filled bitmap; resultCode is not used here.
     */
    private static void storeBitmap(Activity activity, int resultCode, Bitmap bitmap) {
        a.a(activity, bitmap);
    }

    // Hides the given views and returns their previous visibility
    private static HashMap<View, Integer> hideIgnoredViews(Activity currentActivity, int[] views) {
        HashMap<View, Integer> map = new HashMap<View, Integer>();
        if (currentActivity == null) {
            return map;
        }
        // A null activity or a null id array gives an empty map, so nothing is hidden and nothing
        // is restored.
        if (views == null) return map;
        int[] viewIds = views;
        int length = viewIds.length;
        int index = 0;
        while (index < length) {
            int viewId = viewIds[index];
            // Ids not found in the hierarchy are skipped. If an id repeats, its second pass
            // records the view as already GONE and overwrites the saved value, so restoring leaves
            // that view hidden.
            View temp = currentActivity.findViewById(viewId);
            if (temp != null) {
                map.put(temp, temp.getVisibility());
                // Hidden views also give up their layout space.
                temp.setVisibility(View.GONE);
            }
            ++index;
        }
        return map;
    }
}
