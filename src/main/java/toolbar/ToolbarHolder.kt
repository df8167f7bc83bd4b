/*
 * Implements many unrelated listener, callback and flow interfaces in one class whose behavior
 * comes wholly from the single target field, cast in each method to the type that callback
 * expects. The constructor used sets target: the Int one builds a Rect, a map or a one-shot latch,
 * the Any one stores whatever is passed, and registerHandler replaces it later. Because most
 * overrides cast target unconditionally, an instance must be used only through callbacks matching
 * its target's type, or the cast fails. The companion object binds a toolbar from a view tree and
 * serializes Bundle events to JSON for breadcrumb logging.
 */
package toolbar

import app.R

import actionbar.ToolbarBarController
import adloader.AdLoader2
import analytics.EventReceiver
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.view.menu.MenuBuilder
import actionbar.MenuViewHost
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import app.bundle.BundleKeyCallback
import app.renlador.ButtonHolder
import checkable.CheckableSource
import checkable.OnCheckedListener
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import crashreport.BreadcrumbLogger
import crashreport.CoreLogTask
import app.crashes.CrashController
import crashreport.ReportSendTask
import z3.fragment.GenerateActivity
import app.bridge.TypedDelegate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import viewcompat.ViewCompatHelper
import app.core2.ListenerAdapter
import androidx.room.migration.Migration
import androidx.lifecycle.Observer
import org.json.JSONException
import org.json.JSONObject
import colorpicker.PickerCallback
import inject.InstanceProvider
import app.crosshair2.RingStyleControls
import settings.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import streamimpl.CheckedCollector
import transport.DotType
import java.util.Objects
import actionbar.ToolbarMenuHost
import insets.AppBarInsets
import java.util.TreeMap
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.coroutineContext

/**
 * Shared callback object; what each callback does depends on the kind of [target] it wraps.
 */
