package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import o.PlayerPreviewBinding;

/**
 * Binding of component_chat_player_preview (one special player's row in a shared team's card, inflated by
 * BindingAdaptersKt.setSpecialPlayerListInChatCard), in the generated shape over its base
 * o.PlayerPreviewBinding: variable 53 is the row's PreviewPlayerInfo. The badge shows the player's role and the
 * label the name; the label shows only while shouldShowSubtitle is set, which the card clears before binding.
 */
public class ComponentChatPlayerPreviewBinding extends PlayerPreviewBinding {
    private long mDirtyFlags = -1L;

    public ComponentChatPlayerPreviewBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, null));
    }

    private ComponentChatPlayerPreviewBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (CircularTextView) views[1], (TeamPreviewImageView) views[2], (D11TextView) views[3]);
        ((View) views[0]).setTag(null);
        circularText.setTag(null);
        preview.setTag(null);
        label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setPlayerInfo(PreviewPlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 53) return false;
        setPlayerInfo((PreviewPlayerInfo) value);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        PreviewPlayerInfo info = playerInfo;
        circularText.setText(info == null ? null : info.getRoleName());
        label.setText(info == null ? null : info.getPlayerName());
        BindingAdaptersKt.bindVisibility(label, info != null && info.getShouldShowSubtitle());
    }
}
