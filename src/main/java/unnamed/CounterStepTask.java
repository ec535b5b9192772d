/*
 * Moves a ReturnItem's quantity by one and then runs the Callable2 held in a SerializableHolder,
 * returning ServiceFactory.TYPE_TWO. The holder is read when call() runs, not when the task is
 * built, so its value may be set later but must be set before the task runs.
 */
package unnamed;

public final class CounterStepTask implements Callable2 {
   public final byte selector;
   public final SerializableHolder callbackHolder;
   public final ReturnItem counter;

   public CounterStepTask(ReturnItem counter, SerializableHolder callbackHolder, byte selector) {
      this.selector = selector;
      this.counter = counter;
      this.callbackHolder = callbackHolder;
   }

   @Override
   public final Object call() {
      byte selector = this.selector;
      SerializableHolder callbackHolder = this.callbackHolder;
      ReturnItem counter = this.counter;
      // Selector 0 steps the counter down, any other value steps it up; the held callback runs afterwards.
      switch(selector) {
      case 0: {
         counter.quantity--;
         Object callback = callbackHolder.value;
         // An unset holder ends in DiffUtils.throwUninitialized, and by then the quantity has
         // already been changed.
         if (callback == null) {
            DiffUtils.throwUninitialized("ciz");
            throw null;
         }

         ((Callable2)callback).call();
         return ServiceFactory.TYPE_TWO;
      }
      default: {
         counter.quantity++;
         Object callback = callbackHolder.value;
         if (callback == null) {
            DiffUtils.throwUninitialized("ciz");
            throw null;
         }

         ((Callable2)callback).call();
         return ServiceFactory.TYPE_TWO;
      }
      }
   }
}
