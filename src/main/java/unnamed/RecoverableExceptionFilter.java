/*
 * Scoped job that treats no exception as recoverable.
 */
package unnamed;

public final class RecoverableExceptionFilter extends ScopedJob {
   @Override
   public final boolean isRecoverable(Throwable cause) {
      // Returns false for every cause, including null.
      return false;
   }

   public RecoverableExceptionFilter(Resumable completion, ExecutionContext context) {
      super(completion, context);
   }
}
