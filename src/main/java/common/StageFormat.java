package common;

/**
 * Written for the first commit's common/PlaybackStage, which returns it from getFormat().
 * No caller names a member of it, so it holds none.
 */
public interface StageFormat {
}
