package unnamed;

// Stands in for Compose's BrushStyle: a shader brush with its alpha.
public final class BrushForeground implements ForegroundStyle {
    public final ShaderBrush brush;
    public final float alpha;

    public BrushForeground(ShaderBrush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    public long getColor() {
        return 16L;
    }

    public Brush getBrush() {
        return brush;
    }

    public float getAlpha() {
        return alpha;
    }
}
