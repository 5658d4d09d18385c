package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

// Stands in for androidx.activity's dark-theme detector for the system bars.
public interface ScrimResolver {
    ScrimResolver DEFAULT = resources -> (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
            == Configuration.UI_MODE_NIGHT_YES;

    Boolean resolve(Resources resources);
}
