/*
 * Refuses every text action mode. Creation and preparation return false, so the system aborts the
 * mode and no cut, copy or paste menu appears, and item clicks are never handled.
 */
package com.alralin.ui.commons;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Empty implementation of {@link ActionMode.Callback}
 * to prevent any system actions for text manipulations.
 */
public final class SecureActionModeCallback implements ActionMode.Callback {
    /**
     * Package-private, so only classes in this package, such as the secure edit text, can create
     * it.
     */
    SecureActionModeCallback() {
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Each callback throws on a null argument through the Kotlin checks before returning.
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(item, "item");
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
    }
}
