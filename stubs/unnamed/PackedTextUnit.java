package unnamed;

// Stands in for Compose's TextUnit: the type in bits 32-39, the float value's bits in the low 32.
public final class PackedTextUnit {
    public static final UnitType[] TYPES = {new UnitType(0L), new UnitType(1L << 32), new UnitType(2L << 32)};
    public final long packed;

    public PackedTextUnit(long packed) {
        this.packed = packed;
    }

    public static boolean unitEquals(long first, long second) {
        return first == second;
    }

    public static long typeOf(long packed) {
        return TYPES[(int) ((packed & 0xff00000000L) >>> 32)].type();
    }

    public static float numericValue(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
