/*
 * Static helpers for the follow button on social screens. `getUserConnectionStatus` maps the
 * server's `MyConnectionStatus` onto the local `ConnectionStatus` enum, which then drives the
 * analytics event names, the status that follows a tap and the button's style and label. The
 * string statuses come from mutable static fields.
 */
package com.app.dream11.social;

import android.content.res.Resources;
import android.view.View;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import common.TextLocalizer;

public class SocialHelper {

  /**
   * Public and not final, so other code can reassign the values that
   * `getUserConnectionStatusString` returns.
   */
  public static String followStatus = "FOLLOW";
  public static String followingStatus = "FOLLOWING";
  private static String bothStatus = "BOTH";
  private static String blockStatus = "BLOCK";
  private static String blockedByStatus = "BLOCKED_BY";
  private static String notConnectedStatus = "NOT_CONNECTED";
  private static String unknownStatus = "UNKNOWN";

  /**
   * Only follow and unfollow states have an event here. `BLOCK`, `BLOCKED_BY` and `UNKNOWN` give
   * an empty string.
   */
  public static String getEventName(SocialHelper.ConnectionStatus connectionStatus) {
    // Switching on a null enum throws `NullPointerException`. This method and the other mapping
    // methods here have no null guard.
    switch (connectionStatus) {
      case FOLLOW:
      case NOT_CONNECTED:
        return "FollowButtonClient";

      case FOLLOWING:
      case BOTH:
        return "UnfollowButtonClient";
      default:
        return "";
    }
  }

  /**
   * Maps one-to-one by constant name. Any other server value becomes `UNKNOWN`.
   */
  public static ConnectionStatus getUserConnectionStatus(MyConnectionStatus status) {
    switch (status) {
      case FOLLOWING:
        return ConnectionStatus.FOLLOWING;

      case FOLLOW:
        return ConnectionStatus.FOLLOW;

      case BOTH:
        return ConnectionStatus.BOTH;

      case BLOCK:
        return ConnectionStatus.BLOCK;

      case BLOCKED_BY:
        return ConnectionStatus.BLOCKED_BY;

      case NOT_CONNECTED:
        return ConnectionStatus.NOT_CONNECTED;

      default:
        return ConnectionStatus.UNKNOWN;
    }
  }

  /**
   * Gives the state after a tap. `NOT_CONNECTED` becomes `FOLLOWING`, `FOLLOW` becomes `BOTH`,
   * `FOLLOWING` becomes `NOT_CONNECTED`, `BOTH` becomes `FOLLOW` and `BLOCK` becomes
   * `NOT_CONNECTED`. `BLOCKED_BY` stays unchanged.
   */
  public static ConnectionStatus getNextConnectionStatus(SocialHelper.ConnectionStatus connectionStatus) {
    switch (connectionStatus) {
      case FOLLOWING:
        return ConnectionStatus.NOT_CONNECTED;
      case FOLLOW:
        return ConnectionStatus.BOTH;
      case NOT_CONNECTED:
        return ConnectionStatus.FOLLOWING;

      case BLOCK:
        return ConnectionStatus.NOT_CONNECTED;
      case BOTH:
        return ConnectionStatus.FOLLOW;

      case BLOCKED_BY:
        return ConnectionStatus.BLOCKED_BY;

      default:
        return ConnectionStatus.UNKNOWN;
    }
  }

  /**
   * Unlike getEventName, BLOCK has an event here. BLOCKED_BY and UNKNOWN still give an empty name.
   */
  public static String getClickEventName(SocialHelper.ConnectionStatus connectionStatus) {
    switch (connectionStatus) {
      case FOLLOW:
      case NOT_CONNECTED:
        return "FollowButtonClicked";
      case FOLLOWING:
      case BOTH:
        return "UnfollowButtonClicked";
      case BLOCK:
        return "UnblockClicked";
      default:
        return "";
    }
  }

