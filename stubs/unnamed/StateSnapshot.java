package unnamed;

// Stands in for Compose's Snapshot.
public class StateSnapshot {
    private final int id;

    public StateSnapshot(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
