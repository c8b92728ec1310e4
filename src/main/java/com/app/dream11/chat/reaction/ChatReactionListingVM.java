/*
 * Observable state for a paginated list of users who reacted. It holds the ChatReactionUserItemVM
 * rows, the item binding that renders them, loading and error flags, a PaginationVM for the footer
 * and a switch for pagination. Nothing here fills the list or changes the flags: other code
 * mutates these observables and data-bound views follow them. paginationListener is only stored,
 * so the recycler view can call back through it.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11.ui.databinding.RxObservableField;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import com.app.dream11Pro.R;

public final class ChatReactionListingVM extends BaseObservable {

  private final PaginationRecyclerView.PaginationListener paginationListener;

  private final ObservableArrayList<ChatReactionUserItemVM> userList;

  private ItemBinding<ChatReactionUserItemVM> itemBinding;

  private final RxObservableField<Boolean> hasError;

  private final RxObservableField<Boolean> isLoading;

  private PaginationVM paginationVM;

  private final ObservableBoolean isPaginationEnabled;


  public ChatReactionListingVM(PaginationRecyclerView.PaginationListener paginationListener) {
    // Not null-checked, so a null listener is stored as given.
    this.paginationListener = paginationListener;
    // ObservableArrayList notifies bound adapters on each add or remove, so rows appear without a
    // separate refresh call.
    userList = new ObservableArrayList();
    // binding variable id and layout of a reaction user item
    ItemBinding<ChatReactionUserItemVM> of =
        ItemBinding.of(92, R.layout.adapter_chat_reaction_user_item);
    Intrinsics.checkExpressionValueIsNotNull(of, "of<ChatReactionUserItemV…_chat_reaction_user_item)");
    itemBinding = of;
    hasError = new RxObservableField<>(false);
    // The list starts in the loading state with no error, so the first bind shows loading before
    // any data arrives.
    isLoading = new RxObservableField<>(true);
    paginationVM = new PaginationVM();
    // Pagination starts disabled until other code switches it on.
    isPaginationEnabled = new ObservableBoolean(false);
  }

  public final PaginationRecyclerView.PaginationListener getPaginationListener() {
    return this.paginationListener;
  }

  public final ObservableArrayList<ChatReactionUserItemVM> getUserList() {
    return this.userList;
  }

  public final ItemBinding<ChatReactionUserItemVM> getItemBinding() {
    return this.itemBinding;
  }

  public final void setItemBinding(ItemBinding<ChatReactionUserItemVM> itemBinding) {
    Intrinsics.checkNotNullParameter(itemBinding, "<set-?>");
    this.itemBinding = itemBinding;
  }

  public final RxObservableField<Boolean> getHasError() {
    return this.hasError;
  }

  public final RxObservableField<Boolean> isLoading() {
    return this.isLoading;
  }

  public final PaginationVM getPaginationVM() {
    return this.paginationVM;
  }

  public final void setPaginationVM(PaginationVM paginationVM) {
    Intrinsics.checkNotNullParameter(paginationVM, "<set-?>");
    this.paginationVM = paginationVM;
  }

  public final ObservableBoolean isPaginationEnabled() {
    return this.isPaginationEnabled;
  }
}
