/*
 * Coordinates timed tasks across Executor3 queues, using this object's monitor both as the lock
 * and as the signal for the one thread waiting for the next due task. readyQueues holds idle
 * queues that have pending tasks, and the due time in nanoTime of each queue's first task is its
 * lastSeen; busyQueues holds queues whose task is running. nextTask takes a due task, moves its
 * queue to busy and may submit the shared runnable to the backend executor. runTask runs a task,
 * and finishTask returns its queue and reschedules it. Callers of nextTask and scheduleQueue must
 * hold the monitor, because these methods call wait and notify.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final TaskRunner INSTANCE;
    public static final Logger LOGGER;
    public final MenuItemHolder backend;
    public boolean coordinatorWaiting;
    public long nextExecuteNanoTime;
    public int nextQueueName;
    public final ArrayList busyQueues;
    public final ArrayList readyQueues;
    public final DataAdapter runnable;

    static {
        // Process-wide instance whose backend threads are named from the client name followed by "
        // TaskRunner".
        String threadName = Errors.join(new StringBuilder(), SourceUtils.CLIENT_NAME, " TaskRunner");
        MenuItemHolder backend = new MenuItemHolder(new NamedThreadFactory2(threadName, true));
        INSTANCE = new TaskRunner(backend);
        Logger it = Logger.getLogger(TaskRunner.class.getName());
        LOGGER = it;
    }

    public TaskRunner(MenuItemHolder backend) {
        this.backend = backend;
        // Queue numbering starts at 10000 and is handed out under the monitor in nextQueue.
        this.nextQueueName = 10000;
        this.busyQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.runnable = new DataAdapter(this, (byte) 22);
    }

    /** Runs [task] under its own thread name and records the outcome. */
    public final void runTask(NamedItem task) {
        byte[] emptyBytes = SourceUtils.EMPTY_BYTES;
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        // The thread carries the task's name only while the task runs, and the old name is
        // restored on both the normal and the throwing path.
        currentThread.setName(task.name);
        long delayNanos;
        try {
            delayNanos = task.refresh();
        } catch (Throwable th) {
            synchronized (this) {
                finishTask(task, -1L);
            }
            currentThread.setName(oldName);
            throw th;
        }
        synchronized (this) {
            finishTask(task, delayNanos);
        }
        currentThread.setName(oldName);
    }

    /** Returns the next task to execute, waiting while none is due yet. */
    public final NamedItem nextTask() {
        byte[] emptyBytes = SourceUtils.EMPTY_BYTES;
        while (true) {
            ArrayList arrayList = this.readyQueues;
            // No ready queues means there is nothing to run, now or later.
            if (arrayList.isEmpty()) {
                return null;
            }
            long now = System.nanoTime();
            NamedItem next = null;
            int multipleReady = 0;
            long delayNanos = Long.MAX_VALUE;
            for (Object queue : arrayList) {
                NamedItem candidate = (NamedItem) ((Executor3) queue).tasks.get(0);
                // The delay is clamped at zero, so overdue tasks count as ready; with a lastSeen
                // of 5000 and a now of 3000, the queue waits 2000 ns.
                long delay = Math.max(0L, candidate.lastSeen - now);
                if (delay > 0L) {
                    delayNanos = Math.min(delay, delayNanos);
                } else {
                    // A second ready task ends the scan, and the flag is used to submit another
                    // worker for it.
                    if (next != null) {
                        multipleReady = 1;
                        break;
                    }
                    next = candidate;
                }
            }
            if (next != null) {
                byte[] emptyBytes2 = SourceUtils.EMPTY_BYTES;
                // A lastSeen of -1 marks the task as taken and no longer scheduled.
                next.lastSeen = -1L;
                Executor3 owner = next.owner;
                owner.tasks.remove(next);
                arrayList.remove(owner);
                owner.currentTask = next;
                this.busyQueues.add(owner);
                // Another worker is submitted when more than one task was ready, or when no
                // coordinator is waiting while ready queues remain, so those queues are not left
                // idle.
                if ((multipleReady != 0) || (!this.coordinatorWaiting && (!arrayList.isEmpty()))) {
                    ((ThreadPoolExecutor) this.backend.executor).execute(this.runnable);
                }
                return next;
            }
            // Another thread is already waiting, so it is woken only when the new earliest delay
            // comes sooner than its planned wake time.
            if (this.coordinatorWaiting) {
                if (delayNanos < this.nextExecuteNanoTime - now) {
                    notify();
                }
                return null;
            }
            this.coordinatorWaiting = true;
            this.nextExecuteNanoTime = now + delayNanos;
            try {
                // The delay is split for wait(millis, nanos), so 2500000 ns becomes wait(2,
                // 500000).
                long waitMillis = delayNanos / 1000000L;
                long waitNanos = delayNanos - 1000000L * waitMillis;
                if (waitMillis > 0L || delayNanos > 0L) {
                    wait(waitMillis, (int) waitNanos);
                }
            } catch (InterruptedException interrupted) {
                // An interrupt cancels everything on the busy and ready queues and drops ready
                // queues left empty; the loop then looks again.
                ArrayList busy = this.busyQueues;
                for (int index = busy.size() - 1; -1 < index; index--) {
                    ((Executor3) busy.get(index)).cancelAll();
                }
                for (int index = arrayList.size() - 1; -1 < index; index--) {
                    Executor3 queue = (Executor3) arrayList.get(index);
                    queue.cancelAll();
                    if (queue.tasks.isEmpty()) {
                        arrayList.remove(index);
                    }
                }
            } finally {
                // The flag is cleared however the wait ends, so the next caller can become the
                // coordinator.
                this.coordinatorWaiting = false;
            }
        }
    }

    /** Updates [queue]'s place among the ready queues and wakes or starts the coordinator. */
    public final void scheduleQueue(Executor3 queue) {
        byte[] emptyBytes = SourceUtils.EMPTY_BYTES;
        // Only idle queues are placed on the ready list here; a busy queue rejoins through
        // finishTask.
        if (queue.currentTask == null) {
            boolean empty = queue.tasks.isEmpty();
            ArrayList arrayList = this.readyQueues;
            if (empty) {
                arrayList.remove(queue);
            } else if (!arrayList.contains(queue)) {
                arrayList.add(queue);
            }
        }
        // A waiting coordinator is woken to recompute the earliest due time; otherwise a worker is
        // started.
        if (this.coordinatorWaiting) {
            notify();
        } else {
            ((ThreadPoolExecutor) this.backend.executor).execute(this.runnable);
        }
    }

    /** Creates a new queue named after the next queue number. */
    public final Executor3 nextQueue() {
        int i;
        synchronized (this) {
            i = this.nextQueueName;
            this.nextQueueName = i + 1;
        }
        return new Executor3(this, Builders.concat(i, "Q"));
    }

    public final void finishTask(NamedItem task, long nexNanos) {
        boolean cancelCurrent;
        byte[] emptyBytes = SourceUtils.EMPTY_BYTES;
        Executor3 queue = task.owner;
        // The task must be its queue's current task; any other state fails the check.
        if (queue.currentTask == task) {
            cancelCurrent = queue.cancelCurrent;
            queue.cancelCurrent = false;
            queue.currentTask = null;
            this.busyQueues.remove(queue);
            // Rescheduling needs a real delay, no pending cancel and a queue that is not shut
            // down.
            if ((nexNanos != -1L) && !cancelCurrent && !queue.shutdown) {
                queue.schedule(task, nexNanos, true);
            }
            // The queue is ready again only if it still has pending tasks.
            if (!queue.tasks.isEmpty()) {
                this.readyQueues.add(queue);
            }
            return;
        }
        StateChecks.fail("Check failed.");
    }
}
