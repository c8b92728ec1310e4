package common;

/**
 * Written for common/PreparableLoader (a renamed copy of ExoPlayer's MediaPeriod),
 * which extends it and redeclares its five members: the loader part of a media period, as ExoPlayer
 * 2's SequenceableLoader had it (media3's continueLoading takes a LoadingInfo instead of a position,
 * so PreparableLoader cannot extend media3's). Positions are in microseconds.
 */
public interface SequentialLoader {
    /** How far the loaded data reaches. */
    long bufferedPosition();

    /** Where the next load would start. */
    long nextPosition();

    /** Asks the loader to go on loading at the given playback position; true if it started a load. */
    boolean continueTo(long positionUs);

    /** Whether a load is in progress. */
    boolean isBusy();

    /** Lets the loader drop or keep buffered data for the given playback position. */
    void reevaluate(long positionUs);

    /** The listener a loader of type T reports to; PreparableLoader.Callback adds onPrepared. */
    interface Callback<T extends SequentialLoader> {
    }
}
