/*
 * Wraps one object in a general-purpose holder whose overridden callbacks each cast that object to
 * the type they need, so one class can act as a database driver, cache-key updater, content query,
 * HTTP call adapter, menu callback, WebView message listener and more. Each constructor or the
 * createPayload factory fixes the payload and a numeric kind, and the caller must then use only
 * the callbacks that match that payload. Most callbacks just forward to the payload, for example
 * refreshing a crosshair list screen, paging a ViewPager2 or sending a package-name request. The
 * companion object holds stateless helpers for expression evaluation and for building
 * accessibility collection item info.
 */
package app.drataren

import accessibility.ViewCommand

import actions.TaggedAction

import adapters.FallbackContentInfo
import app.data.ListCallback

import api.ApiClient

import z3.room.model.Crosshair

import appui.MenuDelegate

import cachekey.CacheKeyUpdater

import common.UnmatchedCaseException

import components.ComponentHolder

import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper

import androidx.room.driver.SupportSQLiteConnection as DatabaseConnection

import evaluable.Evaluable
import evaluable.EvaluableException
import evaluable.EvaluableFunction
import evaluable.EvaluableType

import executors.ExecutorCloser

import factories.InstanceFactory

import fontprovider.ContentQuery

import functions.Mapper

import android.view.GestureDetector.OnGestureListener as GestureListener

import holders.Holder

import http.CallFuture
import retrofit2.Call as HttpCall
import retrofit2.CallAdapter as ResponseAdapter

import inject.InstanceProvider

import inputcontent.PlatformContentInfo

import loaders.ContextHolder
import loaders.FactoryLoader
import loaders.Loader
import loaders.LoaderCache
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.LoaderSet
import loaders.TaggedLoader
import loaders.UriFetcherFactory

import modules.ProvidedService

import androidx.core.os.HandlerCompat as HandlerFactory

import positions.PositionListener

import requests.RequestSettings

import rx.Streams

import schedulers.Schedulers

import screens.CrosshairListScreen
import app.callback.CrosshairPickerDialog as CrosshairScreen
import app.callback.TaskRunnable as PostListTask

import services.ServiceClient

import sources.TaggedSource

import androidx.sqlite.SQLiteConnection as Connection
import androidx.sqlite.SQLiteDriver as ConnectionFactory

import streams.CreateStream
import streams.PeekStream
import streams.RetryStream
import streams.SubscribeOnStream

import support.Checks
import support.PeerFactory

import tasks.TaggedTask

import tokens.ComparisonOperator
import tokens.Greater
import tokens.GreaterOrEqual
import tokens.Less
import tokens.LessOrEqual

import updates.ChangeListener

import util.SupportUtil

import values.ColorValue
import values.DateTimeValue
import values.UrlValue

import webmessage.WebMessage
import webmessage.WebMessageListener

import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.viewpager2.widget.ViewPager2

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONArray
import org.json.JSONObject

import app.billing.BillingController
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import webmessage.ReplyProxy
import webmessage.WebFeatures
import app.callback.CrosshairPanel
import app.palette.PaletteColorCallback
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

/**
 * Creates the default payload for [kind].
 */
private fun createPayload(kind: Int): Any? = when (kind) {
    // Kinds not listed in the when fall through to a LoaderSet, so any unknown kind still gets a
    // non-null payload.
    7 -> LoaderCache(500L)
    9 -> ConcurrentHashMap<Any, Any>(16)
    // The four-byte buffer holds exactly one Int, which is what update writes into it for each
    // cache key.
    11 -> ByteBuffer.allocate(4)
    19 -> {
        // Handlers for this kind always run on the main thread's looper.
        val looper = Looper.getMainLooper()
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the platform exposes asynchronous handlers directly, so no reflection is
            // needed.
            HandlerFactory.createAsync(looper)
        } else {
            // Async handler through the hidden Handler(Looper, Callback, boolean) constructor
            try {
                // The three-argument constructor is looked up at runtime because it is not part of
                // the public API before API 28, and passing TRUE asks for asynchronous messages.
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE,
                    )
                    .newInstance(looper, null, java.lang.Boolean.TRUE)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                // If reflection cannot reach the constructor, an ordinary synchronous Handler on
                // the same looper is returned, so callers still get a working handler.
                Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: InvocationTargetException) {
                // A failure thrown inside the constructor itself is not swallowed: unchecked
                // exceptions and errors are rethrown unchanged, and any other cause is wrapped in
                // a RuntimeException.
                when (val cause = e.cause) {
                    is RuntimeException -> throw cause
                    is Error -> throw cause
                    else -> throw RuntimeException(cause)
                }
            }
        }
    }
    24 -> WeakHashMap<Any, Any>()
    else -> LoaderSet(7)
}

/**
 * Holder whose behaviour depends on [kind]; each kind backs one of the implemented callbacks
 * and keeps the object it works on in [payload].
 */
