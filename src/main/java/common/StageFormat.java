package common;

/**
 * Written for common/PlaybackStage, which returns it from getFormat().
 * No caller names a member of it, so it holds none.
 */
public interface StageFormat {
}
