/*
 * Shows crosshairs in a bottom sheet and turns a tap on one into a selection. onCreateView binds
 * the sheet's views and wires the title and load button. It attaches a CrosshairTouchListener that
 * handles row taps, builds a CrosshairAdapter over the shared items list, and starts a
 * TaskRunnable on BaseRepository.executor with the repository and a TaggedHolder on this dialog.
 * onCreate must run first, since it creates the repository that this load uses. The touch listener
 * reaches back into this dialog's items, adapter and presenter.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

import app.App;
import app.CrossHairSettings;
import z3.activity.MainActivity;
import app.widget.layoutmanager.gragwithflowlayout.FlowDragLayoutManager;
import app.billing.BillingController;
import app.data.BaseRepository;
import app.data.CrosshairRepository;
import events.CrosshairPickCallback;
import holder.CrosshairScreenHolder;
import app.bridge.CrosshairSelectListener;
import app.crosshair.settings.CrosshairAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.viewbinding.ViewBindings;
import app.drataren.TaggedHolder;

public class CrosshairPickerDialog extends BottomSheetDialogFragment {
    /**
     * Shared with the adapter; while it is empty, CrosshairTouchListener ignores taps.
     */
    public final ArrayList items = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CrosshairAdapter adapter;
    /**
     * Expanded in onDismiss only when something has set it.
     */
    public AppBarLayout appBar;
    public LinearLayout container;
    public CoordinatorLayout coordinator;
    public CrossHairSettings crosshairManager;
    public BillingController model = null;
    public boolean loading = false;
    public RecyclerView list;
    public LinearProgressIndicator progress;
    public CrosshairRepository repository;
    public MainActivity activity;
    /**
     * Set only by the two-argument constructor; when it is null, taps still move the selection but
     * no preview is updated.
     */
    public CrosshairPickCallback presenter;

    public CrosshairPickerDialog() {
    }

    public CrosshairPickerDialog(MainActivity mainActivity, CrosshairPickCallback pickCallback) {
        this.activity = mainActivity;
        this.presenter = pickCallback;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A dialog built with an activity keeps it; otherwise the attaching MainActivity is taken.
        if ((context instanceof MainActivity) && this.activity == null) {
            this.activity = (MainActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.activity == null) {
            // The host must be a MainActivity, or this cast throws ClassCastException.
            this.activity = (MainActivity) getActivity();
        }
        this.crosshairManager = CrossHairSettings.getInstance();
        // Built with App.instance rather than this fragment's context.
        this.repository = new CrosshairRepository(App.instance);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        if (dialog.getWindow() != null) {
            // Window flag 2 is cleared only when a window exists, as in AppPickerDialog.
            dialog.getWindow().clearFlags(2);
        }
        dialog.setOnShowListener(new DialogSheetSizer(this, 1));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_crosshair_picker, viewGroup, false);
        // i is set to each view's id just before its lookup, so the exception at the end names the
        // first one missing; with the title and load_row present but container absent, it names
        // container.
        int i = R.id.sheet_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.sheet_title);
        if (textView != null) {
            i = R.id.load_row;
            View titleRow = ViewBindings.findChildViewById(inflate, R.id.load_row);
            if (titleRow != null) {
                // load_button is looked up inside load_row, and its absence throws here, using
                // load_row's resources, rather than at the end.
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(titleRow, R.id.load_button);
                if (materialButton == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(titleRow.getResources().getResourceName(R.id.load_button)));
                }
                // load_row must be a LinearLayout; it is kept as container.
                LinearLayout linearLayout = (LinearLayout) titleRow;
                i = R.id.container;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.container);
                if (coordinatorLayout != null) {
                    i = R.id.load_progress;
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.load_progress);
                    if (linearProgressIndicator != null) {
                        i = R.id.selected_apps_list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.selected_apps_list);
                        if (recyclerView != null) {
                            LinearLayout linearLayout2 = (LinearLayout) inflate;
                            textView.setOnClickListener(new CrosshairClickListener(this, 0));
                            this.progress = linearProgressIndicator;
                            this.list = recyclerView;
                            this.coordinator = coordinatorLayout;
                            this.container = linearLayout;
                            materialButton.setOnClickListener(new CrosshairClickListener(this, 1));
                            RecyclerView recyclerView2 = this.list;
                            // Row taps go through this listener, which reaches the dialog through
                            // CrosshairScreenHolder's target, so that holder must wrap this
                            // dialog.
                            recyclerView2.addOnItemTouchListener(new CrosshairTouchListener(this.activity, recyclerView2, new CrosshairScreenHolder(this, 4)));
                            // CrosshairTouchListener reaches presenter through this listener's
                            // owner, so the owner must be this dialog.
                            this.adapter = new CrosshairAdapter(this.activity, this.items, new CrosshairSelectListener(this, 4));
                            this.list.setLayoutManager(new FlowDragLayoutManager());
                            this.list.setAdapter(this.adapter);
                            CrosshairRepository crosshairRepository = this.repository;
                            TaggedHolder taggedHolder = new TaggedHolder(this, 4);
                            // Loading runs on the shared background executor, so onCreateView
                            // returns without waiting for it.
                            BaseRepository.executor.execute(new TaskRunnable(3, crosshairRepository, taggedHolder));
                            return linearLayout2;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        AppBarLayout appBarLayout = this.appBar;
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }
}
