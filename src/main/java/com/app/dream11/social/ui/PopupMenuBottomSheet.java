/*
 * Bottom sheet that lists arbitrary items in a RecyclerView through a data-binding adapter.
 * setItems builds the adapter, onCreateView inflates the layout and keeps its binding, and
 * onViewCreated attaches a layout manager and that adapter. setItems must therefore run before the
 * view is created; otherwise the RecyclerView gets a null adapter and shows nothing.
 */
package com.app.dream11.social.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.core.layoutmanagers.Dream11NPALinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import o.PopupMenuBottomSheetBinding;

public class PopupMenuBottomSheet<T> extends BottomSheetDialogFragment {
  private BindingRecyclerViewAdapter<T> adapter;
  
  private PopupMenuBottomSheetBinding binding;
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is kept in a field because onViewCreated needs its recyclerView after inflation.
    this.binding  = (PopupMenuBottomSheetBinding) DataBindingUtil.inflate(inflater, R.layout.view_popup_menu_bottom_sheet, container, false);
    return (this.binding != null) ? this.binding.getRoot() : null;
  }
  
  public final void setItems(List<? extends T> list, ItemBinding<T> itemBinding) {
    // Each call replaces the adapter. A RecyclerView that already received an earlier adapter
    // keeps that one and does not see the new items.
    this.adapter = new BindingRecyclerViewAdapter<>();
    BindingRecyclerViewAdapter<T> popupMenuAdapter = this.adapter;
    if (popupMenuAdapter != null)
      popupMenuAdapter.setItems((List<T>) list); 
    popupMenuAdapter = this.adapter;
    if (popupMenuAdapter != null)
      popupMenuAdapter.setItemBinding(itemBinding); 
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState) {
    PopupMenuBottomSheetBinding popupMenuBottomSheetBinding = this.binding;
    RecyclerView recyclerView = null;
    RecyclerView recyclerView1;
    if (popupMenuBottomSheetBinding != null) {
      recyclerView1 = popupMenuBottomSheetBinding.recyclerView;
    } else {
      recyclerView1 = null;
    } 
    if (recyclerView1 != null)
      recyclerView1.setLayoutManager((RecyclerView.LayoutManager) new Dream11NPALinearLayoutManager(getContext())); 
    // The binding is read again separately, so a null binding leaves both the layout manager and
    // the adapter unset.
    popupMenuBottomSheetBinding = this.binding;
    if (popupMenuBottomSheetBinding != null)
      recyclerView = popupMenuBottomSheetBinding.recyclerView; 
    if (recyclerView != null)
      recyclerView.setAdapter((RecyclerView.Adapter) this.adapter); 
  }
}
