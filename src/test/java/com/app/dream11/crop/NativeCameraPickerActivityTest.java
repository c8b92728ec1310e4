package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera picker JS opens asks for the camera, captures into the app's provider file and closes with it. */
@RunWith(RobolectricTestRunner.class)
public class NativeCameraPickerActivityTest {
    /** FileProvider keeps each authority's roots in a static map; each test has its own temp dirs. */
    @Before
    @After
    public void forgetProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static Intent open() {
        return new Intent(RuntimeEnvironment.getApplication(), NativeCameraPickerActivity.class).putExtra("shouldCrop", "false");
    }

    @Test
    public void capturesIntoTheProviderFileAndCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NativeCameraPickerActivity screen = Robolectric.buildActivity(NativeCameraPickerActivity.class, open()).setup().get();
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.app.dream11Pro.provider", output.getAuthority());
        File shot = new File(screen.getExternalCacheDir(), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[2048]);
        }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedCameraClosesWithoutCapture() {
        NativeCameraPickerActivity screen = Robolectric.buildActivity(NativeCameraPickerActivity.class, open()).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        screen.onRequestPermissionsResult(35, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
