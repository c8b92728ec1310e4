/*
 * Flow state for the change-team-name screen that stores only the source screen under the "source"
 * key, either from a non-null constructor argument or copied from a raw argument map.
 */
package com.app.dream11.myprofile.changeteamname;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeTeamNameFlowState extends FlowState {

  public ChangeTeamNameFlowState() {
    super(FlowStates.CHANGE_TEAM_NAME, null, 2, null);
  }

  public ChangeTeamNameFlowState(String screenSrc) {
    this();
    Intrinsics.checkNotNullParameter(screenSrc, "screenSrc");
    putExtra("source", screenSrc);
  }

  @Override
  public void putAllExtras(Map<String, Serializable> args) {
    Intrinsics.checkNotNullParameter(args, "args");
    putExtra("source", args.get("source"));
  }
}
