/*
 * Click listener that captures a holder, a listener and the recycler view when it is created. On
 * each click it hands all three to the static StorylyListRecyclerView.values_2.Instrument and
 * ignores the clicked view, so only the captured values decide what the click acts on.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylylist.StorylyListRecyclerView;
import com.fentavio.storyly.storylylist.f;

public final class StorylyOnClickListener implements View.OnClickListener {
    public final f holder;
    public final StorylyListRecyclerView.values_2 listener;
    public final StorylyListRecyclerView recyclerView;

    public StorylyOnClickListener(f holder, StorylyListRecyclerView.values_2 listener, StorylyListRecyclerView storylyListRecyclerView) {
        this.holder = holder;
        this.listener = listener;
        this.recyclerView = storylyListRecyclerView;
    }

    @Override
    public final void onClick(View view) {
        StorylyListRecyclerView.values_2.Instrument(this.holder, this.listener, this.recyclerView);
    }
}
