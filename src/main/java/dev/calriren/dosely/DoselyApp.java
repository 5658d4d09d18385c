package dev.calriren.dosely;

import android.app.Application;

import unnamed.AppSupplier;
import unnamed.SafeLazy;

public final class DoselyApp extends Application {
    /**
     * The value of permissionCheckerLazy is read by MainActivity as a PermissionChecker.
     */
    public final SafeLazy databaseLazy = new SafeLazy(new AppSupplier(this, 0));
    public final SafeLazy permissionCheckerLazy = new SafeLazy(new AppSupplier(this, 1));
}
