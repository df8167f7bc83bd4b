// Stands in for DivKit's parsing environment as the renamed code implements it: its templates,
// its error logger, and whether it still parses.
package app.ui3;

import resolver.TemplateResolver;
import template.core.ErrorListener;

public interface ModelProvider {
    TemplateResolver getConfig();

    ErrorListener getModel();

    boolean isActive();
}
