/*
 * Bundles unrelated callbacks and helpers behind one class whose two untyped slots, primary and
 * secondary, are filled by one of several constructors and cast to whatever type each method
 * expects. The callbacks and helpers cover billing setup, file locking, action-mode callbacks,
 * crash-report sending, list-update forwarding into a visibility adapter, flow error handling,
 * animator lookup up the view tree, Lottie frame values, subscription checks and rollout parsing.
 * A method works only on an instance built with matching slot contents; otherwise its cast throws
 * ClassCastException at the point of use. The methods share nothing but the two slots, and
 * lockFile is the only method that reassigns a slot after construction.
 */
package app.ui3

import adapters.VisibilityAdapter
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.recyclerview.widget.ListUpdateCallback
import api.ApiLevelHelper
import app.R
import okio.Buffer
import okio.ByteString
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import resolver.TemplateResolver
import remoteconfig.ConfigCache
import remoteconfig.ConfigSnapshot
import continuations.SendReportsContinuation
import purchases.BillingController
import app.crashes.CrashController
import datasources.DataSource
import divs.AnimatorSpec
import divs.Visibility
import errors.RolloutsParseException
import escaping.EscapeTable
import flows.FlowErrors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import handlers.FlowErrorHandler
import app.ui.SharedHelper
import holders.DivHolderView
import listeners.BillingResponseListener
import androidx.collection.SimpleArrayMap
import template.core.ErrorListener
import modes.CallbackWrapper
import okio.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import queries.BillingQuery
import com.airbnb.lottie.value.LottieFrameInfo
import reports.FileCatalog
import reports.ReportStore
import model.SubscriptionRequest
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsSnapshot
import purchase.BillingConnection
import services.BillingOutcome
import services.BillingStateListener
import services.CollectionGate
import app.billing.SubscriptionCheckApi
import app.billing.SubscriptionResultListener
import config.TargetConfig
import updates.ButtonStateUpdater
import util.Utils
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import viewcompat.ViewCompatHelper
import views.DivRootView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

// Two-slot holder; what each slot contains depends on the constructor that filled it.
open class Dispatcher : ModelProvider, BillingStateListener, ListUpdateCallback, Flow<Any?>, SuccessContinuation<Any?, Any?> {
    /**
     * First slot, cast at each use to the type the calling method needs.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, cast at each use just like primary; lockFile replaces it with the open channel
     * and clears it again on failure.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves both slots null, so every method that casts a slot to a non-null type fails until the
     * slots are set directly.
     */
    constructor() {
    }

    /**
     * Picks slot contents by code: 2 gives two synchronized insertion-ordered maps, 9 two Rects,
     * 17 a LottieFrameInfo with an empty second slot, 20 two AtomicIntegers, and any other value a
     * SharedHelper plus the default ErrorListener logger.
     */
    constructor(i: Int) {
        when (i) {
            2 -> {
                this.primary = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
                this.secondary = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
            }
            9 -> {
                this.primary = Rect()
                this.secondary = Rect()
            }
            17 -> {
                this.primary = LottieFrameInfo<Any?>()
                this.secondary = null
            }
            20 -> {
                this.primary = AtomicInteger()
                this.secondary = AtomicInteger()
            }
            else -> {
                this.primary = SharedHelper(29)
                this.secondary = ErrorListener.defaultLogger
            }
        }
    }

    /**
     * Stores the arguments in reverse order: the first goes to secondary and the second to
     * primary, unlike the three-argument constructor.
     */
    constructor(obj: Any?, obj2: Any?) {
        this.secondary = obj
        this.primary = obj2
    }

    /**
     * The Boolean only tells this overload apart from the two-argument one; it is ignored and the
     * arguments keep their order.
     */
    constructor(obj: Any?, obj2: Any?, z: Boolean) {
        this.primary = obj
        this.secondary = obj2
    }

    /**
     * Keeps the listener in primary and creates the subscription API client in secondary, which
     * fetchSubscription later calls.
     */
    constructor(b1: SubscriptionResultListener?) {
        this.primary = b1
        this.secondary = ApiLevelHelper.getInstance().create(SubscriptionCheckApi::class.java) as SubscriptionCheckApi?
    }

    override fun onBillingServiceDisconnected() {
        // Expects a BillingController in secondary; when its callback is null no message is shown.
        val d1: ButtonStateUpdater? = (this.secondary as BillingController).callback as ButtonStateUpdater?
        d1?.showMessage("Connection error. Please retry.")
    }

