package com.instabug.library.sessionreplay;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.bitmap.DownscaleBitmapScaler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownscaleBitmapScalerTest {
    @Test
    public void screenshotsShrinkToAQuarterButTheShortSideKeepsTheMinimum() {
        DownscaleBitmapScaler scaler = new DownscaleBitmapScaler();
        Bitmap big = scaler.scale(Bitmap.createBitmap(2000, 1600, Bitmap.Config.ARGB_8888));
        assertEquals(500, big.getWidth());
        assertEquals(400, big.getHeight());
        // A quarter of 1080x2400 would make the short side 270: it is held at 400 instead.
        Bitmap phone = scaler.scale(Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888));
        assertEquals(400, phone.getWidth());
        assertEquals(888, phone.getHeight());
    }
}
