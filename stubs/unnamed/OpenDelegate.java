package unnamed;

// Stands in for Room's RoomOpenDelegate: the schema's version, identity and callbacks.
public abstract class OpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyHash;

    public OpenDelegate(int version, String identityHash, String legacyHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public abstract void createAllTables(SqlConnection connection);

    public abstract void dropAllTables(SqlConnection connection);

    public abstract void onCreate(SqlConnection connection);

    public abstract void onOpen(SqlConnection connection);

    public abstract void onPreMigrate(SqlConnection connection);

    public abstract void onPostMigrate(SqlConnection connection);

    public abstract ValidationResult onValidateMigration(SqlConnection connection);
}
