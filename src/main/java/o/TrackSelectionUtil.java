package o;

import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/**
 * Builds the Tracks of a MappingTrackSelector mapping: one group per mapped track group, then the unmapped
 * groups, which are never selected and report every track as of an unsupported type.
 */
public final class TrackSelectionUtil {
    private TrackSelectionUtil() {
    }

    public static Tracks buildTracks(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, ExoTrackSelection[] selections) {
        ImmutableList.Builder<Tracks.Group> trackGroups = new ImmutableList.Builder<>();
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
            ExoTrackSelection selection = selections[rendererIndex];
            for (int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex++) {
                TrackGroup trackGroup = trackGroupArray.get(groupIndex);
                boolean adaptiveSupported = mappedTrackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false) != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED;
                int[] trackSupport = new int[trackGroup.length];
                boolean[] selected = new boolean[trackGroup.length];
                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    trackSupport[trackIndex] = mappedTrackInfo.getFormatSupport(rendererIndex, groupIndex, trackIndex);
                    // A track is selected when the renderer's selection is over this group and holds it.
                    selected[trackIndex] = selection != null && selection.getTrackGroup().equals(trackGroup) && selection.indexOf(trackIndex) != C.INDEX_UNSET;
                }
                trackGroups.add(new Tracks.Group(trackGroup, adaptiveSupported, trackSupport, selected));
            }
        }
        TrackGroupArray unmappedTrackGroups = mappedTrackInfo.getUnmappedTrackGroups();
        for (int groupIndex = 0; groupIndex < unmappedTrackGroups.length; groupIndex++) {
            TrackGroup trackGroup = unmappedTrackGroups.get(groupIndex);
            int[] trackSupport = new int[trackGroup.length];
            Arrays.fill(trackSupport, C.FORMAT_UNSUPPORTED_TYPE);
            trackGroups.add(new Tracks.Group(trackGroup, false, trackSupport, new boolean[trackGroup.length]));
        }
        return new Tracks(trackGroups.build());
    }
}
