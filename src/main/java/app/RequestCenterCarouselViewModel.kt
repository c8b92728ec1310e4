/*
 * Holds the state behind a carousel of pending requests. It keeps the full list, the first five
 * items shown as cards, and a request count. The header, count and "view all" texts and the
 * visibility flags are all derived from that count. setItems loads the list, and removeItem drops
 * one entry and tops the carousel back up. The count is set from outside and is lowered by one on
 * each removal.
 */
package app

import androidx.databinding.ObservableArrayList
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.ui.databinding.RxObservableField
import java.util.ArrayList
import common.IntQuad as ItemSpacing
import io.reactivex.Observable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.DeprecatedSinceApi

class RequestCenterCarouselViewModel(
    mHandler: Listener,
    resourceProvider: DeprecatedSinceApi
) :
    androidx.databinding.BaseObservable() {

    val resources = resourceProvider

    val listener = mHandler

    val count = RxObservableField<Int>(0)

    private val headerItems = ArrayList<RequestCenterItemVM>()

    val carouselItems = ObservableArrayList<RequestCenterItemVM>()

    private val maxCarouselItems = 5

    private fun formatCountText(it: Int): String {
        return if (it > 0) {
            val formattedCount = CountFormatter.format(it)
            // Zero and negative counts give an empty string rather than a plural text.
            resources.getQuantityString(R.plurals.message_request_count, it, formattedCount)
        } else ""
    }

    private fun formatHeaderText(it: Int): String {
        // Counts above 99 show the capped text: 120 gives that string, while 42 gives "42".
        return if (it > 99) {
            resources.getString(R.string.message_request_count_capped)
        } else {
            it.toString()
        }
    }

    private fun formatItemCount(it: Int): String {
        return if (it > 0) {
            val formattedCount = CountFormatter.format(it)
            resources.getString(R.string.message_request_view_all, formattedCount)
        } else ""
    }

    companion object {

        private fun isMoreThanFive(it: Int): Boolean {
            return it > 5
        }

        private fun isCarouselVisibleNow(requests: Int, isListEmpty: Boolean): Boolean {
            return requests > 0 && !isListEmpty
        }

        private fun bindItem(itemBinding: ItemBinding<*>) {
            itemBinding.set(
                41,
                R.layout.adapter_pending_request_carousal_item
            )
        }
    }

    fun setItems(list: ArrayList<RequestCenterItemVM>) {
        headerItems.clear()
        carouselItems.clear()
        // The list's entries are copied in, so later changes to the caller's list do not reach the
        // carousel, and count is not touched here. With 8 items, the carousel shows the first 5.
        headerItems.addAll(list)
        if (headerItems.size > maxCarouselItems)
            carouselItems.addAll(headerItems.subList(0, maxCarouselItems))
        else
            carouselItems.addAll(headerItems)
        isListEmpty.set(headerItems.isEmpty())
    }

    fun removeItem(itemVM: RequestCenterItemVM) {
        headerItems.remove(itemVM)
        carouselItems.remove(itemVM)
        // When count holds null, the fallback is the size after removal, so 4 items left give 3.
        count.set((count.get() ?: headerItems.size) - 1)
        // After one of the shown items is removed from a list of 7, 6 remain, and headerItems[4],
        // formerly the sixth item, fills the freed fifth card.
        if (headerItems.size >= maxCarouselItems) carouselItems.add(headerItems[maxCarouselItems - 1])
        isListEmpty.set(headerItems.isEmpty())
    }

    val countText =
        RxObservableField<String>(count.asObservable().map { formatCountText(it) })
    val headerText =
        RxObservableField<String>(count.asObservable().map { formatHeaderText(it) })
    val formattedCount =
        RxObservableField<String>(count.asObservable().map { formatItemCount(it) })
    val show_carousel =
        RxObservableField<Boolean>(count.asObservable().map { it > 0 })

    val isCarouselVisible = androidx.databinding.ObservableField<Boolean>(false)

    private val isListEmpty = RxObservableField<Boolean>(true)


    /**
     * combineLatest emits only once both sources have emitted, then again on each change of
     * either.
     */
    val hasMoreItems = RxObservableField<Boolean>(
        Observable.combineLatest(
            count.asObservable(), isListEmpty.asObservable()
        ) { integer, b ->
            isCarouselVisibleNow(
                integer,
                b
            )
        }
    )

    private val spacing = resourceProvider.getDimension(R.dimen.message_request_card_edge_spacing)

    // Extra spacing before the first item and after the last one.
    val gridPosition: (Int, Int) -> ItemSpacing = { index, len ->
        when {
            index == 0 -> ItemSpacing(spacing.toInt(), 0, 0, 0)
            // A single item takes the first branch, so it gets only the leading spacing.
            len == index + 1 -> ItemSpacing(0, 0, spacing.toInt(), 0)
            else -> ItemSpacing(0, 0, 0, 0)
        }
    }

    private var itemBinding: ItemBinding<RequestCenterItemVM> =
        ItemBinding.of<RequestCenterItemVM> { itemBinding, _, _ ->
            bindItem(itemBinding)
        }

    fun itemBinding(): ItemBinding<RequestCenterItemVM> {
        return itemBinding
    }

    val moreItemsVisible =
        RxObservableField<Boolean>(count.asObservable().map { isMoreThanFive(it) })

    interface Listener {
        operator fun invoke()
    }

    val showItemsNow = androidx.databinding.ObservableBoolean(false)
}
