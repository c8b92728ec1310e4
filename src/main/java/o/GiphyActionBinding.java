/*
 * Holds a LinearLayout root and four TextViews located inside it by id. The static bind method
 * looks up each child in a fixed order. At the first one not found, it throws with that id's
 * resource name; otherwise it wraps the root, cast to LinearLayout, together with the four views.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GiphyActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionMore;

  @NonNull
  public final TextView actionRemove;

  @NonNull
  public final TextView actionViewGiphy;

  @NonNull
  public final TextView copyLink;

  private GiphyActionBinding(@NonNull LinearLayout rootView, @NonNull TextView actionMore,
      @NonNull TextView actionRemove, @NonNull TextView actionViewGiphy,
      @NonNull TextView copyLink) {
    this.rootView = rootView;
    this.actionMore = actionMore;
    this.actionRemove = actionRemove;
    this.actionViewGiphy = actionViewGiphy;
    this.copyLink = copyLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The passed view must itself be a LinearLayout, or the cast on success throws
   * ClassCastException.
   */
  @NonNull
  public static GiphyActionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so after any break it names the view that was not found.
    missingId: {
      id = R.id.gphActionMore;
      TextView actionMore = rootView.findViewById(id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.gphActionRemove;
      TextView actionRemove = rootView.findViewById(id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.gphActionViewGiphy;
      TextView actionViewGiphy = rootView.findViewById(id);
      if (actionViewGiphy == null) {
        break missingId;
      }

      id = R.id.gphCopyLink;
      TextView copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      return new GiphyActionBinding((LinearLayout) rootView, actionMore, actionRemove,
          actionViewGiphy, copyLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
