package watcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateTextWatcherTest {
    private final int[] last = new int[3];

    private DateTextWatcher attach(EditText field) {
        DateTextWatcher watcher = new DateTextWatcher(field) {
            @Override
            protected void onDateChanged(boolean valid, int month, int year) {
                last[0] = valid ? 1 : 0;
                last[1] = month;
                last[2] = year;
            }
        };
        field.addTextChangedListener(watcher);
        return watcher;
    }

    @Test
    public void typingFormatsMonthAndAcceptsOnlyDatesNotPast() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        DateTextWatcher watcher = attach(field);
        field.setText("5");
        assertEquals("05/", field.getText().toString());
        int yy = Calendar.getInstance().get(Calendar.YEAR) % 100;
        field.setText("05/" + (yy + 1));
        assertTrue(watcher.isValid());
        assertEquals(5, last[1]);
        assertEquals(yy + 1, last[2]);
        field.setText("12/" + (yy - 1));
        assertFalse(watcher.isValid());
        assertEquals(0, last[0]);
    }

    @Test
    public void pastedDigitsAreFormattedAndJudgedOnTheShownDate() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        DateTextWatcher watcher = attach(field);
        int yy = Calendar.getInstance().get(Calendar.YEAR) % 100;
        field.setText("05" + (yy + 1));
        assertEquals("05/" + (yy + 1), field.getText().toString());
        assertTrue(watcher.isValid());
        assertEquals(1, last[0]);
        field.setText("00/" + (yy + 1));
        assertFalse(watcher.isValid());
    }

    @Test
    public void formatRejectsImpossibleMonths() {
        DateTextWatcher watcher = attach(new EditText(RuntimeEnvironment.getApplication()));
        assertEquals("1", watcher.format("13"));
        assertEquals("0", watcher.format("00"));
        assertEquals("12/3", watcher.format("123"));
    }
}
