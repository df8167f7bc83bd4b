/*
 * Holds a crosshair's name, id, image string and enabled flag, and can write them to a Parcel.
 */
package z3.core.widget.crosshair.model;

import D0.a_2;

import android.os.Parcel;
import android.os.Parcelable;

public class CrossHairItem implements Parcelable {

    public static final Creator<CrossHairItem> CREATOR = new a_2(7);

    public boolean enabled;

    public String id;

    public String image;

    public String name;

    public CrossHairItem() {
    }

    public CrossHairItem(String name, String id, String image, boolean enabled) {
        this.name = name;
        this.id = id;
        this.image = image;
        this.enabled = enabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

        // Writes name, image, id, then enabled as 1 or 0; a reader has to consume them in this
        // order, not in field order.
        parcel.writeString(this.name);
        parcel.writeString(this.image);
        parcel.writeString(this.id);
        parcel.writeInt(this.enabled ? 1 : 0);
    }
}
