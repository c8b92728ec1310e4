package com.app.dream11.chat.chatlist;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.garmeza.design.textview.D11TextView;

import common.ItemListAdapter;
import common.ProfileRecommendationItemVM;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.RecommendedProfilePageVM;

/**
 * Binding of chat_list_suggested_people (ChatListSuggestedPeopleComponent's layout, variable 11,
 * data): the title (shown once profiles arrive), "view all", the cards (adapter_chat_list_suggested_people,
 * one per profile, variable 53) and the find-contacts band.
 */
public class ChatListSuggestedPeopleBinding extends ViewDataBinding {
    private final D11TextView title;
    private final D11TextView viewAll;
    private final RecyclerView list;
    private final D11TextView findContacts;
    private final ItemListAdapter<ProfileRecommendationItemVM> adapter = new ItemListAdapter<>();
    private RecommendedProfilePageVM data;
    private long dirtyFlags = -1L;

    public ChatListSuggestedPeopleBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, null));
    }

    private ChatListSuggestedPeopleBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 3);
        title = (D11TextView) views[1];
        viewAll = (D11TextView) views[2];
        list = (RecyclerView) views[3];
        findContacts = (D11TextView) views[4];
        ((View) views[0]).setTag(null);
        title.setTag(null);
        viewAll.setTag(null);
        list.setTag(null);
        findContacts.setTag(null);
        list.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        adapter.setItemBinding(ItemBinding.<ProfileRecommendationItemVM>of(53, R.layout.adapter_chat_list_suggested_people));
        list.setAdapter(adapter);
        viewAll.setOnClickListener(v -> {
            if (data != null) data.onViewAllClicked();
        });
        findContacts.setOnClickListener(v -> {
            if (data != null) data.onFindContactsClicked();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 11) {
            return false;
        }
        data = (RecommendedProfilePageVM) value;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        RecommendedProfilePageVM vm = data;
        updateRegistration(0, vm != null ? vm.getTitle() : null);
        updateRegistration(1, vm != null ? vm.getShowTitle() : null);
        updateRegistration(2, vm != null ? vm.getShowFindContacts() : null);
        boolean shown = vm != null && vm.getShowTitle().get();
        title.setText(vm != null ? vm.getTitle().get() : null);
        title.setVisibility(shown ? View.VISIBLE : View.GONE);
        viewAll.setVisibility(shown ? View.VISIBLE : View.GONE);
        findContacts.setVisibility(vm != null && vm.getShowFindContacts().get() ? View.VISIBLE : View.GONE);
        if (vm != null) {
            adapter.setItems(vm.getItems());
        }
    }
}
