/*
 * Chat user backed by a Sendbird channel member, reporting admin status and join or invite state.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.channel.Role;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MemberState;
import com.sendbird.android.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class GroupUser extends ChatUser implements IGroupUser {
    private final Member member;
    private boolean isAdmin;

    public GroupUser(Member member, String userName, String teamName, boolean isCurrentUser) {
        super((User) member, userName, teamName, isCurrentUser);
        Intrinsics.checkNotNullParameter(member, "member");
        this.member = member;
        // Admin status is captured from the member's OPERATOR role here. setAdmin later changes
        // only this flag, not the member's role.
        this.isAdmin = member.getRole() == Role.OPERATOR;
    }

    @Override
    public boolean isAdmin() {
        return this.isAdmin;
    }

    @Override
    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public boolean getHasMemberJoined() {
        // The join and invite checks read the member state on every call, so they follow later
        // changes to the Member object.
        return this.member.getMemberState() == MemberState.JOINED;
    }

    @Override
    public boolean isMemberInvited() {
        return this.member.getMemberState() == MemberState.INVITED;
    }
}
