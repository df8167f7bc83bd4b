/*
 * Holds image-load settings plus a bitmask in flags that records which settings were set
 * explicitly. Each setter writes its field, ORs in its bit and calls checkLocked. When
 * isAutoCloneEnabled is true, a setter instead calls itself on clone() and returns that copy,
 * leaving this object unchanged. apply merges another instance by taking only the fields whose
 * bits are set in the other's flags. equals and hashCode cover the same subset of fields.
 */
package app.glide.options;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.accessibility.CacheStrategy;
import app.animated.AnimatedDrawable;
import app.animated.AnimatedDrawableTransform;
import app.drawable.DrawableTransform;
import app.imageoptions.CacheKey;
import app.imageoptions.ImageTransform;
import app.imageoptions.Options;
import app.signature.EmptySignature;
import app.signature.KeySignature;
import app.transform.BitmapTransform;
import app.util.CachedHashCodeMap;
import app.util.Checks;
import app.util.HashUtil;

/**
 * A mutable set of image load options. Setters work on a clone when auto-cloning is enabled and throw when the
 * instance is locked.
 */
public abstract class BaseRequestOptions implements Cloneable {

    /**
     * When true, checkLocked throws IllegalStateException; clone returns a copy with this cleared,
     * which can then be changed.
     */
    public boolean isLocked;
    /**
     * clone clears this flag on the copy, so the recursive call in each setter changes the copy
     * instead of cloning again.
     */
    public boolean isAutoCloneEnabled;
    public boolean isCenterCropped;
    public boolean isTransformationRequired;
    /**
     * Bit values are the constants at the end of the class; apply reads the argument's bits to
     * decide which of its fields to take.
     */
    public int flags;
    public CacheStrategy diskCacheStrategy = CacheStrategy.DEFAULT;
    public com.bumptech.glide.f_2 priority = com.bumptech.glide.f_2.NORMAL;
    public boolean useMemoryCache = true;
    /**
     * -1 in both override sizes means no override was set; setOverrideSize stores both and sets
     * the OVERRIDE bit.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public CacheKey signature = EmptySignature.INSTANCE;
    public Options options = new Options();
    /**
     * Maps a resource class to the transform used for it; putTransformation adds one entry per
     * class.
     */
    public CachedHashCodeMap transformations = new CachedHashCodeMap(0);
    public Class<?> resourceClass = Object.class;
    public boolean isTransformationAllowed = true;

