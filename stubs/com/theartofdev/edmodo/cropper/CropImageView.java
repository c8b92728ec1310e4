package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
 * not served): shows the image at a URI, keeps a crop window in image pixels (the whole image until
 * setCropRect), rotates by quarter turns, and saves the cropped, rotated image as PNG to a URI on a
 * worker thread. Listeners are called on the main thread. No crop overlay is drawn: releasing a touch
 * on the view reports the current window, as the library does when the user lets go of the overlay.
 */
public class CropImageView extends FrameLayout {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private final Rect cropRect = new Rect();
    private Bitmap bitmap;
    private OnSetImageUriCompleteListener setImageUriCompleteListener;
    private OnCropImageCompleteListener cropImageCompleteListener;
    private OnSetCropOverlayReleasedListener cropOverlayReleasedListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropImageCompleteListener = listener;
    }

    public void setOnSetCropOverlayReleasedListener(OnSetCropOverlayReleasedListener listener) {
        cropOverlayReleasedListener = listener;
    }

    /** Loads the image; a URI that does not decode reports its error and keeps the old image. */
    public void setImageUriAsync(Uri uri) {
        WORKER.execute(() -> {
            Bitmap loaded = null;
            Exception error = null;
            try (InputStream in = open(uri)) {
                loaded = BitmapFactory.decodeStream(in);
                if (loaded == null) {
                    throw new IOException("Not an image: " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = loaded;
            Exception failure = error;
            main.post(() -> {
                if (result != null) {
                    show(result);
                }
                if (setImageUriCompleteListener != null) {
                    setImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        });
    }

    /** Turns the image (and its crop window) clockwise by a multiple of 90 degrees. */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 90 != 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(cropRect);
        matrix.mapRect(bounds);
        matrix.mapRect(window);
        window.offset(-bounds.left, -bounds.top);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(rotated);
        bitmap = rotated;
        window.round(cropRect);
        clampCropRect();
    }

    /** The crop window in pixels of the (rotated) image. */
    private Rect getCropRect() {
        return bitmap == null ? null : new Rect(cropRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && cropOverlayReleasedListener != null && bitmap != null) {
            cropOverlayReleasedListener.onCropOverlayReleased(getCropRect());
        }
        return true;
    }

    /** Writes the crop window of the image as PNG to saveUri; the result carries the error if it fails. */
    public void saveCroppedImageAsync(Uri saveUri) {
        Bitmap source = bitmap;
        Rect window = new Rect(cropRect);
        WORKER.execute(() -> {
            Exception error = null;
            try (OutputStream out = create(saveUri)) {
                if (source == null) {
                    throw new IllegalStateException("No image loaded");
                }
                Bitmap.createBitmap(source, window.left, window.top, window.width(), window.height())
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                error = e;
            }
            CropResult result = new CropResult(error == null ? saveUri : null, error);
            main.post(() -> {
                if (cropImageCompleteListener != null) {
                    cropImageCompleteListener.onCropImageComplete(this, result);
                }
            });
        });
    }

    private void show(Bitmap image) {
        bitmap = image;
        cropRect.set(0, 0, image.getWidth(), image.getHeight());
        imageView.setImageBitmap(image);
    }

    private void clampCropRect() {
        if (!cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || cropRect.isEmpty()) {
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri);
    }

    private OutputStream create(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileOutputStream(new File(uri.getPath()))
                : getContext().getContentResolver().openOutputStream(uri);
    }

    /** What a crop produced: the saved image's URI, or the error. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetCropOverlayReleasedListener {
        void onCropOverlayReleased(Rect rect);
    }
}
