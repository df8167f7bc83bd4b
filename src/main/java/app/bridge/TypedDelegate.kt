/*
 * Bundles many unrelated callback, factory and wrapper interfaces into one class. The integer kind
 * chosen at construction and a single delegate object decide which behaviour applies, and each
 * interface method casts the delegate to the type it needs. Calling a method whose expected type
 * does not match the delegate the constructor stored fails with a ClassCastException. The larger
 * paths are loading animation compositions from network streams, with the bytes cached to a temp
 * file that is renamed once parsing succeeds, and a small object pool whose get and return calls
 * lock the same shared deque.
 */
package app.bridge

import accessibility.ViewCommand
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import z3.activity.MainActivity
import z3.ui.carouselview.ui.manager.CarouselLayoutManager
import app.billing.SubscriptionResultListener as SubscriptionListener
import cache.CacheKeyUpdater
import com.bumptech.glide.load.data.DataFetcher
import compat.ContentInfoWrapper
import composition.CompositionFactory
import composition.LoadResult
import config.MapBuilder
import okhttp3.ConnectionPool as ConnectionPoolImpl
import crosshair.CrosshairListBinder
import crosshair.CrosshairScreen
import app.ui.SharedHelper
import diagnostics.Severity
import effects.PageEffect
import futures.FutureCompleter
import holder.ValueHolder
import okhttp3.ResponseBody
import inject.Provider
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Collections
import java.util.Optional
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import layout.LayoutManagerListener
import loader.AssetFetcherFactory
import loader.DefaultUriLoader
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import loader.PayloadHolder
import loader.ResourceModelLoader
import loader.UriFetcherFactory
import loader.UriModelLoader
import loading.LoadCallback
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import pager.PagerAccessibilityHelper
import play.ValueSource
import pool.PooledObject
import provider.ContentQueryWrapper
import requests.RequestHandler
import requests.RequestResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import rest.ResponseFuture
import settings.Settings
import settings.SettingsTransform
import com.airbnb.lottie.network.FileExtension
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import network.NetworkCache
import model.SubscriptionResponse as SubscriptionResult
import tabs.Tab
import tabs.TabSelectedListener
import tabs.TabTitlesLayout
import tabsadapter.TabItem
import tabsadapter.TabsAdapter
import java.util.concurrent.ThreadFactory as WorkerThreadFactory
import time.TimeProvider
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import transforms.SettingsV3Transform
import typing.TypeValidator

