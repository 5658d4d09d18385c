/*
 * Task whose run does nothing, for callers that need one.
 */
package unnamed;

public final class NoOpRunnable implements SimpleTask {
   @Override
   public final void run() {
   }
}
