/*
 * Routes clicks from many screens through one listener class: each place that builds a
 * ClickHandler pairs a holder object with an integer type, and onClick casts the holder to the
 * class that type expects and runs that screen's action. A mismatched pair fails with a
 * ClassCastException only when the click happens, so the type number and holder class must be kept
 * in step wherever a handler is created. Most branches write SharedPreferences through the
 * holder's editor, start activities or launchers, or show dialogs whose listeners are further
 * holder-and-type pairs such as TaggedHolder(state, 3). Any type not matched, including negative
 * values and values above 22, falls to the else branch and is treated as a ColorRowHolder.
 */
package app.clicks

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.lifecycle.Q_2
import app.R
import com.google.android.material.datepicker.l_2
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import app.core2.ListenerAdapter
import app.main.MainActivityCallbacks
import app.callback.AppPickerDialog
import app.callback.ColorPickerState
import app.callback.CrosshairDialogFragment
import app.callback.CrosshairPanel
import app.callback.CrosshairPickerDialog
import app.crosshair.settings.CrosshairColorAdapter
import actions.CancelClickListener
import events.CrosshairPickCallback
import app.ui2.Navigator
import app.drataren.TaggedHolder
import app.data.BaseRepository
import X1.f_2
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import colorpicker.ColorRowHolder
import app.CrossHairSettings
import z3.activity.MainActivity
import z3.activity.ReportIssueActivity
import z3.activity.base.BaseActivity
import z3.activity.base.BatteryOptimizationActivity
import z3.activity.base.PermissionActivity
import z3.activity.settings.CoreSettingsActivity
import z3.activity.settings.DatabaseActivity
import z3.activity.settings.SettingActivity
import z3.billing.BillingActivity
import app.service.OverlayService
import z3.ui.ExpandableLinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import helpers.ApiLevelHelper
import imaging.AppUpdateManagerHolder
import reporting.CrashlyticsProvider

/**
 * A [View.OnClickListener] that delegates click handling to various components throughout the application.
 *
 * The class uses an integer identifier to determine which click handling logic to execute
 *
 * @param holder The component that will handle the click event
 * @param type Identifier that specifies which component and click handling logic to use
 */
