package com.app.dream11.crop;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dream11Pro.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crop screen JS opens with an image path hands it to the cropper, which rotates and saves
 * it into the app's image folder, and the crop screen closes with it.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCropActivityTest {
    @Test
    public void cropperSavesTheRotatedImageForTheCropScreen() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NativeCropActivity screen = Robolectric.buildActivity(NativeCropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NativeCropActivity.class).putExtra("imagePath", picked.getPath()))
                .setup().get();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(NativeCropImageActivity.class.getName(), started.getComponent().getClassName());

        NativeCropImageActivity cropper = Robolectric.buildActivity(NativeCropImageActivity.class, started).setup().get();
        ImageView shown = (ImageView) ((ViewGroup) cropper.findViewById(R.id.CropImageView)).getChildAt(0);
        waitFor(() -> shown.getDrawable() != null);
        cropper.findViewById(R.id.rotate_icon).performClick();
        cropper.findViewById(R.id.tv_save).performClick();
        waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        File saved = (File) shadowOf(cropper).getResultIntent().getSerializableExtra("image_path");
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(20, out.getWidth());
        assertEquals(40, out.getHeight());

        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertTrue(screen.isFinishing());
    }

    /** The image folder is gone when the cropper saves: it closes without an image for the crop screen. */
    @Test
    public void aFailedSaveReturnsNoImage() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NativeCropImageActivity.class).putExtra("image_path", picked.getPath());
        NativeCropImageActivity cropper = Robolectric.buildActivity(NativeCropImageActivity.class, open).setup().get();
        ImageView shown = (ImageView) ((ViewGroup) cropper.findViewById(R.id.CropImageView)).getChildAt(0);
        waitFor(() -> shown.getDrawable() != null);
        assertTrue(new File(cropper.getCacheDir(), "d11ImageDir").delete());

        cropper.findViewById(R.id.tv_save).performClick();
        waitFor(cropper::isFinishing);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).getResultCode());
    }
}
