/*
 * Holds typed references to the views of a video layout, found under a given root view. bind is
 * the only way to build one: it looks up each id in turn and either returns a binding or throws a
 * NullPointerException naming the first id that was not found.
 */
package app;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHVideoControls;
import com.giphy.sdk.ui.views.VideoBufferingIndicator;

public final class VideoViewBinding implements ViewBinding {
  private final View rootView;

  public final VideoBufferingIndicator bufferingIndicator;

  public final ConstraintLayout errorView;

  public final SimpleDraweeView initialImage;

  public final TextView subtitles;

  public final ConstraintLayout subtitlesView;

  public final SurfaceView surfaceView;

  public final TextView titleText;

  public final ConstraintLayout titleView;

  public final GPHVideoControls videoControls;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private VideoViewBinding(View rootView,
      VideoBufferingIndicator bufferingIndicator,
      ConstraintLayout errorView, SimpleDraweeView initialImage,
      TextView subtitles, ConstraintLayout subtitlesView,
      SurfaceView surfaceView, TextView titleText,
      ConstraintLayout titleView, GPHVideoControls videoControls) {
    this.rootView = rootView;
    this.bufferingIndicator = bufferingIndicator;
    this.errorView = errorView;
    this.initialImage = initialImage;
    this.subtitles = subtitles;
    this.subtitlesView = subtitlesView;
    this.surfaceView = surfaceView;
    this.titleText = titleText;
    this.titleView = titleView;
    this.videoControls = videoControls;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants through findViewById; a null from any lookup aborts the
   * binding.
   */
  public static VideoViewBinding bind(View rootView) {
    // Every required view must be present; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.bufferingAnimation;
      VideoBufferingIndicator bufferingIndicator = rootView.findViewById(id);
      if (bufferingIndicator == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorView;
      ConstraintLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.initialImage;
      SimpleDraweeView initialImage = rootView.findViewById(id);
      if (initialImage == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = rootView.findViewById(id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.subtitles;
      TextView subtitles = rootView.findViewById(id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.subtitlesView;
      ConstraintLayout subtitlesView = rootView.findViewById(id);
      if (subtitlesView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The view found under the title id becomes the titleText field.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videoControls;
      GPHVideoControls videoControls = rootView.findViewById(id);
      if (videoControls == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new VideoViewBinding((View) rootView, bufferingIndicator, errorView, initialImage,
          subtitles, subtitlesView, surfaceView, title, titleView, videoControls);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
