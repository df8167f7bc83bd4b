// Stands in for the colour picker library's preset palette row, used only by the merged library branch of OptionClickListener.
package picker;

public class ColorPresetHolder {
    public ColorPresetAdapter adapter;
}
