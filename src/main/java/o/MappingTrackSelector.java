/*
 * Maps each track group from a media source to the renderer that supports it best and records
 * per-track support, then hands that mapping to a subclass that makes the actual selections.
 * selectTracks first asks every renderer about mixed-MIME adaptation, then assigns each group,
 * trims the per-renderer arrays to their filled length and packs everything into MappedTrackInfo.
 * The subclass's getRendererConfigurations returns configurations and selections, which are
 * combined with the mapping into the TrackSelectorResult. MappedTrackInfo later answers support
 * queries from the stored arrays.
 */
package o;

import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import java.util.Arrays;

public abstract class MappingTrackSelector
extends TrackSelector {
    @Override
    public final TrackSelectorResult selectTracks(RendererCapabilities[] renderers, TrackGroupArray trackGroups, MediaSource.MediaPeriodId instrumentAction, Timeline buttonColorStateList) throws ExoPlaybackException {
        // One extra slot collects the groups that no renderer takes.
        int slotCount = renderers.length + 1;
        // groupCounts[r] is how many groups renderer r holds so far; it is also the next free
        // index in rendererGroups[r] and formatSupports[r].
        int[] groupCounts = new int[slotCount];
        TrackGroup[][] rendererGroups = new TrackGroup[slotCount][];
        int[][][] formatSupports = new int[slotCount][][];
        for (int i = 0; i < slotCount; ++i) {
            // Each slot is sized for every group because one renderer might take them all; the
            // unused tail stays null until it is trimmed below.
            rendererGroups[i] = new TrackGroup[trackGroups.length];
            formatSupports[i] = new int[trackGroups.length][];
        }
        int[] mixedMimeSupports = MappingTrackSelector.getMixedMimeSupports(renderers);
        for (int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
            TrackGroup group = trackGroups.get(groupIndex);
            // Groups of type 5 prefer, on a tie, a renderer that has no groups yet, which spreads
            // them over renderers.
            int rendererIndex = MappingTrackSelector.findRendererIndex(renderers, group, groupCounts, group.type == 5);
            // A group that no renderer takes gets an all-zero support array, since there is no
            // renderer to ask.
            int[] groupSupport = rendererIndex == renderers.length ? new int[group.length] : MappingTrackSelector.getFormatSupport(renderers[rendererIndex], group);
            int count = groupCounts[rendererIndex];
            rendererGroups[rendererIndex][count] = group;
            formatSupports[rendererIndex][count] = groupSupport;
            groupCounts[rendererIndex] = count + 1;
        }
        TrackGroupArray[] rendererTrackGroups = new TrackGroupArray[renderers.length];
        String[] rendererNames = new String[renderers.length];
        int[] rendererTypes = new int[renderers.length];
        for (int i = 0; i < renderers.length; ++i) {
            int count = groupCounts[i];
            // nullSafeArrayCopy keeps only the first count entries; for example, 2 groups in a
            // slot of 5 give a length-2 array with no null tail.
            rendererTrackGroups[i] = new TrackGroupArray(Util.nullSafeArrayCopy(rendererGroups[i], count));
            // Trimmed in place so that a group index into rendererTrackGroups[i] is also a valid
            // index into formatSupports[i].
            formatSupports[i] = Util.nullSafeArrayCopy(formatSupports[i], count);
            rendererNames[i] = renderers[i].getName();
            rendererTypes[i] = renderers[i].getTrackType();
        }
        int unmappedCount = groupCounts[renderers.length];
        TrackGroupArray unmappedTrackGroups = new TrackGroupArray(Util.nullSafeArrayCopy(rendererGroups[renderers.length], unmappedCount));
        MappedTrackInfo mappedTrackInfo = new MappedTrackInfo(rendererTypes, rendererTrackGroups, mixedMimeSupports, formatSupports, unmappedTrackGroups);
        // The subclass receives the same array objects stored in mappedTrackInfo, so writing to
        // them would change the stored mapping.
        android.util.Pair<RendererConfiguration[], ExoTrackSelection[]> pair = this.getRendererConfigurations(mappedTrackInfo, formatSupports, mixedMimeSupports);
        Tracks tracksInfo = TrackSelectionUtil.buildTracks(mappedTrackInfo, pair.second);
        return new TrackSelectorResult(pair.first, pair.second, tracksInfo, mappedTrackInfo);
    }

    // Picks the renderer with the best format support for the group; on a tie, a renderer without
    // groups so far is preferred when the flag is set.
    private static int findRendererIndex(RendererCapabilities[] renderers, TrackGroup group, int[] groupCounts, boolean preferUnassigned) throws ExoPlaybackException {
        // Starting at renderers.length sends a group that no renderer supports above 0 to the
        // extra unmapped slot; bestIsUnassigned starts at 1, so a tie at 0 never displaces it.
        int bestIndex = renderers.length;
        int bestSupport = 0;
        int bestIsUnassigned = 1;
        for (int i = 0; i < renderers.length; ++i) {
            RendererCapabilities renderer = renderers[i];
            int trackIndex = 0;
            int support = 0;
            while (trackIndex < group.length) {
                // Only the best level over the group's tracks counts;
                // RendererCapabilities.getFormatSupport masks away the other capability bits.
                support = Math.max(support, RendererCapabilities.getFormatSupport(renderer.supportsFormat(group.getFormat(trackIndex))));
                ++trackIndex;
            }
            boolean unassigned = groupCounts[i] == 0;
            // Skips unless support is strictly better, or equal while the flag is set, the current
            // best already has groups and this renderer has none. For example, supports 4 and 4
            // with counts 1 and 0 pick the second when the flag is set; without the flag the first
            // stays.
            if (support <= bestSupport && (support != bestSupport || !preferUnassigned || bestIsUnassigned != 0 || !unassigned)) continue;
            bestIsUnassigned = unassigned ? 1 : 0;
            bestIndex = i;
            bestSupport = support;
        }
        return bestIndex;
    }

    private static int[] getFormatSupport(RendererCapabilities renderer, TrackGroup group) throws ExoPlaybackException {
        int[] support = new int[group.length];
        for (int i = 0; i < group.length; ++i) {
            // The raw capability value is stored, adaptive bits included, not just the
            // format-support level.
            support[i] = renderer.supportsFormat(group.getFormat(i));
        }
        return support;
    }

    private static int[] getMixedMimeSupports(RendererCapabilities[] renderers) throws ExoPlaybackException {
        int count = renderers.length;
        int[] supports = new int[count];
        for (int i = 0; i < count; ++i) {
            supports[i] = renderers[i].supportsMixedMimeTypeAdaptation();
        }
        return supports;
    }

    protected abstract android.util.Pair<RendererConfiguration[], ExoTrackSelection[]> getRendererConfigurations(MappedTrackInfo mappedTrackInfo, int[][][] formatSupports, int[] mixedMimeSupports) throws ExoPlaybackException;

    /**
     * A read-only view of the mapping built by selectTracks, indexed by renderer, then by group
     * within that renderer, then by track. It keeps the arrays it is given without copying them.
     */
    public static final class MappedTrackInfo {
        private final int[] rendererTypes;
        private final TrackGroupArray[] trackGroups;
        private final int[][][] formatSupport;
        private final int[] mixedMimeSupports;
        private final TrackGroupArray unmappedTrackGroups;
        private final int rendererCount;

        MappedTrackInfo(int[] rendererTypes, TrackGroupArray[] trackGroups, int[] mixedMimeSupports, int[][][] formatSupport, TrackGroupArray unmappedTrackGroups) {
            this.rendererTypes = rendererTypes;
            this.trackGroups = trackGroups;
            this.formatSupport = formatSupport;
            this.mixedMimeSupports = mixedMimeSupports;
            this.unmappedTrackGroups = unmappedTrackGroups;
            this.rendererCount = rendererTypes.length;
        }

        public int getRendererCount() {
            return this.rendererCount;
        }

        public int getRendererType(int rendererIndex) {
            return this.rendererTypes[rendererIndex];
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return this.trackGroups[rendererIndex];
        }

        public int getFormatSupportRaw(int rendererIndex, int groupIndex, int trackIndex) {
            return this.formatSupport[rendererIndex][groupIndex][trackIndex];
        }

        public int getFormatSupport(int rendererIndex, int groupIndex, int trackIndex) {
            // Masks the raw value down to the format-support level.
            return RendererCapabilities.getFormatSupport(this.getFormatSupportRaw(rendererIndex, groupIndex, trackIndex));
        }

        public int getAdaptiveSupport(int rendererIndex, int groupIndex, boolean includeCapabilitiesExceeded) {
            int trackCount = this.trackGroups[rendererIndex].get(groupIndex).length;
            int[] trackIndices = new int[trackCount];
            int selected = 0;
            for (int i = 0; i < trackCount; ++i) {
                int support = this.getFormatSupport(rendererIndex, groupIndex, i);
                // Keeps tracks at level 4, and also level 3 when the flag is set; for example,
                // levels 4, 3, 0 give indices {0,1} with the flag and {0} without.
                if (support != 4 && (!includeCapabilitiesExceeded || support != 3)) continue;
                trackIndices[selected++] = i;
            }
            // copyOf trims the array to the selected count; if nothing qualifies, an empty array
            // yields getTrackSupport's starting value 16.
            return this.getTrackSupport(rendererIndex, groupIndex, Arrays.copyOf(trackIndices, selected));
        }

        public int getTrackSupport(int rendererIndex, int groupIndex, int[] trackIndices) {
            String firstMimeType = null;
            boolean mixedMimeTypes = false;
            int i = 0;
            int count = 0;
            // Starts at 16 so the minimum over tracks can only lower it; an empty index array
            // returns 16 unchanged.
            int support = 16;
            while (i < trackIndices.length) {
                int trackIndex = trackIndices[i];
                String mimeType = this.trackGroups[rendererIndex].get(groupIndex).getFormat(trackIndex).sampleMimeType;
                if (count == 0) {
                    firstMimeType = mimeType;
                } else {
                    // Any track whose sample MIME type differs from the first marks the set as
                    // mixed; Util.areEqual compares null MIME types safely.
                    mixedMimeTypes |= !Util.areEqual(firstMimeType, mimeType);
                }
                // The result is the weakest adaptive support across the tracks; for example, 16
                // and 8 give 8.
                support = Math.min(support, RendererCapabilities.getAdaptiveSupport(this.formatSupport[rendererIndex][groupIndex][trackIndex]));
                ++i;
                ++count;
            }
            // Mixed MIME types further cap the result at the renderer's mixed-MIME adaptation
            // support.
            return mixedMimeTypes ? Math.min(support, this.mixedMimeSupports[rendererIndex]) : support;
        }

        public TrackGroupArray getUnmappedTrackGroups() {
            return this.unmappedTrackGroups;
        }
    }
}
