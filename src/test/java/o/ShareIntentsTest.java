package o;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareIntentsTest {
    /** Without the default bit, the caller's MIME type is the share's type. */
    @Test
    public void givenMimeTypeIsUsedWhenDefaultBitIsUnset() {
        Intent intent = ShareIntents.createShareIntent("com.whatsapp", "image/png", 0);
        assertEquals("image/png", intent.getType());
        assertEquals("com.whatsapp", intent.getPackage());
    }
}
