package app.crosshair;

import app.data.ListUpdateCallback;
import androidx.activity.result.ActivityResultCallback;
import z3.room.model.CustomCrosshair;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import java.util.List;

/**
 * Serves two roles: it receives activity results from resultLauncher, and it receives the list of
 * crosshairs loaded from the repository.
 */
public final class CrosshairResultHandler implements ActivityResultCallback, ListUpdateCallback
{
    public final CrosshairListFragment fragment;
    
    public CrosshairResultHandler(final CrosshairListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onListUpdated(final List list) {
        final CrosshairListFragment fragment = this.fragment;
        // Loaded items are appended to the fragment's list. The adapter refresh is posted to the
        // main-thread handler, where action 1 calls notifyDataSetChanged, and action 0 checks the
        // empty view again.
        fragment.crosshairs.addAll(list);
        fragment.handler.post(new FragmentTask(fragment, 1));
        fragment.handler.post(new FragmentTask(fragment, 0));
    }
    
    @Override
    public void onActivityResult(final Object o) {
        final CrosshairListFragment fragment = this.fragment;
        final ActivityResult activityResult = (ActivityResult)o;
        final int resultCode = activityResult.getResultCode();
        // Only 199 (add), 599 (delete) and 499 (edit) are handled here. Every other result code
        // is ignored.
        if (resultCode == 199 || resultCode == 599 || resultCode == 499) {
            final Intent data = activityResult.getData();
            // A result without an Intent applies nothing.
            if (data != null) {
                Parcelable parcelable;
                // On API 33 and later the typed extras lookup is tried first. If it throws
                // NullPointerException, the untyped getParcelableExtra("settings") is used
                // instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        parcelable = data.getParcelableExtra("settings", CustomCrosshair.class);
                    }
                    catch (NullPointerException ex) {
                        parcelable = data.getParcelableExtra("settings");
                    }
                }
                else {
                    parcelable = data.getParcelableExtra("settings");
                }
                // The "settings" extra must be a CustomCrosshair, or this cast throws. A null
                // extra is passed through as null.
                fragment.applyResult(resultCode, (CustomCrosshair)parcelable);
            }
        }
    }
}