class ToolbarHolder : NativeAdEventListener, InstanceProvider, MenuBuilder.Callback, OnSuccessListener<Any?>, OnFailureListener,
    OnCanceledListener, Observer<Any?>, OnApplyWindowInsetsListener, CheckableSource, Flow<Any?>, BundleKeyCallback,
    EventReceiver, SuccessContinuation<Any?, Void>, PickerCallback {

    /**
     * Untyped and mutable; every callback reads it at call time, so replacing it changes what
     * later calls do.
     */
    @JvmField
    var target: Any? = null

    // Picks the wrapped target by kind; any other kind waits on a one-shot latch.
    constructor(kind: Int) {
        // Kind 13 yields the map addMigration expects; the latch of count 1 is what onSuccess,
        // onFailure and onCanceled release.
        target = when (kind) {
            5 -> Rect()
            13 -> LinkedHashMap<Any?, Any?>()
            else -> CountDownLatch(1)
        }
    }

    /**
     * Stores the target as given, null included; no type is checked until a callback casts it.
     */
    constructor(target: Any?) {
        this.target = target
    }

    companion object {
        @JvmStatic
        fun bindToolbar(view: View): ToolbarHolder {
            // The nullable cast lets a missing view reach the null branch, while a found view of
            // another type fails the cast.
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
            if (toolbar == null) {
                // The resource name is resolved only for the error message.
                val resourceName = view.resources.getResourceName(R.id.toolbar)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // A root that is not a RelativeLayout throws here even when the toolbar was found.
            view as RelativeLayout
            return ToolbarHolder(toolbar)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String): String {
            // Produces an object holding the event name and a parameters object with one entry per
            // bundle key; a null bundle value removes rather than stores its key.
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

    override fun onEvent(bundle: Bundle, name: String) {
        // Does nothing until registerHandler has stored a logger, since the nullable cast lets a
        // null target skip the event.
        val logger = target as BreadcrumbLogger?
        if (logger != null) {
            try {
                val message = "\$A\$:" + serializeEvent(bundle, name)
                val core = logger.core
                // Elapsed milliseconds since the core's start time, not wall-clock time.
                val elapsed = System.currentTimeMillis() - core.startTime
                // Logging runs on the core's common worker; this method returns without waiting
                // for it.
                core.workers.common.submit(CoreLogTask(core, elapsed, message, 0))
                return
            } catch (e: JSONException) {
                // A serialization failure is logged and the event dropped, so no exception leaves
                // onEvent.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
                return
            }
        }
    }

    override fun onChanged(value: Any?) {
        // A null value is ignored, leaving the button's checked state unchanged.
        val checked = value as Boolean?
        if (checked != null) {
            (target as ButtonHolder).setChecked(checked)
        }
    }

    // Registers the migration under its start version, then its end version.
    fun addMigration(migration: Migration) {
        @Suppress("UNCHECKED_CAST")
        val migrations = target as LinkedHashMap<Any?, Any?>
        // Example: a 3 to 4 migration lands at migrations[3][4]; a second 3 to 4 migration
        // replaces the first after the warning.
        val fromVersion = migration.startVersion
        var byEndVersion = migrations[fromVersion]
        if (byEndVersion == null) {
            // The TreeMap keeps end versions sorted within each start version.
            byEndVersion = TreeMap<Any?, Any?>()
            migrations[fromVersion] = byEndVersion
        }
        @Suppress("UNCHECKED_CAST")
        val map = byEndVersion as TreeMap<Any?, Any?>
        val toVersion = migration.endVersion
        if (map.containsKey(toVersion)) {
            Log.w("ROOM", "Overriding migration " + map[toVersion] + " with " + migration)
        }
        map[toVersion] = migration
    }

    override fun setCheckedListener(listener: OnCheckedListener) {
        (target as ButtonHolder).setOnCheckedChangeListener(listener)
    }

    override fun onMenuItemSelected(builder: MenuBuilder, item: MenuItem): Boolean {
        // Returns true only when this listener exists and either H or J handles the item.
        val listener = (target as MenuViewHost).B
        if (listener != null) {
            // The listener must be an AdLoader2 whose owner is a ToolbarMenuHost; other types fail
            // the cast.
            val toolbar = (listener as AdLoader2).owner as ToolbarMenuHost
            val handled: Boolean
            // H is asked first; J is consulted only when H returns false.
            if (toolbar.H.onMenuItemSelected(item)) {
                handled = true
            } else {
                val clickListener = toolbar.J
                handled = if (clickListener != null) {
                    ((clickListener as ListenerAdapter).target as ToolbarBarController).callbackWrapper.wrapped
                        .onMenuItemSelected(0, item)
                } else {
                    // With no J set, the item counts as unhandled.
                    false
                }
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    override fun registerHandler(handler: BreadcrumbLogger) {
        // Replaces whatever target the holder had, so onEvent then logs through this handler.
        target = handler
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun get(): Any {
        // Each call returns a new DotType built from the delegate's Context, the fixed event name
        // and the current schema version.
        val context = (target as TypedDelegate).get() as Context
        val version = DotType.SCHEMA_VERSION
        return DotType(context, "com.google.android.datatransport.events", version)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Wraps the downstream collector with the caller's coroutine context before handing it to
        // the target block.
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (target as suspend (CheckedCollector<Any?>) -> Unit).invoke(safeCollector)
        } finally {
            // Runs even when the block throws or is cancelled, so the wrapper is always released.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * This and the other two picker callbacks each push one channel to the preview and return the
     * input unchanged; this one sets blue.
     */
    override fun indexOfColor(color: Int): Int {
        val listener = (target as RingStyleControls).owner
        if (listener != null) {
            (listener as GenerateActivity).previewView.setRingBlueColor(color)
        }
        return color
    }

    /**
     * Sets green; with no owner the color is still returned as is.
     */
    override fun colorAt(color: Int): Int {
        val listener = (target as RingStyleControls).owner
        if (listener != null) {
            (listener as GenerateActivity).previewView.setRingGreenColor(color)
        }
        return color
    }

    override fun onAdClicked() {
        val holder = target as AdContainer
        // Clears existing views first; container must be non-null at this point.
        holder.container!!.removeAllViews()
        val container = holder.container
        if (container != null) {
            val activity = holder.activity
            if (activity != null) {
                // The clicked-state layout is inflated without a parent and added only when an
                // activity is present.
                container.addView(LayoutInflater.from(activity).inflate(R.layout.native_ad_clicked, null, false))
            }
        }
    }

    /**
     * Cancel, failure and success all count down the same latch, so a waiter wakes on any outcome;
     * extra calls leave the count at zero.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Impression and leave or return events are ignored.
     */
    override fun onImpression(data: ImpressionData?) {}

    override fun onLeftApplication() {}

    override fun onReturnedToApplication() {}

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onMenuModeChange(builder: MenuBuilder) {
        // The mode change is forwarded only when w is set.
        val callback = (target as MenuViewHost).w
        if (callback != null) {
            callback.onMenuModeChange(builder)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = target as AppBarInsets
        ViewCompatHelper.tags
        val applied: WindowInsetsCompat?
        if (appBar.fitsSystemWindows) {
            applied = insets
        } else {
            applied = null
        }
        // Objects.equals treats two nulls as equal, so repeated calls with unchanged insets skip
        // the redraw decision and relayout.
        if (!Objects.equals(appBar.h, applied)) {
            appBar.h = applied
            // Drawing stays off unless a status bar foreground is set and the top inset is positive.
            appBar.setWillNotDraw(!(appBar.statusBarForeground != null && (appBar.h?.systemWindowInsetTop ?: 0) > 0))
            appBar.requestLayout()
        }
        // The incoming insets are returned unconsumed in every case.
        return insets
    }

    override fun then(result: Any?): Task<Void> {
        // A null Settings ends the chain with a task already completed with null, so no reports
        // are sent.
        if (result as Settings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        val controller = (target as ReportSendTask).controller
        // The returned task finishes only after both exception logging and report sending finish.
        return Tasks.whenAll(
            CrashController.logAppExceptionEvents(controller),
            controller.providerDelegate.sendReports(controller.workers.executor, null)
        )
    }

    override fun onReset() {
        // Nothing happens when no color row is bound; the ring counts as disabled whenever the
        // crosshair is missing.
        val controls = target as RingStyleControls
        val colorRow = controls.colorPicker
        if (colorRow != null) {
            val crosshair = controls.crosshair
            val enabled = crosshair != null && crosshair.ringEnabled
            // Falls back to opaque black when no crosshair is loaded.
            colorRow.setColor(if (crosshair != null) crosshair.ringColor else -16777216, enabled)
        }
    }

    /**
     * Sets red, completing the three-channel pattern.
     */
    override fun positionOf(color: Int): Int {
        val listener = (target as RingStyleControls).owner
        if (listener != null) {
            (listener as GenerateActivity).previewView.setRingRedColor(color)
        }
        return color
    }

    /**
     * Leaves target null; callbacks that cast it directly then fail, while onEvent does nothing.
     */
    constructor()
}
