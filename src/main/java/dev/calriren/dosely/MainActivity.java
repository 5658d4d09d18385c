package dev.calriren.dosely;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import unnamed.AppContent;
import unnamed.BaseActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeApi26;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeImpl;
import unnamed.MutableState;
import unnamed.PermissionChecker;
import unnamed.ScrimResolver;
import unnamed.StateFactory;
import unnamed.SystemBarConstants;
import unnamed.SystemBarStyle;

public final class MainActivity extends BaseActivity {
    /**
     * Starts true until onResume replaces it with the actual check result.
     */
    public final MutableState permissionGranted = StateFactory.mutableStateOf(Boolean.TRUE);
    public final MutableState loading = StateFactory.mutableStateOf(Boolean.FALSE);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScrimResolver scrimResolver = ScrimResolver.DEFAULT;
        SystemBarStyle light = new SystemBarStyle(0, 0, scrimResolver);
        SystemBarStyle dark = new SystemBarStyle(SystemBarConstants.LIGHT_SCRIM, SystemBarConstants.DARK_SCRIM, scrimResolver);
        View decorView = getWindow().getDecorView();
        // Status and navigation bars use the same resolver on the same resources.
        boolean statusBarScrimRequired = scrimResolver.resolve(decorView.getResources());
        boolean navigationBarScrimRequired = scrimResolver.resolve(decorView.getResources());
        int sdk = Build.VERSION.SDK_INT;
        // Pick the edge-to-edge implementation matching the running API level
        EdgeToEdgeImpl edgeToEdge = sdk >= Build.VERSION_CODES.Q ? new EdgeToEdgeApi29() : sdk >= Build.VERSION_CODES.O ? new EdgeToEdgeApi26() : new EdgeToEdgeBase();
        edgeToEdge.apply(light, dark, getWindow(), decorView, statusBarScrimRequired, navigationBarScrimRequired);
        AppContent content = new AppContent(this, 0);
        ComposeHost.setContent(this, new ComposableContent(-1681842018, content, true));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checked on every resume, so a permission changed in system settings while the app was
        // in the background is picked up. The application must be DoselyApp and permissionCheckerLazy
        // must hold a PermissionChecker, or the casts throw.
        Boolean granted = ((PermissionChecker) ((DoselyApp) getApplicationContext()).permissionCheckerLazy.getValue()).check();
        permissionGranted.setValue(granted);
    }
}
