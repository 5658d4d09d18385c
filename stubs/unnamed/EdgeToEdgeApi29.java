package unnamed;

import android.view.View;
import android.view.Window;

// Stands in for androidx.activity's edge-to-edge on API 29: the system adds no contrast of its own.
public class EdgeToEdgeApi29 extends EdgeToEdgeApi26 {
    @Override
    public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.apply(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        // androidx enforces it for auto-night styles; here it is never enforced.
        window.setNavigationBarContrastEnforced(false);
    }
}
