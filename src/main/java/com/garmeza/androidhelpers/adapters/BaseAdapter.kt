package com.garmeza.androidhelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's adapter library base (its own module, not in the tree): a RecyclerView adapter whose
 * view type is the layout resource of the row. Rows are inflated through data binding when the
 * layout has a binding, else as plain views.
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseAdapter.ViewHolder>() {

    /** Rows this adapter shows. */
    abstract val count: Int

    /** The layout resource of the row at [position]. */
    abstract fun getItemLayoutType(position: Int): Int

    abstract fun onBindVH(holder: ViewHolder, position: Int)

    override fun getItemCount(): Int = count

    override fun getItemViewType(position: Int): Int = getItemLayoutType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, viewType, parent, false)
        return ViewHolder(binding?.root ?: inflater.inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = onBindVH(holder, position)

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
