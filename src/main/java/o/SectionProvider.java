package o;

import androidx.media3.common.Timeline;

/**
 * Written for o/CompositeIndex (a copy of media3's PlaylistTimeline; media3
 * keeps the MediaSourceInfoHolder it reads package-private): one playlist entry, giving its
 * timeline (getTimeline) and the uid it is known by (getUid), as media3's MediaSourceInfoHolder
 * names them; core/TimelineController's Track (a copy of MediaSourceList's holder) implements it.
 */
public interface SectionProvider {
    Timeline getTimeline();

    Object getUid();
}
