/*
 * Computes retry delays per event priority from a clock and a map of per-priority entries.
 * Equality, hashing and the string form all cover both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
  public final TimeSource clock;

  public final HashMap<EventPriority, SchedulerEntry> values;

  public SchedulerConfig(TimeSource clock, HashMap<EventPriority, SchedulerEntry> values) {
    this.clock = clock;
    this.values = values;
  }

  /**
   * values must contain priority, or reading its entry fails. Example: with baseDelay 1000 and
   * attempt 3, log(10000)/log(2*1000) is about 1.21, and times 3^2 and 1000 that gives 10905. The
   * result is raised to the time left before deadline if that is larger, then capped at maxDelay.
   * For attempt 1, log(0) is negative infinity, so the ratio is -0.0 and the floor of 1 gives
   * baseDelay.
   */
  public long computeDelay(EventPriority priority, long deadline, int attempt) {
    long diff = deadline - clock.now();
    SchedulerEntry params = this.values.get(priority);
    long baseDelay = params.baseDelay;
    int prevAttempt = attempt - 1;
    long learningRate = 10000;
    long denom = baseDelay > 1 ? baseDelay : 2;
    double estimated = Math.log(learningRate) / Math.log(prevAttempt * denom);
    estimated = Math.max(1, estimated);
    long delay = (long) (Math.pow(3, prevAttempt) * baseDelay * estimated);

    return Math.min(Math.max(delay, diff), params.maxDelay);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      if (o instanceof SchedulerConfig) {
        SchedulerConfig that = (SchedulerConfig) o;
        if (this.clock.equals(that.clock)
            && this.values.equals(that.values)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.clock.hashCode();
    h *= 1000003;
    h ^= this.values.hashCode();
    return h;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SchedulerConfig{");
    builder.append("clock=").append(this.clock);
    builder.append(", ");
    builder.append("values=").append(this.values);
    builder.append("}");
    return builder.toString();
  }
}
