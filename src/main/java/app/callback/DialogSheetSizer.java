/*
 * Sizes and opens a dialog's bottom sheet when the dialog is shown. The type given at construction
 * picks which of four fragment classes the target is cast to. The matching private onShow works
 * out a height from the display height, the top space dimension and insets. It writes that height
 * as peek height, max height and layout height, then expands the sheet and sets its background.
 * The AppListFragment variant also starts an InstalledAppsLoader once sizing is done. A type that
 * does not match the target's real class makes the cast throw ClassCastException when the dialog
 * shows.
 */
package app.callback;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.App;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import imaging.AppUpdateManagerHolder;
import screen.WindowMetrics;

/**
 * Sizes a dialog's bottom sheet to the available screen height and expands it when the dialog is shown.
 */
public final class DialogSheetSizer implements DialogInterface.OnShowListener {

    /**
     * 0 selects CrosshairDialogFragment, 1 CrosshairPickerDialog, 2 AppPickerDialog, and every
     * other value AppListFragment.
     */
    public final int type;
    public final BottomSheetDialogFragment target;

    public DialogSheetSizer(BottomSheetDialogFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The shown dialog is cast to BottomSheetDialog in every branch, so it must be one or the
        // cast throws.
        switch (this.type) {
            case 0: {
                this.onShow((CrosshairDialogFragment) this.target, (BottomSheetDialog) dialogInterface);
                break;
            }
            case 1: {
                this.onShow((CrosshairPickerDialog) this.target, (BottomSheetDialog) dialogInterface);
                break;
            }
            case 2: {
                this.onShow((AppPickerDialog) this.target, (BottomSheetDialog) dialogInterface);
                break;
            }
            default: {
                this.onShow((AppPickerDialog.AppListFragment) this.target, (BottomSheetDialog) dialogInterface);
                break;
            }
        }
    }

    private void onShow(final CrosshairDialogFragment fragment, final BottomSheetDialog dialog) {
        // This is the Material sheet container; when it is null the height is still computed but
        // nothing is applied to the sheet.
        final FrameLayout sheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        int screenHeight;
        // If the activity field is null this throws NullPointerException, and the application
        // instance's display height is used instead.
        try {
            screenHeight = fragment.activity.getResources().getDisplayMetrics().heightPixels;
        } catch (NullPointerException e) {
            screenHeight = App.instance.getResources().getDisplayMetrics().heightPixels;
        }

        int topInset = WindowMetrics.getTopInset(fragment.activity);

        int dimensionPixelSize;
        // On NullPointerException the dimension is converted by AppUpdateManagerHolder.dpToPx,
        // using the fragment's required context when the activity is null.
        try {
            dimensionPixelSize = fragment.activity.getResources().getDimensionPixelSize(R.dimen.sheet_top_space);
        } catch (NullPointerException ex) {
            Context activity = fragment.activity;
            dimensionPixelSize = AppUpdateManagerHolder.dpToPx(activity != null ? activity : fragment.requireContext(), R.dimen.sheet_top_space);
        }

        int verticalMargin = WindowMetrics.getVerticalMargin(fragment.activity);
        // Stays 0 if reading the behaviour throws IllegalStateException. It becomes -1 when there
        // is no app bar or no behaviour, and otherwise holds the behaviour's top-and-bottom
        // offset.
        int appBarOffset = 0;

        try {
            AppBarLayout appBar = fragment.appBarLayout;
            if (appBar != null) {
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
                if (behavior != null) {
                    appBarOffset = behavior.getTopAndBottomOffset();
                } else {
                    appBarOffset = -1;
                }
            } else {
                appBarOffset = -1;
            }
        } catch (IllegalStateException ignored) {
        }

        int sheetHeight;
        // With an app bar, the bar is collapsed and only the top space is subtracted, plus the top
        // inset when the sheet is not edge-to-edge. For example, 2400 height, 48 space and 96
        // inset give 2256, or 2352 when edge-to-edge.
        if (fragment.appBarLayout != null) {
            fragment.appBarLayout.setExpanded(false);
            sheetHeight = screenHeight - (!WindowMetrics.isEdgeToEdge(sheet) ? dimensionPixelSize + topInset : dimensionPixelSize);
        } else {
            // Without an app bar the offset here is -1. So 2400 height, 16 margin, 96 inset and 48
            // space give 2400 - (32 + 144 - 1) = 2225.
            sheetHeight = screenHeight - (verticalMargin * 2 + (topInset + dimensionPixelSize) + appBarOffset);
        }

        // Peek and max height equal the layout height, so the expanded state shows the sheet at
        // exactly the computed size.
        if (sheet != null) {
            BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(sheet);
            sheetBehavior.setPeekHeight(sheetHeight);
            sheetBehavior.setMaxHeight(sheetHeight);
            ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
            layoutParams.height = sheetHeight;
            sheet.setLayoutParams(layoutParams);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheet.setBackgroundColor(fragment.activity.getColor(R.color.sheet_background));
        }

    }

