/*
 * Bundles many unrelated callbacks into one class whose integer type, fixed at construction, picks
 * what apply, get and create return. bind copies a CustomCrosshair into positional SQLite
 * statement parameters, and encode writes an animated GIF's raw bytes to a file.
 * setIndicatorBounds interpolates between tab rectangles from computeTabRect. The companion also
 * builds ImmutableBytes from hex, from UTF-8 text or from a copied array, and builds a retry
 * policy with a one-hour expiry.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.work.m_2
import anim.AnimationMath
import billing.BillingController
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapStore
import bounds.Bounds
import bytes.ImmutableBytes
import kotlin.text.Charsets as Encodings
import checks.OverlayChecker
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier as l_2
import com.google.android.gms.internal.ads.c_2
import com.google.android.material.tabs.TabLayout
import common.Config
import common.PoolEntry
import com.bumptech.glide.load.engine.Resource as ResourceRef
import androidx.sqlite.SQLiteStatement as StatementBinder
import digest.DigestWrapper
import encoding.EncodeOptions
import encoding.FileEncoder
import errors.ErrorReport
import executors.ExecutorHolder
import com.bumptech.glide.util.pool.FactoryPools.Factory as ObjectFactory
import functions.ErrorConsumer
import gif.AnimatedGifDrawable
import gif.GifFrameSource
import hex.HexUtil
import time.TimeProvider as Holder
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks as ImageEncoder
import z3.room.model.CustomCrosshair
import mapping.Mapper
import mapping.ValueSupplier
import measure.Units
import mode.Mode
import org.json.JSONException
import org.json.JSONObject
import plugins.ErrorHooks
import registry.Registry
import resolver.TemplateResolver
import settings.Settings as RetryPolicy
import settings.SettingsTransform as RetryPolicyFactory
import sorting.LongArrayComparator
import source.DataSource
import spans.Placeholder
import com.bumptech.glide.util.ByteBufferUtil as GifWriter
import template.Template
import widget.ContentAwareView
import com.google.android.material.shape.ShapePath as PathBuilder
import shape.EdgeVariant
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executors

// The type value selects which behaviour the shared interface methods use
open class SharedHelper(@JvmField val type: Int) : ErrorConsumer<Any?>, Mapper<Any?, Any?>, ValueSupplier<Any?>,
    RetryPolicyFactory, ImageEncoder, FileEncoder<Any?>, DataSource<Any?>, ObjectFactory<Any?>,
    Lifecycle, l_2<Any?>, TemplateResolver {

    /**
     * The billing controller is not kept; type 21 makes get() return the instance from
     * Registry.getInstance() after OverlayChecker has checked it.
     */
    constructor(controller: BillingController) : this(21)

    /**
     * Both arguments are discarded; type 9 matches no specific branch, so apply sorts lists, get
     * returns a new executor holder and create returns an ArrayList.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(9)

    // Binds every column of the crosshair; index 55 repeats the name
    open fun bind(statement: StatementBinder, item: Any?) {
        // Throws ClassCastException for anything that is not a CustomCrosshair. Indices are
        // 1-based, and each nullable string binds SQL NULL instead of text so the column keeps its
        // null.
        val crosshair = item as CustomCrosshair
        val name = crosshair.name
        if (name == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, name)
        }
        val bg = crosshair.bg
        if (bg == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, bg)
        }
        val bitmap = crosshair.bitmap
        if (bitmap == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, bitmap)
        }
        statement.bindLong(4, crosshair.height.toLong())
        statement.bindLong(5, crosshair.width.toLong())
        // Booleans are stored as 1 or 0 because SQLite has no boolean column type.
        statement.bindLong(6, if (crosshair.innerLinesEnabled) 1L else 0L)
        statement.bindLong(7, if (crosshair.innerLineTopEnabled) 1L else 0L)
        statement.bindLong(8, if (crosshair.innerLineBottomEnabled) 1L else 0L)
        statement.bindLong(9, if (crosshair.innerLineLeftEnabled) 1L else 0L)
        statement.bindLong(10, if (crosshair.innerLineRightEnabled) 1L else 0L)
        statement.bindLong(11, crosshair.innerLineLength.toLong())
        statement.bindLong(12, crosshair.innerLineThickness.toLong())
        statement.bindLong(13, crosshair.innerLineGap.toLong())
        statement.bindLong(14, crosshair.innerLineOpacity.toLong())
        statement.bindLong(15, crosshair.innerLineColor.toLong())
        statement.bindLong(16, if (crosshair.innerLineOutlineEnabled) 1L else 0L)
        val innerLineOutlineType = crosshair.innerLineOutlineType
        if (innerLineOutlineType == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, innerLineOutlineType)
        }
        statement.bindDouble(18, crosshair.innerLineOutlineWidth.toDouble())
        statement.bindLong(19, crosshair.innerLineOutlineGapWidth.toLong())
        statement.bindLong(20, crosshair.innerLineOutlineOpacity.toLong())
        statement.bindLong(21, crosshair.innerLineOutlineColor.toLong())
        statement.bindLong(22, if (crosshair.dotEnabled) 1L else 0L)
        val dotType = crosshair.dotType
        if (dotType == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, dotType)
        }
        statement.bindLong(24, crosshair.dotSize.toLong())
        statement.bindLong(25, crosshair.dotLineWidth.toLong())
        statement.bindLong(26, crosshair.dotOpacity.toLong())
        statement.bindLong(27, crosshair.dotColor.toLong())
        statement.bindLong(28, if (crosshair.ringEnabled) 1L else 0L)
        val ringType = crosshair.ringType
        if (ringType == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, ringType)
        }
        statement.bindLong(30, crosshair.ringRadius.toLong())
        statement.bindDouble(31, crosshair.ringThickness.toDouble())
        statement.bindLong(32, crosshair.ringOpacity.toLong())
        statement.bindLong(33, crosshair.ringColor.toLong())
        statement.bindLong(34, if (crosshair.outerLinesEnabled) 1L else 0L)
        statement.bindLong(35, if (crosshair.outerLineTopEnabled) 1L else 0L)
        statement.bindLong(36, if (crosshair.outerLineBottomEnabled) 1L else 0L)
        statement.bindLong(37, if (crosshair.outerLineLeftEnabled) 1L else 0L)
        statement.bindLong(38, if (crosshair.outerLineRightEnabled) 1L else 0L)
        statement.bindLong(39, crosshair.outerLinesLength.toLong())
        statement.bindLong(40, crosshair.outerLineThickness.toLong())
        statement.bindLong(41, crosshair.outerLineGap.toLong())
        statement.bindDouble(42, crosshair.outerLineRotation.toDouble())
        statement.bindLong(43, crosshair.outerLineOpacity.toLong())
        statement.bindLong(44, if (crosshair.isOuterLinesRotationAniEnabled) 1L else 0L)
        val outerLinesRotationAniDirection = crosshair.outerLinesRotationAniDirection
        if (outerLinesRotationAniDirection == null) {
            statement.bindNull(45)
        } else {
            statement.bindText(45, outerLinesRotationAniDirection)
        }
        statement.bindDouble(46, crosshair.outerLinesRotationAniValue.toDouble())
        statement.bindLong(47, crosshair.outerLinesRotationAniSpeed.toLong())
        statement.bindLong(48, crosshair.outerLineColor.toLong())
        statement.bindLong(49, if (crosshair.outerLineOutlineEnabled) 1L else 0L)
        val outerLineOutlineType = crosshair.outerLineOutlineType
        if (outerLineOutlineType == null) {
            statement.bindNull(50)
        } else {
            statement.bindText(50, outerLineOutlineType)
        }
        statement.bindDouble(51, crosshair.outerLineOutlineWidth.toDouble())
        statement.bindLong(52, crosshair.outerLineOutlineGapWidth.toLong())
        statement.bindLong(53, crosshair.outerLineOutlineOpacity.toLong())
        statement.bindLong(54, crosshair.outerLineOutlineColor.toLong())
        // The name is read again for the last placeholder, so positions 1 and 55 always carry the
        // same value, both NULL when the name is null.
        val name1 = crosshair.name
        if (name1 == null) {
            statement.bindNull(55)
            return
        }
        statement.bindText(55, name1)
    }

    override fun accept(it: Any?) {
        // A null throwable still produces a report: the message is null and a new
        // NullPointerException is passed as the throwable, so ErrorHooks never receives a null
        // one.
        val e = it as Throwable?
        ErrorHooks.onError(ErrorReport(e?.message, e ?: NullPointerException()))
    }

    override fun apply(t: Any?): Any? {
        when (type) {
            6 -> return (t as InetAddress).hostAddress
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = t as MutableList<Any?>
                // Sorts the caller's list in place with LongArrayComparator(5) and returns
                // whichever element sorts first; an empty list throws IndexOutOfBoundsException
                // and a first element that is not a LongArray throws ClassCastException.
                Collections.sort(list, LongArrayComparator(5))
                val mode = Mode.DEFAULT
                Objects.toString(list)
                return list[0] as LongArray
            }
        }
    }

    override fun addListener(listener: LifecycleListener) {
        // Listeners are started immediately and never stored, so removeListener has nothing to
        // undo and no stop callback is ever sent.
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    override fun parse(holder: Holder, json: JSONObject): RetryPolicy {
        // Neither the JSON nor the holder shapes the result, since createRetryPolicy builds it
        // from the clock and fixed values.
        return createRetryPolicy(holder)
    }

    @Throws(JSONException::class)
    override fun resolve(keyword: String, it: JSONObject): Template? {
        return c_2.f(this, keyword, it)
    }

    override fun get(key: String): Template? {
        return null
    }

    override fun get(): Any? {
        // Type 21 returns the registry after OverlayChecker.check; every other type gets a fresh
        // single-thread executor wrapped in ExecutorHolder, so each call creates a new executor.
        when (type) {
            21 -> {
                val registry = Registry.getInstance()
                OverlayChecker.check(registry)
                return registry
            }
            else -> return ExecutorHolder(Executors.newSingleThreadExecutor(), 0)
        }
    }

    override fun create(): Any {
        // Acts as a pool factory: type 2 yields a PoolEntry, type 5 a SHA-256 digest wrapper, and
        // any other type an empty ArrayList.
        when (type) {
            2 -> return PoolEntry()
            5 -> try {
                return DigestWrapper(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                // Every Java platform is required to provide SHA-256, so this branch is not
                // expected to run; the exception is rethrown unchecked because create declares no
                // checked exceptions.
                throw RuntimeException(e)
            }
            else -> return ArrayList<Any?>()
        }
    }

    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        // A resource that does not hold an AnimatedGifDrawable fails here with ClassCastException,
        // outside the try block.
        val drawable = (data as ResourceRef<*>).get() as AnimatedGifDrawable
        try {
            // asReadOnlyBuffer gives an independent position and limit, so writing the file does
            // not move the decoder's own buffer.
            GifWriter.toFile((drawable.state.frameLoader as GifFrameSource).decoder.data.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            // Write failures return false instead of throwing; the warning is logged only if the
            // GifEncoder tag is enabled at WARN level.
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    override fun onObtainBounds() {
    }

    override fun getEncodeStrategy(options: EncodeOptions): Int = 1

    open fun isEdgeVariant(): Boolean {
        // True only for subclasses that also implement EdgeVariant; a plain SharedHelper returns
        // false.
        return this is EdgeVariant
    }

    override fun onDecodeComplete(pool: BitmapStore, bitmap: Bitmap) {
    }

    open fun appendEdge(length: Float, center: Float, interpolation: Float, path: PathBuilder) {
        // Draws a straight edge to (length, 0); center and interpolation are ignored here.
        path.lineTo(length, 0.0f)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSigningSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed; the signatures array
        // from PackageInfo can be null.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    open fun isPlaceholderText(it: CharSequence): Boolean = it is Placeholder

    open fun setIndicatorBounds(layout: TabLayout, view: View?, matrixRef: View?, tokenRef: Float, intPairRef: Drawable) {
        // Both rectangles come from computeTabRect, so a null view contributes an empty rectangle
        // at the origin. AnimationMath.lerp blends the left and right edges by tokenRef, while top
        // and bottom keep the drawable's current values, so only the horizontal extent moves.
        val targetView = computeTabRect(layout, view)
        val nextView = computeTabRect(layout, matrixRef)
        intPairRef.setBounds(
            AnimationMath.lerp(
                tokenRef,
                targetView.left.toInt(),
                nextView.left.toInt()
            ),
            intPairRef.bounds.top,
            AnimationMath.lerp(tokenRef, targetView.right.toInt(), nextView.right.toInt()),
            intPairRef.bounds.bottom
        )
    }

    companion object {
        private const val TAG = "GifEncoder"

        @JvmStatic
        fun computeTabRect(layout: TabLayout, tabView: View?): RectF {
            // A missing tab gives a zero-size rectangle at the origin rather than failing.
            if (tabView == null) {
                return RectF()
            }
            // Full-width indicators, and views that cannot report their content size, span the
            // whole tab view.
            if (!layout.isTabIndicatorFullWidth && tabView is ContentAwareView) {
                val contentWidth = tabView.contentWidth
                val contentHeight = tabView.contentHeight
                // The indicator is at least 24dp wide
                val minWidth = Units.dpToPx(24, tabView.context).toInt()
                // Example: a tab from left 100 to right 300 with content width 30 and a minimum
                // that converts to 48 px gives width 48, centerX 200 and halfWidth 24, so the rect
                // runs from 176 to 224. Integer division drops half-pixels for odd sizes.
                val indicatorWidth = if (contentWidth < minWidth) minWidth else contentWidth
                val left = tabView.left
                val centerX = (tabView.right + left) / 2
                val top = tabView.top
                val centerY = (tabView.bottom + top) / 2
                val halfWidth = indicatorWidth / 2
                // The rect is centered vertically on the tab using the content height, not the tab
                // height.
                val contentTop = centerY - contentHeight / 2
                val contentBottom = contentHeight / 2 + centerY
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    contentTop.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    contentBottom.toFloat()
                )
            }
            return RectF(
                tabView.left.toFloat(),
                tabView.top.toFloat(),
                tabView.right.toFloat(),
                tabView.bottom.toFloat()
            )
        }

        @JvmStatic
        fun decodeHex(it: String): ImmutableBytes {
            // Two hex digits make one byte, so an odd length throws IllegalArgumentException; an
            // empty string yields an empty result.
            require(it.length % 2 == 0) { "Unexpected hex string: $it" }

            val result = ByteArray(it.length / 2)
            for (i in result.indices) {
                // The first digit of each pair is the high nibble: if the digits decode to 10 and
                // 1, 10 shl 4 is 160, plus 1 gives 161, which toByte stores as -95.
                val d1 = HexUtil.decodeHexDigit(it[i * 2]) shl 4
                val d2 = HexUtil.decodeHexDigit(it[i * 2 + 1])
                result[i] = (d2 + d1).toByte()
            }
            return ImmutableBytes(result)
        }

        @JvmStatic
        fun createRetryPolicy(holder: Holder): RetryPolicy {
            val sessionConfig = m_2(8)
            val config = Config(true, false, false)
            // The policy expires one hour (3,600,000 ms) after the moment it is created; the
            // holder argument is not used.
            val expiresAt = System.currentTimeMillis() + 3_600_000
            return RetryPolicy(expiresAt, sessionConfig, config, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun utf8ToByteString(it: String): ImmutableBytes {
            // The source string is stored in utf8 on the result along with its encoded bytes.
            return ImmutableBytes(it.toByteArray(Encodings.UTF_8)).apply { utf8 = it }
        }

        @JvmStatic
        fun wrapBytesCopy(it: ByteArray): ImmutableBytes {
            val length = it.size
            // With offset 0 and count equal to the size, the check covers the whole array; the
            // copy keeps later writes to the caller's array from reaching the result.
            Bounds.checkOffsetAndCount(it.size, 0, length)
            return ImmutableBytes(it.copyOfRange(0, length))
        }
    }
}
