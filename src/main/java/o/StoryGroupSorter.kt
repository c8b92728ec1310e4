/*
 * Feeds products into every `ProductSorter` found in story placeholders, then flags story groups
 * whose sorters ended up with an empty group. `sortGroups` first gives each sorter the shared
 * `products` set. For `AUTOMATED_SHOPPABLE` groups, it also gives the ids configured for that
 * group id. It then rebuilds `groupKeys` from the sorters of all other groups and sets
 * `hasProducts` on every story group. `products` must therefore be set before calling.
 */
package o

import com.fentavio.storyly.StoryGroupType

internal class StoryGroupSorter {
    var appearance: ValueHolder<ProductCache> = ValueHolder(ProductCache())
    /**
     * Read on every `sortGroups` call; sorters receive it as a list in set iteration order.
     */
    var products: ValueHolder<Set<ProductEntry>> = ValueHolder(setOf())
    /**
     * Cleared and refilled on each call, so it reflects only the latest `sortGroups` run.
     */
    var groupKeys: ValueHolder<MutableSet<GroupKey>> = ValueHolder(mutableSetOf())

    fun sortGroups(storyGroups: List<StoryGroup>, productConfig: ProductConfig) {
        storyGroups.forEach { storyGroup ->
            storyGroup.items.forEach { storyEntry ->
                storyEntry.placeholders.records?.forEach { place ->
                    val sorter: ProductSorter? = place?.model as? ProductSorter
                    sorter?.sort(products.value.toList())
                    // Automated groups get a second sort call after the shared list. If the config
                    // map is null or lacks this group id, only the first call applies.
                    if (storyGroup.groupType == StoryGroupType.AUTOMATED_SHOPPABLE) {
                        val ids = productConfig.productsByGroupId()?.get(storyGroup.groupId)
                        if (ids != null) {
                            sorter?.sort(ids)
                        }
                    }
                }
            }
        }

        // Collect group keys and mark story groups whose sorters hold an empty product list
        groupKeys.value.clear()
        // The keys of story groups with at least one empty sorter group are collected here. Every
        // story group not in this set, including each automated one, gets `hasProducts` set to
        // true.
        val orphanKeys = mutableSetOf<GroupKey>()
        storyGroups.forEach { storyGroup ->
            if (storyGroup.groupType == StoryGroupType.AUTOMATED_SHOPPABLE) {
                // Automated groups skip this pass, so they never add keys and never count as
                // lacking products.
                return@forEach
            }
            storyGroup.items.forEach { storyEntry ->
                storyEntry.placeholders.records?.forEach { place ->
                    val sorter: ProductSorter? = place?.model as? ProductSorter
                    if (sorter != null) {
                        groupKeys.value.addAll(sorter.groupMap()?.groups?.keys ?: emptyList())
                        // Comparing with `== true` treats a null group map or null groups as not
                        // empty.
                        if (sorter.groupMap()?.groups?.values?.any { it.isEmpty() } == true) {
                            orphanKeys.add(storyGroup.key)
                        }
                    }
                }
            }
        }
        // Every group is assigned, so a group found in orphanKeys is reset to false.
        storyGroups.forEach { it.hasProducts = !orphanKeys.contains(it.key) }
    }
}
