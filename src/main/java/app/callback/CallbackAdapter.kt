/*
 * Implements many unrelated listener, callback and factory interfaces in one class, where two
 * constructor fields decide the behaviour. target is cast to whatever object each callback acts
 * on, and type picks a branch inside the methods that serve several callers: activity results,
 * object construction and event-store work. No other state is kept, so each call reads target and
 * type afresh, and a target of the wrong class fails as a ClassCastException at the cast. The work
 * covers activity results, native and rewarded ad events, billing expiry and purchase launch,
 * SQLite maintenance inside transactions, a gzipped JSON upload over HttpURLConnection and IME
 * content insertion.
 */
package app.callback

import actions.PendingAction
import ads.NativeAdLoader
import adverts.RewardAdPresenter as RewardedAdManager
import android.app.Activity
import android.app.usage.UsageStatsManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.R
import z3.activity.ReportIssueActivity
import z3.activity.base.BaseActivity
import z3.activity.base.BatteryOptimizationActivity
import z3.billing.BillingActivity
import app.billing.ExpiryListener
import app.data.CrosshairCallback
import app.data.DataSource
import app.main.BillingPurchaseListener
import app.main.MainActivityCallbacks
import app.main.ModePagerAdapter
import app.rewards.RewardUnlockUpdater
import z3.room.model.CustomCrosshair
import app.service.OverlayService
import app.ui2.SelectionCallback
import app.ui2.StateCallback
import backend.BatchRequest
import backend.ResponseParser
import cache.CachedResult
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import compat.ContentDispatcher
import compat.ContentInfo
import compat.ContentInfoImpl
import compat.ContentPayloadBuilder
import compat.LegacyContentPayloadBuilder
import config.TargetConfig
import consent.ConsentError
import consent.ConsentFailureListener
import context.TrackingContext
import encoding.EncoderException
import encoding.JsonEncoderConfig
import encoding.JsonEncoderContext
import flow.FlowParamsBuilder
import flow.UpdateParams
import flow.UpdateParamsBuilder
import histogram.ParsingHistogramReporter
import imaging.AppUpdateManagerHolder
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.E2_2
import io.appmetrica.analytics.impl.T5_2
import io.appmetrica.analytics.impl.g2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import metrics.ClientMetrics
import metrics.DropReason
import persistence.EventStore
import persistence.MetricsRowReader
import platform.ApiLevelHelper
import provider.ValueProvider
import purchase.BillingConnection
import purchase.BillingSession
import purchase.ProductParams
import purchase.SubscriptionOffer
import com.google.gson.internal.reflect.ReflectionHelper
import androidx.activity.result.ActivityResultCallback
import runtime.TransportTarget
import scheduling.MetricsUploader
import scheduling.StartupRescheduler
import shared.DataHolder
import shared.PairHolder
import shared.SharedHolder
import sync.EventRecord
import tabs.BindableItem
import tabs.ItemBinder
import template.core.ErrorListener
import transport.BackendResponse
import transport.LogBackend
import checks.OverlayChecker
import util.Utils
import widget.ContentEditText
import androidx.core.content.IntentCompat
import app.callback.ColorPickerState
import ui2.LayoutChangeListener

/**
 * Shared callback implementation; [type] selects the behaviour for callbacks
 * that are used in more than one place, [target] is the object it acts on.
 */
