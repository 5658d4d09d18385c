package unnamed;

import android.app.Activity;

// Stands in for androidx.activity's ComponentActivity.
public class BaseActivity extends Activity {
}
