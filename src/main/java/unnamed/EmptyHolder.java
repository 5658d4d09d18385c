/*
 * Offers one shared empty Container and a factory for fresh ones.
 */
package unnamed;

public abstract class EmptyHolder {
    public static final Container EMPTY = new Container(0);

    /**
     * Returns a new Container on every call, unlike the shared EMPTY.
     */
    public static final Container newContainer() {
        return new Container();
    }
}
