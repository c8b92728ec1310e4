/*
 * Immutable holder of a description and three no-argument callbacks (reject, accept and block),
 * which a one-to-one chat acceptance view reads through the getters.
 */
package com.app.dream11.chat.viewmodels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OneToOneChatAcceptanceVM {
  private final Function0<Unit> onReject;
  private final Function0<Unit> onAccept;
  private final Function0<Unit> onBlocked;
  private final String description;

  public OneToOneChatAcceptanceVM(
      Function0<Unit> onReject,
      Function0<Unit> onAccept,
      Function0<Unit> onBlocked,
      String description) {
    // All four arguments are checked for null before any field is assigned, so no getter can ever
    // return null.
    Intrinsics.checkNotNullParameter(onReject, "onReject");
    Intrinsics.checkNotNullParameter(onAccept, "onAccept");
    Intrinsics.checkNotNullParameter(onBlocked, "onBlocked");
    Intrinsics.checkNotNullParameter(description, "description");
    this.onReject = onReject;
    this.onAccept = onAccept;
    this.onBlocked = onBlocked;
    this.description = description;
  }

  public final Function0<Unit> getOnReject() {
    return this.onReject;
  }

  public final Function0<Unit> getOnAccept() {
    return this.onAccept;
  }

  public final Function0<Unit> getOnBlocked() {
    return this.onBlocked;
  }

  public final String getDescription() {
    return this.description;
  }
}
