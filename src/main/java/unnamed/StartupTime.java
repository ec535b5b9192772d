/*
 * Immutable set of three clock readings (wall-clock epoch, elapsed realtime and uptime, all in
 * milliseconds), compared and hashed by value.
 */
package unnamed;

public final class StartupTime {
	public final long elapsedRealtime;
	public final long epochMillis;
	public final long uptimeMillis;

	/**
	 * The first argument is stored as epochMillis.
	 */
	public StartupTime(long utcWallClockMillis, long elapsedRealtime, long uptimeMillis) {
		this.epochMillis = utcWallClockMillis;
		this.elapsedRealtime = elapsedRealtime;
		this.uptimeMillis = uptimeMillis;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof StartupTime) {
			StartupTime startupTime = (StartupTime) obj;
			return this.epochMillis == startupTime.epochMillis && this.elapsedRealtime == startupTime.elapsedRealtime && this.uptimeMillis == startupTime.uptimeMillis;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		long j = this.epochMillis;
		long j2 = this.elapsedRealtime;
		long j3 = this.uptimeMillis;
		// Each long is folded to an int by XORing its high and low halves, then the three are
		// chained with XOR and multiplication by 1000003. Two instances equal under equals
		// therefore hash the same.
		return (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003 ^ ((int) ((j3 >>> 32) ^ j3));
	}

	@Override
	public final String toString() {
		// The builder, the last value and the closing brace are handed to JsonUtils2.finish.
		return JsonUtils2.finish(new StringBuilder("StartupTime{epochMillis=").append(this.epochMillis).append(", elapsedRealtime=").append(this.elapsedRealtime).append(", uptimeMillis="), this.uptimeMillis, "}");
	}
}
