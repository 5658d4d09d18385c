package unnamed;

// Stands in for Room's TriggerBasedInvalidationTracker.
public final class TriggerTracker {
    /**
     * Fixed at true here, while Room takes it as a constructor argument.
     */
    public final boolean useTempTable = true;
    public final SyncState syncState = new SyncState();
}
