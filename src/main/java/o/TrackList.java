/*
 * Immutable list of track groups with their per-format support types and selection flags,
 * convertible to and from an Android Bundle. TrackList holds Track entries and answers whether any
 * selected track has a given type. Each Track wraps a media3 TrackGroup plus parallel arrays
 * indexed by format. toBundle on the list stores each Track's own bundle under key "0".
 */
package o;

import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TrackList implements BundleConvertible {
    /**
     * Integer.toString(0, 36) gives "0", the only key used for the list.
     */
    private static final String FIELD_TRACKS = Integer.toString(0, 36);
    public static final TrackList EMPTY = new TrackList(ImmutableList.of());

    static {
        // A missing list decodes to an empty TrackList, and each stored entry is rebuilt through
        // Track.CREATOR.
        BundleConvertible.Creator<TrackList> creator = bundle -> {
            ArrayList parcelableArrayList = bundle.getParcelableArrayList(FIELD_TRACKS);
            ImmutableList trackList = parcelableArrayList == null ? ImmutableList.of() : BundleableUtil.fromBundleList(Track.CREATOR, parcelableArrayList);
            return new TrackList(trackList);
        };
    }

    private final ImmutableList<Track> tracks;

    public TrackList(List<Track> list) {
        // copyOf detaches the tracks from the caller's list, so later edits to it do not show
        // here.
        this.tracks = ImmutableList.copyOf(list);
    }

    public ImmutableList<Track> getTracks() {
        return this.tracks;
    }

    /**
     * True only for a track of this type with at least one selected format; a matching group with
     * nothing selected is skipped, and an empty list returns false.
     */
    public boolean containsType(int type) {
        for (int index = 0; index < this.tracks.size(); index++) {
            Track track = this.tracks.get(index);
            if (track.isAnySelected() && track.getType() == type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Compared in order, so the same tracks in a different order are not equal.
        return this.tracks.equals(((TrackList) obj).tracks);
    }

    @Override
    public int hashCode() {
        return this.tracks.hashCode();
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(FIELD_TRACKS, BundleableUtil.toBundleList(this.tracks));
        return bundle;
    }

    public static final class Track implements BundleConvertible {
        private static final String FIELD_TRACK_GROUP = Integer.toString(0, 36);
        private static final String FIELD_SUPPORTED_TYPES = Integer.toString(1, 36);
        private static final String FIELD_TRACK_SELECTED = Integer.toString(3, 36);
        private static final String FIELD_LENGTH = Integer.toString(4, 36);
        public static final BundleConvertible.Creator<Track> CREATOR = bundle -> {
            // A missing group bundle fails checkNotNull; missing arrays default to zeros or falses
            // sized to the group, so the constructor's length check still passes.
            TrackGroup trackGroup = TrackGroup.fromBundle(Assertions.checkNotNull(bundle.getBundle(FIELD_TRACK_GROUP)));
            int[] supportedTypes = MoreObjects.firstNonNull(bundle.getIntArray(FIELD_SUPPORTED_TYPES), new int[trackGroup.length]);
            boolean[] trackSelected = MoreObjects.firstNonNull(bundle.getBooleanArray(FIELD_TRACK_SELECTED), new boolean[trackGroup.length]);
            // multiSelect is read from key "4" (FIELD_LENGTH), defaulting to false.
            return new Track(trackGroup, bundle.getBoolean(FIELD_LENGTH, false), supportedTypes, trackSelected);
        };
        public final int length;
        private final boolean multiSelect;
        private final boolean[] trackSelected;
        private final int[] supportedTypes;
        private final TrackGroup trackGroup;

        public Track(TrackGroup trackGroup, boolean multiSelect, int[] supportedTypes, boolean[] trackSelected) {
            int length = trackGroup.length;
            this.length = length;
            // A group of 3 formats needs exactly 3 types and 3 flags; any mismatch makes
            // checkArgument throw.
            Assertions.checkArgument(length == supportedTypes.length && length == trackSelected.length);
            this.trackGroup = trackGroup;
            // A single-format group always stores false; multiSelect true with length 1 becomes
            // false.
            this.multiSelect = multiSelect && length > 1;
            // Cloning keeps later edits to the caller's arrays out of this Track.
            this.supportedTypes = (int[]) supportedTypes.clone();
            this.trackSelected = (boolean[]) trackSelected.clone();
        }

        public Format getFormat(int i) {
            return this.trackGroup.getFormat(i);
        }

        public boolean isAnySelected() {
            return Booleans.contains(this.trackSelected, true);
        }

        public boolean isTrackSelected(int i) {
            // i must be from 0 to length - 1, or array access throws.
            return this.trackSelected[i];
        }

        public int getType() {
            return this.trackGroup.type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Track track = (Track) obj;
            // length is not compared because it comes from trackGroup.length.
            return this.multiSelect == track.multiSelect && this.trackGroup.equals(track.trackGroup) && Arrays.equals(this.supportedTypes, track.supportedTypes) && Arrays.equals(this.trackSelected, track.trackSelected);
        }

        @Override
        public int hashCode() {
            // Combines the same four fields equals uses with the multiplier 31, so equal Tracks
            // hash alike.
            return (((((this.trackGroup.hashCode() * 31) + (this.multiSelect ? 1 : 0)) * 31) + Arrays.hashCode(this.supportedTypes)) * 31) + Arrays.hashCode(this.trackSelected);
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBundle(FIELD_TRACK_GROUP, this.trackGroup.toBundle());
            bundle.putIntArray(FIELD_SUPPORTED_TYPES, this.supportedTypes);
            bundle.putBooleanArray(FIELD_TRACK_SELECTED, this.trackSelected);
            // Written under FIELD_LENGTH, the same key CREATOR reads multiSelect from.
            bundle.putBoolean(FIELD_LENGTH, this.multiSelect);
            return bundle;
        }
    }
}
