/*
 * Factory that builds a StoryGroupView from a stored Android Context and Config, both required to
 * be non-null at construction.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.fentavio.storyly.config.styling.group.StoryGroupView;

public final class StoryGroupViewFactory extends Factory {
  public final Context context;
  public final Config config;

  public StoryGroupViewFactory(Context context, Config config) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(config, "config");
    this.context = context;
    this.config = config;
  }

  @Override
  public StoryGroupView create() {
    // Each call returns a new view; nothing is cached.
    return new com.fentavio.storyly.storylylist.a(context, config);
  }
}
