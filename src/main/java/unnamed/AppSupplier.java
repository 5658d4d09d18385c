package unnamed;

import dev.calriren.dosely.DoselyApp;
import dev.calriren.dosely.data.AppDatabase;

/** DoselyApp's lazy values: kind 0 the AppDatabase, 1 a PermissionChecker. */
public final class AppSupplier implements NoArgFunction {
    public final DoselyApp app;
    public final int kind;

    public AppSupplier(DoselyApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 0 ? AppDatabase.instanceCache.get(app) : new PermissionChecker(app);
    }
}
