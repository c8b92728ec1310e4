package common;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import o.ImageLoadingUtils;

/**
 * Binding of adapter_pending_request_carousal_item, in the generated shape: variable itemVm (41)
 * is a request card; a tap on the card opens the DM, the tick accepts, the cross rejects.
 */
public class FollowItemBindingImpl extends FollowItemBinding {
    private boolean dirty = true;

    public FollowItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, null, null));
    }

    private FollowItemBindingImpl(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 1, (CircularImageView) views[1], (android.widget.FrameLayout) views[0], (android.widget.ImageView) views[5],
                (android.widget.ImageView) views[6], (D11TextView) views[2], (D11TextView) views[3], (D11TextView) views[4]);
        for (Object each : views) ((View) each).setTag(null);
        setRootTag(view);
        container.setOnClickListener(v -> { if (viewModel != null) viewModel.getRequestClick().invoke(); });
        iconView.setOnClickListener(v -> { if (viewModel != null) viewModel.getRequestAcceptClick().invoke(); });
        closeIcon.setOnClickListener(v -> { if (viewModel != null) viewModel.getRequestRejectClick().invoke(); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return dirty; }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 41) return false;
        viewModel = (RequestCenterItemVM) value;
        updateRegistration(0, viewModel);
        notifyPropertyChanged(41);
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { dirty = true; }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirty = false; }
        RequestCenterItemVM item = viewModel;
        if (item == null) return;
        ImageLoadingUtils.loadImage(item.getCoverPic(), avatarImage);
        avatarImage.setContentDescription(item.getProfileContentDescription());
        container.setContentDescription(item.getCardContentDescription());
        titleText.setText(item.getGroupName());
        subtitleText.setText(item.getLastMessageText());
        badgeText.setText(item.getLastMessageTime());
    }
}
