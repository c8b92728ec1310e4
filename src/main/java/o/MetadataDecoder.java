package o;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

/** Decodes metadata from an input. */
public interface MetadataDecoder {
  /**
   * Decodes a metadata object from the given input.
   *
   * @param data Input to decode.
   * @return The decoded metadata.
   */
  Metadata decode(setShowText data);
}
