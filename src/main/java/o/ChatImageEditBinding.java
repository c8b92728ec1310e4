/*
 * Binds an image-edit chat screen layout to an EditChatImageVM, showing a title, a preview image
 * loaded from the model's image path, a message field, and cancel, rotate and send buttons.
 * Setting the view model registers it as observed field 0. Its property changes then arrive in
 * onFieldChange, set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose mask matches. Text typed into the message
 * field flows back through textInverseBinding into setTypedMessage, and button clicks pass through
 * BindingClickListener into onBindingClick, which forwards them to the model's ImageEditHandler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.chat.ImageEditHandler;
import com.app.dream11Pro.R;
import common.BindingClickListener;

public class ChatImageEditBinding extends EditChatImageBinding implements BindingClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have IDs but no binding expressions; mapBindings places them at indexes 7 to 10,
     * after the seven tagged views at indexes 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds;


    /**
     * Each click listener wraps this binding with a source id (1 cancel, 2 rotate, 3 send) that
     * onBindingClick switches on.
     */
    private final View.OnClickListener clickCancelListener;


    private final View.OnClickListener clickRotateListener;


    private final View.OnClickListener clickSendListener;
    // 0x1 viewModel, 0x2 title, 0x4 showTitle, 0x8 imagePath, 0x10 typedMessage,
    // 0x20 fileSendingEnabled, 0x40 listeners and text watcher
    private long mDirtyFlags = -1;


    /**
     * This is the inverse half of the two-way message binding: it runs when the edit text changes
     * and copies the current text into the view model. With no view model set, the typed text is
     * kept only in the view.
     */
    private InverseBindingListener textInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.typedMessage
            String typedMessageGet = TextViewBindingAdapter.getTextString(messageEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditChatImageVM viewModel = ChatImageEditBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setTypedMessage(typedMessageGet);
            }
        }
    };


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.rl_main_layout, 8);
        sViewsWithIds.put(R.id.align_text, 9);
        sViewsWithIds.put(R.id.align_image, 10);
    }


    public ChatImageEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an 11-slot array, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }


    private ChatImageEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks: only the view model, at
        // local id 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (com.app.dream11.ui.CustomEditTextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (com.garmeza.design.textview.D11TextView) bindings[2]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.cancelButton.setTag(null);
        this.messageEditText.setTag(null);
        this.rotateButton.setTag(null);
        this.imagePreview.setTag(null);
        this.sendButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
