/*
 * Holds an app's display name and package name plus a mutable selection flag, and can be written
 * to a Parcel or serialised by Gson under the listed keys. Equality and hashing use only the two
 * names, so toggling isSelected does not change an instance's identity in sets or maps.
 */
package z3.core.widget.crosshair.fragment.main.model;

import D0.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AppInfo implements Parcelable {

    public static final Creator<AppInfo> CREATOR = new a_2(4);

    @SerializedName("appName")
    private final String appName;

    @SerializedName("isSelected")
    private boolean isSelected;

    @SerializedName("packageName")
    private final String packageName;

    public AppInfo(String appName, String packageName) {

        this.appName = appName;
        this.packageName = packageName;
    }

    /**
     * Reads appName, packageName, then the selection byte, the same order writeToParcel uses.
     */
    public AppInfo(Parcel in) {

        this.appName = in.readString();
        this.packageName = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getAppName() {

        return this.appName;
    }

    public final String getPackageName() {

        return this.packageName;
    }

    public final boolean isSelected() {

        return this.isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {

            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {

            return false;
        }

        AppInfo appInfo = (AppInfo) obj;
        return this.appName.equals(appInfo.appName) && this.packageName.equals(appInfo.packageName);
    }

    public final void setSelected(boolean selected) {

        this.isSelected = selected;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.appName, this.packageName);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.appName);
        dest.writeString(this.packageName);
        // The flag travels as one byte, 1 for selected and 0 otherwise; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }
}