public class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val type: Int
) : StateCallback,
    CrosshairCallback,
    SelectionCallback,
    ValueProvider,
    ItemBinder,
    ExpiryListener,
    ActivityResultCallback<Any?>,
    ObjectConstructor<Any?>,
    DataSource,
    NativeAd.OnNativeAdLoadedListener,
    OnUserEarnedRewardListener,
    EventRecord,
    ErrorListener,
    FunctionWithThrowable<Any?, Any?>,
    ActivationBarrierCallback,
    ConsentFailureListener,
    SuccessContinuation<Any?, Any?>,
    LayoutChangeListener {

    /**
     * Dispatches on type. 11 handles a media-picker URI for ReportIssueActivity, 12 handles an
     * ActivityResult for BaseActivity, and any other value treats the result as the return from
     * BatteryOptimizationActivity.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(result: Any?) {
        when (type) {
            11 -> {
                // The picker delivers null when the user backs out without choosing, so the cast
                // is to a nullable Uri.
                val uri = result as Uri?
                val activity = target as ReportIssueActivity
                if (uri != null) {
                    Utils.debug("PhotoPicker", "Selected URI: $uri")
                    // The URI is stored on the activity before the label is built, so later code
                    // reading attachmentUri sees the same file whose name is shown.
                    activity.attachmentUri = uri
                    val name = activity.getFileInfo(uri).name
                    activity.attachmentLabel.setText(activity.getString(R.string.attachment) + name)
                    // 0 is View.VISIBLE; the label becomes visible only once an attachment exists.
                    activity.attachmentLabel.setVisibility(0)
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "No media selected", 0).show()
                    Utils.debug("PhotoPicker", "No media selected")
                }
            }

            12 -> {
                val activityResult = result as ActivityResult
                val activity = target as BaseActivity
                val resultCode = activityResult.resultCode
                val data = activityResult.data
                // Result codes are checked in a fixed order: 104, 203 and 199 each have their own
                // branch, and every other code falls through to the overlay-permission check at
                // the end.
                if (resultCode == 104) {
                    if (data != null) {
                        // Only runs when the result carries an Intent; a 104 result without data
                        // does nothing.
                        val bitmap: Bitmap? = AppUpdateManagerHolder.decodeBitmap(data.getStringExtra("crosshair"))
                        BitmapDrawable(activity.resources, bitmap)
                        data.getStringExtra("crosshair")
                    }
                } else if (resultCode == 203) {
                    activity.onInitialized()
                } else if (resultCode == 199 && data != null) {
                    // From API 33 the typed lookup is tried first. If it throws
                    // NullPointerException, the untyped deprecated lookup is used instead. Older
                    // releases use the untyped lookup only.
                    val parcelable: Parcelable?
                    if (Build.VERSION.SDK_INT >= 33) {
                        parcelable = try {
                            IntentCompat.getParcelableExtra(data, "settings", Parcelable::class.java)
                        } catch (e: NullPointerException) {
                            data.getParcelableExtra<Parcelable>("settings")
                        }
                    } else {
                        parcelable = data.getParcelableExtra<Parcelable>("settings")
                    }
                    // A missing "settings" extra passes null through. A parcel of another class
                    // fails the cast with ClassCastException.
                    activity.onCrosshairSelected(resultCode, parcelable as CustomCrosshair?)
                } else if (ApiLevelHelper.shouldDelayCheck()) {
                    activity.mainHandler.postDelayed(PendingAction(activity, data), 1000L)
                } else if (BaseActivity.canDrawOverlays(activity)) {
                    activity.showGrantedState(1)
                } else {
                    activity.showDeniedState(1)
                }
            }

            else -> {
                // The cast only asserts the result type; the decision depends on the live
                // battery-optimisation state, not on the result's code or data.
                result as ActivityResult
                val activity: Activity = target as BatteryOptimizationActivity
                // The activity finishes with 203 once battery optimisation is ignored. The
                // BaseActivity branch above answers 203 with onInitialized().
                if (OverlayChecker.isBatteryOptimizationIgnored(activity)) {
                    // If optimisation is still applied, the activity stays open and sets no
                    // result.
                    activity.setResult(203)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Ignores the incoming result and completes at once with target as an already-finished Task.
     */
    public override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(target as CachedResult)
    }

    /**
     * Passes target and the UsageStatsManager input to E2_2.b and returns its answer unchanged.
     */
    override fun apply(input: Any?): Any? {
        return E2_2.b(target as g2, input as UsageStatsManager)
    }

    /**
     * Only position 6 reacts, by opening BillingActivity from the owner's activity context. All
     * other positions are ignored here.
     */
    override fun select(position: Int) {
        val owner = target as ColorPickerState
        if (position == 6) {
            val context: Context = owner.activity
            context.startActivity(Intent(context, BillingActivity::class.java))
        }
    }

    /**
     * Returns target itself, cast to the reporter type.
     */
    override fun get(): ParsingHistogramReporter {
        return target as ParsingHistogramReporter
    }

    override fun bindItem(holder: BindableItem, position: Int) {
        // position indexes the adapter's modes list directly, so it must lie within 0 until
        // modes.size.
        holder.bind((target as ModePagerAdapter).modes[position])
    }

    /**
     * The exception is recorded in the owner's items list before it is forwarded to the scope, so
     * the list holds it even if the forward throws.
     */
    override fun onError(msg: Exception?) {
        val owner = target as TrackingContext
        owner.items.add(msg)
        owner.baseContext.scope.onError(msg)
    }

    /**
     * Warnings get the same handling as errors.
     */
    override fun onWarning(e: Exception?) {
        onError(e)
    }

    /**
     * type 14 calls a no-argument Constructor by reflection. Any other type allocates the Class
     * through UnsafeAllocator. Each failure is rethrown as RuntimeException with a message naming
     * the constructor or class.
     */
    override fun construct(): Any? {
        return when (type) {
            14 -> {
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) +
                                "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The cause is unwrapped so the caller sees the exception thrown inside the
                    // constructor rather than the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) +
                                "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val clazz = target as Class<*>
                try {
                    // UnsafeAllocator creates the object without running any constructor, so its
                    // fields start at their JVM defaults.
                    UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + clazz +
                                ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a " +
                                "no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /** Posts the batch as gzipped JSON and maps the outcome to a backend response. */
    @Throws(IOException::class)
    fun sendRequest(request: Triple<Any?, Any?, Any?>): BackendResponse {
        val backend = target as LogBackend
        val tag = Utils.tag("CctTransportBackend")
        // Level 4 is Log.INFO; the URL is logged only when that level is enabled for the tag.
        val loggable = Log.isLoggable(tag, 4)
        val url = request.first as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically; 301, 302 and 307 are handed back below with
        // their Location so the caller decides where to resend.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is sent gzip-compressed JSON, and a gzip reply is accepted and unpacked further
        // down.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is added only when the third element is non-null.
        val apiKey = request.third as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the GZIPOutputStream before the connection stream.
            // Closing it writes the gzip trailer, so the body is complete before responseCode is
            // read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderHolder = backend.encoderHolder
                    val batch = request.second as BatchRequest
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoderHolder.payload as JsonEncoderConfig
                    // The encoder context takes its encoders and null handling from the backend's
                    // JsonEncoderConfig, so output format changes belong there.
                    val encoderContext = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    // finish completes the JSON document and the flush pushes buffered characters
                    // into the gzip stream before the use blocks close it.
                    encoderContext.encode(batch)
                    encoderContext.finish()
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Utils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Utils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncoderException) {
            Utils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            Utils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        // Reading the code after the body is written sends the request. An IOException here is not
        // caught and propagates to the caller, as the Throws annotation declares.
        val responseCode = connection.responseCode
        val statusTag = Utils.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Utils.debugFormat("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Utils.debugFormat("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Redirect codes skip to the Location handling at the end. Other codes return with no wait
        // time unless the code is 200.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // The parsed nextRequestWaitMillis is the delay the backend asks for before
                    // the next upload. Returning inside use closes both streams.
                    val waitMillis = ResponseParser.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    return BackendResponse(responseCode, null, waitMillis)
                }
            }
        }
        // The redirect target is returned with the status so the caller can resend there; the wait
        // time is 0.
        val location = connection.getHeaderField("Location")
        return BackendResponse(responseCode, URL(location), 0L)
    }

    /** Hands content committed by an IME to the target view; true when it was consumed. */
    fun commitContent(info: ContentInfo, flags: Int, extras: Bundle?): Boolean {
        // extras is copied into a local so a new Bundle can replace it without touching the
        // caller's object.
        var bundle = extras
        val sdk = Build.VERSION.SDK_INT
        // On API 25 and up, bit 1 of flags asks for read permission on the content URI. The
        // permission is requested before anything is handed on, and a failure returns false so
        // nothing is inserted.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (info.impl as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The unwrapped platform object is placed under the extra key so the receiver can
            // reach it. Bundle(bundle) copies, so the caller's extras keep their contents.
            val parcelable = (info.impl as ContentInfoImpl).unwrap() as Parcelable?
            bundle = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val description = (info.impl as ContentInfoImpl).getDescription()
        val impl = info.impl as ContentInfoImpl
        val data = ClipData(description, ClipData.Item(impl.getContentUri()))
        val builder: ContentPayloadBuilder
        // API 31 and up builds the payload with SharedHolder; older releases fill a
        // LegacyContentPayloadBuilder. Both get the same clip and source value 2.
        if (sdk >= 31) {
            builder = SharedHolder(data, 2)
        } else {
            val legacy = LegacyContentPayloadBuilder()
            builder = legacy
            legacy.clip = data
            legacy.source = 2
        }
        // The link URI and the possibly augmented bundle go on whichever builder was chosen, so
        // both paths yield the same payload contents.
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(bundle)
        val payload = builder.build()
        // receiveContent returns what the view did not consume; null means all of it was taken,
        // which is reported as true.
        return ContentDispatcher.receiveContent(target as ContentEditText, payload) == null
    }

    /**
     * The loaded crosshair, possibly null, is stored first. PendingAction with 5 is then posted on
     * the service handler, so the follow-up runs later on that handler's thread and sees the new
     * value.
     */
    override fun onCrosshairLoaded(customCrosshair: CustomCrosshair?) {
        target as OverlayService
        target.customCrosshair = customCrosshair
        target.handler.post(PendingAction(target, 5))
    }

    /**
     * Pro status is the inverse of expiry. For example, expired true stores setPro(false) and
     * clears the label, while expired false stores true and shows "PRO".
     */
    override fun onExpiryChecked(expired: Boolean) {
        val listener = target as MainActivityCallbacks
        val activity = listener.activity
        activity.prefs.setPro(!expired)
        listener.activity.proLabel.setText(if (expired) "" else "PRO")
    }

    /**
     * The interstitial is loaded only when the reported error is null; a non-null error does
     * nothing.
     */
    override fun onConsentInfoUpdateFailure(error: ConsentError?) {
        val activity = (target as MainActivityCallbacks).activity
        if (error == null) activity.loadInterstitial()
    }

    /**
     * If the loader has no context, the new ad is destroyed and nothing is shown. Otherwise any
     * previous ad is destroyed before it is replaced, then a NativeAdView is inflated, its asset
     * views are wired and filled, and it replaces the container's contents.
     */
    override fun onNativeAdLoaded(p1: NativeAd) {
        target as NativeAdLoader

        if (target.context == null) {
            p1.destroy()
            return
        }
        val previous = target.nativeAd
        if (previous != null) {
            previous.destroy()
        }
        target.nativeAd = p1
        val adView = (target.context.getSystemService("layout_inflater") as LayoutInflater)
            .inflate(2131558623, target.container, false) as NativeAdView
        val nativeAd = target.nativeAd
        // Each asset role is bound to a view of the inflated layout before any content is set,
        // since the visibility code below reads these views back from adView.
        adView.setMediaView(adView.findViewById<MediaView>(R.id.align_group))
        adView.setHeadlineView(adView.findViewById(R.id.add))
        adView.setBodyView(adView.findViewById(R.id.activity_chooser_view_content))
        adView.setCallToActionView(adView.findViewById(R.id.activity_subtitle))
        adView.setIconView(adView.findViewById(R.id.actions))
        adView.setPriceView(adView.findViewById(R.id.androidx_window_activity_scope))
        adView.setStarRatingView(adView.findViewById(R.id.animateToStart))
        adView.setStoreView(adView.findViewById(R.id.animation))
        adView.setAdvertiserView(adView.findViewById(R.id.action_text))
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
        // Missing text assets use 4 (INVISIBLE) so their space stays in the layout. The icon alone
        // uses 8 (GONE), which collapses its space.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = 4
        } else {
            adView.bodyView!!.visibility = 0
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = 4
        } else {
            adView.callToActionView!!.visibility = 0
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = 8
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = 0
        }
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = 4
        } else {
            adView.priceView!!.visibility = 0
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = 4
        } else {
            adView.storeView!!.visibility = 0
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = 4
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = 0
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = 4
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = 0
        }
        // The ad is attached only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)
        // Clearing the container first means only the newest ad view is ever shown.
        target.container.removeAllViews()
        target.container.addView(adView)
    }

    override fun onUserEarnedReward(p1: RewardItem) {
        // The manager's flag is set before the UI update, so code reading rewardEarned after this
        // callback sees true.
        val manager = target as RewardedAdManager
        Log.e("RewardedAd", "The user earned the reward.")
        manager.rewardEarned = true
        val activity = manager.activity
        // runOnUiThread runs the updater at once when already on the UI thread and otherwise posts
        // it there.
        activity.runOnUiThread(RewardUnlockUpdater(activity, 0))
    }

    override fun onWaitFinished() {
        // Passes target to T5_2.a when the activation wait ends.
        T5_2.a(target as T5_2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        return when (type) {
            // Reads the dropped-event counters into client metrics
            20 -> {
                val store = target as EventStore
                // The builder starts with an empty list and an empty fourth value.
                // MetricsRowReader fills it and the map while walking the rows, and the cursor
                // helper's result is cast to ClientMetrics.
                val builder = DataHolder(18, false)
                builder.first = null
                builder.second = ArrayList<Any?>()
                builder.third = null
                builder.fourth = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.getDb()
                database.beginTransaction()
                // The read runs in a transaction. Success is marked only after the rows are read,
                // and endTransaction in finally rolls back if reading threw.
                val metrics = try {
                    val loaded = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MetricsRowReader(store, 3, map, builder)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }
                metrics
            }
            // Removes events older than the configured age and records them as dropped
            21 -> {
                val store = target as EventStore
                // Example: with a clock time of 1000000 ms and cleanUpAgeMs of 600000, the cutoff
                // is 400000, so events with timestamp_ms below 400000 are counted and deleted.
                val cutoff = store.clock.getTime() - store.config.cleanUpAgeMs
                val database: SQLiteDatabase = store.getDb()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Counts are grouped per transport before deleting, so each transport's loss
                    // is recorded under MESSAGE_TOO_OLD. Doing both in one transaction keeps the
                    // recorded counts equal to the rows removed.
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // The cursor is closed in finally, even if recording a drop throws, before
                        // the delete runs.
                        cursor.close()
                    }
                    // The same args and predicate as the count query are used. The returned value
                    // is the number of deleted rows.
                    val removed = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    removed
                } finally {
                    database.endTransaction()
                }
                deleted
            }
            // Resets the dropped-event counters after a metrics upload
            22 -> {
                val store = (target as MetricsUploader).store as EventStore
                val database: SQLiteDatabase = store.getDb()
                database.beginTransaction()
                try {
                    // Clearing the drop table and stamping last_metrics_upload_ms share one
                    // transaction, so either both happen or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            // Reschedules uploads for every stored transport
            else -> {
                val rescheduler = target as StartupRescheduler
                // Each transport target returned by the store's transaction is handed to the
                // uploader's schedule with 1 and false.
                for (transport in (rescheduler.store as EventStore).inTransaction(TargetConfig(21)) as Iterable<TransportTarget>) {
                    rescheduler.uploader.schedule(transport, 1, false)
                }
                null
            }
        }
    }

    /**
     * Takes one of two paths. An active subscription to a different product starts a subscription
     * change that carries the old purchase token. Otherwise a plain purchase flow is launched, or
     * an error is logged when productDetails is null.
     */
    fun launchPurchase(productDetails: BillingSession?) {
        val activity = target as BillingActivity
        val prefs: SharedPreferences = activity.purchaseStore.prefs
        val subscribed = prefs.getBoolean("isSubscribed", false)
        var params: ProductParams? = null
        // Because && short-circuits, the !! on productDetails is reached only when isSubscribed is
        // true.
        if (subscribed && !activity.purchaseStore.getProductId().equals(productDetails!!.productId)) {
            val presenter = activity.presenter
            val oldSkuToken: String? = activity.purchaseStore.getPurchaseToken()
            (presenter.callback as updates.ButtonStateUpdater).showProgress()
            // The chosen product is stored on the presenter before the flow starts, so later
            // purchase handling can read it.
            presenter.fourth = productDetails
            Utils.debug("changeSubscription", "newProductId " + productDetails.productId)
            // Without a stored, non-empty old purchase token, no change flow is launched.
            if (oldSkuToken != null && !oldSkuToken.isEmpty()) {
                val offers = productDetails.offers
                val productParams: ProductParams?
                if (offers != null) {
                    // The holder pairs the product with an offer token. A one-time offer token is
                    // set first, then replaced by the first subscription offer's token. offers
                    // must have at least one entry, and an empty token throws
                    // IllegalArgumentException.
                    val builder = PairHolder()
                    builder.first = productDetails
                    if (productDetails.getOneTimeOffer() != null) {
                        val token = productDetails.getOneTimeOffer().offerToken
                        if (token != null) {
                            builder.second = token
                        }
                    }
                    val offerToken = (offers.get(0) as SubscriptionOffer).offerToken
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    builder.second = offerToken
                    zzbe.zzc(builder.first as BillingSession, "ProductDetails is required for constructing ProductDetailsParams.")
                    if ((builder.first as BillingSession).offers != null) {
                        zzbe.zzc(
                            builder.second as String,
                            "offerToken is required for constructing ProductDetailsParams for subscriptions."
                        )
                    }
                    productParams = ProductParams(builder)
                } else {
                    productParams = null
                }
                val list = ArrayList<ProductParams?>()
                list.add(productParams)
                // The flow starts with default update params (replacementMode 0, isDefault true),
                // which are replaced below by params that carry the old token.
                val flowBuilder = FlowParamsBuilder(19, false)
                val defaultUpdate = UpdateParams()
                defaultUpdate.replacementMode = 0
                defaultUpdate.isDefault = true
                flowBuilder.updateParams = defaultUpdate
                flowBuilder.products = ArrayList(list)
                // Example: oldSkuToken "abc" gives hasOldToken true and empty true, so neither
                // check throws. This branch is only reached with a non-empty token.
                val hasOldToken = !TextUtils.isEmpty(oldSkuToken) || !TextUtils.isEmpty(null)
                val empty = TextUtils.isEmpty(null)
                if (hasOldToken && !empty) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                if (!hasOldToken && empty) {
                    throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                }
                val updateBuilder = UpdateParamsBuilder()
                updateBuilder.purchaseToken = oldSkuToken
                // The old token and replacementMode 5 are copied into fresh UpdateParams, which
                // replace the default ones on the flow builder before build.
                updateBuilder.replacementMode = 5
                val update = UpdateParams()
                update.oldPurchaseToken = updateBuilder.purchaseToken
                update.replacementMode = updateBuilder.replacementMode
                flowBuilder.updateParams = update
                val flowParams = flowBuilder.build()
                (presenter.connection as BillingConnection).launchFlow(presenter.host as AppCompatActivity, flowParams)
                (presenter.callback as updates.ButtonStateUpdater).hideProgress()
            }
            // Returns so a subscribed user buying a different product never also reaches the
            // new-purchase path below.
            return
        }
        val presenter = activity.presenter
        (presenter.callback as updates.ButtonStateUpdater).showProgress()
        // With null productDetails, the progress shown above is hidden again and an error is
        // logged.
        if (productDetails != null) {
            presenter.fourth = productDetails
            val offers = productDetails.offers
            // When offers is null, params stays null and a null entry goes into the product list.
            if (offers != null) {
                val builder = PairHolder()
                builder.first = productDetails
                if (productDetails.getOneTimeOffer() != null) {
                    val token = productDetails.getOneTimeOffer().offerToken
                    if (token != null) {
                        builder.second = token
                    }
                }
                val offerToken = (offers.get(0) as SubscriptionOffer).offerToken
                if (TextUtils.isEmpty(offerToken)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }
                builder.second = offerToken
                zzbe.zzc(builder.first as BillingSession, "ProductDetails is required for constructing ProductDetailsParams.")
                if ((builder.first as BillingSession).offers != null) {
                    zzbe.zzc(
                        builder.second as String,
                        "offerToken is required for constructing ProductDetailsParams for subscriptions."
                    )
                }
                params = ProductParams(builder)
            }
            val list = ArrayList<ProductParams?>()
            list.add(params)
            val flowBuilder = FlowParamsBuilder(19, false)
            val defaultUpdate = UpdateParams()
            defaultUpdate.replacementMode = 0
            defaultUpdate.isDefault = true
            flowBuilder.updateParams = defaultUpdate
            flowBuilder.products = ArrayList(list)
            val flowParams = flowBuilder.build()
            val billingResult = (presenter.connection as BillingConnection).launchFlow(presenter.host as AppCompatActivity, flowParams)
            (presenter.callback as updates.ButtonStateUpdater).hideProgress()
            // Response code 0 is logged as success; any other code is logged with its value.
            // Progress is hidden either way.
            if (billingResult.responseCode == 0) {
                Log.e("BillingManager", "buySubscription: Purchase flow initiated successfully.")
                return
            }
            Log.e(
                "BillingManager",
                "buySubscription: Purchase flow failed to initiate. Response code: " + billingResult.responseCode
            )
            return
        }
        (presenter.callback as updates.ButtonStateUpdater).hideProgress()
        // Logged only when productDetails is null, after the progress state has been cleared.
        Log.e("BillingManager", "buySubscription: SkuDetails is null. Unable to initiate purchase flow.")
    }
}
