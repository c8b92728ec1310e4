/*
 * Measures how evenly spaced a stream of increasing values is and reports whether that spacing is
 * regular. Each update goes into the current Window. While current is unstable, a candidate Window
 * gets the same values. The candidate restarts from the previous value whenever its last sample
 * was an outlier. Once the candidate is stable, it is swapped in as current. The sum, average and
 * frequency getters return real figures only while current is stable.
 */
package o;

import java.util.Arrays;

// Tracks the interval between successive timestamps and switches to a candidate window once it becomes stable.
final class JitterTracker
{
	@SuppressWarnings( "FieldCanBeLocal" )
	static final class Window
	{
		/**
		 * Ring of 15 flags, one per recent sample slot, marking deltas that strayed from the first
		 * delta; outlierCount tracks how many are true.
		 */
		private final boolean[] outlierFlags = new boolean[15];
		
		private long firstValue;
		private long lastValue;
		private long meanDelta;
		private long sumDelta;
		private long sampleIndex;
		private long sampleCount;
		private int outlierCount;
		
		public Window()
		{
		}
		
		public void reset()
		{
			sampleIndex = 0L;
			sampleCount = 0L;
			sumDelta = 0L;
			outlierCount = 0;
			Arrays.fill(outlierFlags, false);
		}
		
		public boolean isStable()
		{
			// Needs at least 16 samples and no flagged slot among the last 15; for example, the
			// 16th regular sample raises sampleIndex to 16 and makes this true.
			return sampleIndex > 15L && outlierCount == 0;
		}
		
		public boolean lastWasOutlier()
		{
			return sampleIndex != 0L && outlierFlags[slotFor(sampleIndex - 1L)];
		}
		
		public long getSumDelta()
		{
			return sumDelta;
		}
		
		public long getAverageDelta()
		{
			return sampleCount != 0L ? (sumDelta / sampleCount) : 0L;
		}
		
		public void addSample(long newValue)
		{
			if( sampleIndex == 0L )
			{
				firstValue = newValue;
			}
			else if( sampleIndex == 1L )
			{
				// The first delta becomes the reference for every later delta; reset leaves
				// firstValue and meanDelta alone because they are overwritten here anyway.
				meanDelta = newValue - firstValue;
				sumDelta = meanDelta;
				sampleCount = 1L;
			}
			else
			{
				long delta = newValue - lastValue;
				int slotIndex = slotFor(sampleIndex);
				// Deltas within 1,000,000 of the first delta count as regular.
				if( Math.abs(delta - meanDelta) <= 1000000L )
				{
					sampleCount += 1L;
					sumDelta += delta;
					// A slot reused by a regular delta drops the stale outlier mark left there 15
					// samples earlier.
					if( outlierFlags[slotIndex] )
					{
						outlierFlags[slotIndex] = false;
						outlierCount--;
					}
				}
				else
				{
					if( !outlierFlags[slotIndex] )
					{
						outlierFlags[slotIndex] = true;
						outlierCount++;
					}
				}

			}
			sampleIndex += 1L;
			lastValue = newValue;
		}
		
		private static int slotFor( long pIndex )
		{
			return (int)(pIndex % 15L);
		}
	}

	private Window current = new Window();
	private Window candidate = new Window();
	private boolean armed;
	/**
	 * Long.MIN_VALUE + 1 marks that no value has been seen yet, and the getters return it while
	 * unstable.
	 */
	private long lastValue = -9223372036854775807L;
	private int count;
	private boolean locked;

	public JitterTracker()
	{
	}

	public void reset()
	{
		current.reset();
		candidate.reset();
		armed = false;
		lastValue = -9223372036854775807L;
		count = 0;
	}

	public void update(long pValue)
	{
		current.addSample(pValue);
		if(current.isStable() && !locked)
		{
			armed = false;
		}
		else if(lastValue != -9223372036854775807L)
		{
			if(!armed || candidate.lastWasOutlier())
			{
				// Seeding with the previous value means the new value added just below already
				// yields one delta.
				candidate.reset();
				candidate.addSample(lastValue);
			}
			armed = true;
			candidate.addSample(pValue);
		}

		// Promote the candidate window once it has become stable.
		if(armed && candidate.isStable())
		{
			Window tmp = current;
			current = candidate;
			candidate = tmp;
			armed = false;
			locked = false;
		}

		lastValue = pValue;
		// Counts consecutive updates without a stable current window and drops to zero once it is
		// stable.
		count = !current.isStable() ? count + 1 : 0;
	}

	public boolean isStable()
	{
		return current.isStable();
	}

	public int getCount()
	{
		return count;
	}

	public long getSumDelta()
	{
		return isStable() ? current.getSumDelta() : -9223372036854775807L;
	}

	public long getAverageDelta()
	{
		return isStable() ? current.getAverageDelta() : -9223372036854775807L;
	}

	public float getFrequency()
	{
		// For example, an average delta of 16,666,667 gives 1e9 / 16,666,667, about 60.0.
		return isStable() ? (float)(1.0E09D / ((double)current.getAverageDelta())) : -1F;
	}
	
}