    override fun onBillingSetupFinished(f_: BillingOutcome) {
        val i: Int = f_.responseCode
        val c: BillingController = this.secondary as BillingController
        // Code 0 means setup succeeded and leads to the query below. A nonzero code outside the
        // listed set falls through silently, with no message and no query.
        if (i != 0) {
            // Response codes that mean the connection could not be set up.
            when (i) {
                -3, -1, 6, 2, 1, 5, 3, -2, 4 -> {
                    (c.callback as ButtonStateUpdater).showMessage("Connection error. Please retry.")
                }
            }
        } else {
            (c.connection as BillingConnection).query(
                primary as BillingQuery?,
                BillingResponseListener(
                    this,
                    1
                )
            )
        }
    }

    /**
     * Holds an exclusive lock on the file whose path is in primary, keeping the open channel in
     * secondary so the lock lasts as long as the channel stays open.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val b1: String? = this.primary as String?
        val channel: FileChannel? = this.secondary as FileChannel?
        if (channel != null) {
            // A channel already in the slot means the lock is held, so repeated calls are no-ops.
            return
        }
        // Missing parent directories are created first so that opening the stream does not fail
        // for a fresh path.
        try {
            val file: File = File(b1)
            val parentFile: File? = file.getParentFile()
            if (parentFile != null) {
                parentFile.mkdirs()
            }
            // Opening a FileOutputStream creates the file or truncates an existing one, and
            // FileChannel.lock blocks until the lock is granted.
            val fileOutputStream: FileOutputStream = FileOutputStream(file)
            val channel2: FileChannel? = fileOutputStream.getChannel()
            this.secondary = channel2
            if (channel2 != null) {
                channel2.lock()
            }
        } catch (e2: Throwable) {
            // On any failure the partly opened channel is closed and the slot cleared, so a later
            // call starts over instead of returning early.
            val channel3: FileChannel? = this.secondary as FileChannel?
            if (channel3 != null) {
                channel3.close()
            }
            this.secondary = null
            throw IllegalStateException("Unable to lock file: '$b1'.", e2)
        }
    }

    /**
     * Ends an action mode: forwards to the wrapped callback, cancels any pending popup, fades out
     * the context bar, then clears the mode and refreshes insets and state on the AppDelegate in
     * secondary.
     */
    fun destroyActionMode(a_: androidx.appcompat.view.ActionMode?) {
        val b1: CallbackWrapper = this.primary as CallbackWrapper
        val e_ = b1.wrap(a_)
        (b1.delegate as ActionMode.Callback).onDestroyActionMode(e_)
        // The removeCallbacks call below stops a queued popup-show runnable from firing after the
        // mode is gone.
        val a2_: AppDelegate = this.secondary as AppDelegate
        if (a2_.modePopup != null) {
            a2_.window.decorView.removeCallbacks(a2_.showPopupRunnable)
        }
        if (a2_.contextView != null) {
            // A running fade is cancelled before the new fade to alpha 0 starts, so two animators
            // never drive the same view; the listener receives this instance.
            val z: ViewPropertyAnimatorCompat? = a2_.fadeAnimation
            if (z != null) {
                z.cancel()
            }
            val animator: ViewPropertyAnimatorCompat = ViewCompat.animate(a2_.contextView)
            animator.alpha(0.0f)
            a2_.fadeAnimation = animator
            animator.setListener(ModeAnimationListener(this, 2))
        }
        // Cleared before insets are requested so that refreshState and inset handling see that no
        // mode is active.
        a2_.actionMode = null
        val group: ViewGroup? = a2_.contentRoot
        val tags: WeakHashMap<*, *>? = ViewCompatHelper.tags
        ViewCompat.requestApplyInsets(group!!)
        a2_.refreshState()
    }

