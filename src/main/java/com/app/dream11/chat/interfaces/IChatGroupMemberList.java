package com.app.dream11.chat.interfaces;

import java.util.List;

import o.getBoundsInScreen;

/**
 * Group members are fetched in batches. hasMoreMember tells whether another fetch can return more.
 */
public interface IChatGroupMemberList {
  getBoundsInScreen<List<IGroupUser>> fetchMemberList();

  boolean hasMoreMember();
}
