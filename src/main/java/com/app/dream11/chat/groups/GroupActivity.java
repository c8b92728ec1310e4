/*
 * Activity that sets its status bar and toolbar colours when created, keeps soft-input hiding off,
 * and maps the toolbar home button to back navigation.
 */
package com.app.dream11.chat.groups;

import android.os.Bundle;
import android.view.MenuItem;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;

import kotlin.jvm.internal.Intrinsics;

public final class GroupActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarColor(2131099884);
    setToolbarBackgroundColor(2131099824);
  }

  @Override
  public boolean shouldHideSoftInput() {
    return false;
  }

  @Override
  public boolean handleFlowState(FlowState flowState) {
    Intrinsics.checkNotNullParameter(flowState, "flowState");
    // Only a non-null check is added before delegating, so flow-state handling stays entirely in
    // BaseActivity.
    return super.handleFlowState(flowState);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Only the home/up item is handled here; any other item returns false and is left unhandled.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return false;
  }
}
