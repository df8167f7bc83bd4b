/*
 * Layout parameters for a child of a coordinator layout: margins plus gravity, keyline, anchor,
 * inset edges and an attached CoordinatorBehavior. The attribute-set constructor reads these from
 * styled attributes and can create the behavior by reflection from a class name. setBehavior swaps
 * behaviors later, detaching the old one before attaching the new one. Constructors taking other
 * layout params keep only what the superclass copies (size, and margins where present) and reset
 * every other field to its default.
 */
package app.ui.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import app.prefs.PreferenceKeys;
import app.res.Styleables;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorBehavior behavior;
    /**
     * Set by setBehavior, or by the XML constructor whenever the behavior attribute is present,
     * even if its value is empty and no behavior results.
     */
    public boolean behaviorChanged;
    public boolean didBlockInteraction;
    public boolean didAcceptNestedScroll;
    public boolean didChangeOrientation;
    public int gravity;
    public int keyline;
    /**
     * anchorId and anchorResId both use -1 for unset in every constructor.
     */
    public int anchorId;
    public View anchorView;
    public int anchorResId;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int insetTop;
    public int insetLeft;
    public View dodgeView;
    /**
     * Final scratch rectangle allocated once per params object, so it is reused rather than
     * reallocated.
     */
    public final Rect tempRect;

    public final void setBehavior(CoordinatorBehavior coordinatorBehavior) {
        CoordinatorBehavior previous = this.behavior;
        // Assigning the same instance does nothing: no callbacks run and behaviorChanged keeps its
        // value.
        if (previous != coordinatorBehavior) {
            if (previous != null) {
                // The old behavior is detached before the field changes and the new one attached
                // after; null on either side skips that callback.
                previous.onDetached();
            }
            this.behavior = coordinatorBehavior;
            this.behaviorChanged = true;
            if (coordinatorBehavior != null) {
                coordinatorBehavior.onAttached(this);
            }
        }
    }

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.behaviorChanged = false;
        this.gravity = 0;
        this.keyline = 0;
        this.anchorId = -1;
        this.anchorResId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.behaviorChanged = false;
        this.gravity = 0;
        this.keyline = 0;
        this.anchorId = -1;
        this.anchorResId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
        // Each index of the styled array feeds one field, and a missing attribute yields the same
        // default the other constructors use.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.coordinatorLayoutParams);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorResId = obtainStyledAttributes.getResourceId(1, -1);
        this.keyline = obtainStyledAttributes.getInteger(2, 0);
        this.anchorId = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        // A behavior is created only when this attribute is present; an empty value leaves the
        // behavior null.
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.behaviorChanged = hasValue;
        if (hasValue) {
            String fqcn = obtainStyledAttributes.getString(3);
            CoordinatorBehavior inflated;
            if (TextUtils.isEmpty(fqcn)) {
                inflated = null;
            } else {
                // Relative names resolve against the app package, bare names against the widget package
                if (fqcn.startsWith(".")) {
                    fqcn = context.getPackageName() + fqcn;
                } else if (fqcn.indexOf(46) < 0) {
                    String widgetPackage = CoordinatorLayout.u;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        fqcn = widgetPackage + "." + fqcn;
                    }
                }
                try {
                    ThreadLocal threadLocal = CoordinatorLayout.w;
                    // Constructors are cached per thread, keyed by full class name; the first
                    // lookup on a thread creates and stores an empty map.
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap<>();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(fqcn);
                    if (constructor == null) {
                        // The class is loaded without being initialized, and setAccessible lets
                        // the constructor be called even if the class itself is not public.
                        constructor = Class.forName(fqcn, false, context.getClassLoader()).getConstructor(CoordinatorLayout.v);
                        constructor.setAccessible(true);
                        map.put(fqcn, constructor);
                    }
                    inflated = (CoordinatorBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    throw new RuntimeException(PreferenceKeys.concat("Could not inflate Behavior subclass ", fqcn), e);
                }
            }
            this.behavior = inflated;
        }
        // The typed array is recycled before onAttached, so the behavior is attached only after
        // all fields are read.
        obtainStyledAttributes.recycle();
        CoordinatorBehavior current = this.behavior;
        if (current != null) {
            current.onAttached(this);
        }
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.behaviorChanged = false;
        this.gravity = 0;
        this.keyline = 0;
        this.anchorId = -1;
        this.anchorResId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams layoutParams) {
        super(layoutParams);
        this.behaviorChanged = false;
        this.gravity = 0;
        this.keyline = 0;
        this.anchorId = -1;
        this.anchorResId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.behaviorChanged = false;
        this.gravity = 0;
        this.keyline = 0;
        this.anchorId = -1;
        this.anchorResId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    /**
     * Type 0 returns didBlockInteraction, type 1 returns didAcceptNestedScroll, and any other
     * value returns false.
     */
    public final boolean isTouchBlockingAt(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            }
            return this.didAcceptNestedScroll;
        }
        return this.didBlockInteraction;
    }
}
