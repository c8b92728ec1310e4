package com.app.dream11.chat.groups;

import androidx.databinding.BaseObservable;

/**
 * One row of the create-group bottom sheet's sections (GroupSection); a tap on the row goes to
 * its handler.
 */
public class GroupBottomSheetItemVM extends BaseObservable {
    private final Handler handler;

    public GroupBottomSheetItemVM(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }

    public interface Handler {
        void onItemClicked(GroupBottomSheetItemVM item);
    }
}
