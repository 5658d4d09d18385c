/*
 * Two shared IndexedAction constants, built with 28 and 29.
 */
package unnamed;

public final class DurationConstants {
    public static final IndexedAction SHORT = new IndexedAction(28);
    public static final IndexedAction LONG = new IndexedAction(29);
}
