package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

/** Async task to load a bitmap from Android URI to cropping. */
@SuppressWarnings("WeakerAccess")
public final class BitmapLoadingWorkerTask extends AsyncTask {

    /** The Android URI of the image to load */
    private final Uri uri;
    /**
     * Weak reference so a pending load does not keep the view alive. If the view has been
     * collected, the result is dropped.
     */
    private final WeakReference<CropImageView> viewRef;
    /**
     * Taken from the view at construction so the background decode does not need the view.
     */
    private final Context context;

    /** required width of the cropping image after density adjustment */
    private final int reqWidth;

    /** required height of the cropping image after density adjustment */
    private final int reqHeight;

    @Override
    protected Object doInBackground(Object[] params) {
        return load();
    }

    public BitmapLoadingWorkerTask(CropImageView imageView, Uri uri) {
        this.uri = uri;
        viewRef = new WeakReference<>(imageView);

        context = imageView.getContext();

        DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        // On screens denser than 1, the target size is divided by density. For example, 1080x2400
        // at density 2.75 gives 392x872. At density 1 or below, the pixel size is used unchanged.
        double densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;
        reqWidth = (int) (metrics.widthPixels * densityAdj);
        reqHeight = (int) (metrics.heightPixels * densityAdj);
    }

    /** The Android URI that this task is currently loading. */
    public Uri getUri() {
        return uri;
    }

    /** Decode image in background. */
    protected Result load() {
        try {
            // Cancellation is checked before and after decoding, so a cancelled task neither
            // rotates nor returns a bitmap. deliverResult ignores the null result.
            if (isCancelled()) {
                return null;
            }

            bindTempDetach.DecodeResult decodeResult = bindTempDetach.decodeBitmap(context, uri, reqWidth, reqHeight);

            if (isCancelled()) {
                return null;
            }

            bindTempDetach.RotateResult rotateResult = bindTempDetach.rotateBitmap(decodeResult.bitmap, context, uri);

            return new Result(uri, rotateResult.bitmap, decodeResult.sampleSize, rotateResult.degrees);
        } catch (Exception e) {
            // Any failure becomes an error Result instead of an exception, so the view is still
            // notified.
            return new Result(uri, e);
        }
    }

    /** Once complete, see if UI is still alive and send the Bitmap. */
    @Override
    protected void onPostExecute(Object result) {
        {
            Result r = (Result) result;
            deliverResult(r);
        }
    }

    /** Once complete, see if UI is still alive and send the Bitmap. */
    protected void deliverResult(Result result) {
        // The bitmap is recycled only when no view received it; once handed to the view, the view
        // owns it.
        boolean completeCalled = false;
        if (result != null) {
            if (!isCancelled()) {
                CropImageView cropImageView = viewRef.get();
                if (cropImageView != null) {
                    // Set the bitmap data to the CropImageView to start the cropping process
                    completeCalled = true;
                    cropImageView.onSetImageUriAsyncComplete(result);
                }
            }
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    /**
     * The result of the async loading. In case of failure the bitmap will be
     * null and error will hold the failure exception.
     */
    public static final class Result {

        /** The Android URI of the image to load */
        public final Uri uri;

        /** The loaded bitmap */
        public final Bitmap bitmap;

        /** The sample size used to load the given bitmap */
        public final int sampleSize;

        /** The degrees the image was rotated */
        public final int rotation;

        /** The error that occurred during async bitmap loading. */
        public final Exception error;

        Result(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.rotation = rotation;
            this.error = null;
        }

        /**
         * Failure form: bitmap is null, sampleSize and rotation are 0, and error is set.
         */
        Result(Uri uri, Exception error) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.rotation = 0;
            this.error = error;
        }
    }
}
