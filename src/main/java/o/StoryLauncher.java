package o;

import android.content.Context;

/** Opens a Plotline story; the story screens are not part of the build yet, so it records the request. */
public final class StoryLauncher {
    public static String lastStoryId;

    private StoryLauncher() {}

    public static void launch(Context context, String storyId, String activityId) {
        lastStoryId = storyId;
    }
}
