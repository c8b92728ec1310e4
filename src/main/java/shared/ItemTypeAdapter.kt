package shared

import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * One row of one layout (the adapter library's single-item adapter, written from its caller
 * chat/ui/PaginationFooterAdapter): subclasses give the layout and bind the row.
 */
abstract class ItemTypeAdapter : BaseAdapter() {
    override val count: Int
        get() = 1
}
