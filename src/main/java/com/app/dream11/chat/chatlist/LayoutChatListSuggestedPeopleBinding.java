package com.app.dream11.chat.chatlist;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_chat_list_suggested_people (the chat list's suggested-people row, variable 53,
 * ChatListSuggestedPeopleVM): hands the component the row's callback, the source "chat_list", the
 * list's size and the find-contacts flag, and asks it to fetch its profiles.
 */
public class LayoutChatListSuggestedPeopleBinding extends ViewDataBinding {
    private final ChatListSuggestedPeopleComponent component;
    private ChatListSuggestedPeopleVM vm;
    private long dirtyFlags = -1L;

    public LayoutChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 2);
        component = (ChatListSuggestedPeopleComponent) views[1];
        ((View) views[0]).setTag(null);
        component.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 53) {
            return false;
        }
        vm = (ChatListSuggestedPeopleVM) value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
        ChatListSuggestedPeopleVM vm = this.vm;
        updateRegistration(0, vm != null ? vm.getChatListSize() : null);
        updateRegistration(1, vm != null ? vm.getShouldShowFindContacts() : null);
        if (vm == null) {
            return;
        }
        ChatListSuggestedPeopleComponentKt.setRecommenededProfile(component, vm, true, "chat_list", vm.getChatListSize().get());
        ChatListSuggestedPeopleComponentKt.setFindContactVisibility(component, vm.getShouldShowFindContacts().get());
    }
}
