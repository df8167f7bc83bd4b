/*
 * Shadow settings and paint for a RenlaDorDrawer. The radius and starting size come from a
 * dimension resource read through the drawer's view context, so drawer.view must be set before
 * construction. Color, opacity 0.14 and alpha 0.5 are fixed defaults, and the patch and elevation
 * stay unset until assigned.
 */
package app.renlador;

import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import app.R;

public final class ShadowDrawer
{
    public float shadowAlpha;
    public final Rect shadowBounds;
    public int shadowColor;
    public NinePatch shadowPatch;
    public final Paint shadowPaint;
    public final float shadowRadius;
    public float shadowSize;
    public final RenlaDorDrawer drawer;
    public float shadowElevation;
    public float shadowOpacity;
    
    public ShadowDrawer(final RenlaDorDrawer drawer) {
        this.drawer = drawer;
        this.shadowRadius = drawer.view.getContext().getResources().getDimension(R.dimen.m3_bottom_nav_item_padding_top);
        this.shadowSize = this.shadowRadius;
        this.shadowColor = -16777216;
        this.shadowOpacity = 0.14f;
        this.shadowPaint = new Paint();
        this.shadowBounds = new Rect();
        this.shadowAlpha = 0.5f;
    }
}
