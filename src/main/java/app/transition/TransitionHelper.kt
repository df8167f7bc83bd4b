/*
 * Combines four roles in one abstract base. It is a decoder whose descriptor-indexed reads forward
 * to untyped reads that throw unless a subclass overrides them, a set of no-op view and state
 * callbacks, a visitor that routes q0_2 payloads to typed visit overloads, and a companion of
 * shared utilities. Decoding starts at F, which hands this object to a deserializer that then
 * calls back into the read methods. Payload handling starts at dispatchDiv, and each visit
 * overload falls through to decodeValue unless overridden. The companion keeps a transition-alpha
 * flag and a reflected field in process-wide mutable fields, so one failure changes behavior for
 * every instance.
 */
package app.transition

import A3.u0_2
import B7.g_2
import D7.g0_2
import I1.B_2
import T7.A_2
import T7.D_2
import T7.q_2
import T7.t_2
import T7.u_2
import androidx.core.graphics.PathParser
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.TransactionTooLargeException
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.activity.result.ActivityResult
import app.remote.h
import h5.l_2
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.net.Socket
import java.util.Locale
import java.util.regex.Matcher
import o5.o_2
import s6.B4_2
import s6.Z_2
import s6.a0_2
import s6.b0_2
import s6.c0_2
import s6.d0_2
import s6.e0_2
import s6.f0_2
import s6.h0_2
import s6.i0_2
import s6.j0_2
import s6.k0_2
import s6.l0_2
import s6.m0_2
import s6.n0_2
import s6.o0_2
import s6.o9
import s6.p0_2
import s6.q0_2
import s6.x4_2
import s6.y4_2
import s6.yk
import s6.zk
import app.renlador.F_2
import app.crosshair.view.OutlineType
import com.google.android.material.resources.MaterialAttributes

/**
 * Subclasses must supply the abstract outline callbacks. Every other member has a default, and
 * each untyped read left un-overridden ends in throwUntypedUnsupported.
 */
abstract class TransitionHelper : C7.c_2, C7.a_2, o_2, y8.b_2 {
    open fun onViewIndexChanged(view: View?, i: Int) {}
    /**
     * Ignores the descriptor, the index and the previous value obj, and decodes a fresh value from
     * this decoder through F.
     */
    override fun <T> A(descriptor: g_2, i: Int, deserializer: z7.a_2<T>, obj: T?): T {
        return F(deserializer)
    }

    open fun onLevelChanged(i: Int) {}
    /**
     * Returns null without decoding only when the descriptor's c() is false and v() is false.
     * Because v() here returns true, the base class always decodes unless a subclass overrides v.
     */
    override fun <T : Any> B(descriptor: g_2, i: Int, deserializer: z7.a_2<T?>, obj: T?): T? {
        return if (!deserializer.descriptor
                .c() && !v()
        ) null else F(deserializer)
    }

    /**
     * Hands this decoder to the deserializer, which pulls its values back through the read methods
     * below.
     */
    override fun <T> F(deserializer: z7.a_2<T>): T {
        return deserializer.deserialize(this)
    }

    open fun onReset() {}

    // The outline callbacks a GapPanel drives; LineOutlineBinder forwards them to the preview.
    abstract fun indexOfColor(value: Int): Int

    abstract fun colorAt(value: Int): Int

    abstract fun positionOf(value: Int): Int

    abstract fun setBooleanValueE(value: Boolean)

    abstract fun setIntValueB(value: Int)

    abstract fun setFloatValueA(value: Float)

    abstract fun setFloatValueB(value: Float)

    abstract fun setColorValue(type: OutlineType)

    open fun onRangeChanged(i: Int, i2: Int) {}
    open fun getViewRange(view: View?): Int {
        return 0
    }

    open fun getFlags(): Int {
        return 0
    }

