/*
 * Carries a user id, guid, team name and source for the block-user bottom sheet flow as flow-state
 * extras. The constructor writes each value under a private key and the getters read the same keys
 * back. A missing id comes back as -1 and missing text as an empty string.
 */
package com.app.dream11.social.blockuser.ui;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

public final class BlockUserBottomSheetFlowState extends FlowState {
  public static final Companion Companion = new Companion((byte)0);
  
  /**
   * Key strings are used exactly as written. The constructor and its getter must share the same
   * constant, or the value written is never found.
   */
  private static final String GUID = "guUId";
  
  private static final String SOURCE = "source";
  
  private static final String TEAM_NAME = "teamName";
  
  private static final String USER_ID = "userId";
  
  public BlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source) {
    super(FlowStates.BLOCK_USER_BOTTOM_SHEET, null, 2, null);
    putExtra(USER_ID, (Serializable) Integer.valueOf(userId));
    putExtra(GUID, (Serializable) userGuid);
    putExtra(TEAM_NAME, (Serializable) teamName);
    putExtra(SOURCE, (Serializable) source);
  }
  
  public final int getUserId() {
    return getInt(USER_ID, -1);
  }
  
  public final String getGUid() {
    return getString(GUID, "");
  }
  
  public final String getTeamName() {
    return getString(TEAM_NAME, "");
  }
  
  public final String getSource() {
    return getString(SOURCE, "");
  }
  
  public static final class Companion {
    private Companion() {}

    public Companion(byte marker) {
      this();
    }
  }
}