    /**
     * Same steps as the CrosshairDialogFragment case, but the no-app-bar height subtracts the root
     * view's bottom inset instead of an app bar offset.
     */
    private void onShow(final CrosshairPickerDialog picker, final BottomSheetDialog dialog) {
        final FrameLayout sheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        int screenHeight;
        try {
            screenHeight = picker.activity.getResources().getDisplayMetrics().heightPixels;
        } catch (NullPointerException e) {
            screenHeight = App.instance.getResources().getDisplayMetrics().heightPixels;
        }
        int topInset = WindowMetrics.getTopInset(picker.activity);
        int dimensionPixelSize;
        try {
            dimensionPixelSize = picker.activity.getResources().getDimensionPixelSize(R.dimen.sheet_top_space);
        } catch (NullPointerException e) {
            dimensionPixelSize = AppUpdateManagerHolder.dpToPx(picker.activity, R.dimen.sheet_top_space);
        }

        int verticalMargin = WindowMetrics.getVerticalMargin(picker.activity);
        // Read from the activity's rootView, so picker.activity must be non-null by this point.
        int bottomInset = WindowMetrics.getBottomInset(picker.activity.rootView);
        int sheetHeight;
        if (picker.appBar != null) {
            picker.appBar.setExpanded(false);
            sheetHeight = screenHeight - (!WindowMetrics.isEdgeToEdge(sheet) ? dimensionPixelSize + topInset : dimensionPixelSize);
        } else {
            // Example: 2400 height, 16 margin, 96 top inset, 48 space and 63 bottom inset give
            // 2400 - (32 + 144 + 63) = 2161.
            sheetHeight = screenHeight - (verticalMargin * 2 + (topInset + dimensionPixelSize) + bottomInset);
        }

        if (sheet != null) {
            BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(sheet);
            sheetBehavior.setPeekHeight(sheetHeight);
            sheetBehavior.setMaxHeight(sheetHeight);
            ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
            layoutParams.height = sheetHeight;
            sheet.setLayoutParams(layoutParams);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheet.setBackgroundColor(picker.activity.getColor(R.color.sheet_background));
        }
    }


    /**
     * Uses the system status bar dimension and the theme's action bar size instead of
     * WindowMetrics' top inset and margin.
     */
    private void onShow(final AppPickerDialog picker, final BottomSheetDialog dialog) {
        final FrameLayout sheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        int statusBarId = 0;

        try {
            // Any exception leaves the id at 0, which selects the density-based fallback below.
            statusBarId = picker.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        } catch (Exception ignored) {
        }

        // The fallback is 25dp rounded up: at density 2.75 that is ceil(68.75) = 69 pixels.
        int statusBarHeight = statusBarId > 0 ? picker.activity.getResources().getDimensionPixelSize(statusBarId) : (int) Math.ceil((double) (25.0F * picker.activity.getResources().getDisplayMetrics().density));

        int dimensionPixelSize;
        try {
            dimensionPixelSize = picker.activity.getResources().getDimensionPixelSize(R.dimen.sheet_top_space);
        } catch (NullPointerException e) {
            dimensionPixelSize = AppUpdateManagerHolder.dpToPx(picker.activity, R.dimen.sheet_top_space);
        }
        int screenHeight;
        try {
            screenHeight = picker.activity.getResources().getDisplayMetrics().heightPixels;
        } catch (NullPointerException e) {
            screenHeight = App.instance.getResources().getDisplayMetrics().heightPixels;
        }

        TypedValue value = new TypedValue();
        int actionBarHeight = 0;
        // If the theme does not resolve actionBarSize, the height stays 0 and drops out of the
        // sum.
        if (picker.activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, picker.activity.getResources().getDisplayMetrics());
        }

        int bottomInset = WindowMetrics.getBottomInset(picker.activity.rootView);
        // Twice the action bar height, the top space (plus the status bar when not edge-to-edge)
        // and the bottom inset are subtracted. For example, 2400 - (2*154 + 48 + 69 + 63) = 1912.
        int sheetHeight = screenHeight - (2 * actionBarHeight + (!WindowMetrics.isEdgeToEdge(sheet) ? dimensionPixelSize + statusBarHeight : dimensionPixelSize) + bottomInset);
        if (sheet != null) {
            BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(sheet);
            sheetBehavior.setPeekHeight(sheetHeight);
            sheetBehavior.setMaxHeight(sheetHeight);
            ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
            layoutParams.height = sheetHeight;
            sheet.setLayoutParams(layoutParams);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheet.setBackgroundColor(picker.activity.getColor(R.color.sheet_background));
        }
    }

    /**
     * Takes the full display height and subtracts only the status bar, and only when the sheet is
     * not edge-to-edge; no top space or insets are removed.
     */
    private void onShow(final AppPickerDialog.AppListFragment fragment, final BottomSheetDialog dialog) {
        final FrameLayout sheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        int statusBarId = 0;

        try {
            statusBarId = fragment.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        } catch (Exception ignored) {
        }

        // The fallback density here comes from the fragment's own resources rather than the
        // activity's.
        int statusBarHeight = statusBarId > 0 ? fragment.activity.getResources().getDimensionPixelSize(statusBarId) : (int) Math.ceil(25.0F * fragment.getResources().getDisplayMetrics().density);
        int sheetHeight = fragment.activity.getResources().getDisplayMetrics().heightPixels - (!WindowMetrics.isEdgeToEdge(sheet) ? statusBarHeight : 0);
        if (sheet != null) {
            BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(sheet);
            sheetBehavior.setPeekHeight(sheetHeight);
            sheetBehavior.setMaxHeight(sheetHeight);
            ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
            layoutParams.height = sheetHeight;
            sheet.setLayoutParams(layoutParams);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheet.setBackgroundColor(fragment.activity.getColor(R.color.sheet_background));
        }

        // Runs after sizing whether or not the sheet was found, so the app list is loaded every
        // time this dialog shows.
        new InstalledAppsLoader(fragment).execute();
    }
}
