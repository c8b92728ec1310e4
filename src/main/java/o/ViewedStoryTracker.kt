package o

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.analytics.a
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

/**
 * Tracks story group views within an in-memory Set
 * so that duplicate views will not be tracked.
 *
 * @param tracker the StorylyTracker used to track the events.
 */
internal class ViewedStoryTracker(val tracker: StorylyTracker) {

    var viewedIds: MutableSet<String> = LinkedHashSet()

    fun track(items: List<StorylyGroupItem>) {
        // Filters against earlier calls only, so an id repeated within one list is sent once per
        // occurrence.
        val unseenStories = items.filter {
            !viewedIds.contains(it.id)
        }
        // An empty or fully seen list sends no event.
        if (unseenStories.isNotEmpty()) {
            tracker.trackEvent(
                event = a.BarViewed,
                null,
                null,
                metadata = buildJsonObject {
                    putJsonArray("sg_ids") {
                        val storyGroupJsonList = StoryGroupJsonMapper.toJsonElements(StoryGroupType.Default, unseenStories)

                        for (storyGroupJson in storyGroupJsonList) {
                            add(storyGroupJson)
                        }
                    }
                }
            )
            // Recorded only after the event call returns, so if it throws these ids stay unseen
            // and are sent again.
            viewedIds.addAll(
                unseenStories.map {
                    it.id
                }
            )
        }
    }
}
