/*
 * Stores every setting of one crosshair design as public fields: name, background and bitmap
 * strings, size, and the inner lines, inner-line outline, dot, ring, outer lines and outer-line
 * outline groups. Gson maps the fields to fixed JSON keys, and a Parcel carries them one by one.
 * The Parcel constructor and writeToParcel must walk the fields in the same order with the same
 * types, because a Parcel stores no names. The CREATOR hands rebuilding to
 * ControlClickListener(3). No method here checks ranges or fills in defaults; fields hold whatever
 * callers assign.
 */
package z3.room.model;

import parcel.ControlClickListener;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomCrosshair implements Parcelable {
    /**
     * Built from the same ControlClickListener class as AppInfo's CREATOR, but with argument 3
     * instead of 0.
     */
    public static final Creator<CustomCrosshair> CREATOR = new ControlClickListener(3);

    @SerializedName("name")
    public String name;
    @SerializedName("bg")
    public String bg;
    @SerializedName("bitmap")
    public String bitmap;

    /**
     * height and width are plain ints; this class enforces no unit or bounds on them.
     */
    @SerializedName("height")
    public int height;
    @SerializedName("width")
    public int width;

    // InnerLines
    @SerializedName("innerLinesEnabled")
    public boolean innerLinesEnabled;
    @SerializedName("innerLineTopEnabled")
    public boolean innerLineTopEnabled;
    @SerializedName("innerLineBottomEnabled")
    public boolean innerLineBottomEnabled;
    @SerializedName("innerLineLeftEnabled")
    public boolean innerLineLeftEnabled;
    @SerializedName("innerLineRightEnabled")
    public boolean innerLineRightEnabled;
    @SerializedName("innerLineLength")
    public int innerLineLength;
    @SerializedName("innerLineThickness")
    public int innerLineThickness;
    @SerializedName("innerLineGap")
    public int innerLineGap;
    @SerializedName("innerLineOpacity")
    public int innerLineOpacity;
    @SerializedName("innerLineColor")
    public int innerLineColor;
    // InnerLinesOutline
    @SerializedName("innerLineOutlineEnabled")
    public boolean innerLineOutlineEnabled;
    /**
     * Type and direction settings are free-form Strings, so any value, null included, is accepted,
     * serialized and parceled as is.
     */
    @SerializedName("innerLineOutlineType")
    public String innerLineOutlineType;
    /**
     * Outline widths, ring thickness, outer-line rotation and the rotation animation value are
     * floats, while lengths, gaps, opacities and colors are ints. The Parcel code uses writeFloat
     * and readFloat for exactly these fields, so changing a field's type means changing both
     * calls.
     */
    @SerializedName("innerLineOutlineWidth")
    public float innerLineOutlineWidth;
    @SerializedName("innerLineOutlineGapWidth")
    public int innerLineOutlineGapWidth;
    @SerializedName("innerLineOutlineOpacity")
    public int innerLineOutlineOpacity;
    @SerializedName("innerLineOutlineColor")
    public int innerLineOutlineColor;

    // Dot
    @SerializedName("dotEnabled")
    public boolean dotEnabled;
    @SerializedName("dotType")
    public String dotType;
    @SerializedName("dotSize")
    public int dotSize;
    @SerializedName("dotLineWidth")
    public int dotLineWidth;
    @SerializedName("dotOpacity")
    public int dotOpacity;
    @SerializedName("dotColor")
    public int dotColor;

    // Ring
    @SerializedName("ringEnabled")
    public boolean ringEnabled;
    @SerializedName("ringType")
    public String ringType;
    @SerializedName("ringRadius")
    public int ringRadius;
    @SerializedName("ringThickness")
    public float ringThickness;
    @SerializedName("ringOpacity")
    public int ringOpacity;
    @SerializedName("ringColor")
    public int ringColor;

    // OuterLines
    @SerializedName("outerLinesEnabled")
    public boolean outerLinesEnabled;
    @SerializedName("outerLineTopEnabled")
    public boolean outerLineTopEnabled;
    @SerializedName("outerLineBottomEnabled")
    public boolean outerLineBottomEnabled;
    @SerializedName("outerLineLeftEnabled")
    public boolean outerLineLeftEnabled;
    @SerializedName("outerLineRightEnabled")
    public boolean outerLineRightEnabled;
    /**
     * outerLinesLength has the plural Lines, unlike innerLineLength, and its JSON key matches that
     * spelling; keep both as they are when editing.
     */
    @SerializedName("outerLinesLength")
    public int outerLinesLength;
    @SerializedName("outerLineThickness")
    public int outerLineThickness;
    @SerializedName("outerLineGap")
    public int outerLineGap;
    @SerializedName("outerLineRotation")
    public float outerLineRotation;
    @SerializedName("outerLineOpacity")
    public int outerLineOpacity;
    /**
     * The only key keeping the is prefix; the annotation pins it, so the key stays
     * isOuterLinesRotationAniEnabled even if the field is renamed.
     */
    @SerializedName("isOuterLinesRotationAniEnabled")
    public boolean isOuterLinesRotationAniEnabled;
    @SerializedName("outerLinesRotationAniDirection")
    public String outerLinesRotationAniDirection;
    @SerializedName("outerLinesRotationAniValue")
    public float outerLinesRotationAniValue;
    @SerializedName("outerLinesRotationAniSpeed")
    public int outerLinesRotationAniSpeed;
    @SerializedName("outerLineColor")
    public int outerLineColor;
    // OuterLinesOutline
    @SerializedName("outerLineOutlineEnabled")
    public boolean outerLineOutlineEnabled;
    @SerializedName("outerLineOutlineType")
    public String outerLineOutlineType;
    @SerializedName("outerLineOutlineWidth")
    public float outerLineOutlineWidth;
    @SerializedName("outerLineOutlineGapWidth")
    public int outerLineOutlineGapWidth;
    @SerializedName("outerLineOutlineOpacity")
    public int outerLineOutlineOpacity;
    @SerializedName("outerLineOutlineColor")
    public int outerLineOutlineColor;

    /**
     * Leaves numbers at 0, booleans false and strings null. Gson can use this constructor to
     * create an instance before filling fields from JSON.
     */
    public CustomCrosshair() {
    }

    /**
     * Rebuilds an instance by reading values in the exact sequence writeToParcel wrote them. If a
     * write were added after dotSize without a matching read, dotLineWidth would receive that
     * value and every later field would shift by one.
     */
    public CustomCrosshair(Parcel in) {
        name = in.readString();
        bg = in.readString();
        bitmap = in.readString();

        height = in.readInt();
        width = in.readInt();
        // InnerLines
        innerLinesEnabled = in.readByte() != 0;
        innerLineTopEnabled = in.readByte() != 0;
        innerLineBottomEnabled = in.readByte() != 0;
        innerLineLeftEnabled = in.readByte() != 0;
        innerLineRightEnabled = in.readByte() != 0;
        innerLineLength = in.readInt();
        innerLineThickness = in.readInt();
        innerLineGap = in.readInt();
        innerLineOpacity = in.readInt();
        innerLineColor = in.readInt();
        // InnerLinesOutline
        innerLineOutlineEnabled = in.readByte() != 0;
        // readString gives back null when null was written, so an unset type string stays null
        // after a round trip.
        innerLineOutlineType = in.readString();
        innerLineOutlineWidth = in.readFloat();
        innerLineOutlineGapWidth = in.readInt();
        innerLineOutlineOpacity = in.readInt();
        innerLineOutlineColor = in.readInt();
        // Dot
        dotEnabled = in.readByte() != 0;
        dotType = in.readString();
        dotSize = in.readInt();
        dotLineWidth = in.readInt();
        dotOpacity = in.readInt();
        dotColor = in.readInt();
        // Ring
        ringEnabled = in.readByte() != 0;
        ringType = in.readString();
        ringRadius = in.readInt();
        ringThickness = in.readFloat();
        ringOpacity = in.readInt();
        ringColor = in.readInt();
        // OuterLines
        outerLinesEnabled = in.readByte() != 0;
        outerLineTopEnabled = in.readByte() != 0;
        outerLineBottomEnabled = in.readByte() != 0;
        outerLineLeftEnabled = in.readByte() != 0;
        outerLineRightEnabled = in.readByte() != 0;
        outerLinesLength = in.readInt();
        outerLineThickness = in.readInt();
        outerLineGap = in.readInt();
        outerLineRotation = in.readFloat();
        outerLineOpacity = in.readInt();
        // The rotation animation flag, direction, value and speed sit between outerLineOpacity and
        // outerLineColor, matching their position on the write side rather than being grouped at
        // the end.
        isOuterLinesRotationAniEnabled = in.readByte() != 0;
        outerLinesRotationAniDirection = in.readString();
        outerLinesRotationAniValue = in.readFloat();
        outerLinesRotationAniSpeed = in.readInt();
        outerLineColor = in.readInt();
        // OuterLinesOutline
        outerLineOutlineEnabled = in.readByte() != 0;
        outerLineOutlineType = in.readString();
        outerLineOutlineWidth = in.readFloat();
        outerLineOutlineGapWidth = in.readInt();
        outerLineOutlineOpacity = in.readInt();
        // Last value read; anything appended to writeToParcel must be read after this line.
        outerLineOutlineColor = in.readInt();
    }

    /**
     * 0 declares that the flattened contents hold no file descriptors; every field is a primitive
     * or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings and two ints, then each feature group led by its enabled flag, in the
     * order the Parcel constructor reads. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(bg);
        dest.writeString(bitmap);

        dest.writeInt(height);
        dest.writeInt(width);
        // InnerLines
        dest.writeByte((byte) (innerLinesEnabled ? 1 : 0));
        dest.writeByte((byte) (innerLineTopEnabled ? 1 : 0));
        dest.writeByte((byte) (innerLineBottomEnabled ? 1 : 0));
        dest.writeByte((byte) (innerLineLeftEnabled ? 1 : 0));
        dest.writeByte((byte) (innerLineRightEnabled ? 1 : 0));
        dest.writeInt(innerLineLength);
        dest.writeInt(innerLineThickness);
        dest.writeInt(innerLineGap);
        dest.writeInt(innerLineOpacity);
        dest.writeInt(innerLineColor);
        // InnerLinesOutline
        dest.writeByte((byte) (innerLineOutlineEnabled ? 1 : 0));
        dest.writeString(innerLineOutlineType);
        dest.writeFloat(innerLineOutlineWidth);
        dest.writeInt(innerLineOutlineGapWidth);
        dest.writeInt(innerLineOutlineOpacity);
        dest.writeInt(innerLineOutlineColor);
        // Dot
        dest.writeByte((byte) (dotEnabled ? 1 : 0));
        dest.writeString(dotType);
        dest.writeInt(dotSize);
        dest.writeInt(dotLineWidth);
        dest.writeInt(dotOpacity);
        dest.writeInt(dotColor);
        // Ring
        dest.writeByte((byte) (ringEnabled ? 1 : 0));
        dest.writeString(ringType);
        dest.writeInt(ringRadius);
        dest.writeFloat(ringThickness);
        dest.writeInt(ringOpacity);
        dest.writeInt(ringColor);
        // OuterLines
        dest.writeByte((byte) (outerLinesEnabled ? 1 : 0));
        dest.writeByte((byte) (outerLineTopEnabled ? 1 : 0));
        dest.writeByte((byte) (outerLineBottomEnabled ? 1 : 0));
        dest.writeByte((byte) (outerLineLeftEnabled ? 1 : 0));
        dest.writeByte((byte) (outerLineRightEnabled ? 1 : 0));
        dest.writeInt(outerLinesLength);
        dest.writeInt(outerLineThickness);
        dest.writeInt(outerLineGap);
        dest.writeFloat(outerLineRotation);
        dest.writeInt(outerLineOpacity);
        dest.writeByte((byte) (isOuterLinesRotationAniEnabled ? 1 : 0));
        // A string sits in the middle of this group; moving it on this side alone would make the
        // constructor read a string where a float is stored.
        dest.writeString(outerLinesRotationAniDirection);
        dest.writeFloat(outerLinesRotationAniValue);
        dest.writeInt(outerLinesRotationAniSpeed);
        dest.writeInt(outerLineColor);
        // OuterLinesOutline
        dest.writeByte((byte) (outerLineOutlineEnabled ? 1 : 0));
        dest.writeString(outerLineOutlineType);
        dest.writeFloat(outerLineOutlineWidth);
        dest.writeInt(outerLineOutlineGapWidth);
        dest.writeInt(outerLineOutlineOpacity);
        // Last value written; it pairs with the final readInt into outerLineOutlineColor.
        dest.writeInt(outerLineOutlineColor);
    }
}
