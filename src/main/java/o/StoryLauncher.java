package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a Plotline story in StoryViewerActivity. Stories are known by id once a STORIES widget's
 * story row showing them was built; an unknown id opens nothing.
 */
public final class StoryLauncher {
    public static String lastStoryId;
    public static final Map<String, Story> known = new HashMap<>();

    private StoryLauncher() {}

    public static void remember(Story story) {
        if (story.storyId != null) {
            known.put(story.storyId, story);
        }
    }

    public static void launch(Context context, String storyId, String activityId) {
        lastStoryId = storyId;
        if (context == null || !known.containsKey(storyId)) {
            return;
        }
        Intent intent = new Intent(context, StoryViewerActivity.class).putExtra(StoryViewerActivity.EXTRA_STORY_ID, storyId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
