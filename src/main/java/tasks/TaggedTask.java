package tasks;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import app.callback.CrosshairLoadTask;
import app.callback.CrosshairPickerDialog;
import app.drataren.TaggedHolder;
import z3.room.model.Crosshair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Request callback; kind selects what it does with the outcome, target is the object it reports
 * to and payload what it carries along.
 */
public final class TaggedTask implements Callback<Object> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaggedTask(Object target, int kind) {
        this(kind, target, null);
    }

    public TaggedTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Kind 23 completes the future with the body, or with an HttpException for an error code.
        if (kind == 23) {
            CompletableFuture<Object> future = (CompletableFuture<Object>) target;
            if (response.isSuccessful()) {
                future.complete(response.body());
            } else {
                future.completeExceptionally(new HttpException(response));
            }
        }
        // Kinds 4 and 6 hear the catalogue's presets for the picker of target (a TaggedHolder).
        // Kind 4 comes after an empty stored list; kind 6 carries the stored list in payload, and
        // a catalogue with the same names in the same order offers nothing new.
        if (kind == 4 || kind == 6) {
            List<Object> presets = response.isSuccessful() ? (List<Object>) response.body() : null;
            if (presets == null || presets.isEmpty() || (kind == 6 && sameNames((List<Object>) payload, presets))) {
                return;
            }
            CrosshairPickerDialog dialog = (CrosshairPickerDialog) ((TaggedHolder) target).payload;
            // The picker offers the download in its snackbar; the tap loads the presets into Room.
            dialog.handler.post(new CrosshairLoadTask(this, presets, kind == 4 ? 0 : 1));
        }
    }

    private static boolean sameNames(List<Object> stored, List<Object> presets) {
        if (stored.size() != presets.size()) {
            return false;
        }
        for (int i = 0; i < stored.size(); i++) {
            if (!Objects.equals(((Crosshair) stored.get(i)).getName(), ((Crosshair) presets.get(i)).getName())) {
                return false;
            }
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFailure(Call<Object> call, Throwable t) {
        if (kind == 23) {
            ((CompletableFuture<Object>) target).completeExceptionally(t);
        }
    }
}
