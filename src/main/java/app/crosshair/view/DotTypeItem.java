package app.crosshair.view;

/**
 * One entry of the dot type spinner: its icon, label and dot type. fromName turns a saved
 * CustomCrosshair.dotType back into a DotType.
 */
public final class DotTypeItem {

    /**
     * An entry with no icon, label or type, for callers that only need the helpers.
     */
    public static final DotTypeItem lookup = new DotTypeItem();

    public final int iconResId;
    public final String label;
    public final DotType dotType;

    public DotTypeItem() {
        this(0, null, null);
    }

    public DotTypeItem(int iconResId, String label, DotType dotType) {
        this.iconResId = iconResId;
        this.label = label;
        this.dotType = dotType;
    }

    /**
     * The type with this name; a missing or unknown name gives SQUARE_FILLED, the view's default.
     */
    public static DotType fromName(String name) {
        for (DotType type : DotType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return DotType.SQUARE_FILLED;
    }
}
