package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class StatusResultCallback {
	// 0: drops the pending result from the session; 1: completes the result source from the status.
	public final byte kind;
	public final BasePendingResult pendingResult;
	public final Object callback;

	public StatusResultCallback(AuthSession clientCallbacks, BasePendingResult pendingResult) {
		this.kind = (byte) 0;
		this.callback = clientCallbacks;
		this.pendingResult = pendingResult;
	}

	public StatusResultCallback(BasePendingResult basePendingResult, ResultSource resultSource, ResultConverter converter) {
		this.kind = (byte) 1;
		this.pendingResult = basePendingResult;
		this.callback = resultSource;
	}

	public final void onResult(Status status) {
		switch(this.kind) {
			case 0: {
				((Map) ((AuthSession) this.callback).pendingResults).remove(this.pendingResult);
				break;
			}
			default: {
				// If status.b() is false, the source fails with an exception built from the
				// status.
				if (status.b()) {
					BasePendingResult basePendingResult = this.pendingResult;
					TimeUnit timeUnit = TimeUnit.MILLISECONDS;
					Checks.checkState("Result has already been consumed.", !basePendingResult.g);
					try {
						// A zero wait never blocks; if it returns false, c is called with
						// Status.j. An interrupt calls c with Status.h.
						if (!basePendingResult.b.await(0, timeUnit)) {
							basePendingResult.c(Status.j);
						}
					} catch (InterruptedException e) {
						basePendingResult.c(Status.h);
					}
					Checks.checkState("Result is not ready.", basePendingResult.d());
					ResultValue result = null;
					// The checks repeat under the lock on a because state may change between the
					// unlocked check and the take.
					synchronized (basePendingResult.a) {
						Checks.checkState("Result has already been consumed.", !basePendingResult.g);
						Checks.checkState("Result is not ready.", basePendingResult.d());
						result = basePendingResult.e;
						// Clearing e and setting g makes any later take fail the check.
						basePendingResult.e = null;
						basePendingResult.g = true;
					}
					// The source completes with null, not the taken result; a non-null value in d
					// fails.
					if (basePendingResult.d.getAndSet(null) == null) {
						Checks.checkNotNull(result);
						((ResultSource) this.callback).complete(null);
						break;
					} else {
						Preconditions2.failUnexpected();
						break;
					}
				} else {
					ResultSource resultSource = (ResultSource) this.callback;
					resultSource.completeExceptionally(StatusResultFactory.fromStatus(status));
					break;
				}
			}
		}
	}
}
