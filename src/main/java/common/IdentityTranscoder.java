package common;

public class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
  /**
   * One shared instance serves every Z, since transcode never touches the resource.
   */
  private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder();

  public static <Z> Transcoder<Z, Z> getInstance() {
    return (Transcoder)INSTANCE;
  }

  @Override
  public ResourceHolder<Z> transcode(ResourceHolder<Z> toTranscode,
                                     TranscodeOptions options) {
    return toTranscode;
  }
}
