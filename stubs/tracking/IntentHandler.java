// Stand-in for WorkManager's broadcast-receiver constraint tracker; ActionReceiver type 3 is its receiver.
package tracking;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
