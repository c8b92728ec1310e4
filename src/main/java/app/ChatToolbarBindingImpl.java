/*
 * Binds a chat toolbar layout to a ChatToolbarVM: title, subtitle, profile picture, menu and
 * minimize button visibility, the root click action, and back, menu and minimize clicks. Each
 * pending change is a bit in mDirtyFlags: the five observed fields use 0x1 to 0x10, a new view
 * model sets 0x20, and a full refresh sets 0x40. executeBindings later reads only the view model
 * values whose masks are dirty and pushes them to the views. Observable fields report changes
 * through onFieldChange, which sets their bit, while setToolbarVm and invalidateAll set theirs and
 * request a rebind. Button clicks go through BindingClickListener source ids to onBindingClick,
 * which looks up the view model's handler at click time.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import o.ImageLoadingUtils;
import o.ChatToolbarBinding;
import common.BindingAdaptersKt;
import common.BindingClickListener;

public class ChatToolbarBindingImpl extends ChatToolbarBinding implements BindingClickListener.Listener {

    /**
     * The null tables tell mapBindings there are no included layouts and no views mapped by id
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;


    private final LinearLayout rootLayout;

    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback46;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with just 0x40,
     * which every read mask includes, so the first executeBindings refreshes everything.
     */
    private long mDirtyFlags = -1L;

    public ChatToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects seven views into an array, and the private constructor casts them
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private ChatToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching updateRegistration ids 0 to 4. Array
        // indexes: 0 root, 1 back, 2 profile image, 3 title, 4 subtitle, 5 minimize, 6 menu.
        super(bindingComponent, root, 5,
                (D11TextView) bindings[4],
                (CircularImageView) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (D11TextView) bindings[3]
        );
        // The views' tags are cleared once each view is held in a field, and the root then gets
        // the binding's own tag through setRootTag.
        this.subtitleText.setTag(null);
        this.profileImage.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.minimizeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback45 = new BindingClickListener(this, 3);
        // Source ids 1, 2 and 3 select back, minimize and menu in onBindingClick. The listeners
        // are created once here and attached in executeBindings.
        this.mCallback44 = new BindingClickListener(this, 1);
        this.mCallback46 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the id of the toolbar view model variable
        if (7 == variableId) {
            setToolbarVm((ChatToolbarVM) variable);
        } else {
            // Other ids return false so the caller knows this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarVm(ChatToolbarVM ToolbarVm) {
        this.mToolbarVm = ToolbarVm;
        synchronized (this) {
            // Bit 0x20 is part of every view-model read mask, so a new view model re-reads all
            // five fields and the onClick action.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId n is both the updateRegistration slot and the dirty bit 1 << n. For
        // example, chatTitle is 1, so its change sets 0x2.
        switch (localFieldId) {
            case _isMinimizeButtonVisible:
                return onMinimizeButtonVisibleChange(fieldId);
            case _chatTitle:
                return onChatTitleChange(fieldId);
            case _showMenuIcon:
                return onShowMenuIconChange(fieldId);
            case _chatPic:
                return onChatPicChange(fieldId);
            case _subtitle:
                return onSubtitleChange(fieldId);
        }
        return false;
    }

    private boolean onMinimizeButtonVisibleChange(int fieldId) {
        // fieldId 0 means the observable as a whole changed. Other property ids are ignored and
        // return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChatTitleChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowMenuIconChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChatPicChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change arriving during binding
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatToolbarVM ToolbarVm = mToolbarVm;
        java.lang.Boolean ToolbarVmIsMinimizeButtonVisible = null;
        java.lang.String ToolbarVmChatTitle = null;
        java.lang.Boolean ToolbarVmShowMenuIcon = null;
        java.lang.String ToolbarVmChatPic = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> ToolbarVmOnClick = null;
        java.lang.String ToolbarVmSubtitle = null;

        // 0x7f covers all seven bits, so any dirty flag enters the read phase. When the flags are
        // zero, nothing is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 covers a full refresh, a new view model, or a change to the minimize visibility
            // field.
            if (((dirtyFlags & 0x61L) != 0)) {
                ObservableField<Boolean> minimizeButtonVisible = null;

                    if (ToolbarVm != null) {
                        // read toolbarVm.isMinimizeButtonVisible
                        minimizeButtonVisible = ToolbarVm.isMinimizeButtonVisible();
                    }
                // Registering slot 0 swaps the observed field. When the view model is null, null
                // is passed, which drops the old observation, and the value stays null.
                updateRegistration(0, minimizeButtonVisible);


                if (minimizeButtonVisible != null) {
                    // read toolbarVm.isMinimizeButtonVisible.get()
                    ToolbarVmIsMinimizeButtonVisible = minimizeButtonVisible.get();
                }
            }
            // onClick is not observable, so it is re-read only on a new view model or a full
            // refresh (0x60).
            if (((dirtyFlags & 0x60L) != 0)) {



                    if (ToolbarVm != null) {
                        // read toolbarVm.onClick
                        ToolbarVmOnClick = ToolbarVm.getOnClick();
                    }
            }
            // Trace: a chat title change sets 0x2. Since 0x2 & 0x62 is nonzero, only this block
            // and the titleText update below run.
            if (((dirtyFlags & 0x62L) != 0)) {
                ObservableField<String> chatTitle = null;

                    if (ToolbarVm != null) {
                        // read toolbarVm.chatTitle
                        chatTitle = ToolbarVm.getChatTitle();
                    }
                updateRegistration(1, chatTitle);


                if (chatTitle != null) {
                    // read toolbarVm.chatTitle.get()
                    ToolbarVmChatTitle = chatTitle.get();
                }
            }
            if (((dirtyFlags & 0x64L) != 0)) {
                ObservableField<Boolean> showMenuIcon = null;

                    if (ToolbarVm != null) {
                        // read toolbarVm.showMenuIcon
                        showMenuIcon = ToolbarVm.getShowMenuIcon();
                    }
                updateRegistration(2, showMenuIcon);


                if (showMenuIcon != null) {
                    // read toolbarVm.showMenuIcon.get()
                    ToolbarVmShowMenuIcon = showMenuIcon.get();
                }
            }
            if (((dirtyFlags & 0x68L) != 0)) {
                ObservableField<String> chatPic = null;

                    if (ToolbarVm != null) {
                        // read toolbarVm.chatPic
                        chatPic = ToolbarVm.getChatPic();
                    }
                updateRegistration(3, chatPic);


                if (chatPic != null) {
                    // read toolbarVm.chatPic.get()
                    ToolbarVmChatPic = chatPic.get();
                }
            }
            if (((dirtyFlags & 0x70L) != 0)) {
                ObservableField<String> subtitle = null;

                    if (ToolbarVm != null) {
                        // read toolbarVm.subtitle

                        subtitle = ToolbarVm.getSubtitle();
                    }
                updateRegistration(4, subtitle);


                if (subtitle != null) {
                    // read toolbarVm.subtitle.get()
                    ToolbarVmSubtitle = subtitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, ToolbarVmSubtitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The default one-to-one profile drawable is passed alongside the picture URL, which
            // may be null when the view model or field is missing.
            ImageLoadingUtils.displayImage(this.profileImage, ToolbarVmChatPic, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), null);
        }
        // Listeners are attached only on a full refresh. They read mToolbarVm at click time, so a
        // new view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backButton.setOnClickListener(this.mCallback44);
            this.menuButton.setOnClickListener(this.mCallback45);
            this.minimizeButton.setOnClickListener(this.mCallback46);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdaptersKt.bindVisibility(this.menuButton, ToolbarVmShowMenuIcon);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdaptersKt.bindVisibility(this.minimizeButton, ToolbarVmIsMinimizeButtonVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdaptersKt.setOnClick(this.rootLayout, ToolbarVmOnClick);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ToolbarVmChatTitle);
        }
    }

    // callback impls
    @Override
    public final void onBindingClick(int sourceId, View view) {
        // toolbarVm
        ChatToolbarVM ToolbarVm = mToolbarVm;
        // toolbarVm != null
        boolean ToolbarVmJavaLangObjectNull = false;

        // The view model and its handler are read at click time; if either is null, the click does
        // nothing.
        switch (sourceId) {
            case 3: {
                // toolbarVm != null
                ToolbarVmJavaLangObjectNull = (ToolbarVm) != (null);
                if (ToolbarVmJavaLangObjectNull) {
                    ChatToolbarVM.Handler handler = ToolbarVm.getHandler();
                    if (handler != null) {
                        handler.onMenuItemClicked();
                    }
                }
                break;
            }
            case 1: {
                // toolbarVm != null
                ToolbarVmJavaLangObjectNull = (ToolbarVm) != (null);
                if (ToolbarVmJavaLangObjectNull) {
                    ChatToolbarVM.Handler handler = ToolbarVm.getHandler();
                    if (handler != null) {
                        handler.onBackClicked();
                    }
                }
                break;
            }
            case 2: {
                // toolbarVm != null
                ToolbarVmJavaLangObjectNull = (ToolbarVm) != (null);
                if (ToolbarVmJavaLangObjectNull) {
                    ChatToolbarVM.Handler handler = ToolbarVm.getHandler();
                    if (handler != null) {
                        handler.onMinimizeClick();
                    }
                }
                break;
            }
        }
    }
    // local ids of the observed view model fields
    private static final int _isMinimizeButtonVisible = 0;
    private static final int _chatTitle = 1;
    private static final int _showMenuIcon = 2;
    private static final int _chatPic = 3;
    private static final int _subtitle = 4;

}