    open fun onViewTranslated(view: View?, f: Float, f2: Float) {}
    /**
     * Each descriptor-indexed read, here and below, discards the descriptor and index and forwards
     * to the matching untyped read, so y goes to n, f to t and k to p. A subclass therefore only
     * needs to override the untyped reads.
     */
    override fun y(descriptor: g_2, i: Int): Int {
        return n()
    }

    override fun r(descriptor: g0_2, i: Int): Byte {
        return E()
    }

    open fun onViewScrolled(view: View?, f: Int, f2: Int) {}
    override fun d(): Boolean {
        throwUntypedUnsupported()
    }

    override fun v(): Boolean {
        return true
    }

    override fun f(descriptor: g_2, i: Int): Long {
        return t()
    }

    override fun E(): Byte = throwUntypedUnsupported()

    open fun onStop() {}

    open fun isReady(): Boolean {
        return false
    }

    open fun isActive(): Boolean {
        return false
    }

    open fun onEndAnimation(f: Float) {}

    /**
     * Builds a nested decoder for the element descriptor at index. Because i returns this, nested
     * reads land on the same object and share its state.
     */
    override fun q(descriptor: g0_2, index: Int): C7.c_2 {
        return i(descriptor.h(index))
    }

    override fun h(descriptor: g_2, index: Int): Double {
        return I()
    }

    override fun z(descriptor: g0_2, i: Int): Short {
        return G()
    }

    override fun l(descriptor: g_2, index: Int): Boolean {
        return d()
    }

    override fun G(): Short = throwUntypedUnsupported()

    override fun p(): String {
        throwUntypedUnsupported()
    }

    override fun n(): Int = throwUntypedUnsupported()

    override fun t(): Long = throwUntypedUnsupported()

    open fun isEnabled(event: KeyEvent?): Boolean {
        return false
    }

    open fun isBusy(): Boolean {
        return false
    }

    open fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean = false

    open fun setEnabled(enabled: Boolean) {}

    open fun setVisible(visible: Boolean) {}

    open fun start() {}

    open fun stop() {}

    open fun setMode(mode: Int) {}

    open fun setExpanded(expanded: Boolean) {}

    open fun refresh() {}

    open fun setLabel(label: String) {}

    open fun setTitle(title: CharSequence) {}

    open fun isOpen(): Boolean = false

    open fun setChecked(checked: Boolean) {}

    open fun canCapture(view: View, i: Int): Boolean = false

    open fun getState(): Int = 0

    /**
     * There is no usable default here: unless a subclass overrides it, getContext throws
     * UnsupportedOperationException.
     */
    open fun getContext(): Context = throw UnsupportedOperationException()

    open fun invalidate() {}

    open fun setIndex(index: Int) {}

    open fun setActive(active: Boolean) {}

    open fun setOffset(offset: Float) {}

    open fun setListener(listener: A8.l_2) {}

    /**
     * Returns the view's current vertical translation and ignores i and sceneRoot.
     */
    override fun x(i: Int, view: View, sceneRoot: ViewGroup): Float {
        return view.translationY
    }

    override fun I(): Double {
        throwUntypedUnsupported()
    }

    override fun k(descriptor: g_2, index: Int): String {
        return p()
    }

    /**
     * Both i and c return this, so structure and inline decoding run on one object; a ends a
     * structure without any check.
     */
    override fun i(descriptor: g_2): C7.c_2 {
        return this
    }

    override fun c(descriptor: g_2): C7.a_2 {
        return this
    }

    override fun a(descriptor: g_2) {}
    override fun g(enumDescriptor: g_2): Int {
        throwUntypedUnsupported()
    }

    override fun H(): Float {
        throwUntypedUnsupported()
    }

    override fun j(descriptor: g0_2, i: Int): Float {
        return H()
    }

    override fun e(): Char {
        throwUntypedUnsupported()
    }

    override fun D(descriptor: g0_2, index: Int): Char {
        return e()
    }

