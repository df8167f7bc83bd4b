/*
 * Spinner rows come from the labels array, whose length is the count; a null colours list means
 * category mode. In colour mode each label is a name worked out from its colour once, at
 * construction, and every row also gets a square swatch of that colour. Closed and dropdown rows
 * share one view builder, which reuses a recycled row when given one.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.R;
import format.ColorUtil;

/**
 * Spinner rows of either the background categories (ELEMENTS, NATURE, STARS, in code order) or a
 * list of preset colours given as "#RRGGBB" strings, each shown with its name and a swatch.
 */
public final class CrosshairSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> colors;
    public final String[] labels;

    public CrosshairSpinnerAdapter(Context context) {
        this.context = context;
        this.colors = null;
        this.labels = context.getResources().getStringArray(R.array.background_categories);
    }

    public CrosshairSpinnerAdapter(Context context, List<String> colors) {
        this.context = context;
        this.colors = colors;
        this.labels = new String[colors.size()];
        for (int i = 0; i < labels.length; i++) {
            // Color.parseColor throws on a string it cannot read, so a bad entry fails here, when
            // the adapter is built.
            labels[i] = ColorUtil.colorName(Color.parseColor(colors.get(i)), context);
        }
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // Colour mode returns the colour string, not its shown name.
        return colors != null ? colors.get(position) : labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_colors, parent, false));
        row.setText(labels[position]);
        if (colors != null) {
            // A new drawable is made on each bind, so recycled rows never share one.
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(Color.parseColor(colors.get(position)));
            swatch.setStroke(1, Color.GRAY);
            // Sixteen density-independent pixels turned into pixels; at density 2.0 the swatch is
            // 32 px square with 16 px padding before the text.
            int size = (int) (16 * context.getResources().getDisplayMetrics().density);
            swatch.setSize(size, size);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(swatch, null, null, null);
            row.setCompoundDrawablePadding(size / 2);
        }
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows look exactly like the closed spinner's row.
        return getView(position, convertView, parent);
    }
}
