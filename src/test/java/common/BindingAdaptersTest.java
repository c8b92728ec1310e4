package common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {

    /** Rows bound without a visibility condition (the chat list's) hear attach as true and detach as false. */
    @Test
    public void attachStateListenerReportsDetachAsFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        List<Boolean> heard = new ArrayList<>();
        View row = new View(activity);
        BindingAdaptersKt.setAttachStateListener(row, attached -> { heard.add(attached); return Unit.INSTANCE; }, null);

        root.addView(row);
        root.removeView(row);

        assertEquals(Arrays.asList(true, false), heard);
    }

    /** The request carousel's spacing (spacingItemDecoration): each row is offset by the four values given for its position. */
    @Test
    public void spacingDecorationOffsetsRowsByPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) { return new RecyclerView.ViewHolder(new View(activity)) { }; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 2; }
        });
        BindingAdaptersKt.setSpacingItemDecoration(list, (index, count) -> index == 0 ? new IntQuad(8, 0, 0, 0) : new IntQuad(0, 0, 8, count));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 100);

        Rect last = new Rect();
        list.getItemDecorationAt(0).getItemOffsets(last, list.getChildAt(1), list, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 8, 2), last);
    }
}
