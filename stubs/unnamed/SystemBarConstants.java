package unnamed;

// Stands in for androidx.activity's default bar scrims.
public final class SystemBarConstants {
    public static final int LIGHT_SCRIM = 0xe6ffffff;
    public static final int DARK_SCRIM = 0x801b1b1b;
}
