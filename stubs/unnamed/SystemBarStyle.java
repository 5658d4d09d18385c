package unnamed;

// Stands in for androidx.activity's SystemBarStyle: a bar's scrim in light and dark themes.
public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;

    /**
     * The resolver is ignored in this stub, while androidx.activity keeps it to detect the dark
     * theme.
     */
    public SystemBarStyle(int lightScrim, int darkScrim, ScrimResolver resolver) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
