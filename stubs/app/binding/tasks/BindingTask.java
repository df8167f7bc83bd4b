// Stands in for a renamed DivKit task on a binding context (a merged class picked by kind).
package app.binding.tasks;

import app.binding.BindingContext;

public final class BindingTask {
    public final BindingContext context;
    public final int kind;

    public BindingTask(BindingContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
