package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.BR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * layout_status through the app's mapper (MenuBinding) and the app's binding adapters: a status
 * of INREVIEW reads "IN REVIEW", and a text colour id that is no colour falls back to black.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusBindingTest {
    @Test
    public void statusPillShowsReviewWithSpaceAndBlackForAnUnknownColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                com.app.dream11Pro.R.layout.layout_status, new LinearLayout(activity), false);
        assertTrue(binding instanceof MenuBinding);
        binding.setVariable(BR.status, "INREVIEW");
        binding.setVariable(BR.statusTextColor, 0);
        binding.executePendingBindings();

        TextView text = (TextView) ((LinearLayout) binding.getRoot()).getChildAt(0);
        assertEquals("IN REVIEW", text.getText().toString());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
    }
}
