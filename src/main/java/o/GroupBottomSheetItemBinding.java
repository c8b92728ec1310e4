/*
 * Abstract data-binding base for a group bottom sheet item. It holds the bindable
 * GroupBottomSheetItemVM and passes the binding component, root view and local field count on to
 * ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.groups.GroupBottomSheetItemVM;

public abstract class GroupBottomSheetItemBinding extends ViewDataBinding {
   @Bindable
   protected GroupBottomSheetItemVM viewModel;

   protected GroupBottomSheetItemBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
