package z3.room.model;

import com.google.gson.annotations.SerializedName;

/**
 * One preset crosshair, a row of crosshair_table. The catalogue sends id, name, tag, url and the
 * premium flag; the image is downloaded from url and kept in imageData.
 */
public class Crosshair {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("tag")
    private String tag;
    @SerializedName("url")
    private String url;
    private byte[] imageData;
    @SerializedName("is_premium")
    private boolean premium;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    /**
     * Body of the catalogue request: the presets are asked for by the app's package name.
     */
    public static class PackageNameRequest {
        @SerializedName("packageName")
        public final String packageName;

        public PackageNameRequest(String packageName) {
            this.packageName = packageName;
        }
    }
}
