package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

import app.RequestCenterCarouselViewModel;
import common.BindingAdaptersKt;

/**
 * Binding of component_pending_request_icon (PendingRequestIconComponent), in the generated shape:
 * variable data (11) is the page model; the badge shows the count (99+ above 99) while there are requests
 * and a tap calls the model's listener (the request center).
 */
public class ComponentPendingRequestIconBinding extends ViewDataBinding {
    public final D11TextView badgeText;
    protected RequestCenterCarouselViewModel data;
    private boolean dirty = true;

    public ComponentPendingRequestIconBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private ComponentPendingRequestIconBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 2);
        badgeText = (D11TextView) views[1];
        badgeText.setTag(null);
        ((View) views[0]).setTag(null);
        setRootTag(view);
        view.setOnClickListener(v -> { if (data != null) data.getListener().invoke(); });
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
        if (variableId != 11) return false;
        data = (RequestCenterCarouselViewModel) value;
        notifyPropertyChanged(11);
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
        RequestCenterCarouselViewModel vm = data;
        updateRegistration(0, vm == null ? null : vm.getHeaderText());
        updateRegistration(1, vm == null ? null : vm.getShow_carousel());
        if (vm == null) return;
        badgeText.setText(vm.getHeaderText().get());
        BindingAdaptersKt.bindVisibility(badgeText, vm.getShow_carousel().get());
    }
}