  /**
   * Returns the status strings held in the static fields above, so any reassignment of them shows
   * up here.
   */
  public static String getUserConnectionStatusString(MyConnectionStatus connStatus) {
    switch (connStatus) {
      case FOLLOWING:
        return followingStatus;
      case FOLLOW:
        return followStatus;
      case BOTH:
        return bothStatus;
      case BLOCK:
        return blockStatus;
      case BLOCKED_BY:
        return blockedByStatus;
      case NOT_CONNECTED:
        return notConnectedStatus;
      default:
        return unknownStatus;
    }
  }

  public static void bindConnectionStatus(D11TextView button, ConnectionStatus status,
      boolean showFollow) {
    // Unlike the other helpers, a null status is tolerated and leaves the button untouched.
    if (status == null) {
      return;
    }
    switch (status) {
      case FOLLOW:
      case NOT_CONNECTED:
      case BLOCKED_BY:
        // `showFollow` chooses the style only for states where the user does not follow. The
        // `FOLLOWING`, `BOTH` and `BLOCK` states always get the following style.
        if (showFollow) {
          applyFollowStyle(button, status);
        } else {
          applyFollowingStyle(button, status);
        }
        break;
      case FOLLOWING:
      case BOTH:
      case BLOCK:
        applyFollowingStyle(button, status);
        break;
      case UNKNOWN:
        // Only this branch changes visibility. The other branches leave it as they find it.
        button.setVisibility(View.GONE);
        break;
    }
  }

  private static void applyFollowStyle(D11TextView button, ConnectionStatus status) {
    Resources res = button.getResources();
    button.setTextColor(res.getColor(R.color.white_follow_text));
    button.setBackground(res.getDrawable(R.drawable.social_follow_button));
    // The label comes from the status's `getText` and is localized through the view's context.
    button.setText(TextLocalizer.localize(button.getContext(), status.getText()));
  }

  private static void applyFollowingStyle(D11TextView button, ConnectionStatus status) {
    Resources res = button.getResources();
    // Differs from `applyFollowStyle` only in text colour and background drawable.
    button.setTextColor(res.getColor(R.color.white));
    button.setBackground(res.getDrawable(R.drawable.social_following_button));
    button.setText(TextLocalizer.localize(button.getContext(), status.getText()));
  }

  /**
   * Tab names with fixed positions 0, 1 and 3. The positions are not contiguous, so they must not
   * be replaced with `ordinal()`.
   */
  public enum FOLLOW_FOLLOWER {
    FOLLOWERS("Followers") {
      @Override
      public int getPos() {
        return 0;
      }
    }, FOLLOWING("Following") {
      @Override
      public int getPos() {
        return 1;
      }
    }, FRIENDS("Friends") {
      @Override
      public int getPos() {
        return 3;
      }
    };
    public final String tabName;

    FOLLOW_FOLLOWER(String tabName) {
      this.tabName = tabName;
    }

    public abstract int getPos();
  }

  /**
   * `getText` is the button label. `FOLLOWING` and `BOTH` share "FOLLOWING", `BLOCKED_BY` and
   * `NOT_CONNECTED` share "FOLLOW", and `UNKNOWN` has an empty label.
   */
  public enum ConnectionStatus {
    FOLLOW() {
      @Override
      public String getText() {
        return "FOLLOW BACK";
      }
    }, FOLLOWING() {
      @Override
      public String getText() {
        return "FOLLOWING";
      }
    }, BLOCK() {
      @Override
      public String getText() {
        return "UNBLOCK";
      }
    }, BOTH() {
      @Override
      public String getText() {
        return "FOLLOWING";
      }
    }, BLOCKED_BY() {
      @Override
      public String getText() {
        return "FOLLOW";
      }
    }, NOT_CONNECTED() {
      @Override
      public String getText() {
        return "FOLLOW";
      }
    }, UNKNOWN() {
      @Override
      public String getText() {
        return "";
      }
    };

    public abstract String getText();
  }
}
