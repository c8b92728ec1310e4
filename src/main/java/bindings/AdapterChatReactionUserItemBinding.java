package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import o.ImageLoadingUtils;
import o.ChatReactionUserItemBinding;

/**
 * Binding of adapter_chat_reaction_user_item (a reactions sheet page's row), in the generated
 * shape: variable vm (92) is the row's ChatReactionUserItemVM; the Message and Tap-to-remove
 * buttons and a tap on the row go to its handlers.
 */
public class AdapterChatReactionUserItemBinding extends ChatReactionUserItemBinding {
    private boolean dirty = true;

    public AdapterChatReactionUserItemBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, null, null));
    }

    private AdapterChatReactionUserItemBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (CircularImageView) views[1], (D11Button) views[5], (D11Button) views[6],
                (ImageView) views[4], (D11TextView) views[2], (D11TextView) views[3]);
        for (Object v : views) {
            if (v != null) ((View) v).setTag(null);
        }
        setRootTag(view);
        primaryButton.setOnClickListener(v -> { if (viewModel != null) viewModel.getMessageButtonClickHandler().invoke(); });
        secondaryButton.setOnClickListener(v -> { if (viewModel != null) viewModel.getTapToRemoveClick().invoke(); });
        view.setOnClickListener(v -> { if (viewModel != null) viewModel.getProfileClick().invoke(); });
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
        if (variableId != 92) return false;
        viewModel = (ChatReactionUserItemVM) value;
        notifyPropertyChanged(92);
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirty = false; }
        ChatReactionUserItemVM vm = viewModel;
        if (vm == null) return;
        ImageLoadingUtils.displayImage(avatar, vm.getProfilePicUrl(), null, null);
        nameText.setText(vm.getTeamNameText());
        timeText.setText(vm.getName());
        BindingAdaptersKt.bindVisibility(timeText, vm.getNameVisibility());
        if (vm.getReactionDrawable() != null) BindingAdaptersKt.setDrawableResource(icon, vm.getReactionDrawable());
        BindingAdaptersKt.bindVisibility(icon, vm.getReactionVisibility());
        BindingAdaptersKt.bindVisibility(primaryButton, vm.getMessageCTAVisibility());
        BindingAdaptersKt.bindVisibility(secondaryButton, vm.getTapToRemoveVisibility());
    }
}
