/*
 * Callback handed a Firebase PerfSession through its single method.
 */
package perf.session.callback;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {
    void onSessionChanged(PerfSession perfSession);
}
