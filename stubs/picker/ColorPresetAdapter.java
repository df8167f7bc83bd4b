// Stands in for the colour picker library's preset palette adapter, used only by the merged library branches of ClickHandler2 and OptionClickListener.
package picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ColorPresetAdapter extends BaseAdapter {
    public int[] colors = new int[0];
    public int selectedIndex = -1;
    public final Owner owner = new Owner();

    /**
     * The dialog the palette belongs to.
     */
    public static final class Owner {
        public Object target;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
