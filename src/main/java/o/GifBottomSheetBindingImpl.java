/*
 * Drives a bottom sheet layout around a GiphyGridView from a GifBottomSheetVM. The view model's
 * Boolean ObservableFields toggle the visibility of the grid, the search bar, the tabs, a progress
 * bar and two empty-state panels; its callbacks become click handlers and the grid callback; and
 * the search box text is bound both ways. Ten observables are tracked by slot: slots 0 to 4 and 6
 * to 9 are the view model's fields, and slot 5 is the view model itself. A change in slot n sets
 * dirty bit 2^n, bit 1024 marks the typed text and bit 2048 a full rebind. executeBindings
 * snapshots these bits and reapplies only what each set bit affects.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import common.BindingAdaptersKt;
import common.GifBottomSheetBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GPHGridCallback;
import com.giphy.sdk.ui.views.GiphyGridView;

public class GifBottomSheetBindingImpl extends GifBottomSheetBinding {
   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Views bound only by this class: mboundView10 follows the loading flag, mboundView8 the
    * empty-state flag and mboundView9 the recent-empty-state flag.
    */
   @NonNull
   private final ProgressBar mboundView10;
   @NonNull
   private final LinearLayout mboundView8;
   @NonNull
   private final LinearLayout mboundView9;
   /**
    * Two-way text listener; it is attached to the search box only on a full rebind.
    */
   private androidx.databinding.InverseBindingListener searchEditTextandroidTextAttrChanged;
   private long mDirtyFlags;

   public GifBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
   }

   private GifBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The count of 10 matches slots 0 to 9 in onFieldChange; bindings 0 to 7 go to the
      // superclass, and 8 to 10 are kept here.
      super(bindingComponent, root, 10, (CustomEditTextView)bindings[3], (GiphyGridView)bindings[7], (ImageView)bindings[1], (ImageView)bindings[4], (CoordinatorLayout)bindings[0], (LinearLayout)bindings[2], (CustomTabLayout)bindings[6], (View)bindings[5]);
      // Assigned before invalidateAll, so the listener exists when the first pass, which carries
      // bit 2048, attaches it.
      this.searchEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
         @Override
         public void onChange() {
            // Copies each edit from the box into the view model. With no view model the edit is
            // not stored, and a later view model's typed text overwrites the box once bit 32
            // reaches mask 3104.
            String searchEditTextandroidTextString = TextViewBindingAdapter.getTextString(GifBottomSheetBindingImpl.this.searchEditText);
            GifBottomSheetVM viewModel = GifBottomSheetBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.setTypedText(searchEditTextandroidTextString);
            }

         }
      };
      this.mDirtyFlags = -1L;
      this.searchEditText.setTag((Object)null);
      this.giphyGridView.setTag((Object)null);
      this.searchIconImageView.setTag((Object)null);
      this.tabCloseImageView.setTag((Object)null);
      this.rootRelativeLayout.setTag((Object)null);
      this.searchView.setTag((Object)null);
      this.mboundView10 = (ProgressBar)bindings[10];
      this.mboundView10.setTag((Object)null);
      this.mboundView8 = (LinearLayout)bindings[8];
      this.mboundView8.setTag((Object)null);
      this.mboundView9 = (LinearLayout)bindings[9];
      this.mboundView9.setTag((Object)null);
      this.tabLayout.setTag((Object)null);
      this.topSearchLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2048 is part of every mask in executeBindings, so a full pass reapplies every view.
         // It is also the only bit that attaches the text watcher.
         this.mDirtyFlags = 2048L;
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
      // Id 21 is the only variable accepted; other ids return false.
      if (21 == variableId) {
         this.setViewModel((GifBottomSheetVM)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setViewModel(@Nullable GifBottomSheetVM ViewModel) {
      // Slot 5 maps to bit 32, which every view-model-derived mask contains, so replacing the view
      // model rereads every value and re-registers slots 0 to 4 and 6 to 9 to the new model's
      // fields.
      this.updateRegistration(5, ViewModel);
      this.mViewModel = ViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(21);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The slot number given to updateRegistration selects the handler; a true result reports the
      // change as relevant, and false ignores it. Example: the loading field changes, so slot 3
      // calls onLoadingChange(0), which sets bit 8, and the next pass matches mask 2088 and
      // updates mboundView10.
      switch(localFieldId) {
      case 0:
         return this.onShouldShowSearchBackChange(fieldId);
      case 1:
         return this.onShouldShowSearchTagsChange(fieldId);
      case 2:
         return this.onShouldShowEmptyStateChange(fieldId);
      case 3:
         return this.onLoadingChange(fieldId);
      case 4:
         return this.onShouldShowRecentEmptyStateChange(fieldId);
      case 5:
         return this.onViewModelChange(fieldId);
      case 6:
         return this.onEmojiOrStickerSelectedChange(fieldId);
      case 7:
         return this.onShowCloseFieldChange(fieldId);
      case 8:
         return this.onShouldShowSearchChange(fieldId);
      case 9:
         return this.onShouldShowGiphyViewChange(fieldId);
      default:
         return false;
      }
   }

   /**
    * Each of these slot handlers reacts only to field id 0, the whole-field change, and sets just
    * its own slot's bit.
    */
   private boolean onShouldShowSearchBackChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onShouldShowSearchTagsChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onShouldShowEmptyStateChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onLoadingChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onShouldShowRecentEmptyStateChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onViewModelChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else if (fieldId == 85) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onEmojiOrStickerSelectedChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onShowCloseFieldChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onShouldShowSearchChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onShouldShowGiphyViewChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear are done under the lock, so a change reported during the pass sets
      // fresh bits for a later pass instead of being wiped.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      GifBottomSheetVM viewModel = this.mViewModel;
      float giphyGridViewAndroidPadding = 0.0F;
      Boolean viewModelShouldShowGiphyViewGet;
      Boolean viewModelShouldShowSearchGet;
      Boolean viewModelShouldShowSearchBackGet;
      String viewModelTypedText;
      Function0<Unit> viewModelOnSearchBackClick;
      Boolean viewModelShowCloseFieldGet;
      GPHGridCallback viewModelGiphyCallback;
      Boolean viewModelShouldShowEmptyStateGet;
      Boolean viewModelLoadingGet;
      Function0<Unit> viewModelOnSearchCancelClick;
      Boolean viewModelShouldShowSearchTagsGet;
      Boolean viewModelShouldShowRecentEmptyStateGet;
      // Mask 4095 spans bits 0 to 11, every bit this class sets.
      if ((4095L & dirtyFlags) != 0L) {
         // Each block tests its own slot bit plus 32 (view model) and 2048 (full); here 2081 =
         // 2048 + 32 + 1.
         if ((dirtyFlags & 2081L) != 0L) {
            ObservableField<Boolean> viewModelShouldShowSearchBack;
            if (viewModel != null) {
               viewModelShouldShowSearchBack = viewModel.getShouldShowSearchBack();
            } else {
               viewModelShouldShowSearchBack = null;
            }

            // Re-registering each time keeps slot 0 on the current view model's field; with a null
            // view model the slot is registered to null.
            this.updateRegistration(0, viewModelShouldShowSearchBack);
            if (viewModelShouldShowSearchBack != null) {
               viewModelShouldShowSearchBackGet = viewModelShouldShowSearchBack.get();
            } else {
               viewModelShouldShowSearchBackGet = null;
            }
         } else {
            viewModelShouldShowSearchBackGet = null;
         }

         // Mask 3104 = 2048 + 1024 + 32. The typed text is a plain getter that is never
         // registered, so it is read only for a full rebind, a view model swap or a field-85
         // change.
         viewModelTypedText = (dirtyFlags & 3104L) != 0L && viewModel != null ? viewModel.getTypedText() : null;
         if ((dirtyFlags & 2082L) != 0L) {
            ObservableField<Boolean> viewModelShouldShowSearchTags;
            if (viewModel != null) {
               viewModelShouldShowSearchTags = viewModel.getShouldShowSearchTags();
            } else {
               viewModelShouldShowSearchTags = null;
            }

            this.updateRegistration(1, viewModelShouldShowSearchTags);
            if (viewModelShouldShowSearchTags != null) {
               viewModelShouldShowSearchTagsGet = viewModelShouldShowSearchTags.get();
            } else {
               viewModelShouldShowSearchTagsGet = null;
            }
         } else {
            viewModelShouldShowSearchTagsGet = null;
         }

         if ((dirtyFlags & 2084L) != 0L) {
            ObservableField<Boolean> viewModelShouldShowEmptyState;
            if (viewModel != null) {
               viewModelShouldShowEmptyState = viewModel.getShouldShowEmptyState();
            } else {
               viewModelShouldShowEmptyState = null;
            }

            this.updateRegistration(2, viewModelShouldShowEmptyState);
            if (viewModelShouldShowEmptyState != null) {
               viewModelShouldShowEmptyStateGet = viewModelShouldShowEmptyState.get();
            } else {
               viewModelShouldShowEmptyStateGet = null;
            }
         } else {
            viewModelShouldShowEmptyStateGet = null;
         }

         if ((dirtyFlags & 2088L) != 0L) {
            ObservableField<Boolean> viewModelLoading;
            if (viewModel != null) {
               viewModelLoading = viewModel.isLoading();
            } else {
               viewModelLoading = null;
            }

            this.updateRegistration(3, viewModelLoading);
            if (viewModelLoading != null) {
               viewModelLoadingGet = viewModelLoading.get();
            } else {
               viewModelLoadingGet = null;
            }
         } else {
            viewModelLoadingGet = null;
         }

         if ((dirtyFlags & 2096L) != 0L) {
            ObservableField<Boolean> viewModelShouldShowRecentEmptyState;
            if (viewModel != null) {
               viewModelShouldShowRecentEmptyState = viewModel.getShouldShowRecentEmptyState();
            } else {
               viewModelShouldShowRecentEmptyState = null;
            }

            this.updateRegistration(4, viewModelShouldShowRecentEmptyState);
            if (viewModelShouldShowRecentEmptyState != null) {
               viewModelShouldShowRecentEmptyStateGet = viewModelShouldShowRecentEmptyState.get();
            } else {
               viewModelShouldShowRecentEmptyStateGet = null;
            }
         } else {
            viewModelShouldShowRecentEmptyStateGet = null;
         }

         // Mask 2080 = 2048 + 32. The two click callbacks and the grid callback are refreshed only
         // when the view model is replaced or on a full rebind.
         if ((dirtyFlags & 2080L) != 0L && viewModel != null) {
            viewModelOnSearchBackClick = viewModel.getOnSearchBackClick();
            viewModelOnSearchCancelClick = viewModel.getOnSearchCancelClick();
            viewModelGiphyCallback = viewModel.getGiphyCallback();
         } else {
            viewModelOnSearchBackClick = null;
            viewModelOnSearchCancelClick = null;
            viewModelGiphyCallback = null;
         }

         // Mask 2144 = 2048 + 64 + 32. safeUnbox turns a null field or value into false, so a
         // missing view model falls back to the gif padding.
         if ((dirtyFlags & 2144L) != 0L) {
            ObservableField viewModelEmojiORStickerSelected;
            if (viewModel != null) {
               viewModelEmojiORStickerSelected = viewModel.isEmojiORStickerSelected();
            } else {
               viewModelEmojiORStickerSelected = null;
            }

            this.updateRegistration(6, viewModelEmojiORStickerSelected);
            boolean emojiOrStickerSelected = ViewDataBinding.safeUnbox(viewModelEmojiORStickerSelected != null ? (Boolean)viewModelEmojiORStickerSelected.get() : null);
            if ((dirtyFlags & 2144L) != 0L) {
               if (emojiOrStickerSelected) {
                  dirtyFlags |= 8192L;
               } else {
                  dirtyFlags |= 4096L;
               }
            }

            // The chosen dimension is applied as both left and right padding of the grid.
            if (emojiOrStickerSelected) {
               giphyGridViewAndroidPadding = this.giphyGridView.getResources().getDimension(R.dimen.chat_gif_grid_padding_sticker);
            } else {
               giphyGridViewAndroidPadding = this.giphyGridView.getResources().getDimension(R.dimen.chat_gif_grid_padding_gif);
            }
         }

         // Mask 2208 = 2048 + 128 + 32 drives the visibility of tabCloseImageView.
         if ((dirtyFlags & 2208L) != 0L) {
            ObservableField viewModelShowCloseField;
            if (viewModel != null) {
               viewModelShowCloseField = viewModel.getShowCloseField();
            } else {
               viewModelShowCloseField = null;
            }

            this.updateRegistration(7, viewModelShowCloseField);
            if (viewModelShowCloseField != null) {
               viewModelShowCloseFieldGet = (Boolean)viewModelShowCloseField.get();
            } else {
               viewModelShowCloseFieldGet = null;
            }
         } else {
            viewModelShowCloseFieldGet = null;
         }

         // Mask 2336 = 2048 + 256 + 32; the one value drives both searchView and topSearchLayout.
         if ((dirtyFlags & 2336L) != 0L) {
            ObservableField viewModelShouldShowSearch;
            if (viewModel != null) {
               viewModelShouldShowSearch = viewModel.getShouldShowSearch();
            } else {
               viewModelShouldShowSearch = null;
            }

            this.updateRegistration(8, viewModelShouldShowSearch);
            if (viewModelShouldShowSearch != null) {
               viewModelShouldShowSearchGet = (Boolean)viewModelShouldShowSearch.get();
            } else {
               viewModelShouldShowSearchGet = null;
            }
         } else {
            viewModelShouldShowSearchGet = null;
         }

         // Mask 2592 = 2048 + 512 + 32 drives the grid's visibility.
         if ((dirtyFlags & 2592L) != 0L) {
            ObservableField<Boolean> viewModelShouldShowGiphyView;
            if (viewModel != null) {
               viewModelShouldShowGiphyView = viewModel.getShouldShowGiphyView();
            } else {
               viewModelShouldShowGiphyView = null;
            }

            this.updateRegistration(9, viewModelShouldShowGiphyView);
            if (viewModelShouldShowGiphyView != null) {
               viewModelShouldShowGiphyViewGet = viewModelShouldShowGiphyView.get();
            } else {
               viewModelShouldShowGiphyViewGet = null;
            }
         } else {
            viewModelShouldShowGiphyViewGet = null;
         }
      } else {
         viewModelShouldShowGiphyViewGet = null;
         viewModelShouldShowSearchGet = null;
         giphyGridViewAndroidPadding = 0.0F;
         viewModelShouldShowSearchBackGet = null;
         viewModelTypedText = null;
         viewModelShouldShowRecentEmptyStateGet = null;
         viewModelOnSearchBackClick = null;
         viewModelShowCloseFieldGet = null;
         viewModelGiphyCallback = null;
         viewModelShouldShowSearchTagsGet = null;
         viewModelShouldShowEmptyStateGet = null;
         viewModelLoadingGet = null;
         viewModelOnSearchCancelClick = null;
      }

      if ((dirtyFlags & 3104L) != 0L) {
         TextViewBindingAdapter.setText(this.searchEditText, viewModelTypedText);
      }

      // Attached only on a full rebind; the before, on and after callbacks are null, so only the
      // inverse listener hears text changes.
      if ((dirtyFlags & 2048L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, this.searchEditTextandroidTextAttrChanged);
      }

      if ((dirtyFlags & 2144L) != 0L) {
         ViewBindingAdapter.setPaddingLeft(this.giphyGridView, giphyGridViewAndroidPadding);
         ViewBindingAdapter.setPaddingRight(this.giphyGridView, giphyGridViewAndroidPadding);
      }

      if ((dirtyFlags & 2592L) != 0L) {
         BindingAdaptersKt.bindVisibility(this.giphyGridView, viewModelShouldShowGiphyViewGet);
      }

      // One mask feeds three views: the grid callback, the search icon's click handler and the
      // close icon's click handler.
      if ((dirtyFlags & 2080L) != 0L) {
         BindingAdaptersKt.setGiphyCallback(this.giphyGridView, viewModelGiphyCallback);
         BindingAdaptersKt.setOnClick(this.searchIconImageView, viewModelOnSearchBackClick);
         BindingAdaptersKt.setOnClick(this.tabCloseImageView, viewModelOnSearchCancelClick);
      }

      if ((dirtyFlags & 2081L) != 0L) {
         BindingAdaptersKt.bindVisibility(this.searchIconImageView, viewModelShouldShowSearchBackGet);
      }

      if ((dirtyFlags & 2208L) != 0L) {
         BindingAdaptersKt.bindVisibility(this.tabCloseImageView, viewModelShowCloseFieldGet);
      }

      if ((dirtyFlags & 2336L) != 0L) {
         BindingAdaptersKt.bindVisibility(this.searchView, viewModelShouldShowSearchGet);
         BindingAdaptersKt.bindVisibility(this.topSearchLayout, viewModelShouldShowSearchGet);
      }

      if ((dirtyFlags & 2088L) != 0L) {
         BindingAdaptersKt.bindVisibility(this.mboundView10, viewModelLoadingGet);
      }

      if ((dirtyFlags & 2084L) != 0L) {
         BindingAdaptersKt.bindVisibility(this.mboundView8, viewModelShouldShowEmptyStateGet);
      }

      if ((dirtyFlags & 2096L) != 0L) {
         BindingAdaptersKt.bindVisibility(this.mboundView9, viewModelShouldShowRecentEmptyStateGet);
      }

      // Mask 2082 = 2048 + 32 + 2 drives the tab layout's visibility.
      if ((dirtyFlags & 2082L) != 0L) {
         BindingAdaptersKt.bindVisibility(this.tabLayout, viewModelShouldShowSearchTagsGet);
      }

   }

   static {
      viewIdMap.put(2131364110, 11);
      viewIdMap.put(com.alralin.commons.R.id.barrier, 12);
      viewIdMap.put(com.alralin.commons.R.id.guideline, 13);
      viewIdMap.put(2131362117, 14);
   }
}