class ClickHandler(val holder: Any?, val type: Int) : View.OnClickListener {
    /**
     * Called when this view has been clicked.
     *
     * @param v The view that was clicked
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> run { // CrosshairFragment
                val holder = holder as CrosshairFragment
                // prevButton shows the controls and nextButton hides them; a click from any other
                // view changes nothing.
                if (v.id == holder.prevButton.id) {
                    holder.controlsLayout.visibility = View.VISIBLE
                } else if (v.id == holder.nextButton.id) {
                    holder.controlsLayout.visibility = View.GONE
                }
            }
            1 -> run { // CrosshairDialogFragment
                val holder = holder as CrosshairDialogFragment
                holder.dismiss()
            }
            2 -> run { // ColorPickerState
                val holder = holder as ColorPickerState
                val activity = holder.activity
                activity.startActivity(Intent(activity, BillingActivity::class.java))
            }
            3 -> run { // AppPickerDialog.AppListFragment
                val holder = holder as AppPickerDialog.AppListFragment
                holder.dismiss()
            }
            4 -> run { // CrosshairColorAdapter
                val colorState = holder as CrosshairColorAdapter
                val state = colorState.colorState
                // The saved crosshair color, or -1 when none has been saved, is copied into the
                // panel's selectedIndex and then used as the picker's starting color.
                val mode = CrossHairSettings.getInstance().prefs.getInt("crossHairColor", -1)
                val panel = state.owner as CrosshairPanel
                panel.selectedIndex = mode
                val builder = ColorPickerDialog.newBuilder()
                builder.setDialogType(0)
                builder.setColor(panel.selectedIndex)
                val dialog = builder.create()
                // The picked color is delivered through TaggedHolder with tag 3 and the same
                // state, not through this handler.
                dialog.setColorPickerDialogListener(TaggedHolder(state, 3))
                dialog.show(panel.activity.supportFragmentManager, "")
                // The row that was selected is redrawn with payload 1 after selectedPosition
                // becomes -1, and that -1 is what gets saved, so after this click no row is stored
                // as selected.
                val oldSelectedPosition = colorState.selectedPosition
                colorState.selectedPosition = -1
                colorState.notifyItemChanged(oldSelectedPosition, 1)
                val newSelectedPosition = colorState.selectedPosition
                colorState.settings.editor.putInt("selectedCrosshairColorPosition", newSelectedPosition).apply()
            }
            5 -> run { // Navigator
                val holder = holder as Navigator
                holder.dispatchDismiss(3)
            }
            6 -> run { // ExpandableLinearLayout
                val layout = holder as ExpandableLinearLayout
                // When expanded, the animation runs from the content's measured height to that
                // height minus collapsedHeight; for example, content 300 with collapsedHeight 120
                // animates from 300 to 180. If the two heights are equal the difference is 0 and
                // no animation starts.
                if (layout.isExpanded) {
                    val startValue = layout.content.measuredHeight
                    val endValue = startValue - layout.collapsedHeight
                    if (endValue != 0) layout.animateHeight(startValue, endValue, 0)
                } else layout.expand()
            }
            7 -> run { // T2.d_2
                val holder = holder as T2.d_2
                // Nothing happens while i is null; otherwise the text is cleared before q() is
                // called.
                holder.i?.let { input ->
                    input.text?.clear()
                    holder.q()
                }
            }
            8 -> run { // T2.j_2
                val holder = holder as T2.j_2
                holder.u()
            }
            9 -> run { // T2.v_2
                val holder = holder as T2.v_2
                // The selection end is saved before the transformation method changes and is set
                // again afterwards, so toggling between masked and plain text keeps the cursor
                // position; a negative value, meaning no selection, is not restored.
                holder.f?.let { input ->
                    val startSelection = input.selectionEnd
                    // A password mask is removed; any other method, including none, is replaced
                    // with the mask.
                    if (holder.f != null && holder.f!!.transformationMethod is PasswordTransformationMethod)
                        holder.f!!.transformationMethod = null
                    else holder.f!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (startSelection >= 0) holder.f!!.setSelection(startSelection)
                    holder.q()
                }
            }
            10 -> run { // X5.n_2
                val fragment = holder as X5.n_2
                fragment.y?.let { loader -> com.bumptech.glide.d_2.G(fragment, loader) }
                val controller = fragment.z
                // setSelectionAfterHeaderView runs only when d is non-null, but g() is called
                // either way.
                controller.d?.setSelectionAfterHeaderView()
                controller.g()
            }
            11 -> run { // app.renlador.E_2
                val holder = holder as app.renlador.E_2
                val button = holder.b
                // The click is forwarded to button b only while it is enabled, so a disabled
                // button is never triggered through this path.
                if (button.isEnabled) button.performClick()
            }
            12 -> run { // MainActivity
                val tab = MainActivity.DEFAULT_TAB
                val holder = holder as MainActivity
                // start_button starts the overlay once a crosshair has been picked, while the fab
                // stops the running OverlayService or begins starting it.
                if (v.id == R.id.start_button) {
                    // The fragment is looked up by tag f0; if that is not a CrosshairFragment, the
                    // click only reports an error and starts nothing.
                    val fragment = holder.supportFragmentManager.findFragmentByTag("f0")
                    if (fragment is CrosshairFragment) {
                        // A null backlitBitmap means no crosshair has been picked yet, so the user
                        // is told so and the picker dialog opens instead.
                        if (fragment.backlitBitmap != null) {
                            // The overlay shows the picked crosshair's image
                            holder.prefs.editor.putString("crossHairImg", AppUpdateManagerHolder.encodeBitmap(fragment.backlitBitmap)).apply()
                            // and, for a subscriber, the glow that updateBacklit put behind the preview
                            val glow = fragment.crosshairView.background as? BitmapDrawable
                            // The saved glow is removed when the user is not subscribed or the
                            // background is not a bitmap, so no glow from an earlier start remains
                            // in the prefs.
                            if (fragment.settings.isSubscribed && glow != null)
                                holder.prefs.editor.putString("crossHairBacklitImg", AppUpdateManagerHolder.encodeBitmap(glow.bitmap)).apply()
                            else
                                holder.prefs.editor.remove("crossHairBacklitImg").apply()
                            // Called only after both image prefs have been written.
                            holder.onCrosshairClicked(null)
                        } else {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(holder, "Select crosshair first", 0).show()
                            val activity = fragment.activity
                            val adapter = CrosshairPickCallback(fragment)
                            val dialog = CrosshairPickerDialog(activity, adapter)
                            dialog.appBar = fragment.activity.appBarLayout
                            dialog.show(fragment.childFragmentManager, "")
                        }
                    } else
                        CrashlyticsProvider.getInstance().report(NullPointerException("basicFragment is null"))
                } else if (v.id == holder.fab.id) {
                    // When the overlay is not running, showInterstitialThen receives
                    // MainActivityCallbacks for this activity to continue with.
                    if (holder.overlayRunning)
                        holder.stopService(Intent(holder, OverlayService::class.java))
                    else {
                        val callbacks = MainActivityCallbacks(holder)
                        holder.showInterstitialThen(callbacks)
                    }
                }
            }
            13 -> run { // ReportIssueActivity
                val request = ReportIssueActivity.DEFAULT_VALUE
                val holder = holder as ReportIssueActivity
                when {
                    // API 33 and up use the photo picker, which needs no storage permission; below
                    // that, READ_EXTERNAL_STORAGE must be granted before openImagePicker runs.
                    Build.VERSION.SDK_INT >= 33 -> {
                        val requestParams = PickVisualMediaRequest()
                        holder.imagePicker.launch(requestParams)
                    }
                    ContextCompat.checkSelfPermission(holder, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED -> {
                        val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                        // The system prompt is requested when a rationale is due or the denied
                        // flag is still false; when the flag is true and no rationale is due, the
                        // code treats the permission as permanently denied and offers the app
                        // settings instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(holder, permissions[0]) || !CrossHairSettings.getInstance().prefs.getBoolean("permissionDinedFor_WRITE_STORAGE", false))
                            // Request code 2 identifies this request in the activity's permission
                            // result callback.
                            ActivityCompat.requestPermissions(holder, permissions, 2)
                        else {
                            val builder = MaterialAlertDialogBuilder(holder)
                            builder.setTitle("Need Permission")
                            builder.setMessage(holder.getString(R.string.storage_permission_rationale) + " You can grant it in the app settings.")
                            builder.setPositiveButton("Go to Settings", f_2(holder, 1))
                            val listener = CancelClickListener(0)
                            builder.setNegativeButton("Cancel", listener)
                            builder.create().show()
                        }
                    }
                    else -> holder.openImagePicker()
                }
            }
            14 -> run { // Q_2
                val popupMenu = holder as Q_2
                val view = Q_2(v.context, v)
                val data = popupMenu.e as Q_2?
                if (data != null) {
                    val context = data.c as n5.i_2
                    val lifecycleOwner = context.a
                    val menu = view.c as MenuBuilder
                    val menuData = data.d as List<s6.F0_2>
                    // Each item's index is the menu size before it is added, so the first entry
                    // gets 0, the next 1, and so on, and that index is passed to its click
                    // listener.
                    menuData.forEach { one ->
                        val size = menu.size()
                        val menuItem = menu.add(one.c.a(context.b) as CharSequence)
                        val listener = q5.k_2(lifecycleOwner, one, context.b, data.e as E7.j_2, size)
                        menuItem.setOnMenuItemClickListener(listener)
                    }
                }
                val helper = view.e as MenuPopupHelper
                if (!helper.isShowing) {
                    // An already showing popup is left as it is; tryShow returns false only
                    // without an anchor view, and that case becomes an exception.
                    if (!helper.tryShow()) throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                }
            }
            15 -> run { // BatteryOptimizationActivity
                val fired = BatteryOptimizationActivity.DEFAULT_VALUE
                val activity = holder as BatteryOptimizationActivity
                // Launch failures, for example when no activity handles the battery optimization
                // settings action, are caught and only printed, so the screen stays unchanged.
                try {
                    val intent = Intent().apply {
                        action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                    }
                    activity.launcher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            16 -> run { // PermissionActivity
                val request = PermissionActivity.DEFAULT_VALUE2
                val holder = holder as PermissionActivity
                if (v.id == R.id.permission_button_grant) {
                    // Without overlay permission, the system overlay settings page for this
                    // package opens; with it, showGrantedState(1) runs only when
                    // ApiLevelHelper.shouldStoreOverlayGrant returns true.
                    if (!BaseActivity.canDrawOverlays(holder)) {
                        val uri = Uri.parse("package:${holder.packageName}")
                        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
                        holder.permissionLauncher.launch(intent)
                    } else if (ApiLevelHelper.shouldStoreOverlayGrant()) holder.showGrantedState(1)
                } else if (v.id == R.id.permission_button_deny) {
                    holder.prefs.editor.putBoolean("firstLaunch", false).apply()
                    holder.finish()
                }
            }
            17 -> run { // CoreSettingsActivity
                val request = CoreSettingsActivity.DEFAULT_VALUE3
                val holder = holder as CoreSettingsActivity
                holder.permissionLauncher.launch(Intent(holder, BatteryOptimizationActivity::class.java))
            }
            18 -> run { // DatabaseActivity
                val request = DatabaseActivity.DEFAULT_VALUE
                val holder = holder as DatabaseActivity
                if (v.id == holder.backup_button.id) {
                    // DaoLoadTask with type 4 is queued on the shared executor and runs later, so
                    // the deletion and refresh below do not wait for it.
                    val runnable = DaoLoadTask(holder.crosshairRepository.dao, 4)
                    BaseRepository.executor.execute(runnable)
                    // Each database is deleted only when its file exists, and refreshData runs in
                    // both branches whether or not anything was deleted.
                    if (holder.getDatabasePath("crosshair_database").exists())
                        holder.deleteDatabase("crosshair_database")
                    holder.refreshData()
                } else if (v.id == holder.restore_button.id) {
                    if (holder.getDatabasePath("custom_crosshair_database").exists())
                        holder.deleteDatabase("custom_crosshair_database")
                    holder.refreshData()
                }
            }
            19 -> run { // SettingActivity
                val holder = holder as SettingActivity
                // activityMap is keyed by view id, so a view with no entry starts nothing.
                val activityClass = holder.activityMap[v.id]
                activityClass?.let { holder.startActivity(Intent(holder, activityClass)) }
            }
            20 -> run { // l_2
                (holder as l_2<*>).g()
            }
            21 -> run { // IntegrationInspectorActivity
                IntegrationInspectorActivity.d(holder as IntegrationInspectorActivity, v)
            }
            22 -> run { // w5.g_2
                val presenter = holder as w5.g_2
                val presenterState = presenter.c
                presenterState.b(w5.h.a(presenterState.i, true, 0, 0, null, null, 30))
            }
            else -> run { // ColorRowHolder
                val holder = holder as ColorRowHolder
                val builder = ColorPickerDialog.newBuilder()
                builder.setDialogType(0)
                // The picker opens on the row's current color and reports back through a
                // ListenerAdapter that wraps this row.
                builder.setColor(holder.color)
                val dialog = builder.create()
                dialog.setColorPickerDialogListener(ListenerAdapter(holder))
                val context = holder.context
                // Showing the dialog needs a FragmentManager, so when the row's context is not an
                // AppCompatActivity the click ends here and no dialog appears.
                if (context !is AppCompatActivity) return
                dialog.show(context.supportFragmentManager, "")
            }
        }
    }
}