class TaggedHolder :
    WebMessageListenerBoundaryInterface,
    ConnectionFactory,
    ListCallback,
    InstanceProvider,
    Mapper,
    LoaderFactory,
    UriFetcherFactory,
    CacheKeyUpdater,
    ContentQuery,
    ViewCommand,
    InstanceFactory,
    ResponseAdapter<Any?, Any?>,
    PositionListener,
    ChangeListener,
    MenuPresenter.Callback,
    ColorPickerDialogListener {

    /**
     * Only transform reads this value after construction. The other callbacks depend on the
     * payload's runtime type instead.
     */
    @JvmField
    val kind: Int

    /**
     * The payload's type depends on the constructor used. Every override casts it to its own
     * expected type, so calling a callback meant for another kind ends in a ClassCastException.
     */
    @JvmField
    var payload: Any?

    constructor(kind: Int) : this(createPayload(kind), kind)

    /**
     * This constructor leaves the payload null, so callers must assign it before any callback that
     * casts it.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Kind 1 is the database driver: open reads the helper's writable database.
     */
    constructor(openHelper: OpenHelper) : this(openHelper, 1)

    constructor(context: Context, listener: GestureListener, handler: Handler) :
        this(GestureDetector(context, listener, handler), 15)

    /**
     * The provider client can be null when no provider matches the URI, and close and query both
     * return early in that case.
     */
    constructor(context: Context, uri: Uri) :
        this(context.contentResolver.acquireUnstableContentProviderClient(uri), 14)

    constructor(uri: Uri, description: ClipDescription, uri1: Uri) :
        this(
            if (Build.VERSION.SDK_INT >= 25) {
                // From API 25 the platform content info class is used, and older devices get the
                // fallback built from the same three values.
                PlatformContentInfo(uri, description, uri1)
            } else {
                FallbackContentInfo(uri, 18, description, uri1)
            },
            18,
        )

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    override fun onOpenSubMenu(builder: MenuBuilder): Boolean {
        // The sub-menu is reported to the window callback only when one is set, and the method
        // reports the event as handled either way.
        val window = (payload as MenuDelegate).window.callback
        if (window != null) {
            window.onMenuOpened(108, builder)
        }
        return true
    }

    override fun onCloseMenu(builder: MenuBuilder, z: Boolean) {
        (payload as MenuDelegate).closeActionMenu(builder)
    }

    // Kind 3: the colour picked in the palette's colour dialog becomes the crosshair colour, as a
    // palette item's click does.
    override fun onColorSelected(dialogId: Int, color: Int) {
        val panel: CrosshairPanel = (payload as PaletteColorCallback).owner
        panel.selectedIndex = color
        panel.holder?.updateColor(color, 1)
    }

    override fun onDialogDismissed(dialogId: Int) {
    }

    /**
     * Expression errors pass through unchanged, and any other exception is wrapped so callers only
     * have to catch EvaluableException. A null message becomes an empty string.
     */
    fun evaluate(expr: Evaluable): Any? {
        return try {
            expr.eval(this)
        } catch (e: EvaluableException) {
            throw e
        } catch (e: Exception) {
            throw EvaluableException(e.message.orEmpty(), e)
        }
    }

    override fun create(): Any? {
        // The payload must be a task whose target holds a context, and that context is given to
        // the new client.
        val context = ((payload as TaggedTask).target as ContextHolder).context
        return ServiceClient(context)
    }

    override fun responseType(): Type = payload as Type

    /**
     * The call is enqueued at once with a task wrapping the future, and the future is returned
     * before any response arrives, so callers wait on or observe the future.
     */
    override fun adapt(call: HttpCall<Any?>): Any? {
        val future = CallFuture(call)
        call.enqueue(TaggedTask(future, 23))
        return future
    }

    override fun get(): Any? {
        val service = (payload as ComponentHolder).instance as ProvidedService
        // Fails at once if the component holder has no service instance yet, instead of handing
        // null to the injector.
        SupportUtil.checkNotNull(service)
        return service
    }

    /**
     * The helper decides which database file is opened, and the connection wraps its writable
     * database.
     */
    override fun open(fileName: String): Connection = DatabaseConnection((payload as OpenHelper).writableDatabase)

    override fun update(bs: ByteArray, o: Any?, digest: MessageDigest) {
        // A null key part leaves the digest untouched, not even the bytes are added.
        val num = o as Int? ?: return
        digest.update(bs)
        // All keys share one buffer, so writes are serialised on it to keep two threads from
        // interleaving their puts.
        synchronized(payload as ByteBuffer) {
            (payload as ByteBuffer as Buffer).position(0)
            digest.update((payload as ByteBuffer).putInt(num).array())
        }
    }

    override fun close() {
        val providerClient: ContentProviderClient? = payload as ContentProviderClient?
        if (providerClient == null) {
            return
        }
        // ContentProviderClient is AutoCloseable
        if (providerClient is AutoCloseable) {
            providerClient.close()
            return
        }
        if (providerClient is ExecutorService) {
            // ExecutorService — shut it down through the executor helper
            ExecutorCloser.closeExecutor(providerClient)
            return
        }
        // This is reached only on old API levels where the client is not AutoCloseable.
        providerClient.release()
    }

    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val providerClient = payload as ContentProviderClient?
        if (providerClient == null) {
            return null
        }
        return try {
            // The selection is fixed as "query = ?", so selectionArgs must supply exactly one
            // value, and the sort order and cancellation signal are left null.
            providerClient.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // A dead or failing provider is logged and reported as a null cursor, the same result
            // as a missing client.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun perform(view: View): Boolean {
        // The target page is computed from the view that received the command but applied to the
        // payload's pager. For example, current item 3 moves to item 2 with smooth scrolling.
        val item = (view as ViewPager2).currentItem - 1
        val viewPager = (payload as ComponentHolder).owner as ViewPager2
        // Paging is skipped while user input is disabled, but the command is still reported as
        // performed.
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(item, true)
        }
        return true
    }

    override fun transform(registry: LoaderRegistry): Loader {
        // Only kind 6 builds a loader over its LoaderSet payload, and every other kind hands
        // itself to a FactoryLoader as the factory.
        return when (kind) {
            6 -> TaggedLoader(payload as LoaderSet, 1)
            else -> FactoryLoader(this)
        }
    }

    override fun buildFetcher(uri: Uri): DataFetcher<*> {
        // Each fetcher reads the given URI through the content resolver held as the payload.
        return StreamLocalUriFetcher(payload as ContentResolver, uri)
    }

    override fun onPositionChanged(position: Int) {
        val screen = (payload as Holder).value as CrosshairListScreen
        // The position is stored on the screen before its controller is refreshed, so the screen
        // already holds the new position when the refresh runs.
        screen.position = position
        val controller = screen.controller
        if (controller != null) {
            controller.refresh(position, 1)
        }
    }

    override fun onChanged() {
        ((payload as Holder).value as CrosshairListScreen).adapter.notifyDataSetChanged()
    }

    override fun getSupportedFeatures(): Array<String> {
        // These two names tell the WebView side which message features this listener can handle.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun onPostMessage(
        view: WebView,
        handler: InvocationHandler,
        uri: Uri,
        z: Boolean,
        handler1: InvocationHandler,
    ) {
        val messageBoundary = SupportUtil.castTo(WebMessageBoundaryInterface::class.java, handler) as WebMessageBoundaryInterface
        val messagePorts = messageBoundary.getPorts()
        // Each raw port from the boundary message is converted to the port boundary interface and
        // wrapped in its own Holder.
        val portHolders = arrayOfNulls<Holder>(messagePorts.size)
        for (i in messagePorts.indices) {
            val portHolder = Holder()
            portHolder.value = SupportUtil.castTo(WebMessagePortBoundaryInterface::class.java, messagePorts[i]) as WebMessagePortBoundaryInterface
            portHolders[i] = portHolder
        }

        // When the payload feature is available, type 0 yields a string message and type 1 an
        // array-buffer message, and any other type gives null, so the message is dropped without
        // calling the listener.
        val message: WebMessage? = if (WebFeatures.MESSAGE_PAYLOAD.isSupported()) {
            val messagePayload = SupportUtil.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                messageBoundary.getMessagePayload(),
            ) as WebMessagePayloadBoundaryInterface
            when (messagePayload.getType()) {
                0 -> WebMessage(messagePayload.getAsString())
                1 -> WebMessage(messagePayload.getAsArrayBuffer())
                else -> null
            }
        } else {
            // Without the payload feature only string data can be read from the boundary message.
            WebMessage(messageBoundary.getData())
        }

        if (message != null) {
            val invocationHandler: IsomorphicObjectBoundaryInterface = SupportUtil.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                handler1,
            ) as JsReplyProxyBoundaryInterface
            // The reply proxy is taken from the boundary object's peer, with PeerFactory supplied
            // for the case where no peer exists yet, and is then passed with the message to the
            // wrapped listener.
            val replyProxy = invocationHandler.getOrCreatePeer(PeerFactory(invocationHandler, 1)) as ReplyProxy
            (payload as WebMessageListener).onPostMessage(view, message, uri, z, replyProxy)
        }
    }

    override fun onListLoaded(list: MutableList<Any?>) {
        val empty = list.isEmpty()
        val screen = payload as CrosshairScreen
        // An empty list stops the loading state and installs a fresh billing model before fetching
        // data by package name.
        if (empty) {
            screen.loading = false
            val component = BillingController(screen.activity, screen.coordinator, null)
            screen.model = component
            component.showState(4)
            val client = ApiClient(TaggedTask(this, 4))
            val packageName = screen.activity.packageName
            val request = Crosshair.PackageNameRequest(packageName)
            client.service.requestByPackageName(request).enqueue(client)
            return
        }
        // A non-empty list is handed to the screen's handler as a task, and then the same
        // package-name request is sent with a callback that also carries the list.
        screen.handler.post(PostListTask(0, this, list))
        val client = ApiClient(TaggedTask(6, this, list))
        val packageName = screen.activity.packageName
        val request = Crosshair.PackageNameRequest(packageName)
        client.service.requestByPackageName(request).enqueue(client)
    }

    /**
     * The string becomes the source of a stream that subscribes on the background scheduler, runs
     * the action on each item through PeekStream and is retried up to 50 times on error.
     */
    override fun apply(o: Any?): Any? {
        val s = o as String
        val source = TaggedSource(7, this, s)
        val bufferSize = Streams.bufferSize
        val created = CreateStream(source, 0)
        val scheduler = Schedulers.background
        Checks.requireNonNull(scheduler, "scheduler is null")
        val subscribed = SubscribeOnStream(created, scheduler, false)
        val action = TaggedAction(6)
        val emptyAction = Checks.emptyAction
        val peeked = PeekStream(subscribed, emptyAction, action)
        val settings = (payload as Holder).value as RequestSettings
        val defaults = RequestSettings.DEFAULT
        val times = 50L
        if (times < 0L) {
            throw IllegalArgumentException("times >= 0 required but it was 50")
        }
        return RetryStream(peeked, times)
    }

    companion object {
        /**
         * Converts Long arguments to Double where the function declares a number parameter
         * at that position; the last declared argument covers any extra ones.
         */
        @JvmStatic
        fun convertArgs(function: EvaluableFunction, list: ArrayList<Any?>): ArrayList<Any?> {
            val declaredArgs = function.declaredArgs
            // Each value keeps its position, and only Long values can change. For example, a
            // function declaring (NUMBER, NUMBER) called with [2L, 3.5] gets [2.0, 3.5]. With a
            // single declared NUMBER, [1L, 2L, 3L] becomes [1.0, 2.0, 3.0] because extra arguments
            // reuse the last declared type.
            return list.mapIndexedTo(ArrayList(list.size)) { index, value ->
                val argType = declaredArgs[minOf(index, declaredArgs.lastIndex)].type
                val isLong = value is Long
                val valueType = when {
                    isLong -> EvaluableType.INTEGER
                    value is Double -> EvaluableType.NUMBER
                    value is Boolean -> EvaluableType.BOOLEAN
                    value is String -> EvaluableType.STRING
                    value is DateTimeValue -> EvaluableType.DATETIME
                    value is ColorValue -> EvaluableType.COLOR
                    value is UrlValue -> EvaluableType.URL
                    value is JSONObject -> EvaluableType.DICT
                    value is JSONArray -> EvaluableType.ARRAY
                    // Every value must map to a known type even when no conversion is needed, so
                    // null or an unsupported class stops the whole call.
                    value == null -> throw EvaluableException(null, "Unable to find type for null")
                    else -> throw EvaluableException(null, "Unable to find type for " + value.javaClass.name)
                }
                // An INTEGER argument is widened to Double only when the declared parameter is
                // NUMBER, and any other mismatch is left for later type checks to report.
                if (argType != valueType && isLong) {
                    when (argType) {
                        EvaluableType.NUMBER -> (value as Number).toLong().toDouble()
                        else -> value
                    }
                } else {
                    value
                }
            }
        }

        @JvmStatic
        fun compare(operator: ComparisonOperator, left: Comparable<Any>, right: Comparable<Any>): Boolean? {
            var result = false
            // Each branch tests one operator against compareTo. For example, Less with left 3 and
            // right 5 gives true, and GreaterOrEqual with equal values gives true.
            if (operator is Less) {
                if (left.compareTo(right) < 0) {
                    result = true
                }
            } else if (operator is LessOrEqual) {
                if (left.compareTo(right) <= 0) {
                    result = true
                }
            } else if (operator is GreaterOrEqual) {
                if (left.compareTo(right) >= 0) {
                    result = true
                }
            } else {
                // Any operator other than the four comparisons is rejected with an exception, not
                // treated as false.
                if (operator !is Greater) {
                    throw UnmatchedCaseException(3)
                }
                if (left.compareTo(right) > 0) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun createAccessibilityCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            heading: Boolean,
            selected: Boolean,
            columnSpan: Int,
        ): TaggedHolder {
            // The caller's columnSpan is the last parameter here but is passed fourth to obtain,
            // before heading and selected, and the result is wrapped under kind 17.
            return TaggedHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected),
                17,
            )
        }
    }
}
