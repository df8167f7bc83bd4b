/*
 * Holds the stroke paint, path and bounds a RenlaDorDrawer uses for a border. Stroke width, corner
 * radius and dash length are computed once at construction through d_2.X with the drawer's
 * resolver.
 */
package app.renlador;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.d_2;

public final class BorderPaintHolder
{
    public final RectF bounds;
    public final float cornerRadius;
    public final float dashLength;
    public boolean isDirty;
    public final RenlaDorDrawer drawer;
    public final Paint paint;
    public final Path path;
    public final float strokeWidth;
    
    public BorderPaintHolder(final RenlaDorDrawer drawer) {
        this.drawer = drawer;
        this.paint = new Paint();
        this.path = new Path();
        this.strokeWidth = d_2.X(0.5, drawer.getResolver());
        this.cornerRadius = d_2.X(6, drawer.getResolver());
        this.dashLength = d_2.X(2, drawer.getResolver());
        this.bounds = new RectF();
        // Stroke style draws only the outline of the path, and anti-aliasing smooths its edges.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
    }
}
