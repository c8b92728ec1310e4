package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.design.textview.D11TextView;

import app.RequestCenterCarouselViewModel;
import common.BindingAdaptersKt;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding of component_chat_request_carousal (PendingRequestCarousalComponent), in the generated
 * shape: variable obj (53) is the carousel's page model. The count line, "View all" (shown above
 * five requests; a tap calls the model's listener, which opens the request center) and the cards
 * (the first five requests, laid out once the request selection allows) show while requests wait.
 */
public class ComponentChatRequestCarousalBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final D11TextView countView;
    public final D11TextView viewAllView;
    public final RecyclerView requestList;
    protected RequestCenterCarouselViewModel obj;
    private boolean dirty = true;

    public ComponentChatRequestCarousalBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, null));
    }

    private ComponentChatRequestCarousalBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 6);
        root = (LinearLayout) views[0];
        countView = (D11TextView) views[1];
        viewAllView = (D11TextView) views[2];
        requestList = (RecyclerView) views[3];
        for (Object each : views) ((View) each).setTag(null);
        setRootTag(view);
        viewAllView.setOnClickListener(v -> { if (obj != null) obj.getListener().invoke(); });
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
        if (variableId != 53) return false;
        obj = (RequestCenterCarouselViewModel) value;
        notifyPropertyChanged(53);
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
        RequestCenterCarouselViewModel vm = obj;
        updateRegistration(0, vm == null ? null : vm.getCountText());
        updateRegistration(1, vm == null ? null : vm.getFormattedCount());
        updateRegistration(2, vm == null ? null : vm.getMoreItemsVisible());
        updateRegistration(3, vm == null ? null : vm.getHasMoreItems());
        updateRegistration(4, vm == null ? null : vm.getShowItemsNow());
        updateRegistration(5, vm == null ? null : vm.getCarouselItems());
        if (vm == null) return;
        countView.setText(vm.getCountText().get());
        viewAllView.setText(vm.getFormattedCount().get());
        BindingAdaptersKt.bindVisibility(viewAllView, vm.getMoreItemsVisible().get());
        BindingAdaptersKt.bindVisibility(root, vm.getHasMoreItems().get());
        BindingAdaptersKt.bindVisibility(requestList, vm.getShowItemsNow().get());
        BindingRecyclerViewAdapters.setAdapter(requestList, vm.itemBinding(), vm.getCarouselItems(), null, null, null, null);
        BindingAdaptersKt.setSpacingItemDecoration(requestList, (kotlin.jvm.functions.Function2) vm.getGridPosition());
    }
}
