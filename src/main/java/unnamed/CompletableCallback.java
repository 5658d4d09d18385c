/*
 * Callback holding a transform and a completer; fail reports the throwable as a failure result to
 * the completer.
 */
package unnamed;

public final class CompletableCallback extends CallbackBase {
   public SingleArgFunction transform;
   public Completer completer;

   @Override
   public final void clear() {
      this.transform = null;
      this.completer = null;
   }

   @Override
   public final void fail(Throwable e) {
      Completer c = this.completer;
      // After clear, the completer is null and a later failure is silently dropped.
      if (c != null) {
         c.complete(ResultUtils.createFailure(e));
      }
   }
}
