package app;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

/**
 * Single-method callback that receives a Metadata instance.
 */
public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
