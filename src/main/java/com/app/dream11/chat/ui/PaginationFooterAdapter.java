/*
 * Footer adapter for paginated lists. Each bound footer row gets the shared PaginationVM set on
 * its data binding, so the footer layout follows the state of that one view model.
 */
package com.app.dream11.chat.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import shared.ItemTypeAdapter;
import com.app.dream11Pro.R;

public class PaginationFooterAdapter extends ItemTypeAdapter {
  private final PaginationVM paginationVM;

  public PaginationFooterAdapter(PaginationVM paginationVM) {
    this.paginationVM = paginationVM;
  }

  @Override public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
    // Relies on the item view having been inflated with data binding; otherwise getBinding returns
    // null.
    ViewDataBinding dataBinding = DataBindingUtil.getBinding(holder.itemView);
    // binding variable id of the pagination view model
    dataBinding.setVariable(53, paginationVM);
  }

  @Override public int getItemLayoutType(int viewType) {
    // footer layout resource
    return R.layout.layout_pagination_binding_view;
  }
}
