package crosshairlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.R;
import app.clicks.ClickHandler2;
import loader.AdLoader2;
import z3.room.model.CustomCrosshair;

/**
 * The custom crosshairs, each with its saved preview image and name; the apply and edit buttons go
 * to ClickHandler2, which acts through clickListener.
 */
public final class CrosshairAdapter extends RecyclerView.Adapter<CrosshairViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final AdLoader2 clickListener;

    public CrosshairAdapter(Context context, ArrayList items, AdLoader2 clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Position of the crosshair with this name, or -1 when the list has none.
     */
    public final int findPosition(String name) {
        for (int i = 0; i < items.size(); i++) {
            if (((CustomCrosshair) items.get(i)).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CrosshairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CrosshairViewHolder(LayoutInflater.from(context).inflate(R.layout.row_custom_crosshair, parent, false));
    }

    @Override
    public void onBindViewHolder(CrosshairViewHolder holder, int position) {
        CustomCrosshair crosshair = (CustomCrosshair) items.get(position);
        holder.nameView.setText(crosshair.name);
        // The preview is saved as Base64 PNG; without one the image stays empty.
        Bitmap bitmap = null;
        if (crosshair.bitmap != null) {
            byte[] bytes = Base64.decode(crosshair.bitmap, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        holder.imageView.setImageBitmap(bitmap);
        holder.applyButton.setOnClickListener(new ClickHandler2(3, this, holder));
        holder.editButton.setOnClickListener(new ClickHandler2(3, this, holder));
    }
}
