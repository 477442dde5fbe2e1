package unnamed;

public final class SlicedSchedule implements Schedule {
	private final SliceConfig config;
	private final int slicesPerUnit;
	private final long startTime;
	private final long sliceCount;
	private final long endTime;
	public SlicedSchedule(SliceConfig config, int slicesPerUnit,
			long startTime, long endTime) {
		this.config = config;
		this.slicesPerUnit = slicesPerUnit;
		this.startTime = startTime;
		this.sliceCount = (endTime - startTime) / config.sliceDuration;
		this.endTime = scaleToMicros(sliceCount);
	}

	private long scaleToMicros(long index) {
		return BinarySearch.divide(index * slicesPerUnit, 1000000L, config.rate);
	}

	@Override
	public Schedule.SlotResult getSlice(long startUs) {
		long index = BinarySearch.clamp(config.rate * startUs / (slicesPerUnit * 1000000L), 0L, sliceCount - 1);
		long startMicros = startTime + config.sliceDuration * index;
		long durationMicros = scaleToMicros(index);
		TimedSlice curr = new TimedSlice(durationMicros, startMicros);
		if (durationMicros < startUs && index != sliceCount - 1) {
			++index;
			startMicros = startTime + config.sliceDuration * index;
			durationMicros = scaleToMicros(index);
			TimedSlice next = new TimedSlice(durationMicros, startMicros);
			Schedule.SlotResult slots = new Schedule.SlotResult(curr, next);
			return slots;
		}
		return new Schedule.SlotResult(curr);
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	@Override
	public boolean isBounded() {
		return true;
	}
}
