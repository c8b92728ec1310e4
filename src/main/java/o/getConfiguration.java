/*
 * Exposes a TrackGroup with per-index Format, flags and size lookups, and a density.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public interface getConfiguration {
    int getDensity();

    int getFlags(int index);

    TrackGroup getTypography();

    Format getStyle(int index);

    int getSize(int index);
}
