package com.app.dream11.chat.interfaces;

/** A member of a group or one-to-one channel. */
public interface IGroupUser extends IChatUser {
    boolean isAdmin();

    void setAdmin(boolean isAdmin);

    boolean getHasMemberJoined();

    boolean isMemberInvited();
}
