package unnamed;

// Stands in for Compose's TextUnitType: the type bits of a packed text unit.
public record UnitType(long type) {
    private static final String[] NAMES = {"Unspecified", "Sp", "Em"};

    public static boolean typeEquals(long first, long second) {
        return first == second;
    }

    public static String typeName(long type) {
        return NAMES[(int) (type >>> 32)];
    }
}
