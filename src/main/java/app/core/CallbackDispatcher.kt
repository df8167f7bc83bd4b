/*
 * Implements many unrelated callback interfaces in one class whose instances carry an integer kind
 * and two untyped operands, first and second. The callbacks cast those operands to the types they
 * need, and execute, create and then(Task) also switch on kind, so whoever builds an instance must
 * pair a kind with operands of matching types or the casts throw. The work covers remote config
 * fetch bookkeeping and the realtime connection loop, loading and deleting stored events, reading
 * expiring stored values, building component entries, enabling ads after a config fetch, consent,
 * purchases and drawer navigation.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import app.R
import com.google.android.material.navigation.NavigationView
import z3.activity.SplashActivity
import z3.activity.settings.SettingActivity
import z3.activity.base.BaseActivity
import ads.AdManager
import purchase.BillingConnection
import billing.PurchaseUpdateListener
import services.BillingOutcome
import callbacks.ConsentCallback
import cancellation.CancelListener
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.util.Clock
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzbn
import com.google.android.gms.internal.consent_sdk.zzbo
import com.google.android.gms.internal.consent_sdk.zzcs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import components.ComponentCreator
import components.ComponentEntry
import configerrors.FetchThrottledException
import configerrors.RealtimeException
import config.RemoteConfigResult
import consent.ConsentUpdateListener
import consentflow.ConsentRequest
import cursors.CursorOpener
import database.DatabaseHandle
import database.DatabaseOperation
import database.SimpleOperation
import metrics.DropReason
import errorlog.ErrorCollector
import handlers.PurchaseHandler
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.x9
import io.appmetrica.analytics.impl.ze
import observers.EventObserver
import observers.ObservedEvent
import opqueue.OperationQueue
import org.json.JSONException
import org.json.JSONObject
import persistence.DatabaseFunction
import persistence.EventDatabase
import persistence.MetadataEntry
import persistence.StoredEvent
import priority.DeliveryPriority
import provider.ValueLookup
import purchases.BillingManager
import rawjson.RawJsonRepository
import rawjson.RawJsonResult
import rawjson.RawJsonStore
import rawjsonmodel.RawJson
import remoteconfig.ConfigCache
import remoteconfig.ConfigGetter
import remoteconfig.ConfigSnapshot
import remoteconfig.FetchController
import remoteconfig.FetchMetadata
import remoteconfig.RealtimeConnection
import storedvalues.StoredValueSource
import storetasks.StoreTask
import supply.CursorSource
import sync.EventRecord
import transport.EventContext
import upload.EventUploader
import valuecontrol.StoredValueController
import valueerrors.IdFilter
import valueerrors.StoredValueException
import values.StoredValue
import versioninfo.VersionEntry
import versions.VersionExtractor
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.regex.Pattern

/**
 * kind is read only by execute, create and then(Task); every other callback ignores it and relies
 * on first and second already holding the right objects.
 */
class CallbackDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : CancelListener, CursorSource, OnCompleteListener<Any?>, EventRecord, ActivationBarrierCallback,
    DatabaseFunction, ComponentCreator, ValueLookup, ConsentUpdateListener, SuccessContinuation<Any?, Any?>,
    Continuation<Any?, Any?>, PurchaseUpdateListener, EventObserver, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kind 16 wiring for purchase updates: onPurchasesUpdated later reads the billing manager from
     * first and the activity from second.
     */
    constructor(billing: BillingManager, handler: PurchaseHandler?, activity: AppCompatActivity) : this(16, billing, activity)

    /**
     * Updates fetch metadata from a finished fetch and returns the same task on every path:
     * success stores status -1 with the fetch time, while a throttling failure and any other
     * failure go to separate metadata hooks.
     */
    private fun recordFetchResult(task: Task<Any?>): Any {
        val handler = first as FetchController
        val fetchTime = second as Date
        if (task.isSuccessful) {
            val metadata = handler.metadata
            // Both preference writes happen under the metadata lock, so readers holding it never
            // see a new status paired with an old time; apply() persists asynchronously.
            synchronized(metadata.lock) {
                metadata.preferences.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                return task
            }
        }
        // A task that failed without an exception, as a cancelled task reports, returns here
        // without touching metadata.
        val exception = task.exception ?: return task
        if (exception is FetchThrottledException) {
            handler.metadata.onThrottled()
            return task
        }
        handler.metadata.onFetchFailed()
        return task
    }

    /**
     * The animated change is cancelled before the runnable held in second runs.
     */
    override fun onCancel() {
        (first as AnimatedChange).cancel()
        (second as androidx.fragment.app.h).run()
    }

    /**
     * Loads up to loadBatchSize events for the context's priority, tops the batch up from the
     * other priorities, then attaches each event's metadata rows before returning the list.
     */
    override fun apply(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val eventDatabase = first as EventDatabase
        val config = eventDatabase.config
        val batchSize = config.loadBatchSize
        val context = second as EventContext
        val events = eventDatabase.loadEvents(database, context, batchSize)
        // Fill the remaining batch with events of the other priorities
        for (priority in DeliveryPriority.values()) {
            // Priorities are visited in declaration order. Example: a batch size of 100 with 70
            // events of the context's own priority leaves 30 for the next priority, and once the
            // batch is full the loop stops.
            if (priority != context.priority) {
                val size = events.size
                val remaining = config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                events.addAll(eventDatabase.loadEvents(database, context.withPriority(priority), remaining))
            }
        }
        val metadataById = HashMap<Long, MutableSet<MetadataEntry>>()
        // The ids are joined into an IN list, e.g. event_id IN (4,7,9); with no events it becomes
        // event_id IN (), which SQLite accepts and which matches no row.
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            builder.append((events[i] as StoredEvent).id)
            if (i < events.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
            null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // Rows are grouped by event id, so each event gets all of its name/value pairs in
                // one pass over the cursor.
                var entries = metadataById[id]
                if (entries == null) {
                    entries = HashSet()
                    metadataById[id] = entries
                }
                entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close()
        }
        // iterator.set replaces each event in place, keeping batch order; events with no metadata
        // rows stay exactly as loaded.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as StoredEvent
            if (!metadataById.containsKey(event.id)) {
                continue
            }
            val eventBuilder = event.event.toBuilder()
            val id = event.id
            for (entry in metadataById[id]!!) {
                eventBuilder.addMetadata(entry.name, entry.value)
            }
            val rebuilt = eventBuilder.build()
            iterator.set(StoredEvent(id, event.context, rebuilt))
        }
        return events
    }

    /**
     * Resolves a named stored value: the raw json under key stored_value_<name> comes from the
     * repository cache or its store, errors go to the collector, an expired entry is deleted and
     * yields null, and otherwise the json's type picks the parser.
     */
    fun readStoredValue(name: String): Any? {
        val controller = first as StoredValueController
        val errors = second as ErrorCollector
        val source = controller.source as StoredValueSource
        val key = "stored_value_" + name
        // The repository is reached through a Lazy, so it is created on first access if not yet
        // initialized and the same instance is reused below for deletion.
        val repositoryHolder: Lazy<*> = source.repository
        val repository = repositoryHolder.value as RawJsonRepository
        val ids = listOf(key)
        val result: RawJsonResult
        if (!ids.isEmpty()) {
            val missing = ids.toMutableSet()
            val found = ArrayList<RawJson>(ids.size)
            val cache = repository.cache
            // Cache hits are collected and taken out of missing, so only ids absent from the cache
            // reach the store.
            for (id in ids) {
                val json = cache.get(id) as RawJson?
                if (json != null) {
                    found.add(json)
                    missing.remove(id)
                }
            }
            var loaded: List<RawJson> = emptyList()
            if (!missing.isEmpty()) {
                val errorList = ArrayList<Any?>()
                val store = repository.store
                val message = "Read raw jsons with ids: $missing"
                val failures = ArrayList<Any?>()
                // Database and state errors are turned into entries of failures rather than
                // thrown; loaded then stays empty and a result is still built.
                try {
                    loaded = store.readByIds(missing)
                } catch (e: SQLException) {
                    failures.add(RawJsonStore.wrapError(store, e, message))
                } catch (e: IllegalStateException) {
                    failures.add(RawJsonStore.wrapError(store, e, message))
                }
                errorList.addAll(RawJsonRepository.toErrors(failures))
                val loadedResult = RawJsonResult(loaded, errorList)
                // Rows read from the store are put into the cache so a later read of the same key
                // is served without the database.
                for (json in loaded) {
                    cache.put(json.getId(), json)
                }
                // Store results come first, then cache hits.
                val all = loadedResult.jsons + found
                result = RawJsonResult(all, loadedResult.errors)
            } else {
                // Every id was cached: loaded is still the empty list here and serves as the empty
                // error list.
                result = RawJsonResult(found, loaded)
            }
        } else {
            result = RawJsonResult.EMPTY
        }
        // Errors are reported before anything is interpreted, so a failed read surfaces and then
        // falls through to a null value.
        for (error in result.errors) {
            errors.report(error)
        }
        // Only the first json matters because the lookup used a single key.
        val json = result.jsons.firstOrNull() as RawJson?
        val storedValue: StoredValue?
        if (json != null) {
            val data: JSONObject? = json.getData()
            if (data != null) {
                if (data.has("expiration_time")) {
                    val expirationTime = data.getLong("expiration_time")
                    // The entry counts as expired from the exact millisecond stored: with
                    // expiration_time 5000, a read at 5000 already deletes it.
                    if (System.currentTimeMillis() >= expirationTime) {
                        // Expired: delete the stored json and drop it from the cache
                        val expiredRepository = repositoryHolder.value as RawJsonRepository
                        // Deletion runs through the store's operation queue; the ids left in
                        // removedIds afterwards are evicted from the cache so the expired json is
                        // not served from memory.
                        val filter = IdFilter(key, 0)
                        val store = expiredRepository.store
                        val removedIds = LinkedHashSet<String>()
                        val task = StoreTask(store, 1, filter, removedIds)
                        val operations = arrayOf<DatabaseOperation>(SimpleOperation(1, task))
                        val queue = store.operations as OperationQueue
                        queue.run(1, *operations)
                        RawJsonRepository.toErrors(queue.run(2, SimpleOperation(0, removedIds)).errors)
                        for (id in removedIds) {
                            expiredRepository.cache.remove(id)
                        }
                        return null
                    }
                }
                storedValue = try {
                    val type: String = data.getString("type")
                    // The type string is mapped to a code, and 0 marks a type with no parser,
                    // which is reported with code 2 and gives null.
                    val typeCode = PurchaseHandler.typeCode(type)
                    if (typeCode != 0) {
                        StoredValueSource.parse(data, typeCode, name)
                    } else {
                        errors.report(
                            StoredValueException(
                                "Stored value '" + name + "' declaration failed because of unknown type '" +
                                    type + "'", null, 2
                            )
                        )
                        null
                    }
                } catch (e: JSONException) {
                    errors.report(
                        StoredValueException(
                            com.google.android.gms.internal.ads.c_2.r(
                                "Stored value '", name,
                                "' declaration failed: "
                            ).append(e.message).toString(), e
                        )
                    )
                    null
                }
            } else {
                storedValue = null
            }
        } else {
            storedValue = null
        }
        // A parsed value is returned in raw form; every other path gives null.
        return storedValue?.toRawValue()
    }

    /**
     * Fans one event out to both observers, first before second.
     */
    override fun onEvent(event: ObservedEvent) {
        (first as EventObserver).onEvent(event)
        (second as EventObserver).onEvent(event)
    }

    /**
     * Kind 5 deletes stored events by id; any other kind records dropped-event counts per key.
     */
    override fun execute(): Any? {
        when (kind) {
            5 -> {
                val eventDatabase = (first as EventUploader).eventStore as EventDatabase
                val ids = second as Iterable<*>
                // An empty id collection skips the statement entirely instead of running a DELETE
                // with an empty list.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(ids)
                    eventDatabase.getDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = first as EventUploader
                // Each map entry is key to count, e.g. "k" to 3 records three drops of "k" under
                // the INVALID_PAYLOD reason; values must be Int or the cast throws.
                for (entry in (second as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.dropStore as EventDatabase).recordDropped(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Kind 9 builds a VersionEntry named by first with a value chosen by the extractor's own kind;
     * any other kind runs a component factory inside a trace section named by first.
     */
    override fun create(container: RawJsonStore): Any? {
        when (kind) {
            9 -> {
                val context = container.get(Context::class.java) as Context
                val value: String
                when ((second as VersionExtractor).kind) {
                    22 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        // Each branch falls back to an empty string when the value is unavailable.
                        value = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    23 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        // minSdkVersion on ApplicationInfo exists only from API 24, so older
                        // devices report an empty string.
                        value = if (applicationInfo != null && Build.VERSION.SDK_INT >= 24)
                            applicationInfo.minSdkVersion.toString() else ""
                    }
                    24 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // Features are tested in a fixed order, so a device reporting both
                        // television and watch yields "tv"; the embedded check needs API 26, and a
                        // device matching none gives "".
                        value = if (context.packageManager.hasSystemFeature("android.hardware.type.television"))
                            "tv"
                        else if (context.packageManager.hasSystemFeature("android.hardware.type.watch"))
                            "watch"
                        else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive"))
                            "auto"
                        else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded"))
                            "embedded"
                        else
                            ""
                    }
                    else -> {
                        // The installer package name is null when no installer is recorded, giving
                        // an empty string; otherwise it passes through FirebaseCommonRegistrar.a.
                        val installerPackageName: String? = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        value = if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                return VersionEntry(first as String, value)
            }
            else -> {
                val sectionName = first as String
                val component = second as ComponentEntry
                try {
                    // endSection in finally keeps begin and end paired even when the factory
                    // throws.
                    Trace.beginSection(sectionName)
                    return component.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Opens a cursor on the handle in first using the opener in second.
     */
    override fun get(): Any? {
        val handle = first as DatabaseHandle
        return (second as CursorOpener).invoke(handle) as Cursor
    }

    /**
     * Runs after the remote config fetch on the splash screen; a failed task does nothing. The
     * admob_ad_serving flag is resolved from the active values, else from the defaults, and only a
     * true result stores the ad ids, sets up the shared AdManager and records the flag.
     */
    override fun onComplete(task: Task<Any?>) {
        val activity: BaseActivity = first as SplashActivity
        if (task.isSuccessful) {
            val config = second as RemoteConfigResult
            val getter = config.getter
            val activeCache: ConfigCache = getter.activeCache
            val activeValue: String? = ConfigGetter.readString(activeCache, "admob_ad_serving")
            val falsePattern: Pattern = ConfigGetter.FALSE_PATTERN
            val truePattern: Pattern = ConfigGetter.TRUE_PATTERN
            // Ads are set up only when "admob_ad_serving" resolves to true
            if (activeValue != null && truePattern.matcher(activeValue).matches()) {
                // Only a decision taken from the active cache is reported through notifyUsed with
                // its snapshot; the defaults path reports nothing.
                getter.notifyUsed("admob_ad_serving", activeCache.getCachedSnapshot())
            } else if (activeValue != null && falsePattern.matcher(activeValue).matches()) {
                getter.notifyUsed("admob_ad_serving", activeCache.getCachedSnapshot())
                return
            } else {
                // With no usable active value the default decides: missing, or neither true nor
                // false, logs a missing Boolean and stops, false stops silently, and true falls
                // through to the ad setup.
                val defaultValue: String? = ConfigGetter.readString(getter.defaultsCache, "admob_ad_serving")
                if (defaultValue == null) {
                    ConfigGetter.logMissing("admob_ad_serving", "Boolean")
                    return
                }
                if (!truePattern.matcher(defaultValue).matches()) {
                    if (falsePattern.matcher(defaultValue).matches()) {
                        return
                    }
                    ConfigGetter.logMissing("admob_ad_serving", "Boolean")
                    return
                }
            }
            // All three ids come from the same config result; the reward and native ids are
            // persisted to preferences.
            activity.adUnitSuffix = config.getString("admob_interstitial_id")
            val rewardAdId = config.getString("admob_reward_id")
            val nativeAdId = config.getString("admob_native_id")
            activity.prefs.editor.putString("admobRewardAdId", rewardAdId).apply()
            activity.prefs.editor.putString("admobNativeAdId", nativeAdId).apply()
            // AdManager.instance is created once and reused by later calls.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            AdManager.instance.show(activity, AdManager(activity as Any))
            // The enabled flag is written only on this path; a false or unresolved flag leaves the
            // stored preference as it was.
            activity.prefs.editor.putBoolean("admobAdServingEnabled", true).apply()
            return
        }
    }

    /**
     * Kind 2 is the main screen's drawer: a tap closes the drawer, and the settings item opens the
     * settings screen.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = first as Activity
        (second as DrawerLayout).closeDrawers()
        if (item.itemId == R.id.nav_settings) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
        // Returning true marks the tapped item as selected in the NavigationView.
        return true
    }

    /**
     * When consent already allows ad requests, the request finishes at once with null; otherwise
     * the form loader is given two listeners built from the activity and the same request.
     */
    override fun onConsentInfoUpdateSuccess() {
        val request = ConsentRequest(second as ConsentCallback)
        val activity = first as Activity
        if (zza.zza(activity).zzb().canRequestAds()) {
            request.finish(null)
            return
        }
        val formLoader: zzbo = zza.zza(activity).zzc()
        zzcs.zza()
        formLoader.zzb(zzbm(activity, request), zzbn(request))
    }

    /**
     * A null purchase list is ignored whatever the code. Codes -3 to 6 apart from 0 show a generic
     * short toast, 0 hands qualifying purchases to the handler, and any other code shows the debug
     * message.
     */
    override fun onPurchasesUpdated(result: BillingOutcome, purchases: List<*>?) {
        val billing = first as BillingManager
        if (purchases != null) {
            val code = result.responseCode
            val activity = second as AppCompatActivity
            when (code) {
                -3, -2, -1, 1, 2, 3, 4, 5, 6 -> {
                    Toast.makeText(activity, "Purchase Error", 0).show()
                    return
                }
                0 -> {
                    for (item in purchases) {
                        val purchase = item as Purchase?
                        if (billing.connection as BillingConnection? != null && purchase != null) {
                            val json: JSONObject = purchase.c
                            var notPending = true
                            // A purchase qualifies when purchaseState, read as 1 if absent, is not
                            // 4 and autoRenewing is true; e.g. purchaseState 0 with autoRenewing
                            // true is passed on, and nothing is done without a connection or
                            // handler.
                            if (json.optInt("purchaseState", 1) != 4 && json.optBoolean("autoRenewing")) {
                                val handler = billing.purchaseHandler as PurchaseHandler?
                                if (handler != null) {
                                    val connection = billing.connection as BillingConnection
                                    if (json.optInt("purchaseState", 1) == 4) {
                                        notPending = false
                                    }
                                    handler.onPurchase(connection, purchase, notPending)
                                }
                            }
                        }
                    }
                    return
                }
                else -> {
                    Toast.makeText(activity, "Error " + result.debugMessage, 0).show()
                    return
                }
            }
        }
    }

    /**
     * Once the activation barrier wait ends, both operands are handed to ze.a.
     */
    override fun onWaitFinished() {
        ze.a(first as ze, second as x9)
    }

    /**
     * Replaces the cache's cached task with one already completed with the snapshot, under the
     * cache's own lock, so later readers get the new snapshot without waiting; the incoming result
     * is ignored.
     */
    override fun then(result: Any?): Task<Any?> {
        val cache = first as ConfigCache
        val snapshot = second as ConfigSnapshot
        synchronized(cache) {
            cache.cachedTask = Tasks.forResult(snapshot)
        }
        return Tasks.forResult<Any?>(snapshot)
    }

    /**
     * Kind 13 records the fetch outcome and passes the task through, kind 14 starts a fetch with a
     * minimum interval of 0 and the given headers, and any other kind runs one realtime connection
     * attempt.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            13 -> {
                recordFetchResult(task)
                return task
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val customHeaders = second as HashMap<String, String>
                return (first as FetchController).fetchIfExpired(task, 0L, customHeaders)
            }
            else -> {
                val connectionTask = second as Task<*>
                val realtime = first as RealtimeConnection
                val clock: Clock = realtime.clock
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    try {
                        // A failed connection task is rethrown as IOException so it takes the same
                        // handling as stream errors.
                        if (!connectionTask.isSuccessful) {
                            throw IOException(connectionTask.exception)
                        }
                        realtime.connection = connectionTask.result as HttpURLConnection
                        inputStream = realtime.connection.inputStream
                        errorStream = realtime.connection.errorStream
                        val code = realtime.connection.responseCode
                        responseCode = code
                        // On HTTP 200 the retry budget is reset to 8 under the connection's lock,
                        // backoff is cleared, and a stream handler listens on this connection.
                        if (code == 200) {
                            synchronized(realtime) {
                                realtime.retries = 8
                            }
                            realtime.metadata.setBackoff(0, FetchMetadata.NO_BACKOFF)
                            val handler = realtime.createStreamHandler(realtime.connection)
                            realtime.streamHandler = handler
                            handler.listen()
                        }
                    } catch (e: IOException) {
                        // After a stop the failure goes to onStopped; otherwise it is only logged,
                        // and the retry decision below applies.
                        if (realtime.stopped) {
                            realtime.onStopped()
                        } else {
                            Log.d(
                                "FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...",
                                e
                            )
                        }
                    }
                } finally {
                    // Streams are closed and the in-progress flag cleared on every exit, so
                    // another attempt can start.
                    realtime.closeStreams(inputStream, errorStream)
                    realtime.setInProgress(false)
                    // A retry is chosen when not stopped and either no response code arrived or
                    // isRetryable accepts it; the backoff is then moved forward from the current
                    // clock time.
                    val retry = !realtime.stopped && (responseCode == null || RealtimeConnection.isRetryable(responseCode))
                    if (retry) {
                        realtime.updateBackoff(Date(clock.currentTimeMillis()))
                    }
                    // A code other than 200 that is not retried reports an error, with a 403
                    // taking its message from the error stream; every other case, including 200
                    // and a missing code, calls retry().
                    if (!retry && responseCode != null && responseCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        val errorMessage = if (responseCode == 403)
                            RealtimeConnection.readErrorMessage(realtime.connection.errorStream) else message
                        RealtimeException(responseCode, errorMessage, 0)
                        realtime.reportError()
                    } else {
                        realtime.retry()
                    }
                }
                // Connection and handler are cleared after the attempt so nothing from it is
                // reused; the returned task completes with null.
                realtime.connection = null
                realtime.streamHandler = null
                return Tasks.forResult(null)
            }
        }
    }
}
