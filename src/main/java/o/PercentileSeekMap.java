/*
 * Estimates seek positions and times for an MPEG audio stream from a stream marker block's frame
 * count and, when present, its data length and a 100-entry table. create reads these fields in
 * order and returns null unless a non-zero frame count is present. Without the table the map has a
 * duration but is not seekable. getSeekPoints maps a time to a byte position and getTimeUs maps a
 * position back to a time; each interpolates linearly in the table, whose entries count the data
 * in 256ths.
 */
package o;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.MpegAudioUtil;
import androidx.media3.extractor.SeekPoint;

final class PercentileSeekMap implements SeekMap {

	/**
	 * @param dataEnd
	 *            the position of the given {@code streamMarkerReader}'s data end in the input
	 * @param firstFramePosition
	 *            the file offset of the first frame in the input
	 * @param streamMarkerReader
	 *            a reader for the stream marker block from which seek and duration information will be read from
	 * @return a SeekMap based on {@code streamMarkerReader}, or null if the reader doesn't provide enough information
	 */
	public static PercentileSeekMap create(final long dataEnd, final long firstFramePosition, final MpegAudioUtil.Header firstFrameHeader,
			final ParsableByteArray streamMarkerReader) {
		PercentileSeekMap result = null;

		final int samplesPerFrame = firstFrameHeader.samplesPerFrame;
		final int sampleRate = firstFrameHeader.sampleRate;

		// The reader must be positioned at the flags word. Bit 0x1 marks the frame count, and the
		// data length and table are read only when bits 0x2 and 0x4 are both set.
		final int flags = streamMarkerReader.readInt();

		if (((flags & 0x1) == 0x1)) {
			final int frameCount = streamMarkerReader.readUnsignedIntToInt();
			// also prevent zero frameCount
			if (frameCount != 0) {
				// For example, 1000 frames of 1152 samples at 44100 Hz give about 26,122,448 us.
				final long durationUs = Util.scaleLargeTimestamp(frameCount, 1_000_000L * samplesPerFrame, sampleRate);

				if ((flags & 0x6) != 0x6) {
					result = new PercentileSeekMap(firstFramePosition, firstFrameHeader.frameSize, durationUs);
				} else {
					final long dataLength = streamMarkerReader.readUnsignedInt();
					final long[] table = new long[100];

					for (int i = 0; i < 100; i++) {
						table[i] = streamMarkerReader.readUnsignedByte();
					}

					// A mismatch is only logged; the map still takes its end from dataLength.
					if (((dataEnd != -1) && (dataEnd != (firstFramePosition + dataLength)))) {
						// the reported data length doesn't match the data end
						Log.w("PercentileSeekMap", "Data size mismatch: " + dataEnd + ", " + (firstFramePosition + dataLength));
					}
					result = new PercentileSeekMap(firstFramePosition, firstFrameHeader.frameSize, durationUs, dataLength, table);
				}
			}
		}

		return result;
	}

	private final long	durationUs;
	/** null for non-seekable */
	private final long[]	table;
	/** -1 for non-seekable */
	private final long		dataLength;
	/** start of seeking data */
	private final long		dataStart;
	private final long		dataEnd;
	private final int		frameSize;


	private PercentileSeekMap(final long firstFramePosition, final int frameSize, final long durationUs) {
		this(firstFramePosition, frameSize, durationUs, -1, null);
	}

	private PercentileSeekMap(final long firstFramePosition, final int frameSize, final long durationUs,
			final long dataLength, final long[] table) {
		dataStart = firstFramePosition;
		this.frameSize = frameSize;
		this.durationUs = durationUs;
		this.table = table;
		this.dataLength = dataLength;
		this.dataEnd = (dataLength != -1) ? (dataStart + dataLength) : -1;
	}


	@Override
	public boolean isSeekable() {
		return table != null;
	}

	@Override
	public SeekPoints getSeekPoints(final long timeUs) {
		long seekTimeUs = 0;
		// A non-seekable map always answers with time 0 at the byte just after the first frame.
		long seekPosition = dataStart + frameSize;
		double relativePosition;

		if (isSeekable()) {
			seekTimeUs = Util.constrainValue(timeUs, 0, durationUs);

			/* [ 0, 100] */
			final double progress = (100.0D * seekTimeUs) / durationUs;

			if (progress <= 0) {
				relativePosition = 0;
			} else {
				if (progress >= 100) {
					relativePosition = 0x100;
				} else {
					// Example: durationUs 10,000,000 and timeUs 2,550,000 give progress 25.5, so a
					// is 25. With table[25]=60 and table[26]=64 the position is 60+0.5*4 = 62, and
					// a dataLength of 1,024,000 then gives an offset of 248,000.
					final int a = (int) progress; /* [ 0, 99] */
					final long[] copy = Assertions.checkStateNotNull(table);
					final double fa = copy[a];
					// Beyond the last entry, the next point is the end of the data, 256.
					final double fb = (a == 99) ? 0x100 : copy[a + 1];
					final double fx = (progress - a) * (fb - fa);

					relativePosition = (fa + fx);
				}
			}

			// expect 0x0 <= relativePosition <= 0x100
			long offset = Math.round((relativePosition / 256D) * dataLength);

			// Keeps the target past the first frame and inside the data.
			offset = Util.constrainValue(offset, frameSize, dataLength - 1);
			seekPosition = dataStart + offset;
		}

		final SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);

		return new SeekPoints(seekPoint);
	}

	@Override
	public long getTimeUs(final long position) {
		final int frameSize = this.frameSize;
		long time = 0;

		final long offset = position - dataStart;
		// Positions inside the first frame, and any position in a non-seekable map, give 0.
		if (isSeekable() && (offset > frameSize)) {
			final long[] copy = Assertions.checkStateNotNull(table);
			final double relativePosition = (offset * 256D) / dataLength; /* [ 0, 0x100] */
			// Picks the largest percent whose entry is at or below the position. Reversing the
			// example above, offset 248,000 gives 62, a is 25, fx is 0.5 and the time is 2,500,000
			// + 50,000 = 2,550,000 us.
			final int a = Util.binarySearchFloor(copy, (long) relativePosition, true, true);
			final long ta = percentToTimeUs(a);
			final long fa = copy[a];

			final int b = a + 1; /* [ 0, 100] */
			final long tb = percentToTimeUs(b);
			final long fb = (a == 99) ? 0x100 : copy[b];

			// Equal neighbouring entries would divide by zero, so the start time of that percent
			// is used.
			final double fx = fa != fb ? ((relativePosition - fa) / (fb - fa)) : 0;

			time = ta + Math.round(fx * (tb - ta));
		}

		return time;
	}

	@Override
	public long getDurationUs() {
		return durationUs;
	}

	@Override
	public long getDataEnd() {
		return dataEnd;
	}

	// expect 0 <= percent <= 100
	private long percentToTimeUs(final int percent) {
		// Uses truncating integer division; for durationUs 10,000,000, percent 25 gives 2,500,000.
		return (durationUs * percent) / 100;
	}

}
