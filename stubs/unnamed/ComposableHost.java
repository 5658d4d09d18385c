package unnamed;

// Stands in for a composable that renders a callback's content.
public interface ComposableHost {
    void render(NoArgFunction callback, Composer composer, int changed);
}
