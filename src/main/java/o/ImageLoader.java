package o;

import android.content.Context;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Set;

public class ImageLoader implements MotionLayout$MyTracker {
  private final Context context;

  private final ImagePipeline imagePipeline;

  private final addOnClick config;

  private final Set<MotionScene$Transition$TransitionOnClick> transitionListeners;

  private final Set<ControllerListener2> controllerListeners;

  private final getStartConstraintSetId startId;

  @Override
  public Object get() {
    return create();
  }

  public ImageLoader(Context context, validateLayout initializer) {
    // Uses the ImagePipelineFactory singleton, which throws if Fresco has not been initialized
    // yet.
    this(context, ImagePipelineFactory.getInstance(), initializer);
  }

  public ImageLoader(Context context, ImagePipelineFactory imagePipelineFactory,
      validateLayout initializer) {
    // Both listener sets are null on this path.
    this(context, imagePipelineFactory, null, null, initializer);
  }

  public ImageLoader(Context context, ImagePipelineFactory imagePipelineFactory,
      Set<MotionScene$Transition$TransitionOnClick> transitionListeners,
      Set<ControllerListener2> controllerListeners,
      validateLayout initializer) {
    this.context = context;
    this.imagePipeline = imagePipelineFactory.getImagePipeline();

    // The initializer's config is used when it supplies one; otherwise a default addOnClick is
    // created, so config is never null after this.
    if (initializer != null && initializer.valueOf() != null) {
      this.config = initializer.valueOf();
    } else {
      this.config = new addOnClick();
    }
    final addOnClick config = this.config;
    // Config is filled with the factory's animated drawable factory and the pipeline's bitmap
    // memory cache. Initializer-specific arguments are null when there is no initializer.
    config.values(context.getResources(), setInterpolatorInfo.$values(),
        imagePipelineFactory.getAnimatedDrawableFactory(context),
        getTextBounds.InstrumentAction(), imagePipeline.getBitmapMemoryCache(),
        initializer != null ? initializer.InstrumentAction() : null,
        initializer != null ? initializer.Instrument() : null);
    this.transitionListeners = transitionListeners;
    this.controllerListeners = controllerListeners;
    this.startId = initializer != null ? initializer.$values() : null;
  }

  /**
   * Builds a new MotionScene$Transition on every call, sharing the same config and pipeline, then
   * applies startId, which is null without an initializer.
   */
  public MotionScene$Transition create() {
    MotionScene$Transition imageLoader =
        new MotionScene$Transition(context, this.config, this.imagePipeline, this.transitionListeners,
            this.controllerListeners);
    return imageLoader.Instrument(this.startId);
  }
}