// Multi-purpose delegate: [kind] selects the behaviour, [delegate] holds the wrapped object.
class TypedDelegate : Provider, ModelLoaderFactory, AssetFetcherFactory, UriFetcherFactory, CacheKeyUpdater,
    ContentInfoWrapper, TypeValidator, ViewCommand, LoadCallback, PageTransformer, RequestHandler, ValueSource,
    Callback<Any?>, Converter<ResponseBody, Any?>, SubscriptionListener, ContentQueryWrapper, TabSelectedListener, LayoutManagerListener {
    /**
     * Chooses the branch in createLoader and toString, and decides which default delegate the
     * kind-only constructor creates; it is fixed once set.
     */
    @JvmField
    val kind: Int

    /**
     * The wrapped object. Its runtime type must match the cast in whichever method is called.
     */
    @JvmField
    val delegate: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        delegate = value
    }

    /**
     * Only the cache is kept, as kind 0; the time provider argument is not stored. fromInputStream
     * reads this cache.
     */
    constructor(cache: NetworkCache, timeProvider: TimeProvider) {
        kind = 0
        delegate = cache
    }

    /**
     * Builds a default delegate for the given kind. Kind 2 gets the pool deque used by obtain and
     * releaseAll, 12 an 8-byte buffer for updateDigest, and 18 Uri.EMPTY for defaultValue; any
     * other kind gets an empty HashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            2 -> ArrayDeque<PooledObject?>()
            11 -> ConnectionPoolImpl()
            // Eight bytes hold exactly one Long, which is what updateDigest writes.
            12 -> ByteBuffer.allocate(8)
            18 -> Uri.EMPTY
            else -> {
                val map = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                map
            }
        }
    }

    constructor(threadFactory: WorkerThreadFactory) {
        kind = 13
        // No core threads, no practical thread limit, and idle threads end after 60 seconds. The
        // SynchronousQueue hands each task straight to a thread, so a new thread starts whenever
        // none is idle.
        delegate = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(),
            threadFactory)
    }

    constructor(context: Context, uri: Uri) {
        kind = 15
        // Android returns null here when no provider matches the uri, which is why close and
        // queryFont accept a null client.
        delegate = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(info: ContentInfo) {
        kind = 16
        delegate = info
    }

    constructor(group: ViewGroup) {
        kind = 10
        // Stores the group's overlay, not the group itself.
        delegate = group.overlay
    }

    constructor(builder: MapBuilder) {
        kind = 26
        // The entries must be a HashMap or the cast throws. They are copied first so later changes
        // to the builder do not show through, and writes to the wrapped map throw
        // UnsupportedOperationException.
        delegate = Collections.unmodifiableMap(HashMap(builder.entries as HashMap<Any?, Any?>))
    }

    @Throws(JSONException::class)
    fun parseSettings(settings: JSONObject): Settings? {
        val transform: SettingsTransform
        // getInt throws JSONException when the key is missing or not an integer.
        val version: Int = settings.getInt("settings_version")
        // Only version 3 gets the V3 transform. Any other value, for example 2, logs an error and
        // falls back to SharedHelper.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.",
                null
            )
            transform = SharedHelper(8)
        } else {
            transform = SettingsV3Transform(8)
        }
        // The delegate must be a TimeProvider for this cast to succeed.
        return transform.parse(delegate as TimeProvider, settings)
    }

    override fun attachLayoutManager(manager: CarouselLayoutManager?) {}

    override fun clip2(): ClipData? {
        return (delegate as ContentInfo).clip
    }

    /**
     * A null client means nothing was acquired, so there is nothing to release.
     */
    override fun close() {
        val client = delegate as ContentProviderClient?
        client?.release()
    }

    override fun convert(o: ResponseBody): Any? {
        val body = o as ResponseBody
        // The delegate converter does the work; a null result becomes an empty Optional instead of
        // null.
        return Optional.ofNullable((delegate as Converter<ResponseBody, Any?>).convert(body))
    }

    override fun createAssetFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return StreamAssetPathFetcher(manager, path)
    }

    override fun createLoader(factory: MultiModelLoaderFactory): ModelLoader {
        // Kind 6 loads through an AssetManager delegate and kind 7 through Resources with the
        // default uri loader as fallback. Every other kind returns a uri loader that uses this
        // object as its fetcher factory.
        return when (kind) {
            6 -> {
                val assets = delegate as AssetManager
                ResourceModelLoader(0, assets, this)
            }
            7 -> {
                val fallback = DefaultUriLoader.INSTANCE
                val resources = delegate as Resources
                ResourceModelLoader(resources, fallback)
            }
            else -> UriModelLoader(this)
        }
    }

    override fun createUriFetcher(uri: Uri): DataFetcher<*> {
        // The delegate must be a ContentResolver.
        return FileDescriptorLocalUriFetcher(delegate as ContentResolver, uri)
    }

    override fun delegate(): ContentInfo? {
        return delegate as ContentInfo
    }

    override fun defaultValue(): Any {
        // With the kind-18 constructor this is Uri.EMPTY. isValid below accepts any Uri value.
        return delegate as Uri
    }

    override fun isValid(value: Any): Boolean {
        return value is Uri
    }

    override fun name(): Any? {
        return (delegate as PayloadHolder).payload
    }

    override fun flags2(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun get(): Any? {
        return delegate
    }

    // Loads a composition from the stream; the content type or the url's extension picks the format.
    @Throws(IOException::class)
    fun fromInputStream(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): LoadResult {
        // A missing content type is treated as JSON.
        val type = contentType ?: "application/json"
        val cache = delegate as NetworkCache
        val extension: FileExtension
        val result: LoadResult
        // Zip content types or a path ending in ".lottie" select ZIP. Otherwise gzip types or
        // ".tgs" select GZIP, and anything else is JSON. Splitting on '?' drops the query, so
        // "a.lottie?v=1" with type "application/json" still takes the ZIP branch.
        if (!type.contains("application/zip") && !type.contains("application/x-zip")
            && !type.contains("application/x-zip-compressed") && !url.split("?")[0].endsWith(".lottie")
        ) {
            if (!type.contains("application/gzip") && !type.contains("application/x-gzip")
                && !url.split("?")[0].endsWith(".tgs")
            ) {
                Logger.trace()
                extension = FileExtension.JSON
                // With a cache key, the stream is first written to a temp cache file and parsed
                // from that file, so the bytes are kept. Without one, the stream is parsed
                // directly and no cache key is passed on.
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    result = CompositionFactory.fromJsonInputStream(FileInputStream(file.absolutePath), url)
                } else {
                    result = CompositionFactory.fromJsonInputStream(stream, null)
                }
            } else {
                Logger.trace()
                extension = FileExtension.GZIP
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    // The cached file holds the compressed bytes, so it is unzipped while being
                    // read back.
                    result = CompositionFactory.fromJsonInputStream(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = CompositionFactory.fromJsonInputStream(GZIPInputStream(stream), null)
                }
            }
        } else {
            Logger.trace()
            extension = FileExtension.ZIP
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                result = CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = CompositionFactory.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // Only a successful parse with a cache key promotes the temp file: removing ".temp" from
        // its path turns it into the final cache entry. A failed parse leaves the temp file as it
        // is.
        if (cacheKey != null && result.value != null) {
            val fileName = NetworkCache.filenameForUrl(url, extension, true)
            val file = File(cache.parentDir(), fileName)
            val newPath = file.absolutePath.replace(".temp", "")
            val newFile = File(newPath)
            val renamed = file.renameTo(newFile)
            newFile.toString()
            Logger.trace()
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                Logger.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + newFile.absolutePath + "."
                )
            }
        }
        return result
    }

    fun obtain(): PooledObject {
        val pool = delegate as ArrayDeque<PooledObject?>
        val item: PooledObject?
        synchronized(pool) {
            item = pool.poll()
        }
        // An empty pool is not an error; a fresh object is created instead.
        if (item == null) {
            return PooledObject()
        }
        return item
    }

    override fun requestFontSync(s: String?, list: ArrayList<*>?): RequestResult? {
        return (delegate as RequestHandler).requestFontSync(s, list)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // A successful HTTP call completes the future with the whole response, and onFailure below
        // completes it exceptionally with the thrown error.
        FutureCompleter.complete(delegate as ResponseFuture, response)
    }

    override fun onFailure(call: Call<Any?>, e: Throwable) {
        FutureCompleter.completeExceptionally(delegate as ResponseFuture, e)
    }

    override fun onLoadFailed() {
        // The holder's value must be a CrosshairScreen. The failure is logged and the error view
        // is made visible (0 is View.VISIBLE).
        val holder = delegate as ValueHolder
        (holder.value as CrosshairScreen).logger.log(4, "Failed to load crosshair")
        (holder.value as CrosshairScreen).errorView.setVisibility(0)
    }

    override fun onSubscriptionResult(result: SubscriptionResult) {
        // A result with an expiry time of 0 is ignored entirely.
        if (result.expiryTimeMillis != 0L) {
            val state = MainActivity.DEFAULT_TAB
            val activity = delegate as MainActivity
            activity.prefs.setPro(result.isActive())
            activity.prefs.setPro(result.isActive())
            // The label shows "PRO" only while the subscription is active and is blanked
            // otherwise.
            activity.proLabel.text = if (result.isActive()) "PRO" else ""
            val pagerHelper = activity.pagerHelper
            if (pagerHelper != null) {
                // The pager helper is optional and gets the subscribed state read back from prefs.
                pagerHelper.update(activity.prefs.isSubscribed())
            }
        }
    }

    override fun p0(): Int {
        return (delegate as ContentInfo).source
    }

    override fun perform(view: View): Boolean {
        // The target page is one past the current item of the view passed in, so page 2 goes to
        // page 3. The move is applied to the helper's pager with smooth scrolling.
        val item = (view as ViewPager2).currentItem + 1
        val viewPager = (delegate as PagerAccessibilityHelper).viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(item, true)
        }
        // Reports the command as handled even when user input is disabled and nothing moved.
        return true
    }

    override fun queryFont(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // Returns null at once when no provider client was acquired.
        val client = delegate as ContentProviderClient? ?: return null
        try {
            // The selection is fixed to "query = ?", so selectionArgs should supply one value.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    fun releaseAll(item: PooledObject?) {
        val pool = delegate as ArrayDeque<PooledObject?>
        synchronized(pool) {
            // The pool keeps at most 10 objects; returns beyond that are dropped for the garbage
            // collector.
            if (pool.size < 10) {
                pool.offer(item)
            }
        }
    }

    override fun requestFont(s: String?, list: ArrayList<*>?): RequestResult? {
        return (delegate as RequestHandler).requestFont(s, list)
    }

    override fun runTasks(list: List<*>) {
        val screen = (delegate as ValueHolder).value as CrosshairScreen
        // Binds the received list into the screen's list container.
        CrosshairListBinder(screen, list, screen.listContainer).bind()
    }

    override fun selectTab(tab: Tab) {
        // Tab clicks are ignored until the layout has a host. Otherwise the host's pager moves to
        // the tab's position.
        val host = (delegate as TabTitlesLayout).host ?: return
        val position = tab.position
        ((host as ValueHolder).value as TabsAdapter).pager.setCurrentItem(position)
    }

    override fun reselectTab(tab: Tab) {
        val layout = delegate as TabTitlesLayout
        if (layout.host != null) {
            val position = tab.position
            val items = layout.tabItems
            // Nothing happens if the layout has no items, or if the item at the tab's position is
            // missing or has no title click action.
            if (items != null) {
                val item = items[position] as TabItem?
                val action = if (item == null) null else item.model.titleClickAction
                if (action != null) {
                    val eventManager = ((layout.host as ValueHolder).value as TabsAdapter).eventManager
                    if (action.extra != null) {
                        val level = Severity.minimum
                    }
                    val context = eventManager.bindingContext
                    val divView = context.divView
                    val actionHandler = divView?.actionHandler
                    val resolver = context.resolver
                    // The action is sent through the adapter's action binder as a "click" event,
                    // using the binding context's view and resolver.
                    eventManager.actionBinder.handleAction(divView, resolver, action, "click", actionHandler)
                }
            }
        }
    }

    override fun source2(): Int {
        return (delegate as ContentInfo).source
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 16 has a custom form, showing the wrapped ContentInfo.
            16 -> "ContentInfoCompat{${delegate as ContentInfo}}"
            else -> super.toString()
        }
    }

    override fun transformPage(view: View, position: Float) {
        (delegate as PageEffect).transformPage(view, position)
    }

    override fun updateDigest(bs: ByteArray, value: Any, digest: MessageDigest) {
        val number = value as Long
        // The digest gets the given bytes first and then the number, so both feed one hash.
        digest.update(bs)
        val buffer = delegate as ByteBuffer
        // The 8-byte buffer is shared by every call, so each write and read is done under its
        // lock.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // ByteBuffer writes big-endian by default, so the value 1L adds seven zero bytes
            // followed by 0x01.
            digest.update(buffer.putLong(number).array())
        }
    }
}
