package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

import app.RequestCenterCarouselViewModel;
import common.BindingAdaptersKt;

/**
 * Binding of component_pending_request_bar (PendingRequestBarComponent), in the generated shape:
 * variable data (11) is the page model; the bar shows the request count while there are requests
 * and a tap calls the model's listener (the request center).
 */
public class ComponentPendingRequestBarBinding extends ViewDataBinding {
    public final D11TextView barText;
    protected RequestCenterCarouselViewModel data;
    private boolean dirty = true;

    public ComponentPendingRequestBarBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private ComponentPendingRequestBarBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 2);
        barText = (D11TextView) views[1];
        barText.setTag(null);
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
        updateRegistration(0, vm == null ? null : vm.getCountText());
        updateRegistration(1, vm == null ? null : vm.getShow_carousel());
        if (vm == null) return;
        barText.setText(vm.getCountText().get());
        BindingAdaptersKt.bindVisibility(getRoot(), vm.getShow_carousel().get());
    }
}
