package unnamed;

import java.util.concurrent.locks.ReentrantLock;

// Stands in for Room's trigger sync state: whether the triggers need syncing.
public final class SyncState {
    public final ReentrantLock lock = new ReentrantLock();
    public boolean pending;
}
