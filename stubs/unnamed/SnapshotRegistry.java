package unnamed;

// Stands in for Compose's global snapshot state: the lock and the open snapshot ids.
public final class SnapshotRegistry {
    public static final Object lock = new Object();
    public static SnapshotIds openIds = SnapshotIds.EMPTY;
}
