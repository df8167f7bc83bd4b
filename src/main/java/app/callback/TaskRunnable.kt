/*
 * Runs one deferred action, chosen by an integer code, against an untyped target and payload, so a
 * single Runnable class can serve UI, Room, telemetry and threading call sites. Each branch casts
 * target and payload to the types it expects and then acts at once, so a wrong pairing fails with
 * ClassCastException when the task runs, not when it is posted. The Room branches block the
 * running thread until their statement finishes and call any callback on that same thread. The
 * largest branch builds the four settings pages of the generator screen, wires each panel to its
 * views and listeners, and hands the pages to a pager with tabs.
 */
package app.callback

import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.ComponentActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import androidx.work.m_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric
import io.appmetrica.analytics.impl.D0_2
import io.appmetrica.analytics.impl.Ib
import io.appmetrica.analytics.impl.S_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import app.R
import app.clicks.SpinnerSelectionListener
import app.core2.ListenerAdapter
import app.crosshair.dao.CrosshairStatementRunner
import app.crosshair.dao.CrosshairUpdateStatement
import app.crosshair.dao.CustomCrosshairByName
import app.crosshair.view.DotType
import app.crosshair.view.DotTypeAdapter
import app.crosshair.view.DotTypeItem
import app.crosshair2.DotPanel
import app.crosshair2.ImageStyleControls
import app.crosshair2.InnerLinesPanel
import app.crosshair2.RingStyleControls
import app.data.CrosshairRepository
import app.data.CustomCrosshairRepository
import app.data.ListCallback
import app.data.ListUpdateCallback
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.adapter.SettingsAdapter
import app.ui3.TaskGuard
import binder.LayoutBinder
import androidx.viewbinding.ViewBindings
import carousel.ScrollHolder
import crash.CrashReporter
import enums.EnumUtils
import event.AdEvent
import event.EventForwarder
import executors.ResultSubject
import executors.ThreadConfig
import fontprovider.TypefaceCallback
import futures.ResultSink
import app.drataren.TaggedHolder
import overlay.ReceiverUtils
import perf.PerfPrefsHolder
import prefs.PreferenceWriter
import priority.DeliveryPriority
import provider.EventProvider
import provider.PendingValues
import registry.RegistryStore
import results.ResultData
import results.ResultRecorder
import updates.ButtonStateUpdater
import screens.TabConfigStrategy
import telemetry.MetricBuilder
import telemetry.ProcessState
import transport.EventContext
import transport.EventDispatcher
import upload.EventHolder
import tasks.ApiLevelHelper
import androidx.room.util.performBlocking
import views.ViewRef
import z3.fragment.GenerateActivity
import z3.room.CrosshairRoomDatabase_Impl
import z3.room.CustomCrosshairRoomDatabase_Impl
import z3.room.model.Crosshair
import z3.room.model.CustomCrosshair
import z3.ui.ManualSelectSpinner
import z3.ui.carouselview.ui.manager.CarouselLayoutManager
import z3.ui.carouselview.ui.widget.CarouselView

/**
 * Runnable that performs one of several deferred actions, chosen by [type],
 * on [target] with [payload].
 */
