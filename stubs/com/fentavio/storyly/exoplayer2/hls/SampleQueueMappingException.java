/*
 * Stand-in for the Storyly SDK's relocated ExoPlayer HLS SampleQueueMappingException (an outside
 * SDK no registry serves), for the tree's o/TrackSampleStream: thrown when a track group's sample
 * queue could not be bound to a stream. Only the constructor that caller uses.
 */
package com.fentavio.storyly.exoplayer2.hls;

import java.io.IOException;

public final class SampleQueueMappingException extends IOException {
    /** mimeType: the MIME type of the track group that could not be bound (may be null). */
    public SampleQueueMappingException(String mimeType) {
        super("Unable to bind a sample queue to TrackGroup with MIME type " + mimeType + ".");
    }
}
