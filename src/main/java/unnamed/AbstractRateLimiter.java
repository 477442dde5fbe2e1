package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.math.LongMath;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

import java.util.concurrent.TimeUnit;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class AbstractRateLimiter extends RateSchedulerBase {
	public double maxPermits;
	/** The currently stored permits. */
	public double storedPermits;
	/** The interval between two unit requests, at our stable rate. E.g., a stable rate of 5 permits per second has a stable interval of 200ms. */
	public double stableIntervalMicros;
	private long nextFreeMicros = 0L;
	private AbstractRateLimiter(SchedulerParams param) {
		super(param);
	}

	public abstract double coolDownIntervalMicros();
	public abstract void doSetRate(double permitsPerSecond, double t);
	public abstract long computeWaitMicros(double available, double permits);

	public void resync(long nowMicros) {
		if (nowMicros > nextFreeMicros) {
			double newPermits = (nowMicros - nextFreeMicros) / coolDownIntervalMicros();
			storedPermits = Math.min(maxPermits, storedPermits + newPermits);
			nextFreeMicros = nowMicros;
		}
	}

	@Override
	public final long nextFreeTicketMicros(long now) {
		return nextFreeMicros;
	}

	@Override
	public final long reserve(int permits, long nowMicros) {
		resync(nowMicros);
		long returnValue = nextFreeMicros;
		double requiredPermits = permits;
		double storedPermitsToSpend = Math.min(requiredPermits, this.storedPermits); // we can't
		// spend more than we have
		// the part that cannot be consumed from stored
		long waitMicros = computeWaitMicros(this.storedPermits, storedPermitsToSpend) + (long) ((requiredPermits - storedPermitsToSpend) * stableIntervalMicros);
		nextFreeMicros = LongMath.saturatedAdd(nextFreeMicros, waitMicros);
		storedPermits -= storedPermitsToSpend;
		return returnValue;
	}

	@Override
	public final void setRate(double permitsPerSecond, long nowMicros) {
		resync(nowMicros);
		double stableIntervalMicros = TimeUnit.SECONDS.toMicros(1L) / permitsPerSecond;
		this.stableIntervalMicros = stableIntervalMicros;
		doSetRate(permitsPerSecond, stableIntervalMicros);
	}

	@Override
	public final double getRate() {
		return TimeUnit.SECONDS.toMicros(1L) / stableIntervalMicros;
	}

	public static final class BurstyRateLimiter extends AbstractRateLimiter {
		public final double maxBurstSeconds;
		public BurstyRateLimiter(SchedulerParams params, double maxBurstSeconds) {
			super(params);
			this.maxBurstSeconds = maxBurstSeconds;
		}

		@Override
		public double coolDownIntervalMicros() {
			return stableIntervalMicros;
		}

		@Override
		public void doSetRate(double permitsPerSecond, double stableIntervalMicros) {
			double oldMaxPermits = maxPermits;
			maxPermits = maxBurstSeconds * permitsPerSecond;
			storedPermits = (oldMaxPermits == Double.POSITIVE_INFINITY)
				? maxPermits : (oldMaxPermits == 0.0) ? 0.0 : (storedPermits * maxPermits / oldMaxPermits);
		}

		@Override
		public long computeWaitMicros(double storedPermits, double permitsToTake) {
			return 0L;
		}
	}

	public static final class WarmingRateLimiter extends AbstractRateLimiter {
		private final long warmupPeriodMicros;
		/**
		 * The slope of the line from the stable interval (when permits == 0), to the cold interval ({@code when permits == maxPermits)}
		 */
		private double slope;
		private double thresholdPermits;
		private double coldFactor;

		public WarmingRateLimiter(SchedulerParams params, long warmupPeriod, TimeUnit timeUnit, double coldFactor) {
			super(params);
			this.warmupPeriodMicros = timeUnit.toMicros(warmupPeriod);
			this.coldFactor = coldFactor;
		}

		private double permitsToTime(double permits) {
			return stableIntervalMicros + permits * slope;
		}

		@Override
		public long computeWaitMicros(double storedPermits, double permitsToTake) {
			double availablePermitsAboveThreshold = storedPermits - thresholdPermits;
			long microseconds = 0;
			if (availablePermitsAboveThreshold > 0.0) {
				double permitsAboveThresholdToTake = Math.min(availablePermitsAboveThreshold, permitsToTake);
				microseconds = (long) ((permitsToTime(availablePermitsAboveThreshold) + permitsToTime(availablePermitsAboveThreshold - permitsAboveThresholdToTake)) * permitsAboveThresholdToTake
					/ 2.0);
				permitsToTake -= permitsAboveThresholdToTake;
			}
			microseconds += (long) (stableIntervalMicros * permitsToTake);
			return microseconds;
		}

		@Override
		public double coolDownIntervalMicros() {
			return warmupPeriodMicros / maxPermits; // if maxPermits == Inf then this will be 0
		}

		@Override
		public void doSetRate(double permitsPerSecond, double stableIntervalMicros) {
			double oldMaxPermits = this.maxPermits;
			double coldIntervalMicros = stableIntervalMicros * coldFactor;
			thresholdPermits = 0.5 * warmupPeriodMicros / stableIntervalMicros;
			maxPermits = thresholdPermits + 2.0 * warmupPeriodMicros / (stableIntervalMicros + coldIntervalMicros);
			slope = (coldIntervalMicros - stableIntervalMicros) / (maxPermits - thresholdPermits);
			if (oldMaxPermits == Double.POSITIVE_INFINITY) {
				// if we don't special-case this, we would get storedPermits == NaN, below
				storedPermits = 0.0;
			} else {
				storedPermits = (oldMaxPermits == 0.0)
					? maxPermits // initial state is cold
					: (storedPermits * maxPermits / oldMaxPermits);
			}
		}
	}
}
