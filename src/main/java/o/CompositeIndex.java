package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Joins several sections into one numbering and records where each section's primary and secondary
 * items start.
 */
final class CompositeIndex extends IndexBase {
	private final int[] secondaryOffsets;
	private final int[] primaryOffsets;
	private final Section[] sections;
	private final Object[] keys;
	private final HashMap<Object, Integer> keyIndex;
	private final int totalPrimary;
	private final int totalSecondary;

	public CompositeIndex(final Collection<? extends SectionProvider> list, ResizeRunnable runnable) {
		super(false, runnable);
		final int size = list.size();
		secondaryOffsets = new int[size];
		primaryOffsets = new int[size];
		sections = new Section[size];
		keys = new Object[size];
		keyIndex = new HashMap<>();
		int offsetLeft = 0;
		int offsetRight = 0;

		int index = 0;
		// Start offsets are running sums, so counts 3, 0, 2 give starts 0, 3, 3 and a total of 5.
		for (final SectionProvider provider : list) {
			sections[index] = provider.section();
			primaryOffsets[index] = offsetLeft;
			secondaryOffsets[index] = offsetRight;
			offsetLeft += sections[index].primaryCount();
			offsetRight += sections[index].secondaryCount();
			keys[index] = provider.key();
			// With a duplicate key the later entry overwrites the earlier one, so indexOf returns
			// the last section with that key.
			keyIndex.put(keys[index], index);
			index++;
		}
		totalPrimary = offsetLeft;
		totalSecondary = offsetRight;
	}

	List<Section> asList() {
		return Arrays.asList(sections);
	}

	@Override
	protected int getSecondaryIndex(int index) {
		return OffsetSearch.find(secondaryOffsets, index + 1, false, false);
	}

	@Override
	protected int getPrimaryIndex(int index) {
		return OffsetSearch.find(primaryOffsets, index + 1, false, false);
	}

	@Override
	protected int indexOf(Object key) {
		Integer i = keyIndex.get(key);
		// An unknown key maps to -1.
		return i == null ? -1 : i;
	}

	@Override
	protected Section getItem(int index) {
		return sections[index];
	}

	@Override
	protected int getSecondaryStart(int index) {
		return secondaryOffsets[index];
	}

	@Override
	protected int getPrimaryStart(int index) {
		return primaryOffsets[index];
	}

	@Override
	protected Object getKey(int index) {
		return keys[index];
	}

	@Override
	public int getPrimaryCount() {
		return totalPrimary;
	}

	@Override
	public int getSecondaryCount() {
		return totalSecondary;
	}
}
