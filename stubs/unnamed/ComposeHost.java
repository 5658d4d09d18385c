package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ScrollView;

// Stands in for androidx.activity.compose's setContent: composes into a scrolling column.
public final class ComposeHost {
    public static void setContent(Activity activity, ComposableContent content) {
        // Each call replaces the views; androidx reuses an existing ComposeView.
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(column);
        activity.setContentView(scroll);
        new Composer(column, content).compose();
    }
}
