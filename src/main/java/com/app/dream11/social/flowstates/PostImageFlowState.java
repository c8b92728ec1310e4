/*
 * Flow state for posting an image to the feed. It stores the image URL and source as extras and
 * reads the URL back once into a final field.
 */
package com.app.dream11.social.flowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

public final class PostImageFlowState extends FlowState {
  private final String imageUrl;
  
  public PostImageFlowState(String imageUrl, String source) {
    super(FlowStates.POST_IMAGE_TO_FEED, null, 2, null);
    putExtra("imageUrl", (Serializable) imageUrl);
    putExtra("source", (Serializable) source);
    this.imageUrl = getString("imageUrl");
  }
  
  public final String getImageUrl() {
    return this.imageUrl;
  }
}
