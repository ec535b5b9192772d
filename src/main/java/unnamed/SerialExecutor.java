/*
 * Executor that runs submitted tasks one at a time on a delegate executor. Tasks are wrapped and
 * queued under a lock, and the next one is handed to the delegate only when no task is recorded as
 * active.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor
    implements Executor
{

    public final byte mode;
    public final Object lock;
    public final Object tasks;
    public final Object delegate;
    public Object active;

    public SerialExecutor(Executor backgroundExecutor)
    {
        mode = 0;
        lock = new Object();
        tasks = new ArrayDeque<>();
        delegate = backgroundExecutor;
    }

    /**
     * Takes the next wrapped task, records it as active, and submits it; an empty queue sets
     * active to null so the next execute starts draining again.
     */
    public void drainQueue()
    {
        synchronized(lock)
        {
            Runnable runnable = (Runnable)((ArrayDeque) tasks).poll();
            active = runnable;
            if(runnable != null)
            {
                ((Executor)delegate).execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable)
    {
        switch(mode)
        {
        case 0:
            synchronized(lock)
            {
                ((ArrayDeque) tasks).add(new ThreadStarter(this, runnable, (byte)0));
                // Only starts a drain when nothing is active, so two tasks are never submitted at
                // once from here; a queued task waits until drainQueue is called again.
                if((Runnable)active == null)
                    drainQueue();
            }
            return;
        }
    }
}
