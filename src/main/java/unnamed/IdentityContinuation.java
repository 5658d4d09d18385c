/*
 * Continuation step that checks the incoming result and hands it back unchanged.
 */
package unnamed;

public final class IdentityContinuation extends SuspendBlock {
   @Override
   public final Object invokeSuspend(Object result) {
      // Passed to ResultUtils.throwOnFailure first; the return below happens only if that call
      // returns.
      ResultUtils.throwOnFailure(result);
      return result;
   }

   public IdentityContinuation(Resumable completion) {
      super(completion);
   }
}
