package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

// Stands in for Compose's SnapshotIdSet: an immutable set of snapshot ids.
public final class SnapshotIds {
    public static final SnapshotIds EMPTY = new SnapshotIds(Collections.emptySet());
    public final Set<Integer> ids;

    private SnapshotIds(Set<Integer> ids) {
        this.ids = Collections.unmodifiableSet(ids);
    }

    public SnapshotIds add(int id) {
        Set<Integer> copy = new TreeSet<>(ids);
        copy.add(id);
        return new SnapshotIds(copy);
    }
}
