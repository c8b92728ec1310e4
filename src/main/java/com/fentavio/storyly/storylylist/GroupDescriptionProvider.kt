/*
 * Builds a localized description for a story group item view from its position in the adapter, the
 * total number of groups, its title, and its seen and pinned state.
 */
package com.fentavio.storyly.storylylist

import android.view.View
import o.R
import common.LocalizedStrings

class GroupDescriptionProvider(private val adapter: StorylyListRecyclerView.GroupAdapter) : (Any) -> Any {
    override fun invoke(view: Any): Any {
        // Views that are not a StoryGroupItemView, or that carry no group item, give an empty
        // string; an argument that is not a View throws ClassCastException.
        return when (val group = ((view as View) as? StoryGroupItemView)?.groupItem()) {
            null -> ""
            else -> {
                // The position is found by matching id; if nothing matches, the result is -1 and
                // the shown position becomes 0. The third of five groups gives 3 and 5.
                val index = adapter.groupItems().indexOfFirst {
                    group.id == it?.id
                }

                // The seen or unseen phrase is fetched first and then passed as the last format
                // argument of the pinned or unpinned string.
                LocalizedStrings.`getString$default`(
                    adapter.host.localizer,
                    when (group.seen) {
                        true -> R.string.st_desc_seen
                        else -> R.string.st_desc_unseen
                    },
                    2
                ).let {
                    adapter.host.localizer.getString(
                        when (group.pinned) {
                            true -> R.string.st_desc_story_group_pinned
                            else -> R.string.st_desc_story_group_unpinned
                        },
                        index + 1,
                        adapter.groupItems().size,
                        group.title,
                        it
                    )
                }
            }
        }
    }
}
