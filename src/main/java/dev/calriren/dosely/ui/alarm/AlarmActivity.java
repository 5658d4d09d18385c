package dev.calriren.dosely.ui.alarm;

import android.os.Bundle;

import unnamed.AppContent;
import unnamed.BaseActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHost;

/** The alarm screen that a dose's full-screen notification opens. */
public final class AlarmActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposeHost.setContent(this, new ComposableContent(1, new AppContent(this, 1), true));
    }
}
