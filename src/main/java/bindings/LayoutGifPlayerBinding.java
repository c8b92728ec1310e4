package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.databinding.RxObservableField;
import com.giphy.sdk.ui.views.GifView;

import common.BindingAdaptersKt;
import common.GifMessageItem;

/**
 * Binding of layout_gif_player, the GIF of a chat GIF row, included by the own and other GIF rows' bindings
 * (o/ChatMessageItemBinding, o/AdapterChatMessageOtherGifMediaMessageBindingImpl), which hand it variable gifPlayerView (22), the row's
 * ChatMessageVM.getGifMediaVM(). Written from them and that variable's type, common.GifMessageItem: the GIF by its
 * id at the item's height (its index), playing while its play state is on, the paused overlay while it is visible,
 * and the item's touches (a tap toggles play).
 */
public class LayoutGifPlayerBinding extends ViewDataBinding {
    public final GifView gifView;
    public final View pausedOverlay;
    protected GifMessageItem gifPlayerView;
    // Bit 1: play state changed, 2: overlay changed, 4: item set, 8: full rebind.
    private long mDirtyFlags = -1L;

    public LayoutGifPlayerBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private LayoutGifPlayerBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 2);
        ((View) views[0]).setTag(null);
        gifView = (GifView) views[1];
        gifView.setTag(null);
        pausedOverlay = (View) views[2];
        pausedOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 22) return false;
        setGifPlayerView((GifMessageItem) variable);
        return true;
    }

    public void setGifPlayerView(GifMessageItem gifPlayerView) {
        this.gifPlayerView = gifPlayerView;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GifMessageItem item = gifPlayerView;
        if ((dirtyFlags & 12L) != 0) {
            BindingAdaptersKt.setGifMedia(gifView, item != null ? item.getGifId() : null, null, item != null ? item.getGifMediaListener() : null);
            BindingAdaptersKt.setCalculatedHeight(gifView, item != null ? item.getIndex() : -1);
            BindingAdaptersKt.setChatMessageViewTouchListener(gifView, item != null ? item.getTouchListener() : null);
        }
        if ((dirtyFlags & 13L) != 0) {
            RxObservableField<Boolean> playing = item != null ? item.getPlayPauseState() : null;
            updateRegistration(0, playing);
            BindingAdaptersKt.setGifPlay(gifView, safeUnbox(playing != null ? playing.get() : null));
        }
        if ((dirtyFlags & 14L) != 0) {
            RxObservableField<Boolean> overlay = item != null ? item.getOverlayVisible() : null;
            updateRegistration(1, overlay);
            BindingAdaptersKt.bindVisibility(pausedOverlay, overlay != null ? overlay.get() : null);
        }
    }
}
