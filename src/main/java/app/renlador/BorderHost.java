package app.renlador;

import android.view.View;

import app.binding.BindingContext;
import app.divmodel.DivMeasureContext;

/**
 * A view that owns a RenlaDorDrawer and exposes a clipping flag through get and set.
 */
public interface BorderHost
{
    void bindView(final View view, final BindingContext bindingContext, final DivMeasureContext measureContext);
    
    RenlaDorDrawer getRenlaDorDrawer();
    
    boolean getNeedClipping();
    
    void reset();
    
    void setNeedClipping(final boolean needClipping);
}
