/*
 * Wraps a single-argument function, with kind choosing how the argument is cast and what happens
 * after the call.
 */
package unnamed;

public final class MappedFunction implements SingleArgFunction {
   public final int kind;
   public final SingleArgFunction delegate;

   public MappedFunction(SingleArgFunction delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(Object paramObject) {
      switch (kind) {
         case 0: {
            // Kind 0 casts the argument to SnapshotIds and the result to StateSnapshot; a wrong
            // type throws ClassCastException.
            StateSnapshot snapshot = (StateSnapshot) delegate.invoke((SnapshotIds) paramObject);
            synchronized (SnapshotRegistry.lock) {
               // The new set returned by add is stored back under the registry lock, so concurrent
               // registrations cannot overwrite each other's ids.
               SnapshotRegistry.openIds = SnapshotRegistry.openIds.add(snapshot.getId());
            }
            return snapshot;
         }
         default:
            return delegate.invoke((Long) paramObject);
      }
   }
}
