/*
 * Times spans in microseconds taken from elapsedRealtimeNanos. start2 records a start, and close
 * turns the time since then into one sample through recordElapsed and addSample, which fold it
 * into the running count, minimum and maximum.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

/**
 * Geçen süreleri mikrosaniye cinsinden örnekleyen küçük profilleyici.
 * Her 50 örnekte bir raporlama çağrısı yapar; 500 örnekte ya da bir saniyeden
 * uzun bir aradan sonra istatistikleri sıfırlar.
 */
public class ResourceTrace implements Closeable {

  public static final HashMap registry = new HashMap<>();
  public long lastSampleTime;
  /**
   * These sentinels let the first sample after a reset, if it lies within the int range, replace
   * both bounds.
   */
  public long maxValue = -2147483648L;
  public long minValue = 2147483647;
  public int sampleCount;
  public long startTime;

  public ResourceTrace(String label) {
  }

  public void close() {
    long start = this.startTime;
    // A start of 0 means start2 has not run since construction or the last reset.
    if (start != 0) {
      recordElapsed(start);
    } else {
      Preconditions2.checkStarted("Did you forget to call start()?");
    }
  }

  public void start2() {
    this.startTime = SystemClock.elapsedRealtimeNanos() / Long.valueOf(1000);
  }

  public void addSample(long value) {
    long sampleTime = SystemClock.elapsedRealtimeNanos() / Long.valueOf(1000);
    long previous = this.lastSampleTime;
    long gap = sampleTime - previous;
    // A gap of 1,000,000 µs (one second) since the previous sample discards the old statistics.
    // The very first sample has previous 0 and skips this.
    if (previous != 0 && gap >= 1000000L) {
      this.sampleCount = 0;
      this.startTime = Long.valueOf(0);
      this.minValue = Long.valueOf(2147483647);
      this.maxValue = Long.valueOf(-2147483648);
    }
    this.lastSampleTime = sampleTime;
    this.sampleCount++;
    this.minValue = Math.min(this.minValue, value);
    this.maxValue = Math.max(this.maxValue, value);
    if (this.sampleCount % 50 == 0) {
      Locale locale = Locale.US;
      TraceReporter.report();
    }
    // The 500th sample first reports, since 500 is a multiple of 50, and then resets, so the next
    // report comes at sample 50 of the new run.
    if (this.sampleCount % 500 == 0) {
      this.sampleCount = 0;
      this.startTime = Long.valueOf(0);
      this.minValue = Long.valueOf(2147483647);
      this.maxValue = Long.valueOf(-2147483648);
    }
  }

  public void recordElapsed(long beginTime) {
    addSample((SystemClock.elapsedRealtimeNanos() / Long.valueOf(1000)) - beginTime);
  }
}
