/*
 * Callbacks for mini-profile actions. The two admin actions by default only check teamName for
 * null, so only user removal has to be implemented.
 */
package com.app.dream11.chat.interfaces;

import kotlin.jvm.internal.Intrinsics;

public interface IMiniProfileActionCallback {
  default void onMakeGroupAdminClicked(int userId, String teamName) {
    Intrinsics.checkNotNullParameter(teamName, "teamName");
  }

  default void onRemoveAsGroupAdminClicked(int userId, String teamName) {
    Intrinsics.checkNotNullParameter(teamName, "teamName");
  }

  void onRemoveUserFromGroupClicked(int userId, String teamName);
}
