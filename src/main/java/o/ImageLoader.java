/*
 * Supplies Fresco PipelineDraweeControllerBuilder instances that share one ImagePipeline and one
 * initialized PipelineDraweeControllerFactory. The shorter constructors chain down to the
 * five-argument one, which resolves the pipeline and controller factory once. After that, get()
 * and create() build a new builder on each call from that shared state. Each builder gets any
 * listener sets and the perf-data listener taken from the DraweeConfig.
 */
package o;

import android.content.Context;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.fresco.ui.common.ImagePerfDataListener;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Set;

public class ImageLoader implements Supplier {
  private final Context context;

  private final ImagePipeline imagePipeline;

  private final PipelineDraweeControllerFactory config;

  private final Set<ControllerListener> transitionListeners;

  private final Set<ControllerListener2> controllerListeners;

  private final ImagePerfDataListener startId;

  @Override
  public Object get() {
    return create();
  }

  public ImageLoader(Context context, DraweeConfig initializer) {
    // Falls back to the process-wide ImagePipelineFactory, which Fresco requires to be initialized
    // before getInstance is called.
    this(context, ImagePipelineFactory.getInstance(), initializer);
  }

  public ImageLoader(Context context, ImagePipelineFactory imagePipelineFactory,
      DraweeConfig initializer) {
    // Passes null for both listener sets, so builders from this path get no transition or
    // controller listeners from here.
    this(context, imagePipelineFactory, null, null, initializer);
  }

  public ImageLoader(Context context, ImagePipelineFactory imagePipelineFactory,
      Set<ControllerListener> transitionListeners,
      Set<ControllerListener2> controllerListeners,
      DraweeConfig initializer) {
    this.context = context;
    this.imagePipeline = imagePipelineFactory.getImagePipeline();

    // The initializer's config is used when it supplies one; otherwise a default factory is
    // created, so config is never null after this.
    if (initializer != null && initializer.getPipelineDraweeControllerFactory() != null) {
      this.config = initializer.getPipelineDraweeControllerFactory();
    } else {
      this.config = new PipelineDraweeControllerFactory();
    }
    final PipelineDraweeControllerFactory config = this.config;
    // init must run before any builder is created. A null initializer leaves the custom drawable
    // factories and the debug-overlay supplier null.
    config.init(context.getResources(), DeferredReleaser.getInstance(),
        imagePipelineFactory.getAnimatedDrawableFactory(context),
        UiThreadImmediateExecutorService.getInstance(), imagePipeline.getBitmapMemoryCache(),
        initializer != null ? initializer.getCustomDrawableFactories() : null,
        initializer != null ? initializer.getDebugOverlayEnabledSupplier() : null);
    this.transitionListeners = transitionListeners;
    this.controllerListeners = controllerListeners;
    // Stays null without an initializer, and create() then passes null to setPerfDataListener.
    this.startId = initializer != null ? initializer.getImagePerfDataListener() : null;
  }

  public PipelineDraweeControllerBuilder create() {
    // Each call makes a new builder but reuses config and imagePipeline, so every builder shares
    // those objects.
    PipelineDraweeControllerBuilder imageLoader =
        new PipelineDraweeControllerBuilder(context, this.config, this.imagePipeline, this.transitionListeners,
            this.controllerListeners);
    return imageLoader.setPerfDataListener(this.startId);
  }
}
