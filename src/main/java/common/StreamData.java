package common;

/**
 * Written for common/PlaybackStage, which takes an array of it in updateStreams (beside the streams' media3 Formats).
 * No caller names a member of it, so it holds none.
 */
public interface StreamData {
}
