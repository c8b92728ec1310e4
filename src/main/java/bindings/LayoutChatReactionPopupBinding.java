package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The reaction overlay's layout (chat/reaction/ChatReactionOverlayView): no views or variables bound. */
public class LayoutChatReactionPopupBinding extends ViewDataBinding {

    public LayoutChatReactionPopupBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        view.setTag(null);
        setRootTag(view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
