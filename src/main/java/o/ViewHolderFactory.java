/*
 * Builds a BaseAdapter.ViewHolder given a parent ViewGroup and an int.
 */
package o;

import android.view.ViewGroup;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public interface ViewHolderFactory {
    BaseAdapter.ViewHolder createViewHolder(ViewGroup viewGroup, int i);
}
