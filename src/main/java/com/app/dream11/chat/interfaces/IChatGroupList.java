/*
 * Source of chat group channel data that reports whether more groups remain and can be disposed.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.groups.ChannelData;

import io.reactivex.Observable;

public interface IChatGroupList {
  void dispose();

  Observable<ChannelData> fetchGroupList();

  boolean hasMoreGroups();
}
