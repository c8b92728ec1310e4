/*
 * Timeline that joins the timelines of a list of providers into one and maps global window and
 * period indices to a child and back. The constructor records, for each child, the running start
 * offset of its windows and periods plus its uid. The lookup methods read these arrays. Uid lookup
 * goes through a map from uid to child position.
 */
package o;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.AbstractConcatenatedTimeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class CompositeIndex extends AbstractConcatenatedTimeline {
	private final int[] secondaryOffsets;
	private final int[] primaryOffsets;
	private final Timeline[] sections;
	private final Object[] keys;
	private final HashMap<Object, Integer> keyIndex;
	private final int totalPrimary;
	private final int totalSecondary;

	public CompositeIndex(final Collection<? extends SectionProvider> list, ShuffleOrder runnable) {
		super(false, runnable);
		final int size = list.size();
		secondaryOffsets = new int[size];
		primaryOffsets = new int[size];
		sections = new Timeline[size];
		keys = new Object[size];
		keyIndex = new HashMap<>();
		int offsetLeft = 0;
		int offsetRight = 0;

		int index = 0;
		for (final SectionProvider provider : list) {
			sections[index] = provider.getTimeline();
			// A child's start offsets are the totals before it is added. For example, children
			// with 2 and 3 windows start at 0 and 2, for a total of 5.
			primaryOffsets[index] = offsetLeft;
			secondaryOffsets[index] = offsetRight;
			offsetLeft += sections[index].getWindowCount();
			offsetRight += sections[index].getPeriodCount();
			keys[index] = provider.getUid();
			// If two providers share a uid, the map keeps the later position.
			keyIndex.put(keys[index], index);
			index++;
		}
		totalPrimary = offsetLeft;
		totalSecondary = offsetRight;
	}

	List<Timeline> asList() {
		return Arrays.asList(sections);
	}

	@Override
	protected int getChildIndexByPeriodIndex(int index) {
		// Finds the last child whose first period is at or below the index. With offsets [0, 2]
		// and index 2, the search for 3 lands on child 1.
		return Util.binarySearchFloor(secondaryOffsets, index + 1, false, false);
	}

	@Override
	protected int getChildIndexByWindowIndex(int index) {
		return Util.binarySearchFloor(primaryOffsets, index + 1, false, false);
	}

	@Override
	protected int getChildIndexByChildUid(Object key) {
		Integer i = keyIndex.get(key);
		// Unknown uids give -1.
		return i == null ? -1 : i;
	}

	@Override
	protected Timeline getTimelineByChildIndex(int index) {
		return sections[index];
	}

	@Override
	protected int getFirstPeriodIndexByChildIndex(int index) {
		return secondaryOffsets[index];
	}

	@Override
	protected int getFirstWindowIndexByChildIndex(int index) {
		return primaryOffsets[index];
	}

	@Override
	protected Object getChildUidByChildIndex(int index) {
		return keys[index];
	}

	@Override
	public int getWindowCount() {
		return totalPrimary;
	}

	@Override
	public int getPeriodCount() {
		return totalSecondary;
	}
}
