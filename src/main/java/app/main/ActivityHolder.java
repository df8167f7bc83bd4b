package app.main;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import z3.activity.MainActivity;

/** Registered with the update manager; the main screen takes no action on an install state. */
public final class ActivityHolder implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
    }
}
