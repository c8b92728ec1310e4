package o;

import androidx.media3.common.Timeline;

/**
 * Written for the first commit's o/CompositeIndex (a copy of media3's PlaylistTimeline; media3
 * keeps the MediaSourceInfoHolder it reads package-private): one playlist entry, giving its
 * timeline (section) and the uid it is known by (key).
 */
interface SectionProvider {
    Timeline section();

    Object key();
}
