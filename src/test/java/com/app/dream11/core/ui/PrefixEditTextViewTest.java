package com.app.dream11.core.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mobile-verify sheet's number field keeps its "+91" in front of the number typed after it. */
@RunWith(RobolectricTestRunner.class)
public class PrefixEditTextViewTest {
    @Test
    public void deletingAPrefixCharacterKeepsTheNumber() {
        PrefixEditTextView field = new PrefixEditTextView(RuntimeEnvironment.getApplication());
        field.setPrefix("+91");
        field.setText("+919876543210");

        field.getText().delete(1, 2);

        assertEquals("+919876543210", field.getText().toString());
    }
}
