package so.plotline.insights.FlowViews.Stories;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import internal.StoriesAdapter;
import internal.StoriesData;

/**
 * Horizontal, non-reversed list of stories, full width with height wrapping the items. Only
 * signupData.stories is read.
 */
public class StoryListView extends RecyclerView {
    public StoryListView(Context context, StoriesData signupData) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        StoriesAdapter adapter = new StoriesAdapter(signupData.stories);
        setAdapter(adapter);
    }
}
