/*
 * Data-binding view model for a participant entry. It holds the chat user, an observable admin
 * flag that starts out false, and an optional handler that receives this view model on click.
 * Replacing the chat user calls notifyChange, while the admin flag notifies its own bindings
 * whenever it is set.
 */
package com.app.dream11.chat.groups;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.interfaces.IChatUser;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GroupSelfParticipantVM extends BaseObservable {
  private IChatUser chatUser;
  private final ObservableBoolean isUserAdmin;
  private final GroupSelfParticipantVM.GroupSelfParticipantHandler handler;

  public final GroupSelfParticipantVM.GroupSelfParticipantHandler getHandler() {
    return this.handler;
  }

  public final IChatUser getChatUser() {
    return this.chatUser;
  }

  public final void setChatUser(IChatUser chatUser) {
    this.chatUser = chatUser;
    // chatUser has no property-specific notification, so notifyChange refreshes every binding on
    // this object.
    this.notifyChange();
  }

  public final ObservableBoolean isUserAdmin() {
    return this.isUserAdmin;
  }

  public GroupSelfParticipantVM(GroupSelfParticipantVM.GroupSelfParticipantHandler handler) {
    super();
    this.handler = handler;
    this.isUserAdmin = new ObservableBoolean(false);
  }

  // Default-argument constructor: bit 0 of mask selects a null handler.
  public GroupSelfParticipantVM(GroupSelfParticipantVM.GroupSelfParticipantHandler handler, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : handler);
  }

  public GroupSelfParticipantVM() {
    // Passing mask 1 leaves the no-argument form with a null handler, so bindings that call
    // getHandler must allow for null.
    this((GroupSelfParticipantVM.GroupSelfParticipantHandler) null, 1, (DefaultConstructorMarker) null);
  }

  /**
   * Implemented by the owner of the view, which is passed the whole view model so it can read
   * chatUser and isUserAdmin.
   */
  public interface GroupSelfParticipantHandler {
    void onSelfParticipantClicked(GroupSelfParticipantVM vm);
  }
}
