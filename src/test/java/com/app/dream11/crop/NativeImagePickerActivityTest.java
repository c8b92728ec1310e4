package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image picker JS opens hands the chosen image to the cropper and closes with the cropped file. */
@RunWith(RobolectricTestRunner.class)
public class NativeImagePickerActivityTest {
    @Test
    public void chosenImageGoesThroughTheCropper() {
        NativeImagePickerActivity screen = Robolectric.buildActivity(NativeImagePickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NativeImagePickerActivity.class)).setup().get();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked/7")));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(NativeCropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("content://media/picked/7", crop.getStringExtra("image_path"));

        File cropped = new File(screen.getCacheDir(), "cropped.png");
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("image_path", cropped));
        assertTrue(screen.isFinishing());
    }
}
