package unnamed;

// Stands in for Compose's TextForegroundStyle.
public interface ForegroundStyle {
    long getColor();

    Brush getBrush();

    float getAlpha();
}
