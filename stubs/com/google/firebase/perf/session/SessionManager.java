// Stands in for Firebase Performance's SessionManager. Performance monitoring is off here, so a
// session's gauges are not collected.
package com.google.firebase.perf.session;

import android.content.Context;

public final class SessionManager {

    public static void b(SessionManager manager, Context context, PerfSession session) {
    }
}
