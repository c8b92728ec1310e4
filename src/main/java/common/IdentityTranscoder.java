/*
 * Transcoder that returns its input resource unchanged and ignores the options.
 */
package common;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * One instance serves every resource type because transcode never uses Z; getInstance just casts
   * it.
   */
  private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder();

  public static <Z> ResourceTranscoder<Z, Z> getInstance() {
    return (ResourceTranscoder)INSTANCE;
  }

  @Override
  public Resource<Z> transcode(Resource<Z> toTranscode,
                                     Options options) {
    return toTranscode;
  }
}
