package com.app.dream11.chat.ui;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.dream11.BR;

/**
 * Loading state of a paged list's edge (older or newer page being fetched). The pagination
 * footer's progress bar is bound to it and shows while it is loading.
 */
public class PaginationVM extends BaseObservable {
    private boolean loading;

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }
}
