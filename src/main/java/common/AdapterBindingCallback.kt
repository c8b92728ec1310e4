package common

import com.garmeza.androidhelpers.adapters.BaseAdapter

/** Gives the adapter that shows one section of a SectionedAdapter. */
interface AdapterBindingCallback<T> {
    fun getAdapter(t: T): BaseAdapter
}
