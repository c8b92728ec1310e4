/*
 * Activity that hosts the chat image crop screen, keeps the toolbar hidden and maps flow states to
 * fragments.
 */
package com.app.dream11.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

public final class EditImageActivity extends BaseActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hideToolbar();
    setBlacktoolbar();
  }

  @Override public void onResume() {
    super.onResume();
    hideToolbar();
  }

  @Override
  public boolean handleFlowState(FlowState fs) {
    // Only CHAT_SHARE_CROP_IMAGE is shown here, tagged with its flow state string; any other
    // non-null state returns false without reaching the base class, which only ever receives null.
    if (fs != null) {
      BaseFragment fragment = null;
      switch (fs.getFlowState()) {
        case CHAT_SHARE_CROP_IMAGE:
          fragment = new EditChatImageFragment();
          break;
        default:
          break;
      }

      if (fragment != null) {
        fragment.setFlowState(fs);
        getFragmentHelper().showFragment((Fragment) fragment, fs.getFlowState().getString());
        return true;
      }

      return false;
    }
    return super.handleFlowState(fs);
  }
}
