/*
 * Hosts a native chat fragment inside a React Native screen. Props set the route name and params.
 * When the view attaches, attachFragment builds a fragment for "GroupChatWindow", "DMChatWindow"
 * or "Chat". It then either pops the enclosing fragment's child back stack back to an existing
 * fragment tagged with the route, or replaces this view's content with the new fragment. A
 * Choreographer callback re-measures and lays out the view every frame until it detaches, and
 * detaching also drops the fragment reference.
 */
package com.app.dream11.react;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.ui.BaseChatWindowFragment;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.dream11.BaseFragmentMVP;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReadableMap;

import java.io.Serializable;
import java.util.Objects;

import common.CrashLogger;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeFrameLayout extends FrameLayout {
  /**
   * The route name doubles as the fragment tag and as the back stack entry name that is searched
   * for.
   */
  private String routeName = "";
  /**
   * For a route matching none of the three cases, this initial fragment, or one left from an
   * earlier attach, is the one placed.
   */
  private BaseFragment routeFragment = new BaseFragment();
  private ReadableMap params;
  private Choreographer.FrameCallback layoutCallback;

  public final void setRouteName(String routeName) {
    this.routeName = routeName;
  }

  public final void setRouteParams(ReadableMap params) {
    this.params = params;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Route and params changed after this point have no effect until the next attach.
    this.attachFragment();
  }

  public final void setParams(ReadableMap params) {
    this.params = params;
  }

  public final void setRoute(String routeName) {
    String value;
    // A null route becomes "" so the hashCode switch and the tag lookups never see null.
    if (routeName != null) {
      value = routeName;
    } else {
      value = "";
    }

    this.routeName = value;
  }

  private final void attachFragment() {
    try {
      this.scheduleLayout();
      // findFragment requires this view to sit inside a fragment's view hierarchy; otherwise it
      // throws IllegalStateException, which the JSONException catch below does not handle.
      FragmentManager fragmentManager = FragmentManager.findFragment(this).getChildFragmentManager();
      String route = this.routeName;
      // Build the fragment for the requested route.
      switch (route.hashCode()) {
        case -1379389145:
          if (route.equals("GroupChatWindow")) {
            ReadableMap routeParams = this.params;
            // With null params the previous routeFragment is kept instead of being rebuilt.
            if (routeParams != null) {
              this.routeFragment = (BaseFragment)createGroupChatFragment(routeParams);
            }
          }
          break;
        case -300611887:
          if (route.equals("DMChatWindow")) {
            ReadableMap routeParams = this.params;
            if (routeParams != null) {
              this.routeFragment = (BaseFragment)createOneToOneFragment(routeParams);
            }
          }
          break;
        case 2099064:
          if (route.equals("Chat")) {
            ReadableMap routeParams;
            // If a ChatListFragment is already present, params are dropped and a plain list is
            // built, so group-invite data is not applied again.
            if (this.isChatListShown()) {
              routeParams = null;
            } else {
              routeParams = this.params;
            }

            this.routeFragment = (BaseFragment)createChatListFragment(routeParams);
          }
          break;
        default:
          break;
      }

      // A fragment already tagged with this route is reused; the newly built fragment is then only
      // read for its flow state.
      Fragment backStackFragmentEntry = findRouteFragment(fragmentManager);
      if (backStackFragmentEntry != null) {
        popBackStackToRoute(fragmentManager);
        if (backStackFragmentEntry instanceof ChatListFragment) {
          BaseFragment current = this.routeFragment;
          FlowState currentFlowState;
          FlowStates state;
          if (current != null && (currentFlowState = current.getFlowState()) != null) {
            state = currentFlowState.getFlowState();
          } else {
            state = null;
          }

          // When the reused fragment is the chat list and the new flow state is a group invite,
          // the invite is passed to the existing list.
          if (state == FlowStates.GROUP_INVITE) {
            ChatListFragment fragment = (ChatListFragment) backStackFragmentEntry;
            BaseFragment inviteFragment = this.routeFragment;
            fragment.onNewGroupInviteFlowState(inviteFragment != null ? inviteFragment.getFlowState() : null);
          }
        }
      } else {
        BaseFragment current = this.routeFragment;
        FlowState routeFlowState = current != null ? current.getFlowState() : null;
        replaceFragment(this.routeFragment, fragmentManager);
        BaseFragment replaced = this.routeFragment;
        if (replaced instanceof ChatListFragment) {
          ChatListFragment fragment = (ChatListFragment) replaced;
          FlowState chatFlowState = fragment.getFlowState();
          FlowStates state = chatFlowState != null ? chatFlowState.getFlowState() : null;

          if (state == FlowStates.GROUP_INVITE) {
            // Builds the launch data. For gameId "7" and groupId "g1" the string is
            // {"gameID":"7","groupId":"g1","pushType":"groups"}. JSONObject.put with a null value
            // removes the key, so missing params leave those keys out.
            JSONObject trigger = new JSONObject();
            ReadableMap dataNode = this.params;
            trigger.put("gameID", dataNode != null ? dataNode.getString("gameId") : null);
            dataNode = this.params;
            trigger.put("groupId", dataNode != null ? dataNode.getString("groupId") : null);
            trigger.put("pushType", "groups");
            if (routeFlowState != null) {
              routeFlowState.putExtra("launchData", (Serializable)trigger.toString());
            }

            if (routeFlowState != null) {
              dataNode = this.params;
              routeFlowState.putExtra("gameID", (Serializable)(dataNode != null ? dataNode.getString("gameId") : null));
            }

            if (routeFlowState != null) {
              routeFlowState.putExtra("pushType", (Serializable)"groups");
            }

            // An MVP fragment receives the flow state as a deeplink state; any other fragment
            // handles it directly as a new invite.
            if (this.routeFragment instanceof BaseFragmentMVP) {
              fragment.setDeeplinkflowState(routeFlowState);
            } else {
              fragment.onNewGroupInviteFlowState(routeFlowState);
            }
          }
        }
      }
    } catch (JSONException e) {
      // The throw statement lets the compiler see this branch end; sneakyThrow itself never
      // returns.
      throw sneakyThrow(e);
    }

  }

  // Pops the back stack until the entry named after the route is on top.
  private final void popBackStackToRoute(FragmentManager fragmentManager) {
    // Stops when the top entry's name matches the route or when popping fails on an empty stack.
    // Example: a stack of [Chat, DMChatWindow] with route "Chat" pops once.
    while (!Objects.equals(this.routeName, getTopBackStackName(fragmentManager)) && fragmentManager.popBackStackImmediate()) {
    }

  }

  private final Fragment findRouteFragment(FragmentManager fragmentManager) {
    return fragmentManager.findFragmentByTag(this.routeName);
  }

  private static final String getTopBackStackName(FragmentManager fragmentManager) {
    if (fragmentManager.getBackStackEntryCount() >= 1) {
      // Returns "" for an empty stack or an unnamed top entry, so a route of "" stops the pop loop
      // at once.
      String name = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
      if (name != null) {
        return name;
      }
    }

    return "";
  }

  private final void replaceFragment(BaseFragment fragment, FragmentManager fragmentManager) {
    if (fragment != null) {
      try {
        // commitNow places the fragment at once, tagged with the route. Any failure is logged and
        // swallowed, leaving the view without the new fragment.
        fragmentManager.beginTransaction().replace(this.getId(), fragment, this.routeName).commitNow();
      } catch (Exception e) {
        CrashLogger.logException((Throwable)e);
        e.printStackTrace();
      }
    }

  }

  private static final GroupChatWindowFragment createGroupChatFragment(ReadableMap chatInfo) {
    GroupChatWindowFragment fragment = new GroupChatWindowFragment();
    String groupId = chatInfo.getString("groupId");
    if (groupId == null) {
      groupId = "";
    }

    String screen;
    // A missing key or a null value gives an empty screen name.
    if (!chatInfo.hasKey("screen") || (screen = chatInfo.getString("screen")) == null) {
      screen = "";
    }

    // A missing key gives "none", and an explicit null also becomes "none" when the flow state is
    // built below.
    String contestChatType = chatInfo.hasKey("contestChatType") ? chatInfo.getString("contestChatType") : "none";
    boolean isGroupLeaderboard = chatInfo.hasKey("isGroupLeaderboard") && chatInfo.getBoolean("isGroupLeaderboard");
    // The menu bar shows unless the key is present and false.
    boolean showMenuBar = chatInfo.hasKey("showMenuBar") ? chatInfo.getBoolean("showMenuBar") : true;
    boolean isMinimizeButtonVisible = chatInfo.hasKey("isMinimizeButtonVisible") && chatInfo.getBoolean("isMinimizeButtonVisible");
    String entryPoint = chatInfo.hasKey("entryPoint") ? chatInfo.getString("entryPoint") : "";
    String routeName = chatInfo.hasKey("routeName") ? chatInfo.getString("routeName") : null;
    String contestId = chatInfo.hasKey("contestId") ? chatInfo.getString("contestId") : "";
    boolean showGroupLeaderboard = chatInfo.hasKey("showGroupLeaderboard") && chatInfo.getBoolean("showGroupLeaderboard");

    GroupChatFlowState groupChatFlowState = new GroupChatFlowState(groupId, screen, contestId, isGroupLeaderboard,
            isMinimizeButtonVisible, showMenuBar, showGroupLeaderboard,
            contestChatType == null ? "none" : contestChatType,
            entryPoint != null ? entryPoint : "", routeName);
    fragment.setFlowState((FlowState)groupChatFlowState);
    return fragment;
  }

  private static final OneToOneChatWindowFragment createOneToOneFragment(ReadableMap chatInfo) {
    OneToOneChatWindowFragment fragment = new OneToOneChatWindowFragment();
    String groupId = chatInfo.getString("groupId");
    if (groupId == null) {
      groupId = "";
    }

    String screen = chatInfo.getString("screen");
    boolean isFromProfile = chatInfo.hasKey("isFromProfile") ? chatInfo.getBoolean("isFromProfile") : false;
    String contestId = chatInfo.hasKey("contestId") ? chatInfo.getString("contestId") : "";
    // Unlike the group chat case, an explicit null here becomes "" rather than "none".
    String contestChatType = chatInfo.hasKey("contestChatType") ? chatInfo.getString("contestChatType") : "none";
    boolean showMenuBar = chatInfo.hasKey("showMenuBar") ? chatInfo.getBoolean("showMenuBar") : true;
    String entryPoint = chatInfo.hasKey("entryPoint") ? chatInfo.getString("entryPoint") : "";
    boolean isMinimizeButtonVisible = chatInfo.hasKey("isMinimizeButtonVisible") ? chatInfo.getBoolean("isMinimizeButtonVisible") : false;
    String routeName = chatInfo.hasKey("routeName") ? chatInfo.getString("routeName") : null;

    OneToOneChatFlowState oneToOneFlowState = new OneToOneChatFlowState(groupId, isFromProfile,
            screen == null ? "" : screen, contestId, isMinimizeButtonVisible, showMenuBar,
            contestChatType == null ? "" : contestChatType,
            entryPoint == null ? "" : entryPoint, routeName);
    fragment.setFlowState((FlowState)oneToOneFlowState);
    return fragment;
  }

  private static final ChatListFragment createChatListFragment(ReadableMap chatInfo) {
    ChatListFragment fragment = new ChatListFragment();
    // The default is a plain group-list flow state, with isFromChatWindowDeeplink false unless
    // params set it.
    FlowState flowState = new FlowState(FlowStates.CHAT_GROUP_LIST, null, 2, null);
    boolean hasDeeplinkKey;
    if (chatInfo != null && chatInfo.hasKey("isFromChatWindowDeeplink")) {
      hasDeeplinkKey = true;
    } else {
      hasDeeplinkKey = false;
    }

    boolean isFromChatWindowDeeplink;
    if (hasDeeplinkKey) {
      isFromChatWindowDeeplink = chatInfo.getBoolean("isFromChatWindowDeeplink");
    } else {
      isFromChatWindowDeeplink = false;
    }

    flowState.putExtra("isFromChatWindowDeeplink", (Serializable)isFromChatWindowDeeplink);
    if (chatInfo != null) {
      // A case-sensitive match against "GROUP_INVITE" with a non-null groupId replaces the flow
      // state with an invite state carrying timeStamp. The replacement does not carry the
      // isFromChatWindowDeeplink extra set above.
      if (StringsKt.equals(chatInfo.getString("flowStateName"), FlowStates.GROUP_INVITE.name(), false)) {
        String groupId = chatInfo.getString("groupId");
        if (groupId != null) {
          String grpId = groupId;
          flowState = (FlowState)(new GroupInviteFlowState(grpId));
          flowState.putExtra("timeStamp", (Serializable)chatInfo.getString("timeStamp"));
        }
      }
    }

    fragment.setFlowState(flowState);
    return fragment;
  }

  private final boolean isChatListShown() {
    FragmentManager fragmentManager = FragmentManager.findFragment(this).getChildFragmentManager();
    // Looks up the tag made from the class simple name, which differs from the route-name tags
    // that replaceFragment uses.
    Fragment fragment = fragmentManager.findFragmentByTag(ChatListFragment.class.getSimpleName());
    return fragment != null && fragment instanceof ChatListFragment;
  }

  // Re-measures and lays out this view on every frame so the hosted fragment's views get laid out.
  private final void scheduleLayout() {
    // Removing the old callback keeps repeated attaches from stacking several per-frame loops.
    if (this.layoutCallback != null) {
      Choreographer.getInstance().removeFrameCallback(this.layoutCallback);
    }
    this.layoutCallback = new Choreographer.FrameCallback() {
      @Override
      public void doFrame(long frameTimeNanos) {
        NativeFrameLayout.this.measureAndLayout();
        NativeFrameLayout.this.getViewTreeObserver().dispatchOnGlobalLayout();
        // Reposting from inside doFrame repeats the work every frame until onDetachedFromWindow
        // removes it.
        Choreographer.getInstance().postFrameCallback((Choreographer.FrameCallback)this);
      }
    };
    Choreographer.getInstance().postFrameCallback(this.layoutCallback);
  }

  public final void measureAndLayout() {
    // 1073741824 is MeasureSpec.EXACTLY, so the view is re-measured at exactly its current
    // measured size.
    this.measure(MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), 1073741824), MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), 1073741824));
    this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
  }

  public NativeFrameLayout(Context context) {
    super(context);
  }

  public NativeFrameLayout(Context context, AttributeSet attr) {
    super(context, attr);
    // Only this constructor turns drawing on; the single-argument one leaves the FrameLayout
    // default.
    this.setWillNotDraw(false);
  }

  @Override
  public void onViewRemoved(View child) {
    BaseFragment current = this.routeFragment;
    BaseChatWindowFragment chatWindowFragment = current instanceof BaseChatWindowFragment ? (BaseChatWindowFragment)current : null;
    if (chatWindowFragment != null) {
      // When any child view is removed and a chat window is hosted, its message list views are
      // cleared as well.
      ViewGroup recyclerView = chatWindowFragment.getChatMessageRecyclerView();
      if (recyclerView != null) {
        recyclerView.removeAllViews();
      }
    }

    super.onViewRemoved(child);
  }

  @Override
  protected void onDetachedFromWindow() {
    // After this, replaceFragment gets null on the next attach unless the route builds a new
    // fragment.
    this.routeFragment = null;
    if (this.layoutCallback != null) {
      Choreographer.getInstance().removeFrameCallback(this.layoutCallback);
      this.layoutCallback = null;
    }
    super.onDetachedFromWindow();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
