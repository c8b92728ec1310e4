package common

import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter

/** A child adapter headed by the adapters added to it (a chat day: its date, then its messages). */
open class MergeAdapter(child: BaseAdapter) : HeaderFooterWithChildrenAdapter(child)
