package com.app.dream11.chat.viewmodels;

import shared.Callback;
import shared.ChatAction;
import shared.ParameterChecks;

/**
 * Immutable holder of the reject, accept and block callbacks and the description text for
 * one-to-one chat acceptance.
 */
public final class OneToOneChatAcceptanceVM {
  private final Callback<ChatAction> onReject;
  private final Callback<ChatAction> onAccept;
  private final Callback<ChatAction> onBlocked;
  private final String description;

  public OneToOneChatAcceptanceVM(
      Callback<ChatAction> onReject,
      Callback<ChatAction> onAccept,
      Callback<ChatAction> onBlocked,
      String description) {
    // Null arguments are rejected here, so none of the getters can return null.
    ParameterChecks.checkNotNullParameter(onReject, "onReject");
    ParameterChecks.checkNotNullParameter(onAccept, "onAccept");
    ParameterChecks.checkNotNullParameter(onBlocked, "onBlocked");
    ParameterChecks.checkNotNullParameter(description, "description");
    this.onReject = onReject;
    this.onAccept = onAccept;
    this.onBlocked = onBlocked;
    this.description = description;
  }

  public final Callback<ChatAction> getOnReject() {
    return this.onReject;
  }

  public final Callback<ChatAction> getOnAccept() {
    return this.onAccept;
  }

  public final Callback<ChatAction> getOnBlocked() {
    return this.onBlocked;
  }

  public final String getDescription() {
    return this.description;
  }
}
