package o;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.UnderlineSpan;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentViewTest {

    @Test
    public void aRangeRunningPastTheTextEndsAtTheText() {
        Spanned styled = (Spanned) ContentView.styleText("Entry ₹49",
                Collections.singletonList(new StyledRange(6, 5, null, null, null, true, false)),
                RuntimeEnvironment.getApplication());

        UnderlineSpan span = styled.getSpans(0, styled.length(), UnderlineSpan.class)[0];
        assertEquals(6, styled.getSpanStart(span));
        assertEquals(9, styled.getSpanEnd(span));
    }
}