class TaskRunnable(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {
    /**
     * Exactly one branch runs per call and none falls through. The else branch takes every code
     * not listed, including negative codes and codes above 25, and treats it as the registry-store
     * case. Its casts then fail unless target is a LayoutBinder.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Type 0: target is a TaggedHolder whose payload is the picker dialog. The list in
                // payload is appended to the dialog's items, so posting this twice adds the same
                // entries twice rather than replacing them.
                val host = (target as TaggedHolder).payload as CrosshairPickerDialog
                // The after-hide visibility is set before hide() is called, so the progress view
                // ends GONE and gives up its layout space instead of staying as an invisible
                // placeholder.
                host.progress.setVisibilityAfterHide(View.GONE)
                host.progress.hide()
                host.items.addAll(payload as List<Nothing>)
                // The whole data set is refreshed because the items were added in bulk, with no
                // positions reported to the adapter.
                host.adapter.notifyDataSetChanged()
            }
            1 -> {
                // Type 1: uploads through the dispatcher's uploader using the holder's stored
                // context at HIGHEST priority, then counts down the latch in payload so a thread
                // waiting on it can go on. The holder's contextHolder value must already hold an
                // EventContext, or the cast fails inside the try and only the countdown happens.
                val holder = target as EventHolder
                try {
                    val contextHolder = holder.contextHolder
                    val priority = DeliveryPriority.HIGHEST
                    val context = (contextHolder.value as EventContext).withPriority(priority)
                    EventDispatcher.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released either way.
                }
                (payload as CountDownLatch).countDown()
            }
            // Type 2: hands the loaded Typeface to the callback on whatever thread runs this task,
            // so a callback that touches views needs this task to run on the main thread.
            2 -> (target as TypefaceCallback).onTypefaceReady(payload as Typeface)
            3 -> {
                // Type 3: loads the stored crosshairs synchronously and delivers them to the
                // callback in the same run.
                val query = CrosshairStatementRunner(2)
                val repository = target as CrosshairRepository
                // The arguments true and false make this a read-only call outside a transaction,
                // and performBlocking waits until the query returns. The result is written to the
                // repository field before the callback fires, so code that reads the field
                // afterwards sees the same list the callback got.
                repository.crosshairs = performBlocking(
                    repository.dao.database as CrosshairRoomDatabase_Impl, true, false, query
                ) as List<Crosshair>?
                if (repository.crosshairs == null) {
                    // A null query result is replaced with an empty list, so onListLoaded never
                    // receives null and the repository field is never left null by this branch.
                    repository.crosshairs = ArrayList()
                }
                (payload as ListCallback).onListLoaded(repository.crosshairs)
            }
            4 -> {
                // Type 4: runs one update statement for the given crosshair as a write (read-only
                // false) inside a transaction (true). No result is kept and no callback is made,
                // so the caller gets no signal from this branch when the write completes.
                val dao = (target as CrosshairRepository).dao
                val crosshair = payload as Crosshair
                val statement = CrosshairUpdateStatement(dao, crosshair, 2)
                performBlocking(dao.database as CrosshairRoomDatabase_Impl, false, true, statement)
            }
            5 -> {
                // Type 5: the same flow as type 3, but against the custom-crosshair database, with
                // the result delivered to a ListUpdateCallback instead.
                val query = CrosshairStatementRunner(3)
                val repository = target as CustomCrosshairRepository
                // Read-only, outside a transaction, and blocking, as in type 3. The repository
                // field is set before the callback so the two never disagree.
                repository.crosshairs = performBlocking(
                    repository.dao.database as CustomCrosshairRoomDatabase_Impl, true, false, query
                ) as List<CustomCrosshair>?
                if (repository.crosshairs == null) {
                    // As in type 3, a null result becomes an empty list, so onListUpdated never
                    // receives null.
                    repository.crosshairs = ArrayList()
                }
                (payload as ListUpdateCallback).onListUpdated(repository.crosshairs)
            }
            6 -> {
                // Type 6: runs a statement built from the given name against the custom-crosshair
                // database, as a write inside a transaction. The name is passed through unchanged,
                // so matching depends entirely on the exact string.
                val dao = (target as CustomCrosshairRepository).dao
                val name = payload as String
                val statement = CustomCrosshairByName(name, 1)
                performBlocking(dao.database as CustomCrosshairRoomDatabase_Impl, false, true, statement)
            }
            7 -> {
                // Type 7: once the carousel has data, selects the item nearest the current scroll
                // offset and stops observing adapter changes. The ScrollHolder's owner must be a
                // ViewRef holding a CarouselView.
                val carousel = ((target as ScrollHolder).owner as ViewRef).view as CarouselView
                val layoutManager: CarouselLayoutManager = carousel.carouselLayoutManager
                // The fractional position at the current offset is rounded to the nearest whole
                // item. For example, 2.4 becomes 2 and 2.5 becomes 3 under Math.round.
                val position = Math.round(layoutManager.positionAt(layoutManager.scrollOffset))
                // If no item exists at that position yet, nothing changes: the observer stays
                // registered and awaitingData keeps its value.
                if (carousel.carouselLayoutManager.hasItemAt(position)) {
                    // The payload is the observer to remove. The adapter is asserted non-null, so
                    // this branch expects the carousel to already have an adapter set.
                    carousel.adapter!!.unregisterAdapterDataObserver(payload as ScrollHolder)
                    carousel.awaitingData = false
                    // With suppressSelection set, the wait for data still ends, but the position
                    // is not selected.
                    if (!carousel.suppressSelection) {
                        carousel.selectPosition(position)
                    }
                }
            }
            8 -> {
                // Type 8: opens the private preferences file only if the holder has none yet. When
                // prefs is already set, or no context is given, nothing happens, so repeated runs
                // keep the first instance.
                val holder = target as PerfPrefsHolder
                val context = payload as Context?
                if (holder.prefs == null && context != null) {
                    holder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            // Type 9: registers a lifecycle observer that links the back dispatcher to the
            // activity's back-invoked dispatcher. The observer is called for each lifecycle event
            // but acts only on ON_CREATE.
            9 -> (target as ComponentActivity).lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) (payload as OnBackPressedDispatcher).setOnBackInvokedDispatcher((target as ComponentActivity).onBackInvokedDispatcher)
            })
            10 -> {
                val startTimer: Timer = AppStartTrace.w
                // Type 10: builds a metric from the builder in payload and passes it, with the
                // FOREGROUND_BACKGROUND process state, to trace.c.c.
                val trace = target as AppStartTrace
                // The builder's result is cast to TraceMetric, so the builder in payload must
                // produce exactly that type.
                val metric = (payload as MetricBuilder).build() as TraceMetric
                trace.c.c(metric, ProcessState.FOREGROUND_BACKGROUND)
            }
            11 -> {
                // Type 11: runs the action and releases the guard in finally, so the guard is
                // freed even when the action throws. The exception still propagates to whoever
                // runs this task.
                val action = payload as Runnable
                val guard = target as TaskGuard
                try {
                    action.run()
                } finally {
                    guard.release()
                }
            }
            12 -> {
                // Type 12: records a single key-value pair taken from the result data. The key and
                // value are read from the payload at run time, not when the task was posted.
                val recorder = target as ResultRecorder
                val data = payload as ResultData
                recorder.record(data.key, data.value)
            }
            // Type 13: reports the job in payload as finished with wantsReschedule false, so the
            // scheduler is told the work is done and is not asked to retry it.
            13 -> {
                val schedulerFlag = JobInfoSchedulerService.b
                (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            }
            // Type 14: calls a static method on D0_2 with the target instance and the plugin error
            // details.
            14 -> D0_2.a(target as D0_2, payload as PluginErrorDetails)
            // Type 15: calls a static method on Ib with the target instance and the S_2 payload.
            15 -> Ib.a(target as Ib, payload as S_2)
            // Types 16 and 17 call the helper's post-execute and progress hooks on the thread
            // running this task. Type 16 passes the payload as is.
            16 -> (target as ApiLevelHelper).onPostExecute(payload)
            // The progress value may be null, because the payload is cast to Int? rather than Int.
            17 -> (target as ApiLevelHelper).onProgressUpdate(payload as Int?)
            18 -> {
                // Type 18: shows a short toast with the payload text, using the updater's context.
                // The payload must be a String; a null payload fails the cast.
                val button = target as ButtonStateUpdater
                Toast.makeText(button.context, payload as String, Toast.LENGTH_SHORT).show()
            }
            19 -> {
                // Type 19: delivers an ad event exactly once and hands it to the waiting
                // forwarder.
                val event = target as EventProvider
                val adEvent = payload as AdEvent
                // The one-time rule is checked before the lock. A second provide on the same
                // provider throws IllegalStateException, leaving the stored event and forwarder as
                // they were.
                if (event.event !== EventProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var forwarder: EventForwarder? = null
                // Under the lock, the forwarder is taken and cleared and the event is stored as
                // one step. Another thread that locks the same provider sees either none of these
                // changes or all of them.
                synchronized(event) {
                    forwarder = event.forwarder
                    event.forwarder = null
                    event.event = adEvent
                }
                // Forwarding runs after the lock is released, so the forwarder's work does not
                // hold the provider's monitor. The non-null assertion means a forwarder must have
                // been set before this runs.
                forwarder!!.forward(adEvent)
            }
            20 -> {
                // Type 20: while values is null, the event is queued in pending. Once a values
                // list exists, the event's value is added to it directly instead.
                val event = target as PendingValues
                val adEvent = payload as AdEvent
                // The null check and the add both happen under the same lock. An event therefore
                // cannot be lost between a check that sees null and a switch to a values list,
                // provided the code that does the switch also locks this object.
                synchronized(event) {
                    val values = event.values
                    if (values == null) {
                        event.pending.add(adEvent)
                    } else {
                        values.add(adEvent.get())
                    }
                }
            }
            21 -> {
                // Type 21: sets up the current thread, then runs the wrapped task on it. The
                // priority and policy stay on the thread after the task returns, so pooled threads
                // keep them for later tasks.
                val threadConfig = target as ThreadConfig
                // setThreadPriority applies to the calling thread, so this task must run on the
                // thread it is meant to configure.
                Process.setThreadPriority(threadConfig.priority)
                // A null policy leaves the thread's current StrictMode policy unchanged.
                threadConfig.policy?.let { StrictMode.setThreadPolicy(it) }
                (payload as Runnable).run()
            }
            22 -> {
                // Type 22: runs the callable and sends its value to setResult, or sends any
                // Exception to setError. An Exception thrown by setResult itself also reaches
                // setError. Throwables that are not Exceptions escape this task.
                val callable = target as Callable<*>
                // The payload is a ListenerAdapter whose target must be a ResultSubject, used here
                // as the ResultSink.
                val subject: ResultSink = (payload as ListenerAdapter).target as ResultSubject
                try {
                    subject.setResult(callable.call())
                } catch (e: Exception) {
                    subject.setError(e)
                }
            }
            23 -> {
                // Type 23: sets up the generator screen. It shows the edited crosshair's name,
                // builds the four settings pages, wires each panel to its views and listeners, and
                // attaches the pages to a non-swipeable pager with tabs.
                val generate = target as GenerateActivity
                // The payload is read only in edit mode. Otherwise it is ignored, and setup goes
                // on with the screen's current crosshair.
                if (generate.editMode) {
                    val custom = payload as CustomCrosshair?
                    if (custom != null) {
                        generate.collapsingToolbar.title = custom.name
                        // An empty or null bg, or one whose first character is a digit, takes the
                        // first branch; any other bg goes through m_2.g. isNullOrEmpty
                        // short-circuits, so bg[0] is read only when bg has at least one
                        // character.
                        if (custom.bg.isNullOrEmpty() || Character.isDigit(custom.bg[0])) {
                            generate.enumTypes = m_2(1)
                        } else {
                            generate.enumTypes = m_2(m_2.g(custom.bg))
                        }
                        generate.selectEnumType(EnumUtils.ordinal(m_2.g(custom.bg)))
                    } else {
                        // A null crosshair in edit mode is reported as a non-fatal exception, and
                        // setup still goes on, so the screen opens without a title.
                        CrashReporter.getInstance()
                            .recordException(NullPointerException("crosshair is null"))
                    }
                }
                // colorSelector holds the inner-lines panel, positionSelector the dot panel,
                // lengthSelector the ring panel, and thicknessSelector the image panel. Each is
                // given the screen twice and the same crosshair reference, and the steps below
                // read each panel back from these fields.
                generate.colorSelector = InnerLinesPanel(generate, generate, generate.crosshair)
                generate.positionSelector = DotPanel(generate, generate, generate.crosshair)
                generate.lengthSelector = RingStyleControls(generate, generate, generate.crosshair)
                generate.thicknessSelector = ImageStyleControls(generate, generate, generate.crosshair)
                // A limit of 4 with four pages keeps every page attached at once, so each page's
                // sliders and listeners stay alive while another tab is shown.
                generate.dashboardPager.offscreenPageLimit = 4
                // Pages are added in this order: inner lines, dot, ring, image. The adapter and
                // the tab mediator both follow that order.
                val pages = ArrayList<NestedScrollView>()
                val inflater: LayoutInflater = generate.layoutInflater
                val innerLinesPanel = generate.colorSelector
                innerLinesPanel.inflater = inflater
                // Inflated with no parent and attachToRoot false, so the root stays detached and
                // the pager adapter can add it itself.
                val innerLinesView = inflater.inflate(R.layout.view_settings_innerlines, null, false)
                // These two color buttons are looked up only to confirm they exist. Each required
                // lookup throws NullPointerException naming the missing id, so a layout that lacks
                // any of them stops setup at that point.
                ViewBindings.findChildViewById(innerLinesView, R.id.color_horizontal) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.color_horizontal)))
                ViewBindings.findChildViewById(innerLinesView, R.id.color_vertical) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.color_vertical)))
                // The four line cards are children of content_lines, so they are searched from
                // that view rather than from the page root.
                val lineContainer = ViewBindings.findChildViewById<View>(innerLinesView, R.id.content_lines)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.content_lines)))
                val lineCardBottom = ViewBindings.findChildViewById(lineContainer, R.id.card_line_bottom) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(lineContainer.resources.getResourceName(R.id.card_line_bottom)))
                val lineCardLeft = ViewBindings.findChildViewById(lineContainer, R.id.card_line_left) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(lineContainer.resources.getResourceName(R.id.card_line_left)))
                val lineCardRight = ViewBindings.findChildViewById(lineContainer, R.id.card_line_right) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(lineContainer.resources.getResourceName(R.id.card_line_right)))
                val lineCardTop = ViewBindings.findChildViewById(lineContainer, R.id.card_line_top) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(lineContainer.resources.getResourceName(R.id.card_line_top)))
                val contentLayout = lineContainer as LinearLayout
                val sliderInnerGap = ViewBindings.findChildViewById(innerLinesView, R.id.slider_inner_gap) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.slider_inner_gap)))
                val labelInnerGap = ViewBindings.findChildViewById(innerLinesView, R.id.label_inner_gap) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.label_inner_gap)))
                val sliderInnerLength = ViewBindings.findChildViewById(innerLinesView, R.id.slider_inner_length) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.slider_inner_length)))
                val labelInnerLength = ViewBindings.findChildViewById(innerLinesView, R.id.label_inner_length) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.label_inner_length)))
                val sliderInnerOpacity = ViewBindings.findChildViewById(innerLinesView, R.id.slider_inner_opacity) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.slider_inner_opacity)))
                val labelInnerOpacity = ViewBindings.findChildViewById(innerLinesView, R.id.label_inner_opacity) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.label_inner_opacity)))
                val sliderInnerThickness = ViewBindings.findChildViewById(innerLinesView, R.id.slider_inner_thickness) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.slider_inner_thickness)))
                val labelInnerThickness = ViewBindings.findChildViewById(innerLinesView, R.id.label_inner_thickness) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.label_inner_thickness)))
                val innerLinesToggle = ViewBindings.findChildViewById(innerLinesView, R.id.inner_lines_toggle) as MaterialButtonToggleGroup?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.inner_lines_toggle)))
                val innerContainer = ViewBindings.findChildViewById(innerLinesView, R.id.inner_lines_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.inner_lines_container)))
                val innerPageContainer = ViewBindings.findChildViewById(innerLinesView, R.id.page_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(innerLinesView.resources.getResourceName(R.id.page_container)))
                // The page root must itself be a NestedScrollView, because the pages list holds
                // only that type.
                val contentInnerLines = innerLinesView as NestedScrollView
                // Every view reference is stored on the panel before any listener is attached,
                // because the attach calls below read the views back through the panel's fields.
                innerLinesPanel.innerLinesToggle = innerLinesToggle
                innerLinesPanel.innerGapSlider = sliderInnerGap
                innerLinesPanel.innerLengthSlider = sliderInnerLength
                innerLinesPanel.innerOpacitySlider = sliderInnerOpacity
                innerLinesPanel.innerThicknessSlider = sliderInnerThickness
                innerLinesPanel.topLineCard = lineCardTop
                innerLinesPanel.bottomLineCard = lineCardBottom
                innerLinesPanel.leftLineCard = lineCardLeft
                innerLinesPanel.rightLineCard = lineCardRight
                innerLinesPanel.innerLengthLabel = labelInnerLength
                innerLinesPanel.innerThicknessLabel = labelInnerThickness
                innerLinesPanel.innerGapLabel = labelInnerGap
                innerLinesPanel.innerOpacityLabel = labelInnerOpacity
                innerLinesPanel.pageContainer = innerPageContainer
                innerLinesPanel.container = innerContainer
                // One listener instance serves all four cards, and another serves all four
                // sliders, so each handler receives the control that fired and has to tell the
                // controls apart from it.
                innerLinesToggle.addOnButtonCheckedListener(innerLinesPanel.colorChangeListener)
                innerLinesPanel.topLineCard.setOnClickListener(innerLinesPanel.clickListener)
                innerLinesPanel.bottomLineCard.setOnClickListener(innerLinesPanel.clickListener)
                innerLinesPanel.leftLineCard.setOnClickListener(innerLinesPanel.clickListener)
                innerLinesPanel.rightLineCard.setOnClickListener(innerLinesPanel.clickListener)
                innerLinesPanel.innerLengthSlider.addOnChangeListener(innerLinesPanel.sliderChangeListener)
                innerLinesPanel.innerThicknessSlider.addOnChangeListener(innerLinesPanel.sliderChangeListener)
                innerLinesPanel.innerGapSlider.addOnChangeListener(innerLinesPanel.sliderChangeListener)
                innerLinesPanel.innerOpacitySlider.addOnChangeListener(innerLinesPanel.sliderChangeListener)
                // Binding runs last, after every view reference and listener for this page is in
                // place.
                innerLinesPanel.bindInnerLines()
                pages.add(contentInnerLines)
                val dotPanel = generate.positionSelector
                dotPanel.inflater = inflater
                // The dot page repeats the pattern: set the inflater, inflate without a parent,
                // look up the required views, store them on the panel, attach listeners, then
                // bind.
                val dotView = inflater.inflate(R.layout.view_settings_dot, null, false)
                val dotToggle =
                    ViewBindings.findChildViewById(dotView, R.id.dot_toggle) as MaterialButtonToggleGroup?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.dot_toggle)))
                // The dot, ring and image pages all use content_container as an id, but each
                // lookup searches only its own inflated root, so the ids never clash.
                val dotContainer = ViewBindings.findChildViewById(dotView, R.id.content_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.content_container)))
                ViewBindings.findChildViewById(dotView, R.id.dot_color_horizontal) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.dot_color_horizontal)))
                ViewBindings.findChildViewById(dotView, R.id.dot_color_vertical) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.dot_color_vertical)))
                val sliderDotOpacity = ViewBindings.findChildViewById(dotView, R.id.dot_slider_opacity) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.dot_slider_opacity)))
                val labelDotOpacity = ViewBindings.findChildViewById(dotView, R.id.dot_label_opacity) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.dot_label_opacity)))
                val sliderDotSize = ViewBindings.findChildViewById(dotView, R.id.dot_slider_size) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.dot_slider_size)))
                val labelDotSize = ViewBindings.findChildViewById(dotView, R.id.dot_label_size) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.dot_label_size)))
                val sliderDotLineWidth = ViewBindings.findChildViewById(dotView, R.id.dot_slider_line_width) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.dot_slider_line_width)))
                val labelDotLineWidth = ViewBindings.findChildViewById(dotView, R.id.dot_label_line_width) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.dot_label_line_width)))
                val spinnerDotType =
                    ViewBindings.findChildViewById(dotView, R.id.spinner_dot_type) as ManualSelectSpinner?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(dotView.resources.getResourceName(R.id.spinner_dot_type)))
                val contentDot = dotView as NestedScrollView
                dotPanel.dotToggleGroup = dotToggle
                dotPanel.dotSizeLabel = labelDotSize
                dotPanel.dotLineWidthLabel = labelDotLineWidth
                dotPanel.dotOpacityLabel = labelDotOpacity
                dotPanel.dotSizeSlider = sliderDotSize
                dotPanel.dotLineWidthSlider = sliderDotLineWidth
                dotPanel.dotOpacitySlider = sliderDotOpacity
                dotPanel.dotTypeSpinner = spinnerDotType
                dotPanel.container = dotContainer
                sliderDotSize.addOnChangeListener(dotPanel.sliderChangeListener)
                dotPanel.dotLineWidthSlider.addOnChangeListener(dotPanel.sliderChangeListener)
                dotPanel.dotOpacitySlider.addOnChangeListener(dotPanel.sliderChangeListener)
                dotPanel.dotToggleGroup.addOnButtonCheckedListener(dotPanel.colorChangeListener)
                val dotTypeLookup = DotTypeItem.lookup
                // Nine entries, in the order the spinner shows them: five filled shapes first,
                // then four outlines. The outline set has no star, so spinner positions 5 to 8 map
                // to square, circle, triangle and heart.
                val conversion = ArrayList<DotTypeItem>()
                conversion.add(DotTypeItem(R.drawable.ic_square_filled_24dp, "Square filled", DotType.SQUARE_FILLED))
                conversion.add(DotTypeItem(R.drawable.ic_circle_filled_24dp, "circle filled", DotType.CIRCLE_FILLED))
                conversion.add(DotTypeItem(R.drawable.ic_triangle_filled_24dp, "triangle filled", DotType.TRIANGLE_FILLED))
                conversion.add(DotTypeItem(R.drawable.ic_star_filled_24dp, "star filled", DotType.STAR_FILLED))
                conversion.add(DotTypeItem(R.drawable.ic_heart_filled_24dp, "heart filled", DotType.HEART_FILLED))
                conversion.add(DotTypeItem(R.drawable.ic_square_24dp, "Square", DotType.SQUARE))
                conversion.add(DotTypeItem(R.drawable.ic_circle_24dp, "circle", DotType.CIRCLE))
                conversion.add(DotTypeItem(R.drawable.ic_triangle_24dp, "triangle", DotType.TRIANGLE))
                conversion.add(DotTypeItem(R.drawable.ic_heart_24dp, "heart", DotType.HEART))
                // The adapter takes the row layout, the panel's context and the list. Reordering
                // the list changes which DotType each spinner position selects.
                val dotAdapter = DotTypeAdapter(R.layout.row_dot_type_full, dotPanel.context, conversion)
                dotPanel.dotTypeSpinner.setAdapter(dotAdapter)
                dotPanel.dotTypeSpinner.setOnItemSelectedListener(SpinnerSelectionListener(dotPanel, 3))
                // Binding comes after the adapter and selection listener are set, so the spinner
                // already has its entries when the panel applies its stored values.
                dotPanel.bindDotSettings()
                pages.add(contentDot)
                val ringPanel = generate.lengthSelector
                ringPanel.inflater = inflater
                // The ring page follows the same order: inflater, inflation, lookups, fields,
                // listeners, adapter, then binding.
                val ringView = inflater.inflate(R.layout.view_settings_ring, null, false)
                val ringContainer = ViewBindings.findChildViewById(ringView, R.id.content_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.content_container)))
                ViewBindings.findChildViewById(ringView, R.id.ring_color_horizontal) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.ring_color_horizontal)))
                ViewBindings.findChildViewById(ringView, R.id.ring_color_vertical) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.ring_color_vertical)))
                val sliderRingOpacity = ViewBindings.findChildViewById(ringView, R.id.ring_slider_opacity) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.ring_slider_opacity)))
                val labelRingSize = ViewBindings.findChildViewById(ringView, R.id.ring_label_size) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.ring_label_size)))
                val sliderRingSize = ViewBindings.findChildViewById(ringView, R.id.ring_slider_size) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.ring_slider_size)))
                val labelRingLineWidth = ViewBindings.findChildViewById(ringView, R.id.ring_label_line_width) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.ring_label_line_width)))
                val sliderRingLineWidth = ViewBindings.findChildViewById(ringView, R.id.ring_slider_line_width) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.ring_slider_line_width)))
                val labelRingOpacity = ViewBindings.findChildViewById(ringView, R.id.ring_label_opacity) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.ring_label_opacity)))
                val ringToggle =
                    ViewBindings.findChildViewById(ringView, R.id.ring_toggle) as MaterialButtonToggleGroup?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.ring_toggle)))
                val spinnerRingTint =
                    ViewBindings.findChildViewById(ringView, R.id.spinner_tint) as ManualSelectSpinner?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(ringView.resources.getResourceName(R.id.spinner_tint)))
                val contentRing = ringView as NestedScrollView
                // The ring views are stored before their listeners are attached, because the
                // slider listener calls read the sliders back through the panel's fields.
                ringPanel.toggleGroup = ringToggle
                ringPanel.sizeSlider = sliderRingSize
                ringPanel.lineWidthSlider = sliderRingLineWidth
                ringPanel.opacitySlider = sliderRingOpacity
                ringPanel.spinner = spinnerRingTint
                ringPanel.lineWidthLabel = labelRingLineWidth
                ringPanel.opacityLabel = labelRingOpacity
                ringPanel.sizeLabel = labelRingSize
                ringPanel.container = ringContainer
                ringToggle.addOnButtonCheckedListener(ringPanel.colorChangeListener)
                ringPanel.sizeSlider.addOnChangeListener(ringPanel.sliderChangeListener)
                ringPanel.lineWidthSlider.addOnChangeListener(ringPanel.sliderChangeListener)
                ringPanel.opacitySlider.addOnChangeListener(ringPanel.sliderChangeListener)
                // The color names come from a string array resource, so the spinner's entries and
                // their positions follow that array's order.
                val ringColors = ringPanel.context.resources.getStringArray(R.array.crosshair_colors)
                ringPanel.spinner.setAdapter(
                    ArrayAdapter(
                        ringPanel.context,
                        R.layout.spinner_colors,
                        ringColors
                    )
                )
                ringPanel.spinner.setOnItemSelectedListener(SpinnerSelectionListener(ringPanel, 4))
                // Binding runs after the color adapter is set, so the tint spinner has entries
                // before any stored value is applied to it.
                ringPanel.bindRingStyle()
                pages.add(contentRing)
                val imagePanel = generate.thicknessSelector
                imagePanel.inflater = inflater
                // The image page has the most controls: six sliders, six labels, two button toggle
                // groups, a radio group and four alignment cards.
                val imageView = inflater.inflate(R.layout.view_settings_image, null, false)
                val imageContainer = ViewBindings.findChildViewById(imageView, R.id.content_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.content_container)))
                // The shape options and the four image buttons are only checked for existence.
                // Like the other lookups, they stop setup with a NullPointerException naming the
                // missing id.
                ViewBindings.findChildViewById(imageView, R.id.shape_option_first) as RadioButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.shape_option_first)))
                val sliderImageStroke = ViewBindings.findChildViewById(imageView, R.id.slider_stroke) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.slider_stroke)))
                ViewBindings.findChildViewById(imageView, R.id.image_button_one) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.image_button_one)))
                ViewBindings.findChildViewById(imageView, R.id.image_button_two) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.image_button_two)))
                ViewBindings.findChildViewById(imageView, R.id.image_button_three) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.image_button_three)))
                ViewBindings.findChildViewById(imageView, R.id.image_button_four) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.image_button_four)))
                val groupImageShape =
                    ViewBindings.findChildViewById(imageView, R.id.shape_group) as RadioGroup?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.shape_group)))
                val labelImageShape = ViewBindings.findChildViewById(imageView, R.id.label_shape) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.label_shape)))
                val sliderImageSize = ViewBindings.findChildViewById(imageView, R.id.image_slider_size) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.image_slider_size)))
                val labelImageSize = ViewBindings.findChildViewById(imageView, R.id.image_label_size) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.image_label_size)))
                val sliderImageRotation = ViewBindings.findChildViewById(imageView, R.id.slider_rotation) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.slider_rotation)))
                val labelImageRotation = ViewBindings.findChildViewById(imageView, R.id.label_rotation) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.label_rotation)))
                val sliderImageCorner = ViewBindings.findChildViewById(imageView, R.id.slider_corner) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.slider_corner)))
                val labelImageCorner = ViewBindings.findChildViewById(imageView, R.id.label_corner) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.label_corner)))
                val groupImageColor =
                    ViewBindings.findChildViewById(imageView, R.id.color_group) as MaterialButtonToggleGroup?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.color_group)))
                val sliderImageSpacing = ViewBindings.findChildViewById(imageView, R.id.slider_spacing) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.slider_spacing)))
                val labelImageSpacing = ViewBindings.findChildViewById(imageView, R.id.label_spacing) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.label_spacing)))
                val sliderImageOpacity = ViewBindings.findChildViewById(imageView, R.id.image_slider_opacity) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.image_slider_opacity)))
                val labelImageOpacity = ViewBindings.findChildViewById(imageView, R.id.image_label_opacity) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.image_label_opacity)))
                val groupImageAlign =
                    ViewBindings.findChildViewById(imageView, R.id.align_group) as MaterialButtonToggleGroup?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.align_group)))
                val containerImageAlign = ViewBindings.findChildViewById<View>(imageView, R.id.content_align)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.content_align)))
                // The four alignment cards are children of content_align, so they are searched
                // from that child, not from the page root.
                val cardOne = ViewBindings.findChildViewById(containerImageAlign, R.id.card_one) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(containerImageAlign.resources.getResourceName(R.id.card_one)))
                val cardTwo = ViewBindings.findChildViewById(containerImageAlign, R.id.card_two) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(containerImageAlign.resources.getResourceName(R.id.card_two)))
                val cardThree = ViewBindings.findChildViewById(containerImageAlign, R.id.card_three) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(containerImageAlign.resources.getResourceName(R.id.card_three)))
                val cardFour = ViewBindings.findChildViewById(containerImageAlign, R.id.card_four) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(containerImageAlign.resources.getResourceName(R.id.card_four)))
                val alignLayout = containerImageAlign as LinearLayout
                val imagePageContainer = ViewBindings.findChildViewById(imageView, R.id.page_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.page_container)))
                ViewBindings.findChildViewById(imageView, R.id.shape_option_second) as RadioButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(imageView.resources.getResourceName(R.id.shape_option_second)))
                val contentImage = imageView as NestedScrollView
                // All image view references are stored before any listener is attached, so the
                // listener calls below can read them back through the panel's fields.
                imagePanel.sizeSlider = sliderImageSize
                imagePanel.opacitySlider = sliderImageOpacity
                imagePanel.rotationSlider = sliderImageRotation
                imagePanel.spacingSlider = sliderImageSpacing
                imagePanel.cornerSlider = sliderImageCorner
                imagePanel.strokeSlider = sliderImageStroke
                imagePanel.cardFour = cardFour
                imagePanel.cardOne = cardOne
                imagePanel.cardTwo = cardTwo
                imagePanel.cardThree = cardThree
                imagePanel.alignGroup = groupImageAlign
                imagePanel.colorGroup = groupImageColor
                imagePanel.shapeGroup = groupImageShape
                imagePanel.sizeLabel = labelImageSize
                imagePanel.opacityLabel = labelImageOpacity
                imagePanel.rotationLabel = labelImageRotation
                imagePanel.spacingLabel = labelImageSpacing
                imagePanel.cornerLabel = labelImageCorner
                imagePanel.shapeLabel = labelImageShape
                imagePanel.container = imageContainer
                imagePanel.pageContainer = imagePageContainer
                groupImageAlign.addOnButtonCheckedListener(imagePanel.alignListener)
                imagePanel.colorGroup.addOnButtonCheckedListener(imagePanel.colorListener)
                // The shape group is a RadioGroup, so it takes a single set-style listener that
                // replaces any earlier one. The toggle groups and sliders use add-style listeners
                // that stack.
                imagePanel.shapeGroup.setOnCheckedChangeListener(imagePanel.shapeListener)
                imagePanel.sizeSlider.addOnChangeListener(imagePanel.sliderListener)
                imagePanel.opacitySlider.addOnChangeListener(imagePanel.sliderListener)
                imagePanel.rotationSlider.addOnChangeListener(imagePanel.sliderListener)
                imagePanel.spacingSlider.addOnChangeListener(imagePanel.sliderListener)
                imagePanel.cornerSlider.addOnChangeListener(imagePanel.sliderListener)
                imagePanel.strokeSlider.addOnChangeListener(imagePanel.sliderListener)
                imagePanel.cardFour.setOnClickListener(imagePanel.clickListener)
                imagePanel.cardOne.setOnClickListener(imagePanel.clickListener)
                imagePanel.cardTwo.setOnClickListener(imagePanel.clickListener)
                imagePanel.cardThree.setOnClickListener(imagePanel.clickListener)
                imagePanel.bindImageStyle()
                pages.add(contentImage)
                // The adapter wraps the four pages in their insertion order.
                val pagerAdapter = SettingsAdapter(pages)
                generate.dashboardPager.setAdapter(pagerAdapter)
                // Swiping is turned off, so the page changes only through the tabs.
                generate.dashboardPager.setUserInputEnabled(false)
                generate.tabLayout.addOnTabSelectedListener(TabSelectListener(generate, 1))
                val tabs: TabLayout = generate.tabLayout
                val pager: ViewPager2 = generate.dashboardPager
                // attach() runs after the adapter is set, because the mediator reads the adapter
                // to create one tab per page, which gives four tabs here.
                TabLayoutMediator(tabs, pager, TabConfigStrategy(pagerAdapter, 8)).attach()
                val intentFilter = IntentFilter("action_overlay_status")
                // The screen's settings observer is registered for the overlay status action only
                // after every page exists, and registration goes through the helper rather than
                // calling the context directly.
                ReceiverUtils.registerReceiverSafely(generate, generate.settingsObserver, intentFilter)
                // The preview is shown as the last step. An exception in any earlier lookup stops
                // the branch before this line runs.
                generate.previewView.visibility = View.VISIBLE
            }
            // Type 24: writes the payload string with the flag set to false. The payload must be a
            // String, or the cast fails.
            24 -> (target as PreferenceWriter).write(payload as String, false)
            25 -> {
                // Type 25: the same guard pattern as type 11, but with roles swapped: target is
                // the task and payload is the guard.
                val r = target as Runnable
                val guard = payload as TaskGuard
                try {
                    r.run()
                } finally {
                    guard.release()
                }
            }
            else -> {
                // Default branch: the binder's registry stores the payload list under the binder's
                // key. The key must be a String and the registry a RegistryStore, or the casts
                // fail.
                val reg = target as LayoutBinder
                (reg.registry as RegistryStore).store(reg.key as String, payload as List<*>)
            }
        }
    }
}
