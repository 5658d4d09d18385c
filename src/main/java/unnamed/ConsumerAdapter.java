/*
 * Two-argument function that treats its first argument as a Composer and renders the stored
 * callback through its owner.
 */
package unnamed;

public final class ConsumerAdapter implements TwoArgFunction {
   public final int kind;
   public final ComposableHost owner;
   public final NoArgFunction callback;

   public ConsumerAdapter(ComposableHost owner, NoArgFunction callback, int unused, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Object accept(Object p1, Object p2) {
      UnitValue unit = UnitValue.INSTANCE;
      Composer composer = (Composer)p1;
      switch (kind) {
         case 0:
            // The second argument is ignored, and the unit instance is returned once rendering
            // finishes.
            owner.render(callback, composer, ComposeUtils.changedFlags(7));
            return unit;
         default:
            owner.render(callback, composer, ComposeUtils.changedFlags(7));
            return unit;
      }
   }
}
