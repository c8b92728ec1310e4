/*
 * Binds a click listener onto one D11Button inside a ConstraintLayout root. A long of dirty bits
 * records pending work: bit 1 means the listener changed and bit 2 means everything must be
 * rebound. setClickListener and invalidateAll set bits and request a rebind; executeBindings later
 * takes and clears the bits under the object lock and applies the listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garmeza.design.button.D11Button;

public class ButtonBindingImpl extends ButtonBinding {
   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   @NonNull
   private final D11Button button;

   public ButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
   }

   private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means no observables are registered, so onFieldChange never has a
      // slot to report and always returns false.
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      ConstraintLayout cl = (ConstraintLayout)bindings[0];
      cl.setTag((Object)null);
      this.button = (D11Button)bindings[1];
      // The tag was only needed for mapBindings to locate the view.
      this.button.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the full-rebind bit; it replaces the -1 set in the constructor.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Id 58 is the only variable this binding accepts; any other id returns false and changes
      // nothing.
      if (58 == variableId) {
         this.setClickListener((View.OnClickListener)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setClickListener(@Nullable View.OnClickListener ClickListener) {
      this.mClickListener = ClickListener;
      synchronized(this) {
         // Only the flag update is locked; the listener field itself is written before the lock is
         // taken.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(58);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      View.OnClickListener clickListenerMClickListener = this.mClickListener;
      // Mask 3 covers bits 1 and 2. Right after construction the flags are 2, so 2 & 3 = 2 and the
      // current listener, possibly null, is applied; after setClickListener the flags are 1 and it
      // is applied again.
      if ((dirtyFlags & 3L) != 0L) {
         this.button.setOnClickListener(clickListenerMClickListener);
      }

   }

   static {
      viewsWithIds.put(2131363049, 2);
      viewsWithIds.put(2131363921, 3);
      viewsWithIds.put(2131363869, 4);
   }
}
