package unnamed;

// Stands in for Compose's changed-flag and Color.copy(alpha) helpers.
public final class ComposeUtils {
    /** Bit 0 forces the callee to recompose. */
    public static int changedFlags(int flags) {
        return flags | 1;
    }

    /** Multiplies an sRGB colour's alpha, kept as it is when alpha is not below 1. */
    public static long withAlpha(long color, float alpha) {
        if (color == 16L || Float.isNaN(alpha) || alpha >= 1f) {
            return color;
        }
        long scaled = Math.round((color >>> 56) * Math.max(alpha, 0f));
        return (scaled << 56) | (color & 0x00ffffffffffffffL);
    }
}