    /**
     * Throws z7.f_2 with the runtime class in the message. It is typed as Nothing, so the default
     * reads that call it compile without a return value.
     */
    open fun throwUntypedUnsupported(): Nothing {
        throw z7.f_2(
            this::class
                .toString() + " can't retrieve untyped values"
        )
    }

    open fun createActionSetting(dispatcher: g.r_2?): l.a_2? {
        return null
    }

    /**
     * Chooses the adapter by runtime subtype: q5.y_2 gets P5.e_2 and q5.z_2 gets P5.f_2, both
     * built from the subclass's e. Any other subclass throws B_2(3).
     */
    open fun createSerializerAdapter(): P7.l_2 {
        if (this is q5.y_2) return P5.e_2(
            this.e
        )
        if (this !is q5.z_2) throw B_2(3)
        return P5.f_2(
            this.e
        )
    }

    /**
     * Each typed visit overload defaults to decodeValue, so a subclass overrides only the payload
     * types it handles, and the rest return null.
     */
    open fun visit(data: Z_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    open fun visit(data: a0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    open fun visit(data: b0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    open fun visit(data: c0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    open fun visit(data: d0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    open fun visit(data: e0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    /**
     * Fallback for every payload type; it returns null unless overridden.
     */
    open fun decodeValue(data: q0_2, resolver: h?): Any? = null

    open fun visit(data: h0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    /**
     * Routes the payload to its typed visit overload by runtime type, checking in this fixed
     * order. f0_2, k0_2, s6.g0_2, i0_2 and m0_2 have no overload and go straight to decodeValue.
     * An unmatched subtype throws B_2(3).
     */
    open fun dispatchDiv(div: q0_2, resolver: h): Any? {
        if (div is o0_2) return visit(
            (div as o0_2?)!!, resolver
        )
        if (div is e0_2) return visit(
            (div as e0_2?)!!, resolver
        )
        if (div is c0_2) return visit(
            (div as c0_2?)!!, resolver
        )
        if (div is j0_2) return visit(
            (div as j0_2?)!!, resolver
        )
        if (div is Z_2) return visit(
            (div as Z_2?)!!, resolver
        )
        if (div is d0_2) return visit(
            (div as d0_2?)!!, resolver
        )
        if (div is b0_2) return visit(
            (div as b0_2?)!!, resolver
        )
        if (div is h0_2) return visit(
            (div as h0_2?)!!, resolver
        )
        if (div is n0_2) return visit(
            (div as n0_2?)!!, resolver
        )
        if (div is l0_2) return visit(
            (div as l0_2?)!!, resolver
        )
        if (div is a0_2) return visit(
            (div as a0_2?)!!, resolver
        )
        if (div is f0_2) return decodeValue(
            div,
            resolver
        )
        if (div is k0_2) return decodeValue(
            div,
            resolver
        )
        if (div is s6.g0_2) return decodeValue(
            div,
            resolver
        )
        if (div is i0_2) return decodeValue(
            div,
            resolver
        )
        if (div is p0_2) return visit(
            (div as p0_2?)!!, resolver
        )
        if (div is m0_2) return decodeValue(
            div,
            resolver
        )
        throw B_2(3)
    }

    open fun visit(data: n0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    open fun visit(data: o0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    open fun visit(data: p0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    open fun visit(data: l0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    open fun visit(data: j0_2, resolver: h?): Any? {
        return decodeValue(data, resolver)
    }

    /**
     * Tries getTransitionAlpha first. If that method is missing, the shared flag is cleared, so
     * every later call on any instance reads plain alpha directly.
     */
    open fun getViewAlpha(view: View): Float {
        if (animationAlphaSupported) {
            try {
                return view.getTransitionAlpha()
            } catch (unused: NoSuchMethodError) {
                animationAlphaSupported = false
            }
        }
        return view.alpha
    }

    open fun getVerticalPosition(view: View?, i: Int): Int {
        return 0
    }

    open fun getHorizontalPosition(view: View?, i: Int): Int {
        return 0
    }

    /**
     * Mirrors getViewAlpha: it writes transition alpha while that is supported and falls back to
     * View.alpha. After the first NoSuchMethodError the transition path stays off for all
     * instances.
     */
    open fun setViewAlpha(view: View, f: Float) {
        if (animationAlphaSupported) {
            try {
                view.setTransitionAlpha(f)
                return
            } catch (unused: NoSuchMethodError) {
                animationAlphaSupported = false
            }
        }
        view.alpha = f
    }

    // Replaces the visibility bits (0xC) of View.mViewFlags through reflection.
    open fun setViewFlags(view: View?, i: Int) {
        // The field lookup runs once per process. The fetched flag is set even when the lookup
        // fails, so a missing field is never looked up again and later calls do nothing.
        if (!viewFlagsFieldFetched) {
            try {
                View::class.java.getDeclaredField("mViewFlags").also {
                    Companion.viewFlagsField = it
                }.setAccessible(true)
            } catch (unused: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field: Field? = viewFlagsField
        if (field != null) {
            try {
                // Clears bits 0xC of the current flags and ORs in i, so bits of i outside 0xC are
                // set too. For example, current 0x18 with i 0x4 gives 0x14. An
                // IllegalAccessException is swallowed and leaves the flags unchanged.
                field.setInt(view, i or (field.getInt(view) and 12.inv()))
            } catch (unused2: IllegalAccessException) {
            }
        }
    }

    companion object {
        /**
         * Process-wide and shared by every instance; it is cleared once a NoSuchMethodError shows
         * that transition alpha is unavailable.
         */
        var animationAlphaSupported = true
        var viewFlagsField: Field? = null
        var viewFlagsFieldFetched: Boolean = false
        /**
         * Compares exactly first. Only when ignoreCase is set does it compare upper-case forms,
         * then the lower case of those upper-case forms, which catches characters whose upper-case
         * forms differ but whose lower-case forms match.
         */
        fun equalsIgnoreCaseChar(c: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c == c2) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val uppercase: Char = c.uppercaseChar()
            val uppercase2: Char = c2.uppercaseChar()
            return if (uppercase == uppercase2) true else uppercase.lowercaseChar() == uppercase2.lowercaseChar()
        }

        /**
         * Accepts radix 2 through 36 inclusive; 1 or 37 throws, with the valid range in the
         * message.
         */
        fun checkRadix(i: Int) {
            if (2 > i || i >= 37) {
                throw IllegalArgumentException("radix $i was not in valid range ${2..36 step 1}")
            }
        }

        /**
         * Writes a presence marker, 1 or 0, before the parcelable so a reader can tell null from a
         * value; the write flags are 0. The parcel must not be null.
         */
        fun writeNullableParcelable(parcel: Parcel?, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel!!.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel!!.writeInt(0)
            }
        }

        /**
         * Accepts only F7.z_2; anything else throws an IllegalStateException naming the actual
         * encoder class.
         */
        fun requireJsonEncoder(encoder: C7.d_2) {
            if (encoder !is F7.z_2) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got " + encoder::class
                )
            }
        }

        /**
         * Returns the decoder cast to F7.y_2, or throws naming the actual decoder class.
         */
        fun requireJsonDecoder(decoder: C7.c_2): F7.y_2 {
            if (decoder is F7.y_2) {
                return decoder
            }
            throw IllegalStateException(
                "This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got " + decoder::class
            )
        }

        /**
         * Looks up the resource name only on failure, for the message; getResourceName itself
         * throws if the id is not a resource.
         */
        fun findViewOrThrow(view: F_2, i: Int): View {
            return view.findViewById<View>(i)
                ?: throw IllegalStateException("View with id [" + view.resources.getResourceName(i) + "] doesn't exist")
        }

        /**
         * Turns a theme attribute into an interpolator. An unresolved attribute returns def, a
         * value of the form cubic-bezier(...) or path(...) is parsed, and any other string is
         * loaded as an interpolator resource through its resourceId.
         */
        fun resolveMotionEasing(
            context: Context,
            attrResourceId: Int,
            def: Interpolator?
        ): TimeInterpolator? {
            val typedValue = TypedValue()
            if (!context.getTheme()
                    .resolveAttribute(attrResourceId, typedValue, true)
            ) {
                return def
            }
            // Both accepted forms must arrive as TypedValue.TYPE_STRING, which is type 3; any
            // other type throws.
            if (typedValue.type != 3) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }
            val obj: String = typedValue.string.toString()
            if (!obj.isFunctionCall("cubic-bezier") && !obj.isFunctionCall("path")) {
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
            }
            if (obj.isFunctionCall("cubic-bezier")) {
                // Drops the 13-character prefix cubic-bezier( and the closing parenthesis. For
                // example, cubic-bezier(0.4,0,0.2,1) yields the four strings 0.4, 0, 0.2 and 1.
                val strArr = obj.substring(13, obj.length - 1).split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (strArr.size != 4) {
                    throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + strArr.size)
                }
                // The four values are passed as x1, y1, x2 and y2 in order, and parseControlPoint
                // requires each to lie in 0..1.
                return PathInterpolator(
                    parseControlPoint(
                        0,
                        strArr
                    ), parseControlPoint(1, strArr), parseControlPoint(2, strArr), parseControlPoint(
                        3,
                        strArr
                    )
                )
            } else if (obj.isFunctionCall("path")) {
                // Drops the 5-character prefix path( and the closing parenthesis, leaving path
                // data for PathParser.
                return PathInterpolator(
                    PathParser.createPathFromPathData(
                        obj.substring(5, obj.length - 1)
                    )
                )
            } else {
                throw IllegalArgumentException("Invalid motion easing type: ".plus(obj))
            }
        }

        fun getParcelableResult(bundle: Bundle, str: String?): Any? {
            // On API 34 and above, the read is typed to ActivityResult. Below that, a stored value that
            // is not an ActivityResult yields null.
            return if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelable(
                    str, ActivityResult::class.java
                )
            } else {
                bundle.getParcelable<Parcelable?>(str) as? ActivityResult
            }
        }

        fun setDrawableTint(drawable: Drawable?, i: Int) {
            drawable!!.setTint(i)
        }

        fun createSourceFromStream(stream: InputStream): T7.d_2 {
            val logger = q_2.a
            return T7.d_2(stream, D_2())
        }

        @JvmStatic
        fun dpToPx(context: Context, f: Float): Int {
            // Scales by the horizontal physical dpi over 160 rather than by the density bucket,
            // then rounds. For example, xdpi 320 and f 10 give 20.
            return Math.round(context.getResources().displayMetrics.xdpi / 160.0f * f)
        }

        fun getIntAttribute(context: Context, i: Int, defaultValue: Int): Int {
            // Type 16 is TypedValue.TYPE_INT_DEC. An unresolved attribute or any other type, hex
            // integers included, returns defaultValue.
            val value: TypedValue? = MaterialAttributes.resolve(context, i)
            if (value != null && value.type == 16) {
                return value.data
            }
            return defaultValue
        }

        fun wrapSink(sink: T7.y_2): t_2 {
            return t_2(sink)
        }

        fun wrapSource(source: A_2): u_2 {
            return u_2(source)
        }

        /**
         * Walks the cause chain recursively and returns true at the first
         * TransactionTooLargeException, or false once the causes run out.
         */
        fun isTransactionTooLarge(th: Throwable): Boolean {
            return if (th !is TransactionTooLargeException) {
                val th2: Throwable? = th.cause
                th2 != null && isTransactionTooLarge(th2)
            } else {
                true
            }
        }

        /**
         * A non-numeric entry throws NumberFormatException, and a value outside 0..1 such as 1.2
         * throws IllegalArgumentException.
         */
        fun parseControlPoint(i: Int, strArr: Array<String>): Float {
            val parseFloat: Float = strArr[i].toFloat()
            if (parseFloat < 0.0f || parseFloat > 1.0f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat)
            }
            return parseFloat
        }

        /**
         * Returns true only for an AssertionError that has a cause and whose message contains
         * getsockname failed.
         */
        fun isGetsockNameFailure(e: AssertionError): Boolean {
            val logger = q_2.a
            if (e.cause != null) {
                val message: String? = e.message
                if (message != null && message.contains("getsockname failed")) {
                    return true
                }
            }
            return false
        }

        @Throws(IOException::class)
        fun openSocketSource(socket: Socket): A_2 {
            val logger = q_2.a
            val timeout: T7.e_2 = T7.z_2(socket)
            val inputStream = socket.getInputStream()
            return timeout.source(T7.d_2(inputStream, timeout))
        }

        /**
         * Converts the drawable through u0_2.L and tags the result with uri and the constant 3.
         */
        fun createPictureImage(pictureDrawable: PictureDrawable?, uri: Uri): c5.a_2 {
            val value = u0_2.L(pictureDrawable)
            return c5.a_2(value, uri, 3)
        }

        // Ordinals 3 and 5 of the animation name produce no transition.
        fun createTransition(animation: y4_2, target: yk, reverse: Boolean, resolver: h?): Transition? {
            // Reads the x4_2 value from expression e. Ordinal 0 builds a Fade, 1 an l_2 on target,
            // 2 an h5.j_2 and 4 a TransitionSet of the child animations; any ordinal above 5
            // throws B_2(3).
            val ordinal: Int = (animation.e.a(resolver) as x4_2).ordinal
            val transition: Transition?
            if (ordinal != 0) {
                // b serves as the end value and h as the start value. With reverse set, the start
                // value takes b's place, so the reversed transition ends where the forward one
                // starts.
                var endValue = animation.b
                val startValue = animation.h
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal == 4) {
                                val transitionSet = TransitionSet()
                                transition = transitionSet
                                val list = animation.d
                                if (list != null) {
                                    // Each child is built recursively with the same target,
                                    // direction and resolver.
                                    for (item in list as List<y4_2>) {
                                        transitionSet.addTransition(
                                            createTransition(
                                                item,
                                                target,
                                                reverse,
                                                resolver
                                            )
                                        )
                                    }
                                }
                            } else {
                                if (ordinal != 5) {
                                    throw B_2(3)
                                }
                                transition = null
                            }
                        } else {
                            transition = null
                        }
                    } else {
                        if (reverse) {
                            endValue = startValue
                        }
                        // A missing value defaults to 1.0 for h5.j_2, while l_2 receives null
                        // instead.
                        transition = h5.j_2(
                            if (endValue != null) (endValue.a(resolver) as Number).toDouble().toFloat() else 1.0f
                        )
                    }
                } else {
                    endValue = if (reverse) startValue else endValue
                    transition = l_2(
                        target,
                        if (endValue != null) (endValue.a(resolver) as Number).toDouble().toFloat() else null
                    )
                }
            } else {
                transition = Fade()
            }
            if (transition != null) {
                // The duration comes from expression a and the interpolator from expression c,
                // converted through Q; when no transition was built, null is returned.
                val timedTransition: Transition? = transition.setDuration((animation.a.a(resolver) as Number).toLong())
                if (timedTransition != null) {
                    return timedTransition.setInterpolator(
                        com.bumptech.glide.c_2.Q(animation.c.a(resolver) as B4_2) as TimeInterpolator
                    )
                }
            }
            return null
        }

        /**
         * Pairs a Fade with an l_2 on the host's j value and no fixed end value, and sets one
         * R4.c_2 interpolator for the whole set.
         */
        fun createFadeTransitionSet(host: zk, resolver: h?): TransitionSet {
            return TransitionSet().addTransition(Fade())
                .addTransition(l_2(host.j.a(resolver) as yk, null as Float?))
                .setInterpolator(R4.c_2())
        }

        @Throws(IOException::class)
        fun openSocketSink(socket: Socket): T7.y_2 {
            val logger = q_2.a
            val timeout: T7.e_2 = T7.z_2(socket)
            val outputStream = socket.getOutputStream()
            return timeout.sink(T7.c_2(1, outputStream, timeout))
        }

        /**
         * Allows i to equal i2, so an exclusive end index may equal the size.
         */
        fun checkToIndex(i: Int, i2: Int) {
            if (i > i2) {
                throw IndexOutOfBoundsException("toIndex ($i) is greater than size ($i2).")
            }
        }

        /**
         * Maps ordinals 0 to 3 onto LIGHT, MEDIUM, REGULAR and BOLD in that order; any other
         * ordinal throws B_2(3).
         */
        fun toFontWeight(divfontweight: o9): a5.d_2 {
            val ordinal: Int = divfontweight.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            return a5.d_2.BOLD
                        }
                        throw B_2(3)
                    }
                    return a5.d_2.REGULAR
                }
                return a5.d_2.MEDIUM
            }
            return a5.d_2.LIGHT
        }

        /**
         * Parses with the two patterns on H7.u_2. Pattern d must match at the start of the string,
         * then pattern e is applied again and again from where the previous match ended.
         */
        fun parseMediaType(mediaType: String): H7.u_2 {
            var group: String
            val matcher: Matcher = H7.u_2.d.matcher(mediaType)
            if (matcher.lookingAt()) {
                // Both groups are lowercased with Locale.US, so the result does not depend on the
                // device locale; only the first group is passed to the result.
                val group2: String = matcher.group(1).lowercase(Locale.US)
                group = matcher.group(2).lowercase(Locale.US)
                val arrayList: MutableList<String> =
                    ArrayList<String>()
                val matcher2: Matcher = H7.u_2.e.matcher(mediaType)
                var end: Int = matcher.end()
                // Every remaining character must be consumed by pattern e. If e cannot match at
                // end, the whole string is rejected, with the unparsed tail in the message.
                while (end < mediaType.length) {
                    matcher2.region(end, mediaType.length)
                    if (!matcher2.lookingAt()) {
                        throw IllegalArgumentException("Parameter is not formatted correctly: \"" + mediaType.substring(
                            end
                        ) + "\" for: \"" + mediaType + "\"")
                    }
                    val group3 = matcher2.group(1)
                    // A match without group 1 consumes its text but adds no pair.
                    if (group3 == null) {
                        end = matcher2.end()
                    } else {
                        // The value comes from group 2, or from group 3 when group 2 is absent. A
                        // single-quoted group 2 longer than two characters loses its quotes, so
                        // 'utf-8' becomes utf-8, while '' stays as it is.
                        var group4 = matcher2.group(2)
                        if (group4 == null) {
                            group4 = matcher2.group(3)
                        } else if (group4.startsWith("'") && group4.endsWith(
                                "'"
                            ) && group4.length > 2
                        ) {
                            group4 = group4.substring(1, group4.length - 1)
                        }
                        // Names and values go alternately into one flat list, so the array reads
                        // name, value, name, value.
                        arrayList.add(group3)
                        arrayList.add(group4)
                        end = matcher2.end()
                    }
                }
                return H7.u_2(mediaType, arrayList.toTypedArray(), group2)
            }
            throw IllegalArgumentException("No subtype found for: \"$mediaType\"")
        }

        /**
         * Counts both Java whitespace and Unicode space characters, so a no-break space also
         * returns true.
         */
        fun isWhitespaceChar(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Requires the prefix followed by an opening parenthesis plus a trailing parenthesis. For
         * example, path(M 0 0) matches path, but pathX(M) does not.
         */
        fun String.isFunctionCall(prefix: String): Boolean {
            return startsWith(prefix + "(") && endsWith(")")
        }
    }
}