    /**
     * For example isSet(0x30800, 2048) is true, since 0x800 is 2048.
     */
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public final void checkLocked() {
        if (isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }


    /**
     * Fields whose bit is clear in b keep this object's values. After the field copies, b's bits
     * are ORed into flags and b's option values are copied over this one's.
     */
    public BaseRequestOptions apply(BaseRequestOptions b) {
        BaseRequestOptions other;

        if (isAutoCloneEnabled) {
            return clone().apply(b);
        }

        if (isSet(b.flags, 1048576)) {
            isCenterCropped = b.isCenterCropped;
        }

        if (isSet(b.flags, DISK_CACHE_STRATEGY)) {
            diskCacheStrategy = b.diskCacheStrategy;
        }

        if (isSet(b.flags, PRIORITY)) {
            priority = b.priority;
        }

        // the flags of each pair exclude each other
        if (isSet(b.flags, ERROR_PLACEHOLDER)) {
            // For example, if flags is 32 (THEME) and b.flags is 16, flags becomes 0 here and 16
            // after the OR below.
            flags &= ~THEME;
        }

        if (isSet(b.flags, THEME)) {
            flags &= ~ERROR_PLACEHOLDER;
        }

        if (isSet(b.flags, PLACEHOLDER)) {
            flags &= ~ERROR;
        }

        if (isSet(b.flags, ERROR)) {
            flags &= ~PLACEHOLDER;
        }

        if (isSet(b.flags, SKIP_MEMORY_CACHE)) {
            useMemoryCache = b.useMemoryCache;
        }

        if (isSet(b.flags, OVERRIDE)) {
            overrideHeight = b.overrideHeight;
            overrideWidth = b.overrideWidth;
        }

        if (isSet(b.flags, SIGNATURE)) {
            signature = b.signature;
        }

        if (isSet(b.flags, RESOURCE_CLASS)) {
            resourceClass = b.resourceClass;
        }

        // Bits 8192 (FALLBACK) and 16384 form another such pair.
        if (isSet(b.flags, FALLBACK)) {
            flags &= ~0x4000;
        }

        if (isSet(b.flags, 16384)) {
            flags &= ~0x2000;
        }

        if (isSet(b.flags, IS_TRANSFORMATION_REQUIRED)) {
            isTransformationRequired = b.isTransformationRequired;
        }

        if (isSet(b.flags, TRANSFORM_X_PIXELS)) {
            // putAll lets b's entries replace those for the same resource class, while this
            // object's other entries stay.
            transformations.putAll(b.transformations);
            isTransformationAllowed = b.isTransformationAllowed;
        }

        other = this;
        other.flags |= b.flags;
        other.options.values.copyFrom(b.options.values);

        checkLocked();
        return this;
    }

    public final BaseRequestOptions setResourceClass(Class<?> resClass) {
        BaseRequestOptions other;

        if (isAutoCloneEnabled) {
            return clone().setResourceClass(resClass);
        }
        other = this;
        resourceClass = resClass;
        other.flags |= RESOURCE_CLASS;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setDiskCacheStrategy(CacheStrategy strategy) {
        BaseRequestOptions other;

        if (isAutoCloneEnabled) {
            return clone().setDiskCacheStrategy(strategy);
        }
        other = this;
        diskCacheStrategy = strategy;
        other.flags |= DISK_CACHE_STRATEGY;
        checkLocked();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseRequestOptions ? isEquivalentTo((BaseRequestOptions) o) : false;
    }

    public final boolean isEquivalentTo(BaseRequestOptions other) {
        // Calling getClass makes a null argument fail with NullPointerException.
        other.getClass();
        if (Float.compare(1.0f, 1.0f) == 0) {
            char[] cArr = HashUtil.CHARS;
            // flags, isCenterCropped, isTransformationAllowed and isLocked are not compared, so
            // instances that differ only there are equivalent.
            if (useMemoryCache == other.useMemoryCache &&
                    overrideHeight == other.overrideHeight &&
                    overrideWidth == other.overrideWidth &&
                    isTransformationRequired == other.isTransformationRequired &&
                    diskCacheStrategy.equals(other.diskCacheStrategy) &&
                    priority == other.priority &&
                    options.equals(other.options) &&
                    transformations.equals(other.transformations) &&
                    resourceClass.equals(other.resourceClass) &&
                    signature.equals(other.signature)
            ) {
                return true;
            }
        }
        return false;
    }

    public final BaseRequestOptions setOverrideSize(int w, int h) {
        BaseRequestOptions other;

        if (isAutoCloneEnabled) {
            return clone().setOverrideSize(w, h);
        }
        other = this;
        other.overrideWidth = (w);
        other.overrideHeight = (h);
        other.flags |= OVERRIDE;
        checkLocked();
        return this;
    }

    /**
     * Mixes fixed constants and then exactly the fields isEquivalentTo compares. Instances it
     * calls equivalent therefore get equal hashes, as long as those field types keep equals and
     * hashCode consistent.
     */
    @Override
    public int hashCode() {
        char[] cArr = HashUtil.CHARS;
        int result = HashUtil.hashInt(
                Float.floatToIntBits(1f),
                17);
        result = HashUtil.hashInt(0, result);
        result = HashUtil.hashObject(result, null);
        result = HashUtil.hashInt(0, result);
        result = HashUtil.hashObject(result, null);
        result = HashUtil.hashInt(0, result);
        result = HashUtil.hashObject(result, null);
        result = HashUtil.hashInt(
                useMemoryCache ? 1 : 0,
                result);
        result = HashUtil.hashInt(
                overrideHeight,
                result);
        result = HashUtil.hashInt(
                overrideWidth,
                result);
        result = HashUtil.hashInt(
                isTransformationRequired ? 1 : 0,
                result);
        result = HashUtil.hashInt(1, result);
        result = HashUtil.hashInt(0, result);
        result = HashUtil.hashInt(
                0,
                result);
        int result_2 = HashUtil.hashObject(result, diskCacheStrategy);
        result_2 = HashUtil.hashObject(result_2, priority);
        result_2 = HashUtil.hashObject(result_2, options);
        result_2 = HashUtil.hashObject(result_2, transformations);
        result_2 = HashUtil.hashObject(result_2, resourceClass);
        result_2 = HashUtil.hashObject(result_2, signature);
      return HashUtil.hashObject(result_2, null);
    }

    @Override
    public BaseRequestOptions clone() {
        BaseRequestOptions result;
        try {
            // super.clone copies fields shallowly. The two maps are rebuilt below so edits to the
            // copy's options or transformations do not reach this object; signature and
            // diskCacheStrategy stay shared references.
            result = (BaseRequestOptions) super.clone();
            result.options = new Options();
            result.options.values.copyFrom(options.values);
            result.transformations = new CachedHashCodeMap(0);
            result.transformations.putAll(transformations);
            result.isLocked = false;
            result.isAutoCloneEnabled = false;
            return result;
        } catch(CloneNotSupportedException e) {
            // This cannot occur since the class implements Cloneable; wrapping it as unchecked
            // keeps clone free of checked exceptions.
            throw new RuntimeException(e);
        }
    }

    public final BaseRequestOptions setPriorityLow() {
        BaseRequestOptions other;
        com.bumptech.glide.f_2 priority2 = com.bumptech.glide.f_2.LOW;
        if (isAutoCloneEnabled) {
            return clone().setPriorityLow();
        }
        other = this;
        priority = priority2;
        other.flags |= PRIORITY;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setSignature(KeySignature signature2) {
        BaseRequestOptions other;
        if (isAutoCloneEnabled) {
            return clone().setSignature(signature2);
        }
        other = this;
        signature = signature2;
        other.flags |= SIGNATURE;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions disableMemoryCache() {
        BaseRequestOptions other;
        if (isAutoCloneEnabled) {
            return clone().disableMemoryCache();
        }
        other = this;
        other.useMemoryCache = false;
        // The SKIP_MEMORY_CACHE bit makes apply copy this false value into the target.
        other.flags |= SKIP_MEMORY_CACHE;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setTransformation(BitmapTransform transformation) {
        if (isAutoCloneEnabled) {
            return clone().setTransformation(transformation);
        }
        // One DrawableTransform wraps the bitmap transform and is shared by the Drawable and
        // BitmapDrawable entries. Bitmap gets the transform itself and AnimatedDrawable its own
        // wrapper, so all four classes apply the same transform.
        DrawableTransform drawableTransformation = new DrawableTransform(transformation);
        putTransformation(Bitmap.class, transformation);
        putTransformation(Drawable.class, drawableTransformation);
        putTransformation(BitmapDrawable.class, drawableTransformation);
        putTransformation(AnimatedDrawable.class, new AnimatedDrawableTransform(transformation));
        checkLocked();
        return this;
    }

    public final BaseRequestOptions putTransformation(Class<?> resource, ImageTransform transformation) {
        if (isAutoCloneEnabled) {
            return clone().putTransformation(resource, transformation);
        }
        Checks.checkNotNull(transformation);
        transformations.put(resource, transformation);

        int currentFlags = flags;
        isTransformationAllowed = true;
        // 0x30800 is 0x20000 (IS_TRANSFORMATION_REQUIRED) plus 0x10000 plus 0x800
        // (TRANSFORM_X_PIXELS), so apply later copies the transformation map and
        // isTransformationRequired from this object.
        flags = currentFlags
                | 0x30800;
        isTransformationRequired = true;

        checkLocked();
        return this;
    }

    public final BaseRequestOptions centerCrop() {
        if (isAutoCloneEnabled) {
            return clone().centerCrop();
        }
        isCenterCropped = true;
        // IS_CENTER_CROP is 1 << 20, the 1048576 that apply tests before copying isCenterCropped.
        flags |= IS_CENTER_CROP;
        checkLocked();
        return this;
    }

    /**
     * Each constant is a single distinct bit, so several can be combined in flags and tested one
     * at a time with isSet.
     */
    private static final int ERROR_PLACEHOLDER = 16;
    private static final int THEME = 32;
    private static final int PLACEHOLDER = 64;
    private static final int SKIP_MEMORY_CACHE = 256;
    private static final int DISK_CACHE_STRATEGY = 4;
    private static final int SIGNATURE = 1024;
    private static final int OVERRIDE = 512;
    private static final int ERROR = 128;
    private static final int FALLBACK = 8192;

    private static final int IS_CENTER_CROP = 1 << 20;
    private static final int IS_TRANSFORMATION_REQUIRED = 1 << 17;
    private static final int TRANSFORM_X_PIXELS = 2048;
    private static final int PRIORITY = 8;
    private static final int RESOURCE_CLASS = 1 << 12;
}
