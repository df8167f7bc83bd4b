/*
 * Adds access to the bound Div model and its binding context to a border host that also handles
 * actions and subscribes to events.
 */
package app.renlador;

import app.actions.DivActionHandler;
import app.binding.BindingContext;
import app.divmodel.Div;
import app.events.EventSubscriber;

public interface DivView extends BorderHost, DivActionHandler, EventSubscriber
{
    BindingContext getBindingContext();
    
    Div getDiv();
    
    void setBindingContext(final BindingContext bindingContext);
    
    void setDiv(final Div div);
}