// listeners
        clickSendListener = new BindingClickListener(this,3);
        clickCancelListener = new BindingClickListener(this,1);
        clickRotateListener = new BindingClickListener(this,2);
        // Schedules the first full bind, so the views get their listeners and view-model values
        // without waiting for a property change.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, yet every mask in executeBindings (0x61, 0x43, 0x51, 0x49, 0x45)
            // contains it. A full invalidation therefore refreshes every view and reattaches the
            // listeners; for example, 0x40 & 0x43 = 0x40, which is not zero.
            mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; the lock is the same one
            // every writer of mDirtyFlags takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 53 is the id this class treats as viewModel, the same id passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows this layout has no
        // such variable.
        if (53 == variableId) {
            setViewModel((EditChatImageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setViewModel(EditChatImageVM ViewModel) {
        // Registering at local field 0 attaches a property listener to the model, so its later
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 alone matches every view-model mask, so the next bind rereads all
            // properties. With a null model, title, message and image path bind as null, showTitle
            // as false (title GONE), and the send button shows the disabled icon and is not
            // clickable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, exists; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return updateFieldDirty(fieldId);
        }
        return false;
    }


    /**
     * Maps a property id from the view model to its dirty bit. Returning true signals that a
     * rebind is needed; unknown ids return false and trigger none.
     */
    private boolean updateFieldDirty(int fieldId) {
        // Id 0 stands for all properties, so it sets 0x1, which every view-model mask in
        // executeBindings contains.
        if (fieldId == 0) {
            // all properties
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 83) {
            // title
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 74) {
            // showTitle
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 31) {
            // imagePath
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 84) {
            // typedMessage
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 20) {
            // fileSendingEnabled
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable sendButtonAndroidDrawableDrawableStartJavaLangObjectNullAndroidDrawableDrawableStartViewViewGetContextSendButtonAndroidGraphicsDrawableDrawableAndroidDrawableDrawableEndJavaLangObjectNullAndroidDrawableDrawableEndViewViewGetContextSendButtonAndroidGraphicsDrawableDrawableViewModelFileSendingEnabled = null;
        // viewModel.isFileSendingEnabled()
        boolean viewModelIsFileSendingEnabled = false;
        // viewModel.showTitle ? View.VISIBLE : View.GONE
        int viewModelShowTitleAndroidViewViewVISIBLEAndroidViewViewGONE2 = 0;
        // viewModel.title
        java.lang.String viewModelTitle = null;
        // viewModel.imagePath
        java.lang.String viewModelImagePath1 = null;
        // viewModel
        EditChatImageVM viewModel = ChatImageEditBinding.this.viewModel;
        // viewModel.typedMessage
        java.lang.String viewModelTypedMessage1 = null;
        // viewModel.showTitle
        boolean viewModelShowTitle1 = false;
        // viewModel.isFileSendingEnabled() ? @drawable/ic_vector_circular_send_black : @drawable/ic_vector_send_disabled
        int viewModelIsFileSendingEnabledAndroidDrawableSendBlackAndroidDrawableSendDisabled = 0;

        // 0x7f covers all seven tracked bits; with none set, nothing is read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the property's own bit plus 0x1 (new model) and 0x40 (full
            // invalidation); for the send button, 0x20 | 0x1 | 0x40 = 0x61.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFileSendingEnabled()
                    viewModelIsFileSendingEnabled = viewModel.isFileSendingEnabled();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelIsFileSendingEnabled) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isFileSendingEnabled() ? @drawable/ic_vector_circular_send_black : @drawable/ic_vector_send_disabled
                viewModelIsFileSendingEnabledAndroidDrawableSendBlackAndroidDrawableSendDisabled = ((viewModelIsFileSendingEnabled) ? (R.drawable.ic_vector_circular_send_black) : (R.drawable.ic_vector_send_disabled));

                // Resolves the chosen drawable resource against the send button's context through
                // AppCompatResources.
                sendButtonAndroidDrawableDrawableStartJavaLangObjectNullAndroidDrawableDrawableStartViewViewGetContextSendButtonAndroidGraphicsDrawableDrawableAndroidDrawableDrawableEndJavaLangObjectNullAndroidDrawableDrawableEndViewViewGetContextSendButtonAndroidGraphicsDrawableDrawableViewModelFileSendingEnabled = AppCompatResources.getDrawable(sendButton.getContext(), viewModelIsFileSendingEnabledAndroidDrawableSendBlackAndroidDrawableSendDisabled);
            }
            // For example, a title change alone gives 0x2 & 0x43 = 0x2, so only the title is
            // reread, while 0x2 & 0x45 = 0 leaves its visibility untouched.
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.typedMessage
                    viewModelTypedMessage1 = viewModel.getTypedMessage();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imagePath
                    viewModelImagePath1 = viewModel.getImagePath();
                }
            }
            // A false showTitle maps to View.GONE rather than INVISIBLE, so a hidden title gives
            // up its space in the layout.
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTitle
                    viewModelShowTitle1 = viewModel.getShowTitle();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModelShowTitle1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.showTitle ? View.VISIBLE : View.GONE
                viewModelShowTitleAndroidViewViewVISIBLEAndroidViewViewGONE2 = ((viewModelShowTitle1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Listeners and the text watcher are set only on a full invalidation, since they do not
        // depend on any view-model value.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cancelButton.setOnClickListener(this.clickCancelListener);
            // Only the inverse-binding listener is passed, so every text edit calls
            // textInverseBinding.onChange.
            TextViewBindingAdapter.setTextWatcher(this.messageEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textInverseBinding);
            this.rotateButton.setOnClickListener(this.clickRotateListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.messageEditText, viewModelTypedMessage1);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The preview is reloaded only when the image path, the model or everything was
            // invalidated.
            ImageLoadingUtils.loadImage(viewModelImagePath1, this.imagePreview);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.sendButton, sendButtonAndroidDrawableDrawableStartJavaLangObjectNullAndroidDrawableDrawableStartViewViewGetContextSendButtonAndroidGraphicsDrawableDrawableAndroidDrawableDrawableEndJavaLangObjectNullAndroidDrawableDrawableEndViewViewGetContextSendButtonAndroidGraphicsDrawableDrawableViewModelFileSendingEnabled);
            // The third argument sets clickability: with file sending disabled, the send button
            // keeps its listener but ignores taps and shows the disabled icon.
            ViewBindingAdapter.setOnClick(this.sendButton, this.clickSendListener, viewModelIsFileSendingEnabled);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.titleText.setVisibility(viewModelShowTitleAndroidViewViewVISIBLEAndroidViewViewGONE2);
        }
    }
// Listener Stub Implementations
    @Override
    public final void onBindingClick(int sourceId , View callbackArg_0) {
        // The model and its handler are read at click time rather than cached; if either is null,
        // the click is ignored.
        switch (sourceId) {
            case 3: {
                // viewModel
                EditChatImageVM viewModel2 = ChatImageEditBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    // viewModel.getHandler()
                    ImageEditHandler viewModelGetHandler3 = viewModel2.getHandler();
                    // viewModel.getHandler() != null
                    boolean viewModelGetHandlerJavaLangObjectNull2 = (viewModelGetHandler3) != (null);
                    if (viewModelGetHandlerJavaLangObjectNull2) {

                        viewModelGetHandler3.onSendClick();
                    }
                }
                break;
            }
            case 1: {
                // viewModel
                EditChatImageVM viewModel1 = ChatImageEditBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.getHandler()
                    ImageEditHandler viewModelGetHandler = viewModel1.getHandler();
                    // viewModel.getHandler() != null
                    boolean viewModelGetHandlerJavaLangObjectNull = (viewModelGetHandler) != (null);
                    if (viewModelGetHandlerJavaLangObjectNull) {

                        viewModelGetHandler.onCancelClick();
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                EditChatImageVM viewModel = ChatImageEditBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.getHandler()
                    ImageEditHandler viewModelGetHandler1 = viewModel.getHandler();
                    // viewModel.getHandler() != null
                    boolean viewModelGetHandlerJavaLangObjectNull1 = (viewModelGetHandler1) != (null);
                    if (viewModelGetHandlerJavaLangObjectNull1) {

                        viewModelGetHandler1.onRotateClick();
                    }
                }
                break;
            }
        }
    }
}
