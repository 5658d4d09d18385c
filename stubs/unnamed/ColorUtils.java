package unnamed;

// Stands in for Compose's Color helpers: an sRGB colour packs its ARGB in the high 32 bits.
public final class ColorUtils {
    public static final long DEFAULT_COLOR = 0xFF000000L << 32;
    public static final long DEFAULT_BRUSH_COLOR = DEFAULT_COLOR;

    public static boolean colorEquals(long first, long second) {
        return first == second;
    }
}
