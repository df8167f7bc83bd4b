// Stands in for DivKit's TemplateProvider.
package resolver;

import org.json.JSONException;
import org.json.JSONObject;

import template.Template;

public interface TemplateResolver {
    Template get(String templateId);

    Template resolve(String templateId, JSONObject json) throws JSONException;
}
