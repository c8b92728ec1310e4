/*
 * Holds a list of chat channels together with a ChannelEvent. Both are required to be non-null at
 * construction, and neither field can be reassigned afterwards.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.interfaces.IChatChannel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelData {
  private final List<IChatChannel> chatChannelList;
  private final ChannelEvent event;

  public ChannelData(List<? extends IChatChannel> chatChannelList, ChannelEvent event) {
    super();
    Intrinsics.checkNotNullParameter(chatChannelList, "chatChannelList");
    Intrinsics.checkNotNullParameter(event, "event");
    // The wildcard list is cast to a concrete element type rather than copied, so the field holds
    // the caller's own list reference.
    this.chatChannelList = (List<IChatChannel>) chatChannelList;
    this.event = event;
  }

  public final List<IChatChannel> getChatChannelList() {
    return this.chatChannelList;
  }

  public final ChannelEvent getEvent() {
    return this.event;
  }
}
