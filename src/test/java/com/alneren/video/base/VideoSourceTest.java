package com.alneren.video.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;

import com.alneren.video.csl.SessionDetails;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoSourceTest {

    @Test
    public void assetKeyAloneBecomesPlayableOnceTheDaiStreamIsBuilt() {
        VideoSource source = new VideoSource();
        source.setAssetKey("asset-1");
        source.getSsai().setDaiSdkType(DAISDKType.IMA_DAI_EXTENSION);
        assertFalse(source.isPlayable());
        // startSsai is skipped: nothing is playable yet.
        source.startSsai();
        assertFalse(source.getSsai().hasValidSsaiUri());

        source.getSsai().setEnabled(true);
        source.getSsai().setProvider(SSAI.Companion.getSupportedProvider());
        source.startSsai();
        assertTrue(source.isPlayable());
        assertEquals("asset-1", source.getSsai().getSsaiUri().getQueryParameter("assetKey"));
        assertEquals("2", source.getSsai().getSsaiUri().getQueryParameter("format"));
    }

    @Test
    public void sourcesAreEqualByContentPathAndSessionOnly() throws Exception {
        VideoSource a = new VideoSource();
        a.setContentId("42");
        a.setUrl("https://cdn.test/live/master.m3u8?token=a");
        a.setTitle("one");
        VideoSource b = new VideoSource();
        b.setContentId("42");
        b.setUrl("https://cdn.test/live/master.m3u8?token=b");
        b.setTitle("two");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.setSessionDetails(new SessionDetails("http://127.0.0.1", "s-1", 90));
        assertNotEquals(a, b);
    }

    /** The view a source is watched in stays behind when the source is parcelled. */
    @Test
    public void aSourceWithItsViewSetCanBeParcelled() {
        VideoSource source = new VideoSource();
        source.setContentId("42");
        source.setObsView(new WeakReference<>(new View(RuntimeEnvironment.getApplication())));
        Parcel parcel = Parcel.obtain();
        source.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VideoSource copy = VideoSource.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("42", copy.getContentId());
        assertNull(copy.getObsView());
    }
}
