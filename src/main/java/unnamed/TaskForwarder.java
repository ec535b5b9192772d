/*
 * Forwards listener callbacks into a Task: success sets its result, failure sets its exception and
 * reload cancels it. onComplete does not touch the task. It posts the completed task to the
 * executor in a DispatchRunnable, with kind 13 for type 0 and kind 14 for any other type.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskForwarder implements CompletionListener, ActionHandler, FailureListener, Reloadable {
   public final byte type;
   public final Executor executor;
   public final Action2 source;
   public final Task taskSource;

   public TaskForwarder(Executor executor, Action2 source, Task taskSource, byte type) {
      this.type = type;
      this.executor = executor;
      this.source = source;
      this.taskSource = taskSource;
   }

  @Override
  public final void onComplete(Task results) {
         byte type = this.type;
         Executor executor = this.executor;
         switch (type) {
            case 0:
               executor.execute(new DispatchRunnable(this, results, (byte) 13));
               break;
            default:
               executor.execute(new DispatchRunnable(this, results, (byte) 14));
         }

  }

  @Override
  public void reload() {
    // A reload request is turned into cancellation of taskSource.
    this.taskSource.setCanceled();
  }

  @Override
  public void onSuccess(Object result) {
    this.taskSource.setResult(result);
  }

  @Override
  public void onFailure(Exception exception) {
    this.taskSource.setException(exception);
  }
}
