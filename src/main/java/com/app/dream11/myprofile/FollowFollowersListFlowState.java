/*
 * Builds the flow state for the follow/following list screen, storing user id, guid, source, list
 * position and a friends-tab flag as extras. The typed constructors fill these extras from
 * arguments. putAllExtras refills them from a raw map, converting the user id and position from
 * stored values. getUserId and getSource read values back, falling back to 0 and an empty string.
 */
package com.app.dream11.myprofile;

import com.app.dream11.model.FlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import shared.ValueConverter;

public final class FollowFollowersListFlowState extends FlowState {
  public static final String USER_ID = "userId";
  public static final String SOURCE = "source";
  public static final String GUID = "guuid";
  public static final String POSITION = "position";
  public static final String SHOW_FRIENDS_TAB = "show_friends_tab";

  public static final Marker Companion = new Marker((byte) 0);

  public FollowFollowersListFlowState() {
    super(FlowStates.FOLLOW_FOLLOWING, null, 2, null);
  }

  // Falls back to defaults for the arguments whose bits are set in mask.
  public FollowFollowersListFlowState(int userId, String guid, String source, SocialHelper.FOLLOW_FOLLOWER position,
      boolean showFriendsTab, int mask, DefaultConstructorMarker marker) {
    // With mask 20, bits 4 and 16 are set, so source becomes an empty string and showFriendsTab
    // becomes false; the other arguments pass through unchanged.
    this(userId, guid, (mask & 4) != 0 ? "" : source, position, (mask & 16) != 0 ? false : showFriendsTab);
  }

  public FollowFollowersListFlowState(int userId, String guid, String source, SocialHelper.FOLLOW_FOLLOWER position,
      boolean showFriendsTab) {
    this();
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(position, "position");
    putExtra(USER_ID, Integer.valueOf(userId));
    // A null guid is stored as an empty string, so this constructor never leaves the guid extra
    // null.
    if (guid == null) {
      guid = "";
    }
    putExtra(GUID, guid);
    putExtra(SOURCE, source);
    putExtra(POSITION, position);
    putExtra(SHOW_FRIENDS_TAB, Boolean.valueOf(showFriendsTab));
  }

  public final int getUserId() {
    return getInt(USER_ID, 0);
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  @Override
  public void putAllExtras(Map<String, Serializable> args) {
    Intrinsics.checkNotNullParameter(args, "args");
    // The fallback passed here is -1, while getUserId falls back to 0 when the extra is absent.
    putExtra(USER_ID, Integer.valueOf(ValueConverter.toInt(args.get(USER_ID), -1)));
    putExtra(GUID, args.get(GUID));
    putExtra(SOURCE, args.get(SOURCE));
    // The position value is used as an ordinal index into FOLLOW_FOLLOWER, with 0 as the fallback;
    // an index outside the enum's range throws ArrayIndexOutOfBoundsException.
    putExtra(POSITION, SocialHelper.FOLLOW_FOLLOWER.values()[ValueConverter.toInt(args.get(POSITION), 0)]);
    putExtra(SHOW_FRIENDS_TAB, args.get(SHOW_FRIENDS_TAB));
  }

  public static final class Marker {
    private Marker() {
    }

    public Marker(byte ignored) {
      this();
    }
  }
}
