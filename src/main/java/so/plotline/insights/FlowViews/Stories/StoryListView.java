/*
 * Gives a widget's stories to StoriesAdapter, which builds and binds each item.
 */
package so.plotline.insights.FlowViews.Stories;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import internal.StoriesAdapter;

import sdk.Widget;

/**
 * Horizontal, non-reversed list of stories, full width with height wrapping the items. Only
 * signupData.storiesContent.stories is read.
 */
public class StoryListView extends RecyclerView {
    public StoryListView(Context context, Widget signupData) {
        super(context);
        // Inside a RecyclerView subclass, LayoutParams here is RecyclerView.LayoutParams.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // signupData is read only here, when the view is built.
        StoriesAdapter adapter = new StoriesAdapter(signupData.storiesContent.stories);
        setAdapter(adapter);
    }
}
