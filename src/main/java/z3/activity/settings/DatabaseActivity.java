/*
 * Screen showing database information with two buttons. The constructor builds the crosshair and
 * custom crosshair repositories from App.instance. onCreate binds the views, throws with the first
 * missing one's name, gives both buttons one ClickHandler and calls refreshData. refreshData runs
 * its work on BaseRepository.executor: it waits for a status check, then queues a task for each
 * repository, each with its own RefreshCallback on this activity.
 */
package z3.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.R;
import app.callback.TaskRunnable;

import app.clicks.ClickHandler;

import com.google.android.material.button.MaterialButton;

import app.data.BaseRepository;
import app.data.CrosshairRepository;
import app.data.CustomCrosshairRepository;

import java.util.concurrent.Future;

import refresh.RefreshCallback;

import tasks.StatusCheckTask;

import androidx.viewbinding.ViewBindings;

import app.App;

public class DatabaseActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final CrosshairRepository crosshairRepository;
    public final CustomCrosshairRepository customCrosshairRepository;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public TextView countText, sizeText;
    public MaterialButton backup_button, restore_button;

    /**
     * Runs when the activity object is created, before onCreate, so App.instance must already be
     * set by then.
     */
    public DatabaseActivity() {
        App app = App.instance;
        this.crosshairRepository = new CrosshairRepository(App.instance);
        this.customCrosshairRepository = new CustomCrosshairRepository(App.instance);
    }

    public final void refreshData() {
        CrosshairRepository crosshairRepository = this.crosshairRepository;
        // The check runs on the executor but is awaited below with get(), so the calling thread
        // waits for it; when called from onCreate, that is the main thread.
        Future future = BaseRepository.executor.submit(new StatusCheckTask(crosshairRepository, 1));
        boolean statusOk;
        try {
            statusOk = (Boolean) future.get();
        } catch (Exception e) {
            e.printStackTrace();
            statusOk = false;
        }
        if (statusOk) {
            RefreshCallback callback = new RefreshCallback(this);
            BaseRepository.executor.execute(new TaskRunnable(3, crosshairRepository, callback));
        }
        // The custom repository task is queued whatever the status check returned.
        RefreshCallback customCallback = new RefreshCallback(this);
        CustomCrosshairRepository customCrosshairRepository = this.customCrosshairRepository;
        BaseRepository.executor.execute(new TaskRunnable(5, customCrosshairRepository, customCallback));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_database, null, false);
        // id tracks the lookup in progress, so the exception names the missing view, e.g.
        // custom_database_label when only that view is absent.
        int id = R.id.clear_crosshair_database;
        MaterialButton backupButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.clear_crosshair_database);
        if (backupButton != null) {
            id = R.id.clear_custom_database;
            MaterialButton restoreButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.clear_custom_database);
            if (restoreButton != null) {
                id = R.id.crosshair_database_info;
                TextView countView = (TextView) ViewBindings.findChildViewById(inflate, R.id.crosshair_database_info);
                if (countView != null) {
                    id = R.id.crosshair_database_label;
                    // The label views must exist, but they are not kept.
                    if (ViewBindings.findChildViewById(inflate, R.id.crosshair_database_label) != null) {
                        id = R.id.custom_database_info;
                        TextView sizeView = (TextView) ViewBindings.findChildViewById(inflate, R.id.custom_database_info);
                        if (sizeView != null) {
                            id = R.id.custom_database_label;
                            if (ViewBindings.findChildViewById(inflate, R.id.custom_database_label) != null) {
                                setContentView((LinearLayout) inflate);
                                countText = countView;
                                sizeText = sizeView;
                                // backup_button and restore_button hold the views with the ids
                                // clear_crosshair_database and clear_custom_database.
                                backup_button = backupButton;
                                restore_button = restoreButton;
                                ClickHandler clickHandler = new ClickHandler(this, 18);
                                backupButton.setOnClickListener(clickHandler);
                                restore_button.setOnClickListener(clickHandler);
                                // refreshData runs only after the content view is set and the
                                // fields are bound.
                                refreshData();
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
