package o;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import androidx.media3.common.Metadata;

/** Decodes metadata from an input. */
public interface MetadataDecoder {
  /**
   * Decodes a metadata object from the given input.
   *
   * @param data Input to decode.
   * @return The decoded metadata.
   */
  Metadata decode(MetadataInputBuffer data);
}
