/*
 * Subclass of getQueueItem typed on MediaSessionCompat$QueueItem$Api21Impl for both parameters.
 * The constructor hands its list to super, and valueOf builds a
 * MediaSessionCompat$MediaSessionImplApi19$1 from InstrumentAction.
 */
package o;

import java.util.List;

public class onVolumeChanged extends getQueueItem<MediaSessionCompat$QueueItem$Api21Impl, MediaSessionCompat$QueueItem$Api21Impl> {
    @Override
    public setRccState<MediaSessionCompat$QueueItem$Api21Impl, MediaSessionCompat$QueueItem$Api21Impl> valueOf() {
        return new MediaSessionCompat$MediaSessionImplApi19$1(InstrumentAction);
    }

    public onVolumeChanged(List<addContentView<MediaSessionCompat$QueueItem$Api21Impl>> list) {
        super(list);
    }
}
