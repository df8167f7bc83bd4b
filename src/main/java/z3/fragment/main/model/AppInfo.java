/*
 * Holds one app's display name, package name, a game flag and a selection flag that can change
 * after creation, and flattens all four into a Parcel. Reading back goes through the CREATOR built
 * from ControlClickListener(0).
 */
package z3.fragment.main.model;

import parcel.ControlClickListener;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {
    private final String packageName;
    private final String appName;
    private final boolean isGame;
    private boolean isSelected;

    public static final Creator<AppInfo> CREATOR = new ControlClickListener(0);

    /**
     * Reads in the order writeToParcel writes: appName, packageName, then two bytes where any
     * nonzero value means true.
     */
    public AppInfo(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        isGame = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    /**
     * isSelected starts false; only setSelected changes it.
     */
    public AppInfo(String appName, String packageName, boolean isGame) {
        this.appName = appName;
        this.packageName = packageName;
        this.isGame = isGame;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeByte(isGame ? (byte) 1 : 0);
        dest.writeByte(isSelected ? (byte) 1 : 0);
    }
}
