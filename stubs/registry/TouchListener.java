// Stand-in for Play Core's install-state listener registry (appupdate.internal.zzl): its listeners and logger; ActionReceiver type 2 is its broadcast receiver.
package registry;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

import logging.PlayCoreLogger;

public class TouchListener {
    public final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateListenerRegistry");
    public final Set<StateUpdatedListener<InstallState>> listeners = new HashSet<>();
}
