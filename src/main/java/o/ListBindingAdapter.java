/*
 * Feeds a RecyclerView from a List<T> and binds each row through an ItemBinding chosen per
 * position. When the list is an ObservableList, a ListCallback is registered on it. The callback
 * turns list change events into the matching adapter notify calls, but only on the main thread.
 * setItems moves the callback from the old list to the new one. Attaching and detaching the
 * RecyclerView adds and removes it. bindingListener must be set before any row is laid out or
 * bound.
 */
package o;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class ListBindingAdapter<T> extends BaseAdapter implements BindingItemsAdapter<T> {
  private ItemBinding<? super T> bindingListener;
  private ItemIdProvider<? super T> itemIdProvider;

  private List<T> items;
  /**
   * A single callback instance is used for every list, so the same object is removed from a list
   * that was registered on it.
   */
  private final ListCallback<T> listCallback = new ListCallback<T>(this);
  private RecyclerView recyclerView;

  public void setBindingListener(ItemBinding<? super T> bindingListener) {
    this.bindingListener = bindingListener;
  }

  public void setItems(List<T> items) {
    List<T> prevItems = this.items;
    // The same list reference is a no-op, which avoids a needless full refresh.
    if (prevItems == items) {
      return;
    }
    if (prevItems instanceof ObservableList) {
      ((ObservableList<T>) prevItems).removeOnListChangedCallback(listCallback);
    }
    if (items instanceof ObservableList) {
      ((ObservableList<T>) items).addOnListChangedCallback((listCallback));
    }
    this.items = items;
    // Any list swap forces a full refresh, because no diff between the old and new lists is
    // computed.
    notifyDataSetChanged();
  }

  public T getItem(int position) {
    return items.get(position);
  }

  public void bindItem(ViewDataBinding binding, T item) {
    // executePendingBindings runs only when bind reports that it set something, so the row's views
    // update at once rather than on the next frame.
    if (bindingListener.bind(binding, item)) {
      binding.executePendingBindings();
    }
  }

  @Override
  public int getItemLayoutType(int position) {
    // onItemBind receives the item first, so layoutRes can return a layout chosen for that item.
    bindingListener.onItemBind(position, items.get(position));
    return bindingListener.layoutRes();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // The callback is added only when no RecyclerView was attached before, so reattaching without
    // a detach does not register it again.
    if (this.recyclerView == null && items != null && items instanceof ObservableList) {
      ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
    }
    this.recyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // The callback is removed only if a RecyclerView was attached. Afterwards, list changes no
    // longer reach this adapter.
    if (this.recyclerView != null && items != null && items instanceof ObservableList) {
      ((ObservableList<T>) items).removeOnListChangedCallback(listCallback);
    }
    this.recyclerView = null;
  }

  @Override
  public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
    T item = items.get(position);
    // The holder's view must have been inflated through data binding. Otherwise no binding is
    // found for it.
    ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
    bindingListener.variableId();
    bindingListener.layoutRes();
    bindItem(binding, item);
  }

  @Override
  public int getCount() {
    // A null list counts as empty.
    return items == null ? 0 : items.size();
  }

  @Override
  public long getItemId(int position) {
    if (itemIdProvider != null) {
      items.get(position);
      return itemIdProvider.getId();
    } else {
      // Without an ItemIdProvider, the position itself is the id.
      return position;
    }
  }

  /**
   * Change events are accepted only on the thread that owns the main Looper. Any other thread gets
   * an IllegalStateException.
   */
  static void checkMainThread() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      throw new IllegalStateException(
          "You must only modify the ObservableList on the main thread.");
    }
  }

  static class ListCallback<T>
      extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    /**
     * The list holds only a weak reference to the adapter, so registering the callback does not
     * keep the adapter alive.
     */
    final WeakReference<ListBindingAdapter<T>> adapterRef;

    ListCallback(ListBindingAdapter<T> adapter) {
      adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public void onChanged(ObservableList list) {
      ListBindingAdapter<T> adapter = adapterRef.get();
      // Once the adapter has been collected, the event is ignored.
      if (adapter == null) {
        return;
      }
      checkMainThread();
      adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList list, int positionStart, int itemCount) {
      ListBindingAdapter<T> adapter = adapterRef.get();
      if (adapter == null) {
        return;
      }
      checkMainThread();
      adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList list, int positionStart, int itemCount) {
      ListBindingAdapter<T> adapter = adapterRef.get();
      if (adapter == null) {
        return;
      }
      checkMainThread();
      adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(
        ObservableList list, int fromPosition, int toPosition, int itemCount) {
      ListBindingAdapter<T> adapter = adapterRef.get();
      if (adapter == null) {
        return;
      }
      checkMainThread();
      // A moved range is reported as one move per item. For example, fromPosition 2, toPosition 5
      // and itemCount 2 give the moves 2→5 and 3→6.
      for (int i = 0; i < itemCount; i++) {
        adapter.notifyItemMoved(fromPosition + i, toPosition + i);
      }
    }

    @Override
    public void onItemRangeRemoved(ObservableList list, int positionStart, int itemCount) {
      ListBindingAdapter<T> adapter = adapterRef.get();
      if (adapter == null) {
        return;
      }
      checkMainThread();
      adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
  }


  /**
   * Supplies stable row ids for getItemId when set.
   */
  public interface ItemIdProvider<T> {
    long getId();
  }

}
