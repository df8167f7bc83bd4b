/*
 * Fills spinner rows for dot type entries: getView and getDropDownView both hand off to bindRow,
 * so the closed spinner and its open list share one row layout and one way of filling it. bindRow
 * reuses the row the spinner offers for recycling and inflates a new one only when none is given.
 */
package app.crosshair.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.R;

/**
 * Spinner adapter of the dot types: each row, closed or dropped down, shows the entry's icon and
 * label in the given row layout.
 */
public final class DotTypeAdapter extends ArrayAdapter<DotTypeItem> {

    public final int rowLayout;

    public DotTypeAdapter(int rowLayout, Context context, List<DotTypeItem> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    /**
     * A recycled row still shows the icon and label of its last entry, so both are set again on
     * every call; inflating with attachToRoot false leaves adding the row to the parent.
     */
    private View bindRow(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        DotTypeItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.dot_type_icon)).setImageResource(item.iconResId);
        ((TextView) row.findViewById(R.id.dot_type_label)).setText(item.label);
        return row;
    }
}
