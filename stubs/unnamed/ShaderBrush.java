package unnamed;

// Stands in for Compose's ShaderBrush.
public class ShaderBrush extends Brush {
}
