/*
 * Provides the ActionMode.Callback that DPayEditText installs in setupView. Because
 * onCreateActionMode returns false, the framework abandons the action mode, so no selection
 * toolbar appears. Together with long-click and text selection being turned off, this keeps the
 * card field free of clipboard actions.
 */
package com.alralin.widgets;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

// Suppresses the text selection menu (copy, cut, paste)
public final class DPayEditTextActionModeCallback
        implements ActionMode.Callback {
    /**
     * Package-private, so only code in this package, such as DPayEditText, creates it.
     */
    DPayEditTextActionModeCallback() {
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode,
                "actionMode");
        Intrinsics.checkNotNullParameter(menu,
                "menu");
        return false;
    }

    /**
     * Never reached in practice once creation is refused, but it also returns false, so nothing is
     * changed if it is called.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode,
                "actionMode");
        Intrinsics.checkNotNullParameter(menu,
                "menu");
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        Intrinsics.checkNotNullParameter(actionMode,
                "actionMode");
        Intrinsics.checkNotNullParameter(item,
                "item");
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode,
                "actionMode");
    }
}
