package unnamed;

// Stands in for Compose's TextForegroundStyle.Unspecified.
public final class UnspecifiedForeground implements ForegroundStyle {
    public static final UnspecifiedForeground INSTANCE = new UnspecifiedForeground();

    public long getColor() {
        return 16L;
    }

    public Brush getBrush() {
        return null;
    }

    public float getAlpha() {
        return Float.NaN;
    }
}
