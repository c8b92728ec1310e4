package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.garmeza.react.ReactLifecycleDelegateTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

/** The video picker JS opens (its manifest entry) sends the chosen file to JS and closes. */
@RunWith(RobolectricTestRunner.class)
public class NativeVideoPickerActivityTest {
    @Test
    public void chosenVideoGoesToJs() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NativeVideoPickerActivity.class);
        assertEquals(NativeVideoPickerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        NativeVideoPickerActivity screen = Robolectric.buildActivity(NativeVideoPickerActivity.class, open).setup().get();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("video/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        List<String> js = new ArrayList<>();
        ReactLifecycleDelegateTest.reactIsUp(js);
        File clip = new File(screen.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[1024]);
        }
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));

        assertEquals(1, js.size());
        assertTrue(js.get(0), js.get(0).startsWith("NATIVE_PICKER_EVENT {")
                && js.get(0).contains("event=NATIVE_PICKER_EVENT_SUCCESS") && js.get(0).contains("fileName=clip.mp4")
                && js.get(0).contains("mime=video/mp4") && js.get(0).contains("filePath=" + clip.getPath()));
        assertTrue(screen.isFinishing());
    }

    /** The chooser answers with its provider's URI: the size JS gets is the provider's, in megabytes. */
    @Test
    public void aChosenContentVideoReportsItsSize() throws Exception {
        NativeVideoPickerActivity screen = Robolectric.buildActivity(NativeVideoPickerActivity.class).setup().get();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        List<String> js = new ArrayList<>();
        ReactLifecycleDelegateTest.reactIsUp(js);
        Uri video = Uri.parse("content://com.android.providers.media.documents/document/video%3A7");
        RoboCursor size = new RoboCursor();
        size.setColumnNames(List.of(OpenableColumns.SIZE));
        size.setResults(new Object[][] {{2_500_000L}});
        shadowOf(screen.getContentResolver()).setCursor(video, size);

        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));

        assertEquals(1, js.size());
        assertTrue(js.get(0), js.get(0).contains("event=NATIVE_PICKER_EVENT_SUCCESS") && js.get(0).contains("fileSize=2.5"));
    }
}
