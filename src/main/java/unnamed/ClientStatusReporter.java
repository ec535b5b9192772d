/*
 * Reports the outcome of a finished task as a telemetry record. onResult runs when the task
 * completes and checks that the manager can report and that the config allows it. It finds the
 * live connection for the stored key and takes batching settings from the config, from a
 * per-client policy found by getRetryPolicy, or from fixed defaults when no config exists. It then
 * turns success, cancellation or exception into a status code and error code, optionally adds
 * wall-clock and elapsed timing, and posts the record to the manager's handler as message 18.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class ClientStatusReporter implements JsonCallback {
    public final ViewOwner manager;
    /**
     * Narrowed from the int constructor argument, so only the low 16 bits are kept; getRetryPolicy
     * matches policy ids against this short value.
     */
    public final short apiId;
    public final TripleKey key;
    public final long timeoutMillis;
    /**
     * Subtracted from SystemClock.elapsedRealtime, so it must come from that clock and not from
     * wall-clock time.
     */
    public final long startTimeMillis;

    public ClientStatusReporter(ViewOwner manager, int i, TripleKey key, long j, long j2) {
        this.manager = manager;
        this.apiId = (short) i;
        this.key = key;
        this.timeoutMillis = j;
        this.startTimeMillis = j2;
    }

    /**
     * Returns the client's telemetry policy only when it exists, compassEnabled is set, id i
     * passes the id filter and the connection's loggedCalls is still below sortOrder; otherwise
     * null. Example: ids {3, 7}, i = 7, loggedCalls 2, sortOrder 5 returns the policy; i = 4
     * returns null.
     */
    public static FilterState getRetryPolicy(Connection connection, com.google.android.gms.common.internal.a client, int i) {
        ConnectionInfo info = client.u;
        FilterState policy = null;
        if (info == null) {
            return null;
        }
        policy = info.telemetry;
        if (policy == null || !policy.compassEnabled) {
            return null;
        }
        // A non-null ids array acts as an allow-list and extraIds is then not read; when ids is
        // null, extraIds acts as a deny-list, and a null extraIds lets every id through.
        int[] ids = policy.ids;
        if (ids != null) {
            int i2 = 0;
            while (true) {
                if (i2 >= ids.length) {
                    return null;
                }
                if (ids[i2] == i) {
                    break;
                }
                i2++;
            }
        } else {
            int[] extraIds = policy.extraIds;
            if (extraIds != null) {
                int i3 = 0;
                while (true) {
                    if (i3 >= extraIds.length) {
                        break;
                    } else if (extraIds[i3] == i) {
                        return null;
                    } else {
                        i3++;
                    }
                }
            }
        }
        if (connection.loggedCalls < policy.sortOrder) {
            return policy;
        }
        return null;
    }

    @Override
    public final void onResult(Task task) {
        if (this.manager.canReport()) {
            TelemetryConfig config = (TelemetryConfig) ActivityDataListener.getInstance().config;
            // A missing config does not block reporting; only a config with invocationsEnabled
            // false does.
            if (config == null || config.invocationsEnabled) {
                ViewOwner apiManager = this.manager;
                TripleKey apiKey = this.key;
                Connection connection = (Connection) apiManager.apiConnections.get(apiKey);
                if (connection != null) {
                    ApiClient apiClient = connection.client;
                    if (apiClient instanceof com.google.android.gms.common.internal.a) {
                        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) apiClient;
                        // Timing starts enabled only when a positive first timestamp was captured;
                        // the config or policy below can still turn it off.
                        boolean logTiming = this.timeoutMillis > 0L;
                        int errorCode = 0;
                        short clientVersion = client.p;
                        int statusCode = 100;
                        int version;
                        int batchPeriodMillis;
                        int maxBatchSize;
                        if (config != null) {
                            logTiming &= config.timingEnabled;
                            batchPeriodMillis = config.batchPeriodMillis;
                            maxBatchSize = config.maxBatchSize;
                            version = config.version;
                            // When the client has its own telemetry info and f() is false, the
                            // per-client policy replaces the timing switch and batch size, and a
                            // null policy drops the report entirely.
                            if (client.u != null && !client.f()) {
                                FilterState policy = getRetryPolicy(connection, client, this.apiId);
                                if (policy == null) {
                                    return;
                                }
                                // This overwrites, rather than combines with, the config's
                                // timingEnabled value.
                                logTiming = policy.zoomEnabled && this.timeoutMillis > 0L;
                                maxBatchSize = policy.sortOrder;
                            }
                        } else {
                            // Defaults used when no telemetry config has been loaded.
                            version = 0;
                            maxBatchSize = 100;
                            batchPeriodMillis = 5000;
                        }
                        ViewOwner handlerOwner = this.manager;
                        int elapsedMillis = -1;
                        // Mapping: success gives 0; a StatusException gives its status code plus
                        // the outcome's error code, or -1 without an outcome; any other exception
                        // gives 101 with -1; a cancelled task keeps 100 with -1.
                        if (task.isSuccessful()) {
                            statusCode = 0;
                        } else if (!task.canceled) {
                            Exception exception = task.getException();
                            if (exception instanceof StatusException) {
                                Status status = ((StatusException) exception).status;
                                statusCode = status.c;
                                ConnectionOutcome outcome = status.f;
                                if (outcome != null) {
                                    errorCode = outcome.errorCode;
                                } else {
                                    errorCode = -1;
                                }
                            } else {
                                statusCode = 101;
                                errorCode = -1;
                            }
                        } else {
                            errorCode = -1;
                        }
                        long currentTimeMillis;
                        long startTime;
                        if (logTiming) {
                            startTime = this.timeoutMillis;
                            long startElapsed = this.startTimeMillis;
                            currentTimeMillis = System.currentTimeMillis();
                            // Example: startTimeMillis 10200 and elapsedRealtime 10500 give 300;
                            // the long difference is narrowed to int.
                            elapsedMillis = (int) (SystemClock.elapsedRealtime() - startElapsed);
                        } else {
                            startTime = 0L;
                            currentTimeMillis = 0L;
                        }
                        ParcelableResult2 result = new ParcelableResult2(this.apiId, statusCode, errorCode, startTime,
                                currentTimeMillis, null, null, clientVersion, elapsedMillis);
                        TelemetryMessage message = new TelemetryMessage(result, version, batchPeriodMillis, maxBatchSize);
                        Handler handler = handlerOwner.handler;
                        // The record is handed to the manager's handler under message code 18
                        // instead of being sent from here.
                        handler.sendMessage(handler.obtainMessage(18, message));
                    }
                }
            }
        }
    }
}
