/*
 * Emits lists of group members and reports whether more members remain to fetch.
 */
package com.app.dream11.chat.interfaces;

import java.util.List;

import io.reactivex.Observable;

public interface IChatGroupMemberList {
  Observable<List<IGroupUser>> fetchMemberList();

  boolean hasMoreMember();
}
