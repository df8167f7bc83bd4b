// Stands in for a renamed class of library lambdas that R8 merged, picked by kind (datatransport's active-contexts query and its callback of a send that wants no answer, DivKit's default error log, remote config's defaults-stored step).
package config;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remoteconfig.ConfigSnapshot;
import runtime.TransportTarget;
import template.core.ErrorListener;

public final class TargetConfig implements Function<SQLiteDatabase, Object>, ErrorListener, SuccessContinuation<ConfigSnapshot, Void> {
    public final int kind;

    public TargetConfig(int kind) {
        this.kind = kind;
    }

    // Kind 21: the transport contexts that have stored events.
    @Override
    public Object apply(SQLiteDatabase db) {
        List<TransportTarget> targets = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, "
                + "events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                String extras = cursor.getString(3);
                targets.add(new TransportTarget(cursor.getString(1), extras == null ? null : Base64.decode(extras, Base64.DEFAULT),
                        cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        return targets;
    }

    // Kind 2: the callback of a send that wants no answer.
    public void onSchedule(Exception error) {
    }

    // Kind 13: the default error log.
    @Override
    public void onError(Exception exception) {
        Log.e("Div", "Parsing error", exception);
    }

    @Override
    public void onWarning(Exception exception) {
        Log.w("Div", "Parsing warning", exception);
    }

    // Kind 29: the defaults are stored; setting them completes with no value.
    @Override
    public Task<Void> then(ConfigSnapshot snapshot) {
        return Tasks.forResult(null);
    }
}
