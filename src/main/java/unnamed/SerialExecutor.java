package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor
    implements Executor
{

    public final byte mode;
    // In mode 1 these fields hold the target executor, the cancellation state, the canceller and the result sink.
    public final Object lock;
    public final Object tasks;
    public final Object delegate;
    public Object active;

    public SerialExecutor(BackgroundExecutor backgroundExecutor)
    {
        mode = 0;
        lock = new Object();
        tasks = new ArrayDeque<>();
        delegate = backgroundExecutor;
    }

    public void drainQueue()
    {
        synchronized(lock)
        {
            Runnable runnable = (Runnable)((ArrayDeque) tasks).poll();
            active = runnable;
            if(runnable != null)
            {
                ((BackgroundExecutor)delegate).execute(runnable);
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
                if((Runnable)active == null)
                    drainQueue();
            }
            return;

        default:
            {
                Executor executor = (Executor)lock;
                MenuItemHolder menuItemHolder = (MenuItemHolder)tasks;
                ContentInfoWrapper contentinfowrapper = (ContentInfoWrapper)delegate;
                ResultHolder resultholder = (ResultHolder)active;
                try
                {
                    executor.execute(runnable);
                    return;
                }
                catch(RuntimeException exception)
                {
                    if(((PendingTask) menuItemHolder.task).isCanceled())
                        contentinfowrapper.setCanceled();
                    else
                        resultholder.setError(exception);
                    throw exception;
                }
            }
        }
    }

    public SerialExecutor(Executor executor, MenuItemHolder menuItemHolder, ContentInfoWrapper contentinfowrapper, ResultHolder resultholder)
    {
        mode = 1;
        lock = executor;
        tasks = menuItemHolder;
        delegate = contentinfowrapper;
        active = resultholder;
    }
}
