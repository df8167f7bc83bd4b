/*
 * Holds the settings of one custom crosshair as public fields: name, bg, bitmap and size, then
 * groups for inner lines, the inner line outline, the dot, the ring, outer lines and the outer
 * line outline. Gson maps each field through its @SerializedName key, so stored JSON keeps working
 * after a field is renamed, as long as the key is kept. For Android parceling, writeToParcel
 * flattens the fields in a fixed order, with booleans as single bytes. The reader behind CREATOR
 * must consume them in that same order. GenerateActivity reads an instance from the "settings"
 * intent extra and returns a new one under the same key.
 */
package z3.core.widget.crosshair.db.room.model;

import parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomCrosshair implements Parcelable {

    /**
     * GenerateActivity reads this value in two places. A null, empty or digit-first value selects
     * generate type 1; any other value goes through m.f. The value is also compared with enum
     * constant names to pick the starting pager page.
     */
    @SerializedName("bg")
    public String bg;

    @SerializedName("bitmap")
    public String bitmap;

    @SerializedName("height")
    public int height;

    @SerializedName("width")
    public int width;

    /**
     * Used as the toolbar title in edit mode. It is written first in the parcel even though it is
     * declared after bg, bitmap, height and width.
     */
    @SerializedName("name")
    public String name;

    /*

    Inner

     */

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

    /*

    Inner line outline

     */

    @SerializedName("innerLineOutlineEnabled")
    public boolean innerLineOutlineEnabled;

    @SerializedName("innerLineOutlineType")
    public String innerLineOutlineType;

    @SerializedName("innerLineOutlineWidth")
    public float innerLineOutlineWidth;

    @SerializedName("innerLineOutlineGapWidth")
    public int innerLineOutlineGapWidth;

    @SerializedName("innerLineOutlineOpacity")
    public int innerLineOutlineOpacity;

    @SerializedName("innerLineOutlineColor")
    public int innerLineOutlineColor;

    /*
        dot
     */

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

    /*

    outer

     */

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
     * The JSON key is plural ("outerLinesLength"), unlike the inner counterpart "innerLineLength".
     * Keep the key as it is so that stored JSON still loads.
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
     * The annotation still applies to the field below despite the blank line between them, and the
     * JSON key keeps the "is" prefix.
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

    /*

    Outer line outline

     */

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
     * No field has an initializer, so every field starts at its Java default: false, 0, 0f or
     * null.
     */
    public CustomCrosshair() {
    }

    /**
     * Ignores its int argument and, like the no-argument constructor, leaves every field at its
     * default.
     */
    public CustomCrosshair(int i) {
    }

    /**
     * Rebuilds instances from a parcel; whatever it reads has to follow writeToParcel field for
     * field and type for type.
     */
    public static final Parcelable.Creator<CustomCrosshair> CREATOR = new ParcelableCreator(2);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.bg);
        dest.writeString(this.bitmap);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        // Booleans go out as one byte each, 1 for true and 0 for false. From here on the order
        // follows the declarations; only name, bg and bitmap at the top are reordered.
        dest.writeByte((byte) (innerLinesEnabled ? 1 : 0));
        dest.writeByte((byte) (innerLineTopEnabled ? 1 : 0));
        dest.writeByte((byte) (innerLineBottomEnabled ? 1 : 0));
        dest.writeByte((byte) (innerLineLeftEnabled ? 1 : 0));
        dest.writeByte((byte) (innerLineRightEnabled ? 1 : 0));
        dest.writeInt(this.innerLineLength);
        dest.writeInt(this.innerLineThickness);
        dest.writeInt(this.innerLineGap);
        dest.writeInt(this.innerLineOpacity);
        dest.writeInt(this.innerLineColor);
        dest.writeByte(innerLineOutlineEnabled ? (byte) 1 : (byte) 0);
        // String fields such as this outline type may be null, and writeString accepts null, so
        // the reading side can receive null back.
        dest.writeString(this.innerLineOutlineType);
        dest.writeFloat(this.innerLineOutlineWidth);
        dest.writeInt(this.innerLineOutlineGapWidth);
        dest.writeInt(this.innerLineOutlineOpacity);
        dest.writeInt(this.innerLineOutlineColor);
        dest.writeByte(dotEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.dotType);
        dest.writeInt(this.dotSize);
        dest.writeInt(this.dotLineWidth);
        dest.writeInt(this.dotOpacity);
        dest.writeInt(this.dotColor);
        dest.writeByte(ringEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.ringType);
        dest.writeInt(this.ringRadius);
        dest.writeFloat(this.ringThickness);
        dest.writeInt(this.ringOpacity);
        dest.writeInt(this.ringColor);
        dest.writeByte(outerLinesEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(outerLineTopEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(outerLineBottomEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(outerLineLeftEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(outerLineRightEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.outerLinesLength);
        dest.writeInt(this.outerLineThickness);
        dest.writeInt(this.outerLineGap);
        dest.writeFloat(this.outerLineRotation);
        dest.writeInt(this.outerLineOpacity);
        dest.writeByte(isOuterLinesRotationAniEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.outerLinesRotationAniDirection);
        dest.writeFloat(this.outerLinesRotationAniValue);
        dest.writeInt(this.outerLinesRotationAniSpeed);
        dest.writeInt(this.outerLineColor);
        dest.writeByte(outerLineOutlineEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.outerLineOutlineType);
        dest.writeFloat(this.outerLineOutlineWidth);
        dest.writeInt(this.outerLineOutlineGapWidth);
        dest.writeInt(this.outerLineOutlineOpacity);
        dest.writeInt(this.outerLineOutlineColor);
    }

}
