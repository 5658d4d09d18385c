package unnamed;

// Stands in for Room's InvalidationTracker.
public class InvalidationTracker {
    public final TriggerTracker triggerTracker = new TriggerTracker();
    public final Object trackerLock = new Object();
}
