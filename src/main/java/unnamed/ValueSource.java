/*
 * Property reference and no-argument function that also exposes its current value through get.
 */
package unnamed;

public interface ValueSource extends PropertyReference, NoArgFunction {
   Object get();
}
