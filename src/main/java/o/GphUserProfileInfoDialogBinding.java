/*
 * Holds typed references to the views of the gph_user_profile_info_dialog layout, so callers need
 * no further lookups. inflate builds the layout and passes its root to bind. bind checks that each
 * required view id exists under the root and only then builds the binding; otherwise it throws,
 * naming the first id that is missing. The root must be a FrameLayout, because bind casts it to
 * one.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class GphUserProfileInfoDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final NestedScrollView body;

  public final TextView channelDescription;

  public final TextView channelName;

  public final CoordinatorLayout dialogContainer;

  public final LinearLayout socialContainer;

  public final GifView userChannelGifAvatar;

  public final TextView userNameView;

  public final ImageView verifiedBadge;

  public final TextView websiteUrl;

  private GphUserProfileInfoDialogBinding(FrameLayout rootView,
      NestedScrollView body, TextView channelDescription,
      TextView channelName, CoordinatorLayout dialogContainer,
      LinearLayout socialContainer, GifView userChannelGifAvatar,
      TextView userNameView, ImageView verifiedBadge,
      TextView websiteUrl) {
    this.rootView = rootView;
    this.body = body;
    this.channelDescription = channelDescription;
    this.channelName = channelName;
    this.dialogContainer = dialogContainer;
    this.socialContainer = socialContainer;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.userNameView = userNameView;
    this.verifiedBadge = verifiedBadge;
    this.websiteUrl = websiteUrl;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GphUserProfileInfoDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually below, so bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.gph_user_profile_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GphUserProfileInfoDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labelled block, past the return, straight to the error
    // path, with id still holding the id that was not found.
    missingId: {
      id = R.id.body;
      NestedScrollView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      // This view must be present for bind to succeed, but it is not kept as a field of the
      // binding.
      id = R.id.channelAvatarContainer;
      FrameLayout channelAvatarContainer = rootView.findViewById(id);
      if (channelAvatarContainer == null) {
        break missingId;
      }

      id = R.id.channelDescription;
      TextView channelDescription = rootView.findViewById(id);
      if (channelDescription == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      CoordinatorLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.socialContainer;
      LinearLayout socialContainer = rootView.findViewById(id);
      if (socialContainer == null) {
        break missingId;
      }

      id = R.id.userChannelGifAvatar;
      GifView userChannelGifAvatar = rootView.findViewById(id);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.websiteUrl;
      TextView websiteUrl = rootView.findViewById(id);
      if (websiteUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any other view type.
      return new GphUserProfileInfoDialogBinding((FrameLayout) rootView, body, channelDescription,
          channelName, dialogContainer, socialContainer, userChannelGifAvatar, userNameView,
          verifiedBadge, websiteUrl);
    }
    // For example, if every lookup up to socialContainer succeeds but userChannelGifAvatar is
    // absent, id is R.id.userChannelGifAvatar, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
