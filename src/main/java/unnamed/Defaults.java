/*
 * Holds one shared default Preset, built with 0.
 */
package unnamed;

public final class Defaults {
   public static final Preset DEFAULT = new Preset(0);
}
