/*
 * Builds models from a Parcel, and arrays of them, choosing the type by kind.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import z3.fragment.main.model.AppInfo;
import z3.room.model.CustomCrosshair;

/**
 * Parcelable creator shared by the app's models; kind 0 makes AppInfo, kind 3 CustomCrosshair.
 */
public class ControlClickListener implements Parcelable.Creator {

    public final int kind;

    public ControlClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Any kind other than 0 yields CustomCrosshair, and newArray follows the same rule.
        return kind == 0 ? new AppInfo(source) : new CustomCrosshair(source);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 0 ? new AppInfo[size] : new CustomCrosshair[size];
    }
}
