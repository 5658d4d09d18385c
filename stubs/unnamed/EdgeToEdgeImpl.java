package unnamed;

import android.view.View;
import android.view.Window;

// Stands in for androidx.activity's EdgeToEdgeImpl; the content stays below the bars.
public interface EdgeToEdgeImpl {
    void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);
}