    /**
     * Requests fresh insets, then forwards the prepare call with the mode and menu wrapped for the
     * framework callback.
     */
    fun prepareActionMode(a_: androidx.appcompat.view.ActionMode?, menu: Menu): Boolean {
        val group: ViewGroup? = (this.secondary as AppDelegate).contentRoot
        val tags: WeakHashMap<*, *>? = ViewCompatHelper.tags
        ViewCompat.requestApplyInsets(group!!)
        val b1: CallbackWrapper = this.primary as CallbackWrapper
        val e_ = b1.wrap(a_)
        val kVar: SimpleArrayMap<Menu, Menu> = b1.cache as SimpleArrayMap<Menu, Menu>
        var obj: Menu? = kVar.get(menu) as Menu?
        if (obj == null) {
            // Each MenuBuilder gets one MenuWrapperICS, cached in the wrapper's map so repeated
            // prepares hand the delegate the same wrapper.
            obj = MenuWrapperICS(b1.owner as Context, menu as MenuBuilder)
            kVar.put(menu, obj)
        }
        return (b1.delegate as ActionMode.Callback).onPrepareActionMode(e_, obj)
    }

    /**
     * Continuation on the user's send-or-delete decision. False deletes the cached reports and
     * resolves the report action task; true opens the collection gate and sends.
     */
    override fun then(obj: Any?): Task<Any?> {
        val b1: Boolean = obj as Boolean
        val booleanValue: Boolean = b1
        val kVar: CrashController = this.secondary as CrashController
        // Deletes the filtered files in the cache root, then every file in the three report
        // directories, before resolving the action task with null.
        if (!booleanValue) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = CrashController.reportFilter
            for (file: File in FileCatalog.toList((kVar.cacheFiles.rootDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val files: FileCatalog = (kVar.providerDelegate.store as ReportStore).files
            ReportStore.deleteFiles(FileCatalog.toList((files.reportsDirectory as File).listFiles()))
            ReportStore.deleteFiles(FileCatalog.toList((files.secondaryDirectory as File).listFiles()))
            ReportStore.deleteFiles(FileCatalog.toList((files.tertiaryDirectory as File).listFiles()))
            kVar.reportActionTask.trySetResult(null)
            return Tasks.forResult(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val booleanValue2: Boolean = b1
        val b_22: CollectionGate = kVar.collectionGate
        // Resolving the gate's token source lets work waiting on data collection proceed, and then
        // the send continuation is chained on the task in primary using the workers' executor.
        if (booleanValue2) {
            (b_22.tokenSource as TaskCompletionSource<Any?>).trySetResult(null)
            val executor = kVar.workers.executor
            val continuation = SendReportsContinuation(this)
            return (this.primary as Task<Any?>).onSuccessTask(executor, continuation)
        }
        throw IllegalStateException("An invalid data collection token was used.")
    }

    /**
     * Returns primary as a SharedHelper, as filled by the fallback branch of the Int constructor.
     */
    override fun getConfig(): TemplateResolver? {
        return this.primary as SharedHelper?
    }

    /**
     * Returns secondary cast to TargetConfig, or null when that slot is empty.
     */
    override fun getModel(): ErrorListener? {
        return this.secondary as TargetConfig?
    }

    /**
     * Copies p1 items from the source list in primary into the adapter in secondary at position p,
     * setting each new item's visibility from its div's visibility expression.
     */
    override fun onInserted(p: Int, p1: Int) {
        val insertList: ArrayList<DataSource> = this.primary as ArrayList<DataSource>
        // Source offset, clamped so the copied range stays inside the source list.
        val start: Int =
            if (p + p1 > insertList.size) insertList.size - p1 else p
        // Example: a source of size 5 with p = 4 and p1 = 2 gives start 3, so source items 3 and 4
        // go to adapter positions 4 and 5.
        for (i2: Int in 0 until p1) {
            val m: VisibilityAdapter = this.secondary as VisibilityAdapter
            val items = m.items
            val i4 = p + i2
            items.add(i4, insertList[start + i2])
            val source: DataSource = items[i4] as DataSource
            // The visibility is evaluated with the item's own resolver right after insertion, so
            // the adapter always stores a value for the new position.
            m.setItemVisibility(i4, source.div.base().visibility.evaluate(source.resolver) as Visibility)
        }
    }

    /**
     * A move becomes removing one item at p and inserting one at p1, with the inserted item read
     * from the source list, not the removed one.
     */
    override fun onMoved(p: Int, p1: Int) {
        onRemoved(p, 1)
        onInserted(p1, 1)
    }

    override fun onChanged(p: Int, p1: Int, obj: Any?) {
    }

    /**
     * Each pass hides the item at p and then removes it. The next item shifts into p, so p1 passes
     * at the same index remove p1 consecutive items.
     */
    override fun onRemoved(p: Int, p1: Int) {
        for (i2: Int in 0 until p1) {
            val c: VisibilityAdapter = this.secondary as VisibilityAdapter
            c.setItemVisibility(p, Visibility.GONE)
            c.items.removeAt(p)
        }
    }

    /**
     * Collects the upstream flow in primary into the collector; a throwable returned by
     * catchErrors goes, with the same collector, to the handler in secondary.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val error: Throwable? = FlowErrors.catchErrors(this.primary as Flow<Any?>, collector)
        if (error != null) {
            (this.secondary as FlowErrorHandler).invoke(collector, error)
        }
    }

    /**
     * Always reports the billing state listener as active.
     */
    override fun isActive(): Boolean {
        return true
    }

    /**
     * Searches from view up through its parents for an animator whose id equals s, stopping at the
     * first DivHolderView that declares exactly one such animator.
     */
    fun findAnimator(view: View, s: String?): AnimatorSpec? {
        if (view is DivHolderView) {
            val list: List<*>? = view.div?.base()?.animators()
            val animator: AnimatorSpec? = if (list != null) {
                val matches = ArrayList<Any?>()
                for (o in list) {
                    if ((o as AnimatorSpec).properties().id == s) {
                        matches.add(o)
                    }
                }
                // A holder with zero or several matching animators yields null here, so the search
                // goes on to the parent.
                if (!matches.isEmpty() && matches.size <= 1) matches.first() as AnimatorSpec else null
            } else {
                null
            }
            if (animator != null) {
                return animator
            }
            val parent: View? = view.parent as? View
            if (parent != null) {
                return findAnimator(parent, s)
            }
        } else {
            // Reaching the root view ends the search: the error is reported through the root view
            // held in primary and null is returned. A parent that is not a View also ends it with
            // null, without reporting.
            if (view is DivRootView) {
                val e1 = RuntimeException("Unable to find animator with id '$s'")
                (this.primary as DivRootView).reportError(e1)
                return null
            }
            val parent: View? = view.parent as? View
            if (parent != null) {
                return findAnimator(parent, s)
            }
        }
        return null
    }

    /**
     * Returns secondary unchanged whatever the frame info holds; subclasses can override it to
     * compute a value from the frame.
     */
    open fun getResult(b_: LottieFrameInfo<Any?>): Any? {
        return this.secondary
    }

    /**
     * Writes the seven arguments into the one LottieFrameInfo from primary and passes it to
     * getResult, so a subclass reads the current frame values there.
     */
    fun applyTransform(
        f: Float,
        f2: Float,
        f3: Any?,
        f4: Any?,
        f5: Float,
        f6: Float,
        f7: Float
    ): Any? {
        val a2 = this.primary as LottieFrameInfo<Any?>
        // Overwrites the single frame info from the slot in place; no new instance is created
        // per call.
        a2.set(f, f2, f3, f4, f5, f6, f7)
        return getResult(a2)
    }

    /**
     * Sends an empty SubscriptionRequest asynchronously; SubscriptionStatusCallback receives this
     * instance and handles the response.
     */
    fun fetchSubscription() {
        val request = SubscriptionRequest()
        (this.secondary as SubscriptionCheckApi).checkSubscription(request).enqueue(SubscriptionStatusCallback(this))
        // Logged right after enqueueing, before any response arrives.
        Utils.debug("subscription", "fetchStatus")
    }

    /**
     * Builds one rollout assignment per rollouts metadata entry, taking the parameter value from
     * the cache in primary, then the one in secondary, then an empty string.
     */
    @Throws(RolloutsParseException::class)
    fun parseRollouts(e_: ConfigSnapshot): RolloutsSnapshot {
        val arr: JSONArray = e_.rolloutsMetadata
        val f: Long = e_.templateVersion
        val hashSet = HashSet<Any?>()
        var i = 0
        while (i < arr.length()) {
            try {
                val jSONObject: JSONObject = arr.getJSONObject(i)
                val string: String? = jSONObject.getString("rolloutId")
                val jSONArray: JSONArray = jSONObject.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used; extra keys only produce this warning.
                if (jSONArray.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            string,
                            jSONArray
                        )
                    )
                }
                // optString yields "" when the key array is empty, so such a rollout is still
                // built, with an empty parameter key.
                val optString: String? = jSONArray.optString(0, "")
                // A key missing from a snapshot's configs makes getString throw JSONException,
                // which counts as not found so the next source is tried.
                val e1Snapshot: ConfigSnapshot? =
                    (this.primary as ConfigCache).getCachedSnapshot()
                var string2: String? = null
                if (e1Snapshot != null) {
                    try {
                        string2 = e1Snapshot.configs.getString(optString)
                    } catch (e: JSONException) {
                        string2 = null
                    }
                }
                if (string2 == null) {
                    val e1Snapshot2: ConfigSnapshot? =
                        (this.secondary as ConfigCache).getCachedSnapshot()
                    var string3: String? = if (e1Snapshot2 != null) {
                        var string4: String?
                        try {
                            string4 = e1Snapshot2.configs.getString(optString)
                        } catch (e2: JSONException) {
                            string4 = null
                        }
                        string4
                    } else
                        null
                    // When neither cache has a snapshot or the key, the value falls back to an
                    // empty string rather than null.
                    if (string3 == null) {
                        string3 = ""
                    }
                    string2 = string3
                }
                val b = RolloutAssignmentBuilder()
                if (string == null) {
                    throw NullPointerException("Null rolloutId")
                }
                b.rolloutId = string
                val variantId: String? = jSONObject.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                b.variantId = variantId
                if (optString == null) {
                    throw NullPointerException("Null parameterKey")
                }
                b.parameterKey = optString
                b.parameterValue = string2
                b.templateVersion = f
                b.setFlags = b.setFlags or 1
                // The HashSet drops assignments that compare equal, so duplicate metadata entries
                // collapse into one.
                hashSet.add(b.build())
                i++
            } catch (e3: JSONException) {
                // Any malformed entry, such as a missing rolloutId, variantId or key array, aborts
                // the whole parse and no partial snapshot is returned.
                throw RolloutsParseException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    e3
                )
            }
        }
        return RolloutsSnapshot(hashSet)
    }

    companion object {

        /**
         * Inflates the page container without attaching it to viewGroup, and fails with
         * NullPointerException if inflation returns null.
         */
        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): Dispatcher {
            val viewMain: View? = layoutInflater.inflate(
                R.layout.item_page_container,
                viewGroup,
                false
            )
            if (viewMain == null) {
                throw NullPointerException("rootView")
            }
            val layout = viewMain as FrameLayout
            // The same FrameLayout fills both slots.
            return Dispatcher(layout, layout, false)
        }

        // Writes each name as a quoted, escaped JSON string and keeps the encoded bytes.
        @JvmStatic
        fun quoteStrings(vararg arr: String): Dispatcher {
            // One Buffer is reused for all names; each name is fully drained from it before the
            // next is written.
            try {
                val arr2 = arrayOfNulls<ByteString>(arr.size)
                val h2 = Buffer()
                val length2: Int = arr.size
                for (i in 0 until length2) {
                    val str: String = arr[i]
                    val strArr: Array<String?> = EscapeTable.REPLACEMENT_CHARS
                    // The same byte is written before and after each escaped name.
                    h2.writeByte(34)
                    val length: Int = str.length
                    var i2 = 0
                    var i3 = 0
                    while (i3 < length) {
                        val charAt: Char = str[i3]
                        // Code units below 128 use the replacement table, code points 8232 and
                        // 8233 get the escape strings shown, and all others, including surrogates,
                        // are copied unchanged.
                        var str2: String? = if (charAt.code < 128) strArr[charAt.code] as String? else if (charAt.code != 8232) (if (charAt.code != 8233) null else "\\u2029") as String? else "\\u2028"
                        if (str2 == null) {
                            i3++
                        } else {
                            // Unescaped runs are flushed in one write between escapes, with i2
                            // marking the start of the pending run.
                            if (i2 < i3) {
                                h2.writeUtf8(str, i2, i3)
                            }
                            h2.writeUtf8(str2)
                            // The next pending run begins just after the escaped character.
                            i2 = i3 + 1
                            i3++
                        }
                    }
                    if (i2 < length) {
                        h2.writeUtf8(str, i2, length)
                    }
                    h2.writeByte(34)
                    // Drops the leading byte, so each stored ByteString holds the escaped text
                    // plus the closing byte only.
                    h2.readByte()
                    arr2[i] = h2.readByteString(h2.size())
                }
                // A copy of the names is kept in the first slot so that later changes to the
                // caller's array do not affect them; the encoded Options go in the second.
                return Dispatcher(arr.clone(), Options.of(*arr2), false)
            } catch (e2: IOException) {
                throw AssertionError(e2)
            }
        }
    }
}
