package refresh;

import android.text.format.Formatter;
import android.widget.TextView;

import java.util.List;

import app.R;
import app.data.ListCallback;
import app.data.ListUpdateCallback;
import z3.activity.settings.DatabaseActivity;

/**
 * Shows what DatabaseActivity's two databases hold: the preset crosshairs arrive through
 * onListLoaded, the custom ones through onListUpdated. Both come on a worker thread, so the text
 * is set on the activity's main handler.
 */
public final class RefreshCallback implements ListCallback, ListUpdateCallback {
    public final DatabaseActivity activity;

    public RefreshCallback(DatabaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onListLoaded(List items) {
        show(activity.countText, items, "crosshair_database");
    }

    @Override
    public final void onListUpdated(List items) {
        show(activity.sizeText, items, "custom_crosshair_database");
    }

    // Count of rows and size of the database file
    private void show(TextView view, List items, String database) {
        int count = items.size();
        String size = Formatter.formatShortFileSize(activity, activity.getDatabasePath(database).length());
        String text = activity.getString(R.string.database_info, count, size);
        activity.mainHandler.post(() -> view.setText(text));
    }
}
