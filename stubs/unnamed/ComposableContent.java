package unnamed;

// Stands in for Compose's ComposableLambda; the key and tracking are Compose's bookkeeping.
public final class ComposableContent implements TwoArgFunction {
    private final TwoArgFunction content;

    /**
     * Both key and tracked are ignored.
     */
    public ComposableContent(int key, TwoArgFunction content, boolean tracked) {
        this.content = content;
    }

    @Override
    public Object accept(Object composer, Object changed) {
        return content.accept(composer, changed);
    }
}
