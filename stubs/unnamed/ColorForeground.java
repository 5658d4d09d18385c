package unnamed;

// Stands in for Compose's ColorStyle: a plain colour, alpha in its top byte.
public record ColorForeground(long color) implements ForegroundStyle {
    public long getColor() {
        return color;
    }

    public Brush getBrush() {
        return null;
    }

    public float getAlpha() {
        return (color >>> 56) / 255f;
    }
}
