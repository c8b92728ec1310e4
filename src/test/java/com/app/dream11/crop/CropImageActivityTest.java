package com.app.dream11.crop;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;
import com.app.dream11Pro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A screen opens the crop flow state for a result; the crop screen loads the image, rotates it
 * a quarter turn and saves it, and the opener gets the saved file.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {
    @Test
    public void cropFlowStateReturnsTheRotatedImage() throws Exception {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        File picked = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FlowState state = new FlowState(FlowStates.CROP_IMAGE);
        state.putExtra("image_path", picked.getPath());
        List<FlowStateResult> results = new ArrayList<>();
        home.performFlowOperationForResult(state).subscribe(results::add);

        Intent started = shadowOf(home).getNextStartedActivity();
        ActivityController<CropImageActivity> controller = Robolectric.buildActivity(CropImageActivity.class, started).setup();
        CropImageActivity crop = controller.get();
        ImageView shown = (ImageView) ((ViewGroup) crop.findViewById(R.id.cropImageView)).getChildAt(0);
        waitFor(() -> shown.getDrawable() != null);
        crop.findViewById(R.id.rotateButton).performClick();
        crop.findViewById(R.id.tvCrop).performClick();
        waitFor(crop::isFinishing);

        shadowOf(home).receiveResult(started, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(1, results.size());
        assertTrue(results.get(0).getSuccess());
        File saved = (File) results.get(0).getExtras().get("image_path");
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(20, out.getWidth());
        assertEquals(40, out.getHeight());
    }

    /** The crop can't be written (a folder holds the output's name): a message shows and the screen stays open. */
    @Test
    public void aFailedCropReturnsNothing() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("image_path", picked.getPath());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, open).setup().get();
        ImageView shown = (ImageView) ((ViewGroup) crop.findViewById(R.id.cropImageView)).getChildAt(0);
        waitFor(() -> shown.getDrawable() != null);
        assertTrue(new File(crop.getCacheDir(), "cropImage.png").mkdir());

        crop.findViewById(R.id.tvCrop).performClick();
        waitFor(() -> crop.isFinishing() || ShadowToast.getLatestToast() != null);

        assertFalse(crop.isFinishing());
    }
}
