/*
 * Binds an ExitOrContinueGroupVM to a title text view and two clickable text views, reacting both
 * to the view model being replaced and to changes it reports. Two observables are registered by
 * slot: slot 0 is the view model's title ObservableField and slot 1 is the view model itself.
 * onFieldChange turns their changes into dirty bits 1 (title) and 2 (view model), and bit 4 means
 * a full rebind. executeBindings takes the bits, reads only the values they require, and pushes
 * them into the views through binding adapters.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.ui.CustomTextView;

import common.BindingAdaptersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ExitGroupBindingImpl extends LayoutChatExitAndBlockUserBinding {
   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray viewsWithIds = null;
   private long mDirtyFlags;

   public ExitGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Four slots, the root plus three text views; because viewsWithIds is null, all of them are
      // found by tag.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
   }

   private ExitGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The count of 2 matches the two observable slots that onFieldChange routes; bindings 1 to 3
      // are handed to the superclass in its parameter order.
      super(bindingComponent, root, 2, (CustomTextView)bindings[3], (CustomTextView)bindings[2], (CustomTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.continueButton.setTag((Object)null);
      this.exitButton.setTag((Object)null);
      ConstraintLayout cl = (ConstraintLayout)bindings[0];
      cl.setTag((Object)null);
      this.titleTextView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 4 falls inside both masks 6 and 7 in executeBindings, so a full rebind refreshes
         // the click handlers and the title.
         this.mDirtyFlags = 4L;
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
      boolean variableSet;
      if (17 == variableId) {
         this.setViewModel((ExitOrContinueGroupVM)variable);
         variableSet = true;
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(@Nullable ExitOrContinueGroupVM ViewModel) {
      // Registers the view model as the observable in slot 1, replacing whatever that slot
      // listened to before, so notifications from the view model reach onViewModelChange.
      this.updateRegistration(1, ViewModel);
      this.mViewModel = ViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(17);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onTitleChange(fieldId);
      case 1:
         return this.onViewModelChange(fieldId);
      default:
         return false;
      }
   }

   private boolean onTitleChange(int fieldId) {
      // Field id 0 is the data binding id for a change to the whole object; any other id is
      // ignored.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onViewModelChange(int fieldId) {
      // A whole-object change marks bit 2, which rereads both click handlers and the title on the
      // next pass.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ExitOrContinueGroupVM viewModel = this.mViewModel;
      Function0<Unit> viewModelContinueClick = null;
      String titleMTitleGet;
      Function0<Unit> viewModelExitClick;
      if ((7L & dirtyFlags) != 0L) {
         // Click handlers have no observable behind them, so they are reread only for bit 2 or bit
         // 4 (mask 6), never for a title-only change.
         if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            viewModelExitClick = viewModel.getExitClick();
            viewModelContinueClick = viewModel.getContinueClick();
         } else {
            viewModelExitClick = null;
            viewModelContinueClick = null;
         }

         ObservableField viewModelTitle;
         if (viewModel != null) {
            viewModelTitle = viewModel.getTitle();
         } else {
            viewModelTitle = null;
         }

         // Re-registering on every pass keeps slot 0 pointed at whichever title field the current
         // view model returns; with no view model, slot 0 is registered to null.
         this.updateRegistration(0, viewModelTitle);
         titleMTitleGet = viewModelTitle != null ? (String)viewModelTitle.get() : null;
      } else {
         titleMTitleGet = null;
         viewModelExitClick = null;
      }

      // Example: a title change sets only bit 1. Then 7 & 1 is nonzero, so the title is reread and
      // set at the next check, while 6 & 1 = 0 skips the click handlers.
      if ((dirtyFlags & 6L) != 0L) {
         BindingAdaptersKt.setOnClick(this.continueButton, viewModelContinueClick);
         BindingAdaptersKt.setOnClick(this.exitButton, viewModelExitClick);
      }

      if ((dirtyFlags & 7L) != 0L) {
         TextViewBindingAdapter.setText(this.titleTextView, titleMTitleGet);
      }

   }
}
